/*
 * Drives a continuous scan under Robolectric: the module starts the scan screen from a bare page,
 * and the screen is finished before any frame arrives. Its result is then fed back to the module,
 * whose callback must report an empty code list.
 */
package wyt.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.bingoogolapple.qrcode.zxing.ZXActivity;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ScanWXModuleTest {
    @Test
    public void continuousScanCallsBackAnEmptyArray() {
        Activity page = Robolectric.setupActivity(Activity.class);
        ScanWXModule module = new ScanWXModule();
        // WXSDKInstance has one method, so a lambda supplies the page as the context.
        module.mWXSDKInstance = () -> page;
        StringBuilder result = new StringBuilder();
        module.scan(JSON.parseObject("{continuous:true,title:'Scan',backgroundColor:'#3F51B5'}"), result::append);
        IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        ZXActivity screen = Robolectric.buildActivity(ZXActivity.class, started.intent).setup().get();
        screen.finish();
        module.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The empty String array from the scan screen reaches the callback as the string "[]".
        assertEquals("{\"code\":\"[]\"}", result.toString());
    }
}
