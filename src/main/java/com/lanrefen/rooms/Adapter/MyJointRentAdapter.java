/*
 * Lists a user's joint-rent or sublet requests from a list of ReservationsBeng. Each row shows an
 * image, the house name, a status label and one action button, and both texts are chosen from the
 * row's type code. Tapping the button opens a confirmation dialog. Confirming sends a GET delete
 * request for the row's Yy_id to the flat-share or sublet endpoint, chosen by the type passed to
 * the constructor, and a success reply removes the row from the list and redraws it. A single
 * ProgressDialog field is shown before each request and dismissed on every reply path.
 */
package com.lanrefen.rooms.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.lanrefen.rooms.Beng.ReservationsBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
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

public class MyJointRentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holder of the row most recently bound by getView; it is overwritten on every call, so click
     * handlers capture their own copy instead of reading this field later.
     */
    private ViewHolder myVH;
    private LayoutInflater inflater;
    /**
     * Screen metrics read once in the constructor; showDialog uses heightPixels as the dialog
     * window's y offset.
     */
    DisplayMetrics displayMetrics;
    /**
     * Stored as given, so rows removed after a successful delete are also removed from the
     * caller's list.
     */
    private List<ReservationsBeng> adapterLits;
    private LayoutInflater layoutInflater;
    /**
     * Selects the request kind for the whole adapter: 1 uses the flat-share title and endpoint, 2
     * the sublet ones, and any other value makes the confirm button send nothing.
     */
    int type;
    /**
     * Re-read from shared preferences before each request; it is an empty string when none is
     * stored.
     */
    String authtoken;

    /**
     * The context must be an Activity, because both request callbacks cast it to Activity.
     */
    public MyJointRentAdapter(Context mcontext, List<ReservationsBeng> mlits, int types) {
        context = mcontext;
        adapterLits = mlits;
        type = types;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public int getCount() {
        return adapterLits.size();
    }

    @Override
    public Object getItem(int position) {
        return adapterLits.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            myVH = new ViewHolder();
            inflater = LayoutInflater.from(context);
            // Inflated without a parent, so the item root's own layout params are not applied.
            convertView = inflater.inflate(R.layout.item_tenant_myjointrent, null, false);
            myVH.tvHousename = (TextView) convertView.findViewById(R.id.id_tvHousename);
            myVH.tvOpenHome = (TextView) convertView.findViewById(R.id.id_tvOpenhome);
            myVH.tvStatename = (TextView) convertView.findViewById(R.id.id_tvStatename);
            myVH.llbtnPingjia = (LinearLayout) convertView.findViewById(R.id.id_llbtn_PingJia);
            myVH.ivImage = (ImageView) convertView.findViewById(R.id.id_ivImage);
            myVH.pingjia = (TextView) convertView.findViewById(R.id.pingjia_text_id);
            convertView.setTag(myVH);
        } else {
            myVH = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(adapterLits.get(position).getImageurl()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate().placeholder(R.drawable.default_image).error(R.drawable.default_image)
                .into(myVH.ivImage);
        myVH.tvHousename.setText(adapterLits.get(position).getHousename());
        myVH.tvOpenHome.setText("");
        // 复用的条目可能被隐藏过按钮
        myVH.llbtnPingjia.setVisibility(View.VISIBLE);

        // The type is compared as a string: "0" to "2" set both the status and the button label,
        // "3" sets the status and hides the button, and any other code leaves both texts as a
        // recycled row last had them.
        if(adapterLits.get(position).getType().toString().equals("0")){
            myVH.tvStatename.setText("待审核");
            myVH.pingjia.setText("取消");
        }
        if(adapterLits.get(position).getType().toString().equals("1")){
            myVH.tvStatename.setText("已通过");
            myVH.pingjia.setText("撤回");
        }
        if(adapterLits.get(position).getType().toString().equals("2")){
            myVH.tvStatename.setText("审核失败");
            myVH.pingjia.setText("删除");
        }
        if(adapterLits.get(position).getType().toString().equals("3")){
            myVH.tvStatename.setText("已关闭");
            myVH.llbtnPingjia.setVisibility(View.GONE);
        }
        // Final copy of this row's holder, so the listener reads this row's button label even
        // after myVH has been reassigned for another row.
        final ViewHolder clicked = myVH;
        myVH.llbtnPingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(position, clicked);
            }
        });
        return convertView;
    }

    /**
     * Builds and shows a new confirmation dialog on each call; position and the holder come from
     * the row whose button was tapped.
     */
    private void showDialog(final int position, final ViewHolder clicked) {
        layoutInflater = LayoutInflater.from(context);
        final View dialog_view = layoutInflater.inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialog_view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = 0;
        // Sets the window's y offset to the full screen height, e.g. 1920 on a 1920-pixel-high
        // screen, while width and height fill the screen and gravity is centered.
        wl.y = displayMetrics.heightPixels;
        wl.width = WindowManager.LayoutParams.FILL_PARENT;
        wl.height = WindowManager.LayoutParams.FILL_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView ivClose = (ImageView) dialog_view.findViewById(R.id.iv_close);// 关闭窗口
        TextView tvTitle = (TextView) dialog_view.findViewById(R.id.tv_title);// 标题
        TextView tvText = (TextView) dialog_view.findViewById(R.id.id_text); //提示语
        // The id_text view gets a fixed string and the title gets the type-specific question; for
        // a type other than 1 or 2 the title keeps the text from its layout.
        tvText.setText("提示");
        LinearLayout llbtnOk = (LinearLayout) dialog_view.findViewById(R.id.btn_ok);// 确认取消合租按钮
        if (type == 1) {
            tvTitle.setText("确定取消本条合租？");//合租提示语
        }
        if (type == 2) {
            tvTitle.setText("确定取消本条转租？");//转租提示语
        }
        ivClose.setOnClickListener(new View.OnClickListener() {//点击X按钮
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        llbtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before any request starts, so the loading spinner appears
                // with no confirmation window behind it.
                dialog.dismiss();
                // All three labels lead to the same request for a given type; the label only
                // decides that a button showing none of them sends nothing.
                if(clicked.pingjia.getText().toString().equals("取消")){     //"取消"为合租转租的取消状态
                    if (type == 1) {        //type为1，即为合租
                        AddFlatShareData(adapterLits.get(position).getYy_id(),position);
                    }
                    if (type == 2) {        //为2，即为转租
                        AddSubletData(adapterLits.get(position).getYy_id(),position);
                    }
                }
                if(clicked.pingjia.getText().toString().equals("撤回")){     //"撤回"为合租转租的撤回状态
                    if (type == 1) {        //type为1，即为合租
                        AddFlatShareData(adapterLits.get(position).getYy_id(),position);
                    }
                    if (type == 2) {        //为2，即为转租
                        AddSubletData(adapterLits.get(position).getYy_id(),position);
                    }
                }
                if(clicked.pingjia.getText().toString().equals("删除")){     //"删除"为合租转租的删除状态
                    if (type == 1) {        //type为1，即为合租
                        AddFlatShareData(adapterLits.get(position).getYy_id(),position);
                    }
                    if (type == 2) {        //为2，即为转租
                        AddSubletData(adapterLits.get(position).getYy_id(),position);
                    }
                }
            }
        });
    }
    /**
     * Sends the flat-share delete for one request id and, on a success reply, drops the row at the
     * given position from the list.
     */
    private void AddFlatShareData(final String id, final int position)//合租数据
    {
        showLoading();
        // The token is read from the USERNAME preferences under the key auth-token and defaults to
        // an empty string.
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Added as a common header on the shared OkGo instance, so it is also sent with later
        // requests made through that instance.
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagged with this adapter so the call can be cancelled by tag; the callback constructor
        // needs the context as an Activity.
        OkGo.get("https://rooms.example/api/roommates_del/id/" + id).tag(this).execute(new StringDialogCallback((Activity) context) {
            @Override
            public void onSuccess(String o, Call call, Response response) {
                LogUtils.e("取消合租结果为：" + o);
                try {
                    JSONObject json = new JSONObject(o);
                    // An error_code of "1" counts as success: the row at the position captured
                    // when the dialog opened is removed and the list redraws. "0" shows the
                    // server's error_msg, and any other code changes nothing but still hides the
                    // spinner.
                    if (json.getString("error_code").equals("1")) {
                        adapterLits.remove(position);
                        notifyDataSetChanged();
                    }
                    if (json.getString("error_code").equals("0")) {

                        Toast.makeText(context, json.getString("error_msg"), Toast.LENGTH_SHORT).show();

                    }
                    dismissLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissLoading();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                dismissLoading();
            }
        });

    }

    /**
     * Same flow as AddFlatShareData but against the sublet endpoint; here a JSON parsing failure
     * also shows the network error toast.
     */
    private void AddSubletData(final String id, final int position)//转租数据
    {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://rooms.example/api/sublet_del/id/" + id).tag(this).
                execute(new StringDialogCallback((Activity) context) {
            @Override
            public void onSuccess(String o, Call call, Response response) {
                LogUtils.e("取消转租结果为：" + o);
                try {
                    JSONObject json = new JSONObject(o);
                    if (json.getString("error_code").equals("1")) {
                        adapterLits.remove(position);
                        notifyDataSetChanged();

                    }
                    if (json.getString("error_code").equals("0")) {
                        Toast.makeText(context, json.getString("error_msg"), Toast.LENGTH_SHORT).show();

                    }
                    dismissLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                    dismissLoading();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                dismissLoading();
            }
        });
    }

    /**
     * A new ProgressDialog is created only when none exists or the previous one is no longer
     * showing, so back-to-back calls share one spinner; touching outside it does not close it.
     */
    public void showLoading() {
        if (dialog == null || !dialog.isShowing()) {
            // 如果Dialog已经创建并且正在显示，则不再重新创建
            dialog = new ProgressDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("正在加载...");
            dialog.show();
        }
    }

    /**
     * Does nothing when no spinner was created or it is already hidden, so every reply path can
     * call it without checking first.
     */
    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Caches a row's child views in the row's tag, so findViewById runs only when the row is first
     * inflated.
     */
    static class ViewHolder {
        TextView tvHousename;
        TextView tvOpenHome;
        TextView tvStatename;
        LinearLayout llbtnPingjia;
        ImageView ivImage;
        TextView pingjia;
    }

    /**
     * The loading spinner shared by showLoading and dismissLoading; it stays null until the first
     * request.
     */
    private ProgressDialog dialog;
}
