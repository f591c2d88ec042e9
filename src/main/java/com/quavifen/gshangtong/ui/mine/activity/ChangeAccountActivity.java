/*
 * Screen for changing the login phone number using two SMS codes. bindView shows the stored mobile
 * number from UserComm.userInfo in a disabled field. The click handler either asks the presenter
 * to send a code (type "4" to the current number, type "5" to a validated new number), or
 * validates all four fields and submits them through edit_phone. The presenter reports back
 * through the EditUserInfoContract.View callbacks: onSmsSuccess starts a 60-step countdown on the
 * matching send button, and onSuccess broadcasts a RefreshEvent and closes the screen.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.mine.contract.EditUserInfoContract;
import com.quavifen.gshangtong.ui.mine.presenter.EditUserInfoPresenter;
import com.quavifen.gshangtong.util.RxHelper;
import com.quavifen.gshangtong.util.StringUtil;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.YoYoUtils;
import com.quavifen.gshangtong.util.rxbus.RxBus;

public class ChangeAccountActivity extends BaseActivity<EditUserInfoPresenter> implements EditUserInfoContract.View {
    /**
     * Despite the et prefix this is a TextView, filled from the stored profile and disabled in
     * bindView, so the user never types the current number.
     */
    @BindView(R.id.et_old_phone)
    TextView etOldPhone;
    @BindView(R.id.et_old_code)
    EditText etOldCode;
    @BindView(R.id.tv_send_old_sms)
    TextView tvSendOldSms;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_new_code)
    EditText etNewCode;
    @BindView(R.id.tv_send_new_sms)
    TextView tvSendNewSms;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_number;
    }

    
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindView() {
        setTitle("修改登陆账号");

        // Reads UserComm.userInfo without a null check, so a user profile must already be loaded
        // when this screen opens.
        etOldPhone.setText(UserComm.userInfo.getMobile());
        etOldPhone.setEnabled(false);
    }


    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @OnClick({R.id.tv_send_old_sms, R.id.tv_send_new_sms, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_old_sms:
                // No validation here: the number is the stored profile value shown in the disabled
                // field.
                mPresenter.sendSms("4", etOldPhone.getText().toString().trim());
                break;
            case R.id.tv_send_new_sms:
                // The new number is checked in two steps, empty and then format. Each failure
                // shakes the field and shows a toast before returning, so no request is sent for
                // bad input.
                String number = etNewPhone.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    YoYoUtils.shake(etNewPhone);
                    ToastUtil.showShort("请输入新手机号");
                    return;
                }

                if (!StringUtil.isMobileNumber(number)) {
                    YoYoUtils.shake(etNewPhone);
                    ToastUtil.showShort("请输入正确的新手机号");
                    return;
                }

                mPresenter.sendSms("5", number);
                break;
            case R.id.btn_commit:
                String oldPhone = etOldPhone.getText().toString().trim();
                String oldCode = etOldCode.getText().toString().trim();
                String newPhone = etNewPhone.getText().toString().trim();
                String newCode = etNewCode.getText().toString().trim();

                // Checks run in field order and stop at the first failure: old code, new number
                // present, new number format, new code. For example, an empty old code together
                // with an invalid new number reports only the old code. The old number itself is
                // not checked.
                if (TextUtils.isEmpty(oldCode)) {
                    YoYoUtils.shake(etOldCode);
                    ToastUtil.showShort("请输入旧手机短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(newPhone)) {
                    YoYoUtils.shake(etNewPhone);
                    ToastUtil.showShort("请输入新手机号");
                    return;
                }

                if (!StringUtil.isMobileNumber(newPhone)) {
                    YoYoUtils.shake(etNewPhone);
                    ToastUtil.showShort("请输入正确的新手机号");
                    return;
                }

                if (TextUtils.isEmpty(newCode)) {
                    YoYoUtils.shake(etNewCode);
                    ToastUtil.showShort("请输入新手机短信验证码");
                    return;
                }

                mPresenter.edit_phone(2, oldPhone, oldCode, newPhone, newCode);
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Posted on the RxBus before finish so subscribers elsewhere can react to the change; the
        // bank and password screens post the same event.
        RxBus.getDefault().post(new RefreshEvent(3, null));
        finish();
    }

    @Override
    public void onSmsSuccess(final String codeType) {
        // codeType is compared against the same values passed to sendSms: "4" drives the
        // old-number button and "5" the new-number button. Any other value starts no countdown.
        if (codeType.equals("4")) {
            // Disabling the button blocks another request until onFinish re-enables it.
            tvSendOldSms.setEnabled(false);
            // The countdown subscription is handed to the presenter through addDisposable rather
            // than kept in this activity, so stopping it is left to the presenter.
            mPresenter.addDisposable(RxHelper.countdown(60, new RxHelper.onCountdownOnClickListener() {
                @Override
                public void onCountdown(long value) {
                    // Each tick shows the value supplied by RxHelper.countdown followed by the
                    // retry suffix.
                    tvSendOldSms.setText(value + "s后重试");
                }

                @Override
                public void onFinish() {
                    tvSendOldSms.setText("再次获取");
                    tvSendOldSms.setEnabled(true);
                }
            }));
        } else if (codeType.equals("5")) {
            tvSendNewSms.setEnabled(false);
            mPresenter.addDisposable(RxHelper.countdown(60, new RxHelper.onCountdownOnClickListener() {
                @Override
                public void onCountdown(long value) {
                    tvSendNewSms.setText(value + "s后重试");
                }

                @Override
                public void onFinish() {
                    tvSendNewSms.setText("再次获取");
                    tvSendNewSms.setEnabled(true);
                }
            }));
        }
    }
}
