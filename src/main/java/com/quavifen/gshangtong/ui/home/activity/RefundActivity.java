/*
 * Refund form for one recharge record passed in by RechargeListActivity: it shows the amount, lets
 * the user pick a payout account and submits the refund through RefundPresenter. Picking an
 * account checks the user's cached binding flags, and an unbound choice opens a dialog that leads
 * to the matching bind screen. accountType holds "1" for Alipay or "2" for WeChat and must be set
 * before submit. On success the screen posts a refresh event, opens SuccessActivity and returns
 * result 1234 so the caller reloads its list.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.RechargeList;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.home.contract.RefundContract;
import com.quavifen.gshangtong.ui.home.presenter.RefundPresenter;
import com.quavifen.gshangtong.ui.mine.activity.BindAlipayActivity;
import com.quavifen.gshangtong.ui.mine.activity.BindWeChatActivity;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.widget.dialog.CommonDialog;
import com.quavifen.gshangtong.widget.popup.SelectOnePopupView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends BaseActivity<RefundPresenter> implements RefundContract.View {


    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    RechargeList bean;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Expects the starter to put the record under "rechargeBean"; bindView dereferences bean,
        // so a missing extra fails there.
        bean = (RechargeList) extras.getSerializable("rechargeBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void bindView() {
        setTitle("申请退款");
        tvMoney.setText(bean.getGtt_money());
        // Options shown by the account picker; the text of the picked entry decides which branch
        // of the callback runs.
        accountData.add("支付宝");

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

    List<String> accountData = new ArrayList<>();
    /**
     * Null until the user picks an account they have bound; picking an unbound account leaves the
     * earlier value in place.
     */
    String accountType;

    @OnClick({R.id.ll_account, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_account:
                SelectOnePopupView.CallBack callBack = new SelectOnePopupView.CallBack() {
                    @Override
                    public void onCallBack(String data) {
                        // Any choice other than the Alipay entry is treated as WeChat.
                        if (data.equals("支付宝")) {
                            if (!UserComm.userInfo.isIsbindalipay()) {
                                // Clearing the label shows no account as chosen while the bind
                                // dialog is up.
                                tvAccount.setText("");
                                dialogBind("您未绑定支付宝，去绑定？", "1");
                            } else {
                                accountType = "1";
                                tvAccount.setText(data);
                            }
                        } else {
                            if (!UserComm.userInfo.isIsbindwechat()) {
                                tvAccount.setText("");
                                dialogBind("您未绑定微信，去绑定？", "2");
                            } else {
                                accountType = "2";
                                tvAccount.setText(data);
                            }
                        }

                    }
                };
                new XPopup.Builder(this).moveUpToKeyboard(true).asCustom(new SelectOnePopupView(this, accountData, callBack)).show();
                break;
            case R.id.tv_commit:
                // Blocks submit until a bound account has been picked in the popup.
                if (TextUtils.isEmpty(accountType)) {
                    ToastUtil.showShort("请选择收款账号");
                    return;
                }
                CommonDialog dialog = new CommonDialog(this);
                dialog.content("是否申请退款？");
                dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // Disabled before the request so repeated taps cannot send a second
                        // refund; onSuccess or onFail turn it back on.
                        tvCommit.setEnabled(false);

                        mPresenter.refund(accountType, bean.getId());
                        dialog.dismiss();

                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * type uses the same "1"/"2" codes as accountType to choose between the Alipay and WeChat bind
     * screens.
     */
    public void dialogBind(String content, String type) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.content(content);
        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                if (type.equals("1")) {
                    startActivity(BindAlipayActivity.class);
                } else {
                    startActivity(BindWeChatActivity.class);
                }
                dialog.dismiss();
            }
        });
        // Together these force the user to answer through one of the dialog's two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onSuccess() {
        // Posts event code 3 on the shared RxBus for any subscriber elsewhere in the app.
        RxBus.getDefault().post(new RefreshEvent<>(3, null));
        tvCommit.setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putString("title", "退款成功");
        bundle.putString("content", "您的退款申请已成功");
        startActivity(SuccessActivity.class, bundle);
        // Must come before finish so that RechargeListActivity's onActivityResult sees 1234 for
        // request 123 and reloads.
        setResult(1234);
        finish();
    }

    @Override
    public void onFail() {
        tvCommit.setEnabled(true);
    }
}
