/*
 * Screen that lets the user pick a city: it loads every city from a local database into a
 * letter-indexed list, filters by search text through fresh database queries, and returns the
 * chosen name to the caller as a result. onCreate binds the views, initView fills the adapters and
 * wires the listeners, and back packs the chosen name and closes the screen. The city passed in by
 * the starting Intent is shown as the located city.
 */
package com.lanrefen.rooms.CtiyList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.CtiyList.adapter.CityListAdapter;
import com.lanrefen.rooms.CtiyList.adapter.ResultListAdapter;
import com.lanrefen.rooms.CtiyList.db.DBManager;
import com.lanrefen.rooms.CtiyList.model.City;
import com.lanrefen.rooms.CtiyList.model.LocateState;
import com.lanrefen.rooms.CtiyList.view.SideLetterBar;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;

import java.util.List;

/**
 * 城市选择
 */

public class CityPickerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 返回
     */
    @Bind(R.id.back)
    ImageView back;
    /**
     * 搜索框
     */
    @Bind(R.id.et_search)
    EditText etSearch;
    /**
     * 清空搜索
     */
    @Bind(R.id.iv_search_clear)
    ImageView ivSearchClear;
    /**
     * 城市列表
     */
    @Bind(R.id.listview_all_city)
    ListView listviewAllCity;
    /**
     * 字母
     */
    @Bind(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    /**
     * 字母侧边栏
     */
    @Bind(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;

    private ResultListAdapter mResultAdapter;//搜索结果列表
    private CityListAdapter mCityAdapter;//展示所有的城市和侧边栏

    /**
     * Comes from the "city" Intent extra and may be null; initView passes "" to the adapter in
     * that case.
     */
    private String city;
    private DBManager dbManager;//数据库操作
    /**
     * Assigned in initView1 from the same empty_view id bound to emptyView1; the search watcher
     * and onClick read it, so it must be set before any text change reaches them.
     */
    private ViewGroup emptyView;
    @Bind(R.id.listview_search_result)
    ListView listviewSearchResult;
    @Bind(R.id.empty_view)
    LinearLayout emptyView1;


    /**
     * Intent extra key under which back returns the chosen name.
     */
    public static final String KEY_PICKED_CITY = "picked_city";

    private List<City> mAllCities;//从数据库获取总的数据

    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;

    @Override
    protected int setLayoutId() {
        return R.layout.cp_activity_city_list;
    }


    @Override
    protected void initView() {
        super.initView();
        city = getIntent().getStringExtra("city");
        // initData1 creates mCityAdapter, which initView1 attaches to the list and the next line
        // updates, so it has to run first.
        initData1();//初始化数据
        initView1();
        mCityAdapter.updateLocateState(LocateState.SUCCESS, city == null ? "" : city);

    }

    private void initData1() {
        dbManager = new DBManager(this);
        // The file is copied before getAllCities reads it, so the query finds the database on
        // disk.
        dbManager.copyDBFile();//复制数据库到本地
        mAllCities = dbManager.getAllCities();
        mCityAdapter = new CityListAdapter(this, mAllCities);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                back(name);
            }

            @Override
            public void onLocateClick() {
                mCityAdapter.updateLocateState(LocateState.LOCATING, null);
            }
        });
        // Starts with null data; changeData fills it once a search has matches.
        mResultAdapter = new ResultListAdapter(this, null);
    }

    /**
     * 初始化控件各种操作
     */
    private void initView1() {
        listviewAllCity.setAdapter(mCityAdapter);
        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        sideLetterBar.setOverlay(overlay);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Maps the touched letter to a row index in the full list and scrolls there.
                int position = mCityAdapter.getLetterPosition(letter);
                listviewAllCity.setSelection(position);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // An empty box hides the clear icon, the empty view and the result list, leaving
                // the full city list in view.
                if (TextUtils.isEmpty(keyword)) {
                    ivSearchClear.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    listviewSearchResult.setVisibility(View.GONE);
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                    listviewSearchResult.setVisibility(View.VISIBLE);
                    // Each edit runs a new database search; a keyword with no match shows the
                    // empty view without calling changeData, so the adapter keeps its last
                    // results.
                    List<City> result = dbManager.searchCity(keyword);
                    if (result == null || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(result);
                    }
                }
            }
        });
        emptyView = (ViewGroup) findViewById(R.id.empty_view);
        listviewSearchResult.setAdapter(mResultAdapter);
        listviewSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转出去结束当前页面
                back(mResultAdapter.getItem(position).getName());
            }
        });

        ivSearchClear.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * Puts the name under KEY_PICKED_CITY with RESULT_OK, hides the keyboard from etSearch, then
     * finishes; both city list clicks and search result clicks end here.
     */
    private void back(String city) {
        LogUtils.e("获取被点击的城市名=" + city);
        Intent data = new Intent();
        data.putExtra(CityPickerActivity.KEY_PICKED_CITY, city);
        setResult(RESULT_OK, data);
        hideInputMethod(etSearch);
        finish();

    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        if (viewID == R.id.iv_search_clear) {
            // Clearing the text also fires afterTextChanged with an empty keyword, which hides the
            // same three views as the lines below.
            etSearch.setText("");
            ivSearchClear.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            listviewSearchResult.setVisibility(View.GONE);

        } else if (viewID == R.id.back) {
            // Finishes without setResult, so the caller gets Android's default RESULT_CANCELED and
            // no picked city.
            finish();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Network changes get no reaction on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @Bind fields stay null until ButterKnife.bind below runs.
        super.onCreate(savedInstanceState);
        //绑定
        ButterKnife.bind(this);
        //专为Toolbar准备的简便方法 如果要定制 请使用 ImmersionBar.with(this).init();
        ImmersionBar.setTitleBar(this, idToolbar);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons, keyboard handling enabled for the soft keyboard, and a black
        // navigation bar.
        ImmersionBar.with(this)

                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();
    }

}
