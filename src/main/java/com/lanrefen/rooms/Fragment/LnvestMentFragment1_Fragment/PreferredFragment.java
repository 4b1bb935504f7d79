/*
 * Shows recommended investment products under an image banner, loaded from one endpoint, with tabs
 * that reorder the list by annual rate or by term. PreferredData is the only loader, run from
 * initData, pull-to-refresh, retry and regained network. It refills topPic and topPicString for
 * the banner, plus bengList (server order) and bengList_two (the same item objects, sorted in
 * place). onViewClicked either shows bengList through preferredListAdapter or sorts bengList_two
 * and shows it through a new preferredListAdapter_two, with yearBoolean and termBoolean holding
 * each tab's next direction. Views are bound in onCreateView and unbound, with tagged requests
 * cancelled, in onDestroyView.
 */
package com.lanrefen.rooms.Fragment.LnvestMentFragment1_Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.PrefeffedActivityDate;
import com.lanrefen.rooms.Adapter.LnvestMentFragment1_Adapter.PreferredListAdapter;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.GGBeng;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.CustomDialog;
import com.lanrefen.rooms.View.MyListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//优选理财接口
public class PreferredFragment extends BaseLazyFragment implements XBanner.XBannerAdapter,
        XBanner.OnItemClickListener {
    /**
     * The view fields below are filled by PreferredFragment$$ViewBinder.bind and set to null by
     * its unbind, so they are usable only between onCreateView and onDestroyView.
     */
    @Bind(R.id.prefeffed_default_text_id)
    TextView prefeffedDefaultTextId;
    @Bind(R.id.prefeffed_year_text_id)
    TextView prefeffedYearTextId;
    @Bind(R.id.prefeffed_term_text_id)
    TextView prefeffedTermTextId;
    @Bind(R.id.banner)
    XBanner banner;
    @Bind(R.id.prefeffed_year_upimage_id)
    ImageView prefeffedYearUpimageId;
    @Bind(R.id.prefeffed_term_upimage_id)
    ImageView prefeffedTermUpimageId;
    @Bind(R.id.prefeffed_term_downimage_id)
    ImageView prefeffedTermDownimageId;
    @Bind(R.id.prefeffed_year_downimage_id)
    ImageView prefeffedYearDownimageId;
    @Bind(R.id.prefeffed_default_layout_id)
    LinearLayout prefeffedDefaultLayoutId;
    @Bind(R.id.prefeffed_year_layout_id)
    LinearLayout prefeffedYearLayoutId;
    @Bind(R.id.prefeffed_term_layout_id)
    LinearLayout prefeffedTermLayoutId;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.prefeffed_list_id)
    MyListView prefeffedListId;
    @Bind(R.id.prefeffed_shaixuan_id)
    LinearLayout prefeffedShaixuanId;
    @Bind(R.id.lnvestment_scrollview_id)
    NestedScrollView lnvestmentScrollviewId;

    CustomDialog dialog1;
    private Context mContext;
    private LoadingLayout mLoadingLayout;
    /**
     * Holds the item parsed most recently. Each loop pass replaces it, and the adapters show the
     * list entries, not this field.
     */
    private ZWJsonInfoBeng zwJsonInfoBeng;
    /**
     * Items in server order. This list backs preferredListAdapter and the default tab's item
     * clicks, and the rate and term sorts never reorder it.
     */
    private List<ZWJsonInfoBeng> bengList = new ArrayList<ZWJsonInfoBeng>();
    /**
     * Holds the same item objects as bengList but is reordered in place by the rate and term tabs,
     * and it backs preferredListAdapter_two. Every successful load refills it in server order, so
     * a reload discards any earlier sort.
     */
    private List<ZWJsonInfoBeng> bengList_two = new ArrayList<ZWJsonInfoBeng>();
    private List<GGBeng> topPic = new ArrayList<GGBeng>();
    /**
     * Holds image addresses only, index-aligned with topPic. The banner receives this list as its
     * data, and loadBanner reads from it by position.
     */
    private List<String> topPicString = new ArrayList<String>();
    /**
     * Direction flags: false means the next tap on that tab sorts ascending, true means
     * descending. Tapping one tab resets the other tab's flag, and both the default tab and
     * pull-to-refresh reset both flags.
     */
    private boolean yearBoolean = false;
    private boolean termBoolean = false;
    private PreferredListAdapter preferredListAdapter;
    private PreferredListAdapter preferredListAdapter_two;
    private int screenWidth;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Lets only the first PreferredData call switch to the loading view by itself. The retry and
     * regained-network paths call showLoading on their own.
     */
    private boolean isFirstEnter = true;
    /**
     * Read again from shared preferences on every load, so a token stored after an earlier load is
     * sent on the next request.
     */
    private String authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment1_lnvestment_preferred;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound from the root view before isLazyLoad runs, so later setup can use them.
        ButterKnife.bind(this, rootView);
        isLazyLoad();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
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
    protected void initView() {
        super.initView();
        mContext = getActivity();
        screenWidth = ScreenSizeUtils.getInstance(this.mContext).getScreenWidth();
        // The cast assumes the banner's parent is a LinearLayout. The height is half the screen
        // width, so a 1080 px wide screen gives a 540 px banner, a 2:1 box on any device.
        layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = screenWidth / 2;
        banner.setLayoutParams(layoutParams);
        // LoadingLayout wraps the refresh layout so that loading, empty, error and content states
        // can be swapped over it. The empty and error images are set once here.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        refreshLayout.setEnableHeaderTranslationContent(true);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh returns the tabs to the default look and clears both direction flags,
                // matching the server order that the reload brings back.
                termBoolean = false;
                yearBoolean = false;
                prefeffedDefaultTextId.setTextColor(getResources().getColor(R.color.recom_green));
                prefeffedYearTextId.setTextColor(getResources().getColor(R.color.dimgray));
                prefeffedYearUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                prefeffedYearDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                prefeffedTermTextId.setTextColor(getResources().getColor(R.color.dimgray));
                prefeffedTermUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                prefeffedTermDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                //请求优选理财接口数据
                PreferredData();
                // Closes the header at once instead of waiting for the request, which completes on
                // its own later.
                refreshlayout.finishRefresh(0);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No further page is requested here. The footer is only closed after a 2000 ms
                // delay.
                refreshlayout.finishLoadMore(2000);
            }
        });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button shows the loading view itself, because isFirstEnter covers only
                // the very first load.
                mLoadingLayout.showLoading();
                //请求优选理财接口数据
                PreferredData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //请求优选理财接口数据
        PreferredData();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Regaining the network reloads from scratch with the loading view shown.
        mLoadingLayout.showLoading();
        //请求优选理财接口数据
        PreferredData();
    }

    @Override
    protected void onNetworkDisConnected() {
        // Losing the network only switches to the error view. The retry button on that view then
        // calls PreferredData.
        mLoadingLayout.showError();
    }

    //请求优选理财接口数据
    private void PreferredData() {
        // After the first call, a load leaves whatever view is currently shown until the response
        // arrives.
        if (isFirstEnter) {
            mLoadingLayout.showLoading();
            isFirstEnter = false;
        }
        authtoken = SharedPrefsUtil.getValue(getActivity(), "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders puts the token on the shared OkGo instance, so it goes out with later
        // OkGo requests as well as this one.
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagged with this fragment so that onDestroyView can cancel the request with cancelTag.
        OkGo.<String>get("https://api.example/api/investment_ishot")
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("优选接口列表数据为：" + s);
                        try {
                            // The body must parse as a JSON object. Its error_code is passed to
                            // Error_code before any branch, so every response code is reported
                            // there.
                            JSONObject objectPreferred = new JSONObject(s);
                            //处理error_code的值
                            Error_code.setErrorCode(mContext, objectPreferred.getString("error_code"));
                            // "1" is the success case and "0" shows the error view. Any other code
                            // changes neither the lists nor the loading layout. A missing key or
                            // array throws JSONException, and the catch below then shows the error
                            // view.
                            if (objectPreferred.getString("error_code").equals("1")) {
                                //top_pic
                                JSONArray topPicArray = objectPreferred.getJSONArray("top_pic");
                                //清空集合
                                topPic.clear();
                                // topPic and topPicString are cleared and refilled together, which
                                // keeps them index-aligned for the banner.
                                topPicString.clear();
                                //进行解析
                                for (int i = 0; i < topPicArray.length(); i++) {
                                    // Each banner entry needs ac_id, ac_name and ac_pic. getString
                                    // throws on a missing one, which abandons the rest of this
                                    // response, list items included.
                                    JSONObject topPicObject = topPicArray.getJSONObject(i);
                                    GGBeng ggBeng = new GGBeng();
                                    ggBeng.setAc_id(topPicObject.getString("ac_id"));
                                    ggBeng.setAc_name(topPicObject.getString("ac_name"));
                                    ggBeng.setAc_pic(topPicObject.getString("ac_pic"));

                                    topPic.add(ggBeng);
                                    //也添加String类型
                                    topPicString.add(topPicObject.getString("ac_pic"));
                                }
                                //调用顶部banner轮播广告条
                                setBanner();

                                //info
                                JSONArray infoArray = objectPreferred.getJSONArray("info");
                                //清空集合
                                bengList.clear();
                                //判断当前使用的是哪个适配器
                                if (prefeffedListId.getAdapter() == preferredListAdapter && preferredListAdapter != null) {
                                    // When the default adapter is already showing, it is notified
                                    // right after bengList is emptied, before the list is refilled
                                    // below.
                                    LogUtils.e("执行了接口刷新方法");
                                    preferredListAdapter.notifyDataSetChanged();
                                }
                                // bengList_two is refilled alongside bengList, so any earlier rate
                                // or term order is lost and both lists start again in server
                                // order.
                                bengList_two.clear();
                                for (int i = 0; i < infoArray.length(); i++) {
                                    JSONObject infoObject = infoArray.getJSONObject(i);
                                    // A new object is created per row, and that same instance is
                                    // added to both lists, so sorting bengList_two moves
                                    // references without copying items.
                                    zwJsonInfoBeng = new ZWJsonInfoBeng();
                                    zwJsonInfoBeng.setRecommendId(infoObject.getString("id"));
                                    // Display strings carry their units, e.g. yeat_rate "8.5"
                                    // becomes "8.5%" and invest_time "30" becomes "30天". The sort
                                    // comparators strip these suffixes again before parsing the
                                    // numbers.
                                    zwJsonInfoBeng.setRecommendYearContent(infoObject.getString("yeat_rate")+"%");
                                    zwJsonInfoBeng.setRecommendTitle(infoObject.getString("invest_name"));
                                    zwJsonInfoBeng.setRecommendTermContent(infoObject.getString("invest_time")+"天");
                                    zwJsonInfoBeng.setRecommendCapitalContent(infoObject.getString("amount")+"元");

                                    bengList.add(zwJsonInfoBeng);
                                    bengList_two.add(zwJsonInfoBeng);
                                }
                                // If preferredListAdapter is already showing, it is only notified.
                                // On the first load, or when a sort has put
                                // preferredListAdapter_two in place, a new default adapter over
                                // bengList is installed, so the list returns to server order after
                                // every successful load.
                                if (prefeffedListId.getAdapter() != null && prefeffedListId.getAdapter() == preferredListAdapter) {
                                    preferredListAdapter.notifyDataSetChanged();
                                    LogUtils.e("执行了适配器一刷新方法");
                                } else {
                                    //调用优选适配器
                                    preferredListAdapter = new PreferredListAdapter(mContext, bengList);
                                    prefeffedListId.setAdapter(preferredListAdapter);
                                    LogUtils.e("执行了适配器一适配方法");
                                }
                                //为listView点击事件设置监听
                                prefeffedListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Positions index bengList because this listener goes with
                                        // the default adapter. Each sort branch installs its own
                                        // listener that reads bengList_two instead.
                                        Intent intentPreferred = new Intent(getActivity(), PrefeffedActivityDate.class);
                                        intentPreferred.putExtra("id", bengList.get(position).getRecommendId());
                                        startActivity(intentPreferred);
                                    }
                                });
                                // The filter bar is shown only when at least one item arrived.
                                if (bengList.size() != 0 && bengList != null) {
                                    prefeffedShaixuanId.setVisibility(View.VISIBLE);
                                } else {
                                    prefeffedShaixuanId.setVisibility(View.GONE);
                                }
                                // Content replaces the loading or error view only in the success
                                // branch.
                                mLoadingLayout.showContent();
                            }
                            if (objectPreferred.getString("error_code").equals("0")) {
                                mLoadingLayout.showError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed or incomplete JSON ends the same way as an error code of
                            // "0".
                            mLoadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request shows a toast and the error view, and retry or
                        // pull-to-refresh loads again.
                        showToast("网络异常");
                        mLoadingLayout.showError();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field, and cancelTag then drops the requests that
        // PreferredData tagged with this fragment.
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);
    }

    private void setBanner() {
        // Runs after each successful load, so the banner is rebuilt from the new topPicString.
        // This fragment serves as both the banner's image loader (loadBanner) and its click
        // listener.
        banner.setPageTransformer(Transformer.Alpha);
        banner.setData(topPicString, null);
        banner.setmAdapter(this);
        banner.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        // Autoplay runs only while the fragment is started, and onStop pauses it again.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @OnClick({R.id.prefeffed_default_layout_id, R.id.prefeffed_year_layout_id,
            R.id.prefeffed_term_layout_id})
    public void onViewClicked(View view) {
        // Each case restyles all three tabs so that only the chosen one is green, then changes
        // which list and adapter the ListView shows.
        switch (view.getId()) {
            //默认
            case R.id.prefeffed_default_layout_id:
                //默认排序
                termBoolean = false;
                // Clearing both flags makes the next rate or term tap sort ascending.
                yearBoolean = false;
                prefeffedDefaultTextId.setTextColor(getResources().getColor(R.color.recom_green));
                prefeffedYearTextId.setTextColor(getResources().getColor(R.color.dimgray));
                prefeffedYearUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                prefeffedYearDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                prefeffedTermTextId.setTextColor(getResources().getColor(R.color.dimgray));
                prefeffedTermUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                prefeffedTermDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);

                //判断当前是否有适配器使用,使用的是哪个适配器
                if (prefeffedListId.getAdapter() != null && prefeffedListId.getAdapter() == preferredListAdapter) {
                    // The default tab shows bengList, which the sorts never reorder, so the server
                    // order comes back without a reload.
                    preferredListAdapter.notifyDataSetChanged();
                } else {
                    //调用优选适配器
                    preferredListAdapter = new PreferredListAdapter(mContext, bengList);
                    prefeffedListId.setAdapter(preferredListAdapter);
                }

                //为listView点击事件设置监听
                prefeffedListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intentPreferred = new Intent(getActivity(), PrefeffedActivityDate.class);
                        intentPreferred.putExtra("id", bengList.get(position).getRecommendId());
                        startActivity(intentPreferred);
                    }
                });
                break;
            //年化率
            case R.id.prefeffed_year_layout_id:
                // Tapping rate resets the term flag, so switching from term to rate always starts
                // ascending.
                termBoolean = false;
                prefeffedDefaultTextId.setTextColor(getResources().getColor(R.color.dimgray));
                prefeffedYearTextId.setTextColor(getResources().getColor(R.color.recom_green));
                // The tab toggles direction. With yearBoolean false it sorts ascending and sets
                // the flag true, and the next tap sorts descending and sets it false. For example,
                // rates 12%, 8%, 8.5% become 8%, 8.5%, 12% on the first tap and 12%, 8.5%, 8% on
                // the second.
                if (!yearBoolean) {
                    //点击升序
                    prefeffedYearUpimageId.setImageResource(R.drawable.ic_arrow_up_green);
                    prefeffedYearDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);

                    // Sorting bengList_two in place leaves bengList's order untouched, even though
                    // both lists hold the same objects.
                    Collections.sort(bengList_two, new Comparator<ZWJsonInfoBeng>() {
                        @Override
                        public int compare(ZWJsonInfoBeng o1, ZWJsonInfoBeng o2) {
                            // Compares the rates, decimals included, after removing "%", so 8%
                            // comes before 8.5% and 8.5% before 12%.
                            return Double.compare(Double.parseDouble(o1.getRecommendYearContent().replace("%", "")),
                                    Double.parseDouble(o2.getRecommendYearContent().replace("%", "")));
                        }
                    });
                    //调用优选适配器
                    preferredListAdapter_two = new PreferredListAdapter(mContext, bengList_two);
                    // A new adapter is installed on every sort instead of notifying the previous
                    // one, so the rows are rebuilt from the sorted order.
                    prefeffedListId.setAdapter(preferredListAdapter_two);
                    //为listView点击事件设置监听
                    prefeffedListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intentPreferred = new Intent(getActivity(), PrefeffedActivityDate.class);
                            // Positions here index bengList_two to match the adapter just
                            // installed, so a tap opens the item shown at that row.
                            intentPreferred.putExtra("id", bengList_two.get(position).getRecommendId());
                            startActivity(intentPreferred);
                        }
                    });
                    yearBoolean = true;
                    //点击降序
                } else {
                    prefeffedYearUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                    prefeffedYearDownimageId.setImageResource(R.drawable.ic_arrow_down_green);

                    Collections.sort(bengList_two, new Comparator<ZWJsonInfoBeng>() {
                        @Override
                        public int compare(ZWJsonInfoBeng o1, ZWJsonInfoBeng o2) {
                            // The arguments are swapped relative to the ascending comparator,
                            // which gives the descending order.
                            return Double.compare(Double.parseDouble(o2.getRecommendYearContent().replace("%", "")),
                                    Double.parseDouble(o1.getRecommendYearContent().replace("%", "")));
                        }
                    });
                    //调用优选适配器
                    preferredListAdapter_two = new PreferredListAdapter(mContext, bengList_two);
                    prefeffedListId.setAdapter(preferredListAdapter_two);
                    //为listView点击事件设置监听
                    prefeffedListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intentPreferred = new Intent(getActivity(), PrefeffedActivityDate.class);
                            intentPreferred.putExtra("id", bengList_two.get(position).getRecommendId());
                            startActivity(intentPreferred);
                        }
                    });
                    yearBoolean = false;
                }
                prefeffedTermTextId.setTextColor(getResources().getColor(R.color.dimgray));
                prefeffedTermUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                prefeffedTermDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                break;
            //期限
            case R.id.prefeffed_term_layout_id:
                yearBoolean = false;
                prefeffedDefaultTextId.setTextColor(getResources().getColor(R.color.dimgray));
                prefeffedYearTextId.setTextColor(getResources().getColor(R.color.dimgray));
                prefeffedYearUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                prefeffedYearDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                prefeffedTermTextId.setTextColor(getResources().getColor(R.color.recom_green));
                // The term tab toggles the same way using termBoolean. For example, terms 90天,
                // 30天, 180天 sort to 30, 90, 180 on the first tap and 180, 90, 30 on the second.
                if (!termBoolean) {
                    //点击升序
                    prefeffedTermUpimageId.setImageResource(R.drawable.ic_arrow_up_green);
                    prefeffedTermDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);

                    Collections.sort(bengList_two, new Comparator<ZWJsonInfoBeng>() {
                        @Override
                        public int compare(ZWJsonInfoBeng o1, ZWJsonInfoBeng o2) {
                            // The comparator strips "天" and subtracts the whole-day counts: 30
                            // against 90 gives -60, so 30 comes first. A term that is not a whole
                            // number makes parseInt throw NumberFormatException inside the sort.
                            return Integer.parseInt(o1.getRecommendTermContent().replace("天", ""))
                                    - Integer.parseInt(o2.getRecommendTermContent().replace("天", ""));
                        }
                    });
                    //调用优选适配器
                    preferredListAdapter_two = new PreferredListAdapter(mContext, bengList_two);
                    prefeffedListId.setAdapter(preferredListAdapter_two);
                    //为listView点击事件设置监听
                    prefeffedListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intentPreferred = new Intent(getActivity(), PrefeffedActivityDate.class);
                            intentPreferred.putExtra("id", bengList_two.get(position).getRecommendId());
                            startActivity(intentPreferred);
                        }
                    });
                    termBoolean = true;
                    //点击降序
                } else {
                    prefeffedTermUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                    prefeffedTermDownimageId.setImageResource(R.drawable.ic_arrow_down_green);

                    Collections.sort(bengList_two, new Comparator<ZWJsonInfoBeng>() {
                        @Override
                        public int compare(ZWJsonInfoBeng o1, ZWJsonInfoBeng o2) {
                            // The operands are swapped relative to the ascending comparator, which
                            // gives the descending order.
                            return Integer.parseInt(o2.getRecommendTermContent().replace("天", ""))
                                    - Integer.parseInt(o1.getRecommendTermContent().replace("天", ""));
                        }
                    });
                    //调用优选适配器
                    preferredListAdapter_two = new PreferredListAdapter(mContext, bengList_two);
                    prefeffedListId.setAdapter(preferredListAdapter_two);
                    //为listView点击事件设置监听
                    prefeffedListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intentPreferred = new Intent(getActivity(), PrefeffedActivityDate.class);
                            intentPreferred.putExtra("id", bengList_two.get(position).getRecommendId());
                            startActivity(intentPreferred);
                        }
                    });
                    termBoolean = false;
                }
                break;
            // Only the three tab ids are wired to this method, so the default branch does nothing.
            default:
                break;
        }
    }

    //banner点击事件
    @Override
    public void onItemClick(XBanner banner, int position) {
    }
    //加载图片
    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // position indexes topPicString, the same list passed to banner.setData. The default image
        // is shown while loading and also when loading fails.
        Glide.with(this)
                .load(topPicString.get(position))
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into((ImageView) view);
    }

}
