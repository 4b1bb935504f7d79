/*
 * Lets a facilitator reject a check-out inspection by choosing a reason, entering a description
 * and a deduction amount, attaching photos, and sending it all in one multipart request. When the
 * views are set up, the reason categories are fetched into mListType; tapping idRejectRl1 opens a
 * dialog that turns a chosen category into typeid and the label in rejectTv. Tapping the grid's
 * last cell requests permissions and opens the Matisse picker, whose paths are appended to both
 * mList (grid items) and mPaths (upload files). The submit button checks the inputs in a fixed
 * order, then posts them with the order id from the launching Intent, and on success notifies
 * CallBackUtils and closes the screen.
 */
package com.lanrefen.rooms.Activity.Facilitator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Adapter.facilitator.RejectGridViewAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.FeedbackBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.CallBackUtils;
import com.lanrefen.rooms.Interface.ImageIterface;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.MyGridView;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.GifSizeFilter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拒绝验房
 */

public class RejectCheckOutActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches, so only results from the picker started in
     * Camera are accepted.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    @Bind(R.id.id_reject_ivBack)
    ImageView idRejectIvBack;
    @Bind(R.id.id_reject_title)
    RelativeLayout idRejectTitle;
    @Bind(R.id.id_reject_toolbar)
    Toolbar idRejectToolbar;
    @Bind(R.id.reject_iv)
    ImageView rejectIv;
    @Bind(R.id.id_reject_rl1)
    RelativeLayout idRejectRl1;
    @Bind(R.id.id_reject_rl2)
    RelativeLayout idRejectRl2;
    @Bind(R.id.id_reject_rl3)
    RelativeLayout idRejectRl3;
    @Bind(R.id.id_reject_releaseGridView)
    MyGridView idRejectReleaseGridView;
    @Bind(R.id.btn_reject_ok)
    CardView btnRejectOk;
    @Bind(R.id.reject_met)
    EditText rejectMet;
    @Bind(R.id.reject_net)
    EditText rejectNet;
    @Bind(R.id.reject_btn)
    LinearLayout rejectBtn;
    @Bind(R.id.reject_tv)
    TextView rejectTv;
    /**
     * Replaced by a new instance in setData after each pick, so the listener installed in onResume
     * has to be attached again.
     */
    private RejectGridViewAdapter mGridViewAdapter;
    /**
     * Grid items, one per picked image; its size is what the submit check uses to require at least
     * one photo.
     */
    private List<FeedbackBeng> mList = new ArrayList<>();
    /**
     * Rejection reasons from the refuse_cate request, each holding the display name (type) and the
     * id later sent as reason.
     */
    private List<FeedbackBeng> mListType = new ArrayList<>();
    /**
     * File paths uploaded as photo[]; appended in setData and replaced as a whole whenever the
     * grid adapter reports its image list.
     */
    private List<String> mPaths = new ArrayList<>();
    String authtoken;
    /**
     * Value sent as the act parameter of the submit request.
     */
    String refuse="refuse";
    /**
     * -1 means no row has been tapped in the currently open reason dialog.
     */
    private int selectedPosition;//选中的拒绝原因位置
    /**
     * Id of the confirmed reason; it stays null until the dialog commits a choice, and the submit
     * check refuses to send while it is null or empty.
     */
    private String typeid;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_rejectcheckoutdetail;
    }

    @Override
    protected void initView() {
        idRejectIvBack.setOnClickListener(this);
        rejectBtn.setOnClickListener(this);
        idRejectRl1.setOnClickListener(this);//选择器
        mGridViewAdapter = new RejectGridViewAdapter(this,mList);
        idRejectReleaseGridView.setAdapter(mGridViewAdapter);//图片网格
        idRejectReleaseGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last visible child opens the picker, and taps on other cells do nothing
                // here; with three children shown, only position 2 reacts.
                if (position == parent.getChildCount() - 1) {
                    pickPhotos();//调用相机
                }
            }
        });
        // Loads the reason list as soon as the screen is set up, so the dialog has entries when
        // opened, provided the request has already returned.
        getData();
    }


    private void pickPhotos() {
        // The listener is registered before openPermission so the base class has a callback to
        // run; its openIntent starts the picker.
        setOnPermissionListener(new OnPermissionListener() {
            @Override
            public void openIntent() {
                Camera();
            }
        });
        openPermission(new int[]{6, 3});
    }

    @Override
    protected void onResume() {//获取指定图片
        super.onResume();
        // Runs on every resume, including the return from the picker, so the adapter created in
        // setData also gets this listener.
        mGridViewAdapter.setImageterface(new  ImageIterface(){

            @Override
            public void getImageList(ArrayList<String> list) {
                // Clears first and then copies, so mPaths ends up equal to the list the adapter
                // reports instead of growing with each report.
                if(mPaths.size()!=0){
                    mPaths.clear();
                }
                for (int i = 0; i <list.size() ; i++) {
                    mPaths.add(list.get(i));
                }
            }
        });
    }

    /**
     * Submits the rejection: each path in mPaths becomes a File under the repeated photo[] key,
     * sent alongside the order id, the deduction (money), the reason id (reason) and the
     * description (describe).
     */
    private void getData(int orderId) {//拒绝验房提交接口
        showLoading();
        List<File>mFile=new ArrayList<>();
        for (int i = 0; i <mPaths.size() ; i++) {
            mFile.add(new File(mPaths.get(i)));
        }
       // The token is read from the USERNAME preferences with an empty default and added to OkGo's
       // shared instance as a common header, so it also goes out with later OkGo requests.
       authtoken=SharedPrefsUtil.getValue(this,"USERNAME","auth-token","");
        HttpHeaders headers=new HttpHeaders();
        headers.put("auth-token",authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // tag(this) ties the request to this activity so it can be cancelled by that tag.
        OkGo.post("https://server.example/api/Facilitator/inspection_operation").tag(this).params("act",refuse).params("id",orderId)
                              .params("money",rejectMet.getText().toString()).params("reason",typeid).params("describe",rejectNet.getText().toString())
                             .addFileParams("photo[]",mFile) .execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {
                    JSONObject jsa=new JSONObject(s);
                    // error_code is first handed to Error_code as a string; then 1 means success,
                    // 0 shows the server's error_msg, and any other code gets no further handling
                    // here.
                    Error_code.setErrorCode(RejectCheckOutActivity.this,jsa.getString("error_code"));
                    if(jsa.getInt("error_code")==1){
                        // Reports "true" to the registered callback before finish(), so the screen
                        // waiting on that callback can react to the rejection.
                        CallBackUtils.doCallBackMethod("true");
                        finish();
                    }else if(jsa.getInt("error_code")==0){
                        showToast(jsa.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after success, after a 0 code and after a JSON parse failure alike,
                // since the catch only prints the trace.
                dismissLoading();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network or HTTP failures show a generic toast and hide the loading view, leaving
                // the screen open for another try.
                showToast("网络异常");
               dismissLoading();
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
        ButterKnife.bind(this);
        // Adjusts the toolbar for the immersive status bar set up in initImmersionBar.
        ImmersionBar.setTitleBar(this, idRejectToolbar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_reject_ivBack:
                finish();
                break;
            case R.id.id_reject_rl1:
                setTypeDialog();
                break;
            case R.id.reject_btn://提交
                // Checks run in this order and stop at the first failure: reason, description, at
                // least one photo, amount present, then amount not starting with 0.
                if(typeid==null||typeid.equals("")){
                    showToast("请选择拒绝原因");
                }else {
                    if(rejectNet.getText().toString().equals("")){
                        showToast("请输入详情描述");
                    }else if (mList.size()==0){
                        showToast("请选择要上传的图片");
                    }else if(rejectMet.getText().toString().equals("")){
                        showToast("请请输入扣款金额");
                    }else if(rejectMet.getText().toString().substring(0,1).equals("0")){
                        showToast("扣款金额为非法参数，请重新输入!");
                    } else {
                        // The launching Intent must carry an Integer extra named number; its
                        // unboxed value becomes the id parameter.
                        int orderId = (Integer) getIntent().getSerializableExtra("number");
                        getData(orderId);
                    }
                }
                break;
        }
    }

    /**
     * Shows the reasons as a single-choice list in a dialog; only tapping the id_dismiss view
     * commits the tapped row to rejectTv and typeid.
     */
    private void setTypeDialog(){//拒绝原因选择器
        // Reset on every open, so a row tapped in an earlier dialog is not committed again.
        selectedPosition = -1;
        View view= LayoutInflater.from(this).inflate(R.layout.dialog_sex,null);
        final AlertDialog dialog=new AlertDialog.Builder(this, R.style.NormalDialogStyle1).create();
        dialog.setView(view);
        TextView textView= (TextView) view.findViewById(R.id.select_tv);
        LinearLayout dismiss= (LinearLayout) view.findViewById(R.id.id_dismiss);
        final ListView mListView= (ListView) view.findViewById(R.id.id_registerListview);
        textView.setText("请选择拒绝原因");
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The adapter is built over mListType at the moment the dialog opens, so if the reason
        // request has not returned yet the list is empty.
        final Myadapter adapter=new Myadapter(this,mListType);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
            }
        });
        // This listener follows focus selection such as keyboard navigation, not taps, and only
        // updates the adapter's mSelect.
        mListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.changeSelected(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing tapped the dialog just closes, and any typeid chosen earlier is
                // kept.
                if(selectedPosition == -1 ) {
                    dialog.dismiss();
                } else{//进行对应操作
                    rejectTv.setText(mListType.get(selectedPosition).getType());
                    typeid = mListType.get(selectedPosition).getTypeid();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        // The content asks for at least the full screen height, and the window is then set to 95%
        // of the width and 85% of the height, centred; on a 1080 by 1920 screen that is 1026 by
        // 1632.
        view.setMinimumHeight(ScreenSizeUtils.getInstance(this).getScreenHeight()*1);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int)(ScreenSizeUtils.getInstance(this).getScreenWidth()*0.95); // 宽度
        lp.height = (int)(ScreenSizeUtils.getInstance(this).getScreenHeight()*0.85f);//高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Loads the rejection reasons; mListType is cleared first, so a repeat call replaces the list
     * instead of adding duplicates.
     */
    private void getData() {//拒绝原因标签接口
        mListType.clear();
        authtoken=SharedPrefsUtil.getValue(this,"USERNAME","auth-token","");
        HttpHeaders headers=new HttpHeaders();
        headers.put("auth-token",authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://server.example/api/facilitator/refuse_cate").tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa=new JSONObject(s);
                            Error_code.setErrorCode(RejectCheckOutActivity.this,jsa.getString("error_code"));
                            if(jsa.getInt("error_code")==1){
                                JSONArray jsb=jsa.getJSONArray("data");
                                // Each element maps name to the label and id to the typeid later
                                // sent as reason; a missing key throws JSONException, which is
                                // caught below and leaves only the entries parsed so far.
                                for (int i = 0; i <jsb.length() ; i++) {
                                    JSONObject jsc=jsb.getJSONObject(i);
                                    FeedbackBeng fb=new FeedbackBeng();
                                    fb.setType(jsc.getString("name"));
                                    fb.setTypeid(jsc.getString("id"));
                                    mListType.add(fb);
                                }
                            }else if(jsa.getInt("error_code")==0){
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");

                    }
                });
    }
       /**
        * Adapter for the reason dialog; it keeps the list it is given instead of its own copy, so
        * it shows whatever mListType holds.
        */
       class Myadapter extends BaseAdapter {//选择器适配器
        Context mContext;
        List<FeedbackBeng> mList=new ArrayList<>();
        /**
         * Position last reported by onItemSelected, -1 when none; selectItem changes only through
         * setSelectItem.
         */
        int mSelect = -1;   //选中项
        private int selectItem = -1;
        public Myadapter(Context context,List<FeedbackBeng> list){
            this.mContext = context;
            this.mList=list;
        }
           @Override
        public int getCount() {
            return mList.size();
        }
        @Override
        public Object getItem(int position) {
            return mList.get(position);  //返回与此适配器关联的数据
        }
        @Override
        public long getItemId(int position) {
            // The row id is simply the position.
            return position;  //获取在列表中与特定位置的数据项相关联的行ID
        }
           /**
            * Skips the refresh when the same position is reported again.
            */
           public void changeSelected(int positon) { //刷新方法
               if(positon != mSelect){
                   mSelect = positon;
                   notifyDataSetChanged();
               }
           }
           public void setSelectItem(int selectItem) {
               this.selectItem = selectItem;
               notifyDataSetChanged();
           }
        //重写此方法，view为展示到屏幕上的View
        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Rows are inflated only when no recycled view is offered; recycled rows reuse the
            // TextView stored in their tag.
            if (convertView == null) {
                view=View.inflate(mContext, R.layout.item_register,null);
                holder=new ViewHolder();
                holder.text = (TextView) view.findViewById(R.id.text);
                view.setTag(holder);
            } else {
                view=convertView;
                holder= (ViewHolder) view.getTag();
            }
            holder.text.setText(mList.get(position).getType());
            if (mSelect == position) {

            }
            if (selectItem == position) {

            }
            return view;
        }
           private class ViewHolder {
               TextView text;
           }
    }
    /**
     * Opens Matisse for all media types, with capture through the app's file provider authority,
     * numbered picks up to nine and portrait orientation; results return to onActivityResult under
     * REQUEST_CODE_CHOOSE.
     */
    private void Camera() {//调用相册，最多选择九张，GIF不超过5兆
        Matisse.from(this)
                .choose(MimeType.ofAll(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.lanrefen.rooms.fileprovider"))
                .maxSelectable(9)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, leaving the grid unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            setData(Matisse.obtainPathResult(data));
        }
    }
    /**
     * Appends every picked path to both mList and mPaths, so picking again adds to earlier photos;
     * two photos followed by three more give five items.
     */
    private void setData(List<String>mPath){
        for (int i = 0; i <mPath.size() ; i++) {//添加数据
            Log.d("www",""+mPath.get(i));
            FeedbackBeng cb=new FeedbackBeng();
            cb.setImageUrl(mPath.get(i));
            mList.add(cb);
            mPaths.add(mPath.get(i).toString());
        }
        // A new adapter is set over the same mList, so the grid redraws with all items, including
        // the ones just added.
        mGridViewAdapter=new RejectGridViewAdapter(this,mList);
        idRejectReleaseGridView.setAdapter(mGridViewAdapter);
        mGridViewAdapter.notifyDataSetChanged();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Draws status bar icons dark and sets the navigation bar to black.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

}
