// Stand-in for the Zhima (Sesame credit) certification SDK (a vendor jar, not served; a sign-in service):
// hears how a certification ended.
package com.zmxy;

public interface ZMCertificationListener {
    void onFinish(boolean isCanceled, boolean isPassed, int errorCode);
}
