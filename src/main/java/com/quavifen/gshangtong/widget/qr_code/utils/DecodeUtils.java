/*
 * Decodes a picture rather than a camera frame. decodeFromPicture copies the bitmap's pixels into
 * an RGBLuminanceSource and runs a MultiFormatReader with TRY_HARDER and UTF-8 hints, trying a
 * second binarizer when the first finds nothing. DecodeAsyncTask runs that on a background thread
 * and reports to the scanner activity on the main thread.
 */
package com.quavifen.gshangtong.widget.qr_code.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.quavifen.gshangtong.ui.home.activity.ScannerActivity;
import com.quavifen.gshangtong.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Map;

/**
 * @描述 从图片识别二维码/条形码
 */
public class DecodeUtils {

    /**
     * Every format ZXing reads, trying harder; null when the picture holds no code (or is null).
     */
    private static Result decodeFromPicture(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel; a 1280x960 picture needs 1,228,800 ints, filled row by row because
        // the stride is width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        // A new reader per call, so tasks running at the same time share no reader.
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            // A second try with the other binarizer reads some low-contrast pictures.
            try {
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
            } catch (NotFoundException e2) {
                return null;
            }
        }
    }

    /**
     * Decodes the bitmap off the main thread; a code goes to ScannerActivity.handDecode, no code
     * shows a toast.
     */
    public static class DecodeAsyncTask extends AsyncTask<Bitmap, Void, Result> {

        /**
         * A weak reference lets the activity be collected while the task runs; onPostExecute then
         * finds null and does nothing.
         */
        private final WeakReference<ScannerActivity> activity;

        public DecodeAsyncTask(ScannerActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        protected Result doInBackground(Bitmap... bitmaps) {
            // Only the first bitmap is decoded, so execute must be given at least one.
            return decodeFromPicture(bitmaps[0]);
        }

        @Override
        protected void onPostExecute(Result result) {
            ScannerActivity scannerActivity = activity.get();
            // A finished or finishing screen gets neither the result nor the toast.
            if (scannerActivity == null || scannerActivity.isFinishing()) {
                return;
            }
            if (result != null) {
                scannerActivity.handDecode(result);
            } else {
                ToastUtil.showShort("未识别到二维码/条形码");
            }
        }
    }
}
