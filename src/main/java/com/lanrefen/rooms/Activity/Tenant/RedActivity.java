/*
 * Red-packet list with unused, used and expired tabs on BaseTabActivity. When the screen is opened
 * with "type" set to "0", a packet reported through the unused fragment's callback is returned to
 * the caller with its id and amount.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lanrefen.rooms.Activity.Tenant.Fragment.AlreadyUsedFragment;
import com.lanrefen.rooms.Activity.Tenant.Fragment.ExpiredUsedFragment;
import com.lanrefen.rooms.Activity.Tenant.Fragment.NotUsedFragment;
import com.lanrefen.rooms.Base.BaseTabActivity;
import com.lanrefen.rooms.R;

/**
 * 我的红包：未使用、已使用、已过期。"type" 为 "0" 时从支付页打开，选中的红包作为结果返回
 */
public class RedActivity extends BaseTabActivity {
    /**
     * Kept as a field so the callback can be set on the same instance that is placed in the tabs.
     */
    private final NotUsedFragment notUsedFragment = new NotUsedFragment();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_red;
    }

    @Override
    protected Fragment[] createFragments() {
        return new Fragment[]{notUsedFragment, new AlreadyUsedFragment(), new ExpiredUsedFragment()};
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.back_image_id).setOnClickListener(this);
        notUsedFragment.setCallBack(new NotUsedFragment.RedCallBack() {
            @Override
            public void getResult(String redid, String redmoney, int position) {
                // Comparing from the literal means a missing extra simply fails the test; with any
                // other type the screen stays open.
                if ("0".equals(getIntent().getStringExtra("type"))) {
                    // Result code 123 carries "redid" and "redmoney" back to the screen that
                    // opened this one.
                    setResult(123, new Intent().putExtra("redid", redid).putExtra("redmoney", redmoney));
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_image_id) {
            finish();
        } else {
            super.onClick(v);
        }
    }
}
