// Stand-in for the Weex SDK's JS method mark.
package com.taobao.weex.annotation;

/**
 * No elements or runtime retention here; the Weex annotation is kept at runtime and has alias and
 * uiThread.
 */
public @interface JSMethod {
}
