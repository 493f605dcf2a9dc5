// Stand-in for Luban (top.zibin.luban): the callback of one compression, called on the main thread.
package top.zibin.luban;

import java.io.File;

/**
 * Told when a compression starts, and then either the compressed file or the failure.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
