/*
 * Drives the transfer-in form through ZhuanPresenter callbacks: submitting an amount starts a
 * request, and the presenter can then call onPayDialog to ask for a password, onSuccess1 or
 * onFail. Both outcomes open the same result screen with different text and close this activity,
 * so the user does not come back to the form.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.home.activity.SuccessActivity;
import com.quavifen.gshangtong.ui.mine.contract.ZhuanContract;
import com.quavifen.gshangtong.ui.mine.presenter.ZhuanPresenter;
import com.quavifen.gshangtong.util.StringUtil;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.widget.popup.PayPwdPopupView2;
import com.lxj.xpopup.XPopup;

/**
 * Screen for a transfer in: shows the current GW balance, takes an amount and submits it through
 * ZhuanPresenter. The transfer type is "1" in both steps: first without a password, then with the
 * password entered in the popup.
 */
public class ZhuanruActivity  extends BaseActivity<ZhuanPresenter> implements ZhuanContract.View, View.OnClickListener {
    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.zhuanru)
    EditText zhuanru;
    @BindView(R.id.queren)
    Button queren;
    /**
     * The last submitted amount, kept so the password popup resends the same value; it starts
     * empty.
     */
    private String mMoney = "";
    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanru;
    }

    @Override
    protected void bindView() {
        setTitle("转入");

        UserInfo userInfo = UserComm.userInfo;
        if (userInfo != null) {
            // Shows the balance with a " GW" suffix, so 150 becomes "150 GW"; if no user is
            // cached, the view keeps its layout text.
            yue.setText(userInfo.getGw_num() + " GW");
        }
        // Puts focus on the amount field so the user can type at once.
        zhuanru.requestFocus();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @OnClick(R.id.queren)
    public void onViewClicked ( View view ) {
        switch (view.getId()) {
            case R.id.queren:
                String money = zhuanru.getText().toString();
                // Only null or empty input is rejected; the text is sent as typed, with no numeric
                // parsing.
                if (StringUtil.isNullOrEmpty(money)){
                    ToastUtil.showShort("请输入正确的金额");
                    return;
                }
                mMoney = money;
                // The first request sends an empty password. When the presenter calls onPayDialog,
                // the same request follows with the password.
                mPresenter.zhuan("1", mMoney, "");
                break;
        }
    }

    @Override
    protected void createPresenter() { mPresenter.setView(this); }
    @Override
    public void onSuccess1() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "转入");
        bundle.putString("content", "恭喜您转入成功啦");
        // Sends the result screen a title and a message but no "success" flag, unlike onFail.
        startActivity(SuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void onPayDialog() {
        // The popup moves up above the soft keyboard while it is shown, and each password it
        // returns starts a second transfer request with the stored amount.
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(true)
                .asCustom(new PayPwdPopupView2(mContext,new PayPwdPopupView2.CallBack()
                {
                    @Override
                    public void onCallBack(String psd) {
                        // Same type and amount as the first request, now sent with the entered
                        // password.
                        mPresenter.zhuan("1", mMoney, psd);
                    }
                }))
                .show();
    }

    @Override
    public void onFail() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "转入");
        bundle.putString("content", "不好意思，转入失败\n再去试试吧");
        // The false "success" flag separates this failure screen from the one onSuccess1 opens.
        bundle.putBoolean("success", false);
        startActivity(SuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void closeRefresh(boolean isSuccess) {

    }

    @Override
    public void closeLoadMore(boolean isSuccess) {

    }
}
