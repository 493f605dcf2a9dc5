package com.brivora.student.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a UTF-8 text file from assets, e.g. the province/city/area list province.json.
 */
public class GetJsonDataUtil {

    /**
     * The whole file as a String; an unreadable file gives what was read so far (usually "").
     */
    public String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
