/*
 * Opens the Unicorn customer-service screen for one consultation. It builds a consult source from
 * the page uri, title, custom text, product detail and staff id, routed to the robot first. It
 * opens the screen only when Unicorn reports the service as available.
 */
package com.lanrefen.rooms.Customerservice;

import android.content.Context;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;

/**
 *客服工具类
 */
public class setCustomerservice {
    public static void consultService(Context context, String uri, String title, String custom, ProductDetail productDetail,long staffId) {
        ConsultSource source = new ConsultSource(uri, title, custom);
        source.productDetail = productDetail;
        source.staffId = staffId;
        source.robotFirst = true;//优先接入机器人客服
        // When the service is unavailable, nothing opens and the caller gets no signal.
        if (Unicorn.isServiceAvailable()) {
            Unicorn.openServiceActivity(context, title, source);
        }

    }

}
