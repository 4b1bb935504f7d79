// Stand-in for Luban 1.1.x's OnCompressListener (top.zibin:Luban is not served): told when a
// compression starts, and given the compressed file or the error.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
