/*
 * Lets the user search for service providers by address and hand the chosen one back to the
 * calling screen. The search field's IME search action triggers getData, which posts the query
 * with the stored auth token and rebuilds mList from the "data" array. A tap on a row puts that
 * item into the result Intent and closes the screen. mLoadingLayout wraps the list and shows
 * loading, empty, error or content, and its retry button repeats the last query.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Adapter.SelectedServiceAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.SelectedServiceBeng;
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

public class SelectedServiceActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_ivSeach)
    ImageView idIvSeach;
    @Bind(R.id.id_lvListview)
    ListView idLvListview;
    private List<SelectedServiceBeng> mList = new ArrayList<>();
    private SelectedServiceAdapter mSelectedServiceAdapter;
    private LoadingLayout mLoadingLayout;
    /**
     * Refreshed from shared preferences on every getData call.
     */
    String authtoken;
    @Bind(R.id.id_etSeach)
    EditText idEtSeach;
    @Bind(R.id.select_back)
    ImageView selectBack;
    /**
     * Result code passed to setResult when a provider is chosen; the calling screen must match
     * this value, not RESULT_OK.
     */
    private static final int SelectedServiceNUmber = 12324;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_selectedservice;
    }

    @Override
    protected void initView() {
        // The list is wrapped before the adapter is set, so the loading, empty and error states
        // can cover it.
        mLoadingLayout = LoadingLayout.wrap(idLvListview);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        selectBack.setOnClickListener(this);
        seach();
        mSelectedServiceAdapter = new SelectedServiceAdapter(this, mList);
        idLvListview.setAdapter(mSelectedServiceAdapter);
        idLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //回传选中项
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                Bundle bd = new Bundle();
                // No header view is added to this list, so position indexes the adapter directly.
                // The item must be Serializable for this cast to succeed; it goes in a Bundle
                // under "serviceBundle", stored as the "data" extra.
                bd.putSerializable("serviceBundle", (Serializable) mSelectedServiceAdapter.getItem(position));
                data.putExtra("data", bd);
                setResult(SelectedServiceNUmber, data);
                hideInputMethod(idEtSeach);
                finish();
            }
        });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                getData();
            }
        });
        showInputMethod(idEtSeach);
    }

    /**
     * Clears mList before the request, so a failed search leaves an empty list. The query sent as
     * addr_name is the search field's current text.
     */
    private void getData() {
        mLoadingLayout.showLoading();
        mList.clear();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://rentals.example/api/service").tag(this).params("addr_name", idEtSeach.getText().toString()).execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(SelectedServiceActivity.this,jsa.getString("error_code"));
                    // error_code is compared as a string here; a value other than "1" or "0"
                    // leaves the loading state showing.
                    if (jsa.getString("error_code").equals("1")) {
                        JSONArray jsb = jsa.getJSONArray("data");
                        if (jsb.length() == 0) {
                            mLoadingLayout.showEmpty();
                        } else {
                            for (int i = 0; i < jsb.length(); i++) {
                                JSONObject jsc = jsb.getJSONObject(i);
                                SelectedServiceBeng sb = new SelectedServiceBeng();
                                sb.setName(jsc.getString("nickname"));
                                sb.setRealname(jsc.getString("realname"));
                                sb.setPhone(jsc.getString("moblie"));
                                sb.setId(jsc.getString("user_id"));
                                sb.setPic(jsc.getString("face_img"));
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
                    mLoadingLayout.showError();
                }
                // Runs on every success path, including error and parse failure, so the list shows
                // whatever mList now holds.
                mSelectedServiceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("网络异常");
                // A network failure shows the error state; mList was already cleared at the start
                // of getData.
                mLoadingLayout.showError();
            }
        });
    }

    private void seach() {
        idEtSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query is swallowed without sending a request.
                    if (!idEtSeach.getText().toString().equals("")) {
                        hideInputMethod(idEtSeach);
                        getData();
                        hideInputMethod(idEtSeach);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Network callbacks do nothing here, so regaining a connection does not repeat the search.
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
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // keyboardEnable lets ImmersionBar adjust the layout while the soft keyboard is open over
        // the search field.
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).navigationBarColor(R.color.black).init();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, in initView.
        switch (v.getId()) {
            case R.id.select_back:
                zw_hideInputMethod();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any search still running so its callback cannot update views after the activity
        // is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
