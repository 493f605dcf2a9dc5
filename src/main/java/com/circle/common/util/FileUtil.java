/*
 * Copies a file by streaming its bytes from one stream to the other. Any I/O failure is logged and
 * reported as false instead of being thrown.
 */
package com.circle.common.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * Copies the file at srcPath to dstPath, making the target's folders as needed.
     *
     * @return whether the copy succeeded
     */
    public static boolean copyFile(String srcPath, String dstPath) {
        File dst = new File(dstPath);
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked. If the folders cannot be made, opening the
            // output throws, and the method returns false.
            parent.mkdirs();
        }
        // Both streams close when the block ends, even on failure. An existing target is
        // overwritten from the start.
        try (InputStream in = new FileInputStream(srcPath);
             OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Only the n bytes actually read are written, so a short last chunk adds no stale
                // buffer bytes.
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e("FileUtil", "copy " + srcPath + " -> " + dstPath + " failed", e);
            return false;
        }
    }
}
