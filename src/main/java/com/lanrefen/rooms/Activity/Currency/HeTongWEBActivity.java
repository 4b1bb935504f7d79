/*
 * Shows an electronic contract in a web view. The contract number comes in the intent extra
 * "bianhaoid"; getData posts it with the stored auth token. When the reply's error_code is 1,
 * data.contract.data.link is stored in url and passed to setSeeting, which sets up and loads the
 * page. A LoadingLayout around the page area switches between content, empty and error states, and
 * its retry button and the network-restored callback route back to getData. The chrome client
 * drives the progress bar through two animators that share currentProgress and isAnimStart.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.x5wb.X5WebView;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/*
*电子合同类
* */
public class HeTongWEBActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.id_view)
    View idView;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.webView1)
    X5WebView webView1;
    boolean panduan = true;
    String url;
    String authtoken;
    WebSettings mWebSettings;
    /**
     * This is the start value for the next progress animation. It is re-read from the bar on every
     * progress callback, so each animation starts where the bar currently stands.
     */
    private int currentProgress;
    @Bind(R.id.id_LinearLayout)
    LinearLayout idLinearLayout;
    private LoadingLayout mLoadingLayout;
    /**
     * Set when a load reaches 100 and cleared when the fade ends. While it is set, further 100
     * callbacks take the plain progress path instead of starting a second fade.
     */
    private boolean isAnimStart = false;
    /**
     * Kept so that the retry button and a restored network can repeat the request for the same
     * contract.
     */
    String bianhaoid = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_textweb;
    }

    @Override
    protected void initView() {
        super.initView();
        bianhaoid = getIntent().getStringExtra("bianhaoid");
        idIvBack.setOnClickListener(this);
        LogUtils.e("接收到的合同编号" + "=" + bianhaoid);

        // The LoadingLayout takes over idLinearLayout, and its empty and error states show only
        // the images, because both texts are set to empty strings below.
        mLoadingLayout = LoadingLayout.wrap(idLinearLayout);
        mLoadingLayout.setEmptyImage(R.drawable.webviewv2_error);
        mLoadingLayout.setErrorImage(R.drawable.webviewv2_neterror);
        mLoadingLayout.setErrorText("");
        mLoadingLayout.setEmptyText("");
        // The first request is sent here; the page itself only loads once a reply with error_code
        // 1 arrives.
        getData(bianhaoid);
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(bianhaoid);
            }
        });
    }

    /**
     * Runs after every successful reply and from the delayed handler message, so each call reloads
     * pageUrl and installs fresh clients. The wide-viewport setting together with overview mode
     * lets the page render at its own width and then zoom out to fit.
     */
    private void setSeeting(String pageUrl) {
        mWebSettings = webView1.getSettings();
        mWebSettings.setUseWideViewPort(true);

        mWebSettings.setLoadWithOverviewMode(true);//缩小内容以适应屏幕

        webView1.loadUrl(pageUrl);
        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView1.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {//返回网页标题
                System.out.println("标题在这里");
                title.setText(pageTitle);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar's current value becomes the start point for startProgressAnimation. For
                // example, a bar at 40 and a callback of 70 animate from 40 to 70 over 300 ms.
                currentProgress = progressBar.getProgress();
                // The first callback at 100 or more during a load starts the fade. Later ones,
                // while isAnimStart is still true, fall through and only animate toward 100.
                if (newProgress >= 100 && !isAnimStart) {
                    // 防止调用多次动画
                    isAnimStart = true;
                    progressBar.setProgress(newProgress);
                    // 开启属性动画让进度条平滑消失
                    startDismissAnimation(progressBar.getProgress());
                } else {
                    // 开启属性动画让进度条平滑递增
                    startProgressAnimation(newProgress);
                }
            }
        });
        // setWebViewClient replaces any client set before it, so this client, set last, is the one
        // that receives page start and finish events.
        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

                System.out.println("开始加载了");
                progressBar.setVisibility(View.VISIBLE);
                // The alpha is reset to 1 because the dismiss animation from the previous load
                // leaves the bar fully transparent.
                progressBar.setAlpha(1f);
                // The page stays hidden from the start of loading until onPageFinished makes it
                // visible again.
                webView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                webView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getData(String bianhaoid) {
        // The token is read from the "USERNAME" preferences on every call, with an empty string
        // when none is stored.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The headers are added to the shared OkGo instance, so they apply to later requests in
        // the app as well as this one.
        OkGo.getInstance().addCommonHeaders(headers);
        // The request is tagged with this activity so that onDestroy can cancel it by tag.
        OkGo.post("https://backend.example/api/contract/contract_url").tag(this)
                .params("applyNo", bianhaoid)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d("获取合同详细信息" + s);


                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(HeTongWEBActivity.this, jsa.getString("error_code"));
                            // Only error_code 1 loads the page. The nested path
                            // data.contract.data.link must all be present, or the getters throw
                            // and the catch shows the error state.
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                JSONObject jsc = jsb.getJSONObject("contract");
                                JSONObject jsd = jsc.getJSONObject("data");
                                mLoadingLayout.showContent();
                                url = jsd.getString("link");
                                setSeeting(url);
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                                mLoadingLayout.showEmpty();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mLoadingLayout.showError();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request ends in the empty state rather than the error state, so
                        // the empty image appears here.
                        showToast("网络异常");
                        LogUtils.d("call=" + call);
                        LogUtils.d("response=" + response);
                        mLoadingLayout.showEmpty();
                    }


                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks back through the web view's history first and only leaves the screen
        // when there is no page left to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView1.canGoBack()) {
            webView1.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //   销毁Webview
    @Override
    protected void onDestroy() {
        if (webView1 != null) {
            // Loading empty content and clearing history before removal stops the current page
            // before the view is destroyed.
            webView1.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView1.clearHistory();

            ((ViewGroup) webView1.getParent()).removeView(webView1);
            // The view is detached from its parent on the line above and then destroyed. Nulling
            // the field makes the handler's null check skip a late MSG_INIT_UI.
            webView1.destroy();
            webView1 = null;
        }
        super.onDestroy();
        // Cancels any contract request still running for this activity, so its callbacks do not
        // touch the torn-down views.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // A null url means no reply has supplied a link yet, so the request is repeated; otherwise
        // the page is already set up and only the content state is restored.
        if (url == null) {
            getData(bianhaoid);
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    protected void onNetworkDisConnected() {
        mLoadingLayout.showError();
    }

    /**
     * 进度条递增动画
     */
    private void startProgressAnimation(int newProgress) {
        // This animates the bar's "progress" property from currentProgress to newProgress over 300
        // ms, slowing down toward the end.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", currentProgress, newProgress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * 进度条消失动画
     */
    private void startDismissAnimation(final int progress) {
        // The bar fades from fully opaque to transparent over 1500 ms while the update listener
        // fills it up to 100.
        ObjectAnimator anim = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f);
        anim.setDuration(1500);  // 动画时长
        anim.setInterpolator(new DecelerateInterpolator());     // 减速
        // 关键, 添加动画进度监听器
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();      // 0.0f ~ 1.0f
                // The bar fills the gap to 100 in step with the fade. For example, progress 90
                // gives an offset of 10, and at fraction 0.5 the bar shows 90 + 10 × 0.5 = 95.
                int offset = 100 - progress;
                progressBar.setProgress((int) (progress + offset * fraction));
            }
        });

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The bar is reset to 0 and hidden, and clearing isAnimStart allows the next load
                // to fade again.
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                isAnimStart = false;
            }
        });
        anim.start();
    }

    /**
     * This is the only message code the handler acts on.
     */
    public static final int MSG_INIT_UI = 0x01;

    private Handler mTestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //进入页面首先执行
                case MSG_INIT_UI:
                    // The page is set up again only if a reply has already filled url and
                    // onDestroy has not cleared the view.
                    if (url != null && webView1 != null) {
                        setSeeting(url);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
        // The message arrives about 10 ms later on this thread's looper and calls setSeeting only
        // if url is set by then.
        mTestHandler.sendEmptyMessageDelayed(MSG_INIT_UI, 10);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon closes the screen outright, without stepping back through web history
            // the way the back key does.
            case R.id.id_ivBack:
                finish();
                break;
        }

    }


}
