/*
 * Handles callbacks that the WeChat SDK sends through App.mWxApi for login and share results.
 * onResp branches on the error code and the response type. A login runs a chain of requests: the
 * auth code is exchanged for an access token, then the user info is fetched, then either the
 * account is bound (getData) or the user is logged in (getData1), depending on
 * HTTPJSONConstant.weixinstate. A share success asks the server for the red-packet call. Shared
 * state lives in the "USERNAME" preferences (openid, auth-token, profile fields) and in OkGo's
 * global common headers.
 */
package com.lanrefen.rooms.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.lanrefen.rooms.Activity.Currency.WeChatLoginActivity;
import com.lanrefen.rooms.Activity.Facilitator.FacilitatorPerCenActivity;
import com.lanrefen.rooms.Activity.LandlordActivity;
import com.lanrefen.rooms.Activity.LnvestmentActivity;
import com.lanrefen.rooms.Activity.TenantActivity;
import com.lanrefen.rooms.Application.App;
import com.lanrefen.rooms.Application.Constant;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Http.HTTPJSONConstant;
import com.lanrefen.rooms.Uitls.CommonAction;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.Uitls.ToastUtils;
import com.lanrefen.rooms.Welcome.SharedConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：微信登录回调接口
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Compared with resp.getType() to tell login responses from share responses.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; // 登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; // 分享
    /**
     * Holds the token last read from preferences by getData or getRedshare, so it can be sent as
     * the auth-token header.
     */
    private String authtoken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent that WeChat started this activity with and calls onReq or
        // onResp on this handler. No layout is set, so the screen has no visible content of its
        // own.
        App.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {

        LogUtils.e(resp.errStr);
        LogUtils.e("错误码 : " + resp.errCode);
        int returnType = resp.getType();
        // The error code picks the outcome first. The response type then decides between the login
        // and share handling.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (returnType == RETURN_MSG_TYPE_LOGIN) {
                    //拿到了微信返回的code,立马再去请求access_token
                    String code = ((SendAuth.Resp) resp).code;
                    LogUtils.e("code received");
                    //就在这个地方，用网络库什么的或者自己封的网络api，发请求去咯，注意是get请求
                    getAccessToken(code);
                } else if (returnType == RETURN_MSG_TYPE_SHARE) {
                    Toast.makeText(WXEntryActivity.this, "微信分享成功", Toast.LENGTH_SHORT).show();
                    getRedshare();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(WXEntryActivity.this, "拒绝授权微信登录", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // If the type is neither login nor share, ermsg stays empty and this branch does
                // not finish the activity.
                String ermsg = "";
                if (returnType == RETURN_MSG_TYPE_LOGIN) {
                    ermsg = "取消了微信登录";
                    finish();
                } else if (returnType == RETURN_MSG_TYPE_SHARE) {
                    ermsg = "取消了微信分享";
                    finish();
                }
                Toast.makeText(WXEntryActivity.this, ermsg, Toast.LENGTH_SHORT).show();

                break;
            // This code closes the page with no toast. Codes not listed fall to default, which
            // leaves the activity open.
            case -6: finish();
                    break;
            default:
                break;
        }
    }

    /**
     * 获取access_token
     *
     * @param code 请求码
     */
    private void getAccessToken(String code) {
        // Exchanges the one-time code for access_token, openid and unionid. tag(this) marks the
        // requests started here so OkGo can cancel them together by tag.
        OkGo.get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                + code + "&grant_type=authorization_code").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("request_query received");
                        // getString throws JSONException when a key is missing. For example, a
                        // reply with no access_token goes straight to loginFailed, and openid is
                        // saved only if it is read before the throw.
                        try {
                            JSONObject jsa = new JSONObject(s);
                            String access_token = jsa.getString("access_token");
                            String openid = jsa.getString("openid");
                            SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                    "openid", openid);
                            // openid is already stored at this point, so it stays saved even when
                            // unionid is missing or empty and the login fails.
                            String unionid = jsa.getString("unionid");
                            if (!unionid.equals("")) {
                                getWXUserInfo(access_token, openid, unionid);
                            } else {
                                loginFailed();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loginFailed();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        loginFailed();
                    }
                });
    }

    /**
     * 获取用户个人信息
     *
     * @param access_token 调用凭证，openid
     */
    private void getWXUserInfo(String access_token, String openid, final String unionid) {

        // https://api.weixin.qq.com/sns/userinfo?access_token
        // =ACCESS_TOKEN&openid=OPENID
        OkGo.post("https://api.weixin.qq.com/sns/userinfo").tag(this)
                .params("access_token", access_token)
                .params("openid", openid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("userinfo==" + s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // These reads discard their values but still throw when a field is
                            // absent, so a reply missing any of them ends in loginFailed.
                            jsa.getString("openid");
                            String nickname = jsa.getString("nickname");
                            String sex = jsa.getString("sex");
                            jsa.getString("language");
                            jsa.getString("city");
                            jsa.getString("province");
                            jsa.getString("country");
                            String headimgurl = jsa.getString("headimgurl");
                            String unionid = jsa.getString("unionid");
                            // weixinstate selects binding to the current account (true) or logging
                            // in by unionid (false). An empty unionid sends neither request.
                            if (!jsa.getString("unionid").equals("")) {
                                if(HTTPJSONConstant.weixinstate){
                                    getData(jsa.getString("unionid"));
                                }else{
                                    getData1(unionid,nickname,headimgurl,sex);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loginFailed();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        loginFailed();
                    }
                });
    }

    //绑定微信
    private void getData( String unionid) {

        // The token was stored by an earlier login. It falls back to "" when absent.
        authtoken = SharedPrefsUtil.getValue(WXEntryActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The header is added to the global OkGo instance, so it is also sent on later requests,
        // not only on this one.
        OkGo.getInstance().addCommonHeaders(headers);

        // Sends the unionid from the user-info reply together with the openid saved in
        // getAccessToken.
        OkGo.post("https://rooms.example/api/bind_wechat").tag(this)
                .params("unionid", unionid)
                .params("openid", SharedPrefsUtil.getValue(WXEntryActivity.this, "USERNAME",
                        "openid", ""))
                .execute(new StringDialogCallback(WXEntryActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // Codes 1 and 0 both show the server's error_msg and close the page.
                            // Any other code leaves it open with no message.
                            if (jsa.getInt("error_code") == 1) {
                                Toast.makeText(WXEntryActivity.this.getApplicationContext(), jsa.getString("error_msg"), Toast.LENGTH_SHORT).show();
                                WXEntryActivity.this.finish();
                            } else if (jsa.getInt("error_code") == 0) {
                                Toast.makeText(WXEntryActivity.this.getApplicationContext(), jsa.getString("error_msg"), Toast.LENGTH_SHORT).show();
                                WXEntryActivity.this.finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            WXEntryActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        WXEntryActivity.this.finish();
                    }
                });
    }

    /**
     * Logs in by unionid. error_code 1 stores the profile and opens a home page by user type, -1
     * opens the binding screen with the WeChat profile, and 0 shows the server message.
     */
    private void getData1(final String unionid, final String nickname,
                          final String headimgurl, final String sex) {
        //微信登录
        OkGo.post("https://rooms.example/api/login_by_wechat").tag(this)
                .params("unionid", unionid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("微信登录 response received");
                        try {
                            JSONObject jsa = new JSONObject(s);
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsa1 = jsa.getJSONObject("data");

                                // Each key is read with getString, so a missing key throws and
                                // skips the writes after it, while the writes before it stay
                                // saved.
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "usertype", jsa1.getString("usertype"));       //用户类型
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "nickname", jsa1.getString("nickname"));      //用户昵称
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "face_img", jsa1.getString("face_img"));    //用户头像
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "moblie", jsa1.getString("moblie"));       //手机号码
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "realname", jsa1.getString("realname"));      //真实姓名
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "birthday", jsa1.getString("birthday"));   //生日
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "addr", jsa1.getString("addr")); // 地址
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "sex_text", jsa1.getString("sex_text"));   //性别
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "is_truename_text", jsa1.getString("is_truename_text")); //是否实名认证
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "is_weixin_text", jsa1.getString("is_weixin_text")); //是否微信
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "is_weixin", jsa1.getString("is_weixin"));//是否绑定微信
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "is_truename", jsa1.getString("is_truename"));//是否实名认证
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "dim_moblie", jsa1.getString("dim_moblie"));//手机号码
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "user_id", jsa1.getString("user_id"));
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "user_entrust", jsa1.getString("is_entrust_text"));//是否委托
                                //登录获取
                                SharedPrefsUtil.putValue(WXEntryActivity.this, "USERNAME",
                                        "auth-token", jsa.getString("auth-token"));

                                //去掉登录的标准
                                SharedPreferences shared = new SharedConfig(WXEntryActivity.this).GetConfig();
                                SharedPreferences.Editor editor = shared.edit();
                                //存储
                                editor.putBoolean("Login", false);
                                //提交
                                editor.commit();
                                //跳转页面
                                Intent intent = null;
                                // getInt also accepts numeric strings. A usertype of "3" therefore
                                // opens TenantActivity, "1" LandlordActivity, "2"
                                // LnvestmentActivity and "4" FacilitatorPerCenActivity.
                                if (jsa1.getInt("usertype") == 1) {
                                    intent = new Intent(WXEntryActivity.this, LandlordActivity.class);
                                } else if (jsa1.getInt("usertype") == 2) {
                                    intent = new Intent(WXEntryActivity.this, LnvestmentActivity.class);
                                } else if (jsa1.getInt("usertype") == 3) {
                                    intent = new Intent(WXEntryActivity.this, TenantActivity.class);
                                } else if (jsa1.getInt("usertype") == 4) {   //服务商
                                    intent = new Intent(WXEntryActivity.this, FacilitatorPerCenActivity.class);
                                }

                                startActivity(intent);
                                WXEntryActivity.this.finish();
                                //退出处理
                                CommonAction.getInstance().OutSign();

                            } else if (jsa.getInt("error_code") == -1) {
                                //跳转到绑定界面
                                Intent intent = new Intent(WXEntryActivity.this, WeChatLoginActivity.class);
                                intent.putExtra("nickname", nickname);
                                intent.putExtra("unionid", unionid);
                                intent.putExtra("headimgurl", headimgurl);
                                intent.putExtra("sex", sex);
                                startActivity(intent);
                                WXEntryActivity.this.finish();

                            } else if (jsa.getInt("error_code") == 0) {
                                ToastUtils.showToast(WXEntryActivity.this, jsa.getString("error_msg"));
                                WXEntryActivity.this.finish();
                            }
                        } catch (JSONException e) {
                            // A parse error here is only printed. loginFailed is not called, so no
                            // toast is shown.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        loginFailed();
                    }
                });
    }

    /** 微信登录失败：提示并关闭本页 */
    private void loginFailed() {
        Toast.makeText(this, "微信登录失败", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void getRedshare() {
        // Sets the auth-token header the same way as getData before the call.
        authtoken = SharedPrefsUtil.getValue(WXEntryActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);

        // The id path segment comes from Constant.orderBianhao, which other code sets before the
        // share. The reply is only logged, and the page closes on success or error.
        OkGo.get("https://rooms.example/api/redbag/id/" + Constant.orderBianhao).tag(this)
                .execute(new StringDialogCallback(WXEntryActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("发送红包:" + s);
                        WXEntryActivity.this.finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        WXEntryActivity.this.finish();
                    }
                });
    }

}
