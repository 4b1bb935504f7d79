/*
 * Fills a grid with images loaded by Glide from a list of URL strings, one cell per URL, with a
 * placeholder image while loading or on failure. Each cell's SquareLayout gets a height equal to
 * the width in its layout params.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.View.SquareLayout;

import java.util.ArrayList;

public class CheckOutInforMationGridAdapter extends BaseAdapter {
    private ArrayList<String> adaplist;
    private LayoutInflater inflater;
    private Context context;
    /**
     * myVH and para are reused from one getView call to the next and only hold values that matter
     * during the current call.
     */
    private ViewHolder myVH;
    private ViewGroup.LayoutParams para;

    public CheckOutInforMationGridAdapter(Context context, ArrayList<String> allPicUrls) {
        super();
        this.adaplist = allPicUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return adaplist.size();
    }

    @Override
    public Object getItem(int position) {
        return adaplist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        SquareLayout squareLayout;
        ImageView imageView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows are inflated and get their views looked up once. The holder is kept in the view
        // tag so recycled rows skip those lookups.
        if (convertView == null) {
            myVH = new ViewHolder();
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_check_out_infor_mation_grid, null, false);

            myVH.squareLayout = (SquareLayout) convertView.findViewById(R.id.square_layout_id);
            myVH.imageView = (ImageView) convertView.findViewById(R.id.image_view_id);
            convertView.setTag(myVH);
        } else {
            myVH = (ViewHolder) convertView.getTag();

        }

        para = myVH.squareLayout.getLayoutParams();
        // The height is copied from the width in the layout params. If the width is a constant
        // such as MATCH_PARENT (-1), the height gets that same constant.
        para.height = para.width;
        myVH.squareLayout.setLayoutParams(para);

        // DiskCacheStrategy.SOURCE caches the downloaded original, and the same default image is
        // used as both placeholder and error image.
        Glide.with(context).load(adaplist.get(position)).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(myVH.imageView);

        return convertView;
    }
}
