// Stand-in for the Baidu map SDK (com.baidu.mapapi is not served; maps are not rebuilt): a plain view in
// place of the map. It draws its circles and markers around the map's centre at the map's zoom
// (no tiles) and the pop-up shown over them; a tap goes to the pop-up or the marker under it or,
// elsewhere, to the map click listener with the point tapped.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private static final double EARTH_METRES_PER_PIXEL = 156543.03392;
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControls = true;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        BitmapDescriptor.resources = context.getApplicationContext().getResources();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        this.zoomControls = show;
        invalidate();
    }

    public void onResume() {
        invalidate();
    }

    /**
     * This does nothing here, while the Baidu SDK pauses the map's rendering.
     */
    public void onPause() {
    }

    public void onDestroy() {
        map.overlays.clear();
        map.infoWindow = null;
    }

    /** 这一缩放级别下一像素代表的米数 */
    private double metresPerPixel() {
        return EARTH_METRES_PER_PIXEL * Math.cos(Math.toRadians(map.status.target.latitude))
                / Math.pow(2, map.status.zoom) / getResources().getDisplayMetrics().density;
    }

    private PointF toScreen(LatLng point) {
        double mpp = metresPerPixel();
        double dx = (point.longitude - map.status.target.longitude) * 111320.0
                * Math.cos(Math.toRadians(map.status.target.latitude));
        double dy = (point.latitude - map.status.target.latitude) * 110540.0;
        return new PointF((float) (getWidth() / 2.0 + dx / mpp), (float) (getHeight() / 2.0 - dy / mpp));
    }

    private LatLng fromScreen(float x, float y) {
        double mpp = metresPerPixel();
        double lat = map.status.target.latitude + (getHeight() / 2.0 - y) * mpp / 110540.0;
        double lng = map.status.target.longitude + (x - getWidth() / 2.0) * mpp
                / (111320.0 * Math.cos(Math.toRadians(map.status.target.latitude)));
        return new LatLng(lat, lng);
    }

    private Bitmap icon(BitmapDescriptor descriptor) {
        if (descriptor == null || descriptor.isRecycled()) {
            return null;
        }
        return descriptor.getBitmap();
    }

    private RectF markerBounds(Marker marker) {
        Bitmap bitmap = icon(marker.icon);
        float w = bitmap != null ? bitmap.getWidth() : 24 * getResources().getDisplayMetrics().density;
        float h = bitmap != null ? bitmap.getHeight() : w;
        PointF p = toScreen(marker.position);
        float left = p.x - w * marker.anchorX;
        float top = p.y - h * marker.anchorY;
        return new RectF(left, top, left + w, top + h);
    }

    private RectF infoWindowBounds() {
        Bitmap bitmap = map.infoWindow.picture.getBitmap();
        PointF p = toScreen(map.infoWindow.position);
        float bottom = p.y + map.infoWindow.yOffset;
        return new RectF(p.x - bitmap.getWidth() / 2f, bottom - bitmap.getHeight(), p.x + bitmap.getWidth() / 2f, bottom);
    }

    private RectF zoomButton(boolean in) {
        float size = 36 * getResources().getDisplayMetrics().density;
        float right = getWidth() - size / 3;
        float bottom = getHeight() - size / 3 - (in ? size : 0);
        return new RectF(right - size, bottom - size, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a plain background and grid are drawn, with no map tiles and no own-location layer,
        // unlike the Baidu SDK.
        canvas.drawColor(0xFFF2EFE9);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFFE0DCD2);
        float step = 48 * getResources().getDisplayMetrics().density;
        for (float x = getWidth() / 2f % step; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = getHeight() / 2f % step; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Circle) {
                Circle circle = (Circle) overlay;
                PointF c = toScreen(circle.center);
                float r = (float) (circle.radius / metresPerPixel());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(circle.fillColor);
                canvas.drawCircle(c.x, c.y, r, paint);
                if (circle.stroke != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(circle.stroke.strokeWidth);
                    paint.setColor(circle.stroke.color);
                    canvas.drawCircle(c.x, c.y, r, paint);
                }
            }
        }
        // Markers are drawn in the order they were added, always above every circle, and zIndex is
        // never read, whereas the Baidu SDK orders overlays by it.
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                RectF bounds = markerBounds(marker);
                Bitmap bitmap = icon(marker.icon);
                paint.setAlpha(Math.round(marker.alpha * 255));
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, null, bounds, paint);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xFFE53935);
                    canvas.drawOval(bounds, paint);
                }
                paint.setAlpha(255);
            }
        }
        if (map.infoWindow != null) {
            canvas.drawBitmap(map.infoWindow.picture.getBitmap(), null, infoWindowBounds(), paint);
        }
        if (zoomControls) {
            drawZoomButton(canvas, zoomButton(true), "+");
            drawZoomButton(canvas, zoomButton(false), "-");
        }
    }

    private void drawZoomButton(Canvas canvas, RectF bounds, String label) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(bounds, paint);
        paint.setColor(0xFF333333);
        paint.setTextSize(bounds.height() * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect text = new Rect();
        paint.getTextBounds(label, 0, label.length(), text);
        canvas.drawText(label, bounds.centerX(), bounds.centerY() + text.height() / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (zoomControls && map.uiSettings.gesturesEnabled) {
            for (boolean in : new boolean[]{true, false}) {
                if (zoomButton(in).contains(downX, downY)) {
                    float zoom = Math.max(3f, Math.min(21f, map.status.zoom + (in ? 1 : -1)));
                    map.status = new MapStatus(map.status.target, zoom);
                    invalidate();
                    return true;
                }
            }
        }
        if (map.infoWindow != null && infoWindowBounds().contains(downX, downY)) {
            if (map.infoWindow.listener != null) {
                map.infoWindow.listener.onInfoWindowClick();
            }
            return true;
        }
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = map.overlays.get(i);
            if (overlay instanceof Marker && markerBounds((Marker) overlay).contains(downX, downY)) {
                if (map.markerClickListener != null && map.markerClickListener.onMarkerClick((Marker) overlay)) {
                    return true;
                }
                break;
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(fromScreen(downX, downY));
            return true;
        }
        return handled;
    }
}
