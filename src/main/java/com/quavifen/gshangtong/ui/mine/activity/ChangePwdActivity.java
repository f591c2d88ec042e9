/*
 * Screen for changing the login password. The confirm click reads the old password and the new one
 * entered twice, validates them in order and hands all three to the presenter's edit_pwd.
 * onSuccess then broadcasts a RefreshEvent and closes the screen. The screen shares
 * EditUserInfoContract.View with the phone-change screen, so the SMS callback is present but does
 * nothing here.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.ui.mine.contract.EditUserInfoContract;
import com.quavifen.gshangtong.ui.mine.presenter.EditUserInfoPresenter;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.YoYoUtils;
import com.quavifen.gshangtong.util.rxbus.RxBus;

public class ChangePwdActivity extends BaseActivity<EditUserInfoPresenter> implements EditUserInfoContract.View {
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_again_new_pwd)
    EditText etAgainNewPwd;
    @BindView(R.id.btn_confim)
    Button btnConfim;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindView() {
        setTitle("修改登录密码密码");
    }


    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @OnClick(R.id.btn_confim)
    public void onViewClicked() {
        // Values are trimmed before the checks, so " 12345 " counts as 5 characters and fails the
        // length rule.
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String newPwd2 = etAgainNewPwd.getText().toString().trim();

        // Each field is checked for emptiness and then for at least 6 characters, in the order
        // old, new, repeat; the first failure shakes that field, shows a toast and stops. Example:
        // old "123456", new "abcdef" and repeat "abcdeg" pass every length check and stop at the
        // match check.
        if (TextUtils.isEmpty(oldPwd)) {
            YoYoUtils.shake(etOldPwd);
            ToastUtil.showShort("请输入旧密码");
            return;
        }
        if (oldPwd.length() < 6) {
            YoYoUtils.shake(etOldPwd);
            ToastUtil.showShort("旧密码长度应小于6位");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            YoYoUtils.shake(etNewPwd);
            ToastUtil.showShort("请输入新密码");
            return;
        }

        if (newPwd.length() < 6) {
            YoYoUtils.shake(etNewPwd);
            ToastUtil.showShort("新密码长度应小于6位");
            return;
        }

        if (TextUtils.isEmpty(newPwd2)) {
            YoYoUtils.shake(etAgainNewPwd);
            ToastUtil.showShort("请再次输入新密码");
            return;
        }
        if (newPwd2.length() < 6) {
            YoYoUtils.shake(etAgainNewPwd);
            ToastUtil.showShort("新密码长度应小于6位");
            return;
        }
        // Equality is compared only after both new values pass the length rule, so a short repeat
        // is reported as too short rather than as a mismatch.
        if (!newPwd.equals(newPwd2)) {
            YoYoUtils.shake(etAgainNewPwd);
            ToastUtil.showShort("两次输入的新密码不一致");
            return;
        }


        // Both copies of the new password are sent, though they are already known to match.
        mPresenter.edit_pwd(1, oldPwd, newPwd, newPwd2);
    }

    @Override
    public void onSuccess() {
        // Posted on the RxBus before finish so subscribers learn of the change; the other profile
        // screens here post the same event.
        RxBus.getDefault().post(new RefreshEvent(3, null));
        finish();
    }

    @Override
    public void onSmsSuccess(String codeType) {

    }
}
