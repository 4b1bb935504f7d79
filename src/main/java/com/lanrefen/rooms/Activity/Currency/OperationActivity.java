/*
 * Shows an HTML guide page fetched from a server in a WebView, with a loading layout for empty and
 * error states and an animated progress bar. initView reads the "type" extra, and setGetData turns
 * it into one of two GET requests. On a success code the HTML goes into test and the title into
 * tvtitle, then setWebView cleans the HTML with getNewContent and loads it. WebView progress
 * callbacks drive the two animation methods through the shared currentProgress and isAnimStart,
 * and onDestroy tears down the WebView and cancels the activity-tagged requests.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.safety.Whitelist;

public class OperationActivity extends BaseActivity implements View.OnClickListener {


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
    WebView webView1;
    @Bind(R.id.id_LinearLayout)
    LinearLayout idLinearLayout;
    /**
     * Settings of webView1, fetched and configured in setWebView each time content arrives.
     */
    WebSettings mWebSettings;
    private String linkCss;
    private String content;
    /**
     * Built by settextsize from linkCss and the current test value.
     */
    private String html;
    private Intent intent;
    private String type;
    private String authtoken;
    /**
     * Wraps idLinearLayout so the page can switch between content, empty and error views.
     */
    private LoadingLayout mLoadingLayout;
    /**
     * Title from the server response, written into the toolbar title when the WebView reports a
     * page title.
     */
    private String tvtitle;
    private String metal;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_operation;
    }

    @Override
    protected void initView() {
        // Requires the intent to carry a "type" string extra, since setGetData calls equals on it.
        super.initView();
        intent = getIntent();
        type = intent.getStringExtra("type");
        idIvBack.setOnClickListener(this);

        // The layout must be wrapped before setGetData, because the request callbacks call
        // showContent or showEmpty on it.
        mLoadingLayout = LoadingLayout.wrap(idLinearLayout);
        mLoadingLayout.setEmptyImage(R.drawable.webviewv2_error);
        mLoadingLayout.setErrorImage(R.drawable.webviewv2_neterror);
        // Blank texts leave only the images on the empty and error screens.
        mLoadingLayout.setErrorText("");
        mLoadingLayout.setEmptyText("");
        setGetData();
        // Retry repeats the same request for the same type.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGetData();
            }
        });
    }

    /**
     * Maps the type extra to a request: "1" to "4" and "13" to "16" use the same id, other values
     * are remapped, e.g. "5" requests id 6, "9" requests id 11 and "11" requests id 5. "10" calls
     * RedgetData instead, and any other value, such as "12", sends no request and leaves the
     * layout unchanged.
     */
    private void setGetData() {
        if (type.equals("1")) {
            getData(1);
        } else if(type.equals("2")){
            getData(2);
        }else if(type.equals("3")){
            getData(3);
        }else if(type.equals("4")){
            getData(4);
        }else if(type.equals("5")){
            getData(6);
        }else if(type.equals("6")){
            getData(7);
        }else if(type.equals("7")){
            getData(8);
        }else if(type.equals("8")){
            getData(9);
        }else if(type.equals("9")){
            getData(11);
        }else if(type.equals("10")){
            RedgetData();
        }else if(type.equals("11")){
            getData(5);
        }else if(type.equals("13")){
            getData(13);
        }else if(type.equals("14")){
            getData(14);
        }else if(type.equals("15")){
            getData(15);
        }else if(type.equals("16")){
            getData(16);
        }
    }

    private void setWebView() {


        // Rebuilds the style and html strings from the just-received test.
        settextsize();
        title = (TextView) findViewById(R.id.title);
        mWebSettings = webView1.getSettings();
        // Wide viewport together with overview mode scales the page to fit the screen width.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        idIvBack.setOnClickListener(this);

        //设置支持javascript脚本
        mWebSettings.setJavaScriptEnabled(true);//允许使用js

        //设置支持缩放
        mWebSettings.setBuiltInZoomControls(true);
        // Keeps pinch zoom working while hiding the on-screen zoom buttons.
        mWebSettings.setDisplayZoomControls(false);
        webView1.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        mWebSettings.setDefaultFontSize(40);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        /**加载网页图片*/
        mWebSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        // Loads the cleaned HTML as a document, resolving relative links and images against the
        // same base URL that getNewContent passes to Jsoup.
        webView1.loadDataWithBaseURL("http://avatar.csdn.net", getNewContent(test), "text/html", "UTF-8", null);
        webView1.setWebViewClient(new WebViewClient() {
            //复写shouldOverrideUrlLoading()方法，使得打开网页时不调用系统浏览器， 而是在本WebView中显示
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every clicked link in this WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });


        webView1.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onReceivedTitle(WebView view, String titletext) {
                System.out.println("标题在这里");
                // Shows the server-provided tvtitle rather than the page's own title.
                title.setText(tvtitle);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                /**
                 * 动画开始的位置，表示滚动条的当前位置
                 */
                currentProgress = progressBar.getProgress();
                // Once loading reaches 100, the dismiss animation starts only if one is not
                // already running; isAnimStart is reset in its end listener.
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

        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了");
                // Resets alpha because an earlier dismiss animation leaves the bar faded to 0 and
                // hidden.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1f);
                // The WebView stays invisible until onPageFinished, so a half-rendered page is not
                // shown.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                view.setVisibility(View.VISIBLE);

            }
        });




    }

    /**
     * 数据请求
     * 请求类型 GET
     * <p>
     * fail	      0	   失败
     * success	  1	   查询成功
     * g_title	        攻略标题
     * g_con	        攻略详情
     */
    private void getData(int guidId) {

        // Reads the saved token from the "USERNAME" preferences with an empty default, then sets
        // it as an OkGo common header, which is added to later OkGo requests too.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();

        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);

        // Tagging the request with the activity lets onDestroy cancel it by the same tag.
        GetRequest tag = OkGo.get("https://api.guide-host.example/api/guide/id/" + guidId)
                .tag(this);

        tag.execute(new StringDialogCallback(this) {


            @Override
            public void onSuccess(String s, Call call, Response response) {

                LogUtils.d(s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(OperationActivity.this, jsa.getString("error_code"));
                    // Code 1 fills test and tvtitle and then builds the WebView; code 0 shows the
                    // server message and the empty view; any other code changes nothing on screen.
                    if (jsa.getInt("error_code") == 1) {
                        test = jsa.getString("g_con");
                        tvtitle = jsa.getString("g_title");
                        mLoadingLayout.showContent();
                        setWebView();
                    } else if (jsa.getInt("error_code") == 0) {
                        showToast(jsa.getString("error_msg"));
                        mLoadingLayout.showEmpty();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body, or a missing key such as g_title, falls back to the empty
                    // view.
                    mLoadingLayout.showEmpty();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("网络异常");
                mLoadingLayout.showEmpty();
            }

        });
    }


    /**
     * 数据请求
     * 请求类型 GET
     * <p>
     * fail	      0	   失败
     * success	  1	   查询成功
     * data.g_con	    详情
     */
    private void RedgetData() {

        // Same token and header handling as getData.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();

        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);

        GetRequest tag = OkGo.get("https://api.guide-host.example/api/redbagrule")
                .tag(this);

        tag.execute(new StringDialogCallback(this) {


            @Override
            public void onSuccess(String s, Call call, Response response) {

                LogUtils.d(s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(OperationActivity.this, jsa.getString("error_code"));
                    if (jsa.getInt("error_code") == 1) {
                        // Unlike getData, the HTML sits under a nested "data" object and no title
                        // is read, so tvtitle keeps whatever value it already had.
                        JSONObject jsb = jsa.getJSONObject("data");
                        test = jsb.getString("g_con");
                        mLoadingLayout.showContent();
                        setWebView();
                    } else if (jsa.getInt("error_code") == 0) {
                        showToast(jsa.getString("error_msg"));
                        mLoadingLayout.showEmpty();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mLoadingLayout.showEmpty();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("网络异常");
                mLoadingLayout.showEmpty();
            }

        });
    }


    String url1 = "http://blog.csdn.net/example_user/article/details/52777965";
    /**
     * Latest page HTML from either request; setWebView and settextsize read it.
     */
    String test = "";


    private void settextsize() {
        linkCss = "<style type=\"text/css\"> img " +                             //在这段代码中，我们使缩放的尺寸永远不大于设备宽度（100%），
                "{width:100%;" +                            //因此即便图片的大小超过了屏幕宽度,网页也会自动调整
                "height:auto;}" +                             //高度尺寸则自动匹配。
                "body " +
                "{margin-right:15px;" +
                "margin-left:15px;" +
                "margin-top:15px;" +                        //使整体看起来更适合手机屏幕
                "font-size:450px;}" +                   //增大字号
                "</style>";

        content = "<p><img src=\"http://img5.imgtn.bdimg.com/it/u=3572074785,265614668&fm=21&gp=0.jpg\">hahahha</p>";//文章内容
        // Wraps the current test value, so this must run after a response has set test.
        html = "<html><header>" + linkCss + "</header>" + test + "</body></html>";

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        //标识变量，判断当前此页面能否原生返回
        boolean talk = true;
        // 网页可以后退时先在WebView内后退
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView1.canGoBack()) {
            webView1.goBack();
        } else {
            talk = super.onKeyDown(keyCode, event);
        }
        return talk;
    }

    @Override
    protected void onDestroy() {
        if (webView1 != null) {
            // Clears the page and history, then detaches the WebView from its parent before
            // destroying it; nulling the field lets the null check skip this on a second call.
            webView1.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView1.clearHistory();

            ((ViewGroup) webView1.getParent()).removeView(webView1);
            webView1.destroy();
            webView1 = null;
        }
        // Cancels any request still running under this tag so its callback does not touch views
        // after they are gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Only switches the view back; it does not send the request again.
        mLoadingLayout.showContent();
    }

    @Override
    protected void onNetworkDisConnected() {
        mLoadingLayout.showError();
    }

    /**
     * Set when the dismiss animation starts and cleared when it ends, so repeated 100% progress
     * callbacks start only one fade.
     */
    private boolean isAnimStart = false;
    private int currentProgress;

    /**
     * progressBar递增动画
     */
    private void startProgressAnimation(int newProgress) {
        // Animates the bar's progress property from currentProgress to the new value over 300 ms,
        // easing to a stop.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", currentProgress, newProgress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * progressBar消失动画
     */
    private void startDismissAnimation(final int progress) {
        // Fades the bar from fully opaque to transparent over 1.5 s while the update listener
        // fills the remaining progress.
        ObjectAnimator anim = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f);
        anim.setDuration(1500);  // 动画时长
        anim.setInterpolator(new DecelerateInterpolator());     // 减速
        // 关键, 添加动画进度监听器
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();      // 0.0f ~ 1.0f
                // Fills the gap up to 100 as the fade runs: starting at 80, offset is 20 and
                // fraction 0.5 gives 90. Starting at 100 leaves the bar full.
                int offset = 100 - progress;
                progressBar.setProgress((int) (progress + offset * fraction));

            }
        });

        anim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the bar to 0 and hides it, so the next load starts from an empty bar.
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                isAnimStart = false;
            }
        });
        anim.start();
    }


    private String getNewContent(String htmltext) {
        // The relaxed whitelist plus a style attribute on every tag keeps common formatting and
        // inline styles and drops other markup; the base URL lets relative links survive cleaning.
        Whitelist whitelist = Whitelist.relaxed().addAttributes(":all", "style");
        Document doc = Jsoup.parse(Jsoup.clean(htmltext, "http://avatar.csdn.net", whitelist));
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Forces each image to the screen width with proportional height.
            element.attr("width", "100%").attr("height", "auto").attr("font-size", "50px");
        }
        // Returns the full parsed document, including the html, head and body wrapper that Jsoup
        // adds.
        return doc.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder; before this they are null.
        ButterKnife.bind(this);
        //设置Toolbar实现状态栏沉浸
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar text and a black navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)    //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon closes the activity directly and does not step back through WebView
            // history.
            case R.id.id_ivBack:
                finish();
                break;

            default:
                break;
        }
    }
}
