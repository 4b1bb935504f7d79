/*
 * Lists short-rental orders in a ListView and lets the user cancel an order or resume payment for
 * it. The adapter reads each row from the caller's list of ListRentingBeng. getView fills a
 * recycled row from that bean, including a status label and a row of colored amenity tags. Tapping
 * cancel opens a confirm dialog that calls getData. Tapping pay calls getPayDataOrder, which opens
 * PayTenantActivity on success. Both requests read the auth token from shared preferences, and a
 * successful cancel is reported through the StateIterface set by setStateIterface.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Tenant.PayTenantActivity;
import com.lanrefen.rooms.Beng.ListRentingBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.StateIterface;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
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

public class ListShortAdapter extends BaseAdapter {
    /**
     * The constructor stores the caller's list reference rather than a copy, so every count, item
     * and click reads whatever that list holds at the time.
     */
    private List<ListRentingBeng> list;
    private Context context;
    private List<String> textlist = new ArrayList<>();
    private List<Integer> textcolor = new ArrayList<>();
    /**
     * Scratch lists shared by every getView call: each bind clears and refills them, so they never
     * hold more than ten entries.
     */
    private List<Drawable> drawableList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * Screen metrics read once in the constructor; showDialog uses the height in pixels as the
     * dialog window's y offset.
     */
    DisplayMetrics dm2;
    /**
     * Written by getData on each cancel; getPayDataOrder uses its own local token instead.
     */
    private String authtoken;
    /**
     * Callback told about a successful cancel; it stays null until setStateIterface is called.
     */
    private StateIterface mStateIterface;

    /**
     * Must be called before a cancel can succeed, because the success branch in getData calls the
     * callback without a null check.
     */
    public void setStateIterface(StateIterface stateIterface) {
        mStateIterface = stateIterface;
    }

    /**
     * The context must be an Activity, because both requests cast it to Activity for their
     * progress-dialog callback.
     */
    public ListShortAdapter(Context context, List<ListRentingBeng> list) {
        this.context = context;
        this.list = list;
        dm2 = context.getResources().getDisplayMetrics();
    }

    @Override
    public int getCount() {
        // Row count follows the list size directly, so an empty list shows no rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so ids are not stable when the list is reordered.
        return position;
    }

    /**
     * Binds one order row: it inflates or reuses the row, writes the text fields, loads the
     * picture, sets the two click handlers and rebuilds the tag row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the ListView has none to recycle, and its views are
        // looked up once and cached in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_short, null);
            holder = new ViewHolder();
            holder.textViewNumber = (TextView) convertView.findViewById(R.id.list_number);
            holder.textViewStatus = (TextView) convertView.findViewById(R.id.list_status);
            holder.textViewName = (TextView) convertView.findViewById(R.id.list_detail_name);
            holder.textViewDirection = (TextView) convertView.findViewById(R.id.list_detail_direction);
            holder.textViewRent = (TextView) convertView.findViewById(R.id.list_detail_rent);
            holder.textViewTime = (TextView) convertView.findViewById(R.id.list_time);
            holder.imageViewIv = (ImageView) convertView.findViewById(R.id.list_iv);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.list_ll);
            holder.linearLayoutTime = (LinearLayout) convertView.findViewById(R.id.list_times);
            holder.relativeLayoutZf = (RelativeLayout) convertView.findViewById(R.id.list_fukuan);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.list_ll);
            holder.linearLayoutPass = (LinearLayout) convertView.findViewById(R.id.id_pass);
            holder.linearLayoutRepulse = (LinearLayout) convertView.findViewById(R.id.id_repulse);
            holder.autoNewLineLayout = (AutoNewLineLayout) convertView.findViewById(R.id.sing_layout_id);
            convertView.setTag(holder);
        } else {
            // Recycled rows keep the views of an earlier order, so every field below must be set
            // on each bind or it would show stale data.
            holder = (ViewHolder) convertView.getTag();
        }

        // The order number is both shown here and sent as the path value of the cancel and pay
        // requests.
        holder.textViewNumber.setText(list.get(position).getF_order_num());

        int status = list.get(position).getF_order_goods_short_status();
        // Only statuses 1, 2, 3, 5, 6 and 7 have a label. Any other value, 4 included, shows no
        // status text and no pay block. Only status 1 shows the pay
        // block and hides the time line.
        if (status == 1) {
            holder.textViewStatus.setText("待付款");
            holder.linearLayoutTime.setVisibility(View.GONE);
            holder.relativeLayoutZf.setVisibility(View.VISIBLE);
            holder.textViewStatus.setTextColor(context.getResources().getColor(R.color.style_red));
        } else if (status == 2) {
            holder.textViewStatus.setText("租赁中");
            holder.linearLayoutTime.setVisibility(View.VISIBLE);
            holder.relativeLayoutZf.setVisibility(View.GONE);
            holder.textViewStatus.setTextColor(context.getResources().getColor(R.color.text_time));
        } else if (status == 3) {
            holder.textViewStatus.setText("已完成");
            holder.linearLayoutTime.setVisibility(View.VISIBLE);
            holder.relativeLayoutZf.setVisibility(View.GONE);
            holder.textViewStatus.setTextColor(context.getResources().getColor(R.color.cp_gray));
        } else if (status == 5) {
            holder.textViewStatus.setText("已关闭");
            holder.linearLayoutTime.setVisibility(View.VISIBLE);
            holder.relativeLayoutZf.setVisibility(View.GONE);
            holder.textViewStatus.setTextColor(context.getResources().getColor(R.color.cp_gray));
        } else if (status == 6) {
            holder.textViewStatus.setText("申请退房中");
            holder.linearLayoutTime.setVisibility(View.VISIBLE);
            holder.relativeLayoutZf.setVisibility(View.GONE);
            holder.textViewStatus.setTextColor(context.getResources().getColor(R.color.text_time));
        } else if (status == 7) {
            holder.textViewStatus.setText("已退房");
            holder.linearLayoutTime.setVisibility(View.VISIBLE);
            holder.relativeLayoutZf.setVisibility(View.GONE);
            holder.textViewStatus.setTextColor(context.getResources().getColor(R.color.cp_gray));
        } else {
            holder.textViewStatus.setText("");
            holder.linearLayoutTime.setVisibility(View.VISIBLE);
            holder.relativeLayoutZf.setVisibility(View.GONE);
            holder.textViewStatus.setTextColor(context.getResources().getColor(R.color.cp_gray));
        }

        // Builds the title as area•community•S室T厅; for example 3 rooms and 2 halls end in "3室2厅".
        holder.textViewName.setText(list.get(position).getArea()
                + "•" + list.get(position).getF_houses_community_name()
                + "•" + list.get(position).getF_houses_msg_family_s()
                + "室" + list.get(position).getF_houses_msg_family_t() + "厅");

        // Floor area in square meters, then the bean's name field, joined by a middle dot.
        holder.textViewDirection.setText(list.get(position).getF_houses_msg_area()
                + "㎡·" + list.get(position).getName());
        // Rent is shown per day with the raw amount value.
        holder.textViewRent.setText(list.get(position).getF_rent_amount() + "元/天");
        // Check-in and leave dates are printed as the bean gives them, with no formatting.
        holder.textViewTime.setText("入住:" + list.get(position).getF_order_effect()
                + "   离开:" + list.get(position).getF_order_expire());
        // Glide caches the original downloaded image on disk and shows default_image if loading
        // fails.
        Glide.with(context).load(list.get(position).getPic())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.default_image)
                .into(holder.imageViewIv);

        /**
         * 取消订单
         */
        holder.linearLayoutRepulse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is set again on every bind, so the captured position always matches
                // the order now shown in a recycled row.
                showDialog(position);
            }
        });
        /**
         * 支付
         */
        holder.linearLayoutPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Payment starts from the order number alone; the amounts come back from the
                // server.
                getPayDataOrder(list.get(position).getF_order_num());
            }
        });
        // Clearing first keeps both lists at ten entries; without it every bind would add ten
        // more.
        drawableList.clear();
        textcolor.clear();
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label5));

        // The five label styles are listed twice, giving ten entries. Label i uses entry i,
        // wrapping around when the config list is longer than ten.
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
        // A null or empty config list falls through to the single placeholder tag.
        if (list.get(position).getConfig() != null && list.get(position).getConfig().size() != 0) {
            // Old tags are removed because a recycled row still holds the previous order's tags.
            holder.autoNewLineLayout.removeAllViews();
            for (int i = 0; i < list.get(position).getConfig().size(); i++) {
                // Each tag gets a matching style and color by index; with 12 configs, tag 10 uses
                // entry 0 and tag 11 uses entry 1.
                holder.autoNewLineLayout.addView(LinearLayout_Add.addView(context, list.get(position).getConfig().get(i), drawableList.get(i % drawableList.size()), 5, 3, 3, 12, textcolor.get(i % textcolor.size())));
            }
        } else {
            holder.autoNewLineLayout.removeAllViews();
            // The placeholder "暂无" tag uses the first style and its matching color.
            holder.autoNewLineLayout.addView(LinearLayout_Add.addView(context, "暂无", context.getResources().getDrawable(R.drawable.wj_style_label1), 5, 3, 3, 12, Color.parseColor("#ffbdb2")));
        }
        return convertView;
    }

    /**
     * Cached child views of one row, stored as the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView textViewNumber;
        TextView textViewStatus;
        TextView textViewName;
        TextView textViewDirection;
        TextView textViewRent;
        TextView textViewTime;
        ImageView imageViewIv;
        LinearLayout linearLayout;
        LinearLayout linearLayoutTime;
        RelativeLayout relativeLayoutZf;
        LinearLayout linearLayoutPass;
        LinearLayout linearLayoutRepulse;
        AutoNewLineLayout autoNewLineLayout;
    }

    /**
     * 取消弹出框
     */
    private void showDialog(final int position) {
        // 取消
        layoutInflater = LayoutInflater.from(context);
        // Builds a fresh dialog on each tap; the inflater is stored in the layoutInflater field
        // and reused by nothing else.
        final View view = layoutInflater.inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        // The content fills the whole dialog window, and the window below is also set to
        // MATCH_PARENT in both directions.
        dialog.setContentView(view, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // With CENTER gravity, x and y act as offsets from the center, and y is set to the full
        // screen height.
        wl.y = dm2.heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // Passes the changed attributes straight to the dialog after setting them on the window.
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        // The view lookups below run after show() on the already inflated content view, so the
        // texts and listeners apply to the visible dialog.
        dialog.show();
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView titles = (TextView) view.findViewById(R.id.id_text);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        titles.setText("取消订单");
        title.setText("确定取消本条订单？");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only dismisses; no request is sent.
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order number is what is sent as the cancel id, and the dialog closes at once
                // without waiting for the reply.
                getData(String.valueOf(list.get(position).getF_order_num()));
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the cancel request for one order and reports the outcome in a toast.
     */
    private void getData(String f_order_id) {
        LogUtils.d(f_order_id);
        // The token is read fresh on every call, with an empty string when none is stored.
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The token is added to OkGo's common headers on the shared instance, so later OkGo
        // requests also send it.
        OkGo.getInstance().addCommonHeaders(headers);
        // The request is tagged with this adapter, and the callback needs the context as an
        // Activity.
        OkGo.get("https://rooms.example/api/cancel/number/" + f_order_id)
                .tag(this)
                .execute(new StringDialogCallback((Activity) context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            // A null or empty body is ignored without any message.
                            if (s != null && !"".equals(s)) {
                                JSONObject jsa = new JSONObject(s);
                                // Code 1 means cancelled: the server message is shown and the
                                // listener gets true so the caller can refresh.
                                if (jsa.getInt("error_code") == 1) {
                                    Toast.makeText(context, jsa.getString("error_msg"), Toast.LENGTH_SHORT).show();
                                    mStateIterface.getState(true);
                                } else if (jsa.getString("error_code").equals("0")) {
                                    Toast.makeText(context, jsa.getString("error_msg"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed body is only printed, so the user sees no message.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The toast shows the exception's string form.
                        Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Asks the server to resume payment for one order and, on success, opens the pay screen with
     * the returned amounts.
     */
    private void getPayDataOrder(String f_order_num) {
        String authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Like getData, this registers the token as a common header on the shared OkGo instance.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://rooms.example/api/Order/continue_pay/order_num/" + f_order_num)
                .tag(this)
                .execute(new StringDialogCallback((Activity) context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // The raw error code is passed to Error_code before any branch runs.
                            Error_code.setErrorCode(context, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                // Payment details come from the nested data object; a missing key
                                // throws and is caught below.
                                JSONObject jsb = jsa.getJSONObject("data");
                                Intent intent = new Intent(context, PayTenantActivity.class);
                                intent.putExtra("allmoney", jsb.getString("ordermoney"));
                                intent.putExtra("redbag", jsb.getString("f_order_goods_redbag"));
                                intent.putExtra("orderid", jsb.getString("f_order_id"));
                                // The pay screen gets a type flag of "1", with the total, red-bag
                                // amount and order id as strings.
                                intent.putExtra("leibie", "1");
                                context.startActivity(intent);
                            } else if (jsa.getInt("error_code") == 0) {
                                ToastUtils.showToast(context, jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            // Parse failures are only printed, so no screen opens and no message
                            // appears.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Any network or callback failure shows the same fixed message instead of
                        // the exception text.
                        ToastUtils.showToast(context, "网络异常");
                    }
                });
    }
}
