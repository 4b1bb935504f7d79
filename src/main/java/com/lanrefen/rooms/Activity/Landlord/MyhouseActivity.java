/*
 * "My listings" screen: BaseTabActivity hosts three fragments (passed, under review and failed) in
 * array order, and this class adds the back icon.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.support.v4.app.Fragment;
import android.view.View;

import com.lanrefen.rooms.Activity.Landlord.Fragment.AuditedFragment;
import com.lanrefen.rooms.Activity.Landlord.Fragment.FailedFragment;
import com.lanrefen.rooms.Activity.Landlord.Fragment.PassedFragment;
import com.lanrefen.rooms.Base.BaseTabActivity;
import com.lanrefen.rooms.R;

/**
 * 我的房源：已通过、审核中、未通过
 */
public class MyhouseActivity extends BaseTabActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myhouse;
    }

    @Override
    protected Fragment[] createFragments() {
        return new Fragment[]{new PassedFragment(), new AuditedFragment(), new FailedFragment()};
    }

    @Override
    public void onClick(View v) {
        // The back icon is handled here; every other click goes to BaseTabActivity's handling.
        if (v.getId() == R.id.back_image_id) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void initView() {
        // super.initView runs first, then the back icon is wired to this same listener.
        super.initView();
        findViewById(R.id.back_image_id).setOnClickListener(this);
    }
}
