/*
 * Binds a list of MyorderBeng orders to ListView rows. Each row has a rounded-corner picture sized
 * from the screen width, a title joined from two fields, an order number, a time-to-expiry text
 * and a contract status. Views are created once per row and reused through a holder kept in the
 * row's tag.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lanrefen.rooms.Beng.MyorderBeng;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyorderdAdapter extends BaseAdapter {
    private List<MyorderBeng> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Read once in the constructor from ScreenSizeUtils and used to size the image in every row.
     */
    private int screenWidth;
    /**
     * Holds the image layout params of the row currently being bound; it is reassigned on each
     * getView call.
     */
    private ViewGroup.LayoutParams para3;

    public MyorderdAdapter(Context context, List<MyorderBeng> list) {
        mList = list;
        mContext = context;
        screenWidth = ScreenSizeUtils.getInstance(mContext).getScreenWidth();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_myorder, null);
            holder = new ViewHolder();
            holder.ivImage = (ImageView) convertView.findViewById(R.id.id_ivImage);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.id_tvTitle);
            holder.tvTime = (TextView) convertView.findViewById(R.id.id_tvTime);
            holder.tvEndTime = (TextView) convertView.findViewById(R.id.id_tvEndTime);
            holder.tvContract = (TextView) convertView.findViewById(R.id.id_tvContract);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final copy of the holder, so the Glide target callback can reach this row's ImageView.
        final ViewHolder holder1 = holder;
        Glide.with(mContext)
                .load(mList.get(position).getImageURL())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(holder.ivImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(10);
                        holder1.ivImage.setImageDrawable(circularBitmapDrawable);
                    }

                });

        para3 = holder.ivImage.getLayoutParams();
        // Width is a third of the screen, and height is the screen width divided by 3.5 and
        // truncated to int; on a 1080-pixel-wide screen the image becomes 360 by 308.
        para3.width = screenWidth / 3;
        para3.height = (int) (screenWidth / 3.5);
        holder.ivImage.setLayoutParams(para3);
        holder.tvTitle.setText(mList.get(position).getTitle() + "  " + mList.get(position).getF_houses_msg_family_s());
        holder.tvTime.setText("订单号:" + mList.get(position).getF_houses_msg_name());
        holder.tvEndTime.setText("距离到期：" + mList.get(position).getF_houses_msg_time());
        // Contract "1" shows the signed label and "2" the unsigned one; any other value leaves
        // whatever text a reused row showed before.
        if (mList.get(position).getContract().equals("1")) {
            holder.tvContract.setText("已签约");
        } else if (mList.get(position).getContract().equals("2")) {
            holder.tvContract.setText("未签约");
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvEndTime;
        private TextView tvContract;
        private ImageView ivImage;
    }
}
