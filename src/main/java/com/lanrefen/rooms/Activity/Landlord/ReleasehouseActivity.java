/*
 * Collects a house listing and posts it: photos, layout, floor, orientation, lease, decoration,
 * listing type, rent, tags, community, service agent and contact details. Layout and floor choices
 * come from lists built locally. The other option lists and the tags come from one request in
 * getData, and their pickers exist only once that request has answered. Each choice is kept twice,
 * as display text in a bound view and as an id in a string field. Submit checks the text,
 * compresses the photos one by one and then uploads everything in a single multipart request.
 * Results from the other screens return through onActivityResult, where the result code tells them
 * apart.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Currency.OperationActivity;
import com.lanrefen.rooms.Adapter.KeyboardAdapter;
import com.lanrefen.rooms.Adapter.StringTagAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.DecoratenBeng;
import com.lanrefen.rooms.Beng.DirectionBeng;
import com.lanrefen.rooms.Beng.HouseBeng;
import com.lanrefen.rooms.Beng.SelectedServiceBeng;
import com.lanrefen.rooms.Beng.SelectionCommunityBeng;
import com.lanrefen.rooms.Beng.SourceTypeBeng;
import com.lanrefen.rooms.Beng.TimeBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.CommonPopupWindow;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.GifSizeFilter;
import com.lanrefen.rooms.View.KeyboardView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * The activity implements the keypad callbacks so the rent popup built in pop3 can report key
 * presses back here. It also serves as the single click listener for every view registered in
 * initView.
 */
public class ReleasehouseActivity extends BaseActivity implements View.OnClickListener,KeyboardAdapter.OnKeyboardClickListener {

    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_setImage)
    ImageView idSetImage;
    @Bind(R.id.id_number)
    LinearLayout idNumber;
    @Bind(R.id.id_btn_camera)
    LinearLayout idBtnCamera;
    @Bind(R.id.id_Count)
    TextView idCount;
    @Bind(R.id.id_Total)
    TextView idTotal;
    @Bind(R.id.id_btn_llbtn1)
    LinearLayout idBtnLlbtn1;
    @Bind(R.id.id_btn_llbtn2)
    LinearLayout idBtnLlbtn2;
    @Bind(R.id.id_btn_llbtn3)
    LinearLayout idBtnLlbtn3;
    @Bind(R.id.id_btn_llbtn4)
    LinearLayout idBtnLlbtn4;
    @Bind(R.id.id_btn_llbtn5)
    LinearLayout idBtnLlbtn5;
    @Bind(R.id.id_btn_llbtn6)
    LinearLayout idBtnLlbtn6;
    @Bind(R.id.id_tvHouse)
    TextView idTvHouse;
    @Bind(R.id.id_tvOrientation)
    TextView idTvOrientation;
    @Bind(R.id.id_tvFloor)
    TextView idTvFloor;
    @Bind(R.id.id_tvLease)
    TextView idTvLease;
    @Bind(R.id.id_tvRenovation)
    TextView idTvRenovation;
    @Bind(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @Bind(R.id.id_ivBack1)
    ImageView idIvBack1;
    @Bind(R.id.id_rl1)
    RelativeLayout idRl1;
    @Bind(R.id.id_ivBack2)
    ImageView idIvBack2;
    @Bind(R.id.id_rl2)
    RelativeLayout idRl2;
    @Bind(R.id.id_ivBack3)
    ImageView idIvBack3;
    @Bind(R.id.id_rl3)
    RelativeLayout idRl3;
    @Bind(R.id.id_ivBack4)
    ImageView idIvBack4;
    @Bind(R.id.id_rl4)
    RelativeLayout idRl4;
    @Bind(R.id.id_tvHousearea)
    TextView idTvHousearea;
    @Bind(R.id.id_rl5)
    RelativeLayout idRl5;
    @Bind(R.id.id_tvHousenumber)
    TextView idTvHousenumber;
    @Bind(R.id.id_rl6)
    RelativeLayout idRl6;
    @Bind(R.id.id_tvHousedescription)
    TextView idTvHousedescription;
    @Bind(R.id.id_rl7)
    RelativeLayout idRl7;
    @Bind(R.id.id_ivBack5)
    ImageView idIvBack5;
    @Bind(R.id.id_rl8)
    RelativeLayout idRl8;
    @Bind(R.id.id_rl9)
    RelativeLayout idRl9;
    @Bind(R.id.id_rl10)
    RelativeLayout idRl10;
    @Bind(R.id.btn_ok)
    CardView btnOk;
    @Bind(R.id.id_tvXiaoQu)
    TextView idTvXiaoQu;
    @Bind(R.id.id_tvSourceType)
    TextView idTvSourceType;
    @Bind(R.id.id_tvService)
    TextView idTvService;
    @Bind(R.id.id_tvRent)
    TextView idTvRent;
    @Bind(R.id.id_etArea)
    EditText idEtArea;
    @Bind(R.id.id_etHouseNumber)
    EditText idEtHouseNumber;
    @Bind(R.id.id_etDescribe)
    EditText idEtDescribe;
    @Bind(R.id.id_etContacts)
    EditText idEtContacts;
    @Bind(R.id.id_etPhoneNumber)
    EditText idEtPhoneNumber;
    @Bind(R.id.id_tvBtn_Release)
    TextView idTvBtnRelease;
    @Bind(R.id.releasehouse_back)
    ImageView releasehouseBack;
    @Bind(R.id.id_llpop)
    LinearLayout idLlpop;
    @Bind(R.id.id_tvCelladdress)
    TextView idTvCelladdress;
    @Bind(R.id.id_tvStreet)
    TextView idTvStreet;
    /**
     * pop3 replaces popupWindow on every call, so the keypad callbacks and the completion button
     * dismiss whichever popup was built last.
     */
    CommonPopupWindow popupWindow;

    KeyboardView mKeyboardView;
    /**
     * These are the six picker dialogs. btnL1Options and btnL2Options are built in initView.
     * btnL3Options, btnL4Options, btnL5Options and btnL6Options stay null until init runs, and
     * each is built only if its list came back with entries.
     */
    private OptionsPickerView btnL1Options, btnL2Options,
            btnL3Options, btnL4Options, btnL5Options, btnL6Options;
    /**
     * These are the three columns of the layout picker. Each holds the labels for counts 1 to 10,
     * filled by setHouseData.
     */
    private List<String> mHouseItem1 = new ArrayList<>();
    private List<String> mHouseItem2 = new ArrayList<>();
    private List<String> mHouseItem3 = new ArrayList<>();
    /**
     * The picker index the user chooses is used directly as an index into these lists. A list
     * changed after its picker is built would no longer line up with the wheel positions.
     */
    private List<DirectionBeng> mOrientationItem = new ArrayList<>();
    private List<HouseBeng> mFloor = new ArrayList<>();
    /**
     * options2Items.get(i) holds the total-floor choices for current floor i + 1 and starts at
     * that floor. The second wheel therefore never offers fewer total floors than the floor chosen
     * on the first.
     */
    private ArrayList<ArrayList<HouseBeng>> options2Items = new ArrayList<>();
    private List<TimeBeng> mLease = new ArrayList<>();
    private List<DecoratenBeng> mRenovation = new ArrayList<>();
    private List<SourceTypeBeng> mSourceType = new ArrayList<>();
    /**
     * sourceData holds the tag names shown in flowLayout, and mHashMap maps each name back to its
     * server id. A name that appears twice keeps only the id of its last occurrence.
     */
    private List<String> sourceData = new ArrayList<>();
    private HashMap<String,String> mHashMap = new HashMap<>();
    /**
     * mListID holds the ids of the tags selected right now. It is rebuilt from scratch on every
     * selection change.
     */
    List<String> mListID = new ArrayList<>();
    /**
     * These four ids start as empty strings and are filled from the community and service screens.
     * serviceID is uploaded even if no agent was chosen, because Submit does not check it.
     */
    String serviceID="";
    String xiaoquID="";
    String shiID="";
    String quID="";
    /**
     * Holds the path of every photo picked so far. The compressed files are uploaded in this same
     * order.
     */
    private ArrayList<String> mListImage = new ArrayList<>();
    private StringTagAdapter madapter;
    private List<String> selectItems;
    // 设置总图片的张数
    int size;
    /**
     * mEditText and datas point at the keypad popup's input field and key labels. Both are set in
     * pop3, so the keypad callbacks can only work after a popup has been shown.
     */
    EditText mEditText;

    String zuqi;// 租期
    String zhuangxiu;// 装修
    /**
     * The token is read again from the preferences right before each request.
     */
    String authtoken;
    /**
     * louceng is the chosen floor number and mlouceng the total number of floors, both as decimal
     * strings, for example "5" and "8".
     */
    String louceng;
    String mlouceng;
    private List<String> datas;
    /**
     * shi, ting and wei keep the picked labels with their suffix, for example "2室", and are
     * uploaded that way.
     */
    String shi;
    String ting;
    String wei;
    SelectionCommunityBeng sb;
    SelectedServiceBeng mSelectedServiceBeng;
    /**
     * housetypeid and chaoxiangid hold the server ids of the chosen listing type and orientation.
     */
    String housetypeid;
    String chaoxiangid;
    /**
     * sourceDataID is null until the tag layout reports its first selection; Submit treats null
     * the same as empty.
     */
    private String sourceDataID;
    /**
     * One request code serves the photo picker, the image viewer, the community screen and the
     * service screen. onActivityResult tells their answers apart by result code alone.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * 读写 SD 卡权限请求码
     */
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_releasehouse;
    }

    /**
     * Registers this activity as click listener for every clickable view, starts the picker-data
     * request and builds the pickers that need no server data. setHouseData runs before
     * setHouseDialog and setFloorDialog because those dialogs are handed the filled lists when
     * they are built. getData only starts the request, so the calls after it do not wait for the
     * response.
     */
    @Override
    protected void initView() {

        if (mHouseItem1.size() != 0) {
            mHouseItem1.clear();
        } else if (mHouseItem2.size() != 0) {
            mHouseItem2.clear();
        } else if (mHouseItem3.size() != 0) {
            mHouseItem3.clear();
        } else if (mOrientationItem.size() != 0) {
            mOrientationItem.clear();
        } else if (mFloor.size() != 0) {
            mFloor.clear();
        } else if (options2Items.size() != 0) {
            options2Items.clear();
        } else if (mLease.size() != 0) {
            mLease.clear();
        } else if (sourceData.size() != 0) {
            sourceData.clear();
        }
        //发布照片
        idBtnCamera.setOnClickListener(this);
        //图片
        idSetImage.setOnClickListener(this);
        //户型
        idBtnLlbtn1.setOnClickListener(this);
        //楼层
        idBtnLlbtn2.setOnClickListener(this);
        //朝向
        idBtnLlbtn3.setOnClickListener(this);
        //租期
        idBtnLlbtn4.setOnClickListener(this);
        //租金
        idBtnLlbtn5.setOnClickListener(this);
        //装修
        idBtnLlbtn6.setOnClickListener(this);
        //服务专员
        idRl8.setOnClickListener(this);
        //选择小区
        idRl1.setOnClickListener(this);
        //选择房源类型
        idRl4.setOnClickListener(this);
        //提交
        btnOk.setOnClickListener(this);
        //返回按钮
        releasehouseBack.setOnClickListener(this);
        //查看房源主标题
        idTvBtnRelease.setOnClickListener(this);


        // 网络请求，获取信息
        getData();
        //设置户型、楼层数据
        setHouseData();
        //户型弹出框初始化
        setHouseDialog();
        //楼层弹出框
        setFloorDialog();
        // Pre-fills the contact name and phone from the values stored under the USERNAME
        // preferences. The user can still edit both before submitting.
        if (SharedPrefsUtil.getValue(this, "USERNAME", "realname", "") !=null&&
                SharedPrefsUtil.getValue(this, "USERNAME", "moblie", "") !=null){
            idEtContacts.setText(SharedPrefsUtil.getValue(this,"USERNAME","realname",""));
            idEtPhoneNumber.setText(SharedPrefsUtil.getValue(this,"USERNAME","moblie",""));
        }

    }

    /**
     * Fetches the orientation, decoration, lease, listing-type and tag lists in one request. The
     * stored token is added as a common header on the OkGo instance, so it also goes with every
     * later OkGo request in the app, including the upload in setSubmit.
     */
    private void getData() {
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        //默认添加到所有请求中，不需要传递参数
        OkGo.get("https://api.example/api/information").tag(this)
                .execute(new StringDialogCallback(ReleasehouseActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(ReleasehouseActivity.this, jsa.getString("error_code"));
                            // Only error_code "1" fills the lists. "0" shows the server's
                            // error_msg, and any other code does nothing further here.
                            if (jsa.getString("error_code").equals("1")) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                JSONArray jsarry1 = jsb.getJSONArray("house_direction");// 朝向
                                JSONArray jsarry2 = jsb.getJSONArray("house_decorate");// 装修
                                JSONArray jsarry3 = jsb.getJSONArray("house_time");// 租期
                                JSONArray jsarry4 = jsb.getJSONArray("house_type");// 房源类型
                                JSONArray jsarry5 = jsb.getJSONArray("house_configuration");// 标签

                                // Entries are appended in the server's array order, so a picker
                                // position maps one-to-one to the same position in its list.
                                for (int i = 0; i < jsarry1.length(); i++) {
                                    DirectionBeng db = new DirectionBeng();
                                    JSONObject jsc1 = jsarry1.getJSONObject(i);

                                    db.setName(jsc1.getString("name"));
                                    db.setId(jsc1.getString("id"));

                                    mOrientationItem.add(db);
                                }

                                for (int i = 0; i < jsarry2.length(); i++) {
                                    DecoratenBeng hb2 = new DecoratenBeng();
                                    JSONObject jsc2 = jsarry2.getJSONObject(i);
                                    hb2.setName(jsc2.getString("name"));
                                    hb2.setId(jsc2.getString("id"));
                                    mRenovation.add(hb2);
                                }

                                for (int i = 0; i < jsarry3.length(); i++) {
                                    TimeBeng hb3 = new TimeBeng();
                                    JSONObject jsc3 = jsarry3.getJSONObject(i);
                                    hb3.setName(jsc3.getString("name"));
                                    hb3.setId(jsc3.getString("id"));
                                    mLease.add(hb3);
                                }

                                // 添加标签数据
                                for (int i = 0; i < jsarry5.length(); i++) {
                                    JSONObject jsc5 = jsarry5.getJSONObject(i);
                                    // The name is what appears as a tag. The map lets onSubscribe
                                    // turn the selected names back into ids.
                                    sourceData.add(jsc5.getString("hardware_ad_name"));
                                    mHashMap.put(jsc5.getString("hardware_ad_name"),
                                            jsc5.getString("hardware_ad_id"));
                                }

                                for (int i = 0; i < jsarry4.length(); i++) {
                                    JSONObject jsc4 = jsarry4.getJSONObject(i);
                                    SourceTypeBeng sb = new SourceTypeBeng();
                                    sb.setName(jsc4.getString("name"));
                                    sb.setId(jsc4.getString("id"));
                                    mSourceType.add(sb);
                                }



                                // Building the pickers is handed to uiHandler as message 1, so
                                // init runs from the handler's looper instead of inside this
                                // callback.
                                Message msg = new Message();
                                msg.what = 1;
                                // Each of the orientation, decoration, lease and source-type pickers
                                // is built only when its own list came back non-empty. onClick
                                // therefore checks each list's size before calling show() on them.
                                if (mOrientationItem.size() != 0 || mRenovation.size() != 0 || mLease.size() != 0 || mSourceType.size() != 0) {
                                    uiHandler.sendMessage(msg);
                                }
                                // setbiaoqian runs whatever sourceData holds, so the tag layout is
                                // installed even when the tag array was empty.
                                setbiaoqian();
                            } else if (jsa.getString("error_code").equals("0")) {
                                showToast(jsa.getString("error_msg"));
                            }

                        } catch (JSONException e) {
                            // If the response is not valid JSON or lacks a key, parsing stops at
                            // that point. Lists already filled keep their entries, and no pickers
                            // are built, because the message is never sent.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        LogUtils.d(call + ":" + response + ":" + e);

                    }
                });

    }


    /**
     * The handler is created with the no-argument constructor, so it uses the looper of the thread
     * that constructs the activity, which is Android's main thread. Only what == 1 is handled; any
     * other message is ignored.
     */
    private Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 1:
                    init();
                    break;
            }
        }

    };

    /**
     * Each size check here matches the check in onClick that guards the same picker before show()
     * is called.
     */
    private void init() {
        if (mOrientationItem.size() != 0) setOrientationDialog();// 朝向
        if (mRenovation.size() != 0) setRenovationDialog();// 装修
        if (mLease.size() != 0) setLeaseDialog();// 租期
        if (mSourceType.size() != 0) setSourceType();// 房源类型
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wraps sourceData in a StringTagAdapter and installs it on flowLayout. The subscribe listener
     * is what keeps sourceDataID in step with the tags the user has ticked.
     */
    private void setbiaoqian() {
        LogUtils.e(sourceData.size() + "");
        LogUtils.e(sourceData.getClass().toString());

        madapter = new StringTagAdapter(this, sourceData, selectItems);
        madapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectedItem) {
                // selectedItem is the whole selection, so mListID is rebuilt from it and joined with
                // commas. For example, ids 3 and 7 give "3,7". Submit refuses to continue while this
                // is empty.
                mListID.clear();
                for (int i = 0; i < selectedItem.size(); i++) {
                    // Every name shown comes from the same loop that filled mHashMap, so each
                    // selected name has an id to look up.
                    mListID.add(mHashMap.get(selectedItem.get(i)));
                }
                for ( int i = 0 ; i < mListID.size() ; i++ )
                {
                    for ( int j = mListID.size() - 1 ; j > i; j-- )
                    {
                        if (mListID.get(i)==mListID.get(j))
                        {
                            mListID.remove(j);

                        }
                    }
                }

                sourceDataID = "";
                // StringUtils.join returns an empty string for an empty list, so clearing every
                // tag sets sourceDataID back to "".
                sourceDataID = StringUtils.join(mListID, ",");
                LogUtils.d("已选择=" + sourceDataID);
            }
        });
        flowLayout.setAdapter(madapter);
    }


    /**
     * 设置户型假数据
     */
    private void setHouseData() {
        // Fills the fixed layout columns with 1 to 10 of each room kind, and the linked floor
        // lists with floors 1 to 99.
        for (int i = 1; i < 11; i++) {
            mHouseItem1.add(i + "室");
        }
        for (int i = 1; i < 11; i++) {
            mHouseItem2.add(i + "厅");
        }
        for (int i = 1; i < 11; i++) {
            mHouseItem3.add(i + "卫");
        }
        //楼层假数据
        for (int i = 1; i < 100; i++) {
            // For current floor i the second column runs from i to 99. Floor 5 gets 95 choices,
            // "共5层" to "共99层", and floor 99 gets just one. options2Items ends with 99 lists in the
            // same order as mFloor, which the linked picker needs.
            HouseBeng hb = new HouseBeng();
            hb.setFloor("第" + i + "层");
            // The numeric floor is stored next to the label because setFloorDialog uploads the
            // number, not the text.
            hb.setPosition(i);

            mFloor.add(hb);

            ArrayList<HouseBeng> options2Items_01 = new ArrayList<>();
            for (int j = i; j < 100; j++) {
                HouseBeng hb1 = new HouseBeng();
                hb1.setFloor("共" + j + "层");
                hb1.setPosition1(j);
                options2Items_01.add(hb1);
            }
            options2Items.add(options2Items_01);

        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    /**
     * Opens the Matisse gallery with camera capture and allows up to 9 items per pick. Each pick
     * is appended to mListImage, so the total can exceed 9. Captured photos go through the named
     * FileProvider authority, which must match the provider declared in the manifest. The gif
     * filter's size bound is 5 * Filter.K * Filter.K bytes, that is 5,242,880 with K at 1024. The
     * result returns under REQUEST_CODE_CHOOSE.
     */
    private void Camera() {
        Matisse.from(this)
                .choose(MimeType.ofAll(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.lanrefen.rooms.fileprovider"))
                .maxSelectable(9)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(
                        getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {

            // A picker result without an intent keeps the camera button visible and hides the
            // counter. With data, the new paths are added to the ones already chosen.
            if (data != null) {
                idBtnCamera.setVisibility(View.GONE);
                idNumber.setVisibility(View.VISIBLE);
                setData(Matisse.obtainPathResult(data));
            } else {
                idBtnCamera.setVisibility(View.VISIBLE);
                idNumber.setVisibility(View.INVISIBLE);
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 1231) {
            // The returned list replaces the current photos instead of being added to them.
            if (mListImage.size() != 0) {
                mListImage.clear();
            }
            setData(data.getStringArrayListExtra("image"));
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 12321) {
            // The community arrives as a serializable bean under "cityBundle" inside the "data"
            // bundle. Its community, city and area ids are kept for the upload. The address line
            // joins the city, area and street names with no separator.
            Bundle bundle = data.getBundleExtra("data");
            sb = (SelectionCommunityBeng) bundle.getSerializable("cityBundle");

            xiaoquID=sb.getF_houses_community_id();
            shiID= sb.getCityid();
            quID = sb.getAreaid();
            idTvXiaoQu.setText(sb.getF_houses_community_name());
            idTvCelladdress.setText(sb.getCity()+sb.getArea()+sb.getF_houses_street_name());
            idTvStreet.setText(sb.getF_houses_street_name());
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 12324) {
            Bundle bundle = data.getBundleExtra("data");
            // Only the agent's id is kept for the upload; the name is only shown on screen.
            mSelectedServiceBeng = (SelectedServiceBeng) bundle.getSerializable("serviceBundle");
            serviceID = mSelectedServiceBeng.getId();
            idTvService.setText(mSelectedServiceBeng.getRealname());
        }
    }

    /**
     * mListString must not be empty, because its first path is loaded into the preview. The total
     * counts every photo in mListImage, earlier picks included.
     */
    private void setData(List<String> mListString) {
        for (int i = 0; i < mListString.size(); i++) {
            size = i;
            mListImage.add(mListString.get(i));
        }
        // The counter restarts at 1, and the preview shows the first photo of this batch, not the
        // first overall. For example, with 3 photos already chosen and 2 more picked, the total
        // shows 5 and the preview shows the fourth entry of mListImage.
        idCount.setText("1");
        String size1 = String.valueOf(mListImage.size());
        idTotal.setText(size1);
        // DiskCacheStrategy.SOURCE keeps the original image in Glide's disk cache. A path that
        // cannot be loaded shows default_image instead.
        Glide.with(getApplicationContext()).load(mListString.get(0)).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.default_image).into(idSetImage);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    /**
     * Sets dark status-bar icons. keyboardEnable lets the layout adjust for the soft keyboard
     * while the immersive bar is active.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    /**
     * 请求权限，获取后打开图片选择
     */
    private void pickPhotos() {

                /**给setOnPermissionListener方法注册监听,在回调中打开拍照
                 */
                setOnPermissionListener(new BaseActivity.OnPermissionListener() {
                    @Override
                    public void openIntent() {
                        Camera();
                    }
                });

                // The listener is set before openPermission is called, so its openIntent already
                // leads to Camera() when the permission request completes.
                openPermission(new int[]{6, 3});

        }


    /**
     * One switch serves every view registered in initView. The layout and floor pickers are built
     * during initView, so they open with no data check.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.id_rl1:
                //选择小区
                Intent intent0 = new Intent(this, SelectionCommunityActivity.class);
                startActivityForResult(intent0, REQUEST_CODE_CHOOSE);
                break;
            case R.id.id_rl4:
                //房源类型
                if (mSourceType.size() != 0) {
                    btnL5Options.show();
                } else {
                    showToast("暂无数据");
                }
                break;
            case R.id.id_rl8:
                //选择服务专员
                Intent intent = new Intent(this, SelectedServiceActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CHOOSE);
                break;
            case R.id.id_setImage:
                //查看已选图片
                if (mListImage.size() != 0) {
                    Intent intent1 = new Intent();
                    intent1.putStringArrayListExtra("imageList", mListImage);
                    intent1.setClass(this, HouseImageActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE_CHOOSE);
                }

                break;
            case R.id.id_btn_llbtn1:
                //户型
                btnL1Options.show();
                break;
            case R.id.id_btn_llbtn2:
                //楼层
                btnL2Options.show();
                break;
            case R.id.id_btn_llbtn3:
                //朝向
                if (mOrientationItem.size() != 0) {
                    btnL3Options.show();
                } else {
                    showToast("暂无数据");
                }
                break;
            case R.id.id_btn_llbtn4:
                //租期
                if (mLease.size() != 0) {
                    btnL4Options.show();
                } else {
                    showToast("暂无数据");
                }

                break;
            // Rent has no picker. pop3 builds a fresh keypad popup on every click.
            case R.id.id_btn_llbtn5:
                //租金
                pop3();
                break;
            case R.id.id_btn_llbtn6:
                //装修
                if (mRenovation.size() != 0) {
                    btnL6Options.show();
                } else {
                    showToast("暂无数据");
                }

                break;
            case R.id.btn_ok:
                //提交按钮
                Submit();
                break;
            case R.id.releasehouse_back:
                //返回
                finish();
                break;
            case R.id.id_tvBtn_Release:
                //查看房源主标题
                Intent intentHouseTitle = new Intent(this,OperationActivity.class);
                // OperationActivity is started with type "9", and no result is expected back.
                intentHouseTitle.putExtra("type","9");
                startActivity(intentHouseTitle);
                break;

            case R.id.id_btn_camera:
                pickPhotos();
                break;

            default:
                break;

        }
    }

    /**
     * Checks the inputs in a fixed order and stops at the first one that is missing, showing its
     * toast. The order is photos, tags, then the picked values by their display text, then the
     * typed fields. The text checks also cover the ids, because each picker callback sets its text
     * and its id together. Compression, and the upload after it, starts only when every check
     * passes.
     */
    private void Submit() {
        if (mListImage.size() == 0) {
            showToast("请选择上传的图片");
        } else if (sourceDataID==null||sourceDataID.equals("")) {
            showToast("请配置房源信息");
        } else if (idTvHouse.getText().toString().equals("")) {
            showToast("请选择户型");
        } else if (idTvOrientation.getText().toString().equals("")) {
            showToast("请选择朝向");
        } else if (idTvFloor.getText().toString().equals("")) {
            showToast("请选择楼层");
        } else if (idTvLease.getText().toString().equals("")) {
            showToast("请选择租期");
        } else if (idTvRenovation.getText().toString().equals("")) {
            showToast("请选择装修");
        } else if (idTvSourceType.getText().toString().equals("")) {
            showToast("请选择房源类型");
        } else if (idTvRent.getText().toString().equals("")) {
            showToast("请选择租金");
        } else if (idTvXiaoQu.getText().toString().equals("")) {
            showToast("请选择小区");
        } else if (idEtArea.getText().toString().equals("")) {
            showToast("请输入房屋面积");
        } else if (idEtHouseNumber.getText().toString().equals("")) {
            showToast("请输入门牌号码");
        } else if (idEtDescribe.getText().toString().equals("")) {
            showToast("请输入房屋描述");
        } else if (idEtContacts.getText().toString().equals("")) {
            showToast("请输入联系人");
        } else if (idEtPhoneNumber.getText().toString().equals("")) {
            showToast("请输入手机号码");
        } else {
            compressMore(mListImage);
        }
    }

    /**
     * Uploads the listing as one multipart POST, with the compressed photos under "imgs[]" and one
     * form field per value. Typed fields are read at send time, while picker choices come from the
     * id fields set by their callbacks. The loading indicator shown here is dismissed once the
     * server answers with any error_code, or on a network error.
     */
    private void setSubmit(ArrayList<String> newList) {

        showLoading();
        List<File> mImageFile = new ArrayList<>();
        for (int i = 0; i < newList.size(); i++) {
            mImageFile.add(new File(newList.get(i)));
            LogUtils.d("图片地址=" + mImageFile.get(i));
        }
        LogUtils.d("图片数量=" + mFileLuBan.size());
        LogUtils.e("租期是=" + zuqi);
        // The token is read and added again, so a token stored after getData ran is the one sent.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        //默认添加到所有请求中，不需要传递参数
        OkGo.post("https://api.example/api/house_posted")
                .tag(this)

                .addFileParams("imgs[]", mImageFile)

                .params("f_houses_msg_labelling", sourceDataID)
                .params("f_houses_msg_family_s", shi)//室
                .params("f_houses_msg_family_t", ting)//厅
                .params("f_houses_msg_family_w", wei)//卫
                .params("f_houses_msg_face", chaoxiangid)//朝向
                .params("f_houses_mse_floors_top", louceng)//楼层
                .params("f_houses_mse_floors_bootom", mlouceng)//楼层
                .params("f_houses_msg_lease", zuqi)//租期
                .params("f_houses_msg_fitment", zhuangxiu)//装修
                .params("f_houses_msg_layout", housetypeid)//房源类型
                .params("f_houses_msg_money",idTvRent.getText().toString())//金额
                .params("f_houses_msg_community", xiaoquID)//小区
                .params("f_houses_msg_area", idEtArea.getText().toString())//面积
                .params("f_houses_msg_door_number", idEtHouseNumber.getText().toString())//门牌号码
                .params("f_houses_msg_describe", idEtDescribe.getText().toString())//描述
                .params("f_houses_user_name", idEtContacts.getText().toString())//联系人
                .params("f_houses_msg_phone", idEtPhoneNumber.getText().toString())//手机号码
                .params("f_houses_msg_service", serviceID)//服务专员
                .params("f_houses_msg_city",shiID)
                .params("f_houses_msg_address",quID)


                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d("服务器返回的数据=" + s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(ReleasehouseActivity.this, jsa.getString("error_code"));
                            // error_code 1 opens the success dialog, whose buttons close this
                            // screen. 0 shows the server message and leaves the form as it was
                            // filled.
                            if (jsa.getInt("error_code")==1) {
                                showDialog();
                                dismissLoading();
                            } else if (jsa.getInt("error_code")== 0) {
                                showToast(jsa.getString("error_msg"));
                                dismissLoading();
                            } else {
                                dismissLoading();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // After a network failure the form stays filled. Pressing submit again
                        // runs Submit, which compresses the photos anew.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                        LogUtils.d(call + "");
                    }

                });
    }

    // 返回文件夹地址
    private String getPath() {
        // Builds the output folder for compressed images under the external storage root. mkdirs
        // returns false when the folder already exists, and the path is returned either way.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExampleApp/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }

        return path;
    }
private List<File> mFileLuBan=new ArrayList<>();
    /**
     * LuBan多图压缩
     * 队列依次压缩多个文件，全部完成后提交
     *
     * @param pathList 待压缩图片路径
     */
    private void compressMore(final List<String> pathList) {

        // Compresses the photos one at a time, because each Task starts the next one only from its
        // own onSuccess. Files never compress in parallel, and newList keeps the input order.
        // pathList must not be empty, since the first pop would fail; Submit guarantees this by
        // checking mListImage first. Example with paths A, B and C: A is posted, and its success
        // pops B. B's success pops C, and C's success finds the queue empty and calls setSubmit
        // with three compressed paths.
        LinkedList<Runnable> taskList = new LinkedList<>();
        final ArrayList<String> newList = new ArrayList<>();
        // The handler belongs to the calling thread, the main thread when Submit runs from
        // onClick, so every Task starts there.
        final Handler handler = new Handler();

        for (final String path : pathList) {
            // Task is a local class so that each instance carries its own path. It reads taskList
            // when it runs, so a task posted earlier still sees the tasks queued behind it.
            class Task implements Runnable {
                String path;

                Task(String path) {
                    this.path = path;
                }

                @Override
                public void run() {
                    Luban.with(context)
                            .load(new File(path))       // 传入要压缩的图片
                            .putGear(150)
                            .setTargetDir(getPath())                        // 设置压缩后文件存储位置
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                    // Each file's onStart calls showLoading. dismissLoading runs
                                    // only after the last success or on a failure.
                                    showLoading();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    LogUtils.e("图片压缩文件=" + file);
                                    // The compressed file's path is recorded, not the original
                                    // one, so setSubmit uploads the smaller files.
                                    newList.add(file.getPath());
                                    if (!taskList.isEmpty()) {
                                        Runnable runnable = taskList.pop();
                                        // Posting the next task instead of calling run() lets this
                                        // callback return before the next compression begins.
                                        handler.post(runnable);
                                    } else {
                                        // 队列任务完成（全部文件压缩完成后）
                                        dismissLoading();
                                        // setSubmit shows its own loading indicator again at once.
                                        setSubmit(newList);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failure ends the chain. The remaining tasks are never
                                    // posted, nothing is uploaded, and files already compressed
                                    // stay in the output folder.
                                    LogUtils.e(e + "");
                                    dismissLoading();
                                    showToast("图片压缩失败");
                                }
                            }).launch();    //启动压缩
                }
            }

            taskList.add(new Task(path));
        }
        // Removes the first task and starts it; the others are started from onSuccess.
        handler.post(taskList.pop());
    }

    /**************************************
     * 弹窗
     **************************************/
    //户型
    private void setHouseDialog() {
        // Three independent wheels over the 1-to-10 lists, with each chosen position used as an
        // index into its list. For example, positions 1, 0 and 0 give the text "2室1厅1卫" and set
        // shi to "2室", ting to "1厅" and wei to "1卫".
        btnL1Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = mHouseItem1.get(options1)
                        + mHouseItem2.get(option2)
                        + mHouseItem3.get(options3);
                idTvHouse.setText(text);

                shi=mHouseItem1.get(options1);
                ting=mHouseItem2.get(option2);
                wei=mHouseItem3.get(options3);

            }

        })
                .setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // In this layout tv_finish is the confirm button and id_finish the cancel
                        // one; every picker below uses the same pattern. returnData() is what
                        // delivers the wheel positions to onOptionsSelect, so cancelling keeps the
                        // previous choice and its ids.
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);
                        tvTitle.setText("请选择户型");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnL1Options.returnData();
                                btnL1Options.dismiss();
                            }
                        });

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnL1Options.dismiss();
                            }
                        });
                    }
                })
                .setBgColor(Color.WHITE)//背景色
                .setDividerColor(getResources().getColor(R.color.style_divider_color))//分隔线颜色
                .setContentTextSize(20)//内容文字大小
                .isDialog(false)//是否为弹出框
                .build();
        // setNPicker keeps the three columns unlinked, unlike the floor picker, so any combination
        // can be chosen.
        btnL1Options.setNPicker(mHouseItem1, mHouseItem2, mHouseItem3);

    }

    //朝向
    private void setOrientationDialog() {

        // Built only from init, once the orientation list has entries. The chosen row's id goes to
        // chaoxiangid for the upload.
        btnL3Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = mOrientationItem.get(options1).getPickerViewText();
                idTvOrientation.setText(text);
                chaoxiangid=mOrientationItem.get(options1).getId();
            }

        })
                .setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);
                        tvTitle.setText("请选择朝向");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnL3Options.returnData();
                                btnL3Options.dismiss();
                            }
                        });

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnL3Options.dismiss();
                            }
                        });
                    }
                })
                .setBgColor(Color.WHITE)//背景色
                .setDividerColor(getResources().getColor(R.color.style_divider_color))//分隔线颜色
                .setContentTextSize(20)//内容文字大小

                .isDialog(false)//是否为弹出框
                .build();
        btnL3Options.setPicker(mOrientationItem);
    }

    //楼层
    private void setFloorDialog() {
        //条件选择器
        btnL2Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            // With linked lists the second index counts within the list for the chosen floor; it
            // is not an absolute floor count. Example: options1 4 and option2 3 select floor 5 and
            // the fourth entry of its list, which is total 8. The text then reads "第5层,共8层",
            // louceng is "5" and mlouceng is "8".
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mFloor.get(options1).getPickerViewText()
                        + "," +
                        options2Items.get(options1).get(option2).getPickerViewText();

                idTvFloor.setText(tx);
                louceng= mFloor.get(options1).getPosition()+ "";
                mlouceng= options2Items.get(options1).get(option2).getPosition1()+ "";
                LogUtils.e("上传的第几层="+louceng);
                LogUtils.e("上传的共几层="+mlouceng);
            }
        })
                .setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);
                        tvTitle.setText("请选择楼层");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnL2Options.returnData();
                                btnL2Options.dismiss();
                            }
                        });
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnL2Options.dismiss();
                            }
                        });
                    }
                })
                .setBgColor(Color.WHITE)//背景色
                .setDividerColor(getResources().getColor(R.color.style_divider_color))//分隔线颜色
                .setContentTextSize(20)//内容文字大小
                .isDialog(false)//是否为弹出框
                .build();
//		条件选择器绑定数据
        btnL2Options.setPicker(mFloor, options2Items);
    }

    //租期
    private void setLeaseDialog() {
        // zuqi carries the lease id, not its label, to the upload.
        btnL4Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = mLease.get(options1).getPickerViewText();
                idTvLease.setText(text);
                zuqi=mLease.get(options1).getId();
            }

        })
                .setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);
                        tvTitle.setText("请选择租期");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnL4Options.returnData();
                                btnL4Options.dismiss();
                            }
                        });

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnL4Options.dismiss();
                            }
                        });
                    }
                })
                .setBgColor(Color.WHITE)//背景色
                .setDividerColor(getResources().getColor(R.color.style_divider_color))//分隔线颜色
                .setContentTextSize(20)//内容文字大小
                .isDialog(false)//是否为弹出框
                .build();
        btnL4Options.setPicker(mLease);
    }

    //装修
    private void setRenovationDialog() {
        // zhuangxiu takes the id of the chosen decoration entry, which is uploaded as
        // f_houses_msg_fitment.
        btnL6Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = mRenovation.get(options1).getPickerViewText();
                idTvRenovation.setText(text);
                zhuangxiu=mRenovation.get(options1).getId();

            }

        })
                .setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);
                        tvTitle.setText("请选择装修");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnL6Options.returnData();
                                btnL6Options.dismiss();
                            }
                        });

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnL6Options.dismiss();
                            }
                        });
                    }
                })
                .setBgColor(Color.WHITE)//背景色
                .setDividerColor(getResources().getColor(R.color.pickerview_wheelview_textcolor_divider))//分隔线颜色
                .setContentTextSize(20)//内容文字大小
                .isDialog(false)//是否为弹出框
                .build();
        btnL6Options.setPicker(mRenovation);
    }

    //    房源类型设置
    private void setSourceType() {
        // The listing-type picker opens from id_rl4. housetypeid carries the chosen id to the
        // upload field f_houses_msg_layout.
        btnL5Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = mSourceType.get(options1).getPickerViewText();
                idTvSourceType.setText(text);
                housetypeid=mSourceType.get(options1).getId();
            }

        })
                .setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);
                        tvTitle.setText("请选择房源类型");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnL5Options.returnData();
                                btnL5Options.dismiss();
                            }
                        });

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnL5Options.dismiss();
                            }
                        });
                    }
                })
                .setBgColor(Color.WHITE)//背景色
                .setDividerColor(getResources().getColor(R.color.pickerview_wheelview_textcolor_divider))//分隔线颜色
                .setContentTextSize(20)//内容文字大小
                .isDialog(false)//是否为弹出框
                .build();
        btnL5Options.setPicker(mSourceType);
    }

    /**
     * Keypad callback from the popup's KeyboardView. Position 9 copies the typed text into the
     * rent view and closes the popup. Every other position appends that key's label from datas;
     * for example "12" followed by a key labelled "5" gives "125".
     */
    @Override
    public void onKeyClick(View view, RecyclerView.ViewHolder holder, int position) {

        switch (position) {
            //判断位置
            case 9://点击确定
                idTvRent.setText(mEditText.getText().toString().trim());
                popupWindow.dismiss();
                break;
            default:
                //拼接字符串并显示
                mEditText.setText(mEditText.getText().toString().trim() + datas.get(position));
                // The cursor is moved to the end so the next key press visibly extends the number.
                mEditText.setSelection(mEditText.getText().length());
                break;
        }
    }


    /**
     * Removes the last character, for example "125" becomes "12". An empty field is left as it is,
     * so substring never runs on a length of 0.
     */
    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
        //获取输入框的内容
        String num = mEditText.getText().toString().trim();
        if (num.length() > 0) {
            //去掉最后一位
            mEditText.setText(num.substring(0, num.length() - 1));
            mEditText.setSelection(mEditText.getText().length());
        }

    }


    /**
     * Builds a new popup on every call, and its views replace mEditText, mKeyboardView and datas,
     * so the keypad callbacks always act on the newest popup. The popup fills the screen and is
     * shown below idToolbar.
     */
    private void pop3() {
        popupWindow = new CommonPopupWindow.Builder(this)
                //设置PopupWindow布局
                .setView(R.layout.layout_keyboard)
                //设置宽高
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                //设置动画
                .setAnimationStyle(R.style.normalDialogAnim)
                //设置布局内控件
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tvFinish = (TextView) view.findViewById(R.id.id_finish);
                        TextView tv_complete = (TextView) view.findViewById(R.id.tv_complete);
                        mKeyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
                        mEditText = (EditText) view.findViewById(R.id.id_etKeyEditText);
                        // The system keyboard is suppressed so that only the on-screen keypad
                        // edits the field.
                        mKeyboardView.show();
                        //调用禁止系统键盘的代码
                        disableShowSoftInput();
                        datas = mKeyboardView.getDatas();
                        mKeyboardView.setOnKeyBoardClickListener(ReleasehouseActivity.this);

                        tv_complete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Input starting with "0", such as "0" or "05", is refused with a
                                // toast, and the popup stays open. An empty field closes the popup
                                // without changing the current rent.
                                if (!mEditText.getText().toString().startsWith("0")) {
                                    if (!mEditText.getText().toString().trim().equals("")) {
                                        idTvRent.setText(mEditText.getText().toString().trim());
                                    }
                                    popupWindow.dismiss();
                                } else {
                                    showToast("非法参数，请重新输入!");
                                }
                            }
                        });

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });

                    }
                })
                //设置外部是否可点击
                .setOutsideTouchable(true)
                //开始构建
                .create();
        //弹出PopupWindow
        popupWindow.showAsDropDown(idToolbar);
    }

    /**
     * 禁用系统键盘
     */
    public void disableShowSoftInput() {
        // On API 10 and below the field is set to TYPE_NULL. Newer versions are handled by
        // reflection, trying two method names in turn; setShowSoftInputOnFocus is public from API
        // 21. Each attempt swallows its exception, so a name the running platform lacks is simply
        // skipped.
        if (Build.VERSION.SDK_INT <= 10) {
            mEditText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method method;
            try {
                method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(mEditText, false);
            } catch (Exception e) {
            }

            try {
                method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(mEditText, false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Stops the in-flight OkGo requests tagged with this activity, both the one from getData and
     * the one from setSubmit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
    /**
     * Shows the success dialog after an upload. Back and outside touches cannot cancel it, so its
     * close icon and its button are the only ways out, and both dismiss it and finish the
     * activity.
     */
    private void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_housetitle, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.NormalDialogStyle1).create();

        dialog.setView(view);
        Window dialogWindow = dialog.getWindow();

        ImageView dismiss = (ImageView) view.findViewById(R.id.iv_close);
        LinearLayout finsh = (LinearLayout) view.findViewById(R.id.btn_ok);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        // The content view is given a minimum height of the full screen height, while its window
        // is limited below to 80% of it.
        view.setMinimumHeight((int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 1));

        // These attributes are applied after show() and size the dialog window to the full screen
        // width and 0.8 of the screen height; for example, a screen 1920 px tall gives 1536.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtils.getInstance(this).getScreenWidth() * 1);
        lp.height = (int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.8);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

}
