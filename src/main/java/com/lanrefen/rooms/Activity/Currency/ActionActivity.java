/*
 * Lets the user start an identity certification through the ZMCertification library and shows its
 * outcome as toasts. The button handler reads a business number and a merchant id from two text
 * fields, registers this activity as the listener and starts certification. The library reports
 * back through onFinish, which unregisters the listener again. Tapping the background shows the
 * library version and hides the soft keyboard. A separate path, doVerify, opens an external app
 * through the alipays: URI scheme, or offers a website when hasApplication finds no app for that
 * scheme.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.lanrefen.rooms.R;
import com.zmxy.ZMCertification;
import com.zmxy.ZMCertificationListener;

import java.net.URLEncoder;
import java.util.List;

//call this API to verify your identity
public class ActionActivity extends Activity implements ZMCertificationListener {

    /**
     * Comes from ZMCertification.getInstance in onCreate and is used by both the click handler and
     * onFinish.
     */
    private ZMCertification zmCertification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_layout);

        zmCertification = ZMCertification.getInstance();
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Registered on every click rather than once in onCreate, because onFinish clears
                // it after each result.
                zmCertification.setZMCertificationListener(ActionActivity.this);

                EditText bizNoEdit = (EditText) findViewById(R.id.edit);
                EditText merchantIdEdit = (EditText) findViewById(R.id.edit1);
                String bizNO = bizNoEdit.getText().toString();
                String merchantID = merchantIdEdit.getText().toString();
                // The values go as typed; empty fields are passed on as empty strings with no
                // check here.
                zmCertification.startCertification(ActionActivity.this, bizNO, merchantID, null);
            }
        });

        //skjul softkeyboard, når du trykker på layoutet
        findViewById(R.id.action_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown on every background tap, before the keyboard is hidden.
                Toast.makeText(ActionActivity.this, "getVersion是：" + zmCertification.getVersion(), Toast.LENGTH_SHORT).show();
                // getCurrentFocus returns null when no view holds focus, and then there is no
                // window token to pass.
                if (ActionActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) ActionActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(ActionActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    //see the verification result
    @Override
    public void onFinish(boolean isCanceled, boolean isPassed, int error) {
        //reset listener
        zmCertification.setZMCertificationListener(null);

        //see the certification results
        if (isCanceled) {
            // Cancellation is checked first, so a cancelled run reports failure whatever isPassed
            // says.
            Toast.makeText(this, "cancel : 芝麻验证失败，原因是：" + error, Toast.LENGTH_SHORT).show();
        } else if (isPassed) {
            Toast.makeText(this, "complete : 芝麻验证成功，原因是：" + error, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "complete : 芝麻验证失败，原因是：" + error, Toast.LENGTH_SHORT).show();
        }
        // Logs isPassed and the error code but not isCanceled.
        Log.w("ceshi", "onFinish+++ isPassed = " + isPassed + ", error = " + error);
    }

    //starte Alipay verifikation
    private void doVerify(String url) {
        if (hasApplication()) {
            Intent action = new Intent(Intent.ACTION_VIEW);
            // The target URL is URL-encoded so that its own ?, & and = characters stay inside the
            // url parameter instead of splitting the outer query.
            action.setData(Uri.parse("alipays://platformapi/startapp?appId=" +
                    "20000067" + "&url=" + URLEncoder.encode(url)));
            startActivity(action);
        } else {
            // With no handler for the scheme, the user can either open the website in a browser or
            // dismiss the dialog.
            new AlertDialog.Builder(this).setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(action);
                        }
                    }).setNegativeButton("算了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
                    .show();
        }
    }

    //tjek for Alipay
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        // Asks which activities can handle a VIEW of the bare alipays: scheme; at least one match
        // means an app for it is installed.
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }
}
