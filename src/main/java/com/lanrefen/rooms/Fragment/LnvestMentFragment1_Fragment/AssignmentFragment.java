/*
 * Shows an auto-playing picture banner and a list of items, both filled from one authenticated
 * HTTP GET, and lets the user reorder the list by discount rate, yearly rate or term.
 * AssignmentData parses the JSON into two banner lists and two item lists that hold the same
 * objects: bengList stays in server order, while bengList_two is reordered in place by the sort
 * handlers. onViewClicked switches the list between an adapter over bengList and a new adapter
 * over bengList_two, and resets the item click listener each time so a tapped position is read
 * from the list behind the shown adapter. Pull-to-refresh, the loading layout's retry button and
 * regained network all call AssignmentData again, and each successful fetch returns the list to
 * server order.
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
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.AssignmentActivityDate;
import com.lanrefen.rooms.Adapter.LnvestMentFragment1_Adapter.AssignmentListAdapter;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.GGBeng;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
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

/**
 * Acts as its own banner adapter and banner click listener, so setBanner passes this to the
 * XBanner.
 */
public class AssignmentFragment extends BaseLazyFragment implements XBanner.XBannerAdapter, XBanner.OnItemClickListener {
    @Bind(R.id.lnvestment_scrollview_id)
    NestedScrollView lnvestmentScrollviewId;
    @Bind(R.id.assignment_discount_upimage_id)
    ImageView assignmentDiscountUpimageId;
    @Bind(R.id.assignment_discount_downimage_id)
    ImageView assignmentDiscountDownimageId;
    @Bind(R.id.assignment_year_upimage_id)
    ImageView assignmentYearUpimageId;
    @Bind(R.id.assignment_year_downimage_id)
    ImageView assignmentYearDownimageId;
    @Bind(R.id.assignment_term_upimage_id)
    ImageView assignmentTermUpimageId;
    @Bind(R.id.assignment_term_downimage_id)
    ImageView assignmentTermDownimageId;
    @Bind(R.id.assignment_default_layout_id)
    LinearLayout assignmentDefaultLayoutId;
    @Bind(R.id.assignment_discount_layout_id)
    LinearLayout assignmentDiscountLayoutId;
    @Bind(R.id.assignment_year_layout_id)
    LinearLayout assignmentYearLayoutId;
    @Bind(R.id.assignment_term_layout_id)
    LinearLayout assignmentTermLayoutId;
    @Bind(R.id.assignment_default_text_id)
    TextView assignmentDefaultTextId;
    @Bind(R.id.assignment_discount_text_id)
    TextView assignmentDiscountTextId;
    @Bind(R.id.assignment_year_text_id)
    TextView assignmentYearTextId;
    @Bind(R.id.assignment_term_text_id)
    TextView assignmentTermTextId;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.assignment_list_id)
    MyListView assignmentListId;
    @Bind(R.id.banner)
    XBanner banner;
    @Bind(R.id.assignment_shaixuan_id)
    LinearLayout assignmentShaixuanId;
    /**
     * Used only inside the parse loop. Each iteration points it at a new item, and that one object
     * is added to both item lists.
     */
    private ZWJsonInfoBeng zwJsonInfoBeng;
    /**
     * Items in the order the server sent them. This list backs assignmentListAdapter and is the
     * Default ordering; nothing in this class sorts it.
     */
    private List<ZWJsonInfoBeng> bengList = new ArrayList<>();
    /**
     * Holds the same item objects as bengList. The sort handlers reorder this list in place and
     * leave bengList untouched, so Default can always show server order again.
     */
    private List<ZWJsonInfoBeng> bengList_two = new ArrayList<>();
    /**
     * Banner models and their image URLs, kept index-aligned. loadBanner looks up topPicString by
     * the page position of the topPic entry being shown.
     */
    private List<GGBeng> topPic = new ArrayList<>();
    private List<String> topPicString = new ArrayList<>();
    private Context mContext;
    /**
     * Adapter over bengList. A fetch or a Default click only notifies it while it is the adapter
     * on screen; otherwise they replace it.
     */
    private AssignmentListAdapter assignmentListAdapter;
    /**
     * Replaced with a new adapter over bengList_two on every sort click.
     */
    private AssignmentListAdapter assignmentListAdapter_two;
    /**
     * Direction toggles for the three sort columns. False means the next click on that column
     * sorts ascending; true means it sorts descending. Clicking one column clears the other two
     * flags, so switching columns always starts ascending.
     */
    private boolean discountBoolean = false;
    private boolean yearBoolean = false;
    private boolean termBoolean = false;
    private String authtoken;
    private int screenWidth;
    private LinearLayout.LayoutParams layoutParams;
    private LoadingLayout mLoadingLayout;
    /**
     * Lets only the first fetch switch to the full loading view. A later pull-to-refresh keeps the
     * current content visible while its request runs.
     */
    private boolean isFirstEnter = true;

    /**
     * 返回当前页面布局
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment1_lnvestment_assignment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons and a black navigation bar are applied while this fragment is
        // shown.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this call, so binding must come before any code that
        // touches them.
        ButterKnife.bind(this, view);//绑定Viewbutterkine
        isLazyLoad();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initView() {
        super.initView();
        mContext=getActivity();
        // Banner height is half the screen width, giving a 2:1 box; for example, 1080 px wide
        // gives 540 px. The cast requires the banner's parent to be a LinearLayout.
        screenWidth = ScreenSizeUtils.getInstance(getActivity()).getScreenWidth();
        layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = screenWidth / 2;
        banner.setLayoutParams(layoutParams);
        // Wraps the refresh layout so the loading, empty, error and content states can be switched
        // over it. The empty and error images are set once here.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        refreshLayout.setEnableHeaderTranslationContent(true);
        // A pull first resets all sort flags and header colours to the Default state, matching the
        // Default branch of onViewClicked. The fetch then puts the bengList adapter back on
        // screen, so the list returns to server order.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                discountBoolean = false;
                yearBoolean = false;
                termBoolean = false;
                assignmentDefaultTextId.setTextColor(getResources().getColor(R.color.recom_green));
                assignmentDiscountTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentDiscountUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                assignmentDiscountDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                assignmentYearTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentYearUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                assignmentYearDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                assignmentTermTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentTermUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                assignmentTermDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                AssignmentData();
                // The refresh animation ends at once, without waiting for the request. The
                // request's own result drives the loading layout.
                refreshlayout.finishRefresh(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No further pages are requested here; the footer animation just ends after 2000
                // ms.
                refreshlayout.finishLoadMore(2000);
            }
        });

        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading view itself, because isFirstEnter is already false after
                // the first fetch.
                mLoadingLayout.showLoading();
                AssignmentData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Initial fetch. The same method also serves refresh, retry and reconnect.
        AssignmentData();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // A reconnection shows the loading view and reloads the banner and list.
        mLoadingLayout.showLoading();
        AssignmentData();
    }

    @Override
    protected void onNetworkDisConnected() {
        // On disconnect only the error view is shown; any request already in flight is left
        // running.
        mLoadingLayout.showError();
    }

    /**
     * 转让页面数据
     */
    private void AssignmentData() {
        // Only the very first call shows the loading view from here.
        if (isFirstEnter) {
            isFirstEnter = false;
            mLoadingLayout.showLoading();
        }
        // The token is read from the USERNAME preferences under the key auth-token, with a default
        // used when the key is absent.
        authtoken = SharedPrefsUtil.getValue(getActivity(), "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();//添加自定义请求头部信息
        headers.put("auth-token", authtoken);
        // addCommonHeaders puts the header on the shared OkGo instance, so it is sent with every
        // later OkGo request in the app, not just this one.
        OkGo.getInstance().addCommonHeaders(headers);
        // The request is tagged with this fragment so onDestroyView can cancel it with cancelTag.
        OkGo.get("https://rooms.example/api/investment_istransfer")
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("转让列表接口数据为：" + s);
                        JSONObject jsonObject = null;
                        try {
                            // Malformed JSON, or any missing key read with getString or
                            // getJSONArray, throws JSONException. That exception is caught below
                            // and shows the error view.
                            jsonObject = new JSONObject(s);
                            // error_code is passed to Error_code before it is checked. Only 1
                            // (fill the page) and 0 (error view) are handled here; any other value
                            // leaves the loading layout as it was.
                            Error_code.setErrorCode(mContext, jsonObject.getString("error_code"));
                            if (jsonObject.getString("error_code").equals("1")) {
                                JSONArray tobArray = jsonObject.getJSONArray("top_pic");
                                // Both banner lists are cleared and refilled in the same loop, so
                                // index i in topPicString is always the URL of topPic entry i.
                                topPic.clear();
                                topPicString.clear();
                                for (int i = 0; i < tobArray.length(); i++) {
                                    JSONObject jsa = tobArray.getJSONObject(i);
                                    GGBeng gg = new GGBeng();
                                    gg.setAc_id(jsa.getString("ac_id"));
                                    gg.setAc_name(jsa.getString("ac_name"));
                                    gg.setAc_pic(jsa.getString("ac_pic"));
                                    topPic.add(gg);
                                    topPicString.add(jsa.getString("ac_pic"));
                                }
                                // The banner is rebuilt only after both lists are complete, so
                                // every page it creates has a URL.
                                setBanner();

                                JSONArray jsonArray = jsonObject.getJSONArray("info");
                                /**
                                 * 横列表数据清空
                                 */
                                bengList.clear();
                                // Notifying right after the clear keeps the shown adapter in step
                                // with the now-empty list. This applies only when the default
                                // adapter is the one on screen.
                                if (assignmentListId.getAdapter() == assignmentListAdapter
                                        && assignmentListAdapter != null) {
                                    assignmentListAdapter.notifyDataSetChanged();
                                }
                            /**
                             * 点击排序数据清空
                             */
                                bengList_two.clear();
                                // Each value gets a display suffix or prefix here: yeat_rate 8.5
                                // becomes 8.5%, transfer_times 30 becomes 30天 and rate 95 becomes
                                // 折价率95. The sort comparators strip these again to compare
                                // numbers, so the strings must keep exactly this shape.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    zwJsonInfoBeng = new ZWJsonInfoBeng();
                                    zwJsonInfoBeng.setRecommendId(jsonObject1.getString("id"));
                                    zwJsonInfoBeng.setRecommendIds(jsonObject1.getString("ids"));
                                    zwJsonInfoBeng.setRecommendYearContent(jsonObject1.getString("yeat_rate") + "%");
                                    zwJsonInfoBeng.setRecommendTitle(jsonObject1.getString("invest_name"));
                                    zwJsonInfoBeng.setRecommendTermContent(jsonObject1.getString("transfer_times") + "天");
                                    zwJsonInfoBeng.setRecommendCapitalContent(jsonObject1.getString("transfer_dismoney") + "元");
                                    zwJsonInfoBeng.setRecommendSignDiscount("折价率" + jsonObject1.getString("rate"));
                                    // The same object goes into both lists, so sorting
                                    // bengList_two only reorders references and never copies
                                    // items.
                                    bengList.add(zwJsonInfoBeng);
                                    bengList_two.add(zwJsonInfoBeng);
                                }
                                // If the default adapter is on screen, it is just notified.
                                // Otherwise (the first load, or a sort that left the bengList_two
                                // adapter shown) a new adapter over bengList is set, so a
                                // successful fetch always leaves the list in server order.
                                if (assignmentListId.getAdapter() != null && assignmentListId.getAdapter() == assignmentListAdapter) {
                                    assignmentListAdapter.notifyDataSetChanged();
                                } else {
                                    assignmentListAdapter = new AssignmentListAdapter(mContext, bengList);
                                    assignmentListId.setAdapter(assignmentListAdapter);
                                }
                                // The item listener is replaced to read from bengList, because an
                                // earlier sort may have left one that reads bengList_two. The
                                // clicked position must index the list behind the shown adapter.
                                assignmentListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The detail screen receives the item's id, ids and the
                                        // displayed discount text, prefix included.
                                        Intent intent = new Intent(getActivity(), AssignmentActivityDate.class);
                                        intent.putExtra("id", bengList.get(position).getRecommendId());
                                        intent.putExtra("ids", bengList.get(position).getRecommendIds());
                                        intent.putExtra("zhejia", bengList.get(position).getRecommendSignDiscount());
                                        startActivity(intent);
                                    }
                                });

                                // The sort bar is hidden when the info array was empty and shown
                                // otherwise.
                                if (bengList.size() == 0 || bengList == null) {
                                    assignmentShaixuanId.setVisibility(View.GONE);
                                } else {
                                    assignmentShaixuanId.setVisibility(View.VISIBLE);
                                }
                                mLoadingLayout.showContent();
                            }
                            if (jsonObject.getString("error_code").equals("0")) {
                                // Code 0 shows the error view without touching the banner or the
                                // list.
                                mLoadingLayout.showError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mLoadingLayout.showError();
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Any transport or HTTP failure shows a toast and the error view, leaving
                        // earlier content in the lists.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        mLoadingLayout.showError();
                    }
                });
    }

    /**
     * 设置自动轮播图
     */
    private void setBanner() {
        // Called after each successful fetch. setData hands over topPic as the page models with no
        // tip texts, and setmAdapter(this) makes XBanner call loadBanner for each page.
        banner.setPageTransformer(Transformer.Alpha);
        banner.setData(topPic, null);
        banner.setmAdapter(this);
        banner.setOnItemClickListener(this);

    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // position indexes topPicString, which the parse loop keeps aligned with topPic. The same
        // drawable is shown while loading and when the load fails, and the page view must be an
        // ImageView for the cast.
        Glide.with(getActivity()).load(topPicString.get(position))
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into((ImageView) view);

    }

    /**
     * Banner taps are accepted but do nothing.
     */
    @Override
    public void onItemClick(XBanner banner, int position) {

    }

    /**
     * 开始轮播
     */
    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started; onStop stops it again.
        banner.startAutoPlay();
    }

    /**
     * 结束轮播
     */
    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @Bind fields. Cancelling the requests tagged with this fragment
        // keeps a late response from reaching the callback that reads those fields.
        ButterKnife.unbind(this);//butterknife解绑定
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Default shows bengList in server order. Discount, Year and Term each sort bengList_two by
     * their own column, switch between ascending and descending on repeated clicks, and put a new
     * adapter over that list on screen. Each branch also recolours every header so only the active
     * one is green.
     */
    @OnClick({R.id.assignment_default_layout_id, R.id.assignment_discount_layout_id, R.id.assignment_year_layout_id, R.id.assignment_term_layout_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.assignment_default_layout_id:
                /**
                 * 默认按钮的点击
                 */

                discountBoolean = false;
                // Clearing all three flags makes the next click on any column sort ascending.
                yearBoolean = false;
                termBoolean = false;
                assignmentDefaultTextId.setTextColor(getResources().getColor(R.color.recom_green));
                assignmentDiscountTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentDiscountUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                assignmentDiscountDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                assignmentYearTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentYearUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                assignmentYearDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                assignmentTermTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentTermUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                assignmentTermDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);

                // bengList is never sorted, so notifying or recreating the default adapter brings
                // back server order after any sort.
                if (assignmentListId.getAdapter() != null && assignmentListId.getAdapter() == assignmentListAdapter) {
                    assignmentListAdapter.notifyDataSetChanged();
                } else {
                    assignmentListAdapter = new AssignmentListAdapter(mContext, bengList);
                    assignmentListId.setAdapter(assignmentListAdapter);
                }
                // The listener is switched back to bengList so that positions match the default
                // adapter now shown.
                assignmentListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getActivity(), AssignmentActivityDate.class);
                        intent.putExtra("id", bengList.get(position).getRecommendId());
                        intent.putExtra("ids", bengList.get(position).getRecommendIds());
                        intent.putExtra("zhejia", bengList.get(position).getRecommendSignDiscount());
                        startActivity(intent);
                    }
                });

                break;
            case R.id.assignment_discount_layout_id:
                // The other two columns' flags are cleared; discountBoolean alone decides the
                // direction here.
                yearBoolean = false;
                termBoolean = false;
                assignmentDefaultTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentDiscountTextId.setTextColor(getResources().getColor(R.color.recom_green));
                // The first click (flag false) sorts ascending and sets the flag; the next click
                // sorts descending and clears it. For example, rates 90, 95, 85 show as 85, 90,
                // 95, then as 95, 90, 85.
                if (!discountBoolean) {
                    assignmentDiscountUpimageId.setImageResource(R.drawable.ic_arrow_up_green);
                    assignmentDiscountDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                    Collections.sort(bengList_two, new Comparator<ZWJsonInfoBeng>() {
                        @Override
                        public int compare(ZWJsonInfoBeng o1, ZWJsonInfoBeng o2) {
                            // 折价率文字前缀需去掉才能解析数值
                            double valueA = Double.parseDouble(o1.getRecommendSignDiscount().replace("折价率","").replace("%",""));
                            // After the prefix and any % are removed, the text must parse as a
                            // number, otherwise parseDouble throws NumberFormatException during
                            // this click.
                            double valueB = Double.parseDouble(o2.getRecommendSignDiscount().replace("折价率","").replace("%",""));
                            return Double.compare(valueA, valueB);
                        }
                    });
                    // A new adapter is created on every sort instead of notifying the previous
                    // one.
                    assignmentListAdapter_two = new AssignmentListAdapter(mContext, bengList_two);
                    assignmentListId.setAdapter(assignmentListAdapter_two);
                    // This listener reads bengList_two so a tapped position maps to the sorted
                    // order on screen.
                    assignmentListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), AssignmentActivityDate.class);
                            intent.putExtra("id", bengList_two.get(position).getRecommendId());
                            intent.putExtra("ids", bengList_two.get(position).getRecommendIds());
                            intent.putExtra("zhejia", bengList_two.get(position).getRecommendSignDiscount());
                            startActivity(intent);
                        }
                    });
                    discountBoolean = true;
                } else {
                    assignmentDiscountUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                    assignmentDiscountDownimageId.setImageResource(R.drawable.ic_arrow_down_green);
                    Collections.sort(bengList_two, new Comparator<ZWJsonInfoBeng>() {
                        @Override
                        public int compare(ZWJsonInfoBeng o1, ZWJsonInfoBeng o2) {
                            // Descending order comes from swapping o1 and o2, not from negating
                            // the result.
                            double valueA = Double.parseDouble(o2.getRecommendSignDiscount().replace("折价率","").replace("%",""));
                            double valueB = Double.parseDouble(o1.getRecommendSignDiscount().replace("折价率","").replace("%",""));
                            return Double.compare(valueA, valueB);
                        }
                    });
                    assignmentListAdapter_two = new AssignmentListAdapter(mContext, bengList_two);
                    assignmentListId.setAdapter(assignmentListAdapter_two);
                    assignmentListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), AssignmentActivityDate.class);
                            intent.putExtra("id", bengList_two.get(position).getRecommendId());
                            intent.putExtra("ids", bengList_two.get(position).getRecommendIds());
                            intent.putExtra("zhejia", bengList_two.get(position).getRecommendSignDiscount());
                            startActivity(intent);
                        }
                    });
                    discountBoolean = false;
                }
                // The year and term headers are greyed so only the discount header stays
                // highlighted.
                assignmentYearTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentYearUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                assignmentYearDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                assignmentTermTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentTermUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                assignmentTermDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                break;
            case R.id.assignment_year_layout_id:
                discountBoolean = false;
                termBoolean = false;
                assignmentDefaultTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentDiscountTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentDiscountUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                assignmentDiscountDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                assignmentYearTextId.setTextColor(getResources().getColor(R.color.recom_green));
                // The yearly-rate sort works the same way, comparing the rate with % removed: 8.5%
                // and 12% compare as the numbers 8.5 and 12, not as text, so 8.5 comes first when
                // ascending.
                if (!yearBoolean) {
                    assignmentYearUpimageId.setImageResource(R.drawable.ic_arrow_up_green);
                    assignmentYearDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                    Collections.sort(bengList_two, new Comparator<ZWJsonInfoBeng>() {
                        @Override
                        public int compare(ZWJsonInfoBeng o1, ZWJsonInfoBeng o2) {
                            double valueA = Double.parseDouble(o1.getRecommendYearContent().replace("%",""));
                            double valueB = Double.parseDouble(o2.getRecommendYearContent().replace("%",""));
                            return Double.compare(valueA, valueB);
                        }
                    });
                    assignmentListAdapter_two = new AssignmentListAdapter(mContext, bengList_two);
                    assignmentListId.setAdapter(assignmentListAdapter_two);
                    assignmentListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), AssignmentActivityDate.class);
                            intent.putExtra("id", bengList_two.get(position).getRecommendId());
                            intent.putExtra("ids", bengList_two.get(position).getRecommendIds());
                            intent.putExtra("zhejia", bengList_two.get(position).getRecommendSignDiscount());
                            startActivity(intent);
                        }
                    });
                    yearBoolean = true;
                } else {
                    assignmentYearUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                    assignmentYearDownimageId.setImageResource(R.drawable.ic_arrow_down_green);
                    Collections.sort(bengList_two, new Comparator<ZWJsonInfoBeng>() {
                        @Override
                        public int compare(ZWJsonInfoBeng o1, ZWJsonInfoBeng o2) {
                            // Swapped operands again give the descending order for the second
                            // click.
                            double valueA = Double.parseDouble(o2.getRecommendYearContent().replace("%",""));
                            double valueB = Double.parseDouble(o1.getRecommendYearContent().replace("%",""));
                            return Double.compare(valueA, valueB);
                        }
                    });
                    assignmentListAdapter_two = new AssignmentListAdapter(mContext, bengList_two);
                    assignmentListId.setAdapter(assignmentListAdapter_two);
                    assignmentListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), AssignmentActivityDate.class);
                            intent.putExtra("id", bengList_two.get(position).getRecommendId());
                            intent.putExtra("ids", bengList_two.get(position).getRecommendIds());
                            intent.putExtra("zhejia", bengList_two.get(position).getRecommendSignDiscount());
                            startActivity(intent);
                        }
                    });
                    yearBoolean = false;
                }
                // Only the term header still needs greying; the discount and default headers were
                // reset above.
                assignmentTermTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentTermUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                assignmentTermDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                break;
            case R.id.assignment_term_layout_id:
                discountBoolean = false;
                yearBoolean = false;
                assignmentDefaultTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentDiscountTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentDiscountUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                assignmentDiscountDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                assignmentYearTextId.setTextColor(getResources().getColor(R.color.dimgray));
                assignmentYearUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                assignmentYearDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                assignmentTermTextId.setTextColor(getResources().getColor(R.color.recom_green));
                // The term sort parses the day count after 天 is removed, so 30天 and 7天 compare as
                // 30 and 7. The text must be a whole number, or parseInt throws
                // NumberFormatException.
                if (!termBoolean) {
                    assignmentTermUpimageId.setImageResource(R.drawable.ic_arrow_up_green);
                    assignmentTermDownimageId.setImageResource(R.drawable.ic_arrow_down_gray);
                    Collections.sort(bengList_two, new Comparator<ZWJsonInfoBeng>() {
                        @Override
                        public int compare(ZWJsonInfoBeng o1, ZWJsonInfoBeng o2) {
                            int valueA = Integer.parseInt(o1.getRecommendTermContent().replace("天",""));
                            int valueB = Integer.parseInt(o2.getRecommendTermContent().replace("天",""));
                            // The sign of this difference gives the order: 7 minus 30 is negative,
                            // so 7 sorts before 30.
                            return valueA-valueB;
                        }
                    });
                    assignmentListAdapter_two = new AssignmentListAdapter(mContext, bengList_two);
                    assignmentListId.setAdapter(assignmentListAdapter_two);
                    assignmentListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), AssignmentActivityDate.class);
                            intent.putExtra("id", bengList_two.get(position).getRecommendId());
                            intent.putExtra("ids", bengList_two.get(position).getRecommendIds());
                            intent.putExtra("zhejia", bengList_two.get(position).getRecommendSignDiscount());
                            startActivity(intent);
                        }
                    });
                    termBoolean = true;
                } else {
                    assignmentTermUpimageId.setImageResource(R.drawable.ic_arrow_up_gray);
                    assignmentTermDownimageId.setImageResource(R.drawable.ic_arrow_down_green);
                    Collections.sort(bengList_two, new Comparator<ZWJsonInfoBeng>() {
                        @Override
                        public int compare(ZWJsonInfoBeng o1, ZWJsonInfoBeng o2) {
                            // Swapped operands give the descending order, so 30 now sorts before
                            // 7.
                            int valueA = Integer.parseInt(o2.getRecommendTermContent().replace("天",""));
                            int valueB = Integer.parseInt(o1.getRecommendTermContent().replace("天",""));
                            return valueA-valueB;
                        }
                    });
                    assignmentListAdapter_two = new AssignmentListAdapter(mContext, bengList_two);
                    assignmentListId.setAdapter(assignmentListAdapter_two);
                    assignmentListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), AssignmentActivityDate.class);
                            intent.putExtra("id", bengList_two.get(position).getRecommendId());
                            intent.putExtra("ids", bengList_two.get(position).getRecommendIds());
                            intent.putExtra("zhejia", bengList_two.get(position).getRecommendSignDiscount());
                            startActivity(intent);
                        }
                    });
                    // Clearing the flag makes the next term click sort ascending again.
                    termBoolean = false;
                }
                break;
        }
    }
}
