/*
 * Makes the floating menu button draggable inside its parent and docks it against an edge when the
 * finger lifts. The intercept and touch handlers run the same steps over shared fields. DOWN
 * stores the raw touch point and the parent's size, MOVE shifts the button by the finger's travel
 * clamped to the parent, and UP animates it to the top, bottom, left or right edge. Both handlers
 * keep the event while dragging or undocked, and otherwise pass it to the superclass's
 * onTouchEvent.
 */
package com.lanrefen.rooms.FloatingButton.menu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/*
 * 可停靠拖拽的悬浮菜单按钮
 * */
public class DragFloatActionButton_Two extends BoomMenuButton_Two {
    /**
     * Raw screen coordinates of the DOWN point or of the last move actually applied; moves
     * filtered as jitter leave them unchanged.
     */
    private int lastX, lastY;
    /**
     * Parent size, read on each DOWN that has a parent; it stays 0 until then, which makes MOVE do
     * nothing.
     */
    private int parentWidth;
    private int parentHeight;
    /**
     * Set by a move that passes the jitter filter. A later small move keeps it set.
     */
    private boolean isDrag;

    public DragFloatActionButton_Two(Context context) {
        super(context);
    }

    public DragFloatActionButton_Two(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The return value is true whenever isDrag is set or the button is off every edge. So the
     * gesture is taken from child views except for taps on a docked, undragged button.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        // rawY是触摸位置相对于屏幕的坐标
        int y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                // Stops ancestors from intercepting the rest of this gesture, so MOVE and UP
                // events keep arriving here.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                if (getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    parentHeight = viewGroup.getHeight();
                    parentWidth = viewGroup.getWidth();
                }

                break;

            case MotionEvent.ACTION_UP:
                // A tap on a docked button with no drag skips snapping and goes straight to the
                // return, where the superclass handles it.
                if (isNotDrag()) {
                    break;
                }
                setPressed( false);

                // x and y are raw screen coordinates tested against parent sizes. With a 1080x1200
                // parent, x of 540 or more goes right. Then y up to 200 snaps to the top, y from
                // 1000 snaps to the bottom, and anything between snaps to the side.
                if (x >= parentWidth / 2) {
                    //靠右吸附
                    if (y <= parentHeight / 6) {
                        // Animates y from its current value to 0, the parent's top edge, over 300
                        // ms.
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "y", this.getY(), 0);
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(300);
                        oa.start();
                    } else if (y >= parentHeight - (parentHeight / 6)) {
                        // yBy moves by the gap to the bottom. With parentHeight 1200, height 150
                        // and getY 900 it moves 150, landing at 1050.
                        animate().setInterpolator(new DecelerateInterpolator()).setDuration(300)
                                .yBy(parentHeight - this.getHeight() - this.getY())
                                .start();
                    } else {
                        // Slides right by the gap left to the right edge, ending at x =
                        // parentWidth - width.
                        animate().setInterpolator(new DecelerateInterpolator()).setDuration(300)
                                .xBy(parentWidth - this.getWidth() - this.getX())
                                .start();
                    }

                } else {
                    //靠左吸附
                    if (y <= parentHeight / 6) {
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "y", this.getY(), 0);
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(300);
                        oa.start();
                    } else if (y >= parentHeight - (parentHeight / 6)) {
                        animate().setInterpolator(new DecelerateInterpolator()).setDuration(300)
                                .yBy(parentHeight - this.getHeight() - this.getY())
                                .start();
                    } else {
                        // Middle band on the left half: x slides to 0.
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", this.getX(), 0);
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(300);
                        oa.start();
                    }
                }

                break;

            case MotionEvent.ACTION_MOVE:
                // No usable parent size, for example when there was no parent at DOWN, so the move
                // is ignored and the drag flag cleared.
                if (parentHeight <= 0 || parentWidth == 0) {
                    isDrag = false;
                    break;
                }
                // isDrag is set provisionally and restored from wasDrag if the step is filtered,
                // so jitter never starts a drag and never ends one either.
                boolean wasDrag = isDrag;
                isDrag = true;
                int dx = x - lastX;
                int dy = y - lastY;
                // Measured from the last applied point, not the previous event, so small steps add
                // up. dx 9 and dy 12 give 15 and move; dx 10 and dy 10 give 14 (truncated from
                // 14.14) and are filtered.
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if (distance < 15)//移动距离过小视为抖动，过滤掉
                {
                    isDrag = wasDrag;
                    break;
                }

                float x2setTo = this.getX() + dx;
                float y2setTo = this.getY() + dy;
                // Clamps to the parent. With parentWidth 1080, width 150 and getX 1000, dx 50
                // would give 1050, which is cut to 930.
                if (x2setTo < 0) {
                    x2setTo = 0;
                } else if (x2setTo > parentWidth - this.getWidth()) {
                    x2setTo = parentWidth - this.getWidth();
                }

                if (y2setTo < 0) {
                    y2setTo = 0;
                } else if (y2setTo + this.getHeight() > parentHeight) {
                    y2setTo = parentHeight - this.getHeight();
                }

                this.setX(x2setTo);
                this.setY(y2setTo);
                // Only applied moves update the reference point.
                lastX = x;
                lastY = y;

                break;
        }
        // True while dragging or away from every edge, which keeps the event here; otherwise the
        // superclass's onTouchEvent decides.
        return !isNotDrag() || super.onTouchEvent(event);
    }

    /**
     * Repeats onInterceptTouchEvent step for step on the same fields; a change to one needs the
     * matching change in the other.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        // rawY是触摸位置相对于屏幕的坐标
        int y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                if (getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    parentHeight = viewGroup.getHeight();
                    parentWidth = viewGroup.getWidth();
                }

                break;

            case MotionEvent.ACTION_UP:
                if (isNotDrag()) {
                    break;
                }
                setPressed( false);

                if (x >= parentWidth / 2) {
                    //靠右吸附
                    if (y <= parentHeight / 6) {
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "y", this.getY(), 0);
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(300);
                        oa.start();
                    } else if (y >= parentHeight - (parentHeight / 6)) {
                        animate().setInterpolator(new DecelerateInterpolator()).setDuration(300)
                                .yBy(parentHeight - this.getHeight() - this.getY())
                                .start();
                    } else {
                        animate().setInterpolator(new DecelerateInterpolator()).setDuration(300)
                                .xBy(parentWidth - this.getWidth() - this.getX())
                                .start();
                    }

                } else {
                    //靠左吸附
                    if (y <= parentHeight / 6) {
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "y", this.getY(), 0);
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(300);
                        oa.start();
                    } else if (y >= parentHeight - (parentHeight / 6)) {
                        animate().setInterpolator(new DecelerateInterpolator()).setDuration(300)
                                .yBy(parentHeight - this.getHeight() - this.getY())
                                .start();
                    } else {
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", this.getX(), 0);
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(300);
                        oa.start();
                    }
                }

                break;

            case MotionEvent.ACTION_MOVE:
                if (parentHeight <= 0 || parentWidth == 0) {
                    isDrag = false;
                    break;
                }
                boolean wasDrag = isDrag;
                isDrag = true;
                int dx = x - lastX;
                int dy = y - lastY;
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if (distance < 15)//移动距离过小视为抖动，过滤掉
                {
                    isDrag = wasDrag;
                    break;
                }

                float x2setTo = this.getX() + dx;
                float y2setTo = this.getY() + dy;
                if (x2setTo < 0) {
                    x2setTo = 0;
                } else if (x2setTo > parentWidth - this.getWidth()) {
                    x2setTo = parentWidth - this.getWidth();
                }

                if (y2setTo < 0) {
                    y2setTo = 0;
                } else if (y2setTo + this.getHeight() > parentHeight) {
                    y2setTo = parentHeight - this.getHeight();
                }

                this.setX(x2setTo);
                this.setY(y2setTo);
                lastX = x;
                lastY = y;

                break;
        }
        return !isNotDrag() || super.onTouchEvent(event);
    }

    /**
     * 未在拖动且停靠在父布局某一边时返回true
     */
    private boolean isNotDrag() {
        // Edges are tested by exact equality on float positions. So only a position sitting
        // precisely on an edge, as after clamping or a finished snap animation, counts as docked.
        return !isDrag && (getX() == 0 ||
                getX() == parentWidth - getWidth() ||
                getY() == 0 ||
                getY() == parentHeight - getHeight());
    }

}
