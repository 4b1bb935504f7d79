/*
 * Displays string values handed over in the launching Intent and lets the user leave with a back
 * icon. ButterKnife.bind in onCreate fills the view fields. initView then copies the extras into
 * the text views and hides the sign layout for one Type value. setListener routes back-icon clicks
 * to onClick, which finishes the activity. initImmersionBar styles the status and navigation bars,
 * and onDestroy cancels OkGo requests tagged with this activity.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;
import com.lzy.okgo.OkGo;

public class ClosedDateActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.item_recom_year_content_text_id)
    TextView itemRecomYearContentTextId;
    @Bind(R.id.item_recom_year_title_text_id)
    TextView itemRecomYearTitleTextId;
    @Bind(R.id.item_recom_title_text_id)
    TextView itemRecomTitleTextId;
    @Bind(R.id.item_recom_term_title_text_id)
    TextView itemRecomTermTitleTextId;
    @Bind(R.id.item_recom_term_content_text_id)
    TextView itemRecomTermContentTextId;
    @Bind(R.id.item_recom_capital_title_text_id)
    TextView itemRecomCapitalTitleTextId;
    @Bind(R.id.item_recom_sign_discount_text_id)
    TextView itemRecomSignDiscountTextId;
    @Bind(R.id.item_recom_sign_layout_id)
    LinearLayout itemRecomSignLayoutId;
    @Bind(R.id.other_time_text_id)
    TextView otherTimeTextId;
    @Bind(R.id.close_time_text_id)
    TextView closeTimeTextId;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_closed_date;
    }

    @Override
    protected void initView() {
        super.initView();
        // getExtras returns null when the Intent carries no extras, and the first bundle call
        // below would then throw, so the caller must pass a Bundle.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // Keys other than Type may be absent: getString then returns null, and that null goes
        // straight to setText.
        itemRecomYearContentTextId.setText(bundle.getString("YearContent"));
        itemRecomTitleTextId.setText(bundle.getString("Title"));
        itemRecomTermContentTextId.setText(bundle.getString("ExpectedInterest"));
        // The ExpiryTime extra is shown in the capital title view.
        itemRecomCapitalTitleTextId.setText(bundle.getString("ExpiryTime"));
        // Type is required: without it getString returns null and equals throws a
        // NullPointerException. For the one fixed Type value, the whole sign layout is removed
        // with GONE and SignDiscount is never read. Any other value keeps the layout and fills the
        // discount text.
        if (bundle.getString("Type").equals("优选")) {
            itemRecomSignLayoutId.setVisibility(View.GONE);
        } else {
            itemRecomSignDiscountTextId.setText(bundle.getString("SignDiscount"));
        }
        otherTimeTextId.setText(bundle.getString("Other_Time"));
        closeTimeTextId.setText(bundle.getString("Close_Time"));

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Only the back icon gets this listener, so onClick receives no other ids from this
        // screen.
        backImageId.setOnClickListener(this);
    }

    /**
     * Both network state callbacks are empty, so connectivity changes leave this screen unchanged.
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
        ButterKnife.bind(this);
        // Must come after bind, because idToolbar is null until then. ImmersionBar uses the
        // toolbar to keep it clear of the status bar.
        ImmersionBar.setTitleBar(this, idToolbar);

    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status bar icons, enables keyboard handling so the layout can adjust when the
        // soft keyboard opens, and makes the navigation bar black.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回键
            case R.id.back_image_id:
                finish();
                break;
        }
    }

    /**
     * Cancels any OkGo requests tagged with this activity so their callbacks do not run against a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //OkGo网络请求关闭
        OkGo.getInstance().cancelTag(this);
    }
}
