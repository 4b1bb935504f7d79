/*
 * Shows the details of one investment order offered for transfer and submits the transfer once the
 * user picks a discount rate. initView reads the id, order number and type from the launching
 * Intent and requests the details. A successful response fills the bound text views, stores the
 * product id and transfer days, and builds the rate picker from the returned categories. Picking a
 * rate rewrites the discount and discounted-amount views, and the confirm click posts those views'
 * current text plus the stored fields, so the views double as form state. Both requests are tagged
 * with the activity and cancelled in onDestroy.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import com.lanrefen.rooms.Activity.Currency.OperationActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名称: TransferActivity
 * @类描述: 确认转让详情页
 */
public class TransferActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.already_settled_title_text_id)
    TextView alreadySettledTitleTextId;
    @Bind(R.id.already_settled_title_content_id)
    TextView alreadySettledTitleContentId;
    @Bind(R.id.already_settled_transfer_text_id)
    TextView alreadySettledTransferTextId;
    @Bind(R.id.already_settled_transfer_content_id)
    TextView alreadySettledTransferContentId;
    @Bind(R.id.already_settled_discount_text_id)
    TextView alreadySettledDiscountTextId;
    @Bind(R.id.already_settled_discount_content_id)
    TextView alreadySettledDiscountContentId;
    @Bind(R.id.already_settled_condition_text_id)
    TextView alreadySettledConditionTextId;
    @Bind(R.id.already_settled_condition_content_id)
    TextView alreadySettledConditionContentId;
    @Bind(R.id.already_settled_record_text_id)
    TextView alreadySettledRecordTextId;
    @Bind(R.id.already_settled_record_content_id)
    TextView alreadySettledRecordContentId;
    @Bind(R.id.already_settled_revenue_record_layout_id)
    RelativeLayout alreadySettledRevenueRecordLayoutId;
    @Bind(R.id.already_settled_contract_text_id)
    TextView alreadySettledContractTextId;
    @Bind(R.id.already_settled_contract_content_id)
    TextView alreadySettledContractContentId;
    @Bind(R.id.preferred_date_project_layout_id)
    RelativeLayout preferredDateProjectLayoutId;
    @Bind(R.id.card_binding_text_id)
    TextView cardBindingTextId;
    @Bind(R.id.card_binding_layout_id)
    LinearLayout cardBindingLayoutId;
    @Bind(R.id.assignment_agreement_text_id)
    TextView assignmentAgreementTextId;
    @Bind(R.id.already_settled_discount_layout_id)
    RelativeLayout alreadySettledDiscountLayoutId;
    @Bind(R.id.money_of_investment_text_id)
    TextView moneyOfInvestmentTextId;
    @Bind(R.id.principal_text_id)
    TextView principalTextId;
    /**
     * Read again from shared preferences before each request and added to the OkGo singleton's
     * common headers, which apply to later requests through that instance too.
     */
    private String authtoken;
    private Intent intent;
    /**
     * Transfer record id from the Intent, appended to the details request path.
     */
    private String id;
    /**
     * Investment order number from the Intent, posted unchanged as investorr_id on confirm.
     */
    private String order_num;
    /**
     * Label from the Intent, shown as the heading text once details arrive.
     */
    private String type;
    /**
     * commodityId and days are set only by a details response with error_code "1"; until then both
     * are null.
     */
    private String commodityId;
    private String days;
    /**
     * Picker labels, one per invest_cate entry with % appended, e.g. name "5" becomes "5%";
     * onOptionsSelect relies on that suffix to read the rate back.
     */
    private List<String> moneyFrontPtionsItem = new ArrayList<>();
    /**
     * Null until a successful details response builds it, which is why the discount click checks
     * it.
     */
    private OptionsPickerView moneyFrontPtions;
    /**
     * Formats money to two decimals, e.g. 950 shows "950.00"; the principal view's formatted text
     * is parsed back for the discount math.
     */
    private DecimalFormat zongdf = new DecimalFormat("0.00");//保留两位小数
    private ZWJsonInfoBeng zwJsonInfoBeng;

    @Override
    protected int setLayoutId() {
        // This layout must contain all 23 ids that the binder looks up.
        return R.layout.activity_transfer;
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads the three extras and starts the details request; the screen keeps the layout's own
        // text until that request succeeds.
        intent = getIntent();
        id = intent.getStringExtra("id");
        order_num = intent.getStringExtra("order_num");
        type = intent.getStringExtra("type");
        TransferData(id);
    }

    /**
     * 确认转让详情
     *
     * @param id
     */
    private void TransferData(String id) {
        // Loading is dismissed on every exit path below: any error_code, a JSONException, or
        // onError.
        showLoading();
        // Token stored under key auth-token in the USERNAME preferences, defaulting to empty when
        // none is stored.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging with the activity lets onDestroy cancel this call if the screen closes before it
        // answers.
        OkGo.get("https://server.example/api/transfer/id/" + id).tag(this)
                .execute(new StringDialogCallback(TransferActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        LogUtils.e("确认转让详情为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Every response code reaches Error_code.setErrorCode before the
                            // branches; codes other than "1" and "0" get no toast and only end
                            // loading.
                            Error_code.setErrorCode(TransferActivity.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                JSONObject objectinfo = object.getJSONObject("data");
                                // The confirm request has no other source for these two values.
                                commodityId = objectinfo.getString("id");
                                days = objectinfo.getString("transfer_time");
                                // type comes from the Intent, not from the response.
                                alreadySettledTitleTextId.setText(type);
                                alreadySettledTitleContentId.setText(objectinfo.getString("invest_name"));
                                // amount is parsed and reformatted, e.g. "1000" shows "1000.00";
                                // the transfer principal view two lines down shows the same value.
                                principalTextId.setText(zongdf.format(Double.parseDouble(objectinfo.getString("amount"))));//本金
                                moneyOfInvestmentTextId.setText(zongdf.format(Double.parseDouble(objectinfo.getString("min_loan_money"))));
                                alreadySettledTransferContentId.setText(zongdf.format(Double.parseDouble(objectinfo.getString("amount"))));//本金
                                alreadySettledRecordContentId.setText(objectinfo.getString("enddate"));//转让到期日期
                                // money fills the contract view, whose text confirm later posts as
                                // the service fee.
                                alreadySettledContractContentId.setText(zongdf.format(Double.parseDouble(objectinfo.getString("money"))));//附加费用
                                JSONArray array = objectinfo.getJSONArray("invest_cate");
                                // Rows keep response order, so the picker's index options1 maps
                                // straight back into this list.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object1 = array.getJSONObject(i);
                                    String name = object1.getString("name");
                                    moneyFrontPtionsItem.add(name + "%");
                                }
                                // Built only after the list is filled, since setPicker receives it
                                // at build time.
                                setMoneyFrontDialog();
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("请求失败");
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        // Runs after the callback's own error handling, shows the shared failure
                        // toast and ends loading.
                        showToast("请求失败");
                        dismissLoading();
                    }
                });
    }

    /**
     * 确认此笔订单转让
     */
    private void Initiating_TransferData() {
        // Posts the text the views currently show, so the rate reflects the last pick; before any
        // pick, the rate and discounted-amount fields carry whatever those views hold from the
        // layout.
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://server.example/api/transfer_add")
                .params("uid", SharedPrefsUtil.getValue(TransferActivity.this, "USERNAME", "user_id", "").toString())
                .params("zid", commodityId)//产品id
                .params("transfer_money", principalTextId.getText().toString())//转让本金
                .params("rate", alreadySettledDiscountContentId.getText().toString().replace("%", ""))//折价率
                .params("transfer_time", days)//可转让天数
                .params("transfer_servicec_harge", alreadySettledContractContentId.getText().toString())//服务费
                .params("investorr_id", order_num)//投资订单编号
                .params("transfer_dismoney", alreadySettledConditionContentId.getText().toString())//折价后的金额
                .tag(this)
                .execute(new StringDialogCallback(TransferActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(TransferActivity.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                showToast(object.getString("error_msg"));
                                // On success the server message is shown and the screen closes
                                // back to the previous one.
                                finish();
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            // Still runs after finish(), because finish only schedules the
                            // activity's end.
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("请求失败");
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("请求失败");
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void setListener() {
        super.setListener();
        // These four registrations must match the ids handled in onClick.
        backImageId.setOnClickListener(this);
        cardBindingLayoutId.setOnClickListener(this);
        alreadySettledDiscountLayoutId.setOnClickListener(this);
        assignmentAgreementTextId.setOnClickListener(this);
    }

    /**
     * Both network callbacks are empty, so a network change neither reloads the details nor
     * disables confirm here.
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
        // Binding must follow super.onCreate and precede setTitleBar, which needs the bound
        // idToolbar.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Requests dark status-bar icons and text and a black navigation bar; keyboardEnable lets
        // ImmersionBar adjust the window when the soft keyboard opens, and init applies the
        // settings.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_id:
                finish();
                break;
            case R.id.card_binding_layout_id:
                // Each click sends a new request; the screen closes only on error_code "1".
                Initiating_TransferData();//确认转让
                break;
            case R.id.already_settled_discount_layout_id:
                // Before a details response with error_code "1" builds the picker, this click does
                // nothing.
                if (moneyFrontPtions != null) {
                    moneyFrontPtions.show();
                }
                break;
            case R.id.assignment_agreement_text_id:
                // This local Intent shadows the field of the same name and opens OperationActivity
                // with type "11".
                Intent intent = new Intent(this, OperationActivity.class);
                intent.putExtra("type", "11");
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the one-wheel rate picker with a custom button layout; picking only updates views,
     * and nothing is sent until confirm.
     */
    private void setMoneyFrontDialog() {
        moneyFrontPtions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes moneyFrontPtionsItem directly; the other two indexes go unused
                // because only one list is set.
                String text = moneyFrontPtionsItem.get(options1);
                alreadySettledDiscountContentId.setText(text);
                // Reads the rate by cutting the label at its %, e.g. "5%" gives 5.0.
                double aa = Double.parseDouble(alreadySettledDiscountContentId.getText().toString().substring(0, alreadySettledDiscountContentId.getText().toString().indexOf("%")));//折价率
                double bb = Double.parseDouble(principalTextId.getText().toString());//本金
                double dd = aa / 100;
                // With rate 5 and principal "1000.00": dd = 0.05, cc = 1000 − 1000 × 0.05 = 950,
                // shown as "950.00".
                double cc = bb - (bb * dd);//折价后的价格
                alreadySettledConditionContentId.setText(zongdf.format(cc));//折价后的价格
            }
        })
                .setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // tvSubmit (tv_finish) confirms the pick; tvFinish (id_finish) cancels.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);
                        TextView id_tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);
                        id_tvTitle.setText("请选择折价率");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current position to
                                // onOptionsSelect above, so the views change only through this
                                // button, never while scrolling.
                                moneyFrontPtions.returnData();
                                moneyFrontPtions.dismiss();
                            }
                        });

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes without returnData, so the discount views keep their
                                // earlier values.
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
        // Supplies the rows TransferData collected just before this method ran.
        moneyFrontPtions.setPicker(moneyFrontPtionsItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any still-running request tagged with this activity, so it stops once the screen
        // is gone.
        OkGo.getInstance().cancelTag(this);
    }


}
