/*
 * Lists a user's saved rental favourites in a ListView and lets each row's button remove its
 * favourite after a confirmation. getView fills recycled rows through a ViewHolder, and a tap on a
 * row's button opens a full-screen dialog through showDialog, whose OK button calls setState.
 * setState reads the saved auth token, sends a GET request built from the row's u_id and
 * collect_type, and sets the tapped button's icon from the returned status. It then reports the
 * new state through the StateIterface listener and redraws the list. The context must be an
 * Activity, because setState casts it for the loading-dialog callback.
 */
package com.lanrefen.rooms.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrefen.rooms.Beng.TypeTenantBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.StateIterface;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeCollectionAdapter extends BaseAdapter {
    private Context context;
    private List<TypeTenantBeng> list;
    private LayoutInflater layoutInflater;
    private String authtoken;
    /**
     * Holds the row most recently bound; each getView call reassigns it, so it only describes the
     * current row inside that call.
     */
    ViewHolder holder;
    DisplayMetrics displayMetrics;
    private StateIterface mStateIterface;
    public void setStateIterface(StateIterface stateIterface){
        this.mStateIterface=stateIterface;
    }

    private boolean flog = true;

    public TypeCollectionAdapter(Context context, List<TypeTenantBeng> list) {
        this.context = context;
        this.list = list;
        // Screen metrics are read once here and used later by showDialog to position the dialog
        // window.
        this.displayMetrics = context.getResources().getDisplayMetrics();

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a row of it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows read list directly; getItem and getItemId return null and 0 for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Inflating with no parent means no parent applies the root's layout attributes from
            // the XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_typecollection, null);
            holder = new ViewHolder();
            holder.ivBtn = (ImageView) convertView.findViewById(R.id.id_ivBtn);
            holder.ivImage = (ImageView) convertView.findViewById(R.id.id_ivImage);
            holder.tvFace = (TextView) convertView.findViewById(R.id.id_tvFace);
            holder.tvMianji = (TextView) convertView.findViewById(R.id.id_tvMianji);
            holder.tvName = (TextView) convertView.findViewById(R.id.id_tvName);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.id_tvMoney);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // collect_type picks the bracketed label put before the title: "1" to "4" each have one,
        // and any other value leaves tvName with the text it already held; collect_type must be
        // non-null. The title joins area, a dash, the community name and the two family fields, so
        // area "A", community "C" and family fields "s" and "t" give the label followed by
        // "A-Cst".
        if (list.get(position).getCollect_type().equals("1")){
            holder.tvName.setText("【整租】" + list.get(position).getArea() + "-" + list.get(position).getF_houses_community_name() + list.get(position).getF_houses_msg_family_s() + list.get(position).getF_houses_msg_family_t());

        }else if (list.get(position).getCollect_type().equals("2")){
            holder.tvName.setText("【短租】" + list.get(position).getArea() + "-" + list.get(position).getF_houses_community_name() + list.get(position).getF_houses_msg_family_s() + list.get(position).getF_houses_msg_family_t());

        } else if (list.get(position).getCollect_type().equals("3")){
            holder.tvName.setText("【合租】" + list.get(position).getArea() + "-" + list.get(position).getF_houses_community_name() + list.get(position).getF_houses_msg_family_s() + list.get(position).getF_houses_msg_family_t());

        }else if (list.get(position).getCollect_type().equals("4")){
            holder.tvName.setText("【转租】" + list.get(position).getArea() + "-" + list.get(position).getF_houses_community_name() + list.get(position).getF_houses_msg_family_s() + list.get(position).getF_houses_msg_family_t());

        }
        // Every row is a favourite; a reused row may still show the icon of a removed one.
        holder.ivBtn.setImageResource(R.drawable.a0k);
        // Area gets a square-metre suffix and rent a per-month suffix; rent "2000" shows as
        // "2000/月".
        holder.tvMianji.setText(list.get(position).getF_houses_msg_area() + "平米");
        holder.tvFace.setText(list.get(position).getName());
        holder.tvMoney.setText(list.get(position).getF_rent_amount() + "/月");

        // Glide keeps only the source image in its disk cache and shows default_image when loading
        // fails.
        Glide.with(context).load(list.get(position).getPic()).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.default_image).into(holder.ivImage);

        // Captured so the click handler acts on this row's button and not on holder, which later
        // getView calls reassign.
        final ImageView ivBtn = holder.ivBtn;
        holder.ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed when the row is bound; showDialog and setState look it up in
                // list only when the button is tapped.
                showDialog(position, ivBtn);
            }
        });

        return convertView;

    }


    private void showDialog(final int position, final ImageView ivBtn) {
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_prompt_zw, null);
        //窗口样式Dialog
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT));
// 设置窗口弹出动画
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
//设置窗口的高度、宽度等属性
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // x and y are offsets measured against the CENTER gravity set below, and the window fills
        // the screen in both directions.
        wl.y = displayMetrics.heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
//设置点击对话框外部是否能取消对话框,true：能；false:不能
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView titles = (TextView) view.findViewById(R.id.id_text);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        titles.setText("取消收藏");
        title.setText("确定取消本条收藏？");

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //取消收藏
                setState(list.get(position).getU_id(), list.get(position).getCollect_type(), ivBtn);
            }
        });
    }

    /**
     * id is the row's u_id and cl is its collect_type; the request path fixes its collect_type
     * segment at 1 and puts cl in the type segment.
     */
    private void setState(String id, String cl, final ImageView ivBtn) {
        LogUtils.d("cl=" + cl);
        // An empty string is sent when no token has been saved under USERNAME.
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);

        // Added to OkGo's common headers, so later requests through the same instance send the
        // token as well.
        OkGo.getInstance().addCommonHeaders(headers);

        OkGo.get("https://rooms.example/api/collect/id/" + id + "/collect_type/1/type/" + cl)
                .tag(this)
                .execute(new StringDialogCallback((Activity) context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);

                            // Only error_code 1 is acted on, and 0 does nothing. A status other
                            // than "1" or "0" changes no icon and reports nothing, but msg is
                            // still shown.
                            if (jsa.getInt("error_code") == 1) {

                                JSONObject jsb = jsa.getJSONObject("data");
                                //设置状态码
                                if (jsb.getString("status").equals("1")) {
                                    // The icon changes on the clicked row's button. flog is only
                                    // ever true here, so status "1" reports true and "0" reports
                                    // false. The listener must be set before a response arrives.
                                    ivBtn.setImageResource(R.drawable.a0k);
                                    mStateIterface.getState(flog?true:false);
                                } else if (jsb.getString("status").equals("0")) {
                                    mStateIterface.getState(flog?false:true);
                                    ivBtn.setImageResource(R.drawable.a0j);
                                }
                                Toast.makeText(context, jsb.optString("msg"), Toast.LENGTH_SHORT).show();
                            } else if (jsa.getInt("error_code") == 0) {

                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged, and the list is still redrawn
                            // below.
                            e.printStackTrace();
                        }
                        // Redraws all rows from list; nothing here removes the entry from list.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // super.onError runs first, then a network-error toast is shown.
                        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Stored in each row's tag so that recycled rows skip the findViewById lookups.
     */
    private class ViewHolder {

        ImageView ivImage;
        ImageView ivBtn;
        TextView tvName;
        TextView tvFace;
        TextView tvMianji;
        TextView tvMoney;

    }
}
