// Stand-in for DCloud's WeChat Pay return screen: it closes at once, unpaid.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

public abstract class AbsWXPayCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing in onCreate sets no result, so a caller sees RESULT_CANCELED; the DCloud
        // screen handles the WeChat Pay response first.
        finish();
    }
}
