/*
 * Shows the details of one flat-share or sublet listing, chosen by the "title" and "orderid"
 * extras, and lets the user cancel it or open the screen that edits it. initView reads the extras
 * and prepares the label styles. onResume fetches the details again each time the screen comes
 * back into view, and the success callback fills the views, stores the record id and state, and
 * decides which action buttons to show. The cancel button leads through a confirmation dialog to a
 * delete request, and the screen closes when that request succeeds. The modify button leads
 * through a similar dialog to ModifyFlatShareDateActivity. Every request is tagged with the
 * activity so that onDestroy can cancel it.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AndroidBug5497Workaround;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.LinearLayout_Add;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 合租,转租详情页
* */
public class FlatShareDateActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.title_text_id)
    TextView titleTextId;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_ivImage)
    ImageView idIvImage;
    @Bind(R.id.id_tvHousename)
    TextView idTvHousename;
    @Bind(R.id.id_tvFace)
    TextView idTvFace;
    @Bind(R.id.id_tvMoney)
    TextView idTvMoney;
    @Bind(R.id.sing_layout_id)
    AutoNewLineLayout singLayoutId;
    @Bind(R.id.item_layout_id)
    LinearLayout itemLayoutId;
    @Bind(R.id.con_text_id)
    TextView conTextId;
    @Bind(R.id.describe_edit_id)
    TextView describeEditId;
    @Bind(R.id.contacts_name_text_id)
    TextView contactsNameTextId;
    @Bind(R.id.phone_number_text_id)
    TextView phoneNumberTextId;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.bank_type_layout_id)
    RelativeLayout bankTypeLayoutId;
    @Bind(R.id.launch_time_textView)
    TextView launchTimeTextView;
    @Bind(R.id.launch_time_layout_id)
    RelativeLayout launchTimeLayoutId;
    @Bind(R.id.state_text_id)
    TextView stateTextId;
    @Bind(R.id.state_textView)
    TextView stateTextView;
    @Bind(R.id.state_layout_id)
    RelativeLayout stateLayoutId;
    @Bind(R.id.cancel_text_id)
    TextView cancelTextId;
    @Bind(R.id.modify_text_id)
    TextView modifyTextId;
    @Bind(R.id.recommend_two_layout_id)
    NestedScrollView recommendTwoLayoutId;
    /**
     * Read again from shared preferences before each request, so a token stored since the last
     * request is picked up.
     */
    String authtoken;
    /**
     * orderid comes from the launching intent; it is put into the detail URL and passed on to the
     * modify screen. type holds the state string from the latest detail response.
     */
    String orderid, type;
    /**
     * Record ids taken from the latest successful detail response and passed to the delete
     * requests. Each stays null until its kind of detail load succeeds.
     */
    String r_id, s_id;
    private List<String> mFloor = new ArrayList<>();
    private List<ZWJsonInfoBeng> bengList = new ArrayList<>();
    /**
     * Label strings from the latest response. The list is cleared and rebuilt on every load.
     */
    private List<String> textlist = new ArrayList<>();
    /**
     * Ten colours paired index by index with the ten backgrounds in drawableList, so each label
     * gets the colour and background from the same slot.
     */
    private List<Integer> textcolor = new ArrayList<>();
    private List<Drawable> drawableList = new ArrayList<>();
    /**
     * Screen width in pixels, used only to size the description view in onCreate.
     */
    private int screenWidth;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * The launching intent, cached in initView. onResume and both dialogs read its "title" extra,
     * so it must be set before the first onResume.
     */
    private Intent intent;
    String louceng;
    private ZWJsonInfoBeng zwJsonInfoBeng;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tenant_flatshare;
    }

    /**
     * Changes in network state are ignored here; data is reloaded only by onResume.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initView() {
        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        titleTextId.setText(intent.getStringExtra("title"));

        // The title extra is compared with the flat-share title and the sublet title to pick the
        // matching captions. A title that matches neither leaves the captions from the layout.
        if (intent.getStringExtra("title").toString().equals("合租详情")) {
            conTextId.setText("合租描述");
            stateTextId.setText("合租状态");
        }
        if (intent.getStringExtra("title").toString().equals("转租详情")) {
            conTextId.setText("转租描述");
            stateTextId.setText("转租状态");
        }
        // Five label styles repeated twice, giving ten backgrounds in the same order as the ten
        // colours below.
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label5));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label5));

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

        // The back arrow, the cancel button and the modify button all go to onClick, which tells
        // them apart by view id.
        idIvBack.setOnClickListener(this);
        cancelTextId.setOnClickListener(this);
        modifyTextId.setOnClickListener(this);
    }

    /**
     * Reloads on every resume, so the details are fresh again after returning from the modify
     * screen. The title chooses which endpoint to call; if it matches neither title, nothing is
     * loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (intent.getStringExtra("title").toString().equals("合租详情")) {
            Flat_Share_Sublet_ViewData();
        }

        if (intent.getStringExtra("title").toString().equals("转租详情")) {
            Flat_Share_Sublet_ViewData_Two();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field through the generated ViewBinder. This throws if any bound id is
        // missing from the inflated layout.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
        AndroidBug5497Workaround.assistActivity(this);
        screenWidth = ScreenSizeUtils.getInstance(this).getScreenWidth();
        // The cast needs the description view's parent to be a LinearLayout; any other parent type
        // throws ClassCastException here.
        layoutParams = (LinearLayout.LayoutParams) describeEditId.getLayoutParams();
        // Makes the description box a third of the screen width tall. For example, 1080 px / 3 =
        // 360 px.
        layoutParams.height = screenWidth / 3;
        describeEditId.setLayoutParams(layoutParams);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons and a black navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    //    合租详情
    private void Flat_Share_Sublet_ViewData() {
        // Every exit path of both callbacks below calls dismissLoading to match this call.
        showLoading();
        // Falls back to an empty string when no token is stored.
        authtoken = SharedPrefsUtil.getValue(FlatShareDateActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The token is added as a common header on the shared OkGo instance, so it is sent with
        // this request and with later OkGo requests too.
        OkGo.getInstance().addCommonHeaders(headers);
        // The order id is appended to the path. The tag ties the request to this activity so
        // onDestroy can cancel it.
        OkGo.get("https://api.example/api/roommates_detail/id/" + orderid)
                .tag(this)
                .execute(new StringDialogCallback(FlatShareDateActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("合租详情视图数据为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Every error code is first passed to Error_code. In this method, only
                            // "1" (success) and "0" (show the server's message) are handled
                            // further.
                            Error_code.setErrorCode(FlatShareDateActivity.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                JSONObject js = object.getJSONObject("data");
                                // Saved so that the cancel confirmation can later send this id to
                                // the delete endpoint.
                                r_id = js.getString("r_id");
                                // The state code decides, further down, which action buttons are
                                // shown and how the cancel button is labelled.
                                type = js.getString("r_state");
                                // A missing key makes getString throw JSONException, which goes to
                                // the catch block. Any views set before that key keep their new
                                // text.
                                contactsNameTextId.setText(js.getString("r_people"));
                                phoneNumberTextId.setText(js.getString("r_tel"));
                                describeEditId.setText(js.getString("r_con"));
                                textView.setText(js.getString("r_looktime"));
                                launchTimeTextView.setText(js.getString("addtime"));
                                stateTextView.setText(js.getString("satate"));
                                // Shows the default image while the picture loads and if loading
                                // fails.
                                Glide.with(context).load(js.getString("pic"))
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .dontAnimate()
                                        .placeholder(R.drawable.default_image)
                                        .error(R.drawable.default_image)
                                        .into(idIvImage);
                                // Joins area, community, room count and hall count. For example,
                                // room "2" and hall "1" end in "2室1厅".
                                idTvHousename.setText("[合租]" + js.getString("area") + "•"
                                        + js.getString("f_houses_community_name") + "•"
                                        + js.getString("f_houses_msg_family_s") + "室" +
                                        js.getString("f_houses_msg_family_t") + "厅");
                                idTvFace.setText(js.getString("f_houses_msg_area") + "㎡·朝" + js.getString("f_houses_msg_face"));
                                idTvMoney.setText(js.getString("r_money") + "/月");
                                // The list and the container are cleared first, so reloading on
                                // each resume does not add the labels twice.
                                textlist.clear();
                                JSONArray jsonArray = js.getJSONArray("label");
                                for (int a = 0; a < jsonArray.length(); a++) {
                                    textlist.add(jsonArray.getString(a));
                                }
                                singLayoutId.removeAllViews();
                                // Styles repeat every ten labels. For example, label 11 uses slot
                                // 11 % 10 = 1, the second colour and background.
                                for (int b = 0; b < textlist.size(); b++) {
                                    singLayoutId.addView(LinearLayout_Add.addView(FlatShareDateActivity.this,
                                            textlist.get(b), drawableList.get(b % drawableList.size()),
                                            5, 3, 3, 12, textcolor.get(b % textcolor.size())));
                                }
                                // States "0" and "2" show both buttons, "1" and "3" show only the
                                // cancel button with a different label. Any other state leaves the
                                // buttons as they were before.
                                if (type.equals("0") || type.equals("2")) {
                                    cancelTextId.setVisibility(View.VISIBLE);
                                    cancelTextId.setText("取消");
                                    modifyTextId.setVisibility(View.VISIBLE);
                                    modifyTextId.setText("修改");
                                }
                                if (type.equals("1")) {
                                    cancelTextId.setVisibility(View.VISIBLE);
                                    cancelTextId.setText("撤回");
                                    modifyTextId.setVisibility(View.GONE);
                                }
                                if (type.equals("3")) {
                                    cancelTextId.setVisibility(View.VISIBLE);
                                    cancelTextId.setText("删除");
                                    modifyTextId.setVisibility(View.GONE);
                                }

                            }
                            // "0" shows the server's error_msg. Other codes that are not "1" get
                            // no toast here, only the Error_code handling above.
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Runs StringDialogCallback's own error handling first, then shows the
                        // network-error toast.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });


    }

    //   转租详情
    private void Flat_Share_Sublet_ViewData_Two() {
        showLoading();
        // Both lists are emptied before the sublet request is sent.
        bengList.clear();
        mFloor.clear();
        authtoken = SharedPrefsUtil.getValue(FlatShareDateActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.example/api/sublet_detail/id/" + orderid)
                .tag(this)
                .execute(new StringDialogCallback(FlatShareDateActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("转租详情视图数据为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(FlatShareDateActivity.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                JSONObject js = object.getJSONObject("data");
                                // Saved so that the cancel confirmation can later send this id to
                                // the sublet delete endpoint.
                                s_id = js.getString("s_id");
                                // The same state codes as the flat-share branch decide which
                                // buttons are shown below.
                                type = js.getString("s_state");
                                contactsNameTextId.setText(js.getString("s_people"));
                                phoneNumberTextId.setText(js.getString("s_tel"));
                                describeEditId.setText(js.getString("s_con"));
                                textView.setText(js.getString("s_looktime"));
                                launchTimeTextView.setText(js.getString("addtime"));
                                stateTextView.setText(js.getString("satate"));
                                Glide.with(context).load(js.getString("pic"))
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .dontAnimate()
                                        .placeholder(R.drawable.default_image)
                                        .error(R.drawable.default_image)
                                        .into(idIvImage);
                                // Same layout as the flat-share name but with a sublet prefix and
                                // hyphens as separators. The fields come from the sublet keys of
                                // the response.
                                idTvHousename.setText("[转租]" + js.getString("area") + "-"
                                        + js.getString("f_houses_community_name") + "-"
                                        + js.getString("f_houses_msg_family_s") + "室" +
                                        js.getString("f_houses_msg_family_t") + "厅");
                                // The area line uses different wording from the flat-share branch;
                                // the facing value follows it in the same way.
                                idTvFace.setText(js.getString("f_houses_msg_area") + "平米  朝" + js.getString("f_houses_msg_face"));
                                idTvMoney.setText(js.getString("s_money") + "/月");
                                textlist.clear();
                                JSONArray jsonArray = js.getJSONArray("label");
                                for (int a = 0; a < jsonArray.length(); a++) {
                                    textlist.add(jsonArray.getString(a));
                                }
                                singLayoutId.removeAllViews();
                                for (int b = 0; b < textlist.size(); b++) {
                                    singLayoutId.addView(LinearLayout_Add.addView(FlatShareDateActivity.this,
                                            textlist.get(b), drawableList.get(b % drawableList.size()),
                                            5, 3, 3, 12, textcolor.get(b % textcolor.size())));
                                }

                                // The same state-to-button rules as the flat-share branch.
                                if (type.equals("0") || type.equals("2")) {
                                    cancelTextId.setVisibility(View.VISIBLE);
                                    cancelTextId.setText("取消");
                                    modifyTextId.setVisibility(View.VISIBLE);
                                    modifyTextId.setText("修改");
                                }

                                if (type.equals("1")) {
                                    cancelTextId.setVisibility(View.VISIBLE);
                                    cancelTextId.setText("撤回");
                                    modifyTextId.setVisibility(View.GONE);

                                }
                                if (type.equals("3")) {
                                    cancelTextId.setVisibility(View.VISIBLE);
                                    cancelTextId.setText("删除");
                                    modifyTextId.setVisibility(View.GONE);
                                }
                            }
                            // As in the flat-share branch, "0" shows the server's message.
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The cancel button opens the same confirmation whatever its current label, so cancel,
        // withdraw and delete all end in the delete request.
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.cancel_text_id://取消
                showDialog_Two();
                break;
            case R.id.modify_text_id://修改
                showDialog();
                break;
        }
    }

    /**
     * Builds a full-window confirmation dialog from dialog_prompt_zw. Confirming sends the delete
     * request for the record that was last loaded.
     */
    private void showDialog_Two() {
        final View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(FlatShareDateActivity.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Starts the window at the display height while gravity is centre, together with the
        // window animation set above.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        // Tapping outside the dialog closes it without any request, the same as the close icon.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Views are looked up from the inflated layout after show; the listeners are attached
        // right after.
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        // The prompt names the flat share or the sublet, based on the launching title.
        if (intent.getStringExtra("title").toString().equals("合租详情")) {
            title.setText("确定取消该条合租？");
        }
        if (intent.getStringExtra("title").toString().equals("转租详情")) {
            title.setText("确定取消该条转租？");
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View argSrc) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // Uses r_id or s_id from the latest successful detail load. If the title matches
                // neither title, confirming only closes the dialog.
                if (intent.getStringExtra("title").toString().equals("合租详情")) {
                    AddFlatShareData(r_id);
                }
                if (intent.getStringExtra("title").toString().equals("转租详情")) {
                    AddSubletData(s_id);
                }
            }
        });
    }


    /**
     * Uses the same dialog layout and window setup as the cancel confirmation, but confirming
     * opens the modify screen instead of sending a request.
     */
    private void showDialog() {
        final View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(FlatShareDateActivity.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        if (intent.getStringExtra("title").toString().equals("合租详情")) {
            title.setText("确定修改合租？");
        }
        if (intent.getStringExtra("title").toString().equals("转租详情")) {
            title.setText("确定修改转租？");
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View argSrc) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // The local Intent declared in each block hides the field only inside that block,
                // so both if conditions still read the launching intent.
                if (intent.getStringExtra("title").toString().equals("合租详情")) {
                    Intent intent = new Intent(FlatShareDateActivity.this, ModifyFlatShareDateActivity.class);
                    intent.putExtra("orderid", orderid);
                    // The modify screen gets the same order id and a title that tells it which
                    // kind of listing to edit.
                    intent.putExtra("title", "修改合租");
                    startActivity(intent);
                }
                if (intent.getStringExtra("title").toString().equals("转租详情")) {
                    Intent intent = new Intent(FlatShareDateActivity.this, ModifyFlatShareDateActivity.class);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("title", "修改转租");
                    startActivity(intent);
                }
            }
        });
    }

    //  合租取消订单
    private void AddFlatShareData(String id) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(FlatShareDateActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.example/api/roommates_del/id/" + id)
                .tag(this)
                .execute(new StringDialogCallback(FlatShareDateActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("取消合租结果为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(FlatShareDateActivity.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                showToast("成功");
                                // finish only queues the close, so the dismissLoading call below
                                // still runs.
                                finish();
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }

                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });
    }

    //  转租取消订单
    private void AddSubletData(String id) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(FlatShareDateActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.example/api/sublet_del/id/" + id)
                .tag(this)
                .execute(new StringDialogCallback(FlatShareDateActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("取消转租结果为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(FlatShareDateActivity.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                showToast("成功");
                                // dismissLoading below still runs after finish, as in the
                                // flat-share branch.
                                finish();
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }

                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo requests still running that were tagged with this activity by the two
        // detail loads and the two delete requests.
        OkGo.getInstance().cancelTag(this);
    }
}
