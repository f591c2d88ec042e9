/*
 * Sets or resets the payment password of the user held in UserComm.userInfo, using an SMS code
 * sent to that user's mobile. Button taps hand the work to SetPayPwdPresenter, whose results come
 * back through onSmsSuccess and onSuccess. bindView and the click handler both read the bean
 * field, so UserComm.userInfo must be set before this screen opens.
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
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.mine.contract.SetPayPwdContract;
import com.quavifen.gshangtong.ui.mine.presenter.SetPayPwdPresenter;
import com.quavifen.gshangtong.util.RxHelper;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.rxbus.RxBus;

public class SetPayPwdActivity extends BaseActivity<SetPayPwdPresenter> implements SetPayPwdContract.View {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.ed_again_pwd)
    EditText edAgainPwd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Copy of UserComm.userInfo taken in bindView. The mobile number sent with both requests comes
     * from it.
     */
    UserInfo bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }



    @Override
    protected void bindView() {
        bean= UserComm.userInfo;

        // Only the title tells reset apart from first-time setup. The same form and request are
        // used in both cases.
        if (bean.isIs_paypwd()) {
            setTitle("重置支付密码");
        } else {
            setTitle("设置支付密码");
        }
        tvMobile.setText(bean.getMobile());
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_send_sms, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                mPresenter.sendSms(bean.getMobile());
                break;
            case R.id.tv_commit:
                // Checks run in order, and the first failure shows a toast and returns without a
                // request. The order is: code empty; password empty or under six characters (for
                // example, "12345" stops here); confirmation empty; the two passwords differ.
                String yzm = edCode.getText().toString();
                String psw = edPwd.getText().toString();
                String epsw = edAgainPwd.getText().toString();
                if (TextUtils.isEmpty(yzm)){
                    ToastUtil.showShort("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(psw)||psw.length()<6){
                    ToastUtil.showShort("请设置6位数字支付密码");
                    return;
                }
                if (TextUtils.isEmpty(epsw)){
                    ToastUtil.showShort("请再次输入支付密码");
                    return;
                }
                if (!psw.equals(epsw)){
                    ToastUtil.showShort("两次输入的密码不一致");
                    return;
                }
                // Both password fields are sent, even though they are already known to be equal.
                mPresenter.setPayPwd(bean.getMobile(),yzm,psw,epsw);
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Marks the cached user as having a payment password, so later screens see the change
        // without reloading. It then posts a RefreshEvent with 3 and null and closes the screen.
        UserComm.userInfo.setIs_paypwd(true);
        RxBus.getDefault().post(new RefreshEvent<Integer>(3,null));
        finish();
    }

    @Override
    public void onSmsSuccess() {
        // The button is disabled for the 60-second countdown and re-enabled only in onFinish, so
        // no second SMS can be requested meanwhile. The countdown's disposable is handed to the
        // presenter.
        tvSendSms.setEnabled(false);
        mPresenter.addDisposable(RxHelper.countdown(60L, new RxHelper.onCountdownOnClickListener() {
            @Override
            public void onCountdown(long num) {
                tvSendSms.setText(num + "s后重试");
            }

            @Override
            public void onFinish() {
                tvSendSms.setText("再次获取");
                tvSendSms.setEnabled(true);
            }
        }));
    }


}
