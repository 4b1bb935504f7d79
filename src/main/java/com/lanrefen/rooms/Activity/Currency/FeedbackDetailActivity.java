/*
 * Shows one feedback entry in detail. initView reads the id extra set by FeedbackActivity,
 * requests that entry and attaches the image grid, whose adapter shares mListImage. onSuccess
 * fills the text views from data, maps su_tip 1 and 2 to status labels, appends each pics entry to
 * mListImage and refreshes the grid. Tapping an image opens HouseImageDetailActivity with the
 * whole list and the tapped position. The loading indicator appears before the request and is
 * dismissed on every outcome.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Landlord.HouseImageDetailActivity;
import com.lanrefen.rooms.Adapter.GridViewDetailAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.MyGridView;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反馈详情
 */
public class FeedbackDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_releaseGridView)
    MyGridView idReleaseGridView;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_tvTypeName)
    TextView idTvTypeName;
    @Bind(R.id.id_tvContent)
    TextView idTvContent;
    @Bind(R.id.id_tvTimeStart)
    TextView idTvTimeStart;
    @Bind(R.id.id_tvState)
    TextView idTvState;
    @Bind(R.id.id_tvTimeEnd)
    TextView idTvTimeEnd;
    @Bind(R.id.id_tvState1)
    TextView idTvState1;
    @Bind(R.id.id_tvContent1)
    TextView idTvContent1;
    private GridViewDetailAdapter mGridViewAdapter;
    /**
     * This list is shared with mGridViewAdapter and passed whole to the image viewer. onSuccess
     * only adds to it, and getData is called only from initView.
     */
    private List<String> mListImage = new ArrayList<>();
    /**
     * If the extra is missing, this is null, and string concatenation then puts the text "null"
     * into the request path.
     */
    private String id;
    private String authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedbackdetial;
    }

    @Override
    protected void initView() {

        id = getIntent().getStringExtra("id");
        idIvBack.setOnClickListener(this);
        getData();

        mGridViewAdapter = new GridViewDetailAdapter(this, mListImage);
        idReleaseGridView.setAdapter(mGridViewAdapter);

        idReleaseGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FeedbackDetailActivity.this, HouseImageDetailActivity.class);
                // The cast succeeds because mListImage was created as an ArrayList. The position
                // is sent as a string, together with a fixed type of "1".
                intent.putStringArrayListExtra("setimage", (ArrayList) mListImage);
                intent.putExtra("position", String.valueOf(position));
                intent.putExtra("type", "1");
                startActivity(intent);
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
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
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

    private void getData() {

        showLoading();
        // As in FeedbackActivity, the token goes onto OkGo's common headers, so later OkGo
        // requests also carry it.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);

        OkGo.get("https://api.service.example/api/get_feedback_details/id/" + id)
                .tag(this)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("意见反馈详情为：" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            Error_code.setErrorCode(FeedbackDetailActivity.this, jsonObject.getString("error_code"));
                            // Code 1 fills the screen, and code 0 shows the server's error_msg as
                            // a toast. Any other code, such as -200, is handled only by Error_code
                            // above and shows nothing here.
                            if (jsonObject.getInt("error_code") == 1) {

                                JSONObject dataObject = jsonObject.getJSONObject("data");

                                idTvTypeName.setText(dataObject.getString("type_name"));
                                idTvContent.setText(dataObject.getString("su_con"));
                                idTvTimeStart.setText(dataObject.getString("su_date"));
                                // su_tip is read as a number. A value other than 1 or 2 leaves
                                // idTvState with its layout text.
                                if (dataObject.getInt("su_tip") == 1) {
                                    idTvState.setText("已处理");
                                } else if (dataObject.getInt("su_tip") == 2) {
                                    idTvState.setText("未处理");
                                }
                                idTvTimeEnd.setText(dataObject.getString("su_redate"));
                                idTvContent1.setText(dataObject.getString("su_res"));


                                // A missing pics array throws, and the catch block leaves
                                // mListImage as it was. The text views set before that point keep
                                // their new values.
                                JSONArray arrayImage = dataObject.getJSONArray("pics");
                                for (int j = 0; j < arrayImage.length(); j++) {
                                    mListImage.add(arrayImage.getString(j));
                                }



                                dismissLoading();
                            } else if (jsonObject.getInt("error_code") == 0) {

                                showToast(jsonObject.getString("error_msg"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs on every onSuccess path, including error codes and parse failures,
                        // so the loading indicator never stays visible.
                        dismissLoading();
                        mGridViewAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network failure, the indicator is dismissed and a toast is shown,
                        // but the text views keep their layout defaults.
                        dismissLoading();
                        showToast("网络异常");
                        LogUtils.e("" + e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending requests tagged with this activity, so a late response does not update
        // views after the screen is destroyed.
        OkGo.getInstance().cancelTag(this);

    }
}
