/*
 * Screen for changing the payout bank card number. bindView pre-fills the field from the stored
 * profile and personalises the hint. The commit click checks the entry and passes it to the
 * presenter's bankcardUpdate. When the presenter calls onSuccess with the card number, the screen
 * broadcasts a RefreshEvent, opens SuccessActivity with a title and that number, and closes.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.quavifen.gshangtong.ui.home.activity.SuccessActivity;
import com.quavifen.gshangtong.ui.mine.contract.ChangeBankContract;
import com.quavifen.gshangtong.ui.mine.presenter.ChangeBankPresenter;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.rxbus.RxBus;

/**
 * 修改收款账号
 */
public class ChangeBankActivity extends BaseActivity<ChangeBankPresenter> implements ChangeBankContract.View {
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_bank;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected void bindView() {
        setTitle("修改银行卡");

        UserInfo userInfo = UserComm.userInfo;
            // The stored card is shown only when present, and the cursor is moved to its end so
            // editing continues after the last digit.
            if (!TextUtils.isEmpty(userInfo.getCardno())) {
            etBankNo.setText(userInfo.getCardno());
            etBankNo.setSelection(etBankNo.getText().length());
        }
            // With no stored person name the layout's own hint stays.
            if (!TextUtils.isEmpty(userInfo.getMerchant_person())) {
            etBankNo.setHint("输入" + userInfo.getMerchant_person() + "的银行卡号码");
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

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        String no = etBankNo.getText().toString().trim();

        // Only emptiness and length are checked after trimming: "123456789" (9 characters) is
        // rejected, while "1234567890" is sent. Characters are not checked to be digits.
        if (TextUtils.isEmpty(no)) {
            ToastUtil.showShort("请输入收款人账户号");
            return;
        }

        if (no.length() < 10) {
            ToastUtil.showShort("银行卡号不得低于10位数");
            return;
        }

        mPresenter.bankcardUpdate(no);
    }

    @Override
    public void onSuccess(String bankNo) {
        RxBus.getDefault().post(new RefreshEvent(3, null));

        // The title and the number returned by the presenter go to SuccessActivity under the keys
        // "title" and "content".
        Bundle bundle = new Bundle();
        bundle.putString("title", "修改银行卡");
        bundle.putString("content", bankNo);
        startActivity(SuccessActivity.class, bundle);
        // Finishing after starting SuccessActivity removes this form from the back stack, so going
        // back from the success page does not return here.
        finish();
    }
}
