/*
 * Declares one callback that receives a single string of data when invoked.
 */
package com.lanrefen.rooms.Activity.Currency.x5wb;

/*自定义js交互接口回调接口*/
public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String data);
}
