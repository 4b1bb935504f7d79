/*
 * Binds a list of LabelBeng to RecyclerView cells that show a Glide-loaded icon and a name, and
 * can forward row taps to an OnItemClickLitener. Views are found once in onCreateViewHolder and
 * kept on the holder; binding only fills them.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrefen.rooms.Beng.LabelBeng;
import com.lanrefen.rooms.R;

import java.util.List;

/**
 * 房源设备标签：图标在上，名称在下。
 */
public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<LabelBeng> mDatas;

    //接口回调设置监听
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Read at bind time, so it must be set before rows are bound for their taps to register.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public LabelAdapter(Context context, List<LabelBeng> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_label, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Looked up once here, so rebinding a recycled holder needs no findViewById.
        viewHolder.mivImage = (ImageView) view.findViewById(R.id.id_ivImage);
        viewHolder.mtvName = (TextView) view.findViewById(R.id.id_tvName);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk; if the load
        // fails, the default image is shown instead.
        Glide.with(mContext)
                .load(mDatas.get(i).getImageURL())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_image)
                .into(viewHolder.mivImage);
        viewHolder.mtvName.setText(mDatas.get(i).getName());
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured for this bind, not the holder's current
                    // adapter position.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, i);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mivImage;
        TextView mtvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
