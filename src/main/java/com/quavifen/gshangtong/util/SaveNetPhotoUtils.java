package com.quavifen.gshangtong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;

/**
 * Saves a picture from a URL (or local path) into the phone's gallery, off the main thread, and
 * toasts the outcome.
 */
public class SaveNetPhotoUtils {

    public static void savePhoto(final Context context, final String url) {
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = Glide.with(app).asBitmap().load(url).submit().get();
                    String saved = MediaStore.Images.Media.insertImage(app.getContentResolver(), bitmap,
                            "img_" + System.currentTimeMillis(), "");
                    ToastUtil.showShort(saved != null ? "保存成功" : "保存失败");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShort("保存失败");
                }
            }
        }).start();
    }
}
