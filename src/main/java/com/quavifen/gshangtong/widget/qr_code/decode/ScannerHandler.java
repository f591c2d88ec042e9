/*
 * Runs a loop between the main thread and a private decode thread. The main-thread handler asks
 * the camera for one preview frame addressed to decodeHandler. decode turns that frame into a
 * ZXing result or a failure and posts it back to this handler, which then either hands the result
 * over or asks for another frame. The state field gates both replies, so once a result is accepted
 * or quitSynchronously has set DONE, no further frame is requested.
 */
package com.quavifen.gshangtong.widget.qr_code.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.quavifen.gshangtong.ui.home.activity.ScannerActivity;
import com.quavifen.gshangtong.widget.qr_code.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * @描述 扫码解码：开始预览，把预览帧交给解码线程，直到解出一个码
 * Created once the camera is open. Frames are decoded one at a time on its own thread; a frame
 * with no code asks for the next one. The first result goes to ScannerActivity.handDecode and
 * scanning then stops; quitSynchronously stops the preview and the thread.
 */
public class ScannerHandler extends Handler {

    private static final String TAG = "ScannerHandler";
    /**
     * MSG_DECODE goes to decodeHandler on the decode thread; the other two come back to this
     * handler.
     */
    private static final int MSG_DECODE = 1;
    private static final int MSG_DECODE_SUCCEEDED = 2;
    private static final int MSG_DECODE_FAILED = 3;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final ScannerActivity activity;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    public ScannerHandler(ScannerActivity activity, Collection<BarcodeFormat> decodeFormats,
                          String characterSet, CameraManager cameraManager) {
        // Bound to the main looper, so handleMessage, and with it activity.handDecode, runs on the
        // UI thread whatever thread builds this object.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        // The character set hint is added only when non-null, so no null value goes into the hint
        // map.
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader = new MultiFormatReader();
        reader.setHints(hints);

        decodeThread = new HandlerThread("ScannerDecode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };

        state = State.PREVIEW;
        cameraManager.startPreview();
        // Only this first frame is requested here; each later one is requested in handleMessage
        // after a failed decode, so at most one frame is waiting or being decoded at a time.
        cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
    }

    /**
     * Runs on the decode thread.
     */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        LuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException re) {
            // no code in this frame
        } finally {
            // reset runs in finally, so the reader's state from this frame is cleared whether a
            // code was found or ReaderException was thrown.
            reader.reset();
        }
        if (result != null) {
            Log.d(TAG, "decoded " + result.getBarcodeFormat() + ": " + result.getText());
            // obtainMessage on this handler targets the main looper, so the result crosses back
            // from the decode thread.
            obtainMessage(MSG_DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(MSG_DECODE_FAILED).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DECODE_SUCCEEDED:
                // A success arriving after quitSynchronously (DONE) or after an earlier success is
                // dropped, so handDecode runs at most once per handler.
                if (state == State.PREVIEW) {
                    state = State.SUCCESS;
                    activity.handDecode((Result) msg.obj);
                }
                break;
            case MSG_DECODE_FAILED:
                if (state == State.PREVIEW) {
                    // Only while still previewing; after SUCCESS or DONE nothing asks for another
                    // frame, so the loop ends.
                    cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
                }
                break;
        }
    }

    public void quitSynchronously() {
        // Set first, so any reply already queued for this handler is ignored by handleMessage.
        state = State.DONE;
        cameraManager.stopPreview();
        // quit stops the decode looper from taking further messages; the join below waits for a
        // frame already in decode.
        decodeThread.quit();
        try {
            // Wait at most half a second for a frame being decoded.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // A decode that finished during the join may have queued a reply; both kinds are removed
        // so it is never handled.
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
    }
}
