/*
 * Drives the account ("mine") page of the app's main screen from the user record shared in
 * UserComm.userInfo: setData shows or hides rows by the user's typeid and flags and fills the
 * header and cache size. Pull-to-refresh only posts RefreshEvent 3 on RxBus; when event 6 comes
 * back, the spinner stops and setData runs again. Row clicks either open other screens or open
 * confirmation dialogs that call the presenter (bindBox, outService, toService). The presenter
 * answers through the MainContract.View callbacks at the bottom, and some failures reopen a
 * payment-password popup that retries the same call. Several actions are gated by isAuthBus, which
 * blocks users whose typeid is 0 and offers the merchant application flow in bussett.
 */
package com.quavifen.gshangtong.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavifen.gshangtong.App;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseFragment;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.http.ApiRetrofit;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.MainContract;
import com.quavifen.gshangtong.ui.MainPresenter;
import com.quavifen.gshangtong.ui.home.activity.ScannerActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionGrActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionGtActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionQyActivity;
import com.quavifen.gshangtong.ui.mine.activity.AboutActivity;
import com.quavifen.gshangtong.ui.mine.activity.CutUserActivity;
import com.quavifen.gshangtong.ui.mine.activity.DwActivity;
import com.quavifen.gshangtong.ui.mine.activity.HelpActivity;
import com.quavifen.gshangtong.ui.mine.activity.MyOpinionActivity;
import com.quavifen.gshangtong.ui.mine.activity.MyWalletActivity;
import com.quavifen.gshangtong.ui.mine.activity.order.OrderManagerActivity;
import com.quavifen.gshangtong.ui.mine.activity.SetupActivity;
import com.quavifen.gshangtong.ui.mine.activity.Team.TeamManrActivity;
import com.quavifen.gshangtong.ui.mine.activity.UserInfoActivity;
import com.quavifen.gshangtong.ui.user.LoginActivity;
import com.quavifen.gshangtong.ui.web.WebActivity;
import com.quavifen.gshangtong.util.SpUtils;
import com.quavifen.gshangtong.util.StringUtil;
import com.quavifen.gshangtong.util.file_with_cache.CleanCacheHelper;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.util.rxbus.Subscribe;
import com.quavifen.gshangtong.util.rxbus.ThreadMode;
import com.quavifen.gshangtong.util.statusBar.StatusBarUtils;
import com.quavifen.gshangtong.widget.MineItemView;
import com.quavifen.gshangtong.widget.dialog.CommonDialog;
import com.quavifen.gshangtong.widget.dialog.CommonDialog4;
import com.quavifen.gshangtong.widget.popup.CodePopupView;
import com.quavifen.gshangtong.widget.popup.JoinPopupView;
import com.quavifen.gshangtong.widget.popup.PayPwdPopupView2;
import com.quavifen.gshangtong.widget.popup.SelectOnePopupView;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MainContract.View for a MainPresenter. The presenter comes from the base class, and
 * this fragment only attaches itself to it.
 */
public class MineFragment extends BaseFragment<MainPresenter> implements MainContract.View {
    @BindView(R.id.miv_invite_code)
    MineItemView mivInviteCode;
    @BindView(R.id.miv_invite_code1)
    MineItemView mivInviteCode1;
    @BindView(R.id.miv_cache)
    MineItemView mivCache;
    @BindView(R.id.tv_my_wfs)
    MineItemView tvMyWfs;
    /**
     * Shows whether a voice box is bound, as a hint text. Its row is made visible only for typeid
     * 2.
     */
    @BindView(R.id.tv_bind_box)
    MineItemView tvBox;
    /**
     * Row for becoming or leaving a service provider. Its visibility depends on is_fuwushang, and
     * typeid 1 overrides that below.
     */
    @BindView(R.id.ll_my_wfs)
    LinearLayout linWFS;
    @BindView(R.id.ll_team)
    LinearLayout linTeam;
    @BindView(R.id.ll_bind_box)
    LinearLayout linBox;
    /**
     * Wallet row, hidden for typeid 4 and shown for every other typeid.
     */
    @BindView(R.id.ll_my_limit)
    LinearLayout llMyLimit;

    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_type)
    TextView tvMineType;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.iv_mine_img)
    RoundedImageView ivMineImg;
    @BindView(R.id.iv_mine_info)
    ImageView ivMineInfo;
    @BindView(R.id.back_login)
    Button backLogin;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    /**
     * Link to the identity switcher, shown only when the user holds more than one identity.
     */
    @BindView(R.id.tv_change_user)
    TextView tvChangeUser;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_my_opinion)
    LinearLayout llMyOpinion;

    @BindView(R.id.ll_my_gw)
    LinearLayout llmygw;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_invite_code)
    LinearLayout llInviteCode;
    @BindView(R.id.ll_invite_code1)
    LinearLayout llInviteCode1;
    @BindView(R.id.ll_change_account)
    LinearLayout llChangeAccount;
    @BindView(R.id.ll_remind)
    LinearLayout llRemind;

    /**
     * Reminder switch whose state is kept in SpUtils under "remindType", with "1" for on and "2"
     * for off.
     */
    @BindView(R.id.sh_remind)
    Switch shRemind;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;

    /**
     * Labels for the applicant-type picker in bussett. bussett branches on these exact strings, so
     * they must stay in step with the comparisons there.
     */
    private List<String> jionData = new ArrayList<>();
    /**
     * Request code for the camera permission, matched again in onRequestPermissionsResult.
     */
    private final int REQUEST_PERMISION_CODE_CAMARE = 0;

    /**
     * Takes no arguments, which is why getBundleExtras has nothing to read.
     */
    public static Fragment newInstance() {
        Fragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    protected void createPresenter() {
        // mPresenter is dereferenced here, so it must already exist. Attaching the view is what
        // lets callbacks such as toServiceSuccess reach this fragment.
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Runs on the main thread and lets the base class see every event first. Only code 6, the
     * answer to the code 3 that a pull-to-refresh posts, ends the spinner and redraws from the
     * updated UserComm.userInfo.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        super.eventBus(event);
        if (event.what == 6) {
            mRefreshLayout.finishRefresh();
            setData();
        }
    }

    /**
     * Reads the static user record directly, so UserComm.userInfo must be non-null. Example:
     * typeid 1 with is_invite true gives the service-provider row titled "退出服务商", a visible wallet
     * row, a visible llInviteCode and a hidden llInviteCode1.
     */
    public void setData() {
        // Recomputes the cache size on each call, so the hint stays current after a refresh.
        mivCache.setHintText(CleanCacheHelper.getTotalCacheSize(getContext()));
        UserInfo userInfo = UserComm.userInfo;
        // Starts with the invite row hidden, so it shows only if a branch below sets it visible.
        llInviteCode.setVisibility(View.GONE);
        // identity_count 2 shows the switch link; 1 or 0 hides it.
        if (userInfo.getIdentity_count() > 1) {
            tvChangeUser.setVisibility(View.VISIBLE);
        } else {
            tvChangeUser.setVisibility(View.GONE);
        }
        if (userInfo.isIs_fuwushang()) {
            linWFS.setVisibility(View.GONE);
        } else {
            linWFS.setVisibility(View.VISIBLE);
        }
        if (userInfo.isIs_team()) {
            linTeam.setVisibility(View.VISIBLE);
        } else {
            linTeam.setVisibility(View.GONE);
        }

        // Only typeid 2 touches the voice box row. Every other typeid keeps whatever visibility
        // that row already has.
        if (userInfo.getTypeid() == 2) {
            linBox.setVisibility(View.VISIBLE);
            if (userInfo.isIs_bind_voicebox()) {
                tvBox.setHintText("已绑定");
            } else {
                tvBox.setHintText("未绑定");
            }
        }
        // Resets the default title on every call, because only the typeid 1 branch replaces it.
        tvMyWfs.setTitleText("成为服务商");
        if (userInfo.getTypeid() == 4) {
            llMyLimit.setVisibility(View.GONE);
            if (userInfo.isIs_invite()) {
                mivInviteCode.setTitleText("代理商推荐码");
                llInviteCode.setVisibility(View.VISIBLE);
            } else {
                llInviteCode.setVisibility(View.GONE);
            }
        } else {
            if (userInfo.getTypeid() == 1) {
                linWFS.setVisibility(View.VISIBLE);
                tvMyWfs.setTitleText("退出服务商");
                llMyLimit.setVisibility(View.VISIBLE);
                //服务商是我的推荐码
                if (userInfo.isIs_invite()) {
                    mivInviteCode.setTitleText("我的推荐码");
                    llInviteCode.setVisibility(View.VISIBLE);
                    llInviteCode1.setVisibility(View.GONE);
                } else {
                    llInviteCode.setVisibility(View.GONE);
                }
            } else {
                // Reached by every typeid other than 1 and 4, for example 0 or 2. These users get
                // the promotional QR row instead of the plain invite row.
                llMyLimit.setVisibility(View.VISIBLE);
                llInviteCode.setVisibility(View.GONE);
                if (userInfo.isIs_invite()) {
                    mivInviteCode1.setTitleText("推广二维码");
                    llInviteCode1.setVisibility(View.VISIBLE);
                }
            }
        }
        // Loads the photo address with Glide and falls back to the default icon if the load fails.
        Glide.with(getContext()).load(userInfo.getPhoto()).error(R.drawable.ic_default_icon).into(ivMineImg);

        tvMineName.setText(userInfo.getRealname());
        tvMineType.setText(userInfo.getIdentity());
        tvMinePhone.setText(userInfo.getMobile());
        userInfo.isIsbindwechat();
        userInfo.isIsbindalipay();
    }

    /**
     * Shows a count badge: num 3 displays "3", while 0 or a negative number hides the badge.
     */
    public void setOrderNum(TextView tvOrderNum, int num) {
        if (num > 0) {
            tvOrderNum.setText(num + "");
            tvOrderNum.setVisibility(View.VISIBLE);
        } else {
            tvOrderNum.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the header padding, the first render, the refresh hook, the picker labels and the
     * reminder switch, in that order.
     */
    @Override
    protected void initView() {
        // Pads the header so its content sits below the status bar.
        StatusBarUtils.setPaddingSmart(getContext(), llHeader);
        setData();
        // Fetches nothing here. It only posts event 3, and the spinner keeps running until event 6
        // reaches eventBus.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RxBus.getDefault().post(new RefreshEvent(3, null));
            }
        });
        // The cast requires the stored value to be a String. The default "" or any value other
        // than "1" or "2" leaves the switch as the layout sets it.
        String remindType = (String) SpUtils.getParam("remindType", "");
        jionData.add("个人");
        jionData.add("个体");
        jionData.add("企业");
        // Runs before any listener is attached, so restoring the stored state neither writes it
        // back nor posts event 7.
        if (remindType.equals("1")) {
            shRemind.setChecked(true);
        } else if (remindType.equals("2")) {
            shRemind.setChecked(false);
        }
        shRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isAuthBus()) {
                    if (isChecked) {
                        SpUtils.setParam("remindType", "1");
                    } else {
                        SpUtils.setParam("remindType", "2");
                    }
                    shRemind.setChecked(isChecked);
                    RxBus.getDefault().post(new RefreshEvent(7, null));
                } else {
                    shRemind.setChecked(!isChecked);
                }
            }
        });
        if (remindType.equals("1")) {
            shRemind.setChecked(true);
        } else if (remindType.equals("2")) {
            shRemind.setChecked(false);
        }
        // This listener stores the new state and posts event 7 so that other subscribers can react
        // to it.
        shRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SpUtils.setParam("remindType", "1");
                } else {
                    SpUtils.setParam("remindType", "2");
                }
                // The switch already holds isChecked at this point, so this call changes nothing
                // and does not fire the listener again.
                shRemind.setChecked(isChecked);
                RxBus.getDefault().post(new RefreshEvent(7, null));
            }
        });
    }

    /**
     * One handler for every listed id. The shared bundle is used only by the privacy case.
     */
    @OnClick({R.id.back_login, R.id.ll_about, R.id.ll_user, R.id.ll_my_gw, R.id.ll_privacy, R.id.ll_my_wfs, R.id.ll_team, R.id.ll_help,
            R.id.ll_clear, R.id.ll_bind_box, R.id.ll_invite_code, R.id.ll_invite_code1, R.id.ll_change_account, R.id.ll_my_limit, R.id.tv_change_user,
            R.id.ll_my_opinion, R.id.ll_my_order})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_user:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.ll_change_account:
                startActivity(SetupActivity.class);
                break;
            case R.id.ll_my_gw:
                startActivity(DwActivity.class);
                break;
            // isAuthBus returns false for typeid 0 after opening its own apply dialog, so those
            // users never see the invite QR popup.
            case R.id.ll_invite_code:
                if (isAuthBus()) {
                    new XPopup.Builder(getContext()).moveUpToKeyboard(true)
                            .asCustom(new CodePopupView(getContext(), 0, UserComm.userInfo.getInviteqrcode()))
                            .show();
                }
                break;
            case R.id.ll_invite_code1:
                // The promotional QR popup opens without the merchant check, using the same
                // inviteqrcode as the invite row.
                new XPopup.Builder(getContext()).moveUpToKeyboard(true)
                        .asCustom(new CodePopupView(getContext(), 0, UserComm.userInfo.getInviteqrcode()))
                        .show();
                break;
            case R.id.ll_about:
                //关于我们
                startActivity(AboutActivity.class);
                break;
            // A bound box leads to an unbind confirmation, and an unbound one to a bind
            // confirmation that opens the scanner on confirm.
            case R.id.ll_bind_box:
                if (isAuthBus()) {
                    if (UserComm.userInfo.isIs_bind_voicebox()) {
                        CommonDialog2 dialog = new CommonDialog2(getContext());
                        dialog.content("您确定要解绑音箱吗？");
                        dialog.leftContent("确认");
                        dialog.rightContent("取消");
                        dialog.setOnCallBack(new CommonDialog2.OnCallBack() {
                            @Override
                            public void onLeft() {
                                mPresenter.bindBox("");
                                dialog.dismiss();
                            }

                            @Override
                            public void onRight() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        // Leaves the handler at once, so the bind dialog below never opens for a
                        // box that is already bound.
                        return;
                    }
                    CommonDialog2 dialog = new CommonDialog2(getContext());
                    dialog.content("您确定要绑定设备吗？");
                    dialog.leftContent("确认");
                    dialog.rightContent("取消");
                    dialog.setOnCallBack(new CommonDialog2.OnCallBack() {
                        @Override
                        public void onLeft() {
                            openBox();
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.ll_clear:
                dialog("是否确定清理缓存？", 1);
                break;
            case R.id.back_login:
                dialog("是否退出登录？", 2);
                break;
            case R.id.ll_team:
                startActivity(TeamManrActivity.class);
                break;
            case R.id.ll_my_limit:
                startActivity(MyWalletActivity.class);
                break;
            // typeid 1 confirms leaving with the server-supplied message and calls outService("").
            // If that fails, outServiceFail asks for the payment password and retries. Other users
            // are first shown the service-provider rules page.
            case R.id.ll_my_wfs:
                if (UserComm.userInfo.getTypeid() == 1) {
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.content(UserComm.userInfo.getOut_fws_msg());
                    dialog.setOnCallBack(new CommonDialog.OnCallBack() {

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            mPresenter.outService("");
                            dialog.dismiss();
                        }
                    });
                    // Both dialogs can be closed only through their buttons, not by back or by an
                    // outside touch.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.content("是否成为服务商？");
                    dialog.setOnCallBack(new CommonDialog.OnCallBack() {

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            // A new bundle that shadows the outer one, because this callback runs
                            // later, outside the switch.
                            Bundle bundle = new Bundle();
                            bundle.putString("url", BaseUrl.guize_url);
                            bundle.putString("title", "服务商权益说明");
                            startActivity(WebActivity.class, bundle);
                            dialog.dismiss();
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                break;
            case R.id.tv_change_user:
                startActivity(CutUserActivity.class);
                break;
            case R.id.ll_privacy:
                bundle.putString("url", BaseUrl.privacy_url);
                bundle.putString("title", "隐私政策");
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.ll_my_opinion:
                startActivity(MyOpinionActivity.class);
                break;
            case R.id.ll_my_order:
                startActivity(OrderManagerActivity.class);
                break;
            case R.id.ll_help:
                //帮助中心
                startActivity(HelpActivity.class);
                break;
        }
    }

    /**
     * With the camera already granted, the scanner opens at once. Otherwise the scanner opens only
     * if onRequestPermissionsResult later reports a grant, and a denial does nothing.
     */
    public void openBox() {
        // 调用摄像头需检查是否有权限，这里是检查是否有camera权限
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            goScanner();
        } else {
            // Asked through the host activity rather than this fragment; the activity (BaseActivity)
            // passes the result on to this fragment's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISION_CODE_CAMARE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISION_CODE_CAMARE:
                // Android delivers empty result arrays when the permission request is interrupted,
                // so the length check keeps that case from opening the scanner.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//权限已被授予
                    goScanner();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the scanner with scanning from a picture enabled and a type extra of 2 for
     * ScannerActivity to read.
     */
    private void goScanner() {
        Intent intent = new Intent(getContext(), ScannerActivity.class);
        intent.putExtra("is_enable_scan_from_pic", true);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * Left empty, so a success callback changes nothing on this page.
     */
    @Override
    public void onSuccess() {

    }

    /**
     * Asks for the payment password and retries. Type 1 retries outService after outServiceFail,
     * and any other type retries toService after toServiceFail.
     */
    private void payNumberPopu(int type) {
        new XPopup.Builder(getContext()).moveUpToKeyboard(true)
                .asCustom(new PayPwdPopupView2(getContext(), new PayPwdPopupView2.CallBack() {
                    @Override
                    public void onCallBack(String password) {
                        if (type == 1) {
                            mPresenter.outService(password);
                        } else {
                            UserInfo userInfo = UserComm.userInfo;
                            mPresenter.toService(password);
                        }
                    }
                }))
                .show();
    }

    /**
     * Returns true, with no dialog, when the user record is null or typeid is not 0. For typeid 0
     * it picks a message from the is_fuwushang and is_shangjia flags. Its left button starts the
     * application flow only when both flags are false, and opens the identity switcher otherwise.
     */
    private boolean isAuthFws2() {
        boolean isAUth = true;
        final UserInfo bean = UserComm.userInfo;
        if (bean != null && bean.getTypeid() == 0) {
            String str = "";
            String str2 = "";
            isAUth = false;
            if (!bean.isIs_fuwushang() && bean.isIs_shangjia()) {
                str = "请切换成商家身份";
                str2 = "切换";
            } else if (bean.isIs_fuwushang() && !bean.isIs_shangjia()) {
                str = "请先成为服务商";
                str2 = "切换";
            } else if (bean.isIs_fuwushang() && bean.isIs_shangjia()) {
                str = "请切换成服务商或商家身份";
                str2 = "切换";
            } else {
                str = "请先成为服务商或商家";
                str2 = "去申请";
            }
            final CommonDialog2 dialog = new CommonDialog2(getContext());
            dialog.content(str);
            dialog.leftContent(str2);
            dialog.rightContent("取消");
            dialog.setOnCallBack(new CommonDialog2.OnCallBack() {
                @Override
                public void onLeft() {
                    if (!bean.isIs_fuwushang() && !bean.isIs_shangjia()) {
                        bussett();
                    } else {
                        startActivity(CutUserActivity.class);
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
        return isAUth;
    }


    /**
     * The dialog is shown without waiting for an answer, so callers get false at once and must
     * skip their action. A null record or any typeid other than 0 passes.
     */
    private boolean isAuthBus() {
        boolean isAUth = true;
        UserInfo bean = UserComm.userInfo;
        if (bean != null && bean.getTypeid() == 0) {
            isAUth = false;
            final CommonDialog2 dialog = new CommonDialog2(getContext());
            dialog.content("请先申请成为商家");
            dialog.leftContent("去申请");
            dialog.rightContent("取消");
            dialog.setOnCallBack(new CommonDialog2.OnCallBack() {
                @Override
                public void onLeft() {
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
        return isAUth;
    }


    /**
     * Type 2 logs out and type 1 clears the cache. Any other type just closes the dialog on
     * confirm.
     */
    public void dialog(String content, int type) {
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.content(content);
        dialog.setOnCallBack(new CommonDialog.OnCallBack() {

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                if (type == 2) {
                    // Event 1 is posted before the session is cleared; it comes due after
                    // MainActivity began to finish below, so the bus drops it.
                    RxBus.getDefault().post(new RefreshEvent(1, null));
                    // The local session ends first and the static ApiRetrofit.apiRetrofit
                    // reference is cleared. Then MainActivity is finished and the login screen is
                    // started from this fragment's context.
                    App.getInstance().outLogin();
                    ApiRetrofit.getInstance();
                    ApiRetrofit.apiRetrofit = null;
                    App.getInstance().finishActivity(MainActivity.class);
                    startActivity(LoginActivity.class);
                } else if (type == 1) {
                    // Measures the cache again after clearing so the hint shows what is left.
                    CleanCacheHelper.clearAllCache(getContext());
                    mivCache.setHintText(CleanCacheHelper.getTotalCacheSize(getContext()));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Turns the picked label into a screen. Enterprise and individual-business picks first show
     * JoinPopupView and open their form only on commit. A personal pick opens its form directly,
     * and any other value does nothing.
     */
    private void bussett() {
        new XPopup.Builder(getContext()).moveUpToKeyboard(true)
                .asCustom(new SelectOnePopupView(getContext(), jionData, new SelectOnePopupView.CallBack() {
                    @Override
                    public void onCallBack(String data) {
                        if (data.equals("企业")) {
                            //前往企业
                            new XPopup.Builder(getContext()).moveUpToKeyboard(true)
                                    .asCustom(new JoinPopupView(getContext(), new JoinPopupView.CallBack() {
                                        @Override
                                        public void onCommit() {
                                            startActivity(StoreJionQyActivity.class);
                                        }
                                    }))
                                    .show();
                        } else if (data.equals("个体")) {
                            new XPopup.Builder(getContext()).moveUpToKeyboard(true)
                                    .asCustom(new JoinPopupView(getContext(), new JoinPopupView.CallBack() {
                                        @Override
                                        public void onCommit() {
                                            startActivity(StoreJionGtActivity.class);
                                        }
                                    }))
                                    .show();
                        } else if (data.equals("个人")) {
                            //前往个人
                            startActivity(StoreJionGrActivity.class);
                        }
                    }
                }))
                .show();
    }


    /**
     * Rebuilds the main screen for the new role. It clears the static Retrofit reference, finishes
     * every other activity and then MainActivity itself, and starts a fresh MainActivity.
     */
    @Override
    public void toServiceSuccess() {
        ApiRetrofit.getInstance();
        ApiRetrofit.apiRetrofit = null;
        App.getInstance().finishOther(MainActivity.class);
        App.getInstance().finishActivity(MainActivity.class);
        startActivity(MainActivity.class);
    }

    /**
     * A null or empty message is taken as a request for the payment password, and toService is
     * retried with it. A non-empty message is shown in a one-button dialog whose confirm adds no
     * further action.
     */
    @Override
    public void toServiceFail(String msg) {
        if (StringUtil.isNullOrEmpty(msg)) {
            payNumberPopu(2);
        } else {
            CommonDialog4 dialog = new CommonDialog4(getContext());
            dialog.content(msg);
            dialog.setOnCallBack(new CommonDialog4.OnCallBack() {

                @Override
                public void onConfirm() {
                }
            });
            dialog.show();
        }
    }

    /**
     * Receives no message, so each failure reopens the password popup and retries outService with
     * the entered password.
     */
    @Override
    public void outServiceFail() {
        payNumberPopu(1);
    }
}
