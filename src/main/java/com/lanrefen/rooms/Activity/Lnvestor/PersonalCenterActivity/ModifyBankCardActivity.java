/*
 * Screen where an investor binds a bank card. It loads a bank list and a province/city tree from
 * bundled JSON assets and lets the user pick from both with wheel pickers. It then checks the card
 * number with the Luhn check digit and the phone number before posting the binding request.
 * initView parses the assets into index-aligned lists that back the two OptionsPickerView dialogs,
 * whose picks land in textView (bank name) and in ctiyId/ctiyChildId (province and city). A
 * successful reply hands req_sn to ConfirmBindingCardActivity and closes this screen, and requests
 * are tagged with the activity so onDestroy can cancel them.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Currency.LoginDetailActivity;
import com.lanrefen.rooms.Activity.Currency.OperationActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.CtiyBankBeng;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.LeftRightListView.utils.LocalJsonResolutionUtils;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.BandCardEditText;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, checkbox changes and BandCardEditText callbacks, so onClick
 * and onCheckedChanged dispatch on the view id.
 */
public class ModifyBankCardActivity extends BaseActivity implements View.OnClickListener, BandCardEditText.BankCardListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.title_text_id)
    TextView titleTextId;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.id_ivRightBack1)
    ImageView idIvRightBack1;
    @Bind(R.id.id_tvTitleBankcard)
    TextView idTvTitleBankcard;
    @Bind(R.id.card_num_edit_id)
    BandCardEditText cardNumEditId;
    @Bind(R.id.id_tvTitlePhone)
    TextView idTvTitlePhone;
    @Bind(R.id.id_etPhone)
    EditText idEtPhone;
    @Bind(R.id.card_binding_text_id)
    TextView cardBindingTextId;
    @Bind(R.id.card_binding_layout_id)
    LinearLayout cardBindingLayoutId;
    @Bind(R.id.card_check_id)
    CheckBox cardCheckId;
    @Bind(R.id.card_agreement_text_id)
    TextView cardAgreementTextId;
    @Bind(R.id.bank_card_unbound_layout_id)
    LinearLayout bankCardUnboundLayoutId;
    @Bind(R.id.bank_type_layout_id)
    RelativeLayout bankTypeLayoutId;
    /**
     * Scratch reference reused in TransferData; each loop pass points it at a new entry, so after
     * parsing it holds the last bank read.
     */
    private ZWJsonInfoBeng zwJsonInfoBeng;
    /**
     * Banks in file order, index-aligned with moneyFrontPtionsItem; onClick relies on that
     * alignment to map a picked name back to its bank_code.
     */
    private List<ZWJsonInfoBeng> bengList = new ArrayList<>();
    private Intent intent;
    private String foodJson;
    private OptionsPickerView moneyFrontPtions;
    /**
     * Names shown in the bank picker; entry i names bengList entry i, and the picker reports its
     * selection as this index.
     */
    private List<String> moneyFrontPtionsItem = new ArrayList<>();
    /**
     * Set in onClick by matching the selected bank name; it is not reset between taps, so when no
     * name matches it keeps its previous value or stays null.
     */
    private String bank_code;
    /**
     * Serial returned by a successful bind call and passed on to ConfirmBindingCardActivity.
     */
    private String req_sn;
    private String authtoken;
    private OptionsPickerView btnL2Options;//省市地址选择
    /**
     * Looked up with findViewById in initView rather than bound by ButterKnife; shows the
     * confirmed "province,city" text.
     */
    TextView textCity;
    /**
     * Holds the province name from the address picker and is sent as the provinces parameter; it
     * stays empty until a pick is confirmed, and onClick refuses to submit while it or ctiyChildId
     * is empty.
     */
    String ctiyId = "";
    String ctiyChildId = "";

    /**
     * Outer level of the address picker; mCtiyChildList.get(i) holds the cities of
     * mCtiyList.get(i), an alignment both setPicker and the select listener depend on.
     */
    private List<CtiyBankBeng> mCtiyList = new ArrayList<>();
    private List<ArrayList<CtiyBankBeng>> mCtiyChildList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invest_modifybankcard;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initView() {
        String fileName = "bank.json";
        foodJson = LocalJsonResolutionUtils.getJson(ModifyBankCardActivity.this, fileName);
        TransferData(foodJson);
        String fileCtiyName = "bank_area.json";
        // This local foodJson shadows the field, so the field keeps the bank JSON.
        String foodJson = LocalJsonResolutionUtils.getJson(ModifyBankCardActivity.this, fileCtiyName);
        getCtiy(foodJson);
        intent = getIntent();
        titleTextId.setText(intent.getStringExtra("title"));
        textCity = (TextView) findViewById(R.id.id_tvTextCtiy);
        textCity.setOnClickListener(this);
        backImageId.setOnClickListener(this);
        bankTypeLayoutId.setOnClickListener(this);
        cardBindingLayoutId.setOnClickListener(this);
        cardCheckId.setOnCheckedChangeListener(this);
        cardNumEditId.setBankCardListener(this);
        cardAgreementTextId.setOnClickListener(this);
        // Gives the bind button the background that matches the checkbox's starting state;
        // onCheckedChanged keeps it in step afterwards.
        if (cardCheckId.isChecked()) {
            cardBindingLayoutId.setBackground(getResources().getDrawable(R.drawable.wj_btn_bindbank));
        } else {
            cardBindingLayoutId.setBackground(getResources().getDrawable(R.drawable.zw_btn_bindbank));
        }
        setFloorDialog();
    }
    //省市目录数据
    private void getCtiy(String foodJson) {
        try {
            JSONArray jsa = new JSONArray(foodJson);
            for (int i = 0; i < jsa.length(); i++) {
                JSONObject jsb = jsa.getJSONObject(i);
                CtiyBankBeng cbb = new CtiyBankBeng();
                cbb.setId(jsb.getString("id"));
                cbb.setCtiyName(jsb.getString("name"));
                mCtiyList.add(cbb);
                ArrayList<CtiyBankBeng> mlistAll = new ArrayList<>();
                JSONArray jsa1 = jsb.getJSONArray("city");
                for (int j = 0; j < jsa1.length(); j++) {
                    JSONObject jsb1 = jsa1.getJSONObject(j);
                    CtiyBankBeng cbb1 = new CtiyBankBeng();
                    cbb1.setCtiyName(jsb1.getString("name"));
                    cbb1.setChildId(jsb1.getString("id"));
                    mlistAll.add(cbb1);
                    LogUtils.e("省市=" + mCtiyList.get(i).getCtiyName()+"-"+mlistAll.get(j).getCtiyName());
                }
                mCtiyChildList.add(mlistAll);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Parses an array of objects with bank_code and bank_name into bengList and
     * moneyFrontPtionsItem at matching indexes, then builds the bank picker; on a JSONException
     * the picker is not built and the lists keep the banks read before the error.
     */
    private void TransferData(String s) {
        try {
            JSONArray array = new JSONArray(s);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object1 = array.getJSONObject(i);
                zwJsonInfoBeng = new ZWJsonInfoBeng();
                zwJsonInfoBeng.setEvaluateTitleId(object1.getString("bank_code"));
                zwJsonInfoBeng.setEvaluateTitleName(object1.getString("bank_name"));
                bengList.add(zwJsonInfoBeng);
                moneyFrontPtionsItem.add(object1.getString("bank_name"));
            }
            setMoneyFrontDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the single-column bank picker with a custom layout; confirming copies the chosen name
     * into textView, which onClick later uses both to check that a bank was chosen and to look up
     * its code.
     */
    private void setMoneyFrontDialog() {
        moneyFrontPtions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first index applies to this one-level picker; it is the row in
                // moneyFrontPtionsItem.
                String text = moneyFrontPtionsItem.get(options1);
                textView.setText(text);
            }
        }).setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);
                TextView tv_title = (TextView) v.findViewById(R.id.id_tvTitle);
                tv_title.setText("请选择银行类型");
                // The tv_finish button confirms: returnData fires onOptionsSelect with the current
                // row, then the dialog closes. The id_finish button only closes it and leaves
                // textView unchanged.
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moneyFrontPtions.returnData();
                        moneyFrontPtions.dismiss();
                    }
                });

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moneyFrontPtions.dismiss();
                    }
                });

            }
        })
                .setBgColor(Color.WHITE)
                .setDividerColor(getResources().getColor(R.color.style_divider_color))
                .setContentTextSize(20)
                .isDialog(false)
                .build();

        // The name list is already filled here because TransferData calls this method only after
        // its loop ends.
        moneyFrontPtions.setPicker(moneyFrontPtionsItem);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through ModifyBankCardActivity$$ViewBinder; idToolbar is read on
        // the next line, so binding has to come first.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//顶部状态栏字体颜色为黑色
                .navigationBarColor(R.color.black)
                .init();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_id:
                finish();
                break;
            case R.id.bank_type_layout_id:
                moneyFrontPtions.show();
                wj_hideInputMethod();
                break;
            case R.id.card_binding_layout_id:
                // Checks run in this order and stop at the first failure, each with its own toast:
                // agreement accepted, bank chosen, province and city chosen, card number present,
                // card number passes checkBankCard, phone accepted by
                // LoginDetailActivity.isMobile.
                if (cardCheckId.isChecked()) {
                    if (textView.getText().toString().equals("")) {
                        showToast("请选择银行类型！");
                    } else if (ctiyId.equals("")||ctiyChildId.equals("")){
                        showToast("请选择开户行地址");
                    }else {
                        if (cardNumEditId.getText().toString().equals("")) {
                            showToast("银行卡号不能为空");
                        } else if (!checkBankCard(cardNumEditId.getText().toString().replace(" ", ""))) {
                            showToast("请输入有效的银行卡号！");
                        } else if (!LoginDetailActivity.isMobile(idEtPhone.getText().toString())) {
                            showToast("手机号码格式不正确！");
                        } else {
                            // Maps the displayed bank name back to its code through the aligned
                            // lists; with duplicate names the last match wins, because the loop
                            // does not break.
                            for (int i = 0; i < moneyFrontPtionsItem.size(); i++) {
                                if (moneyFrontPtionsItem.get(i).toString().equals(textView.getText().toString())) {
                                    bank_code = bengList.get(i).getEvaluateTitleId();
                                }

                            }
                            // The card number goes into the parameter named amount, which
                            // Apply_For_A_Contract sends as account_no.
                            Apply_For_A_Contract(bank_code,
                                    cardNumEditId.getText().toString().replace(" ", ""), idEtPhone.getText().toString().trim());
                        }
                    }
                } else {
                    showToast("请仔细阅读协议并同意！");
                }
                break;
            case R.id.card_agreement_text_id:
                // Opens the agreement text in OperationActivity, which is told what to show by
                // type "14".
                Intent intent = new Intent(this, OperationActivity.class);
                intent.putExtra("type", "14");
                startActivity(intent);
                break;
            case R.id.id_tvTextCtiy:
                // btnL2Options is built by setFloorDialog during initView, before this listener is
                // attached.
                btnL2Options.show();
                break;
        }

    }

    /**
     * Sends the bind request with the stored auth token. The token is added as a common header on
     * the shared OkGo instance, so it also goes out with later requests made through that
     * instance.
     */
    private void Apply_For_A_Contract(String id, String amount, String phone) {
        zw_hideInputMethod();
        showLoading();
        // Reads key auth-token from the USERNAME preferences and defaults to an empty string when
        // none is stored.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://api.example/api/bind_union_card")
                .params("bank_code", id)//银行代码
                .params("account_no", amount)//银行卡号
                .params("tel", phone)//手机号码
                .params("provinces", ctiyId)//省
                .params("city", ctiyChildId)//市
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("银行卡申请签约结果" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Every parsed reply passes its error_code to Error_code first,
                            // whatever the value.
                            Error_code.setErrorCode(ModifyBankCardActivity.this, object.getString("error_code"));
                            // Code "1" means the bind was accepted: the reply's req_sn is
                            // forwarded to ConfirmBindingCardActivity and this screen finishes.
                            if (object.getString("error_code").equals("1")) {
                                zw_hideInputMethod();
                                showToast(object.getString("error_msg"));
                                req_sn = object.getString("req_sn");
                                Intent intent = new Intent(ModifyBankCardActivity.this, ConfirmBindingCardActivity.class);
                                intent.putExtra("req_sn", req_sn);
                                startActivity(intent);
                                finish();

                            }

                            // Code "0" shows the server's message and leaves the form open for
                            // another try; other codes get no toast here.
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            // Loading is dismissed on the success path and on the parse-failure
                            // path alike.
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("请求失败");
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("请求失败");
                        dismissLoading();
                    }
                });
    }


    @Override
    public void success(String name) {

    }

    @Override
    public void failure() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.card_check_id:
                if (isChecked) {
                    cardBindingLayoutId.setBackground(getResources().getDrawable(R.drawable.wj_btn_bindbank));
                } else {
                    cardBindingLayoutId.setBackground(getResources().getDrawable(R.drawable.zw_btn_bindbank));
                }
                break;
        }
    }

    //使用Luhn算法验证银行卡卡号
    public static boolean checkBankCard(String bankCard) {
        boolean isVaild = false;
        if (bankCard.length() < 15 || bankCard.length() > 19) {
            return isVaild;
        }
        //除最后一位外的卡号
        String first15Num = bankCard.substring(0, bankCard.length() - 1);
        char luhmNum = getBankCardCheckCode(first15Num);
        if (luhmNum == 'N') {
            return isVaild;
        }
        //最后一位与luhm校验位比较
        if (bankCard.charAt(bankCard.length() - 1) == luhmNum) {
            isVaild = true;
        }
        return isVaild;
    }

    /**
     * Returns 'N' for null, blank or non-digit input. Otherwise it walks the digits from right to
     * left, doubles those at even offsets from the right (the ones next to the future check
     * digit), adds the digits of each product, and returns the digit that brings the sum to a
     * multiple of ten. For 7992739871 the sum is 67, so it returns '3'.
     */
    public static char getBankCardCheckCode(String nonCheckCodeBankCard) {
        if (nonCheckCodeBankCard == null || nonCheckCodeBankCard.trim().length() == 0
                || !nonCheckCodeBankCard.matches("\\d+")) {
            //如果传的不是数字返回N
            return 'N';
        }
        char[] chs = nonCheckCodeBankCard.trim().toCharArray();
        int luhmSum = 0;
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {//从右数偶数下标位
                k *= 2;
                // Folds a two-digit product into its digit sum, e.g. 8*2=16 becomes 1+6=7; a
                // single-digit product is unchanged.
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // A sum already divisible by ten yields '0' instead of the character for ten; otherwise,
        // e.g. a sum of 67 gives 10-7=3 and returns '3'.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    @Override
    protected void onDestroy() {
        // Cancels any bind request still tagged with this activity, so its callback does not run
        // against the closed screen.
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Builds the two-level province/city picker over mCtiyList and mCtiyChildList. Confirming a
     * pick shows "province,city" in textCity and stores the province and city names (from
     * getCtiyName, not the ids) in ctiyId and ctiyChildId. Apply_For_A_Contract sends those two
     * names.
     */
    private void setFloorDialog() {
        btnL2Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // option2 indexes the city list that belongs to province options1, so both indexes
                // are needed to reach the city.
                String text =
                        mCtiyList.get(options1).getPickerViewText() + "," + mCtiyChildList.get(options1).get(option2).getPickerViewText();
                textCity.setText(text);
                ctiyId = mCtiyList.get(options1).getCtiyName();
                ctiyChildId = mCtiyChildList.get(options1).get(option2).getCtiyName();
                LogUtils.e("上传的省=" + ctiyId);
                LogUtils.e("上传的市=" + ctiyChildId);
            }
        }).setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);
                TextView tv_title = (TextView) v.findViewById(R.id.id_tvTitle);
                tv_title.setText("请选择开户行地址");
                // As in the bank picker, tv_finish confirms through returnData and id_finish
                // closes without changing the stored province and city.
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        btnL2Options.returnData();
                        btnL2Options.dismiss();
                    }
                });
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        btnL2Options.dismiss();
                    }
                });

            }
        })
                .setBgColor(Color.WHITE)
                .setDividerColor(getResources().getColor(R.color.style_divider_color))
                .setContentTextSize(20)
                .isDialog(false)
                .build();
        // The city lists are passed in the same order as the provinces, so row i's cities appear
        // under province i.
        btnL2Options.setPicker(mCtiyList, mCtiyChildList);

    }


}
