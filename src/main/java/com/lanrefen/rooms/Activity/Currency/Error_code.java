/*
 * Turns an error_code string from a server response into a forced return to the login screen. The
 * codes -200, -201 and 4000 each pick a toast message and call setMethod, while 1, 0 and any other
 * value do nothing. setMethod checks the "Login" flag in the shared config first, so when several
 * responses report such a code, only the first one shows a toast and opens LoginDetailActivity.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.lanrefen.rooms.Uitls.CommonAction;
import com.lanrefen.rooms.Welcome.SharedConfig;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * 错误代码
 */
public class Error_code {

    public static void setErrorCode(Context context, String error_code) {
        // Null or empty codes return at once, so callers can pass a missing field straight
        // through.
        if (error_code == null || error_code.length() == 0) {
            return;
        }

        // Codes are compared as exact strings, not numbers, so " -200" or "-200.0" match no branch
        // and nothing happens.
        if (error_code.equals("-200")) {
            //清除数据回到登录页面
            setMethod(1, context);
        } else if (error_code.equals("-201")) {
            //用户被锁定
            setMethod(2, context);
        } else if (error_code.equals("4000")) {
            setMethod(3, context);
        } else if (error_code.equals("1")) {

        } else if (error_code.equals("0")) {

        }

    }

    private static void setMethod(int type, Context context) {
        //跳转登录
        SharedConfig sharedConfig = new SharedConfig(context);
        SharedPreferences sharedUser = sharedConfig.GetConfig();
        // This guard means that, once one call has set the flag, any later call returns without
        // another toast or another LoginDetailActivity.
        if (sharedUser.getBoolean("Login", false)) {
            return; //已回到登录页面
        }
        SharedPreferences.Editor editor = sharedUser.edit();
        editor.putBoolean("Login", true);
        editor.putBoolean("First", false);
        // commit() writes at once, so a second error arriving right after this one already sees
        // Login set to true and stops at the guard.
        editor.commit();
        if (type == 1) {
            Toast.makeText(context, "尚未登录或者登录超时", Toast.LENGTH_SHORT).show();
        } else if (type == 2) {
            Toast.makeText(context, "用户被锁定", Toast.LENGTH_SHORT).show();
        } else if (type == 3) {
            Toast.makeText(context, "访问地址有误，请检查后重试", Toast.LENGTH_SHORT).show();
        }


        Intent registerIntent = new Intent(context, LoginDetailActivity.class);
        context.startActivity(registerIntent);
        CommonAction.getInstance().OutSign();
        Unicorn.logout();
    }
}
