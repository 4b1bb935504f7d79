/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, sex, birthday, city,
 * WeChat binding and real-name status. setinfo first paints the rows from the "USERNAME" shared
 * preferences. onResume then calls getData, which fetches the profile from the server, writes it
 * back to preferences and repaints through setinfo. Each edit is its own POST (upload_face,
 * select_birthday, select_sex), each preceded by copying the stored auth-token into OkGo's common
 * headers. Successful replies store the new value in preferences. Every request is tagged with the
 * activity so onDestroy can cancel those still pending, and all row clicks pass through one
 * onClick switch.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Application.App;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Http.HTTPJSONConstant;
import com.lanrefen.rooms.PickerTime.TimeSelector;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.CircleImageView;
import com.lanrefen.rooms.View.GifSizeFilter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The same request code serves the Matisse picker and MyCtiyActivity. onActivityResult tells
     * them apart by result code: RESULT_OK means a picked image, 2 means a chosen city.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int REQUEST_PERMISSION_STORAGE = 1;
    /**
     * Bound fields are package-private so the generated ViewBinder in this package can assign
     * them.
     */
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_tvTitle)
    TextView idTvTitle;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.image)
    CircleImageView image;
    @Bind(R.id.id_rl1)
    RelativeLayout idRl1;
    @Bind(R.id.id_tvName)
    TextView idTvName;
    @Bind(R.id.id_ivRightBack1)
    ImageView idIvRightBack1;
    @Bind(R.id.id_rl2)
    RelativeLayout idRl2;
    @Bind(R.id.id_tvPhone)
    TextView idTvPhone;
    @Bind(R.id.id_rl3)
    RelativeLayout idRl3;
    @Bind(R.id.id_tvSex)
    TextView idTvSex;
    @Bind(R.id.id_ivRightBack3)
    ImageView idIvRightBack3;
    @Bind(R.id.id_rl4)
    RelativeLayout idRl4;
    @Bind(R.id.id_tvBirthday)
    TextView idTvBirthday;
    @Bind(R.id.id_ivRightBack4)
    ImageView idIvRightBack4;
    @Bind(R.id.id_rl5)
    RelativeLayout idRl5;
    @Bind(R.id.id_Myctiy)
    TextView idMyctiy;
    @Bind(R.id.id_ivRightBack5)
    ImageView idIvRightBack5;
    @Bind(R.id.id_rl6)
    RelativeLayout idRl6;
    @Bind(R.id.id_tvBindWEIXIN)
    TextView idTvBindWEIXIN;
    @Bind(R.id.id_ivRightBack6)
    ImageView idIvRightBack6;
    @Bind(R.id.id_rl7)
    RelativeLayout idRl7;
    @Bind(R.id.id_tvALIBABA)
    TextView idTvALIBABA;
    @Bind(R.id.id_ivRightBack7)
    ImageView idIvRightBack7;
    @Bind(R.id.id_rl8)
    RelativeLayout idRl8;
    /**
     * Re-read from preferences before every request, so a token changed elsewhere is picked up on
     * the next call.
     */
    private String authtoken;
    private TimeSelector timeSelector;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myinformation;
    }

    @Override
    protected void initView() {

        super.initView();
        setinfo();
        // The picker allows dates from 1900-01-01 up to the current moment. Its handler keeps only
        // the first 10 characters, so a result of "1990-05-20 17:34" becomes "1990-05-20". A
        // non-empty string shorter than 10 characters would throw here.
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // A null or empty result leaves the row unchanged and sends no request.
                if (time == null || time.equals("")) {
                } else {
                    idTvBirthday.setText(time.substring(0, 10));
                    // setBirthday reads the date back from idTvBirthday, so the setText above must
                    // run first.
                    setBirthday();
                }
            }
        }, "1900-01-01 17:34", DateUtils.getTodayDateTime());
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.setIsLoop(true);
    }

    @Override
    protected void setListener() {
        super.setListener();
        idIvBack.setOnClickListener(this);
        image.setOnClickListener(this);
        idRl2.setOnClickListener(this);
        idRl3.setOnClickListener(this);
        idRl4.setOnClickListener(this);
        idRl5.setOnClickListener(this);
        idRl6.setOnClickListener(this);
        idRl7.setOnClickListener(this);
        idRl8.setOnClickListener(this);

    }
    /**
     * Missing preference keys default to "", leaving rows blank until getData fills them.
     * is_weixin "1" shows not bound and "2" shows bound. Any other value leaves the WeChat row's
     * text as it was.
     */
    private void setinfo() {
        Glide.with(this).load(SharedPrefsUtil.getValue(this,"USERNAME","face_img","")).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
        idTvSex.setText(SharedPrefsUtil.getValue(this,"USERNAME","sex_text",""));
        idTvPhone.setText(SharedPrefsUtil.getValue(this,"USERNAME","dim_moblie",""));
        idTvName.setText(SharedPrefsUtil.getValue(this,"USERNAME","nickname",""));
        if (SharedPrefsUtil.getValue(this,"USERNAME","is_weixin","").equals("1")){
            idTvBindWEIXIN.setText("未绑定");
        }else if (SharedPrefsUtil.getValue(this,"USERNAME","is_weixin","").equals("2")){
            idTvBindWEIXIN.setText("已绑定");
        }

        // The real-name row shows the stored display text directly, whereas getData maps the
        // is_truename code; the text stored here is what remains visible after getData's closing
        // setinfo call.
        idTvALIBABA.setText(SharedPrefsUtil.getValue(this,"USERNAME","is_truename_text",""));
        idTvBirthday.setText(SharedPrefsUtil.getValue(this,"USERNAME","birthday",""));
        idMyctiy.setText(SharedPrefsUtil.getValue(this,"USERNAME","addr",""));
    }


    @Override
    protected void onResume() {
        super.onResume();
        getData();

    }

    /**
     * Both network callbacks are empty, so connectivity changes trigger no refresh.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder. idToolbar must be bound before the
        // next line passes it to ImmersionBar.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题，默认false
                .navigationBarColor(R.color.black)
                .init();
    }
    /**
     * setPhoto is reached only through the openIntent callback registered here. When that callback
     * fires is decided by BaseActivity's openPermission, which receives the permission codes.
     */
    private void pickAvatar() {
        setOnPermissionListener(new OnPermissionListener() {
            @Override
            public void openIntent() {
                setPhoto();
            }
        });
        int[] permissions = {6, 3};
        openPermission(permissions);
    }
    @Override
    public void onClick(View v) {
        // Routes by view id. Rows 2, 4, 5, 6, 7 and 8 each map to one action, and row 3 has no
        // case.
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.image:
                pickAvatar();
                break;
//            nickname
            case R.id.id_rl2:
                startActivity(new Intent(this, MyNicknameActivity.class));
                break;
//            sex
            case R.id.id_rl4:
                setSexDialog();
                break;
//            birthday
            case R.id.id_rl5:
                timeSelector.show();
                break;
//            myctiy
            case R.id.id_rl6:
                Intent intent = new Intent(this, MyCtiyActivity.class);
                // The city screen returns result code 2 with the name in the "ctiy" extra, handled
                // in onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_CHOOSE);
                break;
//            BindWEIXIN
            case R.id.id_rl7:
                // Only "1" starts WeChat authorization and only "2" shows the already-bound toast.
                // Any other value, such as "" before the first profile load, does nothing.
                if (SharedPrefsUtil.getValue(this,"USERNAME","is_weixin","").equals("2")){
                    showToast("已绑定微信不需要重复绑定！");
                }else  if (SharedPrefsUtil.getValue(this,"USERNAME","is_weixin","").equals("1")){
                    // The shared weixinstate flag is raised before the request is sent. Its
                    // meaning lies with whatever code reads HTTPJSONConstant.
                    HTTPJSONConstant.weixinstate=true;
                    wxLogin();
                }
                break;
//            ALIBABA
            case R.id.id_rl8:
                // The same code scheme as WeChat applies: "2" shows the already-verified toast,
                // "1" opens MyAuthenticationActivity, and anything else does nothing.
                if (SharedPrefsUtil.getValue(this,"USERNAME","is_truename","").equals("2")){
                   showToast("已实名认证不需要重复认证！");
                }else  if (SharedPrefsUtil.getValue(this,"USERNAME","is_truename","").equals("1")){
                    startActivity(new Intent(this, MyAuthenticationActivity.class));
                }
                break;
            default:
                break;
        }
    }
    /**
     * Sends a WeChat SendAuth request asking for the snsapi_userinfo scope with a fixed state
     * string, or shows a toast if the WeChat client is missing. The authorization reply is not
     * handled in this class.
     */
    public void wxLogin() {
        if (!App.mWxApi.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");

        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            App.mWxApi.sendReq(req);
        }
    }
    /**
     * Opens a single-image picker that can also take a photo, saved through the given FileProvider
     * authority. GifSizeFilter is built with 320, 320 and a byte limit of 5 * 1024 * 1024
     * (Filter.K is 1024). Paths come back to onActivityResult under REQUEST_CODE_CHOOSE.
     */
    private void setPhoto() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.lanrefen.rooms.fileprovider"))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }
    /**
     * Loads the profile from my_profile. On error_code 1 it updates the rows, writes every field
     * to preferences, then calls setinfo. error_code 0 changes nothing. A missing key throws
     * JSONException and stops partway: if "is_entrust_text" were absent, the earlier preferences
     * would already be saved but setinfo would not run.
     */
    public void getData() {
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Common headers live on the shared OkGo instance, so the token also rides on later
        // requests from other screens. Re-adding it here keeps it current.
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging with the activity lets onDestroy cancel this request if it is still pending.
        GetRequest request = OkGo.get("https://api.example/api/my_profile").tag(this);
        request.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(MyInformationActivity.this, jsa.getString("error_code"));
                    // error_code is read both as a string (for Error_code) and as an int. A
                    // non-numeric value would throw at getInt and skip the update.
                    if (jsa.getInt("error_code") == 1) {
                        JSONObject jsb =jsa.getJSONObject("data");
                        idTvSex.setText(jsb.getString("sex_text"));
                        idTvPhone.setText(jsb.getString("dim_moblie"));
                        idTvName.setText(jsb.getString("nickname"));
                        if (jsb.getString("is_weixin").equals("1")){
                            idTvBindWEIXIN.setText("未绑定");
                        }else if (jsb.getString("is_weixin").equals("2")){
                            idTvBindWEIXIN.setText("已绑定");
                        }

                        if (jsb.getString("is_truename").equals("1")){
                            idTvALIBABA.setText("未实名");
                        }else if (jsb.getString("is_truename").equals("2")){
                            idTvALIBABA.setText("已实名");
                        }
                        idTvBirthday.setText(jsb.getString("birthday"));
                        idMyctiy.setText(jsb.getString("addr"));

                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "usertype", jsb.getString("usertype"));
                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "nickname", jsb.getString("nickname"));
                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "face_img", jsb.getString("face_img"));
                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "birthday", jsb.getString("birthday"));
                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "addr", jsb.getString("addr"));
                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "sex_text", jsb.getString("sex_text"));
                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "is_truename_text",jsb.getString("is_truename_text"));
                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "is_weixin_text", jsb.getString("is_weixin_text"));
                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "is_weixin", jsb.getString("is_weixin"));
                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "is_truename", jsb.getString("is_truename"));
                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "dim_moblie", jsb.getString("dim_moblie"));
                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "user_id", jsb.getString("user_id"));
                        // The server field is_entrust_text is stored under the key user_entrust,
                        // so readers of that key must use that name.
                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "user_entrust", jsb.getString("is_entrust_text"));

                        // Repaints from the values just saved. This overwrites the real-name text
                        // set above with is_truename_text and reloads the avatar from face_img.
                        setinfo();
                    } else if (jsa.getInt("error_code") == 0) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launches share REQUEST_CODE_CHOOSE, so resultCode decides the branch. Cancelled
        // results or other codes fall through untouched.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data != null) {
                setPhoto1(Matisse.obtainPathResult(data));
                LogUtils.d("" + Matisse.obtainPathResult(data));
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 2) {
            if (data != null) {
                idMyctiy.setText(data.getStringExtra("ctiy"));
            }
        }
    }

    /**
     * Uploads the chosen image as face_img. The loop keeps only the last path, which is the single
     * pick since maxSelectable is 1. The success branch later reads imagepath.get(0), so the list
     * is expected to hold at least one path.
     */
    private void setPhoto1(final List<String> imagepath) {
        // showLoading is paired with dismissLoading in both onSuccess and onError.
        showLoading();
        File file = null;
        for (int i = 0; i < imagepath.size(); i++) {
            file = new File(imagepath.get(i));

        }
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);

        PostRequest request = OkGo.post("https://api.example/api/upload_face").tag(this).params("face_img", file);
        request.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                dismissLoading();
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(MyInformationActivity.this, jsa.getString("error_code"));
                    if (jsa.getInt("error_code") == 1) {
                        showToast(jsa.getString("error_msg"));
                        // Stores the server's face_img so setinfo and later launches load the
                        // uploaded image.
                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "face_img", jsa.getString("face_img"));
                        if (imagepath.size() != 0) {

                        }
                        // Displays the local file just picked rather than the server copy, falling
                        // back to drawable a8 if loading fails. The application context ties this
                        // Glide request to the app's lifecycle instead of the activity's.
                        Glide.with(getApplicationContext()).load(imagepath.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.a8).into(image);

                    } else if (jsa.getInt("error_code") == 0) {
                        showToast(jsa.getString("error_msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissLoading();
                showToast("网络异常");
                LogUtils.e("" + e);


            }
        });


    }
    /**
     * yy holds the tapped list row (-1 for none). position1 holds the server sex code derived from
     * it (1 or 2).
     */
    private int yy;
    private int position1;

    /**
     * Both fields are reset on each open so a previous choice is not resent. On confirm, yy -1
     * just closes the dialog, yy 0 sends code 1 and yy 1 sends code 2. The dialog then closes only
     * when getData1 succeeds.
     */
    private void setSexDialog() {
        position1 = -1;
        yy = -1;
        final AlertDialog dialog;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sex, null);
        dialog = new AlertDialog.Builder(this, R.style.NormalDialogStyle1).create();
        dialog.setView(view);
        LinearLayout dismiss;

        ListView mListView;
        dismiss = (LinearLayout) view.findViewById(R.id.id_dismiss);
        mListView = (ListView) view.findViewById(R.id.id_registerListview);

        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        String[] list = {"男","女" };
        List<String> mList = new ArrayList<>();

        for (int i = 0; i < list.length; i++) {
            mList.add(list[i]);
        }


        final Myadapter adapter = new Myadapter(this, mList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Touch taps only record the row. Nothing is sent until the id_dismiss view is
                // clicked.
                yy = position;

            }
        });

        // Item selection is driven by focus navigation rather than touch. Only that path calls
        // changeSelected on the adapter.
        mListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.changeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (yy == -1) {
                    dialog.dismiss();
                } else if (yy == 0) {
                    position1 = 1;
                    getData1(position1, dialog);
                } else if (yy == 1) {
                    position1 = 2;
                    getData1(position1, dialog);
                }
            }
        });

        dialog.show();
        // Sizes come from screen dimensions. On a 1080-pixel-wide screen, lp.width is 1080 * 0.95
        // = 1026, and the height is 85% of screen height.
        view.setMinimumHeight((int) (ScreenSizeUtils.getInstance(MyInformationActivity.this).getScreenHeight() * 1));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = (int) (ScreenSizeUtils.getInstance(MyInformationActivity.this).getScreenWidth() * 0.95);
        lp.height = (int) (ScreenSizeUtils.getInstance(MyInformationActivity.this).getScreenHeight() * 0.85f);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

    }

    /**
     * Adapter for the two sex labels. It tracks mSelect and selectItem alongside the list it was
     * given.
     */
    class Myadapter extends BaseAdapter {
        List<String> mList = new ArrayList<>();
        Context mContext;
        int mSelect = -1;   // 选中项

        public Myadapter(Context context, List<String> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // 改变选中项
        public void changeSelected(int positon) {
            // Redraws only when the position actually changes, so repeated selection events on the
            // same row cause no refresh.
            if (positon != mSelect) {
                mSelect = positon;
                notifyDataSetChanged();
            }
        }

        private int selectItem = -1;

        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder = null;
            if (convertView == null) {
                view = View.inflate(mContext, R.layout.item_register, null);
                holder = new ViewHolder();
                holder.text = (TextView) view.findViewById(R.id.text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.text.setText(mList.get(position).toString());
            if (mSelect == position) {


            }
            if (selectItem == position) {

            }


            return view;
        }

        private class ViewHolder {
            TextView text;
        }
    }

    /**
     * Posts the date currently shown in idTvBirthday. On success it stores the birthday echoed
     * back under request_query. On failure the row still shows the new date while preferences keep
     * the old one, until the next getData repaints it.
     */
    private void setBirthday() {
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);

        PostRequest request = OkGo.post("https://api.example/api/select_birthday").tag(this).params("birthday", idTvBirthday.getText().toString());
        request.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);

                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(MyInformationActivity.this, jsa.getString("error_code"));
                    if (jsa.getInt("error_code") == 1) {
                        showToast(jsa.getString("error_msg"));
                        JSONObject jsb = jsa.getJSONObject("request_query");
                        SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "birthday", jsb.getString("birthday"));

                    } else if (jsa.getInt("error_code") == 0) {
                        showToast(jsa.getString("error_msg"));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                showToast("网络异常");


            }
        });

    }

    /**
     * Posts the sex code 1 or 2. On error_code 1 it stores and shows the label and closes the
     * dialog. On error_code 0, or a network error, the dialog stays open so the user can retry.
     */
    private void getData1(final int position1, final AlertDialog dialog) {
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);

        PostRequest request = OkGo.post("https://api.example/api/select_sex").tag(this).params("sex", position1);

        request.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(MyInformationActivity.this, jsa.getString("error_code"));
                    if (jsa.getInt("error_code") == 1) {
                        showToast(jsa.getString("error_msg"));
                        // Any code other than 1 is recorded as the second label. setSexDialog only
                        // ever passes 1 or 2.
                        if (position1==1){
                            SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "sex_text","男");
                            idTvSex.setText("男");
                        }else {
                            SharedPrefsUtil.putValue(MyInformationActivity.this, "USERNAME", "sex_text","女");
                            idTvSex.setText("女");
                        }
                        dialog.dismiss();


                    } else if (jsa.getInt("error_code") == 0) {
                        showToast(jsa.getString("error_msg"));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                showToast("网络异常");


            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged in getData, setPhoto1, setBirthday and getData1 that are still
        // pending, so their callbacks do not update views of a destroyed activity.
        OkGo.getInstance().cancelTag(this);
    }
}
