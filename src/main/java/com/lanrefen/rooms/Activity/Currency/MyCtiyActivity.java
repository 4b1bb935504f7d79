/*
 * Lets the user pick a province and then a city from a two-level list read out of the bundled
 * area.json, posts the choice to the bind_addr endpoint and returns the combined name to the
 * caller. initView parses the JSON into mCtiyBeng, fills the left list with provinces and the
 * right list with the first province's cities, and wires both lists' clicks. A province without
 * cities is submitted directly; otherwise its cities replace the right list, and clicking one
 * submits province and city together. Both paths end in handleResult and setctiy, whose success
 * callback sets result code 2 and finishes.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Adapter.Ctiy1Adapter;
import com.lanrefen.rooms.Adapter.Ctiy2Adapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.CtiyBeng;
import com.lanrefen.rooms.Beng.CtiyListBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.LeftRightListView.utils.LocalJsonResolutionUtils;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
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

public class MyCtiyActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.myctiy_back)
    ImageView myctiyBack;
    @Bind(R.id.pop_listview_left)
    ListView popListviewLeft;
    @Bind(R.id.pop_listview_right)
    ListView popListviewRight;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    /**
     * Provinces parsed from area.json, in file order; positions in the left ListView index
     * straight into this list.
     */
    private List<CtiyBeng> mCtiyBeng = new ArrayList<>();
    /**
     * Backing list of the right-hand adapter, refilled in place by updateSecondListView so the
     * adapter keeps seeing the same object.
     */
    private List<CtiyListBeng> mCtiyListBeng = new ArrayList<>();
    private Ctiy1Adapter mCtiy1Adapter;
    private Ctiy2Adapter mCtiy2Adapter;
    String authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myctiy;
    }

    @Override
    protected void initView() {
        super.initView();
        String fileName = "area.json";
        String foodJson = LocalJsonResolutionUtils.getJson(this, fileName);
        // Parsing must finish before showctiy, which reads mCtiyBeng.get(0); if area.json yields
        // no provinces, that call throws.
        getCtiy(foodJson);
        showctiy();
        myctiyBack.setOnClickListener(this);
    }

    private void showctiy() {

        mCtiy1Adapter = new Ctiy1Adapter(MyCtiyActivity.this, mCtiyBeng);
        popListviewLeft.setAdapter(mCtiy1Adapter);

        // A fresh list is made here and handed to Ctiy2Adapter, and later updates mutate this same
        // instance.
        mCtiyListBeng = new ArrayList<>();
        mCtiyListBeng.addAll(mCtiyBeng.get(0).getCtiylist());
        mCtiy2Adapter = new Ctiy2Adapter(this, mCtiyListBeng);
        popListviewRight.setAdapter(mCtiy2Adapter);
        popListviewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<CtiyListBeng> list2 = mCtiyBeng.get(position).getCtiylist();
                if (list2 == null || list2.size() == 0) {
                    //没有下级城市，直接以省份作为结果
                    int firstId = Integer.valueOf(mCtiyBeng.get(position).getId());
                    String selectedName = mCtiyBeng.get(position).getName();
                   String ctiyname = mCtiyBeng.get(position).getName();

                    handleResult(firstId, -1, selectedName, ctiyname);
                    return;
                }

                Ctiy1Adapter adapter = (Ctiy1Adapter) parent.getAdapter();
                // Clicking the province that is already selected does nothing, so the right list
                // is not refilled needlessly.
                if (adapter.getSelectedPosition() != position) {
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                    updateSecondListView(list2, mCtiy2Adapter);
                }
            }
        });

        popListviewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // City ids are taken from the province the left adapter marks as selected, so this
                // relies on that selection matching the cities shown on the right.
                int firstPosition = mCtiy1Adapter.getSelectedPosition();
                int firstId = Integer.valueOf(mCtiyBeng.get(firstPosition).getId());
                int secondId = Integer.valueOf(mCtiyBeng.get(firstPosition).getCtiylist().get(position).getId());

                String selectedName = mCtiyBeng.get(firstPosition).getCtiylist().get(position).getName();
                // Province and city names are joined with no separator, so province A and city B
                // give the name AB returned to the caller.
                String ctiyname=mCtiyBeng.get(firstPosition).getName()+mCtiyBeng.get(firstPosition).getCtiylist().get(position).getName();
                handleResult(firstId, secondId, selectedName,ctiyname);
            }
        });
    }

    private void updateSecondListView(List<CtiyListBeng> list2, Ctiy2Adapter secondAdapter) {
        // Clearing and refilling the existing list, instead of assigning a new one, keeps
        // mCtiy2Adapter bound to the data it was built with before notifyDataSetChanged redraws
        // it.
        mCtiyListBeng.clear();
        mCtiyListBeng.addAll(list2);
        mCtiy2Adapter.notifyDataSetChanged();


    }

    /**
     * 处理最终的结果
     * 应该得到：父亲id  和直接id
     */
    private void handleResult(int firstId, int secondId, String selectedName, String ctiyname) {
        StringBuilder sb = new StringBuilder();
        sb.append("first id:").append(firstId).append(",second id:").append(secondId);

        // firstId becomes the provinceid parameter and secondId the cityid parameter, which is -1
        // for a province without cities.
        setctiy( firstId,  secondId, ctiyname);
    }

    private void setctiy(int firstId, int secondId, final String ctiyname) {
        // The token is read from the USERNAME preferences on each call, with an empty string when
        // none is stored.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken); //header不支持中文，不允许有特殊字符
        // addCommonHeaders puts the header on the shared OkGo instance, so later requests from
        // other screens carry it too.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://api.example/api/bind_addr")//
                .tag(this)//
                .params("provinceid", firstId)
                .params("cityid", secondId)
                .execute(new StringDialogCallback(MyCtiyActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(MyCtiyActivity.this, jsa.getString("error_code"));
                            // Only error_code 1 counts as success: the chosen name goes back in
                            // the ctiy extra, the returned addr is saved to preferences and the
                            // screen closes. Code 0 shows the server's error_msg and keeps the
                            // screen open; any other code does nothing beyond the Error_code call.
                            if (jsa.getInt("error_code") == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("ctiy", ctiyname);
                                //返回状态   自己规定
                                setResult(2, intent);
                                SharedPrefsUtil.putValue(MyCtiyActivity.this, "USERNAME", "addr", jsa.getString("addr"));
                                MyCtiyActivity.this.dismissLoading();
                                finish();
                            } else if (jsa.getInt("error_code") == 0) {
                                MyCtiyActivity.this.showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON or lacks a key is only logged, and the
                            // screen stays open.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The parent callback runs first, then a network-error toast is shown and
                        // the exception is logged.
                        super.onError(call, response, e);
                        MyCtiyActivity.this.showToast("网络异常");
                        LogUtils.e("" + e);
                    }
                });
    }

    private void getCtiy(String foodJson) {
        try {
            JSONArray jsa = new JSONArray(foodJson);
            // Each element must carry id, name and a city array; a missing key throws
            // JSONException, which ends the loop and keeps only the provinces added before it.
            for (int i = 0; i < jsa.length(); i++) {
                JSONObject jsb = jsa.getJSONObject(i);
                CtiyBeng cb = new CtiyBeng();
                cb.setId(jsb.getString("id"));
                cb.setName(jsb.getString("name"));
                JSONArray jsc = jsb.getJSONArray("city");
                List<CtiyListBeng> mlist = new ArrayList<>();
                for (int j = 0; j < jsc.length(); j++) {
                    JSONObject jb = jsc.getJSONObject(j);
                    CtiyListBeng clc = new CtiyListBeng();
                    clc.setId(jb.getString("id"));
                    clc.setName(jb.getString("name"));

                    mlist.add(clc);
                }
                cb.setCtiylist(mlist);
                mCtiyBeng.add(cb);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @Bind fields through MyCtiyActivity$$ViewBinder and must come before
        // setTitleBar reads idToolbar.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myctiy_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending bind_addr request tagged with this activity, so its callback does
        // not run after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
