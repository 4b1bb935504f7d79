/*
 * Runs the registration screen: the user picks an identity in a dialog, enters an 11-digit phone
 * number, requests an SMS code, types the code and a password, ticks the agreement box and
 * submits. Clicks from four views go to onClick, which validates the inputs and then calls
 * RegisterGetCode or Register. Both are OkGo POST requests tagged with this activity, so onDestroy
 * can cancel them. The dialog stores the chosen identity in yy and shows an agreement line that
 * opens OperationActivity. The agreement checkbox sets iii and uuu and, through Focusable, decides
 * whether the submit button accepts taps.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.CountDownTimerUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.View.SmoothCheckBox;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.id_text_identity)
    TextView idTextIdentity;
    @Bind(R.id.role_btn)
    RelativeLayout roleBtn;
    @Bind(R.id.register_back)
    ImageView registerBack;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.register_btn)
    LinearLayout registerBtn;
    @Bind(R.id.register_get_code)
    TextView registerGetCode;
    @Bind(R.id.register_number)
    EditText registerNumber;
    @Bind(R.id.register_input_code)
    EditText registerInputCode;
    @Bind(R.id.register_password)
    EditText registerPassword;
    @Bind(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;
    @Bind(R.id.id_CheckBox)
    SmoothCheckBox idCheckBox;
    @Bind(R.id.id_tvAgreement)
    TextView idTvAgreement;
    @Bind(R.id.id_llxieyi)
    LinearLayout idLlxieyi;
    /**
     * A new timer is built on each accepted code request and overwrites this one. It is kept only
     * so onDestroy can cancel the latest.
     */
    private CountDownTimerUtils countDownTimer;
    /**
     * Identity code sent as usertype. It is 0 until the dialog is confirmed, then 1 for the first
     * row or 3 for the second. onClick refuses to register while it is 0.
     */
    private int yy;
    /**
     * Last row tapped in the identity dialog, held in a one-element final array so the anonymous
     * listener can write it. It starts at 0 and keeps its value between dialog openings, so
     * confirming without a tap picks the first row or the earlier choice.
     */
    final int[] position1 = {0};
    /**
     * Agreement flag sent as is_agree. It is 0 until the checkbox is first toggled, then 1 when
     * checked and 2 when unchecked.
     */
    private int iii;
    /**
     * Mirrors the agreement checkbox. Its starting value false makes the submit button start
     * disabled.
     */
    private boolean uuu = false;
    /**
     * Agreement text last passed to foregroundHight by the dialog.
     */
    private String test = "";
    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        roleBtn.setOnClickListener(this);
        registerBack.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        registerGetCode.setOnClickListener(this);

        registerNumber.setFilters(new InputFilter[]{new NameMaxTextLengthFilter(11)});
        //选中事件
        idCheckBox.setChecked(false, true);
        idCheckBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                Log.d("SmoothCheckBox", String.valueOf(isChecked));
                if (isChecked){
                    iii = 1;
                    uuu = true;
                }else {
                    iii = 2;
                    uuu = false;
                }
                // Every toggle re-enables or disables the submit button, so Register can only be
                // reached while the box is ticked.
                Focusable(isChecked);
            }
        });

        initListener();

        // uuu is still false here, so the button starts unclickable with the inactive background.
        Focusable(uuu);
    }

/**
 * 字体颜色
 *
 * */
    private void foregroundHight(String test, int i, int i1, final int type) {
        SpannableString sp = new SpannableString(test);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#5fc56f")), i, i1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        idTvAgreement.setText(sp);
        idTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        //添加点击监听
        idTvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, OperationActivity.class);
                intent.putExtra("type", String.valueOf(type));
                startActivity(intent);
            }
        });
    }

    private void Focusable(boolean isChecked) {
        // With setClickable(false) the register layout ignores taps, so onClick never receives
        // R.id.register_btn while the agreement is unticked. The two drawables only show that
        // state.
        if (!isChecked){
            registerBtn.setClickable(false);
            registerBtn.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
        }else {
            registerBtn.setClickable(true);
            registerBtn.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
        }
    }

    private void initListener() {
        // Moves the cursor after any text already in the password field.
        registerPassword.setSelection(registerPassword.getText().toString().length());
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    registerPassword.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                } else {
                    registerPassword.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.role_btn:
                selectionDialog();
                break;
            case R.id.register_back:
                finish();
                break;
            case R.id.register_get_code:
                // Both buttons run the same empty and format checks on the phone number first, so
                // neither request goes out with a number that fails isMobile.
                if (registerNumber.getText().toString().equals("")) {
                    Toast.makeText(this, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
                } else if (!isMobile(registerNumber.getText().toString())) {
                    Toast.makeText(this, "手机号码格式不合法！", Toast.LENGTH_SHORT).show();
                } else {
                    // A 60000 ms countdown in 1000 ms steps drives registerGetCode. It starts
                    // before the request is sent.
                    countDownTimer = new CountDownTimerUtils(registerGetCode, 60000L, 1000L);
                    countDownTimer.start();
                    RegisterGetCode();
                }
                break;
            case R.id.register_btn:
                if (registerNumber.getText().toString().equals("")) {
                    Toast.makeText(this, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
                } else if (!isMobile(registerNumber.getText().toString())) {
                    Toast.makeText(this, "手机号码格式不合法！", Toast.LENGTH_SHORT).show();
                } else if (registerInputCode.getText().toString().equals("")) {
                    Toast.makeText(this, "验证码不可为空！", Toast.LENGTH_SHORT).show();
                } else if (registerInputCode.length() < 6) {
                    Toast.makeText(this, "验证码为6位！", Toast.LENGTH_SHORT).show();
                } else if (registerPassword.getText().toString().equals("")) {
                    Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
                } else if (!isPassword(registerPassword.getText().toString())) {
                    Toast.makeText(this, "密码必须为6-20位字母、数字或下划线！", Toast.LENGTH_SHORT).show();
                } else if (yy == 0) {
                    Toast.makeText(this, "请选择您的身份！", Toast.LENGTH_SHORT).show();
                } else {
                    Register();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 密码的正则表达式
     */
    public static boolean isPassword(String number) {
        // The whole string must be 6 to 20 characters, each a letter A-Z or a-z, a digit, or an
        // underscore. For example, abc_123 passes and abc-123 fails on the hyphen. Null or empty
        // returns false before any matching.
        String num = "^[A-Za-z0-9_]{6,20}$";
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(num);
        }
    }

    /**
     * 手机号码的正则表达式
     */
    public static boolean isMobile(String number) {
        // String.matches requires the whole text to match: a 1, then one of 3, 4, 5, 7 or 8, then
        // exactly nine digits, 11 in all. 13812345678 passes, 12812345678 fails on the second
        // digit, and a 10-digit number fails on length.
        String num = "[1][34578]\\d{9}";
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(num);
        }
    }

    /**
     * 注册
     */
    private void Register() {
        // Posts the identity code, phone number, SMS code, password and agreement flag, with the
        // keys spelled exactly as written, including moblie. On error_code 1 it opens
        // LoginDetailActivity and finishes this screen, and on 0 it shows error_msg. Any other
        // code, or a body that is not JSON, only leaves a log.
        OkGo.post("https://app.example/api/register")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("usertype", yy)
                .params("moblie", registerNumber.getText().toString())
                .params("message_code", registerInputCode.getText().toString())
                .params("password", registerPassword.getText().toString())
                .params("is_agree", iii)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("request_query", s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getInt("error_code") == 1) {
                                Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(RegisterActivity.this, LoginDetailActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (object.getInt("error_code") == 0) {
                                showToast(object.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass handler runs first, then a network-failure toast appears.
                        super.onError(call, response, e);
                        Toast.makeText(RegisterActivity.this, "注册失败,请检查您的网络!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void RegisterGetCode() {
        // Sends only the phone number and shares the cacheKey used by Register. On error_code 1 it
        // confirms that the code was sent. On 0 the error_msg value is itself JSON text, parsed
        // again so its moblie entry can be shown. If that text is not JSON or has no moblie key,
        // the JSONException is only printed.
        OkGo.post("https://app.example/api/message_code")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("moblie", registerNumber.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("request_query", s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getInt("error_code") == 1) {
                                Toast.makeText(RegisterActivity.this, "验证码已经发到您的手机上", Toast.LENGTH_SHORT).show();
                            } else if (object.getInt("error_code") == 0) {
                                JSONObject object1=new JSONObject(object.getString("error_msg"));
                                Toast.makeText(RegisterActivity.this, object1.getString("moblie"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Shows a failure toast only; the timer started in onClick is not
                        // cancelled here.
                        super.onError(call, response, e);
                        Toast.makeText(RegisterActivity.this, "发送失败,请检查您的网络!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Feeds the identity dialog's ListView one item_register row per string, reusing recycled rows
     * through ViewHolder.
     */
    class Myadapter extends BaseAdapter {
        Context mContext;
        /**
         * The constructor replaces this default with the caller's list, so the adapter reads the
         * dialog's own list object.
         */
        List<String> mList = new ArrayList<String>();
        int mSelect = -1;   //选中项
        private int selectItem = -1;

        public Myadapter(Context context, List<String> list) {
            mContext = context;
            this.mList = list;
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

        /**
         * Refreshes only when the position changes, so repeated selection events for the same row
         * do not redraw the list.
         */
        public void changeSelected(int positon) {        //刷新方法
            if (positon != mSelect) {
                mSelect = positon;
                notifyDataSetChanged();
            }
        }

        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is passed in. Its TextView is cached in
            // the tag so later calls skip findViewById.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_register, null);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(mList.get(position).toString());

            if (mSelect == position) {
            }
            if (selectItem == position) {
            }
            return convertView;
        }

        private class ViewHolder {
            TextView text;
        }
    }

    /**
     * 身份选择dialog
     *
     * */
    private void selectionDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_register, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.NormalDialogStyle1).create();
        dialog.setView(view);
        LinearLayout dismiss = (LinearLayout) view.findViewById(R.id.id_dismiss);
        ListView mListView = (ListView) view.findViewById(R.id.id_registerListview);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Row order matters: row 0 leads to yy 1 and row 1 to yy 3 through the text comparisons
        // further down.
        String[] list = {"房东", "租客"};
        final List<String> mList = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            mList.add(list[i]);
        }
        final Myadapter adapter = new Myadapter(RegisterActivity.this, mList);
        mListView.setAdapter(adapter);
        adapter.setSelectItem(0);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is stored; nothing is applied until the dismiss area is
                // tapped.
                position1[0] = position;
            }
        });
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
                // The choice comes from position1, not from the ListView's checked item.
                idTextIdentity.setText(mList.get(position1[0]));
                dialog.dismiss();
                // Branching on the displayed text ties yy to the exact strings in list. A text
                // that matches neither leaves yy and the agreement line unchanged.
                if (idTextIdentity.getText().toString().equals("房东")){
                    yy = 1;
                    idLlxieyi.setVisibility(View.VISIBLE);
                    test = "阅读并同意《示例居租赁平台房东角色入驻协议》";
                    foregroundHight(test, 5, 22,1);
                }else if (idTextIdentity.getText().toString().equals("租客")){
                    yy = 3;
                    idLlxieyi.setVisibility(View.VISIBLE);
                    test = "阅读并同意《示例居租赁平台租户角色入驻协议》";
                    foregroundHight(test, 5, 22,3);
                }
            }
        });

        dialog.show();
        // The content view asks for at least the full screen height, while the window below is
        // limited to half of it.
        view.setMinimumHeight(ScreenSizeUtils.getInstance(this).getScreenHeight() * 1);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Window size is set after show(): the width is the screen width divided by 1.5 and the
        // height is half the screen height. For example, 1080 by 1920 gives 720 by 960, centred.
        lp.width = (int) (ScreenSizeUtils.getInstance(this).getScreenWidth() / 1.5);
        lp.height = ScreenSizeUtils.getInstance(this).getScreenHeight() / 2;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 密码输入长度限制
     */
    class PasswordMaxTextLengthFilter implements InputFilter {

        private int mMaxLength;

        public PasswordMaxTextLengthFilter(int max) {
            // Stores one less than max, so at most max - 1 characters fit. For example, 17 allows
            // 16.
            mMaxLength = max - 1;
        }

        @Override
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest, int dstart, int dend) {

            // keep is how many incoming characters still fit: the limit minus the existing text
            // outside the replaced range. With a limit of 16, 15 characters present, nothing
            // selected and 3 typed, keep is 1.
            int keep = mMaxLength - (dest.length() - (dend - dstart));

            if (keep < (end - start)) {
                Toast.makeText(RegisterActivity.this, "密码不能超过16位!", Toast.LENGTH_SHORT).show();
            }

            // An empty string rejects all of the input, null accepts it unchanged, and a
            // subsequence cuts it down to keep characters.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null;
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

    /**
     * 手机号输入长度限制
     */
    class NameMaxTextLengthFilter implements InputFilter {

        private int mMaxLength;

        public NameMaxTextLengthFilter(int max) {
            // The limit is used as given; initView passes 11.
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest, int dstart, int dend) {

            // With 11, a 10-character number and a 2-character paste over no selection, keep is 11
            // - 10 = 1. The toast appears and only the first pasted character is kept.
            int keep = mMaxLength - (dest.length() - (dend - dstart));

            if (keep < (end - start)) {
                Toast.makeText(RegisterActivity.this, "手机号为11位!", Toast.LENGTH_SHORT).show();
            }

            // Deleting text gives end - start of 0, which is never above keep, so deletions are
            // always accepted.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null;
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through RegisterActivity$$ViewBinder after the superclass has run
        // its creation steps.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        // Sets dark status-bar icons and a black navigation bar for this screen.
        super.initImmersionBar();
        ImmersionBar.with(RegisterActivity.this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both requests are tagged with this activity, so cancelTag(this) stops whichever is still
        // pending. The timer field is null unless a code was requested.
        OkGo.getInstance().cancelTag(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
