/*
 * Runs a camera barcode scanner that works in two modes chosen by the "type" extra: mode 1 sends
 * the decoded text, amount and pay type to the presenter to collect a payment, and mode 2 pulls a
 * device code out of the text and asks the user to confirm binding it. The camera opens only once
 * both the activity is resumed and the preview surface exists, with hasSurface tracking the
 * surface across the SurfaceHolder callbacks. Images picked from the gallery are decoded through
 * MyHandler instead of the camera. A bound PayResultService pushes text messages into handler1,
 * which opens the payment result page or rebinds the service.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.gshangtong.App;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.PayQrCode;
import com.quavifen.gshangtong.bean.PayResultBean;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.http.web_socket.PayResultService;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.home.contract.InputMoneyContract;
import com.quavifen.gshangtong.ui.home.presenter.InputMoneyPresenter;
import com.quavifen.gshangtong.ui.mine.CommonDialog2;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.json.GsonUtil;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.widget.ScannerView2;
import com.quavifen.gshangtong.widget.qr_code.BarcodeActivity;
import com.quavifen.gshangtong.widget.qr_code.BeepManager;
import com.quavifen.gshangtong.widget.qr_code.camera.CameraManager;
import com.quavifen.gshangtong.widget.qr_code.decode.InactivityTimer;
import com.quavifen.gshangtong.widget.qr_code.decode.ScannerHandler;
import com.quavifen.gshangtong.widget.qr_code.utils.CommonUtils;
import com.quavifen.gshangtong.widget.qr_code.utils.DecodeUtils;
import com.quavifen.gshangtong.widget.qr_code.utils.UriUtils;
import com.quavifen.gshangtong.widget.qr_code.view.ScannerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;

/**
 * @描述 扫一扫界面
 */
public class ScannerActivity extends BaseActivity<InputMoneyPresenter> implements InputMoneyContract.View, SurfaceHolder.Callback {

    @BindView(R.id.surface)
    SurfaceView mSurfaceView;
    @BindView(R.id.scan_view)
    ScannerView mScannerView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.scan_view2)
    ScannerView2 mScannerView2;
    @BindView(R.id.tv_scanner_str)
    TextView tvTipStr;
    /**
     * Holds the last message text received from PayResultService, set in handler1.
     */
    String data;
    private static final String TAG = "ScannerActivity";
    // 支持的解码类型
    public static final String BARCODE_FORMAT = "support_barcode_format";
    // 存储权限与选择图库图片的请求码
    public final int PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 17;
    public final int REQUEST_CODE_GET_PIC_URI = 18;
    private final int MESSAGE_DECODE_FROM_BITMAP = 0;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume reads it to decide whether to
     * open the camera at once or wait for the callback.
     */
    private boolean hasSurface;
    private Collection<BarcodeFormat> decodeFormats;
    /**
     * Decode handler, created in initCamera once the camera opens and set back to null in onPause,
     * so each resume builds a new one.
     */
    private ScannerHandler handler;
    private CameraManager cameraManager;
    private InactivityTimer mInactivityTimer;
    private BeepManager beepManager;
    private boolean isEnableScanFromPicture;
    /**
     * Receives MESSAGE_DECODE_FROM_BITMAP for images picked from the gallery.
     */
    private MyHandler mHandler;
    /**
     * Scan frame size and top padding read from intent extras, -1 when absent, and passed
     * unchanged to CameraManager.setManualFramingRect.
     */
    private int mScanFocusWidth;
    private int mScanFocusHeight;
    private int mScanFocusTopPadding;
    /**
     * 1:扫码收款   2:绑定设备
     */
    private int mType = 1;
    String payType, money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new CameraManager is built on every resume because onPause closes the driver of the
        // previous one.
        cameraManager = new CameraManager(this);
        cameraManager.setManualFramingRect(mScanFocusWidth, mScanFocusHeight, mScanFocusTopPadding);

        // 设置扫描区域
        mScannerView.setCameraManager(cameraManager);

        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        if (hasSurface) {
            // activity出现时与初始化后的处理
            initCamera(surfaceHolder);
        } else {
            // 添加SurfaceView回调，初始化相机
            surfaceHolder.addCallback(this);
        }

        // mInactivityTimer and beepManager are created in bindView, so that must have run before
        // the first resume.
        mInactivityTimer.onResume();
        beepManager.updatePrefs();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // Stops the decode thread before the driver is closed below; nulling the field lets
            // initCamera create a fresh handler on the next resume.
            handler.quitSynchronously();
            handler = null;
        }

        cameraManager.closeDriver();
        mInactivityTimer.onPause();
        beepManager.close();
    }

    @Override
    protected void bindView() {
        setTitle("扫一扫");
        hasSurface = false;
        // Binds the payment result service as soon as the page is set up, in both scanning modes.
        startServicePay();
        Intent intent = getIntent();
        if (intent != null) {
            money = intent.getStringExtra("money");
            payType = intent.getStringExtra("payType");
            mScanFocusWidth = intent.getIntExtra("scan_frame_width", -1);
            mScanFocusHeight = intent.getIntExtra("scan_frame_height", -1);
            mScanFocusTopPadding = intent.getIntExtra("scan_frame_top_padding", -1);
            isEnableScanFromPicture = intent.getBooleanExtra("is_enable_scan_from_pic", false);

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mType = bundle.getInt("type", 1);
                // The "scan_code_type" extra is a serialized HashMap whose BARCODE_FORMAT entry is
                // cast to the format collection; without it the formats fall back to QR_CODE plus
                // CODE_128.
                HashMap mHashMap = (HashMap) bundle.getSerializable("scan_code_type");
                if (mHashMap != null) {
                    decodeFormats = (Collection<BarcodeFormat>) mHashMap.get(BARCODE_FORMAT); // 支持的码类型
                } else {
                    decodeFormats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128);
                }
            } else {
                decodeFormats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128);
            }
        }
        Log.e(TAG, "onCreate:decodeFormats :" + decodeFormats.size() + "--" + decodeFormats.toString());

        mInactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        mHandler = new MyHandler(this);
        // Mode 1 shows the amount and the first scanner overlay; mode 2 hides the amount and shows
        // ScannerView2. Any other value leaves the layout as inflated.
        if (mType == 1) {
            tvMoney.setText(money);
            mScannerView.setVisibility(View.VISIBLE);
            mScannerView2.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
            tvTipStr.setText("收款金额");
        } else if (mType == 2) {
            tvMoney.setVisibility(View.INVISIBLE);
            tvTipStr.setText("扫码设备二维码");
            mScannerView.setVisibility(View.GONE);
            mScannerView2.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Volume up turns the torch on and volume down turns it off; returning true keeps the
            // system from changing the volume.
            case KeyEvent.KEYCODE_VOLUME_UP:
                cameraManager.setTorch(true);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                cameraManager.setTorch(false);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 创建菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The gallery and barcode menu appears only when the "is_enable_scan_from_pic" extra was
        // true.
        if (isEnableScanFromPicture) {
            getMenuInflater().inflate(R.menu.menu_scan, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 菜单点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.scan_from_picture) {
            // Opens the gallery at once if storage permission is held; otherwise
            // onRequestPermissionsResult opens it after a grant.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                goPicture();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
            }
        } else if (id == R.id.encode_barcode) {
            // 切换到生成二维码页面
            Intent intent = new Intent(ScannerActivity.this, BarcodeActivity.class);
            startActivity(intent);
        }

        // Reports every item as handled, including ones that match neither id.
        return true;
    }

    /**
     * 打开图库
     */
    private void goPicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        ScannerActivity.this.startActivityForResult(intent, REQUEST_CODE_GET_PIC_URI);
    }

    /**
     * @ Description 初始化相机
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // Precondition: the holder must be non-null, and the camera must not already be open, so a
        // late second surface callback returns without opening it twice.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) {
                handler = new ScannerHandler(this, decodeFormats,
                        "utf-8", cameraManager);
            }
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }

        // Guards against opening the camera again if the callback repeats while the surface is
        // still marked present.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * 处理解码回调结果
     */
    public void handDecode(Result rawResult) {
        mInactivityTimer.onActivity();
        // 震动声音
        beepManager.playBeepSoundAndVibrate();


        if (!TextUtils.isEmpty(rawResult.getText())) {
            if (mType == 2) {
                String imeisn = "";
                if (rawResult.getText().contains("?")) {
                    String[] array = rawResult.getText().split("\\?");
                    if (array.length >= 2) {
                        imeisn = array[1];
                    }
                } else {
                    imeisn = rawResult.getText();
                }
                showBindDialog(imeisn);
            } else {
                // 二维码
                mPresenter.getSaoMa(payType, money, rawResult.getText());
            }
        }
    }

    /**
     * The left button sends the code to the presenter and keeps the page open for the result; the
     * right button closes both the dialog and the scanner.
     */
    private void showBindDialog(String imeisn) {
        CommonDialog2 dialog = new CommonDialog2(this);
        dialog.content("您确定要绑定设备吗？");
        dialog.leftContent("确认");
        dialog.rightContent("取消");
        dialog.setOnCallBack(new CommonDialog2.OnCallBack() {

            @Override
            public void onLeft() {
                mPresenter.bindBox(imeisn);
                dialog.dismiss();
            }

            @Override
            public void onRight() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Returns the decode handler, which is null while paused or when the camera failed to open.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * @ Description 处理图库选择图片的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_GET_PIC_URI) {
                // The chosen image path is compressed into a Bitmap and queued on mHandler, which
                // starts the asynchronous decode.
                Uri uri = data.getData();
                String imgPath = UriUtils.getPicturePathFromUri(this, uri);

                // 扫描二维码/条形码耗时操作，转到子线程处理
                Message message = mHandler.obtainMessage(MESSAGE_DECODE_FROM_BITMAP, CommonUtils.compressPicture(imgPath));
                mHandler.sendMessage(message);

                Log.e(TAG, "onActivityResult: uri:" + uri.toString());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE) {
            // A denial is ignored, so the gallery simply does not open.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goPicture();
            }
        }
    }

    /**
     * Static with a weak reference so a queued message does not keep a destroyed activity alive;
     * messages that arrive after it is collected are dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<ScannerActivity> activity;

        MyHandler(ScannerActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ScannerActivity activity = this.activity.get();
            if (activity == null) {
                return;
            }
            if (msg.what == activity.MESSAGE_DECODE_FROM_BITMAP) {
                Bitmap bitmap = (Bitmap) msg.obj;

                new DecodeUtils.DecodeAsyncTask(activity).execute(bitmap);
            }
        }
    }

    @Override
    public void onCodeSuccess(PayQrCode bean) {
    }

    @Override
    public void onSaoMaSuccess() {

    }

    /**
     * Opens SuccessActivity with success false and the presenter's message as content, then closes
     * the scanner.
     */
    @Override
    public void onSaoMaFail(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "绑定设备");
        bundle.putString("content", msg);
        bundle.putBoolean("success", false);
        startActivity(SuccessActivity.class, bundle);
        finish();
    }

    /**
     * Posts RefreshEvent code 3 so listeners reload, after opening the success page and before
     * finishing.
     */
    @Override
    public void bindBoxSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "绑定设备");
        bundle.putString("content", "您的设备绑定成功");
        bundle.putBoolean("success", true);
        startActivity(SuccessActivity.class, bundle);
        RxBus.getDefault().post(new RefreshEvent<>(3, null));
        finish();

    }

    PayResultService myService = null;


    /**
     * Messages from PayResultService arrive here through the callback set in startServicePay. Text
     * containing "state" is parsed into PayResultBean; a parsed result posts RefreshEvent 3, calls
     * App.finishOther(MainActivity.class) and opens PayResultActivity with payType "2". Text
     * without "state" but containing "pong" destroys the service, unbinds and binds a new
     * connection.
     */
    Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            data = msg.obj.toString();
            if (!TextUtils.isEmpty(data) && data.contains("state")) {
                PayResultBean payResultBean = GsonUtil.getInstance().jsonToObj(data, PayResultBean.class);
                if (payResultBean != null) {
                    RxBus.getDefault().post(new RefreshEvent<>(3, null));
                    App.getInstance().finishOther(MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("payType", "2");
                    bundle.putSerializable("payResultBean", payResultBean);
                    startActivity(PayResultActivity.class, bundle);
                }
            } else if (data.contains("pong")) {
                //心跳，重连
                if (myService != null && mServiceConnection != null) {
                    myService.onDestroy();
                    unbindService(mServiceConnection);
                    startServicePay();
                }
            }
        }
    };

    ServiceConnection mServiceConnection;

    /**
     * Each call replaces mServiceConnection, so onDestroy and the "pong" branch always unbind the
     * latest connection.
     */
    public void startServicePay() {
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                PayResultService.MyBinder binder = (PayResultService.MyBinder) service;
                myService = binder.getMyService();
                LogUtils.logd("author name is: " + myService.getAuthorName());

                // Only a connected service gets the callback; until then, nothing reaches
                // handler1.
                if (myService != null) {
                    myService.setCallBack(new PayResultService.CallBack() {
                        @Override
                        public void requestMsg(String msg) {
                            // Wraps each service message and posts it to handler1 rather than
                            // handling it on the calling thread.
                            Message message = new Message();
                            message.obj = msg;
                            handler1.sendMessage(message);

                        }
                    });
                }
            }


            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent1 = new Intent(ScannerActivity.this, PayResultService.class);
        bindService(intent1, mServiceConnection, Service.BIND_AUTO_CREATE);

    }

    @Override
    protected void onDestroy() {
        // Clears the custom scan frame so a later CameraManager does not reuse this page's frame
        // size.
        cameraManager.clearFramingRect();
        mInactivityTimer.shutdown();
        super.onDestroy();

        // Unbinds whether or not the service has connected; nulling the connection prevents a second
        // unbind.
        if (mServiceConnection != null) {
            if (myService != null) {
                myService.onDestroy();
            }
            unbindService(mServiceConnection);
            mServiceConnection = null;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_scanner;
    }
}
