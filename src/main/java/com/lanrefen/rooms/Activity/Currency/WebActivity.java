/*
 * Opens the site's domain URL in an X5WebView. Each page's title is copied into the toolbar title,
 * the back key walks back through web history, and the web view is destroyed when the activity
 * goes away.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.x5wb.X5WebView;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Http.HTTPJSONConstant;
import com.lanrefen.rooms.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页测试页：用 X5 内核打开网站首页
 */
public class WebActivity extends BaseActivity {
    private X5WebView webView1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        final TextView title = (TextView) findViewById(R.id.title);
        webView1 = (X5WebView) findViewById(R.id.webView1);
        findViewById(R.id.id_ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImmersionBar.setTitleBar(this, findViewById(R.id.id_toolbar));
        // The title TextView is final so that this anonymous client can set it whenever a page
        // reports its title.
        webView1.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                title.setText(pageTitle);
            }
        });
        webView1.loadUrl(HTTPJSONConstant.DomainName_line_URL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history first; only when no history is left does the key reach
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView1.canGoBack()) {
            webView1.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy runs for the activity.
        webView1.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
