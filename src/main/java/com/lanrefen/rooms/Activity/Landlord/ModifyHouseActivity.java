/*
 * Lets the user edit an existing listing: the form is filled from an EditHouseBeng passed in the
 * intent, fields are changed through pickers, child screens, tags, a numeric keypad popup or
 * direct typing, and the result is posted back. initView shows the stored values and copies their
 * ids into the String fields, builds the room-count and floor pickers from locally generated
 * lists, and requests the option lists from the server. That response fills the orientation,
 * renovation, lease, source-type and configuration lists, after which the remaining pickers and
 * the tag layout are built. Picker choices and child-screen results overwrite the id fields, and
 * Submit checks the form before setSubmit sends those ids, the typed text and the image changes.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lanrefen.rooms.Adapter.KeyboardAdapter;
import com.lanrefen.rooms.Adapter.StringTagAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.DecoratenBeng;
import com.lanrefen.rooms.Beng.DirectionBeng;
import com.lanrefen.rooms.Beng.EditHouseBeng;
import com.lanrefen.rooms.Beng.HasMapBeng;
import com.lanrefen.rooms.Beng.HouseBeng;
import com.lanrefen.rooms.Beng.SelectedServiceBeng;
import com.lanrefen.rooms.Beng.SelectionCommunityBeng;
import com.lanrefen.rooms.Beng.SourceTypeBeng;
import com.lanrefen.rooms.Beng.TimeBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.CommonPopupWindow;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.KeyboardView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改房源
 */
public class ModifyHouseActivity extends BaseActivity implements
        View.OnClickListener, KeyboardAdapter.OnKeyboardClickListener {
    @Bind(R.id.id_setImage)
    ImageView idSetImage;
    @Bind(R.id.id_Count)
    TextView idCount;
    @Bind(R.id.id_Total)
    TextView idTotal;
    @Bind(R.id.id_number)
    LinearLayout idNumber;
    @Bind(R.id.id_tvHouse)
    TextView idTvHouse;               //户型
    @Bind(R.id.id_btn_llbtn1)
    LinearLayout idBtnLlbtn1;
    @Bind(R.id.id_tvFloor)
    TextView idTvFloor;
    @Bind(R.id.id_btn_llbtn2)
    LinearLayout idBtnLlbtn2;
    @Bind(R.id.id_tvOrientation)
    TextView idTvOrientation;
    @Bind(R.id.id_btn_llbtn3)
    LinearLayout idBtnLlbtn3;
    @Bind(R.id.id_tvLease)
    TextView idTvLease;
    @Bind(R.id.id_btn_llbtn4)
    LinearLayout idBtnLlbtn4;
    @Bind(R.id.id_tvRent)
    TextView idTvRent;
    @Bind(R.id.id_btn_llbtn5)
    LinearLayout idBtnLlbtn5;
    @Bind(R.id.id_tvRenovation)
    TextView idTvRenovation;
    @Bind(R.id.id_btn_llbtn6)
    LinearLayout idBtnLlbtn6;
    @Bind(R.id.id_tvXiaoQu)
    TextView idTvXiaoQu;
    @Bind(R.id.id_rl1)
    RelativeLayout idRl1;
    @Bind(R.id.id_tvCelladdress)
    TextView idTvCelladdress;
    @Bind(R.id.id_rl2)
    RelativeLayout idRl2;
    @Bind(R.id.id_tvStreet)
    TextView idTvStreet;
    @Bind(R.id.id_rl3)
    RelativeLayout idRl3;
    @Bind(R.id.id_tvSourceType)
    TextView idTvSourceType;
    @Bind(R.id.id_rl4)
    RelativeLayout idRl4;
    @Bind(R.id.id_tvHousearea)
    TextView idTvHousearea;
    @Bind(R.id.id_etArea)
    EditText idEtArea;
    @Bind(R.id.id_rl5)
    RelativeLayout idRl5;
    @Bind(R.id.id_tvHousenumber)
    TextView idTvHousenumber;
    @Bind(R.id.id_etHouseNumber)
    EditText idEtHouseNumber;
    @Bind(R.id.id_rl6)
    RelativeLayout idRl6;
    @Bind(R.id.id_tvHousedescription)
    TextView idTvHousedescription;
    @Bind(R.id.id_rl7)
    RelativeLayout idRl7;
    @Bind(R.id.id_etDescribe)
    EditText idEtDescribe;
    @Bind(R.id.id_tvService)
    TextView idTvService;
    @Bind(R.id.id_rl8)
    RelativeLayout idRl8;
    @Bind(R.id.id_etContacts)
    EditText idEtContacts;
    @Bind(R.id.id_rl9)
    RelativeLayout idRl9;
    @Bind(R.id.id_etPhoneNumber)
    EditText idEtPhoneNumber;
    @Bind(R.id.id_rl10)
    RelativeLayout idRl10;
    @Bind(R.id.btn_ok)
    CardView btnOk;
    @Bind(R.id.modifyhouse_back)
    ImageView modifyhouseBack;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;//申请权限
    /**
     * Request code sent with the storage permission request; PERMISSIONS_STORAGE asks for read and
     * write together.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * One request code serves all three child screens (community, service provider, image
     * browser), so onActivityResult tells their replies apart by resultCode alone.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;//跳转请求码

    /**
     * The numbers follow the row buttons only in part: btnL5Options holds the source-type picker
     * opened from id_rl4, while the fifth button (rent) opens a keypad popup instead of a picker.
     */
    private OptionsPickerView btnL1Options;
    private OptionsPickerView btnL2Options;
    private OptionsPickerView btnL3Options;
    private OptionsPickerView btnL4Options;
    private OptionsPickerView btnL5Options;
    private OptionsPickerView btnL6Options;
    /**
     * Current images of the form. On submit, entries whose text before the first colon is "http"
     * count as images already on the server, and all others as local file paths to upload.
     */
    private ArrayList<String> mListImage = new ArrayList<String>();   //本地传入的适配好的图片
    private List<String> mHouseItem1 = new ArrayList<>();//室
    private List<String> mHouseItem2 = new ArrayList<>();//厅
    private List<String> mHouseItem3 = new ArrayList<>();//卫
    private List<DirectionBeng> mOrientationItem = new ArrayList<>();//朝向
    private List<HouseBeng> mFloor = new ArrayList<>();//楼层
    /**
     * Second column of the floor picker: entry i lists totals from 共(i+1)层 up to 共99层, so the
     * chosen total can never be below the chosen floor.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private List<TimeBeng> mLease = new ArrayList<>();//租期
    private List<DecoratenBeng> mRenovation = new ArrayList<>();//装修
    private List<SourceTypeBeng> mSourceType = new ArrayList<>();//房源类型
    /**
     * Tag labels in server order; a label's position here is the key for its id in mHashMap.
     */
    private List<String> sourceData = new ArrayList<>();//适配标签
    /**
     * Tag positions of the listing's stored labels, found through mHashMap1 by shaixuanData.
     */
    private List<Integer> selectItems = new ArrayList<>();//要选中的适配
    /**
     * Maps tag position to configuration id and is used to turn a selection back into ids;
     * mHashMap1 below is the reverse, id to position.
     */
    private HashMap<Integer, String> mHashMap = new HashMap<Integer, String>();
    private HashMap<String, Integer> mHashMap1 = new HashMap<String, Integer>();
    /**
     * Maps index to image URL for the images the listing started with; it is handed to the image
     * browser as is.
     */
    private HashMap<Integer, String> mHashMap2 = new HashMap<>();//传入的图片地址
    /**
     * Initial tag selection, built in shaixuanData and read by setbiaoqian, so it is null until
     * the server response arrives.
     */
    Set<Integer> set;
    List<String> mListID = new ArrayList<>();//多选ID
    /**
     * Comma-joined selected configuration ids, sent as f_houses_msg_labelling; while it is empty,
     * Submit refuses to send.
     */
    private String sourceDataID;//多选ID
    /**
     * Comma-joined indices of deleted images, sent as del_img. imageID1 is the latest batch
     * returned by the image browser, and imageID2 gathers the batches of every visit.
     */
    private String imageID = "";//要删除的图片下标
    private ArrayList<Integer> imageID1 = new ArrayList<>();//要删除的图片下标
    private List<Integer> imageID2 = new ArrayList<>();//要删除的图片下标

    /**
     * Values sent with the form instead of the displayed text. setID seeds them from the listing,
     * and pickers and child screens replace them. After a pick in the room-count picker, shi, ting
     * and wei hold the whole label, such as "2室", where setID stored the listing's own values.
     */
    String shi, ting, wei, louceng, mlouceng, housetypeid, xiaoquID, chaoxiangid, zuqi, zhuangxiu, serviceID, authtoken, shiID, quID;
    LayoutInflater mInflater;
    private StringTagAdapter madapter;
    private TagAdapter mTagAdapter;
    @Bind(R.id.id_flowlayout1)
    TagFlowLayout idFlowlayout1;
    @Bind(R.id.id_ivBack1)
    ImageView idIvBack1;
    @Bind(R.id.id_ivBack5)
    ImageView idIvBack5;
    @Bind(R.id.id_ivBack2)
    ImageView idIvBack2;
    @Bind(R.id.id_ivBack3)
    ImageView idIvBack3;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_ivBack4)
    ImageView idIvBack4;
    /**
     * The listing being edited. Without a "bd" extra the first getter throws, the outer catch in
     * initView prints it, and no click listener gets registered.
     */
    private EditHouseBeng eb;
    SelectionCommunityBeng sb;
    /**
     * Last loop index reached in setData; the image total shown is size + 1.
     */
    int size;
    /**
     * Last provider chosen on the service screen; only its id and name are used.
     */
    SelectedServiceBeng mSelectedServiceBeng;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;


    /**
     * Runs on the main thread. what 1 comes only from getData() and builds those of the orientation,
     * renovation, lease and source-type pickers whose lists have rows. Until it arrives, btnL3Options,
     * btnL4Options, btnL5Options and btnL6Options stay null.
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


    @Override
    protected int setLayoutId() {
        return R.layout.activity_modifyhouse;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through the generated binder after super.onCreate; any of those
        // fields read before this line is still null.
        ButterKnife.bind(this);
        // 设置系统状态栏颜色（沉浸式）
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status-bar icons and a black navigation bar for this screen, on top of the
        // base setup.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        // Any failure in this block, such as a missing "bd" extra or an empty image list, is only
        // printed. The lines after the failing one do not run, so listeners may be left
        // unregistered.
        try {
            eb = (EditHouseBeng) getIntent().getSerializableExtra("bd");
            // Stored counts are joined with their units, e.g. "2", "1" and "1" give "2室1厅1卫".
            idTvHouse.setText(eb.getF_houses_msg_family_s() + "室" + eb.getF_houses_msg_family_t() + "厅" + eb.getF_houses_msg_family_w() + "卫");
            // Shown as floor/total, e.g. "3/10"; after a pick in the floor picker the text becomes
            // "第3层,共10层" instead.
            idTvFloor.setText(eb.getF_houses_mse_floors_top() + "/" + eb.getF_houses_mse_floors_bootom());
            idTvOrientation.setText(eb.getF_houses_msg_face());
            idTvLease.setText(eb.getF_houses_msg_lease());
            idTvRent.setText(eb.getF_houses_msg_money());
            idTvRenovation.setText(eb.getF_houses_msg_fitment());
            idTvXiaoQu.setText(eb.getCommunity_name());
            // The address is shown as city, area and street joined without separators.
            idTvCelladdress.setText(eb.getCity() + eb.getArea() + eb.getStreet_name());
            idTvStreet.setText(eb.getStreet_name());
            idTvSourceType.setText(eb.getF_houses_msg_layout());
            idEtArea.setText(eb.getF_houses_msg_area());
            idEtHouseNumber.setText(eb.getF_houses_msg_door_number());
            idEtDescribe.setText(eb.getF_houses_msg_describe());
            idTvService.setText(eb.getRealname());
            idEtContacts.setText(eb.getUsername());
            idEtPhoneNumber.setText(eb.getUserphone());
            // mListImage takes whatever list the getter returns, and mHashMap2 records the index
            // of each starting URL, e.g. the third image under key 2.
            mListImage = (ArrayList<String>) eb.getImageList();
            for (int i = 0; i < eb.getImageList().size(); i++) {
                mHashMap2.put(i, eb.getImageList().get(i));
            }
            // The first image is shown and the counter starts at 1 of N; with no images, get(0)
            // throws and the rest of this block is skipped.
            displayImage(eb.getImageList().get(0), idSetImage);
            idCount.setText("1");
            String size = String.valueOf(eb.getImageList().size());
            idTotal.setText(size);
            // Seeds the id fields before any picker exists, so a form the user leaves unchanged
            // still sends the listing's stored values.
            setID();
            // Needed by the tag adapter's getView, which only runs once the server response has
            // arrived.
            mInflater = LayoutInflater.from(this);
            idSetImage.setOnClickListener(this);
            idBtnLlbtn1.setOnClickListener(this);
            idBtnLlbtn2.setOnClickListener(this);
            idBtnLlbtn3.setOnClickListener(this);
            idBtnLlbtn4.setOnClickListener(this);
            idBtnLlbtn5.setOnClickListener(this);
            idBtnLlbtn6.setOnClickListener(this);
            idRl8.setOnClickListener(this);
            idRl1.setOnClickListener(this);
            idRl4.setOnClickListener(this);
            btnOk.setOnClickListener(this);
            modifyhouseBack.setOnClickListener(this);
            // getData only starts the request, and the lists it fills stay empty until the
            // response arrives, so only the locally built room-count and floor pickers can be made
            // here. A failure here is caught separately from the outer block, after the listeners
            // are already set.
            try {
                getData();
                setHouseData();
                setHouseDialog();
                setFloorDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds mListID from the listing's labels and joins them, e.g. ids "3" and "7" give "3,7".
     * A listing with no labels gives "", which keeps Submit blocked until a tag is selected.
     */
    private void setID() {
        if (mListID.size() != 0) {
            mListID.clear();
        }
        for (int i = 0; i < eb.getF_houses_msg_labelling().size(); i++) {
            mListID.add(eb.getF_houses_msg_labelling().get(i).getId());
        }
        sourceDataID = "";
        sourceDataID = StringUtils.join(mListID, ",");
        // From here on each field takes the stored value, so the submit request repeats the
        // listing's data for any field the user never touches.
        shi = eb.getF_houses_msg_family_s();
        ting = eb.getF_houses_msg_family_t();
        wei = eb.getF_houses_msg_family_w();
        louceng = eb.getF_houses_mse_floors_top();
        mlouceng = eb.getF_houses_mse_floors_bootom();
        housetypeid = eb.getLayoutID();
        xiaoquID = eb.getCommunity_id();
        zuqi = eb.getLeaseID();
        zhuangxiu = eb.getFitment();
        chaoxiangid = eb.getFaceID();
        serviceID = eb.getF_house_service_id();
        shiID = eb.getF_houses_msg_city();
        quID = eb.getF_houses_msg_address();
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
            // Result code 12321 from this screen carries the chosen community back to
            // onActivityResult.
            case R.id.id_rl1:
                Intent intent1 = new Intent(this, SelectionCommunityActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_CHOOSE);
                break;
            case R.id.id_rl4:
                // The size check matches init, which builds btnL5Options only when mSourceType has
                // rows; before the response arrives, or after one with no source types, the toast
                // is shown instead.
                if (mSourceType.size() != 0) {
                    btnL5Options.show();
                } else {
                    showToast("暂无数据");
                }
                break;
            case R.id.id_rl8:
                Intent intent2 = new Intent(this, SelectedServiceActivity.class);
                startActivityForResult(intent2, REQUEST_CODE_CHOOSE);
                break;
            case R.id.id_setImage://跳转多图浏览界面
                // Opens the image browser only when there are images. The starting index map goes
                // in twice, wrapped in a HasMapBeng inside a bundle and as a plain serializable
                // extra, next to the current list.
                if (mListImage.size() != 0) {
                    Intent intent = new Intent();
                    HasMapBeng hmb = new HasMapBeng();
                    hmb.setMap(mHashMap2);
                    Bundle bd = new Bundle();
                    bd.putSerializable("map", hmb);
                    intent.putExtra("bd", bd);
                    intent.putStringArrayListExtra("imageList", mListImage);
                    intent.putExtra("mapimagelist", mHashMap2);
                    intent.setClass(this, HouseImageActivity1.class);
                    // Result code 1231 from the browser carries back the remaining images and the
                    // deleted indices.
                    startActivityForResult(intent, REQUEST_CODE_CHOOSE);
                }
                break;
            case R.id.modifyhouse_back:
                finish();
                break;
            case R.id.id_btn_llbtn1:     //户型
                // btnL1Options and btnL2Options are built in initView from local lists, so unlike
                // the server-backed pickers below, no emptiness check comes before show().
                btnL1Options.show();
                break;
            case R.id.id_btn_llbtn2:     //楼层
                btnL2Options.show();
                break;
            case R.id.id_btn_llbtn3:     //朝向
                if (mOrientationItem.size() != 0) {
                    btnL3Options.show();
                } else {
                    showToast("暂无数据");
                }
                break;
            case R.id.id_btn_llbtn4:     //租期
                if (mLease.size() != 0) {
                    btnL4Options.show();
                } else {
                    showToast("暂无数据");
                }
                break;
            case R.id.id_btn_llbtn5:     //租金
                // Rent has no list to choose from: it opens the numeric keypad popup, which writes
                // idTvRent directly.
                pop3();
                break;
            case R.id.id_btn_llbtn6:     //装修
                if (mRenovation.size() != 0) {
                    btnL6Options.show();
                } else {
                    showToast("暂无数据");
                }
                break;
            case R.id.btn_ok:
                Submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All child screens share REQUEST_CODE_CHOOSE, so resultCode picks the branch: 1231 is the
        // image browser, 12321 the community screen and 12324 the service-provider screen. Any
        // other code, such as a plain back press, changes nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 1231) {//返回
            // The browser's "image" list replaces the current list entirely, so the list is
            // emptied before setData appends to it.
            if (mListImage.size() != 0) {
                mListImage.clear();
            }
            // The indices removed during this visit. They are added to imageID2 instead of
            // replacing it, since deletions from earlier visits must still be sent.
            imageID1 = data.getIntegerArrayListExtra("imageID");
            if (imageID1.size() != 0) {
                for (int i = 0; i < imageID1.size(); i++) {
                    imageID2.add(imageID1.get(i));
                }
                // Duplicates are removed with j walking down from the end, so a removal never
                // shifts an index still to be visited. Example: [2] from an earlier visit plus [2,
                // 4] now gives [2, 2, 4], then [2, 4], sent as "2,4".
                for (int i = 0; i < imageID2.size(); i++) {
                    for (int j = imageID2.size() - 1; j > i; j--) {
                        if (imageID2.get(i) == imageID2.get(j)) {
                            imageID2.remove(j);
                        }
                    }
                }
            }

            imageID = "";
            // An empty imageID2 joins to "", so del_img is sent empty when nothing was removed.
            imageID = StringUtils.join(imageID2, ",");
            LogUtils.e("要上传的被删除的图片下标=" + imageID);
            setData(data.getStringArrayListExtra("image"));
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 12321) {
            Bundle ab = data.getBundleExtra("data");
            // A chosen community changes the shown name and address, and also the community, city
            // and area ids sent on submit.
            sb = (SelectionCommunityBeng) ab.getSerializable("cityBundle");
            idTvXiaoQu.setText(sb.getF_houses_community_name());
            // City, area and street names are joined directly, the same way initView builds the
            // address.
            idTvCelladdress.setText(sb.getCity() + sb.getArea() + sb.getF_houses_street_name());
            idTvStreet.setText(sb.getF_houses_street_name());
            xiaoquID = sb.getF_houses_community_id();
            shiID = sb.getCityid();
            quID = sb.getAreaid();
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == 12324) {
            Bundle ab = data.getBundleExtra("data");
            // Only the provider's name is shown; its id replaces serviceID for the next submit.
            mSelectedServiceBeng = (SelectedServiceBeng) ab.getSerializable("serviceBundle");
            idTvService.setText(mSelectedServiceBeng.getRealname());
            serviceID = mSelectedServiceBeng.getId();
        }
    }

    /**
     * Appends each entry to mListImage, which the caller has emptied, and shows the first. It
     * expects at least one entry, since the first is loaded with get(0). size keeps the last loop
     * index, so three entries give a total of "3".
     */
    private void setData(List<String> mListString) {
        for (int i = 0; i < mListString.size(); i++) {
            size = i;
            mListImage.add(mListString.get(i));
        }
        idCount.setText("1");
        String size1 = String.valueOf(size + 1);
        idTotal.setText(size1);
        // DiskCacheStrategy.SOURCE caches the original data; a failed load shows default_image.
        Glide.with(getApplicationContext()).load(mListString.get(0)).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.default_image).into(idSetImage);
    }


    private void getData() {
        // The token is added as a common header of the shared OkGo instance, so it also goes with
        // every later request made through OkGo.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagged with this activity so onDestroy can cancel it if the screen closes first.
        OkGo.<String>get("https://api.rental.example/api/information")
                .tag(ModifyHouseActivity.this)
                .execute(new StringDialogCallback(ModifyHouseActivity.this) {
                             @Override
                             public void onSuccess(String s, Call call, Response response) {
                                 LogUtils.d(s);
                                 JSONObject jsa;
                                 try {
                                     jsa = new JSONObject(s);
                                     // Error_code gets the raw code before the branches below, so
                                     // whatever it does for each value happens in addition to
                                     // them.
                                     Error_code.setErrorCode(ModifyHouseActivity.this, jsa.getString("error_code"));
                                     // error_code arrives as a string here. "1" is success. "0"
                                     // toasts error_msg, and any other value only goes through
                                     // Error_code.
                                     if (jsa.getString("error_code").equals("1")) {
                                         // All five arrays are fetched before any list is filled.
                                         // A missing key throws JSONException, which is only
                                         // printed, and leaves every list unchanged.
                                         JSONObject jsb = jsa.getJSONObject("data");
                                         JSONArray jsarry1 = jsb.getJSONArray("house_direction");
                                         JSONArray jsarry2 = jsb.getJSONArray("house_decorate");
                                         JSONArray jsarry3 = jsb.getJSONArray("house_time");
                                         JSONArray jsarry4 = jsb.getJSONArray("house_type");
                                         JSONArray jsarry5 = jsb.getJSONArray("house_configuration");
                                         for (int i = 0; i < jsarry1.length(); i++) {
                                             JSONObject jsc1;
                                             DirectionBeng db = new DirectionBeng();
                                             jsc1 = jsarry1.getJSONObject(i);
                                             db.setName(jsc1.getString("name"));
                                             db.setId(jsc1.getString("id"));
                                             mOrientationItem.add(db);
                                         }
                                         for (int i = 0; i < jsarry2.length(); i++) {
                                             JSONObject jsc2;
                                             DecoratenBeng hb2 = new DecoratenBeng();
                                             jsc2 = jsarry2.getJSONObject(i);
                                             hb2.setName(jsc2.getString("name"));
                                             hb2.setId(jsc2.getString("id"));
                                             mRenovation.add(hb2);
                                         }
                                         for (int i = 0; i < jsarry3.length(); i++) {
                                             JSONObject jsc3;
                                             TimeBeng hb3 = new TimeBeng();
                                             jsc3 = jsarry3.getJSONObject(i);
                                             hb3.setName(jsc3.getString("name"));
                                             hb3.setId(jsc3.getString("id"));
                                             mLease.add(hb3);
                                         }
                                         // Index i of house_configuration becomes tag position i.
                                         // Example: an entry at index 2 with id "15" adds its name
                                         // to sourceData, maps 2 to "15" in mHashMap and maps "15"
                                         // to 2 in mHashMap1. An id seen twice keeps only its last
                                         // position in mHashMap1.
                                         for (int i = 0; i < jsarry5.length(); i++) {
                                             JSONObject jsc5;
                                             jsc5 = jsarry5.getJSONObject(i);
                                             sourceData.add(jsc5.getString("hardware_ad_name"));
                                             mHashMap.put(i, jsc5.getString("hardware_ad_id"));
                                             mHashMap1.put(jsc5.getString("hardware_ad_id"), i);
                                         }
                                         for (int i = 0; i < jsarry4.length(); i++) {
                                             JSONObject jsc4;
                                             jsc4 = jsarry4.getJSONObject(i);
                                             SourceTypeBeng sb = new SourceTypeBeng();
                                             sb.setName(jsc4.getString("name"));
                                             sb.setId(jsc4.getString("id"));
                                             mSourceType.add(sb);
                                         }
                                         Message msg = new Message();
                                         msg.what = 1;
                                         // The picker message is sent when any of the four lists
                                         // received rows. Each picker is built only when its own
                                         // list is non-empty.
                                         if (mOrientationItem.size() != 0 || mRenovation.size() != 0 || mLease.size() != 0 || mSourceType.size() != 0) {
                                             uiHandler.sendMessage(msg);
                                         }
                                         // Runs whether or not the picker message was sent.
                                         // shaixuanData must come first, since it builds set,
                                         // which setbiaoqian hands to the adapter as the initial
                                         // selection.
                                         shaixuanData();
                                         setbiaoqian();
                                     } else if (jsa.getString("error_code").equals("0")) {
                                         showToast(jsa.getString("error_msg"));
                                     }
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                 }
                             }

                             @Override
                             public void onError(Call call, Response response, Exception e) {
                                 super.onError(call, response, e);
                                 // Only a toast is shown: the option lists stay empty, so taps on
                                 // orientation, lease, renovation and source type show 暂无数据.
                                 showToast("网络异常");
                             }
                         }
                );
    }

    /**
     * Turns the listing's label ids into tag positions through mHashMap1 and collects them in set.
     * Example: with "15" at position 2 and "20" at position 5, labels 15, 15 and 20 give
     * selectItems [2, 2, 5] and set {2, 5}. A label id missing from the configuration list gives a
     * null entry.
     */
    private void shaixuanData() {
        if (mHashMap1 != null) {
            for (int i = 0; i < eb.getF_houses_msg_labelling().size(); i++) {
                selectItems.add(mHashMap1.get(eb.getF_houses_msg_labelling().get(i).getId()));
                LogUtils.d("mHashMap1=" + mHashMap1.get(eb.getF_houses_msg_labelling().get(i).getId()));
                LogUtils.d("获取id=" + eb.getF_houses_msg_labelling().get(i).getId());
            }
            for (int i = 0; i < selectItems.size(); i++) {
                LogUtils.d("selectItems=" + selectItems.get(i));
            }
            set = new HashSet<Integer>(selectItems);
            Iterator<Integer> iterator = set.iterator();
            try {
                // The walk over set only logs each position.
                while (iterator.hasNext()) {
                    int i = iterator.next();
                    LogUtils.d("获取配置id=" + i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the tag layout from sourceData. It needs mInflater from initView and set from
     * shaixuanData, and it runs inside the response callback.
     */
    private void setbiaoqian() {
        idFlowlayout1.setAdapter(mTagAdapter = new TagAdapter(sourceData) {

            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // Inflated with the flow layout as parent but not attached; the flow layout adds
                // the returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, idFlowlayout1, false);
                tv.setText(o.toString());
                return tv;
            }


        });
        // Positions in set start out selected, so the listing's labels show as chosen.
        mTagAdapter.setSelectedList(set);
        idFlowlayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        idFlowlayout1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (mListID.size() != 0) {
                    mListID.clear();
                }
                Iterator<Integer> iterator = selectPosSet.iterator();
                try {
                    while (iterator.hasNext()) {
                        int i = iterator.next();
                        // Positions come back as tag indices; mHashMap turns each into its
                        // configuration id.
                        mListID.add(mHashMap.get(i));
                        LogUtils.d("获取配置id=" + mHashMap.get(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.d("mListID()=" + mListID.size());
                // Ids are compared as integers, so two equal ids leave only one entry. Example:
                // positions {2, 5} with ids "15" and "20" give "15,20"; clearing every tag gives
                // "", which blocks Submit.
                for (int i = 0; i < mListID.size(); i++) {
                    for (int j = mListID.size() - 1; j > i; j--) {
                        if (Integer.parseInt(mListID.get(i)) == Integer.parseInt(mListID.get(j))) {
                            mListID.remove(j);
                        }
                    }
                }
                sourceDataID = "";
                LogUtils.d("在这里时sourceDataID=" + sourceDataID);
                sourceDataID = StringUtils.join(mListID, ",");
                LogUtils.d("已选择=" + sourceDataID);
            }
        });
    }

    private void init() {
        // Each picker is built only for a non-empty list; the onClick size checks on the same
        // lists decide whether a picker is shown.
        if (mOrientationItem.size() != 0) setOrientationDialog();        //朝向
        if (mRenovation.size() != 0) setRenovationDialog();           //装修
        if (mLease.size() != 0) setLeaseDialog();               //租期
        if (mSourceType.size() != 0) setSourceType();                //房源类型
    }

    /**
     * Fills the local picker data: rooms, halls and baths run from 0 to 9 each, and floors from 1
     * to 99, with totals i to 99 for floor i. Example: floor 97 gets 共97层, 共98层 and 共99层. It runs
     * before the room-count and floor pickers are built.
     */
    private void setHouseData() {
        for (int i = 0; i < 10; i++) {
            mHouseItem1.add(i + "室");
        }
        for (int i = 0; i < 10; i++) {
            mHouseItem2.add(i + "厅");
        }
        for (int i = 0; i < 10; i++) {
            mHouseItem3.add(i + "卫");
        }
        for (int i = 1; i < 100; i++) {
            HouseBeng hb = new HouseBeng();
            hb.setFloor("第" + i + "层");
            // The floor number itself is kept as position, which the floor picker sends as
            // louceng.
            hb.setPosition(i);
            mFloor.add(hb);
            ArrayList<String> options2Items_01 = new ArrayList<>();
            for (int j = i; j < 100; j++) {
                options2Items_01.add("共" + j + "层");
            }
            options2Items.add(options2Items_01);
        }
    }

    private void Submit() {
        // Checks run top to bottom and only the first failure is shown. Apart from the images and
        // sourceDataID, they test the displayed text, not the id fields that are sent.
        if (mListImage.size() == 0) {
            showToast("请选择上传的图片");
        } else if (sourceDataID.equals("")) {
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
        } else if (idTvService.getText().toString().equals("")) {
            showToast("请选择服务商");
        } else {
            try {
                // The permission request does not wait for the user's answer; setSubmit runs
                // straight after it, granted or not.
                ModifyHouseActivity.verifyStoragePermissions(this);
                setSubmit();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * 提交修改后的房源
     */
    private void setSubmit() {
        // The loading view is dismissed in the callback branches for codes 1 and 0, on a JSON
        // error and on a network error.
        showLoading();
        List<File> mImageFile = new ArrayList<>();
        List<String> mImageListString = new ArrayList<>();
        List<String> mImageListFile = new ArrayList<>();
        for (int i = 0; i < mListImage.size(); i++) {
            if (StringUtils.substringBefore(mListImage.get(i).toString(), ":").equals("http")) {
                LogUtils.d("筛选出来的http开头的图片=" + mListImage.get(i).toString());
                mImageListString.add(mListImage.get(i).toString());
            } else {
                mImageListFile.add(mListImage.get(i).toString());
            }
        }
        String pic_url = StringUtils.join(mImageListString, ",");
        LogUtils.d("pic_url=" + pic_url);
        for (int i = 0; i < mImageListFile.size(); i++) {
            // Only local files are uploaded, under imgs[]. Server images are not resent, and
            // removals go by index in del_img.
            mImageFile.add(new File(mImageListFile.get(i)));
            LogUtils.d("图片地址=" + mImageFile.get(i));
        }
        LogUtils.d("图片数量=" + mImageFile.size());
        LogUtils.d("图片下标=" + imageID);
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // The picker-backed fields send their stored ids, while rent, area, door number,
        // description, contact and phone are read from the views at send time.
        OkGo.<String>post("https://api.rental.example/api/house_edit")
                .tag(ModifyHouseActivity.this)
                .addFileParams("imgs[]", mImageFile)
                .params("del_img", imageID)
                .params("f_houses_msg_labelling", sourceDataID)
                .params("f_houses_msg_family_s", shi)
                .params("f_houses_msg_family_t", ting)
                .params("f_houses_msg_family_w", wei)
                .params("f_houses_msg_face", chaoxiangid)
                .params("f_houses_mse_floors_top", louceng)
                .params("f_houses_mse_floors_bootom", mlouceng)
                .params("f_houses_msg_lease", zuqi)
                .params("f_houses_msg_fitment", zhuangxiu)
                .params("f_houses_msg_layout", housetypeid)
                .params("f_houses_msg_money", idTvRent.getText().toString())
                .params("f_houses_msg_community", xiaoquID)
                .params("f_houses_msg_area", idEtArea.getText().toString())
                .params("f_houses_msg_door_number", idEtHouseNumber.getText().toString())
                .params("f_houses_msg_describe", idEtDescribe.getText().toString())
                .params("f_houses_user_name", idEtContacts.getText().toString())
                .params("f_houses_msg_phone", idEtPhoneNumber.getText().toString())
                .params("f_houses_msg_service", serviceID)
                .params("f_houses_msg_city", shiID)
                .params("f_houses_msg_address", quID)
                .params("f_houses_msg_id", eb.getF_houses_msg_id())
                .execute(new StringDialogCallback(ModifyHouseActivity.this) {
                             @Override
                             public void onSuccess(String s, Call call, Response response) {
                                 LogUtils.d(s);
                                 JSONObject jsa;
                                 try {
                                     jsa = new JSONObject(s);
                                     Error_code.setErrorCode(ModifyHouseActivity.this, jsa.getString("error_code"));
                                     // Read with getInt here, which also accepts the code sent as
                                     // a numeric string, unlike the string comparison in getData.
                                     if (jsa.getInt("error_code") == 1) {
                                         showToast("提交成功");
                                         dismissLoading();
                                         LogUtils.e(jsa.getString("error_msg"));
                                         // On success the screen closes without setting a result.
                                         finish();
                                     } else if (jsa.getInt("error_code") == 0) {
                                         dismissLoading();
                                         showToast(jsa.getString("error_msg"));
                                     }
                                 } catch (JSONException e) {
                                     // A response that is not valid JSON, or that lacks
                                     // error_code, also dismisses the loading view.
                                     dismissLoading();
                                     e.printStackTrace();
                                 }

                             }

                             @Override
                             public void onError(Call call, Response response, Exception e) {
                                 super.onError(call, response, e);
                                 // A failed request keeps the screen open with the form unchanged,
                                 // so the user can send again.
                                 dismissLoading();
                                 showToast("网络异常");
                                 LogUtils.d(call + "");
                             }
                         }
                );
    }

    /**
     * Three independent wheels set with setNPicker, so any combination is allowed, e.g. 3室2厅1卫.
     */
    private void setHouseDialog() {

        /** 户型 **/
        btnL1Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: wheels at 2, 1 and 1 give "2室1厅1卫", and the same labels, units
                // included, become shi, ting and wei.
                String text = mHouseItem1.get(options1) + mHouseItem2.get(option2) + mHouseItem3.get(options3);
                idTvHouse.setText(text);
                shi = mHouseItem1.get(options1).toString();
                ting = mHouseItem2.get(option2).toString();
                wei = mHouseItem3.get(options3).toString();
            }
        })
                .setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // tv_finish confirms: returnData hands the wheel positions to the select
                        // listener above before dismissing. id_finish only dismisses and keeps the
                        // old values.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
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
                .setBgColor(0xFFFFFFFF)
                .setDividerColor(getResources().getColor(R.color.style_divider_color))
                .setContentTextSize(20)
                .isDialog(false)
                .build();
        btnL1Options.setNPicker(mHouseItem1, mHouseItem2, mHouseItem3);
    }

    private void setOrientationDialog() {
        /** 朝向 **/
        btnL3Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = mOrientationItem.get(options1).getPickerViewText();
                idTvOrientation.setText(text);
                // The orientation picker sends the chosen entry's id, not its text.
                chaoxiangid = mOrientationItem.get(options1).getId();
            }
        })
                .setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Same confirm and cancel wiring as the room-count picker: tv_finish
                        // commits, and id_finish only closes.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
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
                .setBgColor(0xFFFFFFFF)
                .setDividerColor(getResources().getColor(R.color.style_divider_color))
                .setContentTextSize(20)
                .isDialog(false)
                .build();
        btnL3Options.setPicker(mOrientationItem);
    }

    private void setFloorDialog() {

        /** 楼层  **/
        btnL2Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: first wheel 第3层 and second wheel 共10层 show "第3层,共10层"; the second
                // wheel's choices depend on the first through options2Items.
                String text = mFloor.get(options1).getPickerViewText() + "," + options2Items.get(options1).get(option2);
                idTvFloor.setText(text);
                // Numbers go up, as the release screen sends them: "第3层" and "共10层" give 3 and 10.
                louceng = mFloor.get(options1).getPosition() + "";
                mlouceng = options2Items.get(options1).get(option2).replaceAll("\\D", "");
            }
        })
                .setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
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
                .setBgColor(0xFFFFFFFF)
                .setDividerColor(getResources().getColor(R.color.style_divider_color))
                .setContentTextSize(20)
                .isDialog(false)
                .build();
        // Linked picker: the second column shown is options2Items.get(first selection).
        btnL2Options.setPicker(mFloor, options2Items);
    }

    private void setLeaseDialog() {
        /** 租期 **/
        btnL4Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = mLease.get(options1).getPickerViewText();
                idTvLease.setText(text);
                // zuqi takes the lease entry's id, replacing the listing's stored lease id.
                zuqi = mLease.get(options1).getId();
            }
        })
                .setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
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
                .setBgColor(0xFFFFFFFF)
                .setDividerColor(getResources().getColor(R.color.style_divider_color))
                .setContentTextSize(20)
                .isDialog(false)
                .build();
        btnL4Options.setPicker(mLease);
    }


    private void setRenovationDialog() {

        /** 装修 **/
        btnL6Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = mRenovation.get(options1).getPickerViewText();
                idTvRenovation.setText(text);
                // zhuangxiu takes the renovation entry's id.
                zhuangxiu = mRenovation.get(options1).getId();
            }
        })
                .setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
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
                .setBgColor(0xFFFFFFFF)
                .setDividerColor(getResources().getColor(R.color.pickerview_wheelview_textcolor_divider))
                .setContentTextSize(20)
                .isDialog(false)
                .build();
        btnL6Options.setPicker(mRenovation);
    }

    /**
     * Built with the same wiring as the other single-column pickers; only the title, list and
     * target id differ.
     */
    private void setSourceType() {
        /** 房屋类型 **/
        btnL5Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = mSourceType.get(options1).getPickerViewText();
                idTvSourceType.setText(text);
                // The source-type choice is sent as f_houses_msg_layout through housetypeid.
                housetypeid = mSourceType.get(options1).getId();
            }
        })
                .setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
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
                .setBgColor(0xFFFFFFFF)
                .setDividerColor(getResources().getColor(R.color.pickerview_wheelview_textcolor_divider))
                .setContentTextSize(20)
                .isDialog(false)
                .build();
        btnL5Options.setPicker(mSourceType);
    }

    /**
     * 数字键盘点击事件
     */

    @Override
    public void onKeyClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Needs pop3 to have run, since mEditText, datas and popupWindow are set there. Position 9
        // copies the typed amount to idTvRent and closes the popup without the leading-zero check
        // that tv_complete applies; any other key appends its label from datas.
        switch (position) {
            case 9:
                idTvRent.setText(mEditText.getText().toString().trim());
                popupWindow.dismiss();
                break;
            default:
                // Example: "12" followed by the key labelled "5" gives "125".
                mEditText.setText(mEditText.getText().toString().trim() + datas.get(position));
                // Moving the selection keeps the cursor after the last digit once setText has
                // replaced the text.
                mEditText.setSelection(mEditText.getText().length());
                break;
        }

    }

    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Removes the last character, e.g. "125" gives "12"; an empty field stays as it is.
        String num = mEditText.getText().toString().trim();
        if (num.length() > 0) {
            mEditText.setText(num.substring(0, num.length() - 1));
            mEditText.setSelection(mEditText.getText().length());
        }
    }

    //申请权限
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        final int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only write access is checked, but both permissions in PERMISSIONS_STORAGE are requested
        // together.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
        }
    }

    /**
     * Set by pop3 on every opening; the keypad callbacks read whichever popup and field were
     * created last.
     */
    CommonPopupWindow popupWindow;
    private List<String> datas;
    EditText mEditText;
    KeyboardView mKeyboardView;

    private void pop3() {
        // A new full-screen popup is built on every rent tap and shown below the toolbar.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.layout_keyboard_zuqi)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.normalDialogAnim)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tvFinish = (TextView) view.findViewById(R.id.id_finish);
                        TextView tv_complete = (TextView) view.findViewById(R.id.tv_complete);
                        mKeyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
                        mEditText = (EditText) view.findViewById(R.id.id_etKeyEditText);
                        mKeyboardView.show();
                        // The system keyboard is suppressed so that only the custom keypad edits
                        // the field.
                        disableShowSoftInput();
                        // datas holds the key labels of the keypad, indexed by the position
                        // onKeyClick receives.
                        datas = mKeyboardView.getDatas();
                        mKeyboardView.setOnKeyBoardClickListener(ModifyHouseActivity.this);
                        tv_complete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Input starting with "0", such as "0" or "05", is refused and the
                                // popup stays open; an empty entry closes the popup and leaves the
                                // rent unchanged.
                                if (!mEditText.getText().toString().startsWith("0")) {
                                    if (!mEditText.getText().toString().trim().equals("")) {
                                        // Text is trimmed before being stored, so surrounding
                                        // spaces never reach the rent view.
                                        idTvRent.setText(mEditText.getText().toString().trim());
                                    }
                                    popupWindow.dismiss();
                                } else {
                                    showToast("非法参数，请重新输入!");
                                }
                            }
                        });
                        // id_finish closes the popup without touching the rent.
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                    }
                }).setOutsideTouchable(true)
                .create();
        popupWindow.showAsDropDown(idToolbar);
    }

    //禁用系统键盘
    public void disableShowSoftInput() {
        // On API 10 and below the input type is cleared. Above that, each method name is tried by
        // reflection in turn; a method that does not exist throws, and the empty catch moves on.
        if (Build.VERSION.SDK_INT <= 10) {
            mEditText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method method;
            try {
                // Invoking it on mEditText with false turns off showing the soft keyboard when the
                // field gains focus.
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending under this activity's tag; both requests of this
        // screen use it.
        OkGo.getInstance().cancelTag(this);
    }


}
