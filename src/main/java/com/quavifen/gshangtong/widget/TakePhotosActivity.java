/*
 * Short-lived activity on top of TakePhotoActivity that starts either a gallery pick or a camera
 * capture through TakePhotoHelper as soon as it is created, then finishes. The caller chooses the
 * mode with the TakePhoto_type extra and the pick count with TakePhoto_Limit. On success it
 * returns RESULT_OK with one image's original path under TakePhotosActivity_image. Cancel and
 * failure finish without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.quavifen.gshangtong.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * 拍照or 相册选图
 */
public class TakePhotosActivity extends TakePhotoActivity {
    public static final int ON_TAKEPHOTOS = 1;
    public static final int ON_SELECTPICTURES = 2;
    public static final int ON_TAKEPHOTOS2 = 3;
    public static final String TAKEPHOTO_Limit = "TakePhoto_Limit";
    public static final String TAKEPHOTO_TYPE = "TakePhoto_type";
    private TakePhotoHelper takePhotoHelper;
    private int limit = 1;//默认一张

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takePhotoHelper = new TakePhotoHelper(getTakePhoto());
        // A missing type extra means gallery selection. A type other than 1, 2 or 3 starts nothing
        // and leaves the activity open.
        if (getIntent().getIntExtra(TAKEPHOTO_TYPE, ON_SELECTPICTURES) == ON_SELECTPICTURES) {
            if (getIntent().hasExtra(TAKEPHOTO_Limit)) {
                limit = getIntent().getIntExtra(TAKEPHOTO_Limit, limit);
            }
            takePhotoHelper.onSelectPictures(ON_SELECTPICTURES, limit, false, 800, 800);
        } else if (getIntent().getIntExtra(TAKEPHOTO_TYPE, ON_SELECTPICTURES) == ON_TAKEPHOTOS) {
            // Types 1 and 3 make the same capture call.
            takePhotoHelper.onTakePhotos(true, 1800, 1800);
        }else if (getIntent().getIntExtra(TAKEPHOTO_TYPE, ON_SELECTPICTURES) == ON_TAKEPHOTOS2) {
            takePhotoHelper.onTakePhotos(true, 1800, 1800);
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        finish();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image is returned even when more were allowed: with a limit of 3, the
        // caller still receives one path.
        showOneImg(result.getImages().get(0));
    }

    private void showImg(ArrayList<TImage> images) { //多个图片返回
        Intent intent = new Intent();
        intent.putExtra("TakePhotosActivity_images", images);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void showOneImg(TImage images) { //一个
        Intent intent = new Intent();
        intent.putExtra("TakePhotosActivity_image",  images.getOriginalPath());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
