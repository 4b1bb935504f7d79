/*
 * Landing screen that starts one activity per role button and asks for permission to write to
 * external storage when the view is set up. Clicks reach onViewClicked through the view binder,
 * and it maps each button id to a destination activity. The permission request is asynchronous:
 * checkSDCardPermission asks only when the permission is missing, and onRequestPermissionsResult
 * shows a toast if it was refused. The network callbacks from BaseActivity are left empty.
 */
package com.lanrefen.rooms;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.KeyboardPatch;
import com.lanrefen.rooms.Activity.Currency.WebActivity;
import com.lanrefen.rooms.Activity.Facilitator.FacilitatorPerCenActivity;
import com.lanrefen.rooms.Activity.LandlordActivity;
import com.lanrefen.rooms.Activity.LnvestmentActivity;
import com.lanrefen.rooms.Activity.TenantActivity;
import com.lanrefen.rooms.Base.BaseActivity;

public class MainActivity extends BaseActivity {
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Request code matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;
    /**
     * Fields are package-private because MainActivity$$ViewBinder writes them directly.
     */
    @Bind(R.id.id_btn1)
    Button idBtn1;
    @Bind(R.id.id_btn2)
    Button idBtn2;
    @Bind(R.id.id_btn3)
    Button idBtn3;
    @Bind(R.id.id_titile)
    LinearLayout idTitile;
    @Bind(R.id.id_frame)
    FrameLayout idFrame;
    @Bind(R.id.id_ll)
    LinearLayout idLl;
    @Bind(R.id.id_btn5)
    Button idBtn5;
    @Bind(R.id.id_btn6)
    Button idBtn6;
    @Bind(R.id.id_btn4)
    Button idBtn4;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }



    @Override
    protected void initView() {
        // Runs the permission check as part of view setup, so the prompt can appear as soon as the
        // screen opens.
        checkSDCardPermission();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.init();
        KeyboardPatch.patch(this, idFrame).enable();
    }

    @OnClick({R.id.id_btn1, R.id.id_btn2, R.id.id_btn3, R.id.id_btn4,R.id.id_btn5,R.id.id_btn6})
    public void onViewClicked(View view) {
        // Each id corresponds to one entry in the @OnClick list; id_btn6 and any unknown id start
        // nothing.
        switch (view.getId()) {
            case R.id.id_btn1://房东
                startActivity(new Intent(this, LandlordActivity.class));
                break;
            case R.id.id_btn2://投资人
                startActivity(new Intent(this, LnvestmentActivity.class));
                break;
            case R.id.id_btn3://租客
                startActivity(new Intent(this, TenantActivity.class));
                break;
            case R.id.id_btn4: //服务商
                startActivity(new Intent(this, FacilitatorPerCenActivity.class));
                break;
            case R.id.id_btn5:
                startActivity(new Intent(this, WebActivity.class));
                break;
            case R.id.id_btn6:
                break;
            default:
                break;
        }
    }

    /**
     * 检测SD卡读写权限，动态申请权限
     */
    protected void checkSDCardPermission() {
        // If the permission is already granted, there is no prompt and no callback.
        if (ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_STORAGE: {
                // The result array is empty when the request is interrupted before the user
                // answers, so that case also counts as a refusal here.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "权限被禁止，无法下载文件！",
                            Toast.LENGTH_SHORT).show();
                }
            }
            // The break sits after the case block, so control still leaves the switch once the
            // case ends.
            break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
