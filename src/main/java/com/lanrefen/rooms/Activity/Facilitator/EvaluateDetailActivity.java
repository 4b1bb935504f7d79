/*
 * Shows a customer's evaluation of one order. The order number is read from the launching intent
 * and posted to the server with the stored auth token. On success the reply's name, rating text,
 * star count, tag list and avatar are filled into views that ButterKnife binds in onCreate. The
 * tag list is shared with the grid adapter: the response callback appends to it and then notifies
 * the adapter. A loading indicator is shown before the request and dismissed on each success or
 * error callback.
 */
package com.lanrefen.rooms.Activity.Facilitator;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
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
import com.lanrefen.rooms.Adapter.facilitator.EvaluateDetailAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.CircleImageView;
import com.lanrefen.rooms.View.StarBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*房管家客户评价页面*/
public class EvaluateDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.fack_evaluatedetail_detail)
    ImageView fackEvaluatedetailDetail;
    @Bind(R.id.id_evaluatedetail_title)
    RelativeLayout idEvaluatedetailTitle;
    @Bind(R.id.id_evaluatedetail_toolbar)
    Toolbar idEvaluatedetailToolbar;
    @Bind(R.id.id_evaluatedetail_llkuang)
    LinearLayout idEvaluatedetailLlkuang;

    @Bind(R.id.evaluate_detail_name)
    TextView evaluateDetailName;
    @Bind(R.id.evaluate_detail_zh)
    TextView evaluateDetailZh;
    @Bind(R.id.evaluate_detail_image)
    CircleImageView evaluateDetailImage;
    @Bind(R.id.evaluate_detail_gv)
    GridView evaluateDetailGv;
    @Bind(R.id.starBard)
    StarBar starBard;
    /**
     * Holds the token read in getData, or "" when none is stored.
     */
    String authtoken;

    private EvaluateDetailAdapter adapter;
    /**
     * This list object is handed to the adapter. Tags are added to it in place, so the adapter
     * sees them once notifyDataSetChanged runs.
     */
    private List<String> mimage = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_evaluatedetail;
    }

    @Override
    protected void initView() {
        fackEvaluatedetailDetail.setOnClickListener(this);
        // The cast throws ClassCastException if the extra is not a String. A missing extra gives
        // null.
        String orderId = (String) getIntent().getSerializableExtra("orderId");
        // Only starts the request. The adapter created below exists before OkGo delivers the
        // asynchronous response on the main thread.
        getData(orderId);

        adapter = new EvaluateDetailAdapter(this, mimage);
        evaluateDetailGv.setAdapter(adapter);
        starBard.setOnTouch(false);
    }

    private void getData(final String orderId) {
        showLoading();
        // Falls back to "" when no token is saved under this file and key.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Common headers are set on the shared OkGo instance, so later requests made through it
        // also carry this token.
        OkGo.getInstance().addCommonHeaders(headers);

        // Tagging with the activity lets its pending requests be looked up or cancelled by that
        // tag.
        OkGo.post("https://app.example/api/Facilitator/customer_estimate").tag(this)
                .params("number", orderId)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // Passes the raw code on before branching. getInt below reads the same
                            // key, which org.json converts to a number.
                            Error_code.setErrorCode(EvaluateDetailActivity.this, jsa.getString("error_code"));
                            // Code 1 fills the page and code 0 shows the server message. Any other
                            // code only goes through setErrorCode.
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                evaluateDetailName.setText(jsb.getString("realname"));
                                evaluateDetailZh.setText(jsb.getString("star_zh"));
                                starBard.setStarMark(jsb.getInt("star"));
                                starBard.setIntegerMark(true);

                                //评论类型---data--  pj_biaoqian
                                JSONArray jsaListText = jsb.getJSONArray("pj_biaoqian");
                                // Each array element becomes text via toString. For example, an
                                // array of two tags adds two entries to the list.
                                for (int j = 0; j < jsaListText.length(); j++) {
                                    mimage.add(jsaListText.get(j).toString());
                                }


                                // Loads the face URL as a bitmap, with both source and result
                                // cached on disk. The target then swaps the plain bitmap for a
                                // drawable with rounded corners.
                                Glide.with(context).load(jsb.getString("face")).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(evaluateDetailImage) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        super.setResource(resource);
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                        // The radius is in pixels.
                                        circularBitmapDrawable.setCornerRadius(10);
                                        evaluateDetailImage.setImageDrawable(circularBitmapDrawable);
                                    }
                                });

                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }

                        } catch (JSONException e) {
                            // A missing or mistyped key stops filling the remaining views.
                            // Execution still reaches the adapter refresh and the dismissal below.
                            e.printStackTrace();
                        }


                        // Runs after both the success branches and a JSON failure, so the loading
                        // indicator is cleared either way.
                        adapter.notifyDataSetChanged();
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


    /**
     * Changes in network state are ignored on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back image closes the screen.
            case R.id.fack_evaluatedetail_detail:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder. The toolbar must be bound
        // before it is passed to setTitleBar on the next line.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idEvaluatedetailToolbar);


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives the status bar dark icons and sets the navigation bar to the black color resource.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }


}
