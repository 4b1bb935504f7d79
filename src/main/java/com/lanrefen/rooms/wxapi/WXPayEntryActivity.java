/*
 * Receives the WeChat payment result and passes it on: the error code becomes paystate and paytext
 * extras for PayCallbackActivity, then this page closes. onNewIntent handles results delivered to
 * an instance that is already running.
 */
package com.lanrefen.rooms.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanrefen.rooms.AliPayment.PayCallbackActivity;
import com.lanrefen.rooms.Application.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.utils.Log;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		App.mWxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent makes getIntent return the newest intent before it is handled.
		setIntent(intent);
		App.mWxApi.handleIntent(intent, this);
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {

	}

	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {

		Log.d("www", "onPayFinish, errCode = " + resp.errCode);
		Intent intent = new Intent(this, PayCallbackActivity.class);
		// -2 and -1 both give paystate "1", with different texts, and 0 gives "2". Any other code
		// still opens PayCallbackActivity, but without these extras.
		if(resp.errCode==-2){
			intent.putExtra("paystate","1");
			intent.putExtra("paytext","取消支付");
		}else if(resp.errCode==-1){
			intent.putExtra("paystate","1");
			intent.putExtra("paytext","支付失败");
		}else if(resp.errCode==0){
			intent.putExtra("paystate","2");
			intent.putExtra("paytext","支付成功");
		}
		startActivity(intent);
		WXPayEntryActivity.this.finish();

	}
}
