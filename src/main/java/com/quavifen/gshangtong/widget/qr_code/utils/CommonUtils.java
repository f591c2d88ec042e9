/*
 * Loads an image file for decoding in two BitmapFactory passes. The first pass reads only the
 * size; the second decodes with a power-of-two sample size chosen from that size.
 */
package com.quavifen.gshangtong.widget.qr_code.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * @描述 扫码工具
 */
public class CommonUtils {

    /**
     * Longest side, in pixels, of a picture loaded for decoding.
     */
    private static final int MAX_PICTURE_SIDE = 1280;

    /**
     * 读取图片并按 2 的倍数缩小，使长边不超过 1280 像素；无法读取时返回 null
     */
    public static Bitmap compressPicture(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: for 4000x3000, 4000/1 and 4000/2 exceed 1280 but 4000/4 = 1000 does not, so
        // sampleSize is 4 and the decoded bitmap is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_PICTURE_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
