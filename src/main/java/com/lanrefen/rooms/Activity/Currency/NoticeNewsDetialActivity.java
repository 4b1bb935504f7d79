/*
 * Shows one notice. The "id" extra is appended to the notice-detail URL, and the reply fills a
 * title, a time, an image and a WebView that renders the HTML body. getData puts the LoadingLayout
 * into its loading state before each request, so initView and the retry button both just call it.
 * The request is tagged with the activity and cancelled in onDestroy; network changes are not
 * handled here.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Http.HTTPJSONConstant;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 消息详情："id" 为消息编号
 */
public class NoticeNewsDetialActivity extends BaseActivity {
    private LoadingLayout mLoadingLayout;
    private String id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_noticenewsdetial;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        findViewById(R.id.id_ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImmersionBar.setTitleBar(this, findViewById(R.id.id_toolbar));
        // The state views cover the LinearLayout that holds the notice; the empty and error states
        // use the two webview drawables.
        mLoadingLayout = LoadingLayout.wrap((LinearLayout) findViewById(R.id.id_LinearLayout));
        mLoadingLayout.setEmptyImage(R.drawable.webviewv2_error);
        mLoadingLayout.setErrorImage(R.drawable.webviewv2_neterror);
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // Because loading is shown here, every call, retries included, starts from the same state.
        mLoadingLayout.showLoading();
        HttpHeaders headers = new HttpHeaders();
        // The token comes from preferences, or is empty if absent, and is added to OkGo's shared
        // common headers on each call.
        headers.put("auth-token", SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", ""));
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get(HTTPJSONConstant.NoticeNewsDetail + id)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(NoticeNewsDetialActivity.this, jsa.getString("error_code"));
                            // Any code other than 1, not only 0, leads to the empty state, and no
                            // message is shown.
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject data = jsa.getJSONObject("data");
                                ((TextView) findViewById(R.id.id_tvTitle)).setText(data.getString("message_title"));
                                ((TextView) findViewById(R.id.id_tvTime)).setText(data.getString("message_time"));
                                // The image URL goes to displayImage. The body is then loaded as
                                // UTF-8 HTML with a null base URL, so relative links inside it
                                // have nothing to resolve against.
                                displayImage(data.getString("message_img"), (ImageView) findViewById(R.id.id_ivImage));
                                ((WebView) findViewById(R.id.webView1)).loadDataWithBaseURL(null,
                                        data.getString("message_content"), "text/html", "UTF-8", null);
                                mLoadingLayout.showContent();
                            } else {
                                mLoadingLayout.showEmpty();
                            }
                        } catch (JSONException e) {
                            // Parse failures, such as a missing field, show the error state
                            // without a toast.
                            mLoadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network failures show the error state and a toast; tapping retry runs
                        // getData again.
                        mLoadingLayout.showError();
                        showToast("网络异常");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any notice request still tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
