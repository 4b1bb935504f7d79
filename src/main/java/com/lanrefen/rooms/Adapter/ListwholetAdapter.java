/*
 * Shows a tenant's orders as ListView rows, one per ListwholeBeng, and lets the user cancel or pay
 * an unpaid order from its row. getView fills each row with the order number, house details, rent,
 * picture and coloured tags. The status code picks the status text, its colour and whether the two
 * action buttons show. The cancel button opens a confirmation dialog whose OK button calls
 * getData, which sends the cancel request and on success notifies the registered StateIterface.
 * The pay button calls getPayDataOrder, which fetches payment data and starts PayTenantActivity;
 * both requests need the Context to be an Activity.
 */
package com.lanrefen.rooms.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Tenant.PayTenantActivity;
import com.lanrefen.rooms.Beng.ListwholeBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.StateIterface;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LinearLayout_Add;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.Uitls.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ListwholetAdapter extends BaseAdapter {
    private Context context;
    private List<ListwholeBeng> list ;
    /**
     * Receives getState(true) after a successful cancel; it must be set through setStateIterface
     * before a cancel can succeed, because getData calls it with no null check.
     */
    private StateIterface mStateIterface;
    public void setStateIterface(StateIterface stateIterface){
        this.mStateIterface=stateIterface;
    }

    /**
     * The list is kept by reference, so the caller must call notifyDataSetChanged after changing
     * it. The display metrics are read once here and used later to place the cancel dialog.
     */
    public ListwholetAdapter(Context context, List<ListwholeBeng> list) {
        this.context = context;
        this.list = list;
        dm2 = context.getResources().getDisplayMetrics();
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
        // Row ids are just positions, so they identify a row only until the list changes.
        return position;
    }
    /**
     * Parallel style tables for the tag chips: entry j of drawableList and entry j of textcolor
     * style the same tag. Both lists are shared by all rows and are cleared and refilled on every
     * getView call.
     */
    private List<Drawable> drawableList=new ArrayList<>();
    private List<Integer> textcolor=new ArrayList<>();
    DisplayMetrics dm2;
    private LayoutInflater layoutInflater;
    /**
     * Set by getData each time it runs; getPayDataOrder reads the token into a local instead.
     */
    private String authtoken;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up once per inflated row and cached in a ViewHolder tag, so recycled
        // rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_whole, null);
            viewHolder = new ViewHolder();
            viewHolder.id_llbtn_Quxiao = (LinearLayout) convertView.findViewById(R.id.id_llbtn_Quxiao);
            viewHolder.id_llbtn_XiaDan = (LinearLayout) convertView.findViewById(R.id.id_llbtn_XiaDan);
            viewHolder.list_number = (TextView) convertView.findViewById(R.id.list_number);
            viewHolder.list_status = (TextView) convertView.findViewById(R.id.list_status);
            viewHolder.list_detail_name = (TextView) convertView.findViewById(R.id.list_detail_name);
            viewHolder.list_detail_direction = (TextView) convertView.findViewById(R.id.list_detail_direction);
            viewHolder.list_detail_rent = (TextView) convertView.findViewById(R.id.list_detail_rent);
            viewHolder.list_time = (TextView) convertView.findViewById(R.id.list_time);
            viewHolder.list_iv = (ImageView) convertView.findViewById(R.id.list_iv);
            viewHolder.mAutoNewLineLayout = (AutoNewLineLayout) convertView.findViewById(R.id.id_llnewLingeLayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }if (true){
            // Clearing first keeps each list at exactly ten entries, because this block runs on
            // every bind.
            drawableList.clear();
            textcolor.clear();
            // Drawable j and colour j are used together for tag j. Entries 5 to 9 repeat 0 to 4,
            // so tags j and j+5 look the same; tags past the tenth start over from the first.
            drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label1));
            drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label2));
            drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label3));
            drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label4));
            drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label5));
            drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label1));
            drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label2));
            drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label3));
            drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label4));
            drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label5));
            textcolor.add(Color.parseColor("#ffbdb2"));
            textcolor.add(Color.parseColor("#3bbf87"));
            textcolor.add(Color.parseColor("#5cadfc"));
            textcolor.add(Color.parseColor("#ffc864"));
            textcolor.add(Color.parseColor("#d080fe"));
            textcolor.add(Color.parseColor("#ffbdb2"));
            textcolor.add(Color.parseColor("#3bbf87"));
            textcolor.add(Color.parseColor("#5cadfc"));
            textcolor.add(Color.parseColor("#ffc864"));
            textcolor.add(Color.parseColor("#d080fe"));
        }
        // Recycled rows still hold the previous order's tags, so they are removed before this
        // order's tags are added.
        viewHolder.mAutoNewLineLayout.removeAllViews();
        if (list.get(position).getSignList()!=null){
            for (int j=0;j<list.get(position).getSignList().size();j++){
                // The index wraps with modulo. For example, tag 12 uses 12 % 10 = 2, which gives
                // wj_style_label3 with #5cadfc. The numbers 5, 3, 3 and 12 are passed straight to
                // LinearLayout_Add.addView.
                viewHolder.mAutoNewLineLayout.addView(LinearLayout_Add.addView(context,list.get(position).getSignList().get(j),drawableList.get(j % drawableList.size()),5,3,3,12,textcolor.get(j % textcolor.size())));
            }
        }
        viewHolder.list_number.setText(list.get(position).getF_order_num());
        // Joins area, community name and room layout with a bullet, for example A•B•C.
        viewHolder.list_detail_name.setText(list.get(position).getArea()+"•"+list.get(position).getF_houses_community_name()+"•"+list.get(position).getF_houses_msg_family_s());
        // Floor area gets a ㎡ suffix and is followed by the facing direction.
        viewHolder.list_detail_direction.setText(list.get(position).getF_houses_msg_area()+"㎡·"+list.get(position).getF_houses_msg_face());
        viewHolder.list_detail_rent.setText(list.get(position).getF_order_money());
        // Glide loads the rent picture cropped to fill the ImageView, keeps the source data in its
        // disk cache, and shows default_image if loading fails.
        Glide.with(context).load(list.get(position).getF_rent_pic()).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.default_image)
                .into(viewHolder.list_iv);
        // Status codes 1 to 7 each set the text, colour and button visibility. Only code 1
        // (awaiting payment) shows the cancel and pay buttons. An unmatched code leaves whatever
        // the recycled row showed before, and a null status throws on equals.
        if (list.get(position).getF_order_goods_status().equals("1")){
            viewHolder.list_status.setText("待付款");
            viewHolder.list_time.setVisibility(View.INVISIBLE);
            viewHolder.id_llbtn_Quxiao.setVisibility(View.VISIBLE);
            viewHolder.id_llbtn_XiaDan.setVisibility(View.VISIBLE);
            viewHolder.list_status.setTextColor(context.getResources().getColor(R.color.style_red));
        }else if (list.get(position).getF_order_goods_status().equals("2")){
            viewHolder.list_status.setText("租赁中");
            viewHolder.list_time.setVisibility(View.VISIBLE);
            viewHolder.list_time.setText(DateUtils.timesTwo(list.get(position).getF_order_expire()));
            viewHolder.list_time.setVisibility(View.GONE);
            viewHolder.id_llbtn_Quxiao.setVisibility(View.GONE);
            viewHolder.id_llbtn_XiaDan.setVisibility(View.GONE);
            viewHolder.list_status.setTextColor(context.getResources().getColor(R.color.text_time));
        }else if (list.get(position).getF_order_goods_status().equals("3")){
            viewHolder.list_time.setVisibility(View.VISIBLE);
            viewHolder.list_status.setText("已完成");
            viewHolder.list_time.setVisibility(View.GONE);
            viewHolder.list_status.setTextColor(context.getResources().getColor(R.color.cp_gray));
            viewHolder.id_llbtn_Quxiao.setVisibility(View.GONE);
            viewHolder.id_llbtn_XiaDan.setVisibility(View.GONE);
        }else if (list.get(position).getF_order_goods_status().equals("4")){
            viewHolder.list_time.setVisibility(View.VISIBLE);
            viewHolder.list_status.setText("已违约");
            viewHolder.list_time.setVisibility(View.GONE);
            viewHolder.list_status.setTextColor(context.getResources().getColor(R.color.style_red));
            viewHolder.id_llbtn_Quxiao.setVisibility(View.GONE);
            viewHolder.id_llbtn_XiaDan.setVisibility(View.GONE);
        }else if (list.get(position).getF_order_goods_status().equals("5")){
            viewHolder.list_time.setVisibility(View.VISIBLE);
            viewHolder.list_status.setText("已关闭");
            viewHolder.list_time.setVisibility(View.GONE);
            viewHolder.list_status.setTextColor(context.getResources().getColor(R.color.cp_gray));
            viewHolder.id_llbtn_Quxiao.setVisibility(View.GONE);
            viewHolder.id_llbtn_XiaDan.setVisibility(View.GONE);
        }else if (list.get(position).getF_order_goods_status().equals("6")){
            viewHolder.list_time.setVisibility(View.VISIBLE);
            viewHolder.list_status.setText("申请退房中");
            viewHolder.list_time.setVisibility(View.GONE);
            viewHolder.list_status.setTextColor(context.getResources().getColor(R.color.text_time));
            viewHolder.id_llbtn_Quxiao.setVisibility(View.GONE);
            viewHolder.id_llbtn_XiaDan.setVisibility(View.GONE);
        }else if (list.get(position).getF_order_goods_status().equals("7")){
            viewHolder.list_time.setVisibility(View.VISIBLE);
            viewHolder.list_status.setText("已退房");
            viewHolder.list_time.setVisibility(View.GONE);
            viewHolder.list_status.setTextColor(context.getResources().getColor(R.color.cp_gray));
            viewHolder.id_llbtn_Quxiao.setVisibility(View.GONE);
            viewHolder.id_llbtn_XiaDan.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled row acts on its current position
        // rather than the one it was first built for.
        viewHolder.id_llbtn_Quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog( position);
            }
        });
        viewHolder.id_llbtn_XiaDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pays with the order number; cancelling looks the same value up again from the
                // position inside showDialog.
                getPayDataOrder(list.get(position).getF_order_num());
            }
        });
        return convertView;
    }
    /**
     * Holds one row's child views so rebinding does not search the view tree again.
     */
    static class ViewHolder {
        TextView list_number;
        TextView list_status;
        TextView list_detail_name;
        TextView list_detail_direction;
        TextView list_detail_rent;
        TextView list_time;
        ImageView list_iv;
        LinearLayout id_llbtn_Quxiao;
        LinearLayout id_llbtn_XiaDan;
        AutoNewLineLayout mAutoNewLineLayout;
    }
    /**
     * Builds a full-screen confirmation dialog for the order at position. Only its OK button
     * triggers the cancel request, and the dialog is dismissed before the request starts.
     */
    private void showDialog( final int position) {
        layoutInflater=LayoutInflater.from(context);
        final View view = layoutInflater.inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置window的动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 获得window窗口的属性
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Offsets the window vertically by the screen height captured in the constructor.
        wl.y = dm2.heightPixels;
        // 设置窗口宽度为充满全屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为充满全屏
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        //将属性设置给窗体
        window.setAttributes(wl);
        // Passes the changed attributes on to the dialog as well, after they have been applied to
        // its window.
        dialog.onWindowAttributesChanged(wl);
        //设置点击外围消失
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The views come from the already inflated content view, so looking them up after show()
        // still works.
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_title= (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btn_ok= (LinearLayout) view.findViewById(R.id.btn_ok);
        tv_title.setText("确定取消本条订单？");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The order is read again at click time, so it reflects the list as it is when OK
                // is pressed.
                getData(list.get(position).getF_order_num());
            }
        }); }
    /**
     * Sends the cancel request for one order number. The server reply is JSON with error_code and
     * error_msg: code 1 shows the message and calls getState(true), code 0 only shows the message,
     * and any other code is ignored.
     */
    private void getData( String f_order_id) {
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The token goes into OkGo's common headers, so it is also sent on later OkGo requests,
        // not just this one.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>get("https://rooms.example/api/cancel/number/"+f_order_id)
                .tag(this)
                .execute(new StringDialogCallback((Activity) context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa=new JSONObject(s);
                            // The same field is read first as an int and then as a string; a
                            // non-numeric code makes getInt throw, which lands in the
                            // JSONException catch.
                            if (jsa.getInt("error_code")==1){
                                Toast.makeText(context,jsa.getString("error_msg"),Toast.LENGTH_SHORT).show();
                                mStateIterface.getState(true);
                            }else if (jsa.getString("error_code").equals("0")){
                                Toast.makeText(context,jsa.getString("error_msg"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only printed, and the user sees no message.
                            e.printStackTrace();
                        }
                                  }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Shows the exception's string form to the user.
                        Toast.makeText(context, e + "", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Asks the server to resume payment for an unpaid order. On code 1 it reads the data object
     * and opens PayTenantActivity with the amount, red packet, order id and a leibie of "2"; on
     * code 0 it shows the server message.
     */
    private void getPayDataOrder( String f_order_num) {
        String authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>get("https://rooms.example/api/Order/continue_pay/order_num/" +f_order_num)
                .tag(this)
                .execute(new StringDialogCallback((Activity) context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa=new JSONObject(s);
                            // The raw error_code string is passed to Error_code before the code is
                            // checked here.
                            Error_code.setErrorCode(context,jsa.getString("error_code"));
                            if (jsa.getInt("error_code")==1){
                                // A missing data object or a missing key throws JSONException, so
                                // PayTenantActivity is not started.
                                JSONObject jsb=jsa.getJSONObject("data");
                                Intent intent1 = new Intent(context, PayTenantActivity.class);
                                intent1.putExtra("allmoney",jsb.getString("ordermoney"));
                                intent1.putExtra("redbag",jsb.getString("f_order_goods_redbag"));
                                intent1.putExtra("orderid",jsb.getString("f_order_id"));
                                intent1.putExtra("leibie","2");
                                context.startActivity(intent1);
                            }else if (jsa.getInt("error_code")==0){
                                ToastUtils.showToast(context,jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Any network or HTTP failure shows the same fixed message, whatever the
                        // cause.
                        ToastUtils.showToast(context, "网络异常");
                    }
                });
    }
}
