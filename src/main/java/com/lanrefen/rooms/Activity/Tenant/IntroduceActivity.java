/*
 * Screen that shows one housing community's details under a collapsing image header. initView
 * reads the community ID, housename, qujiedao and an image URL list from the launching intent. It
 * shows the first image with a position counter, wires the toolbar collapse listener, and starts
 * getData. getData sends a GET request with the stored auth token and, when error_code is 1, fills
 * the name, qujiedao and nine idTvIC text views. Tapping the header image opens
 * HouseImageDetailActivity with the whole list, and onDestroy cancels any request still tagged
 * with this activity.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Landlord.HouseImageDetailActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.AppBarStateChangeListener;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;


public class IntroduceActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_tvTitle)
    TextView idTvTitle;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_Count)
    TextView idCount;
    @Bind(R.id.id_Total)
    TextView idTotal;
    @Bind(R.id.id_number)
    LinearLayout idNumber;
    @Bind(R.id.id_ivImage)
    ImageView idIvImage;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.id_tvHousename)
    TextView idTvHousename;
    @Bind(R.id.id_tvJieDao)
    TextView idTvJieDao;
    @Bind(R.id.id_tvIC1)
    TextView idTvIC1;
    @Bind(R.id.id_tvIC2)
    TextView idTvIC2;
    @Bind(R.id.id_tvIC3)
    TextView idTvIC3;
    @Bind(R.id.id_tvIC4)
    TextView idTvIC4;
    @Bind(R.id.id_tvIC5)
    TextView idTvIC5;
    @Bind(R.id.id_tvIC6)
    TextView idTvIC6;
    @Bind(R.id.id_tvIC7)
    TextView idTvIC7;
    @Bind(R.id.id_tvIC8)
    TextView idTvIC8;
    @Bind(R.id.id_tvIC9)
    TextView idTvIC9;
    /**
     * ID, housename and qujiedao come from the intent in initView. authtoken is read from shared
     * preferences in getData, and ID becomes the last path segment of the request URL.
     */
    String ID, housename, qujiedao, authtoken;
    /**
     * initView replaces this list with the intent's list. The counter in initView and the copy in
     * onClick both read it.
     */
    ArrayList<String> mListImage = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_introduce;
    }

    @Override
    protected void initView() {
        super.initView();
        idIvBack.setOnClickListener(this);
        idIvImage.setOnClickListener(this);
        Intent intent = getIntent();
        ID = intent.getStringExtra("ID");
        LogUtils.d("获取到的小区id=：" + ID);
        housename = intent.getStringExtra("housename");
        qujiedao = intent.getStringExtra("qujiedao");
        // The intent must carry a non-empty ListImage list, because the next lines call get(0) and
        // size() on it.
        mListImage = intent.getStringArrayListExtra("ListImage");
        settoolbar();
        // Image 0 is shown and the counter starts at 1. For example, a three-image list reads 1 in
        // idCount and 3 in idTotal.
        displayImage(mListImage.get(0), idIvImage);
        idCount.setText("1");
        String size1 = String.valueOf(mListImage.size());
        idTotal.setText(size1);
        // The header and counter are set before this call, so they show while the request is still
        // pending.
        getData(ID);
    }

    private void settoolbar() {
        //toolbar
        setSupportActionBar(idToolbar);
        getSupportActionBar();
        // EXPANDED hides the title, shows the counter and uses the white back icon. COLLAPSED
        // shows the title, hides the counter and uses ic_action_back. Any other state leaves the
        // views as they were. INVISIBLE keeps each view's space in the layout.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    idTvTitle.setVisibility(View.INVISIBLE);
                    idIvBack.setImageResource(R.drawable.ic_white_back);
                    idNumber.setVisibility(View.VISIBLE);
                //展开状态
                } else if (state == State.COLLAPSED) {
                    idTvTitle.setVisibility(View.VISIBLE);
                    idIvBack.setImageResource(R.drawable.ic_action_back);
                    idNumber.setVisibility(View.INVISIBLE);
                //折叠状态

                }
            }
        });
    }

    private void getData(String ID) {
        // The loading indicator shown here is dismissed in both onSuccess and onError.
        showLoading();
        // Falls back to an empty token when none is stored under USERNAME/auth-token. The request
        // is sent either way.
        authtoken = SharedPrefsUtil.getValue(IntroduceActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders sets the header on OkGo's shared instance, so later requests through
        // OkGo also carry this token, not just this one.
        OkGo.getInstance().addCommonHeaders(headers);// 全局请求头


        // The tag ties the request to this activity so that onDestroy can cancel it with
        // cancelTag.
        OkGo.get("https://rooms.example/api/community/id/" + ID)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // Error_code receives the code as a string first, whatever its value.
                            // The code is then read again as an int to choose a branch. A code
                            // other than 0 or 1 updates no view here.
                            Error_code.setErrorCode(IntroduceActivity.this, jsa.getString("error_code"));
                            int error_code = jsa.getInt("error_code");
                            if (error_code == 1) {
                                // A missing key throws JSONException part way through. For
                                // example, if the heating key is absent, idTvIC1 and idTvIC2 are
                                // set, while idTvIC3 through idTvIC9 keep their layout text.
                                JSONObject jsb = jsa.getJSONObject("data");
                                // housename and qujiedao come from the intent, not the response.
                                // They appear only once a request succeeds with code 1.
                                idTvHousename.setText(housename);
                                idTvJieDao.setText(qujiedao);
                                idTvIC1.setText(jsb.getString("f_houses_community_build"));
                                idTvIC2.setText(jsb.getString("f_houses_community_building"));
                                idTvIC3.setText(jsb.getString("f_houses_community_heating"));
                                idTvIC4.setText(jsb.getString("f_houses_community_afforestation"));
                                idTvIC5.setText(jsb.getString("f_houses_community_volumetric"));
                                idTvIC6.setText(jsb.getString("f_houses_community_cart"));
                                idTvIC7.setText(jsb.getString("f_houses_community_seal"));
                                idTvIC8.setText(jsb.getString("f_houses_community_fee"));
                                idTvIC9.setText(jsb.getString("f_houses_community_property"));
                            } else if (error_code == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This call sits outside the try, so the loading indicator is dismissed
                        // even after a parse failure.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // onSuccess is not reached on this path, so the loading indicator is
                        // dismissed here and a fixed message is shown instead of data.
                        super.onError(call, response, e);
                        dismissLoading();
                        showToast("网络异常");


                    }


                });
    }

    /**
     * Network changes do nothing on this screen, so getData is not retried when connectivity
     * returns.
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
        // Fills the @Bind fields from this activity's views, then passes idToolbar to ImmersionBar
        // as the title bar.
        ButterKnife.bind(this);
        //toolbar
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status bar icons and a black navigation bar, applied after the base class's
        // own setup.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request from getData that is still in flight, since each one carries this
        // activity as its tag.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon and the header image get this listener, both set in initView.
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.id_ivImage:
                // Copies mListImage into a new list element by element before putting it in the
                // intent. The detail screen always opens at position 0, passed as the string "0",
                // with type "1".
                ArrayList<String> mivList = new ArrayList<>();
                for (int i = 0; i < mListImage.size(); i++) {
                    mivList.add(mListImage.get(i));
                }
                Intent it = new Intent(IntroduceActivity.this, HouseImageDetailActivity.class);
                it.putStringArrayListExtra("setimage", mivList);
                it.putExtra("position", String.valueOf(0));
                it.putExtra("type", "1");
                startActivity(it);
                break;
        }

    }
}
