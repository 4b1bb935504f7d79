/*
 * Lets the user search communities by name and returns the chosen one to the calling screen.
 * Pressing the keyboard's search action with non-empty text runs getData. getData posts that text
 * as addr_name with the stored auth token and rebuilds mList for SeachAdapter. Meanwhile
 * LoadingLayout shows loading, content, empty or error. Tapping a row puts that item in the result
 * intent and finishes the activity; the back icon finishes without setting a result. Requests are
 * tagged with the activity and cancelled in onDestroy.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Adapter.SeachAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.SelectionCommunityBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectionCommunityActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.id_toolbar1)
    Toolbar idToolbar1;
    @Bind(R.id.id_lvListview)
    ListView idLvListview;
    @Bind(R.id.id_etSeach)
    EditText idEtSeach;
    @Bind(R.id.selection_back)
    ImageView selectionBack;

    String authtoken;
    List<SelectionCommunityBeng> mList = new ArrayList<>();
    private SeachAdapter mSeachAdapter;
    private LoadingLayout mLoadingLayout;
    /**
     * This is used as the result code, not a request code, so the caller must compare resultCode
     * with 12321 to pick up the chosen community.
     */
    private static final int SelectionCommunityNUmber = 12321;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_selectioncommunity;
    }


    @Override
    protected void initView() {
        super.initView();
        mLoadingLayout = LoadingLayout.wrap(idLvListview);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        // Installs the search listener; nothing is fetched until the user searches or taps retry.
        seach();
        mSeachAdapter = new SeachAdapter(this, mList);
        idLvListview.setAdapter(mSeachAdapter);
        selectionBack.setOnClickListener(this);
        idLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bd = new Bundle();
                Intent data = new Intent();
                // The chosen row travels as a Serializable under cityBundle, nested in the result
                // intent's data extra, so the caller must unpack both keys.
                bd.putSerializable("cityBundle", (Serializable) mSeachAdapter.getItem(i));
                data.putExtra("data", bd);

                setResult(SelectionCommunityNUmber, data);
                // Hides the keyboard opened at the end of initView before the screen closes.
                hideInputMethod(idEtSeach);
                finish();
            }
        });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the search with the text now in the box, even if it is empty,
                // because the empty-text check exists only in the search listener.
                mLoadingLayout.showLoading();
                getData();
            }
        });
        showInputMethod(idEtSeach);
    }

    private void getData() {
        // Shows loading and clears old results before the request; the adapter is told only when a
        // reply arrives.
        mLoadingLayout.showLoading();
        mList.clear();
        authtoken = SharedPrefsUtil.getValue(SelectionCommunityActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The token goes into OkGo's shared headers, so later requests through the same OkGo
        // instance also carry it.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post("https://rooms.example/api/community_name")
                .tag(this)
                .params("addr_name", idEtSeach.getText().toString())
                .execute(new StringDialogCallback(SelectionCommunityActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(SelectionCommunityActivity.this, jsa.getString("error_code"));
                            // error_code is compared as a string here: "1" means success and "0"
                            // means failure. Any other value adds no rows and sets no new state,
                            // so the loading view from the start of getData stays.
                            if (jsa.getString("error_code").equals("1")) {
                                JSONArray jsb = jsa.getJSONArray("data");
                                // When no community matches, the empty image is shown.
                                if (jsb.length()==0){
                                    mLoadingLayout.showEmpty();
                                }else {

                                for (int i = 0; i < jsb.length(); i++) {
                                    // Every field is read with getString, so one missing key
                                    // throws and sends the whole reply to the catch block.
                                    JSONObject jsc = jsb.getJSONObject(i);
                                    SelectionCommunityBeng sb = new SelectionCommunityBeng();
                                    sb.setF_houses_community_name(jsc.getString("f_houses_community_name"));
                                    sb.setArea(jsc.getString("area"));
                                    sb.setCity(jsc.getString("city"));
                                    sb.setF_houses_street_name(jsc.getString("f_houses_street_name"));
                                    sb.setCityid(jsc.getString("cityid"));
                                    sb.setAreaid(jsc.getString("areaid"));
                                    sb.setF_houses_community_id(jsc.getString("f_houses_community_id"));
                                    sb.setF_houses_street_id(jsc.getString("f_houses_street_id"));
                                    mList.add(sb);
                                }
                                mLoadingLayout.showContent();
                                }
                            } else if (jsa.getString("error_code").equals("0")) {
                                showToast(jsa.getString("error_msg"));
                                mLoadingLayout.showError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Drops any rows added before parsing failed, so the error view does
                            // not come with a partial list.
                            mList.clear();
                            mLoadingLayout.showError();
                        }
                        // Notifies the adapter after each parsed or failed parse, including the
                        // empty and error cases, so stale rows are cleared from the list.
                        mSeachAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        // A network or HTTP failure shows the error view, whose retry repeats the
                        // search.
                        mLoadingLayout.showError();
                    }
                });
    }

    private void seach() {
        idEtSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search action is handled. It returns true even for empty text, so the
                // action is consumed without sending a request; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!idEtSeach.getText().toString().equals("")) {
                        hideInputMethod(idEtSeach);
                        getData();
                        hideInputMethod(idEtSeach);
                    }
                    flag = true;
                }
                return flag;
            }
        });
    }


    /**
     * Network changes are ignored here; searches start only from the keyboard action or the retry
     * button.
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
        // Binds the annotated views after the base onCreate, then ImmersionBar adjusts the toolbar
        // for the status bar.
        ButterKnife.bind(this);

        ImmersionBar.setTitleBar(this, idToolbar1);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon is the only view registered with this listener. It hides the keyboard
            // and finishes without calling setResult, so the caller gets no community.
            case R.id.selection_back:
                zw_hideInputMethod();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any community search still running under this activity's tag.
        OkGo.getInstance().cancelTag(this);
    }
}
