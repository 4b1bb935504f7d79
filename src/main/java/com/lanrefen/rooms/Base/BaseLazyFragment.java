/*
 * Base fragment that inflates setLayoutId and splits setup into view hooks, which run once for
 * each created view, and initData, which runs only once the fragment is visible to the user. This
 * suits pagers that build pages before showing them. Two flags drive this: viewBound lasts until
 * onDestroyView, and loaded is reset with each new view. Network changes reach subclasses only
 * after data has loaded. The loading dialog and permission requests are delegated to the host
 * BaseActivity.
 */
package com.lanrefen.rooms.Base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.caption.netmonitorlibrary.netStateLib.NetChangeObserver;
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 懒加载Fragment基类：每个视图初始化一次，可见后才加载数据
 */
public abstract class BaseLazyFragment extends Fragment {
    /**
     * True from the first isLazyLoad until onDestroyView; it keeps initImmersionBar, initView and
     * setListener to one run per view.
     */
    private boolean viewBound;
    /**
     * Reset in onCreateView, so a recreated view loads its data again once it is visible.
     */
    private boolean loaded;

    private final NetChangeObserver netChangeObserver = new NetChangeObserver() {
        @Override
        public void onNetConnected(NetUtils.NetType type) {
            if (loaded) {
                onNetworkConnected(type);
            }
        }

        @Override
        public void onNetDisConnect() {
            if (loaded) {
                onNetworkDisConnected();
            }
        }
    };

    protected abstract int setLayoutId();

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not per view, and removed in onDestroy.
        NetStateReceiver.registerObserver(netChangeObserver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both flags are cleared so that the new view gets its hooks and its data load again.
        viewBound = false;
        loaded = false;
        return inflater.inflate(setLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLazyLoad();
    }

    /** 子类绑定视图后调用：视图初始化一次，可见时再加载数据 */
    protected void isLazyLoad() {
        if (!viewBound) {
            viewBound = true;
            initImmersionBar();
            initView();
            setListener();
        }
        if (!loaded && getUserVisibleHint()) {
            loaded = true;
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view is bound, the hint is only recorded; onViewCreated later reads it
        // through getUserVisibleHint.
        if (isVisibleToUser && viewBound) {
            isLazyLoad();
        }
    }

    protected void initImmersionBar() {
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        // Cleared so that the next view runs its hooks again.
        viewBound = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        NetStateReceiver.removeRegisterObserver(netChangeObserver);
        dismissLoading();
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoading() {
        // With no host, getActivity() is null and the instanceof check fails, so this does
        // nothing; the same holds when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    public void setOnPermissionListener(BaseActivity.OnPermissionListener listener) {
        ((BaseActivity) getActivity()).setOnPermissionListener(listener);
    }

    /**
     * Requests go through the host, so their results arrive in
     * BaseActivity.onRequestPermissionsResult and the host's single listener.
     */
    public void openPermission(int[] codes) {
        ((BaseActivity) getActivity()).openPermission(codes);
    }
}
