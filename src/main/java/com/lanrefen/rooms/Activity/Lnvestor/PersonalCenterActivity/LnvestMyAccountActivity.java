/*
 * Shows an investor's account records and withdrawable balance, paged through pull-to-refresh and
 * load-more. initView wires the wave animation, the clicks and the refresh listeners. Each refresh
 * or load-more calls MyAccountData, which posts for the current page, appends parsed rows to
 * bengList and then calls getDate, which hands that same list to the list adapter. The page field
 * is shared by these callbacks: refresh resets it to 1, load-more increments it, and failure paths
 * step it back. Withdraw clicks check stored flags and either open the withdraw screen or a prompt
 * dialog. Requests are tagged with the activity and cancelled in onDestroy.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Currency.WithdrawActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.MyListView;
import com.lanrefen.rooms.View.WaveView3;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LnvestMyAccountActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.id_RelativeLayout)
    RelativeLayout idRelativeLayout;
    @Bind(R.id.wave_view)
    WaveView3 waveView;
    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.account_my_list_id)
    MyListView accountMyListId;
    @Bind(R.id.account_amount_text_id)
    TextView accountAmountTextId;
    @Bind(R.id.TX_layout_id)
    LinearLayout TXLayoutId;
    @Bind(R.id.myaccount_scrollview_id)
    NestedScrollView myaccountScrollviewId;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holder for the row being parsed; each row gets a new instance, and only bengList keeps them.
     */
    private ZWJsonInfoBeng zwJsonInfoBeng;
    /**
     * The adapter is given this same list, so clearing or appending here changes what the list
     * view shows once notifyDataSetChanged runs.
     */
    private List<ZWJsonInfoBeng> bengList = new ArrayList<>();
    private LnvestMyAccountListAdapter adapter;
    private String authtoken;
    /**
     * 1-based page number that is appended to the request URL.
     */
    private int page = 1;
    /**
     * Makes sure the automatic first refresh is started at most once for this activity instance.
     */
    private boolean isFirstEnter = true;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lnvest_myaccount;
    }

    @Override
    protected void initView() {
        //波浪效果的控制
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Bottom-center gravity anchors idRelativeLayout to the wave, and the listener below then
        // only changes the bottom margin.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        waveView.setOnWaveAnimationListener(new WaveView3.OnWaveAnimationListener() {
            @Override
            public void OnWaveAnimation(float y) {
                // The bottom margin follows the wave height plus 100 pixels. For example, y = 20.7
                // truncates to 20 and gives a 120-pixel margin. The same params object is reused
                // on every callback.
                lp.setMargins(0, 0, 0, (int) y + 100);
                idRelativeLayout.setLayoutParams(lp);
            }
        });

        backImageId.setOnClickListener(this);//返回按钮
        TXLayoutId.setOnClickListener(this);//提现按钮


        //下拉刷新，上拉加载
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {  //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the list shared with the adapter before the request and notifies the
                // adapter, so the rows disappear from the screen at once.
                page = 1;
                bengList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                MyAccountData(refreshlayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {  //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; the empty-result and failure paths below undo
                // this increment.
                page++;
                LogUtils.e("我的账户外部分页值为：" + page);
                MyAccountData(refreshlayout);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    //账户记录数据
    private void MyAccountData(final RefreshLayout refreshlayout) {

        LogUtils.e("我的账户分页值为：" + page);
        // Records which page this request was sent for, so the parse-error path restores page from
        // it. For example, an unparseable reply for page 3 leaves page at 2.
        final int requestPage = page;
        // The token is read from the "USERNAME" prefs file and is an empty string if it was never
        // stored.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Headers added to the shared OkGo instance also apply to later requests, so each call
        // replaces the auth-token key with the latest stored value.
        OkGo.getInstance().addCommonHeaders(headers);
        // The page number is the last path segment. tag(this) lets onDestroy cancel the call.
        OkGo.post("https://api.example/api/unification/zhanghu/" + page)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtils.e("我的账户数据为：" + body);

                        try {
                            JSONObject object = new JSONObject(body);
                            JSONArray dataArray;
                            //对错误信息的提示
                            Error_code.setErrorCode(LnvestMyAccountActivity.this, object.getString("error_code"));
                            // Only "1" leads to parsing rows and updating the balance; "0" is
                            // handled further down.
                            if (object.getString("error_code").equals("1")) {

                                dataArray = object.getJSONArray("data");
                                // On a later page, empty data undoes the load-more increment, so
                                // the next pull asks for the same page number again.
                                if (dataArray.length() == 0 || dataArray == null) {
                                    if (page == 1) {
                                        refreshlayout.finishRefresh(2000, true);
                                    } else {
                                        refreshlayout.finishLoadMore(2000, true, false);
                                        page--;
                                    }
                                } else {
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject msgObject = dataArray.getJSONObject(i);

                                        zwJsonInfoBeng = new ZWJsonInfoBeng();
                                        zwJsonInfoBeng.setAccountId(msgObject.getString("id"));
                                        zwJsonInfoBeng.setAccountType(msgObject.getString("trantype"));
                                        // A banlance_type of "2" prefixes "-" and "1" prefixes
                                        // "+". For example, paymoney "50.00" with type 2 shows
                                        // "-50.00". Any other type leaves the amount unset.
                                        if (msgObject.getString("banlance_type").equals("2")) {
                                            zwJsonInfoBeng.setAccountMoney("-" + msgObject.getString("paymoney"));
                                        }
                                        if (msgObject.getString("banlance_type").equals("1")) {
                                            zwJsonInfoBeng.setAccountMoney("+" + msgObject.getString("paymoney"));
                                        }
                                        zwJsonInfoBeng.setAccountTime(DateUtils.timedate(msgObject.getString("createtime")));
                                        bengList.add(zwJsonInfoBeng);
                                    }
                                }
                                //提现的可提现金额
                                JSONObject sum = object.getJSONObject("sum");
                                // The withdrawable amount from "sum" replaces the label on every
                                // successful page, not only on page 1.
                                accountAmountTextId.setText("￥" + sum.getString("amount"));

                                if (page == 1) {
                                    refreshlayout.finishRefresh(2000, true);
                                } else {
                                    refreshlayout.finishLoadMore(2000, true, false);
                                }
                                // Rows were already appended to bengList, so getDate only has to
                                // attach or notify the adapter.
                                getDate();
                            }

                            // "0" carries a user-facing error_msg, which is shown as a toast. On a
                            // later page it also steps page back.
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                                if (page == 1) {
                                    refreshlayout.finishRefresh(2000, true);
                                } else {
                                    page--;
                                    refreshlayout.finishLoadMore(2000, true, false);
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unparseable first page marks the refresh as failed. On a later
                            // page, page returns to the one before the request.
                            if (requestPage == 1) {
                                refreshlayout.finishRefresh(2000, false);
                            } else {
                                page = requestPage - 1;
                                refreshlayout.finishLoadMore(2000, true, false);
                            }
                            getDate();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network or HTTP failure marks the refresh as failed or steps page back
                        // for load-more, and it always ends with a toast.
                        if (page == 1) {
                            refreshlayout.finishRefresh(2000, false);
                        } else {
                            page--;
                            refreshlayout.finishLoadMore(2000, true, false);
                        }
                        showToast("请求失败");
                    }
                });

    }

    private void getDate() {
        // The first call creates the adapter over bengList. Later calls only notify it, because it
        // already reads the same list.
        if (accountMyListId.getAdapter() == null) {
            adapter = new LnvestMyAccountListAdapter(LnvestMyAccountActivity.this, bengList);
            accountMyListId.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Network state changes are ignored on this screen.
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
        // bind fills the @Bind fields, and idToolbar must be set before it is passed to
        // ImmersionBar on the next line.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black).init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_id:
                finish();
                break;
            case R.id.TX_layout_id://提现
                // Any is_entrust but "1" (card bound) shows the bind-card prompt instead of opening
                // WithdrawActivity.
                String zjl = SharedPrefsUtil.getValue(this, "USERNAME", "is_entrust", "");
                // An empty or missing is_entrust also leads to the dialog.
                if (!zjl.equals("1")) {

                    showDialog();

                } else {
                    Intent intent = new Intent(this, WithdrawActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds a full-screen prompt from dialog_prompt_zw that sends the user on to bind a card. Its
     * go button checks a second stored flag before leaving this screen.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The y offset is set to the display height, with centered gravity and match-parent width
        // and height.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ActionBar.LayoutParams.MATCH_PARENT;
        wl.height = ActionBar.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        // The dialog can be dismissed by touching outside it or by the close icon.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView textView;
        textView = (TextView) view.findViewById(R.id.id_text);
        textView.setText("提示");
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok_text_id);
        title.setText("请先前往我的银行卡绑定银行卡！");
        btn_ok.setText("前往");

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //如果实名认证了，就去绑卡了
                if (SharedPrefsUtil.getValue(LnvestMyAccountActivity.this, "USERNAME", "is_truename", "").equals("2")) {
                    startActivity(new Intent(LnvestMyAccountActivity.this, LnvestBankCardActivity.class));
                    finish();
                } else {
                    showToast("未实名认证，请先进行实名认证！");
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity in MyAccountData, so pending calls are
        // not left running after the screen is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
