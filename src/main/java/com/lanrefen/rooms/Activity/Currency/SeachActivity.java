/*
 * Lets a user search house listings by keyword and shows the results in a list. initView reads the
 * city from the launch intent and prepares label styles. Through setData it then opens a local
 * records table, whose stored keywords feed the search layout as history next to four fixed
 * keywords. When the layout reports a search, a keyword not yet stored is inserted and the history
 * is re-read. getData then posts the keyword and city to the server, rebuilds mList from the JSON
 * reply and switches the LoadingLayout between loading, empty, content and error. Tapping a result
 * opens the detail screen with the listing's type and id.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Tenant.ZTenantDetailActivity;
import com.lanrefen.rooms.Adapter.TenantHomePageAdapter;
import com.lanrefen.rooms.BaiDu.Const;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.TenanHomePagebeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Seach.RecordSQLiteOpenHelper;
import com.lanrefen.rooms.Seach.search.mSearchLayout;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeachActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.select_back)
    ImageView selectBack;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_rvList)
    RecyclerView idRvList;
    @Bind(R.id.id_llid)
    LinearLayout idLlid;
    @Bind(R.id.msearchlayout)
    mSearchLayout msearchlayout;
    /**
     * Backing list shared with mAdapter: getData clears and refills it, and the item click reads
     * from it by position, so changes to it go together with notifyDataSetChanged.
     */
    private List<TenanHomePagebeng> mList = new ArrayList<>();
    private TenantHomePageAdapter mAdapter;
    private String authtoken;
    /**
     * City sent with every search, taken from the intent extra.
     */
    private String ctiyname;
    private LoadingLayout mLoadingLayout;
    /**
     * Two parallel style lists filled by setstylesign. Every result bean receives these same list
     * objects.
     */
    List<Drawable> mDrawable = new ArrayList<>();
    List<Integer> mInteger = new ArrayList<>();
    private RecordSQLiteOpenHelper helper;
    /**
     * Keyword history read from the records table by queryData and passed to the search layout by
     * setData.
     */
    List<String> skills = new ArrayList<>();
    private SQLiteDatabase db;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_seach;
    }

    @Override
    protected void initView() {
        super.initView();
        setstylesign();
        ctiyname = getIntent().getStringExtra("ctiyname");
        // An empty city extra falls back to Const.CtiyName.
        if (ctiyname.equals("")) {
            ctiyname = Const.CtiyName;
        }
        // Wrapping idRvList lets mLoadingLayout swap the list for loading, empty or error views.
        // It is set up here, before any search callback calls its show methods.
        mLoadingLayout = LoadingLayout.wrap(idRvList);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);   //设置空状态要显示的图片
        mLoadingLayout.setErrorImage(R.mipmap.error);  //设置错误时要显示的图
        selectBack.setOnClickListener(this);
        // setData only registers callbacks, so mAdapter is assigned below before user input can
        // trigger them.
        setData();
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);      //垂直方向显示
        idRvList.setLayoutManager(linearLayoutManager3);
        mAdapter = new TenantHomePageAdapter(this, mList);
        idRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new TenantHomePageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SeachActivity.this, ZTenantDetailActivity.class);
                intent.putExtra("type", mList.get(position).getType());
                // Types "3" and "4" are identified by u_id, and every other type by f_rent_id (the
                // server's "pk"). For example, a row with kind "4" sends its u_id as houseid.
                if (mList.get(position).getType().equals("3") || mList.get(position).getType().equals("4")) {
                    intent.putExtra("houseid", mList.get(position).getU_id());
                } else {
                    intent.putExtra("houseid", mList.get(position).getF_rent_id());
                }
                startActivity(intent);
            }
        });

    }

    /**
     * Opens the history helper and loads all stored keywords into skills. It then hands them, the
     * four fixed keywords and a callback to the search layout.
     */
    private void setData() {
        helper = new RecordSQLiteOpenHelper(context);
        // An empty filter becomes the pattern "%%", which matches every stored name.
        queryData("");
        List<String> skillHots = Arrays.asList("整租,短租,合租,转租".split(","));
        msearchlayout.initData(skills, skillHots, new mSearchLayout.setSearchCallBackListener() {
            @Override
            public void Search(String searchText) {
                // A keyword is stored only once: hasData checks for an exact match, and only a new
                // keyword is inserted and the history re-read. The search request is sent either
                // way, so searching the same word twice adds one row but sends two requests.
                boolean hasData = hasData(searchText);
                if (!hasData) {
                    insertData(searchText);
                    queryData("");
                }
                getData(searchText);
            }

            @Override
            public void SaveOldData(ArrayList<String> AlloldDataList) {

            }

            @Override
            public void ClearOldData() {
                deleteData();
            }

            @Override
            public void Back() {
                finish();
            }

            @Override
            public void edittextlistenerDel() {
                // Empties the result list and shows the content state, replacing whatever loading,
                // empty or error view was showing.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mLoadingLayout.showContent();
            }


        });
    }

    /**
     * 查询数据
     */
    private void queryData(String tempName) {
        // Returns rows whose name contains tempName, newest id first, and appends each name to
        // skills.
        Cursor cursor = helper.getReadableDatabase()
                .rawQuery("select id as _id,name from records where name like ? order by id desc ",
                        new String[]{"%" + tempName + "%"});

        while (cursor.moveToNext()) {
            skills.add(cursor.getString(cursor.getColumnIndex("name")));
            LogUtils.e("存入数据库的关键字=" + cursor.getString(cursor.getColumnIndex("name")));
        }
        System.out.println(cursor.getCount());
        cursor.close();
    }

    /**
     * 清空数据
     */
    private void deleteData() {
        // Removes every stored keyword by deleting all rows of records, then closes the writable
        // handle.
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    /**
     * 查询数据库中是否有数据
     */
    private boolean hasData(String tempName) {
        // Uses exact equality, not the LIKE match of queryData, so "a" does not count as present
        // when only "ab" is stored.
        Cursor cursor = helper.getReadableDatabase()
                .rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        //判断是否有下一个
        boolean hasNext = cursor.moveToNext();
        cursor.close();
        return hasNext;
    }

    /**
     * 插入数据
     */
    private void insertData(String tempName) {
        db = helper.getWritableDatabase();
        // The keyword is bound as a parameter, so quotes in it are stored as text rather than
        // parsed as SQL.
        db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
        db.close();
    }

    /**
     * Builds two ten-entry lists: five label drawables and five colors, each set repeated once in
     * the same order. Index i and i+5 therefore share a style, and the two lists pair up by index.
     */
    private void setstylesign() {
        Drawable mDrawable1 = this.getResources().getDrawable(R.drawable.wj_style_label1);
        Drawable mDrawable2 = this.getResources().getDrawable(R.drawable.wj_style_label2);
        Drawable mDrawable3 = this.getResources().getDrawable(R.drawable.wj_style_label3);
        Drawable mDrawable4 = this.getResources().getDrawable(R.drawable.wj_style_label4);
        Drawable mDrawable5 = this.getResources().getDrawable(R.drawable.wj_style_label5);

        mDrawable.add(mDrawable1);
        mDrawable.add(mDrawable2);
        mDrawable.add(mDrawable3);
        mDrawable.add(mDrawable4);
        mDrawable.add(mDrawable5);
        mDrawable.add(mDrawable1);
        mDrawable.add(mDrawable2);
        mDrawable.add(mDrawable3);
        mDrawable.add(mDrawable4);
        mDrawable.add(mDrawable5);

        mInteger.add(Color.parseColor("#ffbdb2"));
        mInteger.add(Color.parseColor("#3bbf87"));
        mInteger.add(Color.parseColor("#5cadfc"));
        mInteger.add(Color.parseColor("#ffc864"));
        mInteger.add(Color.parseColor("#d080fe"));
        mInteger.add(Color.parseColor("#ffbdb2"));
        mInteger.add(Color.parseColor("#3bbf87"));
        mInteger.add(Color.parseColor("#5cadfc"));
        mInteger.add(Color.parseColor("#ffc864"));
        mInteger.add(Color.parseColor("#d080fe"));

    }

    private void getData(String seachname) {
        mLoadingLayout.showLoading();//给加载状态设置布局显示
        mList.clear();

        // The token is read from the "USERNAME" preferences under "auth-token", and is "" when
        // absent.
        authtoken = SharedPrefsUtil.getValue(SeachActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders sets the header on the shared OkGo instance, so it also goes out on
        // later requests from other screens.
        OkGo.getInstance().addCommonHeaders(headers);//全局请求头
        // The request is tagged with this activity so onDestroy can cancel it via cancelTag. len
        // and page are sent empty.
        OkGo.post("https://rooms.example/api/Unification/source_search")
                .tag(this)
                .params("city", ctiyname)
                .params("keywords", seachname)
                .params("len", "")
                .params("page", "")
                .execute(new StringDialogCallback(SeachActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // Error_code receives the raw code before it is checked here.
                            Error_code.setErrorCode(SeachActivity.this,jsa.getString("error_code"));
                            // Code 1 carries a data array and 0 carries error_msg. For any other
                            // code neither branch runs and the list stays as cleared.
                            if (jsa.getInt("error_code") == 1) {
                                JSONArray jsb = jsa.getJSONArray("data");
                                if (jsb.length() == 0) {
                                    showToast("暂无数据");
                                    mLoadingLayout.showEmpty();//给空布局状态设置布局显示
                                } else {
                                    for (int i = 0; i < jsb.length(); i++) {
                                        JSONObject jsc = jsb.getJSONObject(i);
                                        // Maps server fields to the bean: pk to f_rent_id, title
                                        // to the community name, face to name, shi and ting to the
                                        // two family fields, money to the rent amount, cov_area to
                                        // mianji and kind to type.
                                        TenanHomePagebeng thp = new TenanHomePagebeng();
                                        thp.setF_rent_id(jsc.getString("pk"));
                                        thp.setPic(jsc.getString("pic"));
                                        thp.setF_houses_community_name(jsc.getString("title"));
                                        thp.setArea(jsc.getString("area"));
                                        thp.setName(jsc.getString("face"));
                                        thp.setF_houses_msg_family_s(jsc.getString("shi"));
                                        thp.setF_houses_msg_family_t(jsc.getString("ting"));
                                        thp.setF_rent_amount(jsc.getString("money"));
                                        thp.setMianji(jsc.getString("cov_area"));
                                        thp.setType(jsc.getString("kind"));
                                        thp.setU_id(jsc.getString("u_id"));
                                        // Every bean shares the same two style lists built by
                                        // setstylesign.
                                        thp.setTextcolor(mInteger);
                                        thp.setDrawable(mDrawable);
                                        // Each label entry is stored in its string form. A missing
                                        // key here or in any getString above throws JSONException,
                                        // which clears any beans already added and shows the error
                                        // view.
                                        JSONArray jsign = jsc.getJSONArray("label");
                                        List<String> mListString = new ArrayList<>();
                                        for (int j = 0; j < jsign.length(); j++) {
                                            mListString.add(jsign.get(j).toString());
                                        }
                                        thp.setSignList(mListString);
                                        mList.add(thp);
                                    }
                                    mLoadingLayout.showContent();//给内容状态设置布局显示
                                }
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                                mLoadingLayout.showError();//给错误状态设置布局显示
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mList.clear();
                            mLoadingLayout.showError();//给错误状态设置布局显示
                        }
                        // Runs after every success path, including the catch, so the adapter
                        // reflects mList in each case.
                        mAdapter.notifyDataSetChanged();//数据更新
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network or HTTP failure shows the error view. mList was already
                        // cleared when the request started.
                        showToast("网络异常");
                        mLoadingLayout.showError();//给错误状态设置布局显示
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder. ImmersionBar.setTitleBar uses
        // idToolbar, so it has to come after binding.
        ButterKnife.bind(this);

        //沉浸式状态栏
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_back://返回
                wj_hideInputMethod();//隐藏键盘
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any search still in flight under this activity's tag, so its callbacks do not
        // update views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
