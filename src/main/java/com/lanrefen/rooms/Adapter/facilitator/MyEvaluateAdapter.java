/*
 * Binds a list of EvaluateBeng entries to rows inflated from ietm_myevaluate. Each row shows a
 * name, a formatted evaluation time, a star rating, a grid backed by a nested EvaluateAdapter, and
 * a face image loaded with Glide. getView reuses row views through a ViewHolder kept in the view
 * tag. It sets every displayed field on each call, so a recycled row never keeps an earlier
 * entry's text, rating or grid. The grid and the star bar are switched to non-interactive states,
 * so each row is display-only.
 */
package com.lanrefen.rooms.Adapter.facilitator;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lanrefen.rooms.Beng.EvaluateBeng;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.View.CircleImageView;
import com.lanrefen.rooms.View.StarBar;

import java.util.List;

public class MyEvaluateAdapter extends BaseAdapter {
    private Context context;
    private List<EvaluateBeng> list;
    private List<String> mimage;
    /**
     * mimage and adapter hold only what the latest getView call produced; each bind overwrites
     * both.
     */
    private EvaluateAdapter adapter;


    public MyEvaluateAdapter(Context context, List<EvaluateBeng> list) {
        this.context = context;
        this.list = list;
        // The list is kept by reference and its size is logged at once, so a null list fails here
        // rather than on first layout.
        LogUtils.e("传进来的list"+list.size());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A fresh row is inflated with no parent only when the ListView has nothing to recycle;
        // otherwise the holder saved in the tag avoids repeated findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.ietm_myevaluate, null);
            holder = new ViewHolder();
            holder.eImageView = (CircleImageView) convertView.findViewById(R.id.evaluate_face);
            holder.eNTextView = (TextView) convertView.findViewById(R.id.evaluate_name);
            holder.eTTextView = (TextView) convertView.findViewById(R.id.evaluate_time);
            holder.eGridView = (GridView) convertView.findViewById(R.id.myevaluate_gv);
            holder.starBar = (StarBar) convertView.findViewById(R.id.starBars);
            holder.textView = (TextView) convertView.findViewById(R.id.dianjis);
            holder.eLinearLayout = (LinearLayout) convertView.findViewById(R.id.evaluate_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A new EvaluateAdapter is built on every bind, so a recycled row's grid always reflects
        // the entry at this position.
        mimage = list.get(position).getmListText();
        adapter = new EvaluateAdapter(context, mimage);
        holder.eGridView.setAdapter(adapter);
        //以下设置的是禁止griview点击事件
        holder.eGridView.setClickable(false);
        holder.eGridView.setPressed(false);
        holder.eGridView.setEnabled(false);
        //禁止星星可点击
        holder.starBar.setFocusable(false);
        holder.starBar.setClickable(false);

        // The rating comes from the entry's getStar value; the remaining StarBar calls are
        // repeated on every bind, like the rest of the setup.
        holder.starBar.setStarMark(list.get(position).getStar());
        holder.starBar.setIntegerMark(true);
        holder.starBar.setOnTouch(false);
        holder.textView.setClickable(false);
        holder.textView.setFocusable(false);
        holder.eNTextView.setText(list.get(position).getRealname());
        // getPj_time is turned into a string with String.valueOf before DateUtils.timet formats
        // it, and the result follows the "评价时间:" label.
        holder.eTTextView.setText("评价时间:" + DateUtils.timet(String.valueOf(list.get(position).getPj_time())));

        final ViewHolder holderRef = holder;
        // The first element of getmListText1 is loaded as a bitmap, so that list must hold at
        // least one entry; get(0) on an empty list throws IndexOutOfBoundsException before any
        // request starts.
        Glide.with(context).load(list.get(position).getmListText1().get(0)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(holder.eImageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // The plain bitmap is set first, then replaced with a rounded drawable of the same
                // bitmap.
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                // RoundedBitmapDrawable takes the radius in pixels, so a radius of 1 barely
                // softens the corners of the face image.
                circularBitmapDrawable.setCornerRadius(1);
                holderRef.eImageView.setImageDrawable(circularBitmapDrawable);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so each rebind reaches them without another lookup.
     */
    static class ViewHolder {
        CircleImageView eImageView;
        TextView eNTextView, eTTextView;
        GridView eGridView;
        StarBar starBar;
        TextView textView;
        LinearLayout eLinearLayout;
    }
}
