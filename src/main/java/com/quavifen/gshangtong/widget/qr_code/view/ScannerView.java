/*
 * Draws the scanning overlay each time the view draws. It gets the frame rect from getFrame, then
 * paints a mask outside it, a one-pixel border, corner brackets and a scan line whose position
 * comes from the clock. It then asks for a redraw of just the frame area ANIMATION_DELAY later,
 * which keeps the line moving as long as the view keeps drawing.
 */
package com.quavifen.gshangtong.widget.qr_code.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.widget.qr_code.camera.CameraManager;

/**
 * @描述 扫码框：框外半透明遮罩、四角、上下移动的扫描线
 * The frame is the CameraManager's framing rect (screen coordinates), moved into this view's
 * coordinates; nothing is drawn until setCameraManager.
 */
public class ScannerView extends View {

    /**
     * Milliseconds between redraws, about 50 redraws a second.
     */
    private static final long ANIMATION_DELAY = 20L;
    private static final long SCAN_LINE_PERIOD = 2000L;

    private CameraManager cameraManager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int maskColor = 0x80000000;
    private final int borderColor = 0x80FFFFFF;
    private final int cornerColor;
    private final float density;
    /**
     * Reused by getFrame for getLocationOnScreen, so no array is allocated per draw.
     */
    private final int[] location = new int[2];

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerColor = ContextCompat.getColor(context, R.color.color_1E53D7);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        invalidate();
    }

    /**
     * The scan frame in this view's coordinates, or null when there is none yet.
     */
    protected Rect getFrame() {
        if (cameraManager == null) {
            return null;
        }
        // The offset below moves this copy, leaving the rect CameraManager returns untouched.
        Rect frame = new Rect(cameraManager.getFramingRect());
        getLocationOnScreen(location);
        // Screen to view coordinates: with the view at screen y 75, a framing rect top of 300
        // becomes 225.
        frame.offset(-location[0], -location[1]);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFrame();
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        paint.setColor(maskColor);
        // Four bands cover everything outside the frame: full-width above and below, and side
        // strips only between frame.top and frame.bottom, so no area gets the translucent mask
        // twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(borderColor);
        canvas.drawRect(frame.left, frame.top, frame.right, frame.top + 1, paint);
        canvas.drawRect(frame.left, frame.bottom - 1, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + 1, frame.bottom, paint);
        canvas.drawRect(frame.right - 1, frame.top, frame.right, frame.bottom, paint);

        // Corner arm sizes in pixels: at density 2, each arm is 40 px long and 8 px thick.
        int length = (int) (20 * density);
        int thick = (int) (4 * density);
        paint.setColor(cornerColor);
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, paint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, paint);

        // The scan line runs from the top of the frame to the bottom every SCAN_LINE_PERIOD.
        int lineHeight = (int) (2 * density);
        int margin = (int) (8 * density);
        float progress = (SystemClock.uptimeMillis() % SCAN_LINE_PERIOD) / (float) SCAN_LINE_PERIOD;
        // The line stays between the top and bottom corner bars. For example, frame height 500,
        // thick 8, lineHeight 4 and progress 0.5 give lineTop = top + 8 + (500 - 16 - 4) * 0.5 =
        // top + 248.
        int lineTop = frame.top + thick + (int) ((frame.height() - 2 * thick - lineHeight) * progress);
        // Drawn in cornerColor, the last colour set on paint.
        canvas.drawRect(frame.left + margin, lineTop, frame.right - margin, lineTop + lineHeight, paint);

        // Only the frame area is invalidated, since nothing outside it changes between frames.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
