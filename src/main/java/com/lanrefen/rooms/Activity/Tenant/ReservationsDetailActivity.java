/*
 * Shows the details of one reservation, picked by the "yy_id" intent extra, and lets the tenant
 * cancel it, go to ordering, open or write a rating, or call the service phone. initView wires the
 * click handlers, registers with CallBackUtils and calls getdata. getdata fetches the detail with
 * the stored auth token, rebuilds the label row and fills the text, then picks which rows and
 * buttons show from yy_state. The response leaves type, pingjiatype and phone behind for onClick
 * and callPhone to read. The screen reloads when the order screen returns 123 for request 12345 or
 * when Send receives "222". A successful cancel sets result 123 and finishes.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.CallBackUtils;
import com.lanrefen.rooms.Interface.ValueInterface;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.CallPhoneUtils;
import com.lanrefen.rooms.Uitls.DateUtils;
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

/**
 * One instance handles the clicks of every view wired in initView. It is also the ValueInterface
 * handed to CallBackUtils, so outside code can reach it through Send.
 */
public class ReservationsDetailActivity extends BaseActivity implements View.OnClickListener, ValueInterface {
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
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
    @Bind(R.id.id_tvYy_time)
    TextView idTvYyTime;
    @Bind(R.id.id_rl1)
    RelativeLayout idRl1;
    @Bind(R.id.id_tvYy_zuqi)
    TextView idTvYyZuqi;
    @Bind(R.id.id_rl8)
    RelativeLayout idRl8;
    @Bind(R.id.id_tvYy_name)
    TextView idTvYyName;
    @Bind(R.id.id_rl2)
    RelativeLayout idRl2;
    @Bind(R.id.id_tvYy_phone)
    TextView idTvYyPhone;
    @Bind(R.id.id_rl3)
    RelativeLayout idRl3;
    @Bind(R.id.id_tvYy_faqitime)
    TextView idTvYyFaqitime;
    @Bind(R.id.id_rl4)
    RelativeLayout idRl4;
    @Bind(R.id.id_tvYy_shangmengtime)
    TextView idTvYyShangmengtime;
    @Bind(R.id.id_rl5)
    RelativeLayout idRl5;
    @Bind(R.id.id_tvYy_servicename)
    TextView idTvYyServicename;
    @Bind(R.id.id_rl6)
    RelativeLayout idRl6;
    @Bind(R.id.id_tvYy_servicephone)
    TextView idTvYyServicephone;
    @Bind(R.id.id_llbtn_CallPhone)
    LinearLayout idLlbtnCallPhone;
    @Bind(R.id.id_rl7)
    RelativeLayout idRl7;
    /**
     * Declared as a TextView. It is filled only in the "6" state, with yy_qxyy, the reason sent by
     * the cancel request.
     */
    @Bind(R.id.id_etContent)
    TextView idEtContent;
    @Bind(R.id.id_ll_benzhu)
    LinearLayout idLlBenzhu;
    @Bind(R.id.id_llbtn_Yuyue)
    LinearLayout idLlbtnYuyue;
    @Bind(R.id.id_llbtn_PingJia)
    LinearLayout idLlbtnPingJia;
    @Bind(R.id.id_tvText)
    TextView idTvText;
    @Bind(R.id.id_llbtn_XiaDan)
    LinearLayout idLlbtnXiaDan;
    @Bind(R.id.id_tvYy_renshu)
    TextView idTvYyRenshu;
    @Bind(R.id.id_llbtn_XiaDan_pingjia)
    LinearLayout idLlbtnXiaDanPingjia;
    @Bind(R.id.id_tvYy_quxiaotime)
    TextView idTvYyQuxiaotime;
    @Bind(R.id.id_rl9)
    RelativeLayout idRl9;
    @Bind(R.id.pingjia_text_id)
    TextView pingjiaTextId;
    /**
     * Holds the label views that setstylesign rebuilds from mListString on each successful load.
     */
    @Bind(R.id.id_llnewLingeLayout)
    AutoNewLineLayout idLlnewLingeLayout;
    /**
     * Tapping this image starts callPhone, which dials whatever phone holds at that moment.
     */
    @Bind(R.id.check_iv)
    ImageView checkIv;
    /**
     * yy_state from the last successful load. It stays null until a load succeeds, and onClick
     * compares it against "4" and "7".
     */
    private String type;
    /**
     * yy_pingjia, set only in the "4" and "7" branches. onClick reads it only after checking that
     * type is one of those two.
     */
    private String pingjiatype;
    /**
     * Read once in initView. It builds the detail URL and is passed to the cancel request, the
     * order screen and both rating screens.
     */
    String yyid;
    /**
     * Read again from shared preferences before each request, so a token saved in the meantime is
     * picked up.
     */
    String authtoken;
    /**
     * The data.config strings from the last successful load. They are cleared before refilling, so
     * a reload replaces the labels instead of adding to them.
     */
    List<String> mListString = new ArrayList<>();
    List<Drawable> mDrawable = new ArrayList<>();
    List<Integer> mInteger = new ArrayList<>();
    /**
     * Set from yy_fwstell in the "2", "4" and "5" branches only. In other states it keeps its
     * earlier value, which is null before any of those branches has run.
     */
    String phone = null;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reservationdetail;
    }

    @Override
    protected void initView() {
        super.initView();
        idIvBack.setOnClickListener(this);
        idLlbtnXiaDan.setOnClickListener(this);
        idLlbtnXiaDanPingjia.setOnClickListener(this);
        idLlbtnPingJia.setOnClickListener(this);
        idLlbtnYuyue.setOnClickListener(this);
        checkIv.setOnClickListener(this);
        // Registering this activity lets a later Send("222") call getdata again without reopening
        // the screen.
        CallBackUtils.setCallBack(this);

        // yyid must be read before getdata, because getdata appends it to the request path.
        yyid = getIntent().getStringExtra("yy_id");
        getdata();

    }

    /**
     * Shows one label view per entry in mListString, in place of the ones shown before. The style
     * lists hold ten entries, the same five drawables and colours twice, so label i uses style
     * i mod 5: label 0 and label 5 look alike. Labels past index 9 reuse the styles from the start.
     */
    private void setstylesign() {
        // Both style lists and the old label views are cleared first. Without that, each reload
        // would push the lists past ten entries and stack new labels after the old ones.
        mDrawable.clear();
        mInteger.clear();
        idLlnewLingeLayout.removeAllViews();
        Drawable mDrawable1 = this.getResources().getDrawable(R.drawable.wj_style_label1);
        Drawable mDrawable2 = this.getResources().getDrawable(R.drawable.wj_style_label2);
        Drawable mDrawable3 = this.getResources().getDrawable(R.drawable.wj_style_label3);
        Drawable mDrawable4 = this.getResources().getDrawable(R.drawable.wj_style_label4);
        Drawable mDrawable5 = this.getResources().getDrawable(R.drawable.wj_style_label5);
        mDrawable.add(mDrawable1);
        mDrawable.add(mDrawable2);
        mDrawable.add(mDrawable3);
        mDrawable.add(mDrawable4);
        mDrawable.add(mDrawable5);
        mDrawable.add(mDrawable1);
        mDrawable.add(mDrawable2);
        mDrawable.add(mDrawable3);
        mDrawable.add(mDrawable4);
        mDrawable.add(mDrawable5);
        mInteger.add(Color.parseColor("#ffbdb2"));
        mInteger.add(Color.parseColor("#3bbf87"));
        mInteger.add(Color.parseColor("#5cadfc"));
        mInteger.add(Color.parseColor("#ffc864"));
        mInteger.add(Color.parseColor("#d080fe"));
        mInteger.add(Color.parseColor("#ffbdb2"));
        mInteger.add(Color.parseColor("#3bbf87"));
        mInteger.add(Color.parseColor("#5cadfc"));
        mInteger.add(Color.parseColor("#ffc864"));
        mInteger.add(Color.parseColor("#d080fe"));

        // With an empty list nothing is added. Because removeAllViews already ran, the label row
        // ends up empty rather than keeping stale labels.
        if (mListString.size() != 0) {
            for (int i = 0; i < mListString.size(); i++) {
                // Worked case: with 12 labels, label 11 takes index 11 % 10 = 1, the second
                // drawable and #3bbf87, the same style as label 1.
                idLlnewLingeLayout.addView(LinearLayout_Add.addView(this, mListString.get(i), mDrawable.get(i % mDrawable.size()), 5, 3, 3, 12f, mInteger.get(i % mInteger.size())));
            }

        }

    }

    /**
     * Shows the loader, then GETs the detail for yyid. The callback fills the screen for error
     * code 1 and dismisses the loader on every path except a network error, where onError
     * dismisses it instead.
     */
    private void getdata() {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Common headers belong to the shared OkGo instance, so this token also travels on later
        // requests made through it, not only this one.
        OkGo.getInstance().addCommonHeaders(headers);
        // tag(this) ties the request to this activity, so onDestroy can cancel it with cancelTag.
        OkGo.get("https://api.example/api/covenant_cancel_details/id/" + yyid)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // Error_code is handed the code as a string on every response, before
                            // the branches below look at it as an int.
                            Error_code.setErrorCode(ReservationsDetailActivity.this, jsa.getString("error_code"));
                            // Only code 1 changes the screen and code 0 only shows error_msg. Any
                            // other code gets nothing here besides the Error_code call.
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                // A missing config array throws JSONException before any field or
                                // visibility is set. The catch below then leaves the screen as it
                                // was, but dismissLoading still runs.
                                JSONArray jsign = jsb.getJSONArray("config");
                                mListString.clear();
                                for (int j = 0; j < jsign.length(); j++) {
                                    // Each array element is stored through toString, so a number
                                    // such as 3 becomes the label "3".
                                    mListString.add(jsign.get(j).toString());
                                }
                                // Labels are rebuilt before yy_state is read, so every state shows
                                // them, including states that match no branch below.
                                setstylesign();
                                // type is stored before branching, so a state with no branch still
                                // updates it, and onClick uses that value.
                                type = jsb.getString("yy_state");
                                if (jsb.getString("yy_state").equals("1")) {
                                    // Joins area, community and the two room counts with bullets.
                                    // For example, area "A", community "B", counts "2" and "1"
                                    // give "A•B•2室1厅".
                                    idTvHousename.setText(jsb.getString("area") + "•" + jsb.getString("f_houses_community_name")
                                            + "•" + jsb.getString("f_houses_msg_family_s") + "室" + jsb.getString("f_houses_msg_family_t") + "厅");
                                    idTvFace.setText(jsb.getString("f_houses_msg_area") + "㎡·" + jsb.getString("name"));
                                    idTvMoney.setText(jsb.getString("f_rent_amount") + "/月");
                                    idTvYyTime.setText(jsb.getString("yy_yuyuetime"));
                                    idTvYyZuqi.setText(jsb.getString("yy_zuqi") + "个月");
                                    idTvYyName.setText(jsb.getString("yy_name"));
                                    idTvYyPhone.setText(jsb.getString("yy_zuketell"));
                                    idTvYyFaqitime.setText(DateUtils.timedate(jsb.getString("yy_creattime")));
                                    // attention is optional. When it is absent the view keeps
                                    // whatever text it had before.
                                    if (jsb.has("attention")) {
                                        idTvYyRenshu.setText(jsb.getString("attention"));
                                    }
                                    displayImage(jsb.getString("pic"), idIvImage);
                                    // In the "1" state the service rows 5 to 7, the idLlBenzhu
                                    // block and the rating bar are hidden, and the cancel button
                                    // shows.
                                    idRl5.setVisibility(View.GONE);
                                    idRl6.setVisibility(View.GONE);
                                    idRl7.setVisibility(View.GONE);
                                    idLlBenzhu.setVisibility(View.GONE);
                                    idLlbtnXiaDanPingjia.setVisibility(View.GONE);
                                    idLlbtnYuyue.setVisibility(View.VISIBLE);
                                } else if (jsb.getString("yy_state").equals("2")) {
                                    idTvHousename.setText(jsb.getString("area") + "•" + jsb.getString("f_houses_community_name")
                                            + "•" + jsb.getString("f_houses_msg_family_s") + "室" + jsb.getString("f_houses_msg_family_t") + "厅");
                                    idTvFace.setText(jsb.getString("f_houses_msg_area") + "㎡·" + jsb.getString("name"));
                                    idTvMoney.setText(jsb.getString("f_rent_amount") + "/月");
                                    idTvYyTime.setText(jsb.getString("yy_yuyuetime"));
                                    idTvYyZuqi.setText(jsb.getString("yy_zuqi") + "个月");
                                    idTvYyName.setText(jsb.getString("yy_name"));
                                    idTvYyPhone.setText(jsb.getString("yy_zuketell"));
                                    idTvYyFaqitime.setText(DateUtils.timedate(jsb.getString("yy_creattime")));
                                    if (jsb.has("attention")) {
                                        idTvYyRenshu.setText(jsb.getString("attention"));
                                    }
                                    displayImage(jsb.getString("pic"), idIvImage);
                                    idTvYyShangmengtime.setText(jsb.getString("yy_shangmentime"));
                                    idTvYyServicename.setText(jsb.getString("server_name"));
                                    idTvYyServicephone.setText(jsb.getString("yy_fwstell"));
                                    // phone stores the same number that is displayed, and
                                    // callPhone dials that stored value.
                                    phone = jsb.getString("yy_fwstell");
                                    idRl5.setVisibility(View.VISIBLE);
                                    idRl6.setVisibility(View.VISIBLE);
                                    idRl7.setVisibility(View.VISIBLE);
                                    idLlBenzhu.setVisibility(View.GONE);
                                    idLlbtnXiaDanPingjia.setVisibility(View.GONE);
                                    idLlbtnYuyue.setVisibility(View.VISIBLE);

                                } else if (jsb.getString("yy_state").equals("4")) {
                                    // pingjiatype is kept so that the rating button can later
                                    // choose between writing a rating and viewing one.
                                    pingjiatype = jsb.getString("yy_pingjia");
                                    idTvHousename.setText(jsb.getString("area") + "•" + jsb.getString("f_houses_community_name")
                                            + "•" + jsb.getString("f_houses_msg_family_s") + "室" + jsb.getString("f_houses_msg_family_t") + "厅");
                                    idTvFace.setText(jsb.getString("f_houses_msg_area") + "㎡·" + jsb.getString("name"));
                                    idTvMoney.setText(jsb.getString("f_rent_amount") + "/月");
                                    idTvYyTime.setText(jsb.getString("yy_yuyuetime"));
                                    idTvYyZuqi.setText(jsb.getString("yy_zuqi") + "个月");
                                    idTvYyName.setText(jsb.getString("yy_name"));
                                    idTvYyPhone.setText(jsb.getString("yy_zuketell"));
                                    idTvYyFaqitime.setText(DateUtils.timedate(jsb.getString("yy_creattime")));
                                    if (jsb.has("attention")) {
                                        idTvYyRenshu.setText(jsb.getString("attention"));
                                    }
                                    displayImage(jsb.getString("pic"), idIvImage);
                                    idTvYyShangmengtime.setText(jsb.getString("yy_shangmentime"));
                                    idTvYyServicename.setText(jsb.getString("server_name"));
                                    idTvYyServicephone.setText(jsb.getString("yy_fwstell"));
                                    phone = jsb.getString("yy_fwstell");
                                    // Only yy_pingjia "2" changes the rating text. Any other value
                                    // leaves the text as the layout or an earlier load set it.
                                    if (jsb.getString("yy_pingjia").equals("2")) {
                                        pingjiaTextId.setText("查看评价");
                                    }
                                    idRl5.setVisibility(View.VISIBLE);
                                    idRl6.setVisibility(View.VISIBLE);
                                    idRl7.setVisibility(View.VISIBLE);
                                    // The "4" state shows the service rows, idLlBenzhu and the
                                    // rating bar, and hides the cancel button.
                                    idLlBenzhu.setVisibility(View.VISIBLE);
                                    idLlbtnXiaDanPingjia.setVisibility(View.VISIBLE);
                                    idLlbtnYuyue.setVisibility(View.GONE);
                                } else if (jsb.getString("yy_state").equals("7")) {
                                    pingjiatype = jsb.getString("yy_pingjia");
                                    idTvHousename.setText(jsb.getString("area") + "•" + jsb.getString("f_houses_community_name")
                                            + "•" + jsb.getString("f_houses_msg_family_s") + "室" + jsb.getString("f_houses_msg_family_t") + "厅");
                                    idTvFace.setText(jsb.getString("f_houses_msg_area") + "㎡·" + jsb.getString("name"));
                                    idTvMoney.setText(jsb.getString("f_rent_amount") + "/月");
                                    idTvYyTime.setText(jsb.getString("yy_yuyuetime"));
                                    idTvYyZuqi.setText(jsb.getString("yy_zuqi") + "个月");
                                    idTvYyName.setText(jsb.getString("yy_name"));
                                    idTvYyPhone.setText(jsb.getString("yy_zuketell"));
                                    idTvYyFaqitime.setText(DateUtils.timedate(jsb.getString("yy_creattime")));
                                    if (jsb.has("attention")) {
                                        idTvYyRenshu.setText(jsb.getString("attention"));
                                    }
                                    displayImage(jsb.getString("pic"), idIvImage);
                                    if (jsb.getString("yy_pingjia").equals("2")) {
                                        pingjiaTextId.setText("查看评价");
                                    }
                                    idRl5.setVisibility(View.GONE);
                                    idRl6.setVisibility(View.GONE);
                                    idRl7.setVisibility(View.GONE);
                                    idLlBenzhu.setVisibility(View.GONE);
                                    idLlbtnXiaDanPingjia.setVisibility(View.VISIBLE);
                                    idLlbtnYuyue.setVisibility(View.GONE);
                                    idLlbtnXiaDan.setVisibility(View.GONE);
                                    idLlbtnPingJia.setVisibility(View.VISIBLE);


                                } else if (jsb.getString("yy_state").equals("5")) {
                                    idTvHousename.setText(jsb.getString("area") + "•" + jsb.getString("f_houses_community_name")
                                            + "•" + jsb.getString("f_houses_msg_family_s") + "室" + jsb.getString("f_houses_msg_family_t") + "厅");
                                    idTvFace.setText(jsb.getString("f_houses_msg_area") + "㎡·" + jsb.getString("name"));
                                    idTvMoney.setText(jsb.getString("f_rent_amount") + "/月");
                                    idTvYyTime.setText(jsb.getString("yy_yuyuetime"));
                                    idTvYyZuqi.setText(jsb.getString("yy_zuqi") + "个月");
                                    idTvYyName.setText(jsb.getString("yy_name"));
                                    idTvYyPhone.setText(jsb.getString("yy_zuketell"));
                                    idTvYyFaqitime.setText(DateUtils.timedate(jsb.getString("yy_creattime")));
                                    displayImage(jsb.getString("pic"), idIvImage);
                                    idTvYyShangmengtime.setText(jsb.getString("yy_shangmentime"));
                                    idTvYyServicename.setText(jsb.getString("server_name"));
                                    idTvYyServicephone.setText(jsb.getString("yy_fwstell"));
                                    phone = jsb.getString("yy_fwstell");
                                    idRl5.setVisibility(View.VISIBLE);
                                    idRl6.setVisibility(View.VISIBLE);
                                    idRl7.setVisibility(View.VISIBLE);
                                    idLlBenzhu.setVisibility(View.GONE);
                                    idLlbtnXiaDanPingjia.setVisibility(View.GONE);
                                    idLlbtnYuyue.setVisibility(View.GONE);
                                } else if (jsb.getString("yy_state").equals("6")) {
                                    idTvHousename.setText(jsb.getString("area") + "•" + jsb.getString("f_houses_community_name")
                                            + "•" + jsb.getString("f_houses_msg_family_s") + "室" + jsb.getString("f_houses_msg_family_t") + "厅");
                                    idTvFace.setText(jsb.getString("f_houses_msg_area") + "㎡·" + jsb.getString("name"));
                                    idTvMoney.setText(jsb.getString("f_rent_amount") + "/月");
                                    idTvYyTime.setText(jsb.getString("yy_yuyuetime"));
                                    idTvYyZuqi.setText(jsb.getString("yy_zuqi") + "个月");
                                    idTvYyName.setText(jsb.getString("yy_name"));
                                    idTvYyPhone.setText(jsb.getString("yy_zuketell"));
                                    idTvYyFaqitime.setText(DateUtils.timedate(jsb.getString("yy_creattime")));
                                    idTvYyRenshu.setVisibility(View.GONE);
                                    displayImage(jsb.getString("pic"), idIvImage);
                                    idEtContent.setText(jsb.getString("yy_qxyy"));
                                    idTvYyQuxiaotime.setText(DateUtils.timedate(jsb.getString("yy_qxtime")));
                                    idRl5.setVisibility(View.GONE);
                                    idRl6.setVisibility(View.GONE);
                                    idRl7.setVisibility(View.GONE);
                                    idRl9.setVisibility(View.VISIBLE);
                                    idLlBenzhu.setVisibility(View.VISIBLE);
                                    idLlbtnXiaDanPingjia.setVisibility(View.GONE);
                                    idLlbtnYuyue.setVisibility(View.GONE);
                                }
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This call runs after both a successful parse and a caught JSONException,
                        // so the loader never stays up after a response arrives.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                        LogUtils.d("call=" + call);
                        LogUtils.d("response=" + response);
                        LogUtils.d("e=" + e);
                    }
                });

    }

    /**
     * A change in network state does not reload the detail; the screen only refreshes through the
     * triggers in the overview.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onClick(View v) {
        // Each case is keyed by view id, so a view has to be given this listener in initView
        // before its case can ever run.
        switch (v.getId()) {
            case R.id.id_ivBack://返回
                finish();
                break;
            case R.id.check_iv:
                callPhone();
                break;
            case R.id.id_llbtn_Yuyue:
                // Opens the cancel dialog for this reservation. The request is sent only from
                // inside the dialog.
                selectionDialog(yyid);
                break;
            case R.id.id_llbtn_PingJia:
                // Rating works only in the "4" and "7" states. pingjiatype "1" opens the
                // write-rating screen and finishes this one, while any other value opens the
                // rating detail and keeps this screen open.
                if (type.equals("4")||type.equals("7")) {
                    if (pingjiatype.equals("1")){
                        Intent intent2 = new Intent(context, TenantLaunchEvaluateActivity.class);
                        intent2.putExtra("id", yyid);
                        context.startActivity(intent2);
                        finish();
                    }else {
                        Intent intent2 = new Intent(context, TenantEvaluateDetailActivity.class);
                        intent2.putExtra("id", yyid);
                        context.startActivity(intent2);
                    }
                }

                break;
            case R.id.id_llbtn_XiaDan:
                Intent intent3 = new Intent(this, PayOrderActivity.class);
                intent3.putExtra("yyid", yyid);
                // Request code 12345 is paired with the check in onActivityResult, which reloads
                // when the result is 123.
                startActivityForResult(intent3, 12345);
                break;
        }
    }

    private void callPhone() {
        // The listener is set again on every tap, and openPermission is asked for {1}. The number
        // is dialled only when that permission flow calls openIntent, using phone at that moment.
        setOnPermissionListener(new OnPermissionListener() {
            @Override
            public void openIntent() {
                CallPhoneUtils.diallPhone(ReservationsDetailActivity.this, phone);
            }
        });
        openPermission(new int[]{1});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other request or result, including a cancelled order screen,
        // leaves the screen as it was.
        if (requestCode == 12345 && resultCode == 123) {
            getdata();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate. setTitleBar receives idToolbar, so it has to
        // come after the bind that assigns that field.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.black)
                .init();  //必须调用方可沉浸式
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, so its callback cannot update views
        // after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Builds the cancel dialog. The id_dismiss layout sends the cancel request with the typed
     * reason, and the back image only closes the dialog.
     */
    private void selectionDialog(final String yy_id) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_quxiaoyuyue, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.NormalDialogStyle1).create();
        dialog.setView(view);
        LinearLayout dismiss = (LinearLayout) view.findViewById(R.id.id_dismiss);
        ImageView ivBack = (ImageView) view.findViewById(R.id.id_ivBack);
        final EditText etcontent = (EditText) view.findViewById(R.id.id_etquxiaocontent);

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected. A reason made only of spaces passes and is
                // sent.
                if (etcontent.getText().toString().equals("")) {
                    showToast("请输入取消原因");
                } else {
                    getData(yy_id, etcontent.getText().toString(), dialog);
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The size is set after show(), so these attributes override the size the dialog took when
        // it appeared. On a 1080×1920 screen the window becomes 1026 by 1632 pixels, with the
        // casts dropping fractions.
        dialog.show();
        view.setMinimumHeight((int) (ScreenSizeUtils.getInstance(context).getScreenHeight() * 1));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtils.getInstance(context).getScreenWidth() * 0.95); // 宽度
        lp.height = (int) (ScreenSizeUtils.getInstance(context).getScreenHeight() * 0.85F); // 高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * POSTs the reason and the reservation id. Code 1 closes the dialog, sets result 123 and
     * finishes this screen. Code 0 only shows the message, leaving the dialog open so the user can
     * try again.
     */
    private void getData(String yyId, String content, final AlertDialog dialog) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://api.example/api/covenant_cancel")
                .tag(this)
                .params("yy_qxyy", content)
                .params("yy_id", yyId)
                .execute(new StringDialogCallback((Activity) context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(ReservationsDetailActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                showToast(jsa.getString("error_msg"));
                                dialog.dismiss();
                                Intent data = new Intent();
                                // setResult has to come before finish so the screen that opened
                                // this one receives 123.
                                setResult(123, data);
                                finish();
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dismissLoading();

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
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean b = false;
        // Back ACTION_DOWN finishes the screen and returns false without passing the event to
        // super. Back ACTION_UP and all other keys go to super as usual.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        } else {
            b = super.dispatchKeyEvent(event);
        }
        return b;
    }

    @Override
    public void Send(String sign) {
        if (sign != null) {
            if (sign.equals("222")) {
                getdata();
            }
        }

    }
}
