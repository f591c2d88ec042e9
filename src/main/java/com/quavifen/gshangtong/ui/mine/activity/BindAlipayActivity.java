/*
 * Binds an Alipay account, or replaces one, after SMS verification. The send button asks the
 * presenter for an SMS of type "6" to the mobile shown on screen, and onSuccess... no:
 * onSmsSuccess then disables the button for a 60-second countdown. Commit checks the code, account
 * and real name, then either binds at once or, when an account is already bound, first calls
 * relievebind("1") and binds from the unBindSuccess callback. Once binding succeeds, onSuccess
 * posts a refresh event and closes the screen.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.mine.contract.BindAlipayContract;
import com.quavifen.gshangtong.ui.mine.presenter.BindAlipayPresenter;
import com.quavifen.gshangtong.util.FilterUtils;
import com.quavifen.gshangtong.util.RxHelper;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.rxbus.RxBus;

/**
 * 绑定支付宝
 */
public class BindAlipayActivity extends BaseActivity<BindAlipayPresenter> implements BindAlipayContract.View {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * These three fields keep the inputs read at commit time, because unBindSuccess runs later and
     * reuses them for the bind request.
     */
    String code;
    String alipay_account;
    String real_name;

    @Override
    protected void bindView() {
        setTitle("绑定支付宝");
        tvMobile.setText(UserComm.userInfo.getMobile());
        FilterUtils.setFilter(etRealName);
        // When an account is already bound, its stored account and real name fill the fields, so a
        // user can edit them instead of typing everything again.
        if (UserComm.userInfo.isIsbindalipay()) {
            etAlipayAccount.setText(UserComm.userInfo.getZfb_account());
            etRealName.setText(UserComm.userInfo.getZfb_realname());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    protected void createPresenter() {
        // No presenter is created here; mPresenter must already exist, and this only attaches the
        // view so the presenter's callbacks reach this activity.
        mPresenter.setView(BindAlipayActivity.this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onSmsSuccess() {
        // The button stays disabled until onFinish, so no new SMS can be requested while the
        // countdown runs.
        tvSendSms.setEnabled(false);
        // The countdown's disposable is added to the presenter, so its timer is disposed together
        // with the presenter's other subscriptions.
        mPresenter.addDisposable(RxHelper.countdown(60L, new RxHelper.onCountdownOnClickListener() {
            @Override
            public void onCountdown(long num) {
                // Each tick shows the number passed by RxHelper.countdown followed by the retry
                // suffix.
                tvSendSms.setText(num + "s后重试");
            }

            @Override
            public void onFinish() {
                tvSendSms.setText("再次获取");
                tvSendSms.setEnabled(true);
            }
        }));
    }

    @OnClick({R.id.tv_send_sms, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                mPresenter.sendSms("6", tvMobile.getText().toString().trim());
                break;
            case R.id.tv_commit:
                // Each input is trimmed first, so a field holding only spaces counts as empty.
                code = etCode.getText().toString().trim();
                alipay_account = etAlipayAccount.getText().toString().trim();
                real_name = etRealName.getText().toString().trim();
                // The checks run in the order code, account, real name; the first empty one shows
                // its toast and stops the commit.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(alipay_account)) {
                    ToastUtil.showShort("请输入支付宝账号");
                    return;
                }

                if (TextUtils.isEmpty(real_name)) {
                    ToastUtil.showShort("请输入您的真实姓名");
                    return;
                }
                // an existing binding is released first; unBindSuccess then binds the new account
                if (UserComm.userInfo.isIsbindalipay()) {
                    // The inputs just read stay in the fields for unBindSuccess; if unbinding
                    // fails, no bind request is sent from here.
                    mPresenter.relievebind("1");
                } else {
                    mPresenter.bindalipay(tvMobile.getText().toString().trim(), code, alipay_account, real_name);
                }
                break;
        }
    }

    @Override
    public void onSuccess() {
        // A RefreshEvent with code 3 and no payload is posted on the RxBus before finish, so its
        // subscribers can update.
        RxBus.getDefault().post(new RefreshEvent<>(3, null));
        finish();
    }

    @Override
    public void unBindSuccess() {
        // The values from the most recent commit are used, with the mobile read again from
        // tvMobile.
        mPresenter.bindalipay(tvMobile.getText().toString().trim(), code, alipay_account, real_name);
    }
}
