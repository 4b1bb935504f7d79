/*
 * Shows one help-centre answer. The question id from the intent is appended to the help-detail
 * URL, and the reply's title and HTML content go into two TextViews. A LoadingLayout wraps the
 * scroll view and switches between loading, content, empty and error states; its retry button and
 * initView both run getData. Requests are tagged with the activity so onDestroy can cancel any
 * still in flight, and losing the network flips the screen to the error state.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Http.HTTPJSONConstant;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮助详情：帮助中心里一个问题的标题和解答。HelpCentreActivity 传来问题的 "id"。
 */
public class HelpDetailsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_scrollView)
    ScrollView idScrollView;
    @Bind(R.id.id_tvTitle)
    TextView idTvTitle;
    @Bind(R.id.id_tvContent)
    TextView idTvContent;
    /**
     * Wraps idScrollView. getData ends in one of its states for every reply except an error_code
     * other than 0 or 1, which leaves the state unchanged.
     */
    private LoadingLayout mLoadingLayout;
    /**
     * Comes from the "id" extra; when that extra is missing this is null and the URL ends in
     * "null".
     */
    private String id;
    String authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_helpdetails;
    }

    @Override
    protected void initView() {
        super.initView();
        idIvBack.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        mLoadingLayout = LoadingLayout.wrap(idScrollView);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry switches back to loading first, because getData does not do it itself.
                mLoadingLayout.showLoading();
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // The token is re-read on every call and is an empty string when none is stored, so a
        // retry picks up a token saved since the screen opened.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders sets the header on the shared OkGo instance, so later requests made
        // anywhere in the app carry it too.
        OkGo.getInstance().addCommonHeaders(headers);
        // tag(this) ties the request to this activity so cancelTag in onDestroy can find it.
        OkGo.get(HTTPJSONConstant.HelpDetail + id).tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(HelpDetailsActivity.this, jsa.getString("error_code"));
                            // getInt accepts the code as a number or as a numeric string, so both
                            // 1 and "1" take this branch.
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                idTvTitle.setText(jsb.getString("title"));
                                // Html.fromHtml turns the content's markup into styled text
                                // instead of showing raw tags.
                                idTvContent.setText(Html.fromHtml(jsb.getString("content")));
                                mLoadingLayout.showContent();
                            } else if (jsa.getInt("error_code") == 0) {
                                // Code 0 carries a message for the user; the empty state follows
                                // the toast.
                                showToast(jsa.getString("error_msg"));
                                mLoadingLayout.showEmpty();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed or incomplete JSON, such as a reply with no data object,
                            // ends here in the error state.
                            mLoadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        mLoadingLayout.showError();
                    }
                });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
        // Only disconnection is handled; after reconnecting, the error state stays until retry is
        // tapped.
        mLoadingLayout.showError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Populates the @Bind fields through HelpDetailsActivity$$ViewBinder, and idToolbar is
        // used right after.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any detail request still tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
