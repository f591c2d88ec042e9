/*
 * The login screen, shown by MainActivity when no user is stored and after logout. One layout
 * serves four modes: password login, SMS-code login, register and forgotten password; the tabs
 * switch the two login modes and the links below them open the other two. Register continues
 * to real-name auth (name, ID number, both sides of the ID card) when the new account is not yet
 * authenticated. Every successful path ends in LoginPresenter.getUserInfo, which stores the user
 * and calls loginSuccess, where MainActivity opens.
 */
package com.quavifen.gshangtong.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.guoqi.actionsheet.ActionSheet;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.bean.wodeyeji;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.user.contract.LoginContract;
import com.quavifen.gshangtong.ui.user.presenter.LoginPresenter;
import com.quavifen.gshangtong.util.RxHelper;
import com.quavifen.gshangtong.util.StringUtil;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.widget.TakePhotosActivity;

import java.io.File;
import java.util.List;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, ActionSheet.OnActionSheetSelected {

    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_tab_pwd)
    TextView tvTabPwd;
    @BindView(R.id.tv_tab_sms)
    TextView tvTabSms;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_links)
    LinearLayout llLinks;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_back_login)
    TextView tvBackLogin;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.iv_card_a)
    ImageView ivCardA;
    @BindView(R.id.iv_card_b)
    ImageView ivCardB;
    @BindView(R.id.tv_auth_commit)
    TextView tvAuthCommit;

    private static final int MODE_PWD = 0;
    private static final int MODE_SMS = 1;
    private static final int MODE_REGISTER = 2;
    private static final int MODE_FORGET = 3;
    private int mode = MODE_PWD;

    /**
     * Request codes of the two ID photos; cardRequest holds the one being picked while the action
     * sheet is open.
     */
    private static final int REQUEST_CARD_A = 0x7c;
    private static final int REQUEST_CARD_B = 0x7d;
    private int cardRequest;
    private File cardA;
    private File cardB;
    /**
     * Token of the account just registered; realauth sends it, since no user is stored yet.
     */
    private String authToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        setMode(MODE_PWD);
    }

    /**
     * Shows the rows of one mode: the tabs and links only while logging in, the code row for every
     * mode but password login, and the password row for every mode but SMS login.
     */
    private void setMode(int mode) {
        this.mode = mode;
        boolean login = mode == MODE_PWD || mode == MODE_SMS;
        llAccount.setVisibility(View.VISIBLE);
        llAuth.setVisibility(View.GONE);
        llTab.setVisibility(login ? View.VISIBLE : View.GONE);
        llLinks.setVisibility(login ? View.VISIBLE : View.GONE);
        tvBackLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        llCode.setVisibility(mode == MODE_PWD ? View.GONE : View.VISIBLE);
        etPwd.setVisibility(mode == MODE_SMS ? View.GONE : View.VISIBLE);
        tvTabPwd.setTextColor(mode == MODE_PWD ? 0xff1E53D7 : 0xff666666);
        tvTabSms.setTextColor(mode == MODE_SMS ? 0xff1E53D7 : 0xff666666);
        switch (mode) {
            case MODE_PWD:
            case MODE_SMS:
                setTitle("登录");
                etPwd.setHint("请输入密码");
                tvCommit.setText("登录");
                break;
            case MODE_REGISTER:
                setTitle("注册");
                etPwd.setHint("请设置登录密码（不少于6位）");
                tvCommit.setText("注册");
                break;
            case MODE_FORGET:
                setTitle("忘记密码");
                etPwd.setHint("请输入新密码（不少于6位）");
                tvCommit.setText("确认修改");
                break;
        }
    }

    @OnClick({R.id.tv_tab_pwd, R.id.tv_tab_sms, R.id.tv_send_sms, R.id.tv_commit, R.id.tv_register, R.id.tv_forget,
            R.id.tv_back_login, R.id.iv_card_a, R.id.iv_card_b, R.id.tv_auth_commit})
    public void onViewClicked(View view) {
        String mobile = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_tab_pwd:
                setMode(MODE_PWD);
                break;
            case R.id.tv_tab_sms:
                setMode(MODE_SMS);
                break;
            case R.id.tv_register:
                setMode(MODE_REGISTER);
                break;
            case R.id.tv_forget:
                setMode(MODE_FORGET);
                break;
            case R.id.tv_back_login:
                setMode(MODE_PWD);
                break;
            case R.id.tv_send_sms:
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入手机号");
                    return;
                }
                // The SMS scene tells the server what the code is for: "1" register, "2" password
                // reset, "7" SMS login (3 to 6 are the pay password, mobile change and Alipay
                // screens).
                String scene = mode == MODE_REGISTER ? "1" : mode == MODE_FORGET ? "2" : "7";
                mPresenter.sendSms(scene, mobile);
                break;
            case R.id.tv_commit:
                String code = etCode.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入手机号");
                    return;
                }
                if (mode != MODE_PWD && TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("请输入验证码");
                    return;
                }
                if (mode != MODE_SMS && TextUtils.isEmpty(pwd)) {
                    ToastUtil.showShort("请输入密码");
                    return;
                }
                if ((mode == MODE_REGISTER || mode == MODE_FORGET) && pwd.length() < 6) {
                    ToastUtil.showShort("密码不能少于6位");
                    return;
                }
                switch (mode) {
                    case MODE_PWD:
                        mPresenter.login(mobile, pwd);
                        break;
                    case MODE_SMS:
                        mPresenter.yanzheng(mobile, code);
                        break;
                    case MODE_REGISTER:
                        mPresenter.register(mobile, code, pwd);
                        break;
                    case MODE_FORGET:
                        mPresenter.forgetPwd(mobile, code, pwd);
                        break;
                }
                break;
            case R.id.iv_card_a:
                cardRequest = REQUEST_CARD_A;
                setImage(this);
                break;
            case R.id.iv_card_b:
                cardRequest = REQUEST_CARD_B;
                setImage(this);
                break;
            case R.id.tv_auth_commit:
                String realname = etRealName.getText().toString().trim();
                String idcard = etIdCard.getText().toString().trim();
                if (TextUtils.isEmpty(realname)) {
                    ToastUtil.showShort("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(idcard)) {
                    ToastUtil.showShort("请输入身份证号码");
                    return;
                }
                if (cardA == null) {
                    ToastUtil.showShort("请上传身份证正面照片");
                    return;
                }
                if (cardB == null) {
                    ToastUtil.showShort("请上传身份证反面照片");
                    return;
                }
                mPresenter.realauth(authToken, realname, idcard, cardA, cardB);
                break;
        }
    }

    /**
     * The action sheet appears only after the storage permission is granted.
     */
    private void setImage(final ActionSheet.OnActionSheetSelected actionSheetSelected) {
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            ActionSheet.showSheet(mContext, actionSheetSelected, null);
                        } else {
                            ToastUtil.show("请开启获取相册权限！", Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    /**
     * Action-sheet callback: 100 picks from the album (type 2), 200 takes a photo (type 3).
     */
    @Override
    public void onClick(int whichButton) {
        switch (whichButton) {
            case 100:
                photo(2);
                break;
            case 200:
                photo(3);
                break;
        }
    }

    private void photo(int type) {
        Intent intent = new Intent(this, TakePhotosActivity.class);
        intent.putExtra("TakePhoto_type", type);
        startActivityForResult(intent, cardRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_CARD_A || requestCode == REQUEST_CARD_B) && resultCode == Activity.RESULT_OK) {
            String imagePath = data.getStringExtra("TakePhotosActivity_image");
            if (!StringUtil.isNullOrEmpty(imagePath)) {
                File file = new File(imagePath);
                if (requestCode == REQUEST_CARD_A) {
                    cardA = file;
                    Glide.with(this).load(file).into(ivCardA);
                } else {
                    cardB = file;
                    Glide.with(this).load(file).into(ivCardB);
                }
            }
        }
    }

    @Override
    public void onSmsSuccess() {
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

    /**
     * The new account still needs real-name auth: the form is swapped for the auth form, which
     * submits with the new account's token.
     */
    @Override
    public void onRegisterSuccess(UserInfo data) {
        authToken = data.getToken();
        llAccount.setVisibility(View.GONE);
        llAuth.setVisibility(View.VISIBLE);
        setTitle("实名认证");
    }

    /**
     * Not called: LoginPresenter.forgetPwd logs in with the new password instead.
     */
    @Override
    public void onForgetSuccess() {

    }

    /**
     * The user and the token are already stored by LoginPresenter.getUserInfo.
     */
    @Override
    public void loginSuccess() {
        startActivity(MainActivity.class);
        finish();
    }

    /**
     * Not called from this screen (the performance screens have their own presenters).
     */
    @Override
    public void woyejiSuccess(wodeyeji myPerformanceBean) {

    }
}
