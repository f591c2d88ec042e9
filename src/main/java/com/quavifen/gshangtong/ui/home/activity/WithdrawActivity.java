/*
 * Loads withdrawal details through the presenter as soon as the view is bound, then lets the
 * merchant withdraw the full returned balance after a confirmation dialog. onSuccess fills the
 * locked amount field, the account label and the last used withdrawal type, and it warns with a
 * dial option when the registration status is neither "3" nor "6". Commit disables the button and
 * sends the request. The presenter's result then arrives in onWithdrawMaSuccess or
 * onWithdrawMaError, and both re-enable the button before either opening the success screen or
 * showing the error.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.WithdrawList;
import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.home.contract.WithdrawContrcat;
import com.quavifen.gshangtong.ui.home.presenter.WithdrawPresenter;
import com.quavifen.gshangtong.ui.mine.activity.BindAlipayActivity;
import com.quavifen.gshangtong.ui.mine.activity.BindWeChatActivity;
import com.quavifen.gshangtong.ui.web.WebActivity;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.widget.dialog.Common3Dialog;
import com.quavifen.gshangtong.widget.dialog.CommonDialog;
import com.quavifen.gshangtong.widget.popup.WithdrawFailPopupView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContrcat.View {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_usable_money)
    TextView tvUsableMoney;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Holds the t0 amount from the last onSuccess, which is shown both in the amount field and in
     * the balance label.
     */
    String usableMoney;
    int position;

    /**
     * Display labels built in the same order as list, so index i of typeData describes
     * list.get(i).
     */
    List<String> typeData = new ArrayList<>();
    List<WithdrawList.TypeList> list = new ArrayList<>();
    /**
     * Set only when the server reports a last withdrawal type other than empty or "0"; otherwise
     * it keeps its previous value.
     */
    String typeId;

    @Override
    protected void bindView() {
        setTitle("收款提现");
        setRightTextColor(R.color.color_417CE1);
        setBtnRight("规则说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                extras.putString("url", BaseUrl.withdraw_info_url);
                extras.putString("title", "规则说明");
                startActivity(WebActivity.class, extras);
            }
        });
        // The request is started here, and its result comes back asynchronously through onSuccess.
        mPresenter.getwithdrawlist();
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every BindView field and click handler; those fields are null until this call
        // has run.
        ButterKnife.bind(this);
    }

    /**
     * Both views are routed here, but only tv_commit has a case, so a tap on ll_account passes
     * through the switch without any effect.
     */
    @OnClick({R.id.ll_account, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                String price = etMoney.getText().toString().trim();
                // Stops with a toast when the text is empty or not above zero, so "0" or "0.00"
                // never opens the confirmation dialog.
                if (TextUtils.isEmpty(price) || Double.valueOf(price) <= 0) {
                    ToastUtil.showShort("暂无余额可提现");
                    return;
                }
                Common3Dialog dialog = new Common3Dialog(WithdrawActivity.this);
                dialog.content(price);
                dialog.setOnCallBack(new Common3Dialog.OnCallBack() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // The button is disabled before the request so a second tap cannot send
                        // another withdrawal; both presenter callbacks enable it again.
                        tvCommit.setEnabled(false);
                        // Only the amount is passed; the other three arguments are always empty
                        // strings here.
                        mPresenter.withdraw("", price, "", "");
                        dialog.dismiss();
                    }
                });
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
        }
    }

    /**
     * Asks the user to bind a payout account: type "1" opens the Alipay binding screen on confirm,
     * and every other value opens the WeChat one.
     */
    public void dialogBind(String content, String type) {
        CommonDialog dialog = new CommonDialog(WithdrawActivity.this);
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
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onSuccess(WithdrawList bean) {
        // A null result leaves all fields unchanged and also skips the registration check below.
        if (bean == null) return;

        usableMoney = bean.getT0_amount();

        etMoney.setText(usableMoney);//获取提现金额
        // Disabling the field means the withdrawal always uses the full t0 amount the server
        // returned, never a value the user typed.
        etMoney.setEnabled(false);

        tvAccount.setText(bean.getCardno() + "（" + bean.getRealname() + "）");

        tvUsableMoney.setText("可用余额 " + usableMoney);


        // Both lists are cleared before refilling so that a repeated onSuccess does not duplicate
        // entries; an empty or null list leaves the old entries in place.
        if (!Utils.isNullOrEmpty(bean.getList())) {
            typeData.clear();
            list.clear();
            list.addAll(bean.getList());
            for (WithdrawList.TypeList type : bean.getList()) {
                // Each label has the form "name （scale）", for example a type named A with scale
                // 0.6% becomes "A （0.6%）".
                typeData.add(type.getName() + " （" + type.getScale() + "）");
            }

            // "0" or an empty value means no previous type, and in that case tvType keeps its
            // layout text.
            if (!TextUtils.isEmpty(bean.getLast_wirhdrawtype()) && !bean.getLast_wirhdrawtype().equals("0")) {
                typeId = bean.getLast_wirhdrawtype();
                // Every type whose id matches is written to tvType, so when ids repeat the last
                // match in the list is the one shown.
                for (WithdrawList.TypeList type : list) {
                    if (type.getId().equals(typeId)) {
                        tvType.setText(type.getName() + " （" + type.getScale() + "）");
                    }
                }
            }
        }


        // Any registration status other than "3" or "6" counts as not registered; the dialog
        // appends the service provider's phone number from the cached user info.
        if (!bean.getRegstatus().equals("3") && !bean.getRegstatus().equals("6")) {//未入网，提示联系服务商
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.content("该商家未入网，暂时无法提现，请联系服务商处理" + UserComm.userInfo.getFuwushang_phone());
            dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    callPhone(UserComm.userInfo.getFuwushang_phone());
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onWithdrawMaSuccess() {
        // Posts refresh event code 3 so that subscribers elsewhere can reload, then finishes so
        // that Back does not return to the spent form.
        RxBus.getDefault().post(new RefreshEvent<>(3, null));
        tvCommit.setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putString("title", "收款提现");
        bundle.putString("content", "提现申请成功，预计2小时内到账");
        startActivity(SuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void onWithdrawMaError(String msg) {
        tvCommit.setEnabled(true);
        // Messages that contain this exact phrase get a dedicated popup, and all other errors are
        // shown as a short toast.
        if (msg.contains("承兑额度不足")) {
            new XPopup.Builder(this).moveUpToKeyboard(true)
                    .asCustom(new WithdrawFailPopupView(this, msg))
                    .show();

        } else {
            ToastUtil.showShort(msg);
        }
    }


    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
