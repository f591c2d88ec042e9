/*
 * Sums and deletes the files under the internal and external cache directories, recursing through
 * subfolders. getTotalCacheSize adds both trees and formats the byte count with one decimal in K,
 * M or G. clearAllCache empties both trees but keeps the two cache directories themselves.
 */
package com.quavifen.gshangtong.util.file_with_cache;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CleanCacheHelper {

    /**
     * E.g. "0K", "12.5K", "3.2M".
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and
        // getFolderSize counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                // A child's own contents are deleted first because File.delete fails on a
                // non-empty directory.
                child.delete();
            }
        }
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        // Below 1024 bytes the size shows as 0K; e.g. 1536 bytes gives 1.5K and 5,242,880 bytes
        // gives 5.0M.
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return round(kb) + "K";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return round(mb) + "M";
        }
        return round(gb) + "G";
    }

    private static String round(double value) {
        // The double is rounded half-up to one decimal, and toPlainString keeps exponent notation
        // out of the text.
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
