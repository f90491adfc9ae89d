// Stand-in for the Weex SDK's module base.
package com.taobao.weex;

import android.content.Intent;

public class WXSDKEngine {
    /**
     * Here mWXSDKInstance and onActivityResult are declared directly; in Weex, DestroyableModule
     * gets them from WXModule, which it extends.
     */
    public abstract static class DestroyableModule {
        public WXSDKInstance mWXSDKInstance;

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        public abstract void destroy();
    }
}
