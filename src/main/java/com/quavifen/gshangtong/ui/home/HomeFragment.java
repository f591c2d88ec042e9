/*
 * Drives the home tab: it shows one of three dashboard layouts chosen by the cached user's typeid,
 * fills it from UserComm.userInfo, and routes taps on its entries to screens, dialogs and popups.
 * initView pads the headers, loads the join options and calls setData once. A pull-to-refresh
 * posts RefreshEvent code 3 on RxBus, and a RefreshEvent with code 5 arriving in eventBus stops
 * the spinner and runs setData again. Many entries pass through isAuthBus or isAuthFws, which
 * return false and show a dialog when typeid is 0. Presenter calls outService and toService report
 * back through outServiceFail, toServiceFail and toServiceSuccess, which may ask for a pay
 * password and retry, or restart MainActivity.
 */
package com.quavifen.gshangtong.ui.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavifen.gshangtong.App;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseFragment;
import com.quavifen.gshangtong.bean.MsgBean;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.http.ApiRetrofit;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.MainContract;
import com.quavifen.gshangtong.ui.MainPresenter;
import com.quavifen.gshangtong.ui.home.activity.GTTActivity;
import com.quavifen.gshangtong.ui.home.activity.InputMoneyActivity;
import com.quavifen.gshangtong.ui.home.activity.MsgActivity;
import com.quavifen.gshangtong.ui.home.activity.OrderListActivity;
import com.quavifen.gshangtong.ui.home.activity.ShopManageActivity;
import com.quavifen.gshangtong.ui.home.activity.StaffActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionGrActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionGtActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionQyActivity;
import com.quavifen.gshangtong.ui.home.activity.WithdrawActivity;
import com.quavifen.gshangtong.ui.mine.CommonDialog2;
import com.quavifen.gshangtong.ui.mine.activity.CutUserActivity;
import com.quavifen.gshangtong.ui.mine.activity.MyLimitActivity;
import com.quavifen.gshangtong.ui.mine.activity.YejiActivity;
import com.quavifen.gshangtong.ui.web.WebActivity;
import com.quavifen.gshangtong.util.SaveNetPhotoUtils;
import com.quavifen.gshangtong.util.StringUtil;
import com.quavifen.gshangtong.util.Utils;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.util.rxbus.Subscribe;
import com.quavifen.gshangtong.util.rxbus.ThreadMode;
import com.quavifen.gshangtong.util.statusBar.StatusBarUtils;
import com.quavifen.gshangtong.widget.HeadLineView;
import com.quavifen.gshangtong.widget.dialog.CommonDialog;
import com.quavifen.gshangtong.widget.dialog.CommonDialog4;
import com.quavifen.gshangtong.widget.popup.DownImgPopupView;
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

public class HomeFragment extends BaseFragment<MainPresenter> implements MainContract.View {

    /**
     * Takes no arguments; getBundleExtras below is empty, so the fragment reads nothing from its
     * arguments.
     */
    public static Fragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void createPresenter() {
        // Registers this fragment as the presenter's view, so toServiceSuccess, toServiceFail and
        // outServiceFail land here.
        mPresenter.setView(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        // The base class sees every event first; only code 5 redraws here.
        super.eventBus(event);
        // Code 5 ends the pull started by the listener in initView (which posts code 3): the
        // spinner is closed and the layouts are redrawn from the current UserComm.userInfo.
        if (event.what == 5) {
            mRefreshLayout.finishRefresh();
            setData();
        }
    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @BindView(R.id.layout_sj)
    View layoutSj;
    @BindView(R.id.layout_qydl)
    View layoutDls;
    @BindView(R.id.layout_fws)
    View layoutFws;
    @BindView(R.id.ll_sj_header)
    LinearLayout llSjHeader;
    @BindView(R.id.ll_fws_header)
    LinearLayout llFwsHeader;
    @BindView(R.id.ll_qydls_header)
    LinearLayout llQydlsHeader;
    @BindView(R.id.tv_bus2_out)
    TextView tvOut;

    //服务商
    @BindView(R.id.riv_fws_logo)
    RoundedImageView rivFwsLogo;
    @BindView(R.id.tv_fws_name)
    TextView tvFwsName;
    @BindView(R.id.tv_fws_sign)
    TextView tvFwsSign;
    @BindView(R.id.tv_fws_taday_order_price)
    TextView tvFwsTadayOrderPrice;
    @BindView(R.id.tv_fws_msg_num)
    TextView tvFwsMsgNum;
    @BindView(R.id.hlv_fws)
    HeadLineView hlvFws;
    @BindView(R.id.rl_fws_order)
    LinearLayout rlFwsOrder;
    @BindView(R.id.tv_fws_order_all_price)
    TextView tvFwsOrderAllPrice;
    @BindView(R.id.rl_fws_gtt)
    LinearLayout rlFwsGtt;
    @BindView(R.id.rl_fws_shop_in)
    LinearLayout rlFwsShopIn;
    @BindView(R.id.rl_fws_service)
    LinearLayout rlFwsService;
    @BindView(R.id.rl_fws_my_limit)
    LinearLayout rlFwsMyLimit;
    @BindView(R.id.rl_fws_recharge)
    LinearLayout rlFwsRecharge;
    @BindView(R.id.rl_fws_recharge2)
    LinearLayout rlFwsRecharge2;
    @BindView(R.id.ll_fws_msg)
    LinearLayout llFwsMsg;
    @BindView(R.id.rl_fws_empty1)
    LinearLayout linEmpty1;
    @BindView(R.id.rl_fws_empty2)
    LinearLayout linEmpty2;
    //商家
    @BindView(R.id.riv_sj_logo)
    RoundedImageView rivSjLogo;
    @BindView(R.id.tv_sj_name)
    TextView tvSjName;
    @BindView(R.id.tv_sj_shop_name)
    TextView tvSjShopName;
    @BindView(R.id.tv_sj_sign)
    TextView tvSjSign;
    @BindView(R.id.tv_sj_receipt_total_price)
    TextView tvSjReceiptTotalPrice;
    @BindView(R.id.tv_sj_taday_receipt_price)
    TextView tvSjTadayReceiptPrice;
    @BindView(R.id.tv_sj_msg_num)
    TextView tvSjMsgNum;
    @BindView(R.id.ll_sj_msg)
    ImageView llSjMsg;
    @BindView(R.id.hlv_sj)
    HeadLineView hlvSj;
    @BindView(R.id.rl_sj_order)
    LinearLayout rlSjOrder;
    @BindView(R.id.tv_sj_withdraw_total_price)
    TextView tvSjWithdrawTotalPrice;
    @BindView(R.id.rl_sj_gtt)
    LinearLayout rlSjGtt;
    @BindView(R.id.ll_yg_layout)
    LinearLayout llYgLayout;
    @BindView(R.id.ll_sj_layout1)
    LinearLayout llSjLayout1;
    @BindView(R.id.ll_sj_layout2)
    LinearLayout llSjLayout2;



    @BindView(R.id.rl_sj_shop_manager)
    LinearLayout rlSjShopManager;
    @BindView(R.id.rl_sj_user_manager)
    LinearLayout rlSjUserManager;
    @BindView(R.id.rl_sj_shouqian)
    RelativeLayout rlSjShouqian;
    @BindView(R.id.rl_sj_saoma)
    RelativeLayout rlSjSaoma;
    @BindView(R.id.rl_sj_qr_code)
    LinearLayout rlSjQrCode;
    @BindView(R.id.rl_sj_withdraw)
    LinearLayout rlSjWithdraw;
    @BindView(R.id.rl_sj_service)
    LinearLayout rlSjService;
    //大老板
    @BindView(R.id.riv_qydl_logo)
    RoundedImageView rivQydlLogo;
    @BindView(R.id.tv_qydl_name)
    TextView tvQydlName;
    @BindView(R.id.tv_qydl_tt_taday_price)
    TextView tvQydlTtTadayPrice;
    @BindView(R.id.tv_qydl_sign)
    TextView tvQydlSign;
    @BindView(R.id.tv_qydl_taday_order_price)
    TextView tvQydlTadayOrderPrice;
    @BindView(R.id.rl_qydl_order)
    LinearLayout rlQydlOrder;
    @BindView(R.id.rl_qydl_service)
    LinearLayout rlQydlService;
    @BindView(R.id.tv_qydl_order_all_price)
    TextView tvQydlOrderAllPrice;
    @BindView(R.id.rl_qydl_gtt)
    LinearLayout rlQydlGtt;

    @BindView(R.id.rl_yg_service)
    LinearLayout rlYgService;
    @BindView(R.id.rl_yg_order)
    LinearLayout rlYgOrder;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_more_2)
    ImageView ivMore2;

    /**
     * Reads the shared UserComm.userInfo and makes one of layoutDls, layoutFws or layoutSj
     * visible: typeid 4 picks layoutDls, 0 or 1 picks layoutFws, 2 or 3 picks layoutSj. Any other
     * typeid changes no layout visibility and only refreshes the headline rows. It touches bound
     * views directly, so it must run after the views are bound; initView and eventBus are its
     * callers here.
     */
    public void setData() {
        UserInfo userInfo = UserComm.userInfo;
        //店加盟
        if (userInfo.isIs_shangjia()) {
            rlFwsShopIn.setVisibility(View.GONE);
        } else {
            rlFwsShopIn.setVisibility(View.VISIBLE);
        }

        if (userInfo.getTypeid() == 4) {
            //大老板的布局
            layoutDls.setVisibility(View.VISIBLE);
            layoutFws.setVisibility(View.GONE);
            layoutSj.setVisibility(View.GONE);

            // Glide loads the photo URL into the round logo and falls back to ic_default_icon when
            // loading fails; the same call is used for each of the three layouts.
            Glide.with(getContext()).load(userInfo.getPhoto()).error(R.drawable.ic_default_icon).into(rivQydlLogo);
            tvQydlName.setText(userInfo.getRealname());
            tvQydlTtTadayPrice.setText(userInfo.getGtt_rmb());
            tvQydlSign.setText(userInfo.getIdentity());
            tvQydlTadayOrderPrice.setText(userInfo.getToday_money());
            tvQydlOrderAllPrice.setText(userInfo.getTotal_money());
        } else if (userInfo.getTypeid() == 0 || userInfo.getTypeid() == 1){
            //服务商的布局
            layoutDls.setVisibility(View.GONE);
            layoutFws.setVisibility(View.VISIBLE);
            // tvOut (the tv_bus2_out entry) starts hidden and is shown again only for typeid 1.
            tvOut.setVisibility(View.GONE);
            if (userInfo.getTypeid() == 1){
                tvOut.setVisibility(View.VISIBLE);
                // For typeid 1, the first recharge entry gives way to the second recharge entry.
                rlFwsRecharge.setVisibility(View.GONE);
                rlFwsRecharge2.setVisibility(View.VISIBLE);
            } else {
                rlFwsRecharge.setVisibility(View.VISIBLE);
                rlFwsRecharge2.setVisibility(View.GONE);
            }
            // The two linEmpty cells start hidden, and for typeid 0 they stay hidden. Trace for
            // typeid 1: with is_shangjia set, rlFwsShopIn is gone and both cells show; without it,
            // rlFwsShopIn shows, linEmpty1 shows and linEmpty2 stays gone.
            linEmpty1.setVisibility(View.GONE);
            linEmpty2.setVisibility(View.GONE);
            if (userInfo.isIs_shangjia()) {
                rlFwsShopIn.setVisibility(View.GONE);
                if (userInfo.getTypeid() != 0) {
                    linEmpty1.setVisibility(View.VISIBLE);
                    linEmpty2.setVisibility(View.VISIBLE);
                }
            } else {
                rlFwsShopIn.setVisibility(View.VISIBLE);
                if (userInfo.getTypeid() != 0){
                    linEmpty1.setVisibility(View.VISIBLE);
                    linEmpty2.setVisibility(View.GONE);
                }
            }
            layoutSj.setVisibility(View.GONE);
            Glide.with(getContext()).load(userInfo.getPhoto()).error(R.drawable.ic_default_icon).into(rivFwsLogo);
            tvFwsName.setText(userInfo.getRealname());
            tvFwsSign.setText(userInfo.getIdentity());
            tvFwsTadayOrderPrice.setText(userInfo.getToday_money());
            tvFwsOrderAllPrice.setText(userInfo.getTotal_money());
            // The badge shows only for a positive count. The count is joined to "" because
            // TextView.setText(int) would treat a bare int as a string resource id; for example, 7
            // becomes the text "7".
            if (userInfo.getMsgcount() > 0) {
                tvFwsMsgNum.setVisibility(View.VISIBLE);
                tvFwsMsgNum.setText("" + userInfo.getMsgcount());
            } else {
                tvFwsMsgNum.setVisibility(View.GONE);
            }
        } else if (userInfo.getTypeid() == 2 || userInfo.getTypeid() == 3) {
            //商家的布局
            layoutDls.setVisibility(View.GONE);
            layoutFws.setVisibility(View.GONE);
            layoutSj.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(userInfo.getPhoto()).error(R.drawable.ic_default_icon).into(rivSjLogo);
            tvSjName.setText(userInfo.getRealname());
            // A missing or empty merchant name falls back to the mobile number, so the shop line
            // is never left blank by a null name.
            if (StringUtil.isNullOrEmpty(userInfo.getMerchant_name())) {
                tvSjShopName.setText(userInfo.getMobile());
            } else {
                tvSjShopName.setText(userInfo.getMerchant_name());
            }

            tvSjSign.setText(userInfo.getIdentity());
            tvSjReceiptTotalPrice.setText(userInfo.getTotal_money());
            tvSjTadayReceiptPrice.setText(userInfo.getToday_money());
            tvSjWithdrawTotalPrice.setText(userInfo.getTotal_withdrawal());

            // Both typeids share this layout's header, totals and badge. Typeid 2 shows the two
            // llSjLayout rows and hides llYgLayout, and typeid 3 does the reverse.
            if (userInfo.getTypeid() == 2){
                llYgLayout.setVisibility(View.GONE);
                llSjLayout1.setVisibility(View.VISIBLE);
                llSjLayout2.setVisibility(View.VISIBLE);
            }else if (userInfo.getTypeid() == 3){
                llYgLayout.setVisibility(View.VISIBLE);
                llSjLayout1.setVisibility(View.GONE);
                llSjLayout2.setVisibility(View.GONE);
            }
            if (userInfo.getMsgcount() > 0) {
                tvSjMsgNum.setVisibility(View.VISIBLE);
                tvSjMsgNum.setText("" + userInfo.getMsgcount());
            } else {
                tvSjMsgNum.setVisibility(View.GONE);
            }
        }
        // Runs after every branch, including an unmatched typeid; setHeadLineData itself decides
        // which HeadLineView, if any, gets the rows.
        setHeadLineData(userInfo.getMsglist());
    }

    /**
     * Turns each message into "title + three spaces + addtime", packs them two per inflated
     * item_home_head_line row, and gives the rows to hlvSj for typeid 2 or 3, or to hlvFws
     * otherwise. Example: five messages give rows (0,1), (2,3) and (4), and the last row hides
     * tvTitle2 and tvDot2. Scrolling starts only with more than two messages, meaning more than
     * one row; with one or two messages it is stopped, and with none the view is hidden.
     */
    private void setHeadLineData(List<MsgBean> data) {
        UserInfo userInfo = UserComm.userInfo;
        List<View> views = new ArrayList<>();
        List<String> list = new ArrayList<>();
        list.clear();
        views.clear();
        for (MsgBean item : data) {
            list.add(item.getTitle() + "   " + item.getAddtime());
        }
        // Steps by two, so i always indexes the first title of a row. The size check below decides
        // whether a second title exists.
        for (int i = 0; i < list.size(); i += 2) {
            View view = View.inflate(getContext(), R.layout.item_home_head_line, null);
            TextView tvTitle1 = view.findViewById(R.id.tv_title1);
            TextView tvDot1 = view.findViewById(R.id.tv_dot1);
            TextView tvTitle2 = view.findViewById(R.id.tv_title2);
            TextView tvDot2 = view.findViewById(R.id.tv_dot2);
            tvTitle1.setText(list.get(i));
            if (list.size() > i + 1) {
                tvTitle2.setText(list.get(i + 1));
            } else {
                tvTitle2.setVisibility(View.GONE);
                tvDot2.setVisibility(View.GONE);
            }
            views.add(view);
        }
        // For typeid 4 the rows are built but no HeadLineView receives them, and no click listener
        // is set.
        if (userInfo.getTypeid() == 4) {
            return;
        }else if (userInfo.getTypeid() == 2 || userInfo.getTypeid() == 3){
            hlvSj.setViews(views);
            if (!Utils.isNullOrEmpty(data)) {
                hlvSj.setVisibility(View.VISIBLE);
                if (data.size() > 2) {
                    hlvSj.start();
                } else {
                    hlvSj.stop();
                }
            } else {
                hlvSj.setVisibility(View.GONE);
            }
            // Set again on every refresh. Every item opens MsgActivity, whatever its position.
            hlvSj.setOnItemClickListener(new HeadLineView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    startActivity(MsgActivity.class);
                }
            });
        } else {
            // Counts are judged on data, the message list, not on views. Three messages make two
            // rows and start scrolling.
            hlvFws.setViews(views);
            if (!Utils.isNullOrEmpty(data)) {
                hlvFws.setVisibility(View.VISIBLE);
                if (data.size() > 2) {
                    hlvFws.start();
                } else {
                    hlvFws.stop();
                }
            } else {
                hlvFws.setVisibility(View.GONE);
            }
            hlvFws.setOnItemClickListener(new HeadLineView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    startActivity(MsgActivity.class);
                }
            });

        }
    }

    @Override
    protected void initView() {
        // All three headers get status-bar padding up front because a later refresh can switch
        // which layout is visible.
        StatusBarUtils.setPaddingSmart(getContext(), llQydlsHeader);
        StatusBarUtils.setPaddingSmart(getContext(), llFwsHeader);
        StatusBarUtils.setPaddingSmart(getContext(), llSjHeader);
        // Entry order here is the order SelectOnePopupView shows. The callbacks in onViewClicked
        // and bussett compare the picked text with these same literals, so the strings must match
        // exactly.
        jionData.add("个人");
        jionData.add("个体");
        jionData.add("企业");
        setData();
        // No data is fetched in this fragment. The pull only posts code 3, and the spinner is
        // closed in eventBus when code 5 comes back.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RxBus.getDefault().post(new RefreshEvent<>(3, null));
            }
        });
    }

    /**
     * Join options shared by the rl_fws_shop_in popup and bussett; filled once in initView.
     */
    List<String> jionData = new ArrayList<>();


    @OnClick({R.id.rl_fws_order, R.id.rl_fws_gtt, R.id.rl_fws_shop_in, R.id.rl_fws_service, R.id.rl_fws_my_limit, R.id.rl_fws_recharge, R.id.rl_fws_recharge2, R.id.rl_sj_order, R.id.rl_sj_service, R.id.rl_sj_gtt, R.id.rl_sj_shop_manager, R.id.rl_sj_user_manager,
            R.id.rl_sj_shouqian, R.id.rl_sj_saoma, R.id.rl_sj_qr_code, R.id.rl_sj_withdraw, R.id.rl_qydl_order, R.id.rl_qydl_service, R.id.rl_qydl_gtt, R.id.ll_sj_msg1,R.id.ll_sj_msg2,R.id.tv_bus2_out,R.id.rl_yg_service,R.id.rl_yg_order})
    public void onViewClicked(View view) {
        // One handler serves every listed entry. The bundle is created on each tap but filled only
        // by the GTT, collect and scan cases. Cases wrapped in isAuthBus open nothing for typeid 0
        // and show its dialog instead. rl_fws_order, both recharge entries, the message entries,
        // rl_qydl_gtt and rl_fws_gtt open without any check.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_sj_withdraw://提现
                if (isAuthBus()) {
                    startActivity(WithdrawActivity.class);
                }
                break;
            case R.id.rl_sj_order://订单
                if (isAuthBus()) {
                    startActivity(OrderListActivity.class);
                }
                break;
            case R.id.rl_qydl_order://订单
                if (isAuthBus()) {
                    startActivity(OrderListActivity.class);
                }
                break;
            case R.id.rl_yg_order://订单
                if (isAuthBus()) {
                    startActivity(OrderListActivity.class);
                }
                break;
            case R.id.rl_sj_service://服务商
            case R.id.rl_fws_service://服务商
            case R.id.rl_qydl_service://服务商
            case R.id.rl_yg_service://服务商
                // The same confirm dialog serves all four service entries. Only the number
                // differs.
                CommonDialog dialog = new CommonDialog(getContext());
                String content;
                String phoneNum;
                // Typeid 2 or 3 dials fuwushang_phone, and every other typeid dials tel400. The
                // dialog text and the dialed number come from the same getter, so they agree.
                // phoneNum is assigned once on each branch, which keeps it effectively final so
                // the onConfirm callback can capture it.
                if (UserComm.userInfo.getTypeid() == 2 || UserComm.userInfo.getTypeid() == 3){
                    phoneNum = UserComm.userInfo.getFuwushang_phone();
                    content = "是否拨打" + UserComm.userInfo.getFuwushang_phone()+"联系服务商？";
                }else{
                    phoneNum = UserComm.userInfo.getTel400();
                    content = "是否拨打" + UserComm.userInfo.getTel400()+"联系客服？";
                }
                dialog.content(content);
                dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        callPhone(phoneNum);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            // GTTActivity receives its "type" as a string: rl_qydl_gtt passes "1", rl_fws_gtt "2"
            // and rl_sj_gtt "3". Only the rl_sj_gtt case is gated.
            case R.id.rl_sj_gtt:
                if (isAuthBus()) {
                    bundle.putString("type", "3");
                    startActivity(GTTActivity.class, bundle);
                }
                break;
            case R.id.rl_qydl_gtt:
                bundle.putString("type", "1");
                startActivity(GTTActivity.class, bundle);
                break;
            case R.id.rl_fws_gtt:
                bundle.putString("type", "2");
                startActivity(GTTActivity.class, bundle);
                break;
            case R.id.rl_fws_shop_in://申请开通商家
                // Same chain as bussett. The first option in jionData opens StoreJionGrActivity
                // directly. The second and third options first show JoinPopupView and open their
                // activity only from onCommit. Dismissing a popup opens nothing.
                new XPopup.Builder(getContext())
                        .moveUpToKeyboard(true)
                        .asCustom(new SelectOnePopupView(getContext(), jionData, new SelectOnePopupView.CallBack() {
                            @Override
                            public void onCallBack(String data) {
                                if (data.equals("企业")) {
                                    new XPopup.Builder(getContext())
                                            .moveUpToKeyboard(true)
                                            .asCustom(new JoinPopupView(getContext(), new JoinPopupView.CallBack() {
                                                @Override
                                                public void onCommit() {
                                                    startActivity(StoreJionQyActivity.class);
                                                }
                                            })).show();
                                } else if (data.equals("个体")) {
                                    new XPopup.Builder(getContext())
                                            .moveUpToKeyboard(true)
                                            .asCustom(new JoinPopupView(getContext(), new JoinPopupView.CallBack() {
                                                @Override
                                                public void onCommit() {
                                                    startActivity(StoreJionGtActivity.class);
                                                }
                                            })).show();
                                } else if (data.equals("个人")) {
                                    startActivity(StoreJionGrActivity.class);
                                }
                            }
                        })).show();
                break;
            case R.id.rl_fws_my_limit://我的权益
                // Typeid 0 gets the dialog from isAuthFws; a provider opens the quota screen.
                if (isAuthFws()) {
                    startActivity(MyLimitActivity.class);
                }
                break;
            case R.id.rl_fws_recharge://充业绩
            // Both recharge entries lead to YejiActivity; setData keeps only one of them visible,
            // depending on typeid.
            case R.id.rl_fws_recharge2://充业绩
                startActivity(YejiActivity.class);
                break;
            case R.id.rl_fws_order://订单
                startActivity(OrderListActivity.class);
                break;
            case R.id.rl_sj_user_manager://用户邦定
                if (isAuthBus()) {
                    startActivity(StaffActivity.class);
                }
                break;
            case R.id.rl_sj_shop_manager://店铺管理
                if (isAuthBus()) {
                    startActivity(ShopManageActivity.class);
                }
                break;
            case R.id.rl_sj_shouqian://收钱
                if (isAuthBus()) {
                    // InputMoneyActivity takes "type" as an int, unlike GTTActivity's string: 2
                    // here and 1 for the scan entry below.
                    bundle.putInt("type", 2);
                    startActivity(InputMoneyActivity.class, bundle);
                }
                break;
            case R.id.rl_sj_qr_code://二维码
                if (isAuthBus()) {
                    // The popup shows the user's qrcode. On save, the URL it reports is stored in
                    // saveImg before saveImg() runs, because a permission request defers the save
                    // to onRequestPermissionsResult, which reads the field.
                    new XPopup.Builder(getContext())
                            .moveUpToKeyboard(true)
                            .asCustom(new DownImgPopupView(getContext(), UserComm.userInfo.getQrcode(), new DownImgPopupView.CallBack() {
                                @Override
                                public void saveQrCode(String url) {
                                    saveImg = url;
                                    saveImg();
                                }
                            })).show();
                }
                break;
            case R.id.rl_sj_saoma://扫码
                if (isAuthBus()) {
                    bundle.putInt("type", 1);
                    startActivity(InputMoneyActivity.class, bundle);
                }
                break;
            case R.id.ll_sj_msg1:
            case R.id.ll_sj_msg2:
                startActivity(MsgActivity.class);
                break;
            case R.id.tv_bus2_out://退出服务商
                // Pressing back or touching outside cannot close this dialog, so only its two
                // buttons dismiss it. Confirm first calls outService with an empty password; if
                // that fails, outServiceFail asks for the pay password and calls outService again
                // with it.
                CommonDialog outDialog = new CommonDialog(getContext());
                outDialog.content(UserComm.userInfo.getOut_fws_msg());
                outDialog.setOnCallBack(new CommonDialog.OnCallBack() {
                    @Override
                    public void onCancel() {
                        outDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        mPresenter.outService("");
                        outDialog.dismiss();
                    }
                });
                outDialog.setCancelable(false);
                outDialog.setCanceledOnTouchOutside(false);
                outDialog.show();
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the "tel:" number already filled in and places no call
     * itself, so no call permission is needed.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Returns true when there is no cached user or typeid is not 0. For typeid 0 it shows a
     * CommonDialog2 and returns false. Without is_fuwushang, the left button opens WebActivity
     * with BaseUrl.guize_url; with it, the left button opens CutUserActivity. The right button
     * only closes the dialog.
     */
    private boolean isAuthFws() {
        UserInfo bean = UserComm.userInfo;
        if (bean!=null){
            if (bean.getTypeid() != 0){
                return true;
            } else {
                String content;
                String leftText;
                if (!bean.isIs_fuwushang()) {
                    content = "请先成为服务商";
                    leftText = "去申请";
                } else {
                    content = "请切换成服务商身份";
                    leftText = "切换";
                }
                CommonDialog2 dialog = new CommonDialog2(getContext());
                dialog.content(content);
                dialog.leftContent(leftText);
                dialog.rightContent("取消");
                dialog.setOnCallBack(new CommonDialog2.OnCallBack() {
                    @Override
                    public void onLeft() {
                        if (!bean.isIs_fuwushang()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", BaseUrl.guize_url);
                            bundle.putString("title", "服务商权益说明");
                            startActivity(WebActivity.class,bundle);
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
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true unless a user is cached with typeid 0. The four combinations of is_fuwushang
     * and is_shangjia pick the prompt. The left button calls bussett when neither flag is set, and
     * opens CutUserActivity in the other three cases.
     */
    private boolean isAuthFws2() {
        UserInfo bean = UserComm.userInfo;
        if (bean!=null&&bean.getTypeid()==0){
            String content;
            String leftText;
            if (!bean.isIs_fuwushang()&&bean.isIs_shangjia()) {
                content = "请切换成商家身份";
                leftText = "切换";
            } else if(bean.isIs_fuwushang()&&!bean.isIs_shangjia()) {
                content = "请先成为服务商";
                leftText = "切换";
            }else if (bean.isIs_fuwushang()&&bean.isIs_shangjia()){
                content = "请切换成服务商或商家身份";
                leftText = "切换";
            }else{
                content = "请先成为服务商或商家";
                leftText = "去申请";
            }
            CommonDialog2 dialog = new CommonDialog2(getContext());
            dialog.content(content);
            dialog.leftContent(leftText);
            dialog.rightContent("取消");
            dialog.setOnCallBack(new CommonDialog2.OnCallBack() {
                @Override
                public void onLeft() {
                    if (!bean.isIs_fuwushang()&&!bean.isIs_shangjia()) {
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
            return false;
        }
        return true;
    }

    /**
     * Returns true when there is no cached user or typeid is not 0. Typeid 0 gets a dialog whose
     * left button opens bussett's join chain, and the call returns false at once. The result does
     * not wait for the user's choice.
     */
    private boolean isAuthBus() {
        UserInfo userInfo = UserComm.userInfo;
        if (userInfo != null) {
            if (userInfo.getTypeid() != 0) {
                return true;
            } else {
                CommonDialog2 dialog = new CommonDialog2(getContext());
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
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the jionData picker: the first option opens StoreJionGrActivity directly, and the
     * other two go through JoinPopupView and open their activity only on commit.
     */
    private void bussett() {
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(true)
                .asCustom(new SelectOnePopupView(getContext(), jionData, new SelectOnePopupView.CallBack() {
                    @Override
                    public void onCallBack(String data) {
                        if (data.equals("企业")) {
                            new XPopup.Builder(getContext())
                                    .moveUpToKeyboard(true)
                                    .asCustom(new JoinPopupView(getContext(), new JoinPopupView.CallBack() {
                                        @Override
                                        public void onCommit() {
                                            startActivity(StoreJionQyActivity.class);
                                        }
                                    })).show();
                        } else if (data.equals("个体")) {
                            new XPopup.Builder(getContext())
                                    .moveUpToKeyboard(true)
                                    .asCustom(new JoinPopupView(getContext(), new JoinPopupView.CallBack() {
                                        @Override
                                        public void onCommit() {
                                            startActivity(StoreJionGtActivity.class);
                                        }
                                    })).show();
                        } else if (data.equals("个人")) {
                            startActivity(StoreJionGrActivity.class);
                        }
                    }
                })).show();
    }

    /**
     * URL of the image waiting to be saved; it carries the URL from the QR popup across the
     * permission request round trip.
     */
    String saveImg;

    public void saveImg() {

        // The permission is checked only when SDK_INT is above 21; on 21 and below the photo is saved directly.
        if (Build.VERSION.SDK_INT > 21) {
            // Only the write permission is checked, but both read and write are requested with
            // request code 1, which onRequestPermissionsResult matches.
            if (ActivityCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            } else {
                SaveNetPhotoUtils.savePhoto(getContext(), saveImg);
            }
        } else {
            SaveNetPhotoUtils.savePhoto(getContext(), saveImg);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // grantResults follows the order of the request, so index 0 is the read permission. An
        // empty array, which can come from a cancelled request, leads to no save.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            SaveNetPhotoUtils.savePhoto(getContext(), saveImg);
        }
        // The base class is called after the save check, for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onSuccess() {

    }

    @Override
    public void toServiceSuccess() {
        // The static apiRetrofit field is cleared. The app then finishes the other activities and
        // MainActivity and starts a new MainActivity, so the screen is rebuilt under the new role.
        ApiRetrofit.getInstance();
        ApiRetrofit.apiRetrofit=null;
        App.getInstance().finishOther(MainActivity.class);
        App.getInstance().finishActivity(MainActivity.class);
        startActivity(MainActivity.class);
    }

    @Override
    public void toServiceFail(String msg) {
        // An empty or null message is read as a request for the pay password: the popup with type
        // 2 retries toService with the entered value. Any other message is shown in CommonDialog4,
        // and its confirm does nothing further.
        if (StringUtil.isNullOrEmpty(msg)){
            payNumberPopu(2);
        }else{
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


    @Override
    public void outServiceFail() {
        // Leaving failed, so the user is asked for the pay password, and the popup with type 1
        // sends it through outService.
        payNumberPopu(1);
    }

    /**
     * Type 1 retries outService with the entered password; any other value retries toService. Each
     * failure reaches this fragment again through outServiceFail or toServiceFail.
     */
    private void payNumberPopu(final int type) {
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(true)
                .asCustom(new PayPwdPopupView2(getContext(), new PayPwdPopupView2.CallBack() {
                    @Override
                    public void onCallBack(String pwd) {
                        if (type==1){
                            mPresenter.outService(pwd);
                        }else{
                            UserInfo userInfo = UserComm.userInfo;
                            mPresenter.toService(pwd);
                        }
                    }
                })).show();
    }
}
