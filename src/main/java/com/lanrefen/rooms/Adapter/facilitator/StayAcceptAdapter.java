/*
 * Binds a list of check-out orders awaiting inspection to list rows and lets a facilitator act on
 * each one. getView fills a new or recycled row from the CheckOutBeng at its position and sets its
 * click handlers again on every bind, so each handler reads the row's current position. Tapping
 * the row body opens the detail screen with the order number. The reject button opens the reject
 * screen with the order id. The pass button goes through showDialog, whose confirm button calls
 * getData to post the pass action, so the context must be an Activity because getData casts it for
 * the request callback.
 */
package com.lanrefen.rooms.Adapter.facilitator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lanrefen.rooms.Activity.Facilitator.CheckOutDetailActivity;
import com.lanrefen.rooms.Activity.Facilitator.RejectCheckOutActivity;
import com.lanrefen.rooms.Beng.CheckOutBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.CallBackUtils;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待验收的适配器
 */
public class StayAcceptAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<CheckOutBeng> list;
    private Context context;
    /**
     * Sent as the act parameter by getData; nothing here changes it.
     */
    String pass = "pass";
    /**
     * Written by the row click handler just before it starts the detail screen, so it holds the
     * order number of the last row tapped, shared by all rows.
     */
    String orderId = null;
    /**
     * Read again from shared preferences on each getData call, just before it is sent as a header.
     */
    String authtoken;
    /**
     * Taken once in the constructor; only its heightPixels is read, as the dialog's y offset.
     */
    DisplayMetrics dm2;

    /**
     * The caller's list is kept by reference, so later changes to it show up in the rows once the
     * adapter is told to refresh.
     */
    public StayAcceptAdapter(Context context, List<CheckOutBeng> list) {
        this.context = context;
        this.list = list;
        dm2 = context.getResources()
                .getDisplayMetrics();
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
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a new row is inflated and has its views looked up; a recycled row reuses the
        // ViewHolder kept in its tag.
        if (convertView == null) {
            //在这里需要把item中的控件取出来,就用到setTag();和getTag();方法.
            convertView = View.inflate(context, R.layout.item_checkoutstay, null);
            holder = new ViewHolder();
            //item中的控件一一对应.
            holder.cImageView = (ImageView) convertView.findViewById(R.id.checkout_iv);
            holder.cNTextView = (TextView) convertView.findViewById(R.id.check_name);
            holder.cATextView = (TextView) convertView.findViewById(R.id.check_actiontime);
            holder.cGTextView = (TextView) convertView.findViewById(R.id.check_gotime);
            holder.clinearLayout = (LinearLayout) convertView.findViewById(R.id.check_ll);
            holder.linearLayoutPass = (LinearLayout) convertView.findViewById(R.id.checkout_id_pass);
            holder.linearLayoutRepulse = (LinearLayout) convertView.findViewById(R.id.checkout_id_repulse);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.yingchang);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            //取缓存通过索引即可获得我们需要的TextView
        }
//        给其设置文本
        LogUtils.d(String.valueOf(list.get(position).getF_order_id()));
        holder.cNTextView.setText(list.get(position).getF_rent_name());
        // The deposit is appended as stored, with no number formatting.
        holder.cATextView.setText("退押金：￥" + list.get(position).getF_order_deposit());
        // The expiry value is turned into a string before DateUtils.timet formats it.
        holder.cGTextView.setText("到期时间：" + DateUtils.timet(String.valueOf(list.get(position).getF_order_expire())));

        // getFull_rent must not be null. "1" shows the pass and reject buttons and relativeLayout
        // (a recycled row may have hidden it). "0" hides the buttons with INVISIBLE, so they keep
        // their space, and removes relativeLayout with GONE.
        if (list.get(position).getFull_rent().equals("1")) {
            holder.linearLayoutPass.setVisibility(View.VISIBLE);
            holder.linearLayoutRepulse.setVisibility(View.VISIBLE);
            holder.relativeLayout.setVisibility(View.VISIBLE);
        } else if (list.get(position).getFull_rent().equals("0")) {
            holder.linearLayoutPass.setVisibility(View.INVISIBLE);
            holder.linearLayoutRepulse.setVisibility(View.INVISIBLE);
            holder.relativeLayout.setVisibility(View.GONE);
        }


        // Listeners are set on every bind rather than once at inflation because a recycled row
        // must act on its new position, not the one it was created for.
        holder.clinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen is keyed by the order number, while pass and reject both send
                // the numeric order id.
                orderId = list.get(position)
                        .getF_order_num();
                String orderStay = "待验收";
                Intent intent = new Intent(context, CheckOutDetailActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderStay", orderStay);
                context.startActivity(intent);
            }
        });
        // Only the first image is loaded, so each row's image list must hold at least one entry.
        Glide.with(context).load(list.get(position).getmListImage().get(0)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(holder.cImageView) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                // The bitmap that super.setResource has just shown is replaced by a copy with
                // corners rounded by 10 pixels.
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(10);
                holder.cImageView.setImageDrawable(circularBitmapDrawable);
            }
        });

//做出通过的点击事件
        holder.linearLayoutPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passing is not sent at once; it waits for the confirm button in the dialog.
                showDialog(position);

            }
        });
//做出驳回的点击事件
        holder.linearLayoutRepulse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RejectCheckOutActivity.class);
                // The reject screen receives the numeric order id under the key number.
                intent.putExtra("number",
                        list.get(position)
                                .getF_order_id());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Builds a full-screen prompt for one row; only its confirm button leads to a request, while
     * the close icon or a touch outside just dismisses it.
     */
    private void showDialog(final int position) {
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // With CENTER gravity this y value is an offset from the centre, set to the full screen
        // height in pixels.
        wl.y = dm2.heightPixels;
        // 设置显示位置
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        // 设置对话框位置
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The dialog's views are looked up in the inflated layout; they exist from inflation on,
        // so looking them up after show still works.
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btn_ok = (LinearLayout) view.findViewById(R.id.btn_ok);
        tv_title.setText("是否确认验收通过？注意验收后表示可以将指定押金退还给租户哦！");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request starts, and the position used is the one
                // captured when the dialog was opened.
                dialog.dismiss();
                getData(list.get(position)
                        .getF_order_id());

            }
        });


    }


    /**
     * Posts the pass action for one order id with the stored token. error_code 1 fires the shared
     * callback with "true", 0 shows error_msg in a toast, and any other code does nothing beyond
     * the log.
     */
    private void getData(int passsID) {
        // An empty string is used when no token is stored, and the header is still sent.
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The header goes into OkGo's common headers, so it also rides on later requests made
        // through the same OkGo instance.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://api.host.example/api/Facilitator/inspection_operation")//
                .tag(this)//
                .params("act", pass)
                .params("id", passsID)
                .execute(new StringDialogCallback((Activity) context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // getInt throws JSONException when error_code is missing or not
                            // numeric, and the catch below only prints it.
                            if (jsa.getInt("error_code") == 1) {
                                CallBackUtils.doCallBackMethod("true");
                            } else if (jsa.getInt("error_code") == 0) {
                                Toast.makeText(context, jsa.getString("error_msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The toast shows the exception's toString text.
                        Toast.makeText(context, e + "", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Holds one row's views so that a recycled row skips the lookups; it is stored in the row's
     * tag.
     */
    static class ViewHolder {
        ImageView cImageView;
        TextView cNTextView;
        TextView cATextView;
        TextView cGTextView;
        LinearLayout linearLayoutPass;
        LinearLayout linearLayoutRepulse;
        LinearLayout clinearLayout;
        RelativeLayout relativeLayout;

    }
}
