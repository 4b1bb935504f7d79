/*
 * Lets the user send feedback: pick a feedback type from a dialog, type a text, attach pictures,
 * and post everything in one multipart request. initView wires the clicks and the grid, then
 * getData loads the types into mListType, which setTypeDialog lists; choosing a row sets typeid.
 * Picked images come back through onActivityResult into setData, which grows mList for the grid
 * and mPaths for the upload, and FeedbackSubmit sends typeid, the text and the files in mPaths.
 * Both requests carry the auth token read from shared preferences and are tagged with the
 * activity, so onDestroy can cancel them.
 */
package com.lanrefen.rooms.Activity.Currency;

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
import com.lanrefen.rooms.Adapter.GridViewAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.FeedbackBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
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
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布反馈
 */
public class ReleaseFeedbackActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_rl1)
    RelativeLayout idRl1;
    @Bind(R.id.id_rl2)
    RelativeLayout idRl2;
    @Bind(R.id.btn_ok)
    CardView btnOk;
    @Bind(R.id.id_releaseGridView)
    MyGridView idReleaseGridView;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_tvFeedbackType)
    TextView idTvFeedbackType;
    @Bind(R.id.id_ivImage)
    ImageView idIvImage;
    @Bind(R.id.id_etContent)
    EditText idEtContent;
    /**
     * Re-read from SharedPrefsUtil before each request, with an empty string when nothing is
     * stored.
     */
    private String authtoken;
    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Row tapped in the open type dialog, or -1 for none. It is reset every time the dialog opens.
     */
    private int selectedIndex;
    private List<String> mPath = new ArrayList<>();
    /**
     * Picked images shown in the grid; it must be non-empty before a submit is allowed.
     */
    private List< FeedbackBeng > mList = new ArrayList<>();
    /**
     * Filled by getData and read by the dialog by row index.
     */
    private List<FeedbackBeng> mListType = new ArrayList<>();
    private GridViewAdapter mGridViewAdapter;
    /**
     * sc_id of the chosen type, null until a type is confirmed; submit is refused while it is null
     * or empty.
     */
    private String typeid;
    //存放上传的文件
    private List<String> mPaths = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_releasefeedback;
    }

    @Override
    protected void initView() {
        idRl1.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        idIvBack.setOnClickListener(this);
        mGridViewAdapter = new GridViewAdapter(this, mList);
        idReleaseGridView.setAdapter(mGridViewAdapter);
        //点击添加打开图片选择器
        idReleaseGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView< ? > parent, View view, int position, long id) {
                // Only a tap on the last attached child view opens the picker; taps on other cells
                // are ignored here.
                if (position == parent.getChildCount() - 1) {
                    pickPhotos();
                }
            }
        });
        // getData is asynchronous, so the type dialog lists only the types that have arrived by
        // the time it opens.
        getData();
    }



    /**
     * 体验权限管理
     */
    private void pickPhotos() {
        //调用系统相机
        setOnPermissionListener(new OnPermissionListener() {
            @Override
            public void openIntent() {
                Camera();
            }
        });
        // The listener is registered first, so the grant path has Camera to call through
        // openIntent.
        openPermission(new int[]{6, 3});
    }

    /**
     * Both network callbacks are empty; nothing here reacts to a connectivity change.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.id_rl1: //选择反馈类型
                setTypeDialog();
                break;

            // Checks run in order: type, then text, then at least one picked image. The first
            // failing check shows its toast and nothing is sent. The text check only compares
            // against the empty string.
            case R.id.btn_ok:
                if (typeid ==null||typeid.equals("")){
                    showToast("请选择反馈类型");
                }
                else if(idEtContent.getText().toString().equals("")){
                    showToast("请输入反馈内容");
                }

                else if (mList.size()==0){
                    showToast("请选择要上传的图片");
                }
                else {
                    FeedbackSubmit();
                }


                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //接受点中图片的接口，把图片路径加入mPaths
        mGridViewAdapter.setImageterface(new ImageIterface() {
            @Override
            public void getImageList(ArrayList<String> list) {
                // Clears, then copies, so mPaths mirrors the reported list exactly; an empty list
                // leaves mPaths empty.
                if (mPaths.size() != 0) {
                    mPaths.clear();
                }

                for (int i = 0; i < list.size(); i++) {

                    mPaths.add(list.get(i));
                }

            }
        });
    }

/**FeedbackSubmit
 * 提交反馈信息
 */
    private void FeedbackSubmit() {
        // Every branch of both callbacks below dismisses this loading indicator.
        showLoading();
        List<File> mFile = new ArrayList<>();
        // Each stored path becomes a File as it stands; the path is only logged, not checked.
        for (int i = 0; i < mPaths.size(); i++) {
            mFile.add(new File(mPaths.get(i)));
            LogUtils.d("图片路径=" + mPaths.get(i));
        }
        authtoken = SharedPrefsUtil.getValue(ReleaseFeedbackActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The token is added as a common header on the shared OkGo instance, not only on this
        // request.
        OkGo.getInstance().addCommonHeaders(headers);
        // tag(this) lets onDestroy cancel the request. Every file goes under the same imgs[] part
        // name, next to the type id and the text.
        OkGo.post("https://feedback-host.example/api/send_feedback").tag(this)
                .params("su_sc_id", typeid)
                .params("su_con", idEtContent.getText().toString())
                .addFileParams("imgs[]", mFile)
                .execute(new StringDialogCallback(ReleaseFeedbackActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // The raw error_code string is handed to Error_code before the code is
                            // branched on.
                            Error_code.setErrorCode(ReleaseFeedbackActivity.this,jsa.getString("error_code"));
                            // Code 1 is success: show the server message, return RESULT_OK to the
                            // caller and close. Code 0 shows the server message and stays open so
                            // the user can retry. Any other code only clears the loading
                            // indicator.
                            if (jsa.getInt("error_code") == 1) {
                                showToast(jsa.getString("error_msg"));
                                setResult(RESULT_OK);
                                dismissLoading();
                                finish();
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                                dismissLoading();
                            } else {
                                dismissLoading();
                            }

                        } catch (JSONException e) {
                            // A malformed body or a missing key lands here and only clears the
                            // loading indicator.
                            e.printStackTrace();
                            dismissLoading();
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Runs the parent handling first, then clears loading and shows a generic
                        // network-error toast.
                        super.onError(call, response, e);
                        dismissLoading();
                        showToast("网络异常");
                        LogUtils.e(e+"");

                    }
                });

    }

    private void Camera() {
        // Opens the Matisse picker with camera capture through the file provider authority. It
        // allows up to 9 items per pick and reports back to onActivityResult under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(ReleaseFeedbackActivity.this)
                .choose(MimeType.ofAll(), false)//照片视频全部显示
                .countable(true)//有序选择图片
                .capture(true)  //是否有可以拍照
                .captureStrategy(new CaptureStrategy(true, "com.lanrefen.rooms.fileprovider"))
                .maxSelectable(9) //设置最多可选最大几张
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))//设置过滤器
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//设置网格尺寸
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//设置竖屏显示
                .thumbnailScale(0.85f) //设置缩放格式
                .imageEngine(new GlideEngine())//引擎
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册跳转成功
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            setData(Matisse.obtainPathResult(data));
        }

    }

    private void setData(List<String> list) {
        // Appends each path both to mList, as a FeedbackBeng holding the image url, and to mPaths.
        // Picks accumulate: a pick of 3 and then a pick of 2 leave 5 entries in each list, and the
        // 9 limit applies per pick.
        for (int i = 0; i < list.size(); i++) {
            Log.d("www",list.get(i)+"");
            FeedbackBeng  fb = new FeedbackBeng();
            fb.setImageUrl(list.get(i));
            mList.add(fb);

            //把相册添加的图片路径添加，到mPaths中
            mPaths.add(list.get(i).toString());
        }

        // A new adapter replaces the old one, so the image listener must be attached again;
        // onResume does that.
        mGridViewAdapter = new GridViewAdapter(this, mList);
        idReleaseGridView.setAdapter(mGridViewAdapter);
        mGridViewAdapter.notifyDataSetChanged();
    }

    /**
     * For each index i, scans j from the end down to i+1 and removes entry j when its uri string
     * matches entry i's. Walking j backwards means a removal never shifts an entry that has not
     * been visited yet.
     */
    private void FOR() {
        //去除相同数据的倒序
        for (int i = 0; i < mList.size(); i++) {
            for (int j = mList.size() - 1; j > i; j--) {
                if (mList.get(i).getUri().toString() == mList.get(j).getUri().toString()) {
                    mList.remove(j);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before setTitleBar, which reads idToolbar.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text with a black navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }


    /**
     * 选择反馈类型
     */
    private void setTypeDialog() {
        // The reset keeps the previous dialog's choice from being applied when the user confirms
        // without tapping a row.
        selectedIndex = -1;
        // id_dismiss in this layout acts as the confirm button.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sex, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.NormalDialogStyle1).create();
        dialog.setView(view);
        LinearLayout dismiss = (LinearLayout) view.findViewById(R.id.id_dismiss);
        ListView mListView = (ListView) view.findViewById(R.id.id_registerListview);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        final Myadapter adapter = new Myadapter(this, mListType);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only records the index; the type is applied when the user confirms.
                selectedIndex = position;

            }
                });
        // Drives the highlight through changeSelected. Android fires this for focus-driven
        // selection, not for touch taps, which reach only the click listener above.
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
                // Confirming with no row tapped just closes the dialog; otherwise the type's title
                // goes to the label and its id to typeid.
                if (selectedIndex == -1) {
                    dialog.dismiss();
                } else {
                    idTvFeedbackType.setText(mListType.get(selectedIndex).getType());
                    typeid = mListType.get(selectedIndex).getTypeid();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        // Minimum height is the full screen height.
        view.setMinimumHeight(ScreenSizeUtils.getInstance(this).getScreenHeight() * 1);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is sized from the screen, for example 1080 by 1920 pixels gives 1026 by 1632,
        // and centred.
        lp.width = (int) (ScreenSizeUtils.getInstance(this).getScreenWidth() * 0.95);
        lp.height = (int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.85f);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }
    /**
     * 获取反馈类型
     */
    private void getData() {
        // Cleared first so a repeated load does not duplicate types.
        mListType.clear();
        authtoken = SharedPrefsUtil.getValue(ReleaseFeedbackActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://feedback-host.example/api/get_feedback_type").tag(this)
                .execute(new StringDialogCallback(ReleaseFeedbackActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(ReleaseFeedbackActivity.this,jsa.getString("error_code"));
                            // Code 1 turns each element of data into a FeedbackBeng from sc_title
                            // and sc_id; code 0 shows the server message; other codes add nothing.
                            if (jsa.getInt("error_code") == 1) {
                                JSONArray jsb = jsa.getJSONArray("data");
                                for (int i = 0; i < jsb.length(); i++) {
                                    JSONObject jsc = jsb.getJSONObject(i);
                                    FeedbackBeng fb = new FeedbackBeng();
                                    fb.setType(jsc.getString("sc_title"));
                                    fb.setTypeid(jsc.getString("sc_id"));

                                    mListType.add(fb);
                                }
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }


                        } catch (JSONException e) {
                            // Entries parsed before the failing element stay in mListType.
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        LogUtils.e(e+"");

                    }
                });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //隐藏输入框
        zw_hideInputMethod();
        // Cancels both tagged requests, so their callbacks do not act on the destroyed activity.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Rows for the type dialog. It keeps the very list passed in, so types added later by getData
     * show on the next redraw.
     */
    class Myadapter extends BaseAdapter {
        List<FeedbackBeng> mList = new ArrayList<>();
        /**
         * Last position set through changeSelected, -1 for none.
         */
        int mSelect = -1;   //选中项
        /**
         * Position set through setSelectItem, -1 for none.
         */
        private int selectItem = -1;
        Context mContext;

        public Myadapter(Context context, List<FeedbackBeng> mList) {
            this.mContext = context;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void changeSelected(int positon) {
            // Redraws only when the position actually changes.
            if (positon != mSelect) {

                mSelect = positon;
                notifyDataSetChanged();
            }
        }

        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;

            // Reuses convertView when one is given; the ViewHolder stored in the tag saves a
            // findViewById for each row.
            if (convertView == null) {
                view = View.inflate(mContext, R.layout.item_register, null);
                holder = new ViewHolder();
                holder.text = (TextView) view.findViewById(R.id.text);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            holder.text.setText(mList.get(position).getType());

            if (mSelect == position) {

            }
            if (selectItem == position) {

            }


            return view;
        }

        /**
         * Caches the row's text view for reuse.
         */
        private class ViewHolder {
            TextView text;
        }

    }
}
