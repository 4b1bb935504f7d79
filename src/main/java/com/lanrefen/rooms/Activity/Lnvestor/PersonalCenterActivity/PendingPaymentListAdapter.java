/*
 * Binds pending-payment rows to list items and handles the two buttons on each row. Each row shows
 * the rate, title, term and amount texts prepared by the activity, and hides the discount label on
 * "优选" rows. The pay button opens LnvestmentPayment for "优选" rows and AssignmentLnvestmentPayment
 * for "转让" rows, passing the order id. The cancel button opens a confirmation dialog whose OK
 * button sends the cancel request; on success the row is removed from the list shared with the
 * activity and the list is redrawn, with a ProgressDialog shown while the request runs.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.AssignmentLnvestmentPayment;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.LnvestmentPayment;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待付款适配
 */

public class PendingPaymentListAdapter extends BaseAdapter {
    /**
     * Replaced by the caller's list in the constructor, so a removal here also changes the
     * activity's bengList.
     */
    private List<ZWJsonInfoBeng> adaplist=new ArrayList<>();
    /**
     * Holds the row most recently bound; getView reassigns it on every call.
     */
    private ViewHolder myVH;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Screen metrics are read once in the constructor, and only the dialog's y position uses them.
     */
    DisplayMetrics dm2;
    private String authtoken;
    private LayoutInflater layoutInflater;
    /**
     * Loading dialog shared by showLoading and dismissLoading.
     */
    private ProgressDialog dialog;

    /**
     * context must be an Activity, because the cancel request casts it to one for
     * StringDialogCallback.
     */
    public PendingPaymentListAdapter(Context context, List<ZWJsonInfoBeng> mList){
        this.context=context;
        adaplist=mList;
        dm2 = context.getResources().getDisplayMetrics();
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
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Holder pattern: a new row inflates the layout and caches its child views in the tag, and
        // a recycled row takes them back from the tag.
        if(convertView ==null){
            myVH=new ViewHolder();
            inflater= LayoutInflater.from(context);
            convertView=inflater.inflate(R.layout.item_pending_payment,null,false);
            myVH.mYearContent= (TextView) convertView.findViewById(R.id.item_recom_year_content_text_id);
            myVH.mTitle= (TextView) convertView.findViewById(R.id.item_recom_title_text_id);
            myVH.mTermContent= (TextView) convertView.findViewById(R.id.item_recom_term_content_text_id);
            myVH.mCapitalContent= (TextView) convertView.findViewById(R.id.item_recom_capital_content_text_id);
            myVH.mSignRecom= (TextView) convertView.findViewById(R.id.item_recom_sign_recom_text_id);
            myVH.mSignDiscount= (TextView) convertView.findViewById(R.id.item_recom_sign_discount_text_id);
            myVH.mCancel= (LinearLayout) convertView.findViewById(R.id.item_cancel_layout_id);
            myVH.mPayment= (LinearLayout) convertView.findViewById(R.id.item_payment_layout_id);
            convertView.setTag(myVH);
        }else{
            myVH= (ViewHolder) convertView.getTag();
        }
        myVH.mYearContent.setText(adaplist.get(position).getRecommendYearContent());
        myVH.mTitle.setText(adaplist.get(position).getRecommendTitle());
        myVH.mTermContent.setText(adaplist.get(position).getRecommendTermContent());
        myVH.mCapitalContent.setText(adaplist.get(position).getRecommendCapitalContent());
        myVH.mSignRecom.setText(adaplist.get(position).getRecommendSignRecom());
        // Only "优选" rows hide the discount label; any other label shows it with the text the
        // activity built, such as "折价率5%".
        if(adaplist.get(position).getRecommendSignRecom().equals("优选")){
            myVH.mSignDiscount.setVisibility(View.GONE);
        }else {
            // 复用的行可能之前被隐藏
            myVH.mSignDiscount.setVisibility(View.VISIBLE);
            myVH.mSignDiscount.setText(adaplist.get(position).getRecommendSignDiscount());
        }
        // Listeners are set again on every bind so they capture this row's position; the row's
        // data is read only when the button is clicked.
        myVH.mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(adaplist.get(position).getRecommendId(),position);
            }
        });
        myVH.mPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row whose label is neither "优选" nor "转让" gets no action from the pay button.
                if(adaplist.get(position).getRecommendSignRecom().equals("优选")){
                    Intent intent=new Intent(context, LnvestmentPayment.class);
                    intent.putExtra("id",adaplist.get(position).getRecommendId());
                    context.startActivity(intent);
                }else if(adaplist.get(position).getRecommendSignRecom().equals("转让")){
                    Intent intent=new Intent(context, AssignmentLnvestmentPayment.class);
                    intent.putExtra("id",adaplist.get(position).getRecommendId());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }
    /**
     * Builds a full-screen confirmation dialog from dialog_prompt_zw. order_num is the row's id
     * and position its index, and both are passed on to the cancel request.
     */
    private void showDialog(final String order_num, final int position) {
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x=0;
        wl.y=dm2.heightPixels;
        wl.width=WindowManager.LayoutParams.MATCH_PARENT;
        wl.height=WindowManager.LayoutParams.MATCH_PARENT;
        // 设置显示位置
        wl.gravity=Gravity.CENTER;
        // 设置窗口属性
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The views are looked up after show(), so the listeners below are attached to a dialog
        // that is already visible.
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title=(TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        title.setText("确定要删除此订单？");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before the dialog is dismissed, and its result arrives later
                // through the callback.
                PendingPaymentDate(order_num,position);
                dialog.dismiss();
            }
        });
    }
    /**
     * Sends the cancel request for one order id, with the stored token added to OkGo's common
     * headers. Code "1" removes the row and redraws the list, code "0" only shows a toast of the
     * server message, and the loading dialog is closed in every path, including parse and network
     * failures.
     */
    private void PendingPaymentDate(String order_num, final int position) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(context,"USERNAME","auth-token","");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token",authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagged with the adapter rather than the activity, so the activity's cancelTag(this) in
        // onDestroy does not match this request.
        OkGo.get("https://backend.example/api/cancle_order/id/"+order_num)
                .tag(this)
                .execute(new StringDialogCallback((Activity) context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("取消订单结果为："+s);
                        try {
                            JSONObject object=new JSONObject(s);
                            Error_code.setErrorCode(context,object.getString("error_code"));
                            if(object.getString("error_code").equals("1")){
                                // Removes by the index captured when the row was bound; for
                                // example, cancelling index 2 of 5 rows leaves 4 and moves the
                                // later rows up by one.
                                adaplist.remove(position);
                                notifyDataSetChanged();//通知listView更新数据
                                Toast.makeText(context,object.getString("error_msg"),Toast.LENGTH_SHORT).show();
                            }
                            if(object.getString("error_code").equals("0")){
                                Toast.makeText(context,object.getString("error_msg"),Toast.LENGTH_SHORT).show();
                            }
                            // Runs for every code, including codes other than "1" and "0", which
                            // show no toast.
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context,"请求失败",Toast.LENGTH_SHORT).show();
                            dismissLoading();
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(context,"请求失败",Toast.LENGTH_SHORT).show();
                        dismissLoading();
                    }
                });
    }
    static class ViewHolder{
        TextView mYearContent,mTitle,mTermContent,mCapitalContent,mSignRecom,mSignDiscount;
        LinearLayout mCancel,mPayment;
    }
    /**
     * 显示一个加载对话框
     */
    public void showLoading() {
        // A new ProgressDialog is built only when none is showing; if one is already up the call
        // does nothing, so overlapping requests share a single dialog.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ProgressDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("正在加载...");
            dialog.show();
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void dismissLoading() {
        // Does nothing when no dialog has been created or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
