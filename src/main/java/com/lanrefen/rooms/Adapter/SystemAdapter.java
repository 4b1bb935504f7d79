/*
 * Lists NewsBeng notices as a title and time in item_noticenews rows, with that layout's image
 * hidden; a null list is shown as empty.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrefen.rooms.Beng.NewsBeng;
import com.lanrefen.rooms.R;

import java.util.List;

//系统通知：标题和时间，没有图片
public class SystemAdapter extends BaseAdapter {
    private Context context;
    private List<NewsBeng> list;

    public SystemAdapter(Context context, List<NewsBeng> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView never calls getView with it.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout root's own layout params are dropped and
            // the ListView applies defaults.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_noticenews, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.id_tvTitle);
            holder.tvTime = (TextView) convertView.findViewById(R.id.id_tvTime);
            // Hidden once at inflation; every row of this adapter hides it, so recycled rows need
            // no reset.
            convertView.findViewById(R.id.id_ivImage).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The title and time are overwritten on each call, which clears a recycled row's old
        // notice.
        holder.tvTitle.setText(list.get(position).getStitle());
        holder.tvTime.setText(list.get(position).getStime());
        return convertView;
    }

    private static class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
    }
}
