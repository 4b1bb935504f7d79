/*
 * Lets a tenant give a star rating and pick tags for a person, then submits that evaluation.
 * initView reads the "id" extra and passes it to getData, whose success handler sets the name and
 * face image, fills mStar with the star options, fills mVals1 and mTitleid with tag names and ids,
 * and then shows the tags. Pressing the confirm text turns the selected tag positions into a
 * comma-separated id string and hands it to OperationEvaluation, which picks the star option
 * matching the star bar's mark and posts it with yyid. yyid, mStar and mTitleid are filled only by
 * getData's response, so a confirm sent before that response arrives carries null or empty values.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.CallBackUtils;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.CircleImageView;
import com.lanrefen.rooms.View.StarBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功    能：租客进行评价
 */

public class TenantLaunchEvaluateActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.fack_evaluatedetail_detail)
    ImageView fackEvaluatedetailDetail;
    @Bind(R.id.id_evaluatedetail_title)
    RelativeLayout idEvaluatedetailTitle;
    @Bind(R.id.id_evaluatedetail_toolbar)
    Toolbar idEvaluatedetailToolbar;
    @Bind(R.id.evaluate_detail_image)
    CircleImageView evaluateDetailImage;
    @Bind(R.id.id_evaluatedetail_llkuang)
    LinearLayout idEvaluatedetailLlkuang;
    @Bind(R.id.evaluate_detail_name)
    TextView evaluateDetailName;
    @Bind(R.id.starBard)
    StarBar starBard;
    @Bind(R.id.evaluate_detail_zh)
    TextView evaluateDetailZh;
    @Bind(R.id.id_flowlayout1)
    TagFlowLayout idFlowlayout1;
    @Bind(R.id.recommend_confirm_text_id)
    TextView recommendConfirmTextId;
    private LayoutInflater mInflater;
    private Intent intent;
    private String authtoken;
    /**
     * Tag names shown in the flow layout, index-aligned with mTitleid: the tag at position i has
     * id mTitleid.get(i).
     */
    private String[] mVals1;
    /**
     * Taken from the loaded msg object and sent back unchanged as the yy_id parameter of the
     * submit request.
     */
    private String yyid;
    List<String> mListID = new ArrayList<>();//选中的标签ID列表
    private List<String> mTitleid = new ArrayList<>();//所有标签
    private List<ZWJsonInfoBeng> mStar = new ArrayList<>();//评价星级
    /**
     * Holds only the entry being built inside the star loop; a new object is created on each pass,
     * so every mStar element is distinct.
     */
    private ZWJsonInfoBeng zwJsonInfoBeng;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because idEvaluatedetailToolbar is null until the @Bind
        // fields are filled.
        ImmersionBar.setTitleBar(this, idEvaluatedetailToolbar);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // keyboardEnable lets the bar library adjust the layout when the soft keyboard opens, so
        // input on this screen stays visible.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tenant_launchevaluate;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        mInflater = LayoutInflater.from(this);
        fackEvaluatedetailDetail.setOnClickListener(this);
        recommendConfirmTextId.setOnClickListener(this);
        // Set before any data loads, so the bar's mark is configured before the user can rate.
        starBard.setIntegerMark(true);
        // If the extra is absent, the concatenation in getData turns the null into the text "null"
        // in the request path.
        getData(intent.getStringExtra("id"));
    }

    /**
     * 获取评价个人信息
     */
    private  void  getData(String orderId){
        showLoading();
        // The token is read from the "USERNAME" preferences under "auth-token", with an empty
        // default, and is added as a common header on the OkGo singleton, so it also goes with
        // every later request made through OkGo.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token",authtoken);
        OkGo.getInstance().addCommonHeaders(headers);//设置公共请求头

        OkGo.get("https://api.example/api/evaluation_service/id/" + orderId)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("评价个人信息为"+s);
                        try {
                            JSONObject jsa=new JSONObject(s);
                            Error_code.setErrorCode(TenantLaunchEvaluateActivity.this,jsa.getString("error_code"));
                            // getInt also accepts the code when it is sent as the string "1". Only
                            // code 1 fills the screen; -200, -201 and 0 each show a toast, and any
                            // other code shows nothing. dismissLoading runs after every branch.
                            if(jsa.getInt("error_code")==1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                JSONObject msg = jsb.getJSONObject("msg");
                                evaluateDetailName.setText(msg.getString("realname"));
                                yyid = msg.getString("yy_id");
                                // Glide decodes the face as a bitmap; setResource then replaces it
                                // with a RoundedBitmapDrawable whose corner radius is 10 pixels.
                                // The default image is shown while loading and on failure.
                                Glide.with(context).load(msg.getString("face"))
                                        .asBitmap()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.default_image)
                                        .error(R.drawable.default_image)
                                        .into(new BitmapImageViewTarget(evaluateDetailImage) {
                                            @Override
                                            protected void setResource(Bitmap resource) {
                                                super.setResource(resource);
                                                RoundedBitmapDrawable circularBitmapDrawable =
                                                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                                circularBitmapDrawable.setCornerRadius(10);
                                                view.setImageDrawable(circularBitmapDrawable);
                                            }
                                        });
                                //评价星级标签
                                JSONArray msgStarArray = jsb.getJSONArray("msgbqs");
                                for (int i = 0; i < msgStarArray.length(); i++) {
                                    JSONObject msgObject = msgStarArray.getJSONObject(i);
                                    zwJsonInfoBeng = new ZWJsonInfoBeng();
                                    zwJsonInfoBeng.setEvaluateStarId(msgObject.getString("id"));
                                    zwJsonInfoBeng.setEvaluateStarName(msgObject.getString("name"));
                                    mStar.add(zwJsonInfoBeng);
                                }
                                JSONArray msgArray = jsb.getJSONArray("msgbq");
                                mVals1 = new String[msgArray.length()];
                                // Names and ids are filled in the same pass, which keeps index i
                                // in mVals1 and mTitleid pointing at the same tag.
                                for (int i = 0; i < msgArray.length(); i++) {
                                    JSONObject msgObject = msgArray.getJSONObject(i);
                                    mVals1[i] = msgObject.getString("name");
                                    mTitleid.add(msgObject.getString("id"));
                                }
                                // Must come after mVals1 is filled, because the adapter is built
                                // from that array.
                                setTitle();
                            }
                            if(jsa.getString("error_code").equals("-200")){
                                showToast("尚未登录或已登录超时，请重新登录！");
                            }
                            if(jsa.getString("error_code").equals("-201")){
                                showToast("此用户已被锁定，无法操作！");
                            }
                            if(jsa.getString("error_code").equals("0")){
                                showToast(jsa.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoading();
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoading();
                        showToast("网络异常");
                    }
        });

    }
    private void setTitle() {
        setDataShaiXuan();
    }
    private void setDataShaiXuan() {
        setTagFlowLayout1(mVals1);
    }
    private void setTagFlowLayout1(String[] mVals1) {

        // Each tag inflates R.layout.tv without attaching it, because the flow layout adds the
        // returned view itself.
        idFlowlayout1.setAdapter(new TagAdapter<String>(mVals1) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        idFlowlayout1, false);
                tv.setText(s);
                return tv;
            }
        });
        idFlowlayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        // Nothing happens on selection; the confirm handler reads getSelectedList directly at
        // submit time.
        idFlowlayout1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.fack_evaluatedetail_detail:
                finish();
                break;
            // Selected positions map to ids by index. Example: mTitleid ["7","9","12"] with
            // positions {0,2} selected gives mListID ["7","12"] and titleId "7,12"; with nothing
            // selected, titleId stays null.
            case R.id.recommend_confirm_text_id:
                // Cleared first so that repeated confirms do not pile up ids from earlier presses.
                mListID.clear();
                for (int i = 0; i < mTitleid.size(); i++) {
                    if (idFlowlayout1.getSelectedList().contains(i)) {
                        mListID.add(mTitleid.get(i));
                    }
                }
                String titleId=null;
                for (int i = 0; i < mListID.size(); i++) {
                    if (titleId == null){
                        titleId = mListID.get(i);
                    }else{
                        titleId = titleId+(","+ mListID.get(i));
                    }
                }
                LogUtils.e("标签组合id为"+titleId);
                OperationEvaluation(titleId);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback touches views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }


    /**
     * 操作评价
     */
    private void OperationEvaluation(String id) {
        String  starId = null;//星星ID
        // The mark is truncated to int and matched as text against each option name; for a mark of
        // 4.0 the text is "4". The loop does not stop at the first hit, so the last option whose
        // name contains "4" supplies starId, and it stays null if none matches.
        for (int i=0;i<mStar.size();i++){
            if(mStar.get(i).getEvaluateStarName().contains(""+(int) starBard.getStarMark())){
                starId = mStar.get(i).getEvaluateStarId();
            }
        }
        LogUtils.e("星星为"+ (int) starBard.getStarMark());//打几星
        LogUtils.e("星星id为"+starId);
        showLoading();
        // Rebuilds the same common auth header as getData, using the token currently stored in
        // preferences.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token",authtoken);
        OkGo.getInstance().addCommonHeaders(headers);//设置公共请求头
        OkGo.post("https://api.example/api/runevaluation_service")
                .params("yy_id",yyid)
                .params("fenshu",starId)
                .params("biaoqian",id)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("评价结果为"+s);
                        try {
                            JSONObject jsa=new JSONObject(s);
                            Error_code.setErrorCode(TenantLaunchEvaluateActivity.this,jsa.getString("error_code"));
                            // On success the caller receives RESULT_OK, the shared callback is
                            // notified with "222", and the screen closes; the checks below still
                            // run on the finishing activity.
                            if(jsa.getInt("error_code")==1){
                                setResult(RESULT_OK);
                                CallBackUtils.doCallBackMethod("222");
                                finish();
                            }
                            if(jsa.getString("error_code").equals("-200")){
                                showToast("尚未登录或已登录超时，请重新登录！");
                            }
                            if(jsa.getString("error_code").equals("-201")){
                                showToast("此用户已被锁定，无法操作！");
                            }
                            if(jsa.getString("error_code").equals("0")){
                                showToast(jsa.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoading();
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoading();
                        showToast("网络异常");
                    }
                });
    }
}
