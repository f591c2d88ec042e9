/*
 * Settings menu that opens the account, password, payment password, Alipay, WeChat and bank
 * screens from one click handler. bindView sets the title and calls setData, which hides or shows
 * the change-bank row based on the typeid and regstatus of UserComm.userInfo. Only the change-bank
 * entry is gated, by isAuthBus, whose dialog can lead into bussett, a popup that sends the user to
 * one of three sign-up screens. The MainContract.View callbacks have empty bodies, so presenter
 * results change nothing on this screen.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.MainContract;
import com.quavifen.gshangtong.ui.MainPresenter;
import com.quavifen.gshangtong.ui.home.activity.StoreJionGrActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionGtActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionQyActivity;
import com.quavifen.gshangtong.ui.mine.CommonDialog2;
import com.quavifen.gshangtong.widget.popup.JoinPopupView;
import com.quavifen.gshangtong.widget.popup.SelectOnePopupView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class SetupActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.ll_change_account)
    LinearLayout llChangeAccount;
    @BindView(R.id.ll_change_pwd)
    LinearLayout llChangePwd;
    @BindView(R.id.ll_set_pay_pwd)
    LinearLayout llSetPayPwd;
    @BindView(R.id.ll_change_bank)
    LinearLayout llChangeBank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup;
    }



    @Override
    protected void bindView() {
        setTitle("设置中心");
        setData();
    }

    @OnClick({R.id.ll_change_account, R.id.ll_change_pwd, R.id.ll_set_pay_pwd, R.id.ll_change_bank,
            R.id.ll_bind_alipay, R.id.ll_bind_wechat})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_change_account:
                startActivity(ChangeAccountActivity.class);
                break;
            case R.id.ll_change_pwd:
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.ll_set_pay_pwd:
                startActivity(SetPayPwdActivity.class);
                break;
            case R.id.ll_bind_alipay:
                startActivity(BindAlipayActivity.class);
                break;
            case R.id.ll_bind_wechat:
                startActivity(BindWeChatActivity.class);
                break;
            case R.id.ll_change_bank:
                // With typeid 0, the dialog appears and ChangeBankActivity is not opened. A null
                // user passes the check and the screen opens.
                if (isAuthBus()) {
                    startActivity(ChangeBankActivity.class);
                }
                break;
        }
    }

    /**
     * 判断权限
     */
    private boolean isAuthBus() {
        // Returns false only for a non-null user with typeid 0. The dialog's later button choice
        // never changes the returned value.
        boolean flag = true;
        UserInfo bean=UserComm.userInfo;
        if(bean!=null)
        if (bean.getTypeid()==0) {
            flag = false;
            CommonDialog2 dialog = new CommonDialog2(this);
            dialog.content("请先申请成为商家");
            dialog.leftContent("去申请");
            dialog.rightContent("取消");
            dialog.setOnCallBack(new CommonDialog2.OnCallBack() {
                @Override
                public void onLeft() {
                    // The left button opens the sign-up choice popup and then closes the dialog.
                    bussett();
                    dialog.dismiss();
                }

                @Override
                public void onRight() {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
        return flag;
    }


    private void bussett() {
        // The list is rebuilt on each call, so repeated calls never collect duplicate entries.
        List<String> data = new ArrayList<>();
        data.add("个人");
        data.add("个体");
        data.add("企业");
        // The popup returns the chosen label, which is compared with the same three strings. 企业
        // and 个体 need the JoinPopupView's onCommit before their screen opens, 个人 opens
        // StoreJionGrActivity at once, and any other label does nothing.
        SelectOnePopupView selectOnePopupView = new SelectOnePopupView(this, data, new SelectOnePopupView.CallBack() {
            @Override
            public void onCallBack(String name) {
                if (name.equals("企业")) {
                    XPopup.Builder builder = new XPopup.Builder(mContext);
                    JoinPopupView jionGrPopup = new JoinPopupView(mContext, new JoinPopupView.CallBack() {
                        @Override
                        public void onCommit() {
                            startActivity(StoreJionQyActivity.class);
                        }
                    });
                    builder.moveUpToKeyboard(true).asCustom(jionGrPopup).show();

                } else {
                    if (name.equals("个体")) {
                        XPopup.Builder builder = new XPopup.Builder(mContext);
                        JoinPopupView joinPopupView = new JoinPopupView(mContext, new JoinPopupView.CallBack() {
                            @Override
                            public void onCommit() {
                                startActivity(StoreJionGtActivity.class);
                            }
                        });
                        builder.moveUpToKeyboard(true).asCustom(joinPopupView).show();
                    } else if (name.equals("个人")) {
                        startActivity(StoreJionGrActivity.class);
                    }
                }
            }
        });
        // Only this call shows the choice popup. The nested popups are built only after an entry
        // is picked.
        new XPopup.Builder(this).moveUpToKeyboard(true).asCustom(selectOnePopupView).show();
    }

    @Override
    protected void createPresenter() {
        // Registers this activity as the presenter's view, which is the target of the
        // MainContract.View callbacks below.
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void toServiceSuccess() {

    }

    @Override
    public void toServiceFail(String msg) {

    }

    @Override
    public void outServiceFail() {

    }

    public void setData() {
        // UserComm.userInfo is read without a null check, so it must be set before bindView runs.
        UserInfo bean = UserComm.userInfo;
        // typeid 4, 1 and 0 always hide the change-bank row. A typeid other than 0, 1, 2 or 4
        // leaves the row's layout visibility unchanged.
        if (bean.getTypeid() == 4) {
            llChangeBank.setVisibility(View.GONE);
        } else if (bean.getTypeid() == 1) {
            llChangeBank.setVisibility(View.GONE);
        } else if (bean.getTypeid() == 0) {
            llChangeBank.setVisibility(View.GONE);
        } else if (bean.getTypeid() == 2) {
            // For typeid 2, the row is shown only when regstatus is "3" or "6". An empty or null
            // regstatus, or a value such as "5", hides it.
            if (!TextUtils.isEmpty(bean.getRegstatus())) {
                if (bean.getRegstatus().equals("3") || bean.getRegstatus().equals("6")) {
                    llChangeBank.setVisibility(View.VISIBLE);
                } else {
                    llChangeBank.setVisibility(View.GONE);
                }
            } else {
                llChangeBank.setVisibility(View.GONE);
            }
        }
    }
}
