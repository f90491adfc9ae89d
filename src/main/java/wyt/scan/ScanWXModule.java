/*
 * Weex module that lets script code open the ZXActivity scanner and get the scanned codes back. A
 * scan call copies the options into Intent extras, keeps the JS callback in a field, and starts
 * the scanner for a result. The host later routes that result to onActivityResult, which builds a
 * JSON object from the returned codes and invokes the saved callback.
 */
package wyt.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.bingoogolapple.qrcode.zxing.ZXActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

public class ScanWXModule extends WXSDKEngine.DestroyableModule{
    private static final int SCAN_CODE = 201;
    /**
     * Only the latest callback is kept, so a second scan started before the first returns takes
     * over the result.
     */
    private JSCallback callback;

    @JSMethod
    public void show(JSONObject options,JSCallback callback){
        Context context = mWXSDKInstance.getContext();
        if(context instanceof Activity ){
             scan(options,callback);
        }
    }
    @JSMethod
    public void scan(JSONObject options, JSCallback callback){
        // Set before the Activity check, so the stored callback is replaced even when nothing is
        // launched.
        this.callback = callback;
        Context context = mWXSDKInstance.getContext();
        if(!(context instanceof Activity)){
            return;
        }
        // A missing "type" gives 0.
        int type = options.getIntValue("type");
        Intent intent = new Intent(mWXSDKInstance.getContext(),ZXActivity.class);
        intent.putExtra("type",type);
        Object backgroundColor = options.get("backgroundColor");
        if(backgroundColor != null){
            // String.valueOf turns a number such as 5 into "5".
            intent.putExtra("backgroundColor",String.valueOf(backgroundColor));
        }
        Object title = options.get("title");
        if(title != null){
            intent.putExtra("title",String.valueOf(title));
        }
        Object continuous = options.get("continuous");
        if(continuous != null){
            int continuousInt = options.getIntValue("continuous");
            intent.putExtra("continuous",continuousInt);
            // Only the value 1 selects request code 202. A value of 0 or 2, or no key at all, uses
            // SCAN_CODE (201).
            if(continuousInt == 1){
                ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent,202);
            }else{
                ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent,SCAN_CODE);
            }
        }else{
            ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent,SCAN_CODE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data or no "code" extra, for example from another activity, goes to the
        // superclass instead.
        if(data != null && data.hasExtra("code")) {
            JSONObject result = new JSONObject();
            // a single scan returns one code, continuous scanning returns an array of codes
            if (requestCode == SCAN_CODE) {
                result.put("code", data.getStringExtra("code"));
            } else {
                // Any request code other than 201, including 202, is read as an array and sent as
                // JSON text such as ["a","b"].
                result.put("code",JSON.toJSONString(data.getStringArrayExtra("code")));
            }
            callback.invoke(result);
        }else{
            super.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void destroy() {

    }
}
