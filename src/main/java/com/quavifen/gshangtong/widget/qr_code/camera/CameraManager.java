/*
 * Owns the Camera of a scanner page and the scan frame's screen rectangle. openDriver opens and
 * configures the camera and attaches the preview surface; startPreview and stopPreview run the
 * preview and, in auto-focus mode, a focus loop on the main looper. requestPreviewFrame delivers
 * one frame per call to a Handler, and buildLuminanceSource turns it into ZXing input; closeDriver
 * stops and releases. Camera methods synchronize on this instance, which the focus task also
 * locks, so it never acts on a camera being released.
 */
package com.quavifen.gshangtong.widget.qr_code.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * @描述 扫码用的相机：打开/关闭、预览、取预览帧、闪光灯，以及扫描框的位置
 * Uses the device's back camera (the first camera when there is no back one). A device with no
 * camera makes openDriver throw IOException. Preview frames are decoded whole; the framing rect
 * (screen coordinates) is what the scanner views draw.
 */
public class CameraManager {

    private static final String TAG = "CameraManager";
    /**
     * choosePreviewSize skips sizes outside these bounds; both bounds are inclusive.
     */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;
    private static final int MAX_PREVIEW_PIXELS = 1920 * 1080;
    private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    /**
     * The manual frame size is shared by every CameraManager (ScannerActivity makes a new one on
     * each resume), so clearFramingRect resets it for the next scanner page. -1 means default.
     */
    private static int manualWidth = -1;
    private static int manualHeight = -1;
    private static int manualTopPadding = -1;

    private final Context context;
    private final Point screenResolution;
    private Camera camera;
    private Point cameraResolution;
    /**
     * Degrees the preview is turned on screen; at 90 or 270 the frames are rotated before decoding.
     */
    private int displayOrientation;
    private Rect framingRect;
    /**
     * Guards against starting twice or stopping a stopped preview, and tells the focus task to
     * stop re-arming.
     */
    private boolean previewing;
    private boolean autoFocus;
    private final Handler autoFocusHandler = new Handler(Looper.getMainLooper());

    public CameraManager(Context context) {
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenResolution = new Point(dm.widthPixels, dm.heightPixels);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * 打开相机并把预览显示到 holder
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // A second call while open keeps the current camera and ignores the new holder.
        if (camera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            throw new IOException("No camera on this device");
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = 0;
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        // Reloaded because, when no back camera was found, info still describes the last camera
        // inspected rather than camera 0.
        Camera.getCameraInfo(cameraId, info);
        Camera theCamera = Camera.open(cameraId);
        if (theCamera == null) {
            throw new IOException("Camera " + cameraId + " could not be opened");
        }
        try {
            configure(theCamera, info);
            theCamera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            // Released on any setup failure, and camera is assigned only after success, so isOpen
            // stays false and the device is not held.
            theCamera.release();
            throw e;
        }
        camera = theCamera;
    }

    private void configure(Camera theCamera, Camera.CameraInfo info) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Rotation constants 0 to 3 become 0 to 270 degrees. A back camera mounted at 90 gives (90
        // - 0 + 360) % 360 = 90 in portrait and (90 - 90 + 360) % 360 = 0 turned to landscape.
        int degrees = windowManager.getDefaultDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front image is mirrored, so its angle is negated: mounted at 270 in portrait,
            // (360 - 270) % 360 = 90.
            displayOrientation = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            displayOrientation = (info.orientation - degrees + 360) % 360;
        }
        theCamera.setDisplayOrientation(displayOrientation);

        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size size = choosePreviewSize(parameters);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        autoFocus = false;
        if (focusModes != null) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                // Only plain auto mode needs the repeating focus task; continuous mode focuses by
                // itself.
                autoFocus = true;
            }
        }
        theCamera.setParameters(parameters);
        // Read back so cameraResolution is the size actually in use, even when no size was chosen
        // or the driver adjusted it.
        Camera.Size actual = theCamera.getParameters().getPreviewSize();
        cameraResolution = new Point(actual.width, actual.height);
    }

    /**
     * The supported size whose shape is nearest the screen's, the larger on a tie; null keeps the
     * camera's own.
     */
    private Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null) {
            return null;
        }
        // Shape is long side over short side, so it does not matter which way round a size is
        // listed.
        double screenAspect = (double) Math.max(screenResolution.x, screenResolution.y)
                / Math.min(screenResolution.x, screenResolution.y);
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int pixels = size.width * size.height;
            if (pixels < MIN_PREVIEW_PIXELS || pixels > MAX_PREVIEW_PIXELS) {
                continue;
            }
            double aspect = (double) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            double diff = Math.abs(aspect - screenAspect);
            // Diffs within 0.01 count as equal. On a 1080x2340 screen (about 2.17), 1920x1080 and
            // 1280x720 both differ by about 0.39, so the larger 1920x1080 wins; 640x480 (about
            // 0.83) loses, and 2340x1080 is skipped as over the pixel limit.
            if (best == null || diff < bestDiff - 0.01
                    || (Math.abs(diff - bestDiff) <= 0.01 && pixels > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // Preview and focus loop are stopped first so no pending task or frame request touches
            // the released camera.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
            if (autoFocus) {
                // Focus loop: each run asks for a focus, and its callback schedules the next run 2
                // s later; stopPreview removes the pending run.
                autoFocusHandler.post(autoFocusTask);
            }
        }
    }

    public synchronized void stopPreview() {
        autoFocusHandler.removeCallbacks(autoFocusTask);
        if (camera != null && previewing) {
            if (autoFocus) {
                camera.cancelAutoFocus();
            }
            // Drops any pending one-shot frame request, so a stopped preview delivers no frame.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    private final Runnable autoFocusTask = new Runnable() {
        @Override
        public void run() {
            synchronized (CameraManager.this) {
                // A run left over after stop or close finds previewing false or camera null and
                // ends the loop.
                if (camera == null || !previewing) {
                    return;
                }
                try {
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            autoFocusHandler.postDelayed(autoFocusTask, AUTO_FOCUS_INTERVAL_MS);
                        }
                    });
                } catch (RuntimeException e) {
                    // Some cameras refuse autoFocus while busy; try again later.
                    Log.w(TAG, "autoFocus failed", e);
                    autoFocusHandler.postDelayed(autoFocusTask, AUTO_FOCUS_INTERVAL_MS);
                }
            }
        }
    };

    /**
     * The next preview frame is sent to handler as message what, with arg1/arg2 = width/height
     * and obj = the NV21 bytes.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // Captured now so the message carries the size the frame was taken at.
            final Point resolution = cameraResolution;
            // One-shot: each call yields at most one frame, and the receiver must request again
            // for the next.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    handler.obtainMessage(what, resolution.x, resolution.y, data).sendToTarget();
                }
            });
        }
    }

    /**
     * The whole frame as ZXing luminance, turned upright when the preview is shown rotated (1D
     * codes are read along rows only).
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        if (displayOrientation % 180 == 0) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Turns the luminance plane 90° clockwise: a frame 4 wide and 2 tall becomes 2
                // wide and 4 tall, and source pixel (0, 0) lands at index 0 * 2 + 1, the top right
                // of the new image. Only the first width * height bytes, the Y plane of NV21, are
                // read.
                rotated[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        return new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
    }

    /**
     * 闪光灯
     */
    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // An unsupported mode is left unset, so on a camera without a torch the call does nothing.
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * Width, height and top of the scan frame in pixels; -1 (or less) keeps the default: a
     * centred square of 5/8 of the screen's shorter side.
     */
    public synchronized void setManualFramingRect(int width, int height, int topPadding) {
        manualWidth = width;
        manualHeight = height;
        manualTopPadding = topPadding;
        // Cleared so the next getFramingRect rebuilds the rectangle from the new values.
        framingRect = null;
    }

    public synchronized void clearFramingRect() {
        manualWidth = -1;
        manualHeight = -1;
        manualTopPadding = -1;
        framingRect = null;
    }

    /**
     * 扫描框（屏幕坐标）
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            // On a 1080x1920 screen with no manual values: side 675, left 202, top 622, giving
            // Rect(202, 622, 877, 1297). Manual sizes are capped at the screen size; a manual top
            // of 0 is kept, while -1 centres vertically.
            int side = Math.min(screenResolution.x, screenResolution.y) * 5 / 8;
            int width = manualWidth > 0 ? Math.min(manualWidth, screenResolution.x) : side;
            int height = manualHeight > 0 ? Math.min(manualHeight, screenResolution.y) : side;
            int left = (screenResolution.x - width) / 2;
            int top = manualTopPadding >= 0 ? manualTopPadding : (screenResolution.y - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        // Cached until the manual values change; every caller gets the same Rect object.
        return framingRect;
    }
}
