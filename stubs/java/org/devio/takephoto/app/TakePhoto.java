// Stand-in for TakePhoto (org.devio.takephoto, not served here): what widget/TakePhotoHelper asks of it.
// The images come back through TakePhotoActivity.takeSuccess / takeFail / takeCancel.
package org.devio.takephoto.app;

public interface TakePhoto {
    /** Picks up to limit images from the gallery (a limit below 1 counts as 1). */
    void onPickMultiple(int limit);

    /** Takes one photo with the camera; the output file is chosen by TakePhoto. */
    void onPickFromCapture();
}
