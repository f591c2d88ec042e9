/*
 * Lets the user type text and shows it as a QR code. The create button rejects empty input, sizes
 * the image at 240 dp in pixels, and passes the text to createQRCode, which encodes it with ZXing
 * and paints the resulting module matrix black on white into a bitmap. The back button finishes
 * the activity.
 */
package com.quavifen.gshangtong.widget.qr_code;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.EnumMap;
import java.util.Map;

/**
 * @描述 生成二维码：输入文字，生成并显示它的二维码（扫一扫页菜单打开）
 */
public class BarcodeActivity extends AppCompatActivity {

    private EditText etContent;
    private ImageView ivBarcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_barcode);
        etContent = findViewById(R.id.et_barcode_content);
        ivBarcode = findViewById(R.id.iv_barcode);
        findViewById(R.id.ll_barcode_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_barcode_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort("请输入内容");
                    return;
                }
                // 240 dp in pixels: at density 3.0 this is 720 px, so the code has the same
                // physical size on any screen.
                int size = (int) (240 * getResources().getDisplayMetrics().density);
                try {
                    ivBarcode.setImageBitmap(createQRCode(content, size));
                } catch (WriterException e) {
                    // Text too long for a QR code.
                    ToastUtil.showShort("生成二维码失败");
                }
            }
        });
    }

    private static Bitmap createQRCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets Chinese and other non-Latin text be encoded; MARGIN 1 keeps a one-module
        // quiet border instead of ZXing's wider default.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // The matrix size is read back rather than assumed equal to size, since ZXing can return a
        // larger matrix when the code does not fit.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major: pixel (x, y) sits at y * width + x, matching the stride given to
                // setPixels.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
