// Stand-in for the Weex SDK's page.
package com.taobao.weex;

import android.content.Context;

/**
 * An interface here, so a lambda can stand in; in Weex, WXSDKInstance is a class.
 */
public interface WXSDKInstance {
    Context getContext();
}
