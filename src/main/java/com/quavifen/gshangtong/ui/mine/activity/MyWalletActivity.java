/*
 * Shows the wallet menu and sends each of its three tapped rows to another screen through onClick,
 * with no presenter behind it. bindView fills the jionData choice list and stores the activity as
 * mContext, and the merchant sign-up flow in bussett reads both later. isAuthBus and isAuthFws2
 * read the shared UserComm.userInfo. When its typeid is 0, they show a CommonDialog2 whose left
 * button can lead into bussett. bussett shows a single-choice popup over jionData and opens one of
 * three sign-up screens depending on the chosen entry.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.home.activity.GTTActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionGrActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionGtActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionQyActivity;
import com.quavifen.gshangtong.ui.mine.CommonDialog2;
import com.quavifen.gshangtong.widget.popup.JoinPopupView;
import com.quavifen.gshangtong.widget.popup.SelectOnePopupView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet screen with three entries, opening GTTActivity with type "2", DwActivity and
 * MyBankActivity; it has no presenter.
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Choices offered by bussett's popup. The list is filled in bindView, so it stays empty until
     * that has run.
     */
    private List<String> jionData = new ArrayList<>();
    /**
     * Context used by the dialogs and nested popups. It is set in bindView, so any callback that
     * uses it depends on bindView having run first.
     */
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }



    @Override
    protected void bindView() {
        setTitle("我的钱包");
        jionData.add("个人");
        jionData.add("个体");
        jionData.add("企业");
        mContext = this;
    }

    @OnClick({R.id.lin_my_wallet_d, R.id.lin_my_wallet_g, R.id.lin_my_wallet_bank})
    @Override
    public void onClick(View view) {
        // Each case is one of the three ids registered in @OnClick. Any other id matches no case
        // and does nothing.
        switch (view.getId()) {
            case R.id.lin_my_wallet_d:
                Bundle bundle = new Bundle();
                // GTTActivity receives the type as the string "2" under the key "type", not as an
                // int.
                bundle.putString("type", "2");
                startActivity(GTTActivity.class, bundle);
                break;
            case R.id.lin_my_wallet_g:
                startActivity(DwActivity.class);
                break;
            case R.id.lin_my_wallet_bank:
                startActivity(MyBankActivity.class);
                break;
        }
    }


    /**
     * 判断权限
     */
    private boolean isAuthBus() {
        // Access is allowed by default. Only a non-null user with typeid 0 is refused, so a null
        // user returns true and sees no dialog.
        boolean flag = true;
        UserInfo bean=UserComm.userInfo;
        if(bean!=null)
        if (bean.getTypeid()==0) {
            flag = false;
            // The dialog is shown and the method returns false at once. The user's later button
            // choice is handled only in the callbacks and never changes the returned value.
            CommonDialog2 dialog = new CommonDialog2(mContext);
            dialog.content("请先申请成为商家");
            dialog.leftContent("去申请");
            dialog.rightContent("取消");
            dialog.setOnCallBack(new CommonDialog2.OnCallBack() {
                @Override
                public void onLeft() {
                    // The left button starts the sign-up choice popup before it closes this
                    // dialog.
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

    /**
     * 判断权限
     */
    private boolean isAuthFws2() {
        // This is the same gate as isAuthBus, but the dialog text and the left-button label depend
        // on the two role flags.
        boolean flag = true;
        UserInfo bean=UserComm.userInfo;
        if(bean!=null)
        if (bean.getTypeid()==0) {
            flag = false;
            CommonDialog2 dialog = new CommonDialog2(this);
            String str = "切换";
            String s="";
            // Example: is_fuwushang false and is_shangjia true selects the first message and keeps
            // the label 切换. With both flags false, the else branch also changes the label to 去申请.
            if (!bean.isIs_fuwushang() && bean.isIs_shangjia()) {
                s="请切换成商家身份";
            } else if (bean.isIs_fuwushang() && !bean.isIs_shangjia()) {
                s="请先成为服务商";
            } else if (bean.isIs_fuwushang() && bean.isIs_shangjia()) {
                s="请切换成服务商或商家身份";
            } else {
                str = "去申请";
                s="请先成为服务商或商家";
            }
            dialog.content(s);
            dialog.leftContent(str);
            dialog.rightContent("取消");
            dialog.setOnCallBack(new CommonDialog2.OnCallBack() {
                @Override
                public void onLeft() {
                    // This re-reads the same flags as the message choice. A user holding either
                    // role goes to CutUserActivity, and one holding neither goes to bussett, which
                    // matches the 切换 or 去申请 label shown.
                    if (bean.isIs_fuwushang() || bean.isIs_shangjia()) {
                        startActivity(CutUserActivity.class);
                    } else {
                        bussett();
                    }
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
        // The popup reports the chosen label text, and the callback compares it with the same
        // strings placed in jionData. A label that matches none of the three does nothing.
        SelectOnePopupView selectOnePopupView = new SelectOnePopupView(this, jionData, new SelectOnePopupView.CallBack() {
            @Override
            public void onCallBack(String name) {
                // 企业 and 个体 first show a JoinPopupView and open their sign-up screen only when its
                // onCommit fires. 个人 opens StoreJionGrActivity directly.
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
        // Only this call shows the choice popup. The JoinPopupViews inside the callback are built
        // and shown later, once a choice is made.
        new XPopup.Builder(this).moveUpToKeyboard(true).asCustom(selectOnePopupView).show();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
