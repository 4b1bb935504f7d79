/*
 * Shows a tenant's viewing reservations in a list and lets the tenant act on each one. getView
 * reuses or inflates a row, fills it from the ReservationsBeng at that position, and uses the
 * state code to choose the status label and which of the two button rows to show. The review row
 * opens either the review-detail or the launch-review screen. The action row either opens payment
 * (state 4) or, for states 1 and 2, opens selectionDialog, whose confirm button posts the
 * cancellation through getData. getData drives the shared progress dialog and, on success,
 * notifies the StateIterface listener; the Context must be an Activity because getData casts it.
 */
package com.lanrefen.rooms.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrefen.rooms.Activity.Tenant.PayOrderActivity;
import com.lanrefen.rooms.Activity.Tenant.TenantEvaluateDetailActivity;
import com.lanrefen.rooms.Activity.Tenant.TenantLaunchEvaluateActivity;
import com.lanrefen.rooms.Beng.ReservationsBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.StateIterface;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReservationsAdapter extends BaseAdapter {
    /**
     * Used for inflating, resources, starting activities and toasts, and cast to Activity in
     * getData.
     */
    private Context context;
    private List<ReservationsBeng> list;
    /**
     * The single progress dialog used by showLoading and dismissLoading; a new one replaces it
     * whenever showLoading runs while it is not showing.
     */
    private ProgressDialog dialog;
    /**
     * Read again from shared preferences on every cancel request rather than once at construction.
     */
    private String authtoken;
    /**
     * Optional listener, called with true only after the server reports a successful cancellation.
     */
    private StateIterface mStateIterface;

    public ReservationsAdapter(Context context, List<ReservationsBeng> list) {
        this.context = context;
        // The list is held by reference, so changes the caller makes appear after
        // notifyDataSetChanged.
        this.list = list;
    }

    public void setState(StateIterface stateIterface) {
        this.mStateIterface = stateIterface;
    }

    public int getCount() {
        // A null list counts as empty, so the list view draws no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(final int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reservations, null);
            holder = new ViewHolder();
            holder.tvHousename = (TextView) convertView.findViewById(R.id.id_tvHousename);
            holder.tvOpenHome = (TextView) convertView.findViewById(R.id.id_tvOpenhome);
            holder.tvStarttime = (TextView) convertView.findViewById(R.id.id_tvStarttime);
            holder.tvStatename = (TextView) convertView.findViewById(R.id.id_tvStatename);
            holder.tvText = (TextView) convertView.findViewById(R.id.id_tvText);
            holder.llbtnPingjia = (LinearLayout) convertView.findViewById(R.id.id_llbtn_PingJia);
            holder.llbtnXiaDan = (LinearLayout) convertView.findViewById(R.id.id_llbtn_XiaDan);
            holder.ivImage = (ImageView) convertView.findViewById(R.id.id_ivImage);
            holder.pingjia = (TextView) convertView.findViewById(R.id.pingjia_text_id);
            // The holder is stored in the view's tag, so a recycled convertView skips the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If the image fails to load, the default drawable is shown in its place.
        Glide.with(context)
                .load(list.get(position).getImageurl())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.default_image).into(holder.ivImage);
        holder.tvHousename.setText(list.get(position).getHousename());
        holder.tvOpenHome.setText("看房时间：" + list.get(position).getOpenHome());
        holder.tvStarttime.setText("发起时间：" + list.get(position).getStarttime());

        // getState() must not be null, since equals is called on it directly. Codes 1, 2, 4, 5, 6
        // and 7 are handled; any other code clears the status text and hides both action rows.
        if (list.get(position).getState().equals("1")) {
//            预约中
            holder.tvStatename.setText("预约中");
            holder.tvStatename.setTextColor(context.getResources().getColor(R.color.text_time));
            holder.tvText.setText("取消预约");
            // Every branch sets both button rows because convertView may be a recycled row that
            // was left in another state's layout.
            holder.llbtnPingjia.setVisibility(View.GONE);
            holder.llbtnXiaDan.setVisibility(View.VISIBLE);

        } else if (list.get(position).getState().equals("2")) {
//            已预约
            holder.tvStatename.setText("已预约");
            holder.tvStatename.setTextColor(context.getResources().getColor(R.color.text_time));
            holder.tvText.setText("取消预约");
            holder.llbtnPingjia.setVisibility(View.GONE);
            holder.llbtnXiaDan.setVisibility(View.VISIBLE);

        } else if (list.get(position).getState().equals("4")) {
//            已结束
            holder.tvStatename.setText("已结束");
            holder.tvStatename.setTextColor(context.getResources().getColor(R.color.black));
            // An evaluate type of 2 labels the button "查看评价" (view review), and any other value
            // labels it "评价" (review); the click handler below uses the same test to pick the
            // screen.
            if (list.get(position).getEvaluateType() == 2) {
                holder.pingjia.setText("查看评价");
            } else {
                holder.pingjia.setText("评价");
            }
            holder.tvText.setText("下单");
            holder.llbtnPingjia.setVisibility(View.VISIBLE);
            holder.llbtnXiaDan.setVisibility(View.VISIBLE);
        } else if (list.get(position).getState().equals("7")) {
            // Code 7 shows the same ended label and review button as code 4, but it hides the
            // order row.
            holder.tvStatename.setText("已结束");
            holder.tvStatename.setTextColor(context.getResources().getColor(R.color.black));
            if (list.get(position).getEvaluateType() == 2) {
                holder.pingjia.setText("查看评价");
            } else {
                holder.pingjia.setText("评价");
            }
            holder.llbtnPingjia.setVisibility(View.VISIBLE);
            holder.llbtnXiaDan.setVisibility(View.GONE);
        } else if (list.get(position).getState().equals("5")) {
//            成单
            holder.tvStatename.setText("已成单");
            holder.tvStatename.setTextColor(context.getResources().getColor(R.color.black));
            holder.llbtnPingjia.setVisibility(View.GONE);
            holder.llbtnXiaDan.setVisibility(View.GONE);

        } else if (list.get(position).getState().equals("6")) {
//            关闭
            holder.tvStatename.setText("已关闭");
            holder.tvStatename.setTextColor(context.getResources().getColor(R.color.black));
            holder.llbtnPingjia.setVisibility(View.GONE);
            holder.llbtnXiaDan.setVisibility(View.GONE);
        } else {
            holder.tvStatename.setText("");
            holder.llbtnPingjia.setVisibility(View.GONE);
            holder.llbtnXiaDan.setVisibility(View.GONE);
        }
        // The listeners are attached again on every bind and capture the current position, so a
        // recycled row never acts on its previous item.
        holder.llbtnPingjia.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //评价
                if (list.get(position).getEvaluateType() == 2) {
                    // Both screens receive the reservation id under the extra key "id".
                    Intent intent = new Intent(context, TenantEvaluateDetailActivity.class);
                    intent.putExtra("id", list.get(position).getYy_id());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, TenantLaunchEvaluateActivity.class);
                    intent.putExtra("id", list.get(position).getYy_id());
                    context.startActivity(intent);
                }
            }
        });
        holder.llbtnXiaDan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The state is read when the click happens. Code 4 opens payment with the id under
                // "yyid", codes 1 and 2 open the cancel dialog, and any other code does nothing.
                if (list.get(position).getState().equals("4")) {
//                    跳转支付
                    Intent intent = new Intent(context, PayOrderActivity.class);
                    intent.putExtra("yyid", list.get(position).getYy_id());
                    context.startActivity(intent);
                } else if (list.get(position).getState().equals("1") || list.get(position).getState().equals("2")) {
//                    取消预约
                    selectionDialog(list.get(position).getYy_id());
                }
            }
        });

        return convertView;

    }


    /**
     * Caches one row's child views; getView creates it once per inflated row.
     */
    private class ViewHolder {
        private ImageView ivImage;
        private TextView tvStatename;
        private TextView tvHousename;
        private TextView tvOpenHome;
        private TextView tvStarttime;
        private TextView tvText;
        private LinearLayout llbtnPingjia, llbtnXiaDan;
        private TextView pingjia;
    }

    public void showLoading() {
        // Creates and shows a new dialog only when none is visible, so repeated calls never stack
        // spinners.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ProgressDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The spinner cannot be closed by tapping outside it; dismissLoading has to close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("正在加载...");
            dialog.show();
        }
    }

    public void dismissLoading() {
        // Safe to call when nothing is showing; it dismisses only a visible dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    //    取消预约的弹出框，
    private void selectionDialog(final String yy_id) {
        // The local AlertDialog below hides the progress-dialog field; it is passed to getData so
        // that a successful cancel can close it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_quxiaoyuyue, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.NormalDialogStyle1).create();
        dialog.setView(view);
        LinearLayout dismiss = (LinearLayout) view.findViewById(R.id.id_dismiss);
        ImageView ivBack = (ImageView) view.findViewById(R.id.id_ivBack);
        final EditText etcontent = (EditText) view.findViewById(R.id.id_etquxiaocontent);
        dismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only an exactly empty reason is rejected, so a reason made of spaces is still
                // sent.
                if (etcontent.getText().toString().equals("")) {
                    showToast("请输入取消原因");
                } else {
                    getData(yy_id, etcontent.getText().toString(), dialog);
                }

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The window size is set after show(). For example, a 1080×1920 screen gives a dialog 1026
        // wide (1080×0.95) and 1632 tall (1920×0.85), centred.
        dialog.show();
//        内容最小高度与屏幕同高
        view.setMinimumHeight((int) (ScreenSizeUtils.getInstance(context).getScreenHeight() * 1f));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtils.getInstance(context).getScreenWidth() * 0.95); // 宽度
        lp.height = (int) (ScreenSizeUtils.getInstance(context).getScreenHeight() * 0.85f); // 高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

    }

    //    调用取消预约
    private void getData(String yyId, String content, final AlertDialog dialog) {
        // The loading spinner is shown before the request, and the callbacks below close it.
        showLoading();
        // Reads the "auth-token" key from the "USERNAME" preferences file, using an empty string
        // when it is absent.
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The token is added as a common header on the shared OkGo instance, so later requests
        // through that instance also carry it.
        OkGo.getInstance().addCommonHeaders(headers);
        // Sends the cancel reason as yy_qxyy and the reservation id as yy_id; tag(this) lets
        // requests be cancelled by this adapter as tag.
        OkGo.post("https://api.example/api/covenant_cancel")
                .tag(this)
                .params("yy_qxyy", content)
                .params("yy_id", yyId)
                .execute(new StringDialogCallback((Activity) context) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtils.d(body);
                        try {
                            JSONObject jsa = new JSONObject(body);
                            // An error_code of 1 means success: it shows the server's message,
                            // closes the reason dialog and notifies the listener. A code of 0 only
                            // shows the message, and other codes show nothing.
                            if (jsa.getInt("error_code") == 1) {
                                showToast(jsa.getString("error_msg"));
                                dialog.dismiss();
                                if (mStateIterface != null) {
                                    boolean flog = true;
                                    mStateIterface.getState(flog);
                                }
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This runs after both the parse path and the JSONException path, so the
                        // spinner always closes once a response body arrives.
                        dismissLoading();
                        // Only redraws the rows from the current list; this method does not change
                        // the list itself.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoading();
                        // Shows the exception's toString() text as the toast message.
                        showToast(e + "");
                    }
                });
    }

}
