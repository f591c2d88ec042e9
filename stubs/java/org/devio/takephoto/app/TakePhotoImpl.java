// Stand-in for TakePhoto (org.devio.takephoto, not served here): starts the gallery (ACTION_GET_CONTENT, or
// ACTION_PICK when nothing answers that) or the camera (ACTION_IMAGE_CAPTURE) and copies what comes back
// into <cacheDir>/takephoto, then calls the activity's takeSuccess / takeFail / takeCancel.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_PICK = 0x7a01;
    private static final int REQUEST_CAPTURE = 0x7a02;

    private final TakePhotoActivity activity;
    private int limit = 1;
    /** Where the camera was asked to write, or null when it only hands back a thumbnail. */
    private Uri captureUri;

    TakePhotoImpl(TakePhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * This stub opens the system picker through ACTION_GET_CONTENT. The library instead opens its
     * own album activity for choosing several images, up to the limit.
     */
    @Override
    public void onPickMultiple(int limit) {
        this.limit = Math.max(1, limit);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (this.limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            activity.startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivityForResult(
                        new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
            } catch (ActivityNotFoundException e2) {
                activity.takeFail(new TResult(new ArrayList<TImage>()), "no gallery app");
            }
        }
    }

    /**
     * This stub takes no output Uri, unlike the library's onPickFromCapture(Uri), so it chooses
     * the place itself. It asks for a MediaStore entry and, when none can be made, falls back to
     * the thumbnail the camera returns.
     */
    @Override
    public void onPickFromCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureUri = null;
        try {
            // A MediaStore entry is a place the camera app may write to without a FileProvider.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "takephoto_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            captureUri = null;
        }
        if (captureUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            dropCaptureEntry();
            activity.takeFail(new TResult(new ArrayList<TImage>()), "no camera app");
        }
    }

    /** Returns false when the request was not one of TakePhoto's. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAPTURE) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            dropCaptureEntry();
            activity.takeCancel();
            return true;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == REQUEST_PICK) {
                for (Uri uri : pickedUris(data)) {
                    images.add(new TImage(copy(uri, images.size())));
                }
            } else {
                images.add(new TImage(capturedFile(data)));
            }
        } catch (IOException | RuntimeException e) {
            dropCaptureEntry();
            activity.takeFail(new TResult(images), e.getMessage());
            return true;
        }
        dropCaptureEntry();
        if (images.isEmpty()) {
            activity.takeFail(new TResult(images), "no image was picked");
        } else {
            activity.takeSuccess(new TResult(images));
        }
        return true;
    }

    private ArrayList<Uri> pickedUris(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private String capturedFile(Intent data) throws IOException {
        if (captureUri != null) {
            try {
                String path = copy(captureUri, 0);
                if (new File(path).length() > 0) {
                    return path;
                }
                new File(path).delete();
            } catch (IOException e) {
                // the camera did not write there; look for its thumbnail
            }
        }
        // Without an output place the camera answers with a thumbnail in the "data" extra.
        Object thumb = data == null ? null : data.getParcelableExtra("data");
        if (!(thumb instanceof Bitmap)) {
            throw new IOException("the camera gave no picture");
        }
        File out = newFile(0, "jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 95, os);
        } finally {
            os.close();
        }
        return out.getAbsolutePath();
    }

    private String copy(Uri uri, int index) throws IOException {
        ContentResolver resolver = activity.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File out = newFile(index, ext == null ? "jpg" : ext);
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buf = new byte[16 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        } finally {
            in.close();
            os.close();
        }
        return out.getAbsolutePath();
    }

    private File newFile(int index, String ext) throws IOException {
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, System.currentTimeMillis() + "_" + index + "." + ext);
    }

    /** Removes the MediaStore entry made for the camera, once its picture has been copied (or not taken). */
    private void dropCaptureEntry() {
        if (captureUri != null) {
            try {
                activity.getContentResolver().delete(captureUri, null, null);
            } catch (RuntimeException ignored) {
                // the entry stays in the gallery
            }
            captureUri = null;
        }
    }
}
