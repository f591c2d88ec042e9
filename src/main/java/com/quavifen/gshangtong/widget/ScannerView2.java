package com.quavifen.gshangtong.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.quavifen.gshangtong.widget.qr_code.view.ScannerView;

/**
 * 扫码框（绑定设备）：与 ScannerView 同样的样式，但不需要 CameraManager
 * The frame is a square of 5/8 of this view's shorter side, centred in the view. Preview frames
 * are decoded whole, so a code anywhere in sight is read.
 */
public class ScannerView2 extends ScannerView {

    public ScannerView2(Context context) {
        super(context);
    }

    public ScannerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Rect getFrame() {
        int side = Math.min(getWidth(), getHeight()) * 5 / 8;
        if (side <= 0) {
            return null;
        }
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
