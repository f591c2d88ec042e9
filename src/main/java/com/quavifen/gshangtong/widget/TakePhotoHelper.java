package com.quavifen.gshangtong.widget;

import org.devio.takephoto.app.TakePhoto;

/**
 * 拍照/相册选图的辅助类（TakePhotosActivity 使用）
 * The result arrives in the activity's takeSuccess/takeFail/takeCancel. The crop flag and the
 * maximum sizes are accepted for the callers' sake; the TakePhoto in this build has no crop or
 * compression to hand them to.
 */
public class TakePhotoHelper {

    private TakePhoto takePhoto;

    public TakePhotoHelper(TakePhoto takePhoto) {
        this.takePhoto = takePhoto;
    }

    /**
     * 相册选图；type is TakePhotosActivity.ON_SELECTPICTURES, limit the most images kept.
     */
    public void onSelectPictures(int type, int limit, boolean crop, int maxWidth, int maxHeight) {
        takePhoto.onPickMultiple(limit);
    }

    /**
     * 拍照
     */
    public void onTakePhotos(boolean crop, int maxWidth, int maxHeight) {
        takePhoto.onPickFromCapture();
    }
}
