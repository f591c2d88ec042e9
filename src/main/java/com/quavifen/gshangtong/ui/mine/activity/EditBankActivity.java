/*
 * Adds or edits a bank card. When a BankList arrives under "bankBean", the screen pre-fills the
 * card number and holder name and offers deletion behind a confirmation dialog; otherwise it
 * starts empty. Commit validates both fields locally and hands them to BankPresenter.edit_bank.
 * The presenter answers through the BankContract.View callbacks, and onEditSuccess closes the
 * screen.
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
import com.quavifen.gshangtong.bean.BankList;
import com.quavifen.gshangtong.ui.mine.contract.BankContract;
import com.quavifen.gshangtong.ui.mine.presenter.BankPresenter;
import com.quavifen.gshangtong.util.FilterUtils;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.widget.dialog.CommonDialog;

import java.util.List;

public class EditBankActivity extends BaseActivity<BankPresenter> implements BankContract.View {

    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.et_bank_user_name)
    EditText etBankUserName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    /**
     * Null means add mode. bindView and onViewClicked both branch on it.
     */
    private BankList bankBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_bank;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If the key is absent, getSerializable yields null, which leaves the screen in add mode.
        bankBean = (BankList) extras.getSerializable("bankBean");
    }

    @Override
    protected void bindView() {
        if (bankBean == null) {
            setTitle("添加银行卡");
        } else {
            setTitle("编辑银行卡");
            setRightTextColor(R.color.color_EC873A);
            // The delete action exists only in edit mode, where bankBean is non-null and supplies
            // the bid.
            setBtnRight("删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog("是否删除该银行卡？", bankBean.getBid());
                }
            });
            etBankNo.setText(bankBean.getCard_no());
            // Puts the cursor after the pre-filled card number so typing continues at its end.
            etBankNo.setSelection(etBankNo.getText().length());
            etBankUserName.setText(bankBean.getRealname());
        }
        // The input filters are applied in both modes, after any pre-filled text has been set.
        FilterUtils.setFilter(etBankNo);
        FilterUtils.setFilter(etBankUserName);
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


    /**
     * The list result is not used on this screen; the empty body only satisfies the shared
     * contract.
     */
    @Override
    public void onSuccess(List<BankList> bankLists) {

    }

    @Override
    public void onEditSuccess() {
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        String str_bank_no = etBankNo.getText().toString().trim();
        String str_bank_username = etBankUserName.getText().toString().trim();

        // The checks run in order and stop at the first failure with a toast. For example, "12345"
        // passes the empty check but fails the length check, which needs at least 10 characters
        // after trimming.
        if (TextUtils.isEmpty(str_bank_no)) {
            ToastUtil.showShort("请输入收款人账户号");
            return;
        }
        if (str_bank_no.length() < 10) {
            ToastUtil.showShort("银行卡号不得低于10位数");
            return;
        }
        if (TextUtils.isEmpty(str_bank_username)) {
            ToastUtil.showShort("请输入收款人账户名");
            return;
        }
        // Add mode sends an empty bid; edit mode sends the card's bid.
        mPresenter.edit_bank(bankBean != null ? bankBean.getBid() : "", str_bank_no, str_bank_username);
    }

    public void dialog(String content, String bankId) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.content(content);
        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Deletion happens only on confirm; cancel just dismisses the dialog.
                mPresenter.del_bank(bankId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
