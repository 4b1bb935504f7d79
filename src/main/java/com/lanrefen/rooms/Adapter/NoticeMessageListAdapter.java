/*
 * Shows ZWJsonInfoBeng messages as rows with an image, a title and a time. The constructor reads
 * the screen width once, and every row's image view is sized to a square one third of that width.
 * Glide then loads the message image into the view, showing default_image while it loads and if
 * the load fails.
 */
package com.lanrefen.rooms.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;

import java.util.List;

public class NoticeMessageListAdapter extends BaseAdapter {
    private Context context;//上下文
    private List<ZWJsonInfoBeng> bengList;//Json数据
    /**
     * myVH and inflater are fields, not locals, but every getView call assigns them before using
     * them, so no value carries over between rows.
     */
    private ViewHolder myVH;
    private LayoutInflater inflater;
    private LinearLayout.LayoutParams layoutParams;
    private  int screenWidth;


    public NoticeMessageListAdapter(Context context, List<ZWJsonInfoBeng> bengList) {
        this.context=context;
        this.bengList = bengList;
        // Read only once, so every row is sized from the width at the time the adapter was built.
        screenWidth= ScreenSizeUtils.getInstance(context).getScreenWidth();
    }

    @Override
    public int getCount() {
        // bengList must not be null, because size() is called on it directly.
        return bengList.size();
    }

    @Override
    public Object getItem(int i) {
        return bengList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view==null){
            myVH=new ViewHolder();
            inflater=LayoutInflater.from(context);
            view=inflater.inflate(R.layout.item_noticemessage,null,false);

            myVH.mHead= (ImageView) view.findViewById(R.id.image_view_id);//图片

            myVH.mTitle= (TextView) view.findViewById(R.id.content_view);//标题
            myVH.mTime= (TextView) view.findViewById(R.id.prompt_view);//时间

            view.setTag(myVH);
        }else{
            myVH= (ViewHolder) view.getTag();
        }
        //设置图片大小
        layoutParams= (LinearLayout.LayoutParams) myVH.mHead.getLayoutParams();
        // Integer division sets the square's side: a 1080 px width gives 360 px, and 1081 px also
        // gives 360 px.
        layoutParams.width=screenWidth/3;
        layoutParams.height=screenWidth/3;
        // The size is applied on every bind, recycled rows included, so each image view has its
        // square size before Glide loads into it.
        myVH.mHead.setLayoutParams(layoutParams);
        // 显示图片
        Glide.with(context).load(bengList.get(i).getMessageImage()).
                placeholder(R.drawable.default_image).error(R.drawable.default_image).into(myVH.mHead);
        //设置标题
        myVH.mTitle.setText(bengList.get(i).getMessageTitle());

        //设置时间
        myVH.mTime.setText(bengList.get(i).getMessageTime());
        return view;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        ImageView mHead;//图片
        TextView mTitle,mTime;//标题、时间
    }
}
