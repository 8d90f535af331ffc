package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for Luban's compression listener (top.zibin:Luban, which no registry here serves).
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
