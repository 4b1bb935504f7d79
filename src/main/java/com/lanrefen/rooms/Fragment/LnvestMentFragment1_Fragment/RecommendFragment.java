/*
 * Runs an investor recommendation screen in two panels: a preference form and a refreshable list
 * of offerings. The form sits under a photo banner with dot indicators and captions, and its
 * amount, term and annual-rate ranges are picked from server-supplied lists. The list panel sits
 * under a second top banner. The panel shown depends on "is_truename" and "is_love", cached
 * through SharedPrefsUtil under "USERNAME", which the network callbacks keep rewriting, and on the
 * perfect flag set in those callbacks. initView wires the loading wrappers, banner sizes, pickers
 * and listeners. initData, a network reconnect and the retry buttons then choose between
 * insetData, which fills the form and pickers and then calls RecommendData, and calling
 * RecommendData directly. The confirm button runs Perfect, which validates the ranges and posts
 * them through AddinsetData or EditinsetData. Every request is tagged with the fragment and
 * cancelled in onDestroyView.
 */
package com.lanrefen.rooms.Fragment.LnvestMentFragment1_Fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Currency.MyAuthenticationActivity;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.AssignmentActivityDate;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.PrefeffedActivityDate;
import com.lanrefen.rooms.Adapter.LnvestMentFragment1_Adapter.RecommendListAdapter;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.GGBeng;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.GlideImageLoader;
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
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFragment extends BaseLazyFragment {


    @Bind(R.id.banner_wanshan)
    Banner bannerWanshan;
    @Bind(R.id.id_recyclerview_check)
    LinearLayout idRecyclerviewCheck;
    @Bind(R.id.new_message_content_text_id)
    TextView newMessageContentTextId;
    @Bind(R.id.recommend_name_edit_id)
    TextView recommendNameEditId;
    @Bind(R.id.recommend_money_front_edit_id)
    TextView recommendMoneyFrontEditId;
    @Bind(R.id.recommend_money_after_edit_id)
    TextView recommendMoneyAfterEditId;
    @Bind(R.id.recommend_cycle_front_edit_id)
    TextView recommendCycleFrontEditId;
    @Bind(R.id.recommend_cycle_after_edit_id)
    TextView recommendCycleAfterEditId;
    @Bind(R.id.recommend_year_front_edit_id)
    TextView recommendYearFrontEditId;
    @Bind(R.id.recommend_year_after_edit_id)
    TextView recommendYearAfterEditId;
    @Bind(R.id.recommend_confirm_text_id)
    TextView recommendConfirmTextId;
    @Bind(R.id.recommend_one_layout_id)
    NestedScrollView recommendOneLayoutId;
    @Bind(R.id.recommend_like_edit_id)
    TextView recommendLikeEditId;
    @Bind(R.id.recommend_like_layout_id)
    RelativeLayout recommendLikeLayoutId;
    @Bind(R.id.banner)
    XBanner banner;
    @Bind(R.id.recommend_two_list_id)
    MyListView recommendTwoListId;
    @Bind(R.id.recommend_two_layout_id)
    NestedScrollView recommendTwoLayoutId;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ProgressDialog dialog;
    CustomDialog dialog1;

    private ImageView mImageView;
    /**
     * Holds one indicator dot per banner picture. initViewPagerTag rebuilds it each time picList
     * is refilled.
     */
    private ImageView[] mImageViewArray = null;

    /**
     * Six pickers, one per form field. Each front and after pair reads from the same option list,
     * so both ends of a range come from one set of values.
     */
    private OptionsPickerView moneyFrontPtions, moneyAfterPtions;
    private OptionsPickerView cycleFrontPtions, cycleAfterPtions;
    private OptionsPickerView yearFrontPtions, yearAfterPtions;

    private int screenWidth;
    /**
     * Reused in turn for both banners, so it only holds the params of the view it was last read
     * from.
     */
    private LinearLayout.LayoutParams layoutParams;
    private String authtoken;

    /**
     * Rows of the offering list. RecommendData clears and refills this same object, the one the
     * adapter was created with, instead of assigning a new list.
     */
    private List<ZWJsonInfoBeng> bengList = new ArrayList<>();
    private ZWJsonInfoBeng zwJsonInfoBeng;
    private RecommendListAdapter recommendListAdapter;

    /**
     * Filled by insetData from the server. Term entries carry the suffix 年 and rate entries the
     * suffix %, which Perfect and the upload methods strip again before parsing or sending. Amount
     * entries have no suffix.
     */
    private List<String> moneyFrontPtionsItem = new ArrayList<>();
    private List<String> cycleFrontPtionsItem = new ArrayList<>();
    private List<String> yearFrontPtionsItem = new ArrayList<>();

    /**
     * Parallel lists for the form banner. switchToPoint uses the same index to read a caption from
     * messageList and to pick a dot, so messageList needs at least as many entries as picList.
     */
    private List<String> picList = new ArrayList<>();
    private List<String> messageList = new ArrayList<>();

    /**
     * Filled together by RecommendData. Only the URL strings in topPicString feed the top banner.
     */
    private List<GGBeng> topPic = new ArrayList<>();
    private List<String> topPicString = new ArrayList<>();

    private Context mContext;
    /**
     * Chooses the panel in the callbacks: false shows the form panel and hides the list, true
     * shows the list panel and hides the form.
     */
    private boolean perfect = false;
    /**
     * mLoadingLayout wraps the form panel and mLoadingLayout_two wraps the refresh layout. Each
     * carries its own loading, error and content state.
     */
    private LoadingLayout mLoadingLayout;
    private LoadingLayout mLoadingLayout_two;

    @Override
    protected int setLayoutId() {
        // Layout that the base class inflates in its onCreateView.
        return R.layout.fragment1_lnvestment_recommend;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout first. ButterKnife.bind must run next, because
        // everything after it reads the bound view fields.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        isLazyLoad();
        mContext = getActivity();
        return rootView;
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
    public void onResume() {
        super.onResume();
        // Runs on every resume, so verification flags changed in another screen, such as the
        // authentication activity opened by showDialog, are re-read from the server.
        BankCardData();
    }

    /**
     * Lets RecommendData switch the list panel to its loading state only on its first call. Later
     * refreshes keep the current content until a response arrives.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void initView() {
        super.initView();
        mContext = getActivity();

        // Wraps the form panel so it can show a loading, empty or error state in place of its
        // content.
        mLoadingLayout = LoadingLayout.wrap(recommendOneLayoutId);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);

        mLoadingLayout_two = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout_two.setEmptyImage(R.mipmap.empty);
        mLoadingLayout_two.setErrorImage(R.mipmap.error);

        // Both banners are made half as tall as the screen is wide, for example 540 px on a screen
        // 1080 px wide. The casts need each banner's parent to be a LinearLayout.
        screenWidth = ScreenSizeUtils.getInstance(mContext).getScreenWidth();
        layoutParams = (LinearLayout.LayoutParams) bannerWanshan.getLayoutParams();
        layoutParams.height = screenWidth / 2;
        bannerWanshan.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = screenWidth / 2;
        banner.setLayoutParams(layoutParams);

        //判断是否完善信息后，显示相关界面内容
        recommendLikeLayoutId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With is_truename "2" the tap shows the form panel and hides the list. Any other
                // value, including the empty default when nothing is cached, opens the
                // verification prompt.
                if (SharedPrefsUtil.getValue(mContext, "USERNAME", "is_truename", "").equals("2")) {
                    perfect = false;
                    if (!perfect) {
                        mLoadingLayout.setVisibility(View.VISIBLE);
                        recommendOneLayoutId.setVisibility(View.VISIBLE);
                        recommendTwoLayoutId.setVisibility(View.GONE);

                        mLoadingLayout_two.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.GONE);

                    } else {
                        mLoadingLayout.setVisibility(View.GONE);
                        recommendOneLayoutId.setVisibility(View.GONE);
                        recommendTwoLayoutId.setVisibility(View.VISIBLE);

                        mLoadingLayout_two.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    //弹出提示框，提示用户进行实名认证
                    showDialog();
                }
            }
        });

        setMoneyFrontDialog();
        setMoneyAfterDialog();

        setCycleFrontDialog();
        setCycleAfterDialog();

        setYearFrontDialog();
        setYearAfterDialog();

        // Moves the list content down with the pull-down header instead of drawing the header over
        // it.
        refreshLayout.setEnableHeaderTranslationContent(true);//在内容区域平移
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh is finished at once, with a 0 ms delay, without waiting for the
                // response. The new rows arrive later through RecommendData's callback.
                RecommendData();
                refreshlayout.finishRefresh(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No more pages are fetched. Load-more only closes its footer after 2000 ms.
                refreshlayout.finishLoadMore(2000);
            }
        });

        //从错误页面再重新获取网络数据
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries from the form panel's error state reload the preferences, and the list
                // reload follows from insetData.
                insetData();
            }
        });

        mLoadingLayout_two.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same branching as initData, after first putting the list panel back
                // into loading.
                mLoadingLayout_two.showLoading();

                if (SharedPrefsUtil.getValue(mContext, "USERNAME", "is_truename", "").equals("2")) {
                    mLoadingLayout.setVisibility(View.VISIBLE);
                    mLoadingLayout.showLoading();

                    insetData();
                } else {
                    mLoadingLayout.setVisibility(View.GONE);

                    mLoadingLayout_two.showLoading();

                    RecommendData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A user with is_truename "2" goes through insetData, which loads the form and then the
        // list. Anyone else gets the form hidden and only the list loaded.
        if (SharedPrefsUtil.getValue(mContext, "USERNAME", "is_truename", "").equals("2")) {
            mLoadingLayout.setVisibility(View.VISIBLE);
            mLoadingLayout.showLoading();

            insetData();
        } else {
            mLoadingLayout.setVisibility(View.GONE);

            mLoadingLayout_two.showLoading();

            RecommendData();
        }
    }

    //网络恢复后重新加载数据
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // After the connection returns, the list panel is put into loading before the same
        // branching as initData runs again.
        mLoadingLayout_two.showLoading();

        if (SharedPrefsUtil.getValue(mContext, "USERNAME", "is_truename", "").equals("2")) {
            mLoadingLayout.setVisibility(View.VISIBLE);
            mLoadingLayout.showLoading();

            insetData();
        } else {
            mLoadingLayout.setVisibility(View.GONE);

            mLoadingLayout_two.showLoading();

            RecommendData();
        }
    }

    @Override
    protected void onNetworkDisConnected() {
        // Losing the connection only switches the list panel to its error state. The form panel is
        // left as it is.
        mLoadingLayout_two.showError();
    }

    private void setBanner() {
        // Sets up the form banner over picList with no built-in indicator, because the dot row in
        // idRecyclerviewCheck serves instead. Pages turn every 5000 ms.
        bannerWanshan.setBannerStyle(BannerConfig.NOT_INDICATOR);
        bannerWanshan.setImageLoader(new GlideImageLoader());
        bannerWanshan.setImages(picList);
        bannerWanshan.setBannerAnimation(Transformer.Default);
        bannerWanshan.isAutoPlay(true);
        bannerWanshan.setDelayTime(5000);
        bannerWanshan.start();
        bannerWanshan.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected index drives both the caption and the dot row through
                // switchToPoint.
                switchToPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void switchToPoint(int currentPoint) {
        // messageList.get throws if the index is beyond the caption list, so captions must cover
        // every picture.
        if (newMessageContentTextId != null && messageList != null) {
            newMessageContentTextId.setText(messageList.get(currentPoint));
        }
        if (idRecyclerviewCheck != null && picList != null) {
            // The dot at currentPoint gets ic_indicator_uncheck and every other dot gets
            // ic_indicator_check, the same pairing initViewPagerTag uses for the first page. For
            // example, with three dots and currentPoint 1, dots 0 and 2 get check and dot 1 gets
            // uncheck.
            for (int i = 0; i < idRecyclerviewCheck.getChildCount(); i++) {
                if (currentPoint == i) {
                    idRecyclerviewCheck.getChildAt(currentPoint).setBackground(getResources().getDrawable(R.drawable.ic_indicator_uncheck));
                } else {
                    idRecyclerviewCheck.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.ic_indicator_check));
                }
            }
        }
    }

    public int getRealCount() {
        // Returns 0 instead of failing when picList is null.
        return picList == null ? 0 : picList.size();
    }


    //顶部轮播内容
    private void setBanner_Two() {
        // Each page loads its URL from topPicString with Glide, showing default_image while
        // loading and if loading fails. The item click listener does nothing.
        banner.setPageTransformer(com.stx.xhb.xbanner.transformers.Transformer.Alpha);
        banner.setData(topPicString, null);
        banner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(getActivity()).load(topPicString.get(position)).placeholder(R.drawable.default_image).error(R.drawable.default_image).into((ImageView) view);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay on both banners runs only between onStart and onStop.
        bannerWanshan.startAutoPlay();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerWanshan.stopAutoPlay();
        banner.stopAutoPlay();
    }


    //获取用户的签约及实名状态
    private void BankCardData() {
        // Reads the saved token again on each call. addCommonHeaders puts it on OkGo's shared
        // headers, so it is also sent with every later OkGo request, not only this one.
        authtoken = SharedPrefsUtil.getValue(getActivity(), "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://invest.example/api/my_profile")
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LogUtils.e("获取用户的签约状态为" + result);
                        try {
                            JSONObject object = new JSONObject(result);
                            // Every response's error_code goes to Error_code.setErrorCode before
                            // this code branches on it.
                            Error_code.setErrorCode(mContext, object.getString("error_code"));

                            if (object.getString("error_code").equals("1")) {
                                // With code "1", the verification and signing flags from data are
                                // cached for the checks in initData, the retry listeners and
                                // RecommendData. With code "0", the server message is shown as a
                                // toast.
                                JSONObject objectdate = object.getJSONObject("data");
                                SharedPrefsUtil.putValue(mContext, "USERNAME", "is_entrust", objectdate.getString("is_entrust"));
                                SharedPrefsUtil.putValue(mContext, "USERNAME", "is_truename", objectdate.getString("is_truename"));

                            }
                            if (object.getString("error_code").equals("0")) {
                                Toast.makeText(getActivity(), object.getString("error_msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    //获取从用户利率服务收益数据，判断用户是否填写此信息
    private void insetData() {
        // Sets the form panel to loading right away, because the response decides which panel
        // stays visible.
        mLoadingLayout.showLoading();

        authtoken = SharedPrefsUtil.getValue(getActivity(), "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://invest.example/api/investlove")
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LogUtils.e("喜好参数为：" + result);
                        try {
                            JSONObject object = new JSONObject(result);
                            Error_code.setErrorCode(mContext, object.getString("error_code"));

                            if (object.getString("error_code").equals("1")) {
                                // is_love and realname are cached first, because Perfect later
                                // reads is_love to choose between adding and editing.
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "is_love", object.getString("is_love"));
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "realname", object.getString("realname"));

                                // is_love "2" means no preferences are saved yet: the form panel
                                // is shown with only the name filled in.
                                if (object.getString("is_love").equals("2")) {
                                    mLoadingLayout.setVisibility(View.VISIBLE);
                                    recommendOneLayoutId.setVisibility(View.VISIBLE);
                                    recommendTwoLayoutId.setVisibility(View.GONE);

                                    mLoadingLayout_two.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.GONE);

                                    recommendNameEditId.setText(SharedPrefsUtil.getValue(getActivity(), "USERNAME", "realname", "").toString());
                                }
                                // is_love "1" shows the list panel. The saved range values are
                                // cached and written into the form with their display suffixes, so
                                // investor_stime "3" shows as "3年" and investor_sstr "8" shows as
                                // "8%".
                                if (object.getString("is_love").equals("1")) {
                                    mLoadingLayout.setVisibility(View.GONE);
                                    recommendOneLayoutId.setVisibility(View.GONE);
                                    recommendTwoLayoutId.setVisibility(View.VISIBLE);

                                    mLoadingLayout_two.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.VISIBLE);

                                    SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_smony", object.getString("investor_smony"));
                                    SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_dmony", object.getString("investor_dmony"));
                                    SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_stime", object.getString("investor_stime"));
                                    SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_etime", object.getString("investor_etime"));
                                    SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_sstr", object.getString("investor_sstr"));
                                    SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_estr", object.getString("investor_estr"));

                                    recommendNameEditId.setText(SharedPrefsUtil.getValue(getActivity(), "USERNAME", "realname", "").toString());
                                    recommendMoneyFrontEditId.setText(SharedPrefsUtil.getValue(getActivity(), "USERNAME", "investor_smony", "").toString());
                                    recommendMoneyAfterEditId.setText(SharedPrefsUtil.getValue(getActivity(), "USERNAME", "investor_dmony", "").toString());
                                    recommendCycleFrontEditId.setText(SharedPrefsUtil.getValue(getActivity(), "USERNAME", "investor_stime", "").toString() + "年");
                                    recommendCycleAfterEditId.setText(SharedPrefsUtil.getValue(getActivity(), "USERNAME", "investor_etime", "").toString() + "年");
                                    recommendYearFrontEditId.setText(SharedPrefsUtil.getValue(getActivity(), "USERNAME", "investor_sstr", "").toString() + "%");
                                    recommendYearAfterEditId.setText(SharedPrefsUtil.getValue(getActivity(), "USERNAME", "investor_estr", "").toString() + "%");
                                }

                                // Captions and pictures are rebuilt in the same pass so their
                                // indexes stay aligned for switchToPoint.
                                messageList.clear();
                                JSONArray messageArray = object.getJSONArray("top_name");
                                for (int i = 0; i < messageArray.length(); i++) {
                                    messageList.add(messageArray.get(i).toString());
                                }

                                picList.clear();
                                JSONArray picArray = object.getJSONArray("top_pic");
                                for (int i = 0; i < picArray.length(); i++) {
                                    picList.add(picArray.get(i).toString());

                                }
                                // The dot row is rebuilt before the banner starts, so the views
                                // exist when the first page change reaches switchToPoint.
                                initViewPagerTag();
                                setBanner();

                                // Picker options are refilled in place. Term values gain 年 and
                                // rate values gain %, so a server value of 5 in investtime becomes
                                // the option "5年".
                                JSONArray moneyArray = object.getJSONArray("investmoney");
                                moneyFrontPtionsItem.clear();
                                for (int i = 0; i < moneyArray.length(); i++) {
                                    moneyFrontPtionsItem.add(moneyArray.get(i).toString());
                                }


                                JSONArray timeArray = object.getJSONArray("investtime");
                                cycleFrontPtionsItem.clear();
                                for (int i = 0; i < timeArray.length(); i++) {
                                    cycleFrontPtionsItem.add(timeArray.get(i).toString() + "年");
                                }


                                JSONArray yearArray = object.getJSONArray("investstr");
                                yearFrontPtionsItem.clear();
                                for (int i = 0; i < yearArray.length(); i++) {
                                    yearFrontPtionsItem.add(yearArray.get(i).toString() + "%");
                                }

                                // The offering list is loaded once the form data is in place, and
                                // the form panel leaves its loading state.
                                RecommendData();
                                mLoadingLayout.showContent();
                            }
                            if (object.getString("error_code").equals("0")) {
                                // With code "0", the form is hidden, its wrapper is set to its
                                // error state, and the list panel is shown and loaded instead.
                                perfect = true;

                                mLoadingLayout.setVisibility(View.GONE);
                                mLoadingLayout.showError();

                                if (!perfect) {
                                    mLoadingLayout.setVisibility(View.VISIBLE);
                                    recommendOneLayoutId.setVisibility(View.VISIBLE);
                                    recommendTwoLayoutId.setVisibility(View.GONE);

                                    mLoadingLayout_two.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.GONE);

                                } else {
                                    mLoadingLayout.setVisibility(View.GONE);
                                    recommendOneLayoutId.setVisibility(View.GONE);
                                    recommendTwoLayoutId.setVisibility(View.VISIBLE);

                                    mLoadingLayout_two.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                }

                                RecommendData();
                                mLoadingLayout.showContent();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a network failure, a toast is shown, the form is hidden, and the list
                        // panel is shown and loaded in its place.
                        super.onError(call, response, e);
                        mLoadingLayout.setVisibility(View.GONE);
                        mLoadingLayout.showError();
                        showToast("网络异常");

                        perfect = true;
                        if (!perfect) {
                            mLoadingLayout.setVisibility(View.VISIBLE);
                            recommendOneLayoutId.setVisibility(View.VISIBLE);
                            recommendTwoLayoutId.setVisibility(View.GONE);

                            mLoadingLayout_two.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.GONE);

                        } else {
                            mLoadingLayout.setVisibility(View.GONE);
                            recommendOneLayoutId.setVisibility(View.GONE);
                            recommendTwoLayoutId.setVisibility(View.VISIBLE);

                            mLoadingLayout_two.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        RecommendData();
                        mLoadingLayout.showContent();
                    }
                });
    }


    //初始化轮播图指示点
    private void initViewPagerTag() {
        // Clears the old dots first, so refilling picList never leaves extra dots behind. An empty
        // picList leaves the row empty.
        idRecyclerviewCheck.removeAllViews();
        mImageViewArray = null;
        mImageViewArray = new ImageView[picList.size()];
        for (int i = 0; i < picList.size(); i++) {
            mImageView = new ImageView(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are given in pixels, so the 5 px gap between dots changes in size with
            // screen density.
            lp.setMargins(5, 0, 0, 0);
            mImageView.setLayoutParams(lp);
            mImageViewArray[i] = mImageView;
            if (i == 0) {  //初始化第一页为选中状态
                mImageView.setBackgroundResource(R.drawable.ic_indicator_uncheck);
            } else {
                mImageView.setBackgroundResource(R.drawable.ic_indicator_check);
            }
            idRecyclerviewCheck.addView(mImageViewArray[i]);
        }
    }

    //添加用户利率参数
    private void AddinsetData() {
        // Sends the six form values with their display suffixes removed, so "3年" is sent as "3"
        // and "12%" as "12". The amounts are sent as shown.
        showLoading();
        authtoken = SharedPrefsUtil.getValue(getActivity(), "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://invest.example/api/investlove_add")
                .params("investor_smony", recommendMoneyFrontEditId.getText().toString())
                .params("investor_dmony", recommendMoneyAfterEditId.getText().toString())
                .params("investor_stime", recommendCycleFrontEditId.getText().toString().replace("年", ""))
                .params("investor_etime", recommendCycleAfterEditId.getText().toString().replace("年", ""))
                .params("investor_sstr", recommendYearFrontEditId.getText().toString().replace("%", ""))
                .params("investor_estr", recommendYearAfterEditId.getText().toString().replace("%", ""))
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LogUtils.e("添加接口结果为：" + result);
                        try {
                            JSONObject object = new JSONObject(result);
                            Error_code.setErrorCode(mContext, object.getString("error_code"));

                            if (object.getString("error_code").equals("1")) {
                                Toast.makeText(getActivity(), object.getString("error_msg"), Toast.LENGTH_SHORT).show();
                                // Success marks preferences as saved ("is_love" = "1"), so the
                                // next confirm goes through EditinsetData. The values cached are
                                // the ones the server echoes in request_query.
                                perfect = true;
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "is_love", "1");

                                JSONObject object2 = object.getJSONObject("request_query");
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_smony", object2.getString("investor_smony"));
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_dmony", object2.getString("investor_dmony"));
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_stime", object2.getString("investor_stime"));
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_etime", object2.getString("investor_etime"));
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_sstr", object2.getString("investor_sstr"));
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_estr", object2.getString("investor_estr"));
                                dismissLoading();
                            }
                            if (object.getString("error_code").equals("0")) {
                                dismissLoading();
                                Toast.makeText(getActivity(), object.getString("error_msg"), Toast.LENGTH_SHORT).show();
                                perfect = false;
                            }
                            // perfect, true after code "1" and false after code "0", picks the
                            // panel, and the list is reloaded either way.
                            if (!perfect) {
                                mLoadingLayout.setVisibility(View.VISIBLE);
                                recommendOneLayoutId.setVisibility(View.VISIBLE);
                                recommendTwoLayoutId.setVisibility(View.GONE);

                                mLoadingLayout_two.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.GONE);

                            } else {
                                mLoadingLayout.setVisibility(View.GONE);
                                recommendOneLayoutId.setVisibility(View.GONE);
                                recommendTwoLayoutId.setVisibility(View.VISIBLE);

                                mLoadingLayout_two.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }

                            RecommendData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure only ends the progress and shows a toast. Panels and
                        // cached values stay unchanged.
                        dismissLoading();
                        showToast("添加失败，网络异常");
                    }
                });
    }

    //修改用户利率参数
    private void EditinsetData() {
        // Same upload as AddinsetData but to the edit endpoint. It does not write is_love, which
        // is already "1" on this path.
        showLoading();
        authtoken = SharedPrefsUtil.getValue(getActivity(), "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://invest.example/api/investlove_editways")
                .params("investor_smony", recommendMoneyFrontEditId.getText().toString())
                .params("investor_dmony", recommendMoneyAfterEditId.getText().toString())
                .params("investor_stime", recommendCycleFrontEditId.getText().toString().replace("年", ""))
                .params("investor_etime", recommendCycleAfterEditId.getText().toString().replace("年", ""))
                .params("investor_sstr", recommendYearFrontEditId.getText().toString().replace("%", ""))
                .params("investor_estr", recommendYearAfterEditId.getText().toString().replace("%", ""))
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LogUtils.e("修改接口结果为：" + result);
                        try {
                            JSONObject object = new JSONObject(result);
                            Error_code.setErrorCode(mContext, object.getString("error_code"));

                            if (object.getString("error_code").equals("1")) {
                                Toast.makeText(getActivity(), object.getString("error_msg"), Toast.LENGTH_SHORT).show();
                                // Success caches the echoed values in request_query and switches
                                // to the list panel.
                                perfect = true;

                                JSONObject object2 = object.getJSONObject("request_query");
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_smony", object2.getString("investor_smony"));
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_dmony", object2.getString("investor_dmony"));
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_stime", object2.getString("investor_stime"));
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_etime", object2.getString("investor_etime"));
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_sstr", object2.getString("investor_sstr"));
                                SharedPrefsUtil.putValue(getActivity(), "USERNAME", "investor_estr", object2.getString("investor_estr"));
                                dismissLoading();
                            }
                            if (object.getString("error_code").equals("0")) {
                                Toast.makeText(getActivity(), object.getString("error_msg"), Toast.LENGTH_SHORT).show();
                                perfect = false;
                                dismissLoading();

                            }
                            if (!perfect) {
                                mLoadingLayout.setVisibility(View.VISIBLE);
                                recommendOneLayoutId.setVisibility(View.VISIBLE);
                                recommendTwoLayoutId.setVisibility(View.GONE);

                                mLoadingLayout_two.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                mLoadingLayout.setVisibility(View.GONE);
                                recommendOneLayoutId.setVisibility(View.GONE);
                                recommendTwoLayoutId.setVisibility(View.VISIBLE);

                                mLoadingLayout_two.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }

                            RecommendData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoading();
                        showToast("修改失败，网络异常");
                    }
                });

    }


    //推荐部分接口数据
    private void RecommendData() {
        // The first call anywhere in the fragment switches the list panel to loading, and the flag
        // is never set back.
        if (isFirstEnter) {
            isFirstEnter = false;
            mLoadingLayout_two.showLoading();
        }
        authtoken = SharedPrefsUtil.getValue(getActivity(), "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://invest.example/api/investment_all")
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LogUtils.e("推荐接口数据为：" + result);
                        try {
                            JSONObject object = new JSONObject(result);
                            Error_code.setErrorCode(mContext, object.getString("error_code"));

                            if (object.getString("error_code").equals("1")) {
                                // Builds the top banner from top_pic, keeping each entry as a
                                // GGBeng and its ac_pic URL in parallel.
                                JSONArray topArray = object.getJSONArray("top_pic");
                                topPic.clear();
                                topPicString.clear();
                                for (int j = 0; j < topArray.length(); j++) {
                                    JSONObject jsa = topArray.getJSONObject(j);
                                    GGBeng gg = new GGBeng();
                                    gg.setAc_id(jsa.getString("ac_id"));
                                    gg.setAc_name(jsa.getString("ac_name"));
                                    gg.setAc_pic(jsa.getString("ac_pic"));

                                    topPic.add(gg);
                                    topPicString.add(jsa.getString("ac_pic"));
                                }
                                setBanner_Two();

                                JSONArray infoArray = object.getJSONArray("info");
                                // The rows are cleared and refilled in place on bengList. An
                                // adapter that already exists is notified both after the clear and
                                // after the refill.
                                bengList.clear();
                                if (recommendTwoListId.getAdapter() != null) {
                                    recommendListAdapter.notifyDataSetChanged();
                                }

                                for (int i = 0; i < infoArray.length(); i++) {
                                    JSONObject infoObject = infoArray.getJSONObject(i);

                                    zwJsonInfoBeng = new ZWJsonInfoBeng();
                                    zwJsonInfoBeng.setRecommendId(infoObject.getString("id"));
                                    zwJsonInfoBeng.setRecommendIds(infoObject.getString("ids"));
                                    // Each row's labels carry their units: yeat_rate gains %,
                                    // invest_time gains 天 and amount gains 元.
                                    zwJsonInfoBeng.setRecommendYearContent(infoObject.getString("yeat_rate") + "%");
                                    zwJsonInfoBeng.setRecommendTitle(infoObject.getString("invest_name"));
                                    zwJsonInfoBeng.setRecommendTermContent(infoObject.getString("invest_time") + "天");
                                    zwJsonInfoBeng.setRecommendCapitalContent(infoObject.getString("amount") + "元");
                                    // A rate of "-1" marks a 优选 row. Any other rate marks a 转让 row
                                    // with the label "折价率" plus the rate, for example "折价率0.95".
                                    // The item click later branches on the 优选 label.
                                    if (infoObject.getString("rate").equals("-1")) {
                                        zwJsonInfoBeng.setRecommendSignRecom("优选");
                                    } else {
                                        zwJsonInfoBeng.setRecommendSignRecom("转让");
                                        zwJsonInfoBeng.setRecommendSignDiscount("折价率" + infoObject.getString("rate"));
                                    }
                                    zwJsonInfoBeng.setRecommendType(infoObject.getString("jump_url"));
                                    bengList.add(zwJsonInfoBeng);
                                }

                                // The adapter is created only once, on the first successful
                                // response, and is only notified after that.
                                if (recommendTwoListId.getAdapter() == null) {
                                    recommendListAdapter = new RecommendListAdapter(mContext, bengList);
                                    recommendTwoListId.setAdapter(recommendListAdapter);
                                } else {
                                    recommendListAdapter.notifyDataSetChanged();
                                }

                                // Set again after each successful response, replacing the previous
                                // listener. 优选 rows open PrefeffedActivityDate with the id. Other
                                // rows open AssignmentActivityDate with the id, ids and discount
                                // label.
                                recommendTwoListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (bengList.get(position).getRecommendSignRecom().equals("优选")) {
                                            Intent intent = new Intent(getActivity(), PrefeffedActivityDate.class);
                                            intent.putExtra("id", bengList.get(position).getRecommendId());
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), AssignmentActivityDate.class);
                                            intent.putExtra("id", bengList.get(position).getRecommendId());
                                            intent.putExtra("ids", bengList.get(position).getRecommendIds());
                                            intent.putExtra("zhejia", bengList.get(position).getRecommendSignDiscount());
                                            startActivity(intent);
                                        }
                                    }
                                });
                                mLoadingLayout_two.showContent();
                                // Once the list is shown, a cached is_truename of "1" opens the
                                // verification prompt.
                                if (SharedPrefsUtil.getValue(mContext, "USERNAME", "is_truename", "").equals("1")) {
                                    //弹出提示框，提示用户进行实名认证
                                    showDialog();
                                }
                            }
                            if (object.getString("error_code").equals("0")) {
                                // Code "0" puts the list panel into its error state, where its
                                // retry button calls this method again.
                                mLoadingLayout_two.showError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        mLoadingLayout_two.showError();
                    }
                });
    }

    //提示用户进行实名认证
    private void showDialog() {

        // Each call inflates and shows a new full-window dialog. Tapping outside it or on the
        // close icon dismisses it.
        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);

        final Dialog dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Sets the window's vertical offset to the display height before the dialog is shown.
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // 设置显示位置
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER; // 此处可以设置dialog显示的位置
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);

        dialog.setCanceledOnTouchOutside(true); // 点击外部Dialog消失；
        // 设置好后才显示dialog
        dialog.show();

        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok_text_id);

        title.setText("未实名认证，请先进行实名认证！");
        btn_ok.setText("前往");

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the authentication activity starts. The new flags
                // are fetched by BankCardData when this fragment resumes.
                dialog.dismiss();
                startActivity(new Intent(getActivity(), MyAuthenticationActivity.class));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields, so requests still running under this tag are cancelled,
        // because their callbacks write to those fields.
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);

    }

    @OnClick({R.id.recommend_money_front_edit_id, R.id.recommend_money_after_edit_id, R.id.recommend_cycle_front_edit_id, R.id.recommend_cycle_after_edit_id, R.id.recommend_year_front_edit_id, R.id.recommend_year_after_edit_id, R.id.recommend_confirm_text_id})
    public void onViewClicked(View view) {
        // The six range fields each open their own picker, and confirm validates and uploads. The
        // pickers are built in initView, which has to run before any of these clicks.
        switch (view.getId()) {
            case R.id.recommend_money_front_edit_id:
                moneyFrontPtions.show();
                break;
            case R.id.recommend_money_after_edit_id:
                moneyAfterPtions.show();
                break;
            case R.id.recommend_cycle_front_edit_id:
                cycleFrontPtions.show();
                break;
            case R.id.recommend_cycle_after_edit_id:
                cycleAfterPtions.show();
                break;
            case R.id.recommend_year_front_edit_id:
                yearFrontPtions.show();
                break;
            case R.id.recommend_year_after_edit_id:
                yearAfterPtions.show();
                break;
            case R.id.recommend_confirm_text_id:
                Perfect();
                break;
            default:
                break;
        }
    }

    //判断内容后，上传完善后的信息
    private void Perfect() {
        // Checks run in order and only the first failure is reported: empty name, any empty range
        // field, then each range. Each range's start must be strictly less than its end.
        if (recommendNameEditId.getText().toString().equals("")) {
            Toast.makeText(mContext, "姓名不能为空！", Toast.LENGTH_SHORT).show();
        } else if (!recommendMoneyFrontEditId.getText().equals("") && !recommendMoneyAfterEditId.getText().equals("") && !recommendCycleFrontEditId.getText().equals("") && !recommendCycleAfterEditId.getText().equals("") && !recommendYearFrontEditId.getText().equals("") && !recommendYearAfterEditId.getText().equals("")) {

            // Values must parse as integers once the suffix is stripped. For example, "3年" and
            // "5年" become 3 and 5 and pass, while amounts "1000" and "500" fail because 1000 is
            // not less than 500.
            if (Integer.parseInt(recommendMoneyFrontEditId.getText().toString()) >= Integer.parseInt(recommendMoneyAfterEditId.getText().toString())) {
                Toast.makeText(mContext, "结束金额不能小于或等于开始金额，请重新选择！", Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(recommendCycleFrontEditId.getText().toString().replace("年", "")) >= Integer.parseInt(recommendCycleAfterEditId.getText().toString().replace("年", ""))) {
                Toast.makeText(mContext, "结束周期不能小于或等于开始周期，请重新选择！", Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(recommendYearFrontEditId.getText().toString().replace("%", "")) >= Integer.parseInt(recommendYearAfterEditId.getText().toString().replace("%", ""))) {
                Toast.makeText(mContext, "结束年化不能小于或等于开始年化，请重新选择！", Toast.LENGTH_SHORT).show();
            } else {
                // is_love "1" edits the saved preferences and "2" adds them. Any other value,
                // including the empty default, sends nothing.
                if (SharedPrefsUtil.getValue(getActivity(), "USERNAME", "is_love", "").toString().equals("1")) {
                    EditinsetData();
                }
                if (SharedPrefsUtil.getValue(getActivity(), "USERNAME", "is_love", "").toString().equals("2")) {
                    AddinsetData();
                }
            }
        } else {
            Toast.makeText(mContext, "请将信息填写完整！", Toast.LENGTH_SHORT).show();
        }
    }


    //设置三组信息提供选项进行选择
    private void setMoneyFrontDialog() {
        // A single-column picker that writes the chosen option's text into the starting-amount
        // field.
        moneyFrontPtions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String text = moneyFrontPtionsItem.get(options1);

                recommendMoneyFrontEditId.setText(text);
            }

        }).setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {

            @Override
            public void customLayout(View v) {

                // In the custom layout, tv_finish confirms the choice by calling returnData, which
                // passes the current selection to the select listener above, and then closes the
                // picker. id_finish only closes it.
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);

                TextView tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);

                tvTitle.setText("请选择金额");

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moneyFrontPtions.returnData();
                        moneyFrontPtions.dismiss();
                    }
                });

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moneyFrontPtions.dismiss();
                    }
                });
            }
        })
                .setBgColor(0xFFffffff)
                .setDividerColor(getResources().getColor(R.color.style_divider_color))
                .setContentTextSize(20)
                .isDialog(false)
                .build();

        moneyFrontPtions.setPicker(moneyFrontPtionsItem);

    }

    private void setMoneyAfterDialog() {
        // The ending-amount picker reads the same option list as the starting one, so both ends of
        // the range come from the same server values.
        moneyAfterPtions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String text = moneyFrontPtionsItem.get(options1);

                recommendMoneyAfterEditId.setText(text);
            }

        }).setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {

            @Override
            public void customLayout(View v) {

                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);

                TextView tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);

                tvTitle.setText("请选择金额");

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moneyAfterPtions.returnData();
                        moneyAfterPtions.dismiss();
                    }
                });

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moneyAfterPtions.dismiss();
                    }
                });
            }
        })
                .setBgColor(0xFFffffff)
                .setDividerColor(getResources().getColor(R.color.style_divider_color))
                .setContentTextSize(20)
                .isDialog(false)
                .build();

        moneyAfterPtions.setPicker(moneyFrontPtionsItem);

    }

    private void setCycleFrontDialog() {
        // Picks the starting term. Its options already carry 年, which Perfect strips before
        // comparing.
        cycleFrontPtions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String text = cycleFrontPtionsItem.get(options1);

                recommendCycleFrontEditId.setText(text);
            }

        }).setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {

            @Override
            public void customLayout(View v) {

                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);

                TextView tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);

                tvTitle.setText("请选择周期");

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cycleFrontPtions.returnData();
                        cycleFrontPtions.dismiss();
                    }
                });

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cycleFrontPtions.dismiss();
                    }
                });
            }
        })
                .setBgColor(0xFFffffff)
                .setDividerColor(getResources().getColor(R.color.style_divider_color))
                .setContentTextSize(20)
                .isDialog(false)
                .build();

        cycleFrontPtions.setPicker(cycleFrontPtionsItem);

    }

    private void setCycleAfterDialog() {
        // The ending-term picker shares cycleFrontPtionsItem with the starting-term picker.
        cycleAfterPtions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String text = cycleFrontPtionsItem.get(options1);

                recommendCycleAfterEditId.setText(text);
            }

        }).setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {

            @Override
            public void customLayout(View v) {

                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);

                TextView tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);

                tvTitle.setText("请选择周期");

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cycleAfterPtions.returnData();
                        cycleAfterPtions.dismiss();
                    }
                });

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cycleAfterPtions.dismiss();
                    }
                });
            }
        })
                .setBgColor(0xFFffffff)
                .setDividerColor(getResources().getColor(R.color.style_divider_color))
                .setContentTextSize(20)
                .isDialog(false)
                .build();

        cycleAfterPtions.setPicker(cycleFrontPtionsItem);
    }

    private void setYearFrontDialog() {
        // Picks the starting annual rate. Its options already carry %, which Perfect strips before
        // comparing.
        yearFrontPtions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String text = yearFrontPtionsItem.get(options1);

                recommendYearFrontEditId.setText(text);
            }

        }).setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {

            @Override
            public void customLayout(View v) {

                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);

                TextView tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);

                tvTitle.setText("请选择年化");

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yearFrontPtions.returnData();
                        yearFrontPtions.dismiss();
                    }
                });

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yearFrontPtions.dismiss();
                    }
                });
            }
        })
                .setBgColor(0xFFffffff)
                .setDividerColor(getResources().getColor(R.color.style_divider_color))
                .setContentTextSize(20)
                .isDialog(false)
                .build();

        yearFrontPtions.setPicker(yearFrontPtionsItem);

    }

    private void setYearAfterDialog() {
        // The ending-rate picker shares yearFrontPtionsItem with the starting-rate picker, and its
        // choice is checked against the start in Perfect.
        yearAfterPtions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String text = yearFrontPtionsItem.get(options1);

                recommendYearAfterEditId.setText(text);
            }

        }).setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {

            @Override
            public void customLayout(View v) {

                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);

                TextView tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);

                tvTitle.setText("请选择年化");

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yearAfterPtions.returnData();
                        yearAfterPtions.dismiss();
                    }
                });

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yearAfterPtions.dismiss();
                    }
                });
            }
        })
                .setBgColor(0xFFffffff)
                .setDividerColor(getResources().getColor(R.color.style_divider_color))
                .setContentTextSize(20)
                .isDialog(false)
                .build();

        yearAfterPtions.setPicker(yearFrontPtionsItem);

    }

}
