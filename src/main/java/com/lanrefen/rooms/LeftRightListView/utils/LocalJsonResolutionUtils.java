/*
 * Reads a whole asset file into a String decoded as UTF-8.
 */
package com.lanrefen.rooms.LeftRightListView.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 里的 json 文件
 */
public class LocalJsonResolutionUtils {

    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // All bytes are collected first and decoded once, so multi-byte characters split
            // across buffer reads stay intact.
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset is reported as an empty result rather than as an
            // exception.
            return "";
        }
    }
}
