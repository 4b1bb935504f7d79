/*
 * Sends a WeChat payment request whose fields, signature included, arrive already filled in.
 * WXPayBuilder collects the seven strings and build() wraps the builder. toWXPayNotSign creates
 * the SDK handle, registers the app id it is given, copies every field into a PayReq and sends it.
 */
package com.lanrefen.rooms.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：服务端已签名，直接用这些参数调起微信；结果回到 WXPayEntryActivity
 */
public class MyWXPayUtils {
    /**
     * Kept by reference: the fields are read only when toWXPayNotSign runs, so builder changes
     * made after build() still reach the request.
     */
    private final WXPayBuilder builder;

    private MyWXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /** 免签名支付：签名由服务端给出 */
    public void toWXPayNotSign(Context context, String appId) {
        // The id is supplied through registerApp on the next line rather than when the handle is
        // created.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        req.sign = builder.sign;
        api.sendReq(req);
    }

    public static class WXPayBuilder {
        /**
         * Any field left unset is sent as null.
         */
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public MyWXPayUtils build() {
            return new MyWXPayUtils(this);
        }
    }
}
