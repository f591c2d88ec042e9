/*
 * Collects a payment amount through a custom number keypad and starts one of two payment flows
 * once a method icon is tapped. When the caller passes type 1, it asks for camera permission if
 * needed and opens ScannerActivity with the amount and pay type. For any other type, it asks
 * InputMoneyPresenter for a code, and onCodeSuccess opens ReceivablesActivity with the returned
 * PayQrCode. The keypad helper is bound in bindView and unbound in onDestroy.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Locale;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.PayQrCode;
import com.quavifen.gshangtong.ui.home.contract.InputMoneyContract;
import com.quavifen.gshangtong.ui.home.presenter.InputMoneyPresenter;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.widget.numKeyboard.listener.OnKeyboardChangeListener;
import com.quavifen.gshangtong.widget.numKeyboard.view.KeyboardHelper;
import com.quavifen.gshangtong.widget.numKeyboard.view.NumberKeyboardView;

public class InputMoneyActivity extends BaseActivity<InputMoneyPresenter> implements InputMoneyContract.View {
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.numberKeyboard)
    NumberKeyboardView numberKeyboard;

    /**
     * Updated by the keypad listener, but each payment click reads the field again, and that value
     * is the one used.
     */
    String inputContent;
    KeyboardHelper helper;
    /**
     * Static reference to the latest instance, set in bindView.
     */
    public static InputMoneyActivity instance;
    /**
     * Pay type chosen by the last valid click; goScanner reads it, including after the permission
     * prompt returns.
     */
    String payType;
    /**
     * Flow selector from the caller; it is 0 when absent, and in this class only 1 leads to
     * scanning.
     */
    int type;

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getInt("type", 0);
    }

    @Override
    protected void bindView() {
        instance = this;
        setTitle("交易金额");
        helper = new KeyboardHelper();
        // The system soft keyboard is suppressed for the field, so input comes only from
        // numberKeyboard.
        helper.banSystemKeyboard(this, etMoney);
        helper.bind(etMoney, numberKeyboard, new OnKeyboardChangeListener() {
            @Override
            public void onTextChange(String text) {
                inputContent = text;
                LogUtils.logd("输入的内容：" + inputContent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refocusing on each resume keeps the keypad typing into the amount field after returning
        // from another screen.
        etMoney.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the keypad binding made in bindView.
        helper.unBind();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @OnClick({R.id.iv_alipay, R.id.iv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_alipay:
                // 支付宝支付
                inputContent = etMoney.getText().toString();
                // Empty input stops here; otherwise the text must parse as a float above 0, so "0"
                // or "0.00" gets the second toast.
                if (TextUtils.isEmpty(inputContent)) {
                    ToastUtil.showShort("请输入交易金额");
                    return;
                }
                if (Float.valueOf(inputContent) > 0) {
                    // This branch sends pay type "9"; the iv_wechat branch below is the same
                    // except that it sends "10".
                    payType = "9";
                    if (type == 1) {
                        openScan();
                    } else {
                        mPresenter.getCode(payType, inputContent);
                    }
                } else {
                    ToastUtil.showShort("请输入正确的交易金额");
                }
                break;
            case R.id.iv_wechat:
                // 微信支付
                inputContent = etMoney.getText().toString();
                if (TextUtils.isEmpty(inputContent)) {
                    ToastUtil.showShort("请输入交易金额");
                    return;
                }
                if (Float.valueOf(inputContent) > 0) {
                    payType = "10";
                    if (type == 1) {
                        openScan();
                    } else {
                        mPresenter.getCode(payType, inputContent);
                    }
                } else {
                    ToastUtil.showShort("请输入正确的交易金额");
                }
                break;
        }
    }

    public void openScan() {
        // Opens the scanner directly if camera access is already granted; otherwise the answer
        // arrives in onRequestPermissionsResult with request code 0.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            goScanner();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISION_CODE_CAMARE);
        }
    }

    private void goScanner() {
        Intent intent = new Intent(this, ScannerActivity.class);
        // The amount is sent with two decimals, e.g. "5" becomes "5.00" and "3.456" becomes
        // "3.46".
        intent.putExtra("money", String.format(Locale.US, "%.2f", Float.valueOf(inputContent)));
        intent.putExtra("payType", payType);
        intent.putExtra("is_enable_scan_from_pic", true);
        startActivity(intent);
    }

    private final int REQUEST_PERMISION_CODE_CAMARE = 0;
    private final int RESULT_REQUEST_CODE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISION_CODE_CAMARE:
                // A denial or an empty result from a cancelled prompt does nothing; tapping again
                // asks once more.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goScanner();
                }
                break;
        }
    }

    @Override
    public void onCodeSuccess(PayQrCode bena) {
        // A null code starts nothing.
        if(bena == null){
            return;
        }
        Bundle bundle = new Bundle();
        // Passed whole as a Serializable extra under "bean" for ReceivablesActivity.
        bundle.putSerializable("bean",bena);
        startActivity(ReceivablesActivity.class, bundle);
    }

    @Override
    public void bindBoxSuccess() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_money;
    }

    @Override
    public void onSaoMaSuccess() {

    }

    @Override
    public void onSaoMaFail(String msg) {

    }
}
