/*
 * Screen showing one evaluation in detail: on creation it fetches the record whose id came in the
 * launching intent. It then fills in the avatar, name, star rating and a row of read-only tags.
 * The request is tagged with the activity so onDestroy can cancel it. The response callback is the
 * only place the views get data, and it writes them only when the server's error_code is 1. Other
 * codes show a message instead.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.CircleImageView;
import com.lanrefen.rooms.View.StarBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TenantEvaluateDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.fack_evaluatedetail_detail)
    ImageView fackEvaluatedetailDetail;
    @Bind(R.id.id_evaluatedetail_title)
    RelativeLayout idEvaluatedetailTitle;
    @Bind(R.id.id_evaluatedetail_toolbar)
    Toolbar idEvaluatedetailToolbar;
    @Bind(R.id.evaluate_detail_image)
    CircleImageView evaluateDetailImage;
    @Bind(R.id.id_evaluatedetail_llkuang)
    LinearLayout idEvaluatedetailLlkuang;
    @Bind(R.id.evaluate_detail_name)
    TextView evaluateDetailName;
    @Bind(R.id.starBard)
    StarBar starBard;
    @Bind(R.id.evaluate_detail_zh)
    TextView evaluateDetailZh;
    @Bind(R.id.id_flowlayout1)
    TagFlowLayout idFlowlayout1;
    private Intent intent;
    private String authtoken;
    private List<String> mimage = new ArrayList<>();
    LayoutInflater mInflater;
    private String[] mVals1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Passes the bound toolbar to ImmersionBar, so this must come after ButterKnife.bind or
        // the field would still be null.
        ImmersionBar.setTitleBar(this, idEvaluatedetailToolbar);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons suit a light title area; keyboardEnable lets the library adjust
        // the layout when the soft keyboard opens.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tenant_evaluatedetail;
    }

    @Override
    protected void initView() {
        // Uses the bound fields, so binding must already have happened; the intent's "id" extra is
        // the only input the request needs.
        intent = getIntent();
        mInflater = LayoutInflater.from(this);
        fackEvaluatedetailDetail.setOnClickListener(this);
        // Disables touch on the star bar so the rating is display-only.
        starBard.setOnTouch(false);
        OperationEvaluation(intent.getStringExtra("id"));

    }

    private void setDataShaiXuan() {

        setTagFlowLayout1(mVals1);

    }

    /**
     * Each tag string becomes a TextView inflated from tv_two; inflating with the flow layout as
     * parent but attachToRoot false keeps the layout params from the XML while letting
     * TagFlowLayout add the view itself.
     */
    private void setTagFlowLayout1(final String[] mVals) {
        idFlowlayout1.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_two,
                        idFlowlayout1, false);
                tv.setText(s);
                return tv;
            }
        });

        // The click and select listeners carry no logic; the click listener just returns true.
        idFlowlayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        idFlowlayout1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }

    /**
     * The token comes from the "USERNAME" prefs file, defaulting to "" when absent, and is added
     * as a common header on the shared OkGo instance, so it also travels with any later OkGo
     * request in the app, not just this one.
     */
    private void OperationEvaluation(String id) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging with this lets onDestroy cancel the request; the id is appended to the path
        // unencoded.
        OkGo.get("https://rental.example/api/evaluation_service_view/id/" + id)
                .tag(this)
                .execute(new StringDialogCallback(TenantEvaluateDetailActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("查看评价结果为" + s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // error_code is read both as a string and as an int; org.json converts
                            // between the two, so a code sent as 1 or "1" passes the check below
                            // either way.
                            Error_code.setErrorCode(TenantEvaluateDetailActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject object = jsa.getJSONObject("data");
                                // Glide decodes the face URL to a bitmap; setResource then wraps
                                // it in a RoundedBitmapDrawable with a corner radius of 10 pixels
                                // and replaces the plain bitmap the superclass just set, so the
                                // avatar shows rounded corners. Failures fall back to
                                // default_image.
                                Glide.with(context).load(object.getString("face")).asBitmap()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.default_image)
                                        .error(R.drawable.default_image)
                                        .into(new BitmapImageViewTarget(evaluateDetailImage) {
                                            @Override
                                            protected void setResource(Bitmap resource) {
                                                super.setResource(resource);
                                                RoundedBitmapDrawable circularBitmapDrawable =
                                                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                                circularBitmapDrawable.setCornerRadius(10);
                                                view.setImageDrawable(circularBitmapDrawable);
                                            }
                                        });
                                evaluateDetailName.setText(object.getString("realname"));
                                // The star rating is the leading digit of the "name" field
                                starBard.setStarMark(Float.parseFloat(object.getString("name").substring(0, 1)));
                                // Copies the "config" array into mVals1 in order, e.g.
                                // ["quiet","clean"] gives a two-element array, and setDataShaiXuan
                                // then hands that array to the tag adapter.
                                JSONArray array = object.getJSONArray("config");
                                mVals1 = new String[array.length()];
                                for (int i = 0; i < array.length(); i++) {
                                    mVals1[i] = array.getString(i);
                                }
                                setDataShaiXuan();
                            }

                            // These codes are compared as strings, so they match only when the
                            // server text is exactly "-200", "-201" or "0"; any other code besides
                            // 1 leaves the screen unchanged with no message.
                            if (jsa.getString("error_code").equals("-200")) {
                                showToast("尚未登录或已登录超时，请重新登录！");
                              }
                            if (jsa.getString("error_code").equals("-201")) {
                                showToast("此用户已被锁定，无法操作！");
                             }
                            if (jsa.getString("error_code").equals("0")) {
                                showToast(jsa.getString("error_msg"));
                            }
                            // Loading is dismissed on both the normal path and the JSONException
                            // path, so a missing key such as "data" still clears the dialog.
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoading();
                        }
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, and tapping it simply closes the
        // screen.
        switch (v.getId()) {
            case R.id.fack_evaluatedetail_detail:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, so a late response does not try to
        // update views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
