// Stand-in for the UnionPay payment control (a vendor jar, not served; payments are billing):
// the control's screen. No payment can be made here, so it answers unpaid at once: result extra
// pay_result "cancel" (the control's answer when the user leaves without paying).
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", "cancel");
        setResult(RESULT_OK, data);
        finish();
    }
}
