/*
 * Base activity for the app's screens. onCreate sets the layout from setLayoutId, binds
 * ButterKnife views, sets up the immersive status bar, registers a network observer, then runs
 * initView, setListener and initData in that order. onDestroy closes the dialog, unregisters the
 * observer and releases the bar. Network changes reach subclasses only after initData has
 * returned. It also offers a single spinner dialog, soft keyboard helpers, Glide image loading and
 * a permission flow: openPermission requests whatever is missing, and the one registered
 * OnPermissionListener runs once everything is granted.
 */
package com.lanrefen.rooms.Base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caption.netmonitorlibrary.netStateLib.NetChangeObserver;
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.CommonAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有界面的基类：布局、绑定、沉浸式状态栏、网络监听、加载框、权限申请
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Tags the requests made by openPermission so that onRequestPermissionsResult can ignore
     * results for any other request code.
     */
    private static final int REQUEST_PERMISSION = 100;

    protected Context context;
    protected ImmersionBar mImmersionBar;
    private ProgressDialog progressDialog;
    private OnPermissionListener permissionListener;
    /**
     * Set only at the end of onCreate, so network callbacks that arrive while views are still
     * being set up are dropped rather than passed to subclasses.
     */
    private boolean viewReady;

    private final NetChangeObserver netChangeObserver = new NetChangeObserver() {
        @Override
        public void onNetConnected(NetUtils.NetType type) {
            if (viewReady) {
                onNetworkConnected(type);
            }
        }

        @Override
        public void onNetDisConnect() {
            if (viewReady) {
                onNetworkDisConnected();
            }
        }
    };

    /**
     * Called when every permission asked for by openPermission is held, either at once or after
     * the user grants them all.
     */
    public interface OnPermissionListener {
        void openIntent();
    }

    /**
     * Inflated in onCreate before ButterKnife binds, so the bound views must exist in this layout.
     */
    protected abstract int setLayoutId();

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Added here and removed in onDestroy, so each instance stays in CommonAction only while
        // it is alive.
        CommonAction.getInstance().addActivity(this);
        setContentView(setLayoutId());
        // Binding must follow setContentView; before that, the views it looks up do not exist yet.
        ButterKnife.bind(this);
        initImmersionBar();
        NetStateReceiver.registerObserver(netChangeObserver);
        initView();
        setListener();
        initData();
        viewReady = true;
    }

    /**
     * Subclasses may override this; onDestroy checks mImmersionBar for null in case an override
     * never assigns it.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, so it does not outlive its
        // window.
        dismissLoading();
        // Pairs with the registration in onCreate so the receiver stops calling into a destroyed
        // activity.
        NetStateReceiver.removeRegisterObserver(netChangeObserver);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        CommonAction.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // Does nothing while finishing or while a dialog is already showing, so repeated calls
        // never stack dialogs; a dismissed dialog is replaced by a new one.
        if (isFinishing() || (progressDialog != null && progressDialog.isShowing())) {
            return;
        }
        progressDialog = new ProgressDialog(this);
        // Android only accepts window features before the dialog's content is added, so this has
        // to come before show().
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载...");
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden, so onDestroy can call
     * it unconditionally.
     */
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideInputMethod(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A null view has no window token to pass, so the call is skipped.
        if (imm != null && v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void showInputMethod(EditText v) {
        // Focus comes first so that the keyboard attaches to this field.
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void zw_hideInputMethod() {
        View focus = getCurrentFocus();
        // When nothing has focus, the decor view still supplies a window token, so the keyboard
        // can be hidden either way.
        hideInputMethod(focus != null ? focus : getWindow().getDecorView());
    }

    public void wj_hideInputMethod() {
        zw_hideInputMethod();
    }

    /**
     * DiskCacheStrategy.ALL caches both the downloaded and the resized image; default_image shows
     * while loading and on failure.
     */
    public void displayImage(String url, ImageView imageView) {
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imageView);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one; fragments set it on
     * their host through BaseLazyFragment.
     */
    public void setOnPermissionListener(OnPermissionListener listener) {
        permissionListener = listener;
    }

    /** 1 拨打电话，3 存储，5 定位，6 相机 */
    public void openPermission(int[] codes) {
        List<String> missing = new ArrayList<>();
        for (int code : codes) {
            for (String permission : permissionsOf(code)) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            if (permissionListener != null) {
                permissionListener.openIntent();
            }
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    /**
     * Maps a code to its Android permissions; any unknown code yields an empty array and so adds
     * nothing to the missing list.
     */
    static String[] permissionsOf(int code) {
        switch (code) {
            case 1:
                return new String[]{Manifest.permission.CALL_PHONE};
            case 3:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case 5:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case 6:
                return new String[]{Manifest.permission.CAMERA};
            default:
                return new String[0];
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        // An empty result array ends here with neither a toast nor the listener.
        if (grantResults.length == 0) {
            return;
        }
        // One denial is enough to show the toast and skip the listener; openIntent runs only when
        // every result is granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showToast("权限被拒绝，无法使用该功能");
                return;
            }
        }
        if (permissionListener != null) {
            permissionListener.openIntent();
        }
    }
}
