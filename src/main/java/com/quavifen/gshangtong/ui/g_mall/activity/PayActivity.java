/*
 * Loads an order's payment details, counts down the time left to pay, and lets the user pick GTT,
 * Alipay or WeChat, with GTT combinable with one of the other two. bindView asks PayPresenter for
 * the order with orderPay. onSuccess stores the result in mBean, fills the texts, starts the
 * countdown and sets moreType, which then decides whether GTT may be used alone. The submit click
 * turns the ticked boxes into a payType code and calls getPay, prompting for a pay password when
 * GTT is involved. onPay then starts Alipay or WeChat, or goes straight to PayResultActivity.
 */
package com.quavifen.gshangtong.ui.g_mall.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.OrderPay;
import com.quavifen.gshangtong.bean.PayInfo;
import com.quavifen.gshangtong.bean.PayResultInfo;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.g_mall.contract.PayContract;
import com.quavifen.gshangtong.ui.g_mall.presenter.PayPresenter;
import com.quavifen.gshangtong.ui.mine.activity.SetPayPwdActivity;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.pay.AliPayReq;
import com.quavifen.gshangtong.util.pay.PayAPI;
import com.quavifen.gshangtong.util.pay.WeChatPayReq;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.widget.popup.NoPayPwdPopupView;
import com.quavifen.gshangtong.widget.popup.PayPwdPopupView;
import com.lxj.xpopup.XPopup;

/**
 * 支付订单
 */
public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.View {


    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.cb_gtt)
    CheckBox cbGtt;
    @BindView(R.id.ll_gtt)
    LinearLayout llGtt;
    @BindView(R.id.tv_gtt)
    TextView tvGtt;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_pay_sumbit)
    TextView tvPaySumbit;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;


    /**
     * payType codes used here are "4" Alipay, "5" WeChat, "6" GTT plus Alipay, "7" GTT plus WeChat
     * and "8" GTT only. moreType is "1" when the GTT deduction is below the total, "2" when it
     * covers the total, and "3" when there is no GTT deduction.
     */
    private String ordersn, payType, moreType;
    /**
     * Set only by onSuccess; submit reads gtt_balance and rmb from it when calling getPay.
     */
    private OrderPay mBean;
    /**
     * Kept so onDestroy can cancel the running countdown.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // The same order number is used to load the order, to pay it, and to open the result
        // screen.
        ordersn = bundle.getString("ordersn");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void bindView() {
        setTitle("支付订单");
        // The order is requested before the listeners are installed; its data arrives later in
        // onSuccess.
        mPresenter.orderPay(ordersn);

        cbGtt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    cbGtt.setChecked(false);
                } else {
                    cbGtt.setChecked(true);
                }
            }
        });

        cbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When GTT alone covers the total, any change to the Alipay box clears GTT, so GTT
                // and a cash method are not ticked together in that mode.
                if ("2".equals(moreType)) {
                    cbGtt.setChecked(false);
                }
                if (!isChecked) {
                    cbAlipay.setChecked(false);
                } else {
                    // Ticking Alipay unticks WeChat, keeping the two cash methods mutually
                    // exclusive. The WeChat listener below mirrors this.
                    cbAlipay.setChecked(true);
                    cbWechat.setChecked(false);
                }
            }
        });

        cbWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if ("2".equals(moreType)) {
                    cbGtt.setChecked(false);
                }
                if (!isChecked) {
                    cbWechat.setChecked(false);
                } else {
                    cbWechat.setChecked(true);
                    cbAlipay.setChecked(false);
                }
            }
        });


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
     * The checkbox ids are listed but have no case in the switch, so direct box taps are handled
     * only by the change listeners; row taps toggle the matching box here.
     */
    @OnClick({R.id.cb_gtt, R.id.ll_gtt, R.id.cb_alipay, R.id.ll_alipay, R.id.cb_wechat, R.id.ll_wechat, R.id.tv_pay_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gtt:
                if (cbGtt.isChecked()) {
                    cbGtt.setChecked(false);
                } else {
                    cbGtt.setChecked(true);
                }
                break;
            // Row taps repeat the listener rules: in mode "2" GTT is cleared, and ticking one cash
            // method unticks the other.
            case R.id.ll_alipay:
                if ("2".equals(moreType)) {
                    cbGtt.setChecked(false);
                }
                if (cbAlipay.isChecked()) {
                    cbAlipay.setChecked(false);
                } else {
                    cbAlipay.setChecked(true);
                    cbWechat.setChecked(false);
                }
                break;
            case R.id.ll_wechat:
                if ("2".equals(moreType)) {
                    cbGtt.setChecked(false);
                }
                if (cbWechat.isChecked()) {
                    cbWechat.setChecked(false);
                } else {
                    cbAlipay.setChecked(false);
                    cbWechat.setChecked(true);
                }
                break;
            case R.id.tv_pay_sumbit:
                UserInfo userinfo = UserComm.userInfo;
                // payType is picked from the exact combination of ticked boxes. For example, GTT
                // and WeChat ticked with Alipay unticked gives "7".
                if (cbGtt.isChecked() || cbAlipay.isChecked() || cbWechat.isChecked()) {

                    //GTT+支付宝
                    if (cbGtt.isChecked() && cbAlipay.isChecked() && !cbWechat.isChecked()) {
                        payType = "6";
                        //GTT+微信
                    } else if (cbGtt.isChecked() && cbWechat.isChecked() && !cbAlipay.isChecked()) {
                        payType = "7";
                        //微信支付
                    } else if (cbWechat.isChecked() && !cbGtt.isChecked() && !cbAlipay.isChecked()) {
                        payType = "5";
                        //支付宝支付
                    } else if (cbAlipay.isChecked() && !cbGtt.isChecked() && !cbWechat.isChecked()) {
                        payType = "4";
                        //GTT支付
                    } else if (cbGtt.isChecked() && !cbAlipay.isChecked() && !cbWechat.isChecked()) {

                        payType = "8";
                        // GTT alone is refused when its deduction is below the total (moreType
                        // "1"), and submit stops with a toast.
                        if ("1".equals(moreType)) {
                            ToastUtil.showShort("GTT不足请选择组合支付方式");
                            return;
                        }
                    }
                } else {
                    ToastUtil.showShort("请选择支付方式");
                    return;
                }
                // Any code that spends GTT needs a pay password. If the user has none, a popup
                // offers to open SetPayPwdActivity and submit stops.
                if (payType.equals("6") || payType.equals("7") || payType.equals("8")) {
                    if (!userinfo.isIs_paypwd()) {  //未设置
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(true)
                                .asCustom(new NoPayPwdPopupView(this, new NoPayPwdPopupView.CallBack() {
                                    @Override
                                    public void onCommit() {
                                        startActivity(SetPayPwdActivity.class);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }))
                                .show();
                        return;
                    }
                    // getPay runs only from the popup callback, with the entered password and the
                    // payType chosen on this click.
                    new XPopup.Builder(mContext).moveUpToKeyboard(true)
                            .asCustom(new PayPwdPopupView(this, new PayPwdPopupView.CallBack() {
                                @Override
                                public void onCallBack(String pwd) {
                                    mPresenter.getPay(ordersn, payType, mBean.getGtt_balance(), mBean.getRmb(), pwd);
                                }
                            })).show();
                } else {
                    // Cash-only payments send an empty password.
                    mPresenter.getPay(ordersn, payType, mBean.getGtt_balance(), mBean.getRmb(), "");
                }
                break;
        }
    }

    @Override
    public void onSuccess(OrderPay bean) {
        // A null response is ignored, and the screen keeps its earlier state.
        if (bean == null) {
            return;
        }
        this.mBean = bean;
        tvPrice.setText(bean.getTotal_amount());
        //计算时间
        showTime(Long.valueOf(bean.getSurplustime()) * 1000);

        tvGtt.setText("GTT已释放" + bean.getGtt_balance() + "，可抵扣约￥" + bean.getRmb());

        tvAlipay.setText(bean.getDes());
        tvWechat.setText(bean.getDes());


        // For example, with rmb "30" and total "100", GTT is enabled and preselected, and since 30
        // < 100 moreType is "1". With rmb "120", moreType is "2". With rmb empty or "0", GTT is
        // disabled and moreType is "3".
        if (!TextUtils.isEmpty(bean.getRmb()) && Float.valueOf(bean.getRmb()) > 0) { //GTT抵用不能为空
            llGtt.setEnabled(true);
            cbGtt.setEnabled(true);
            cbGtt.setChecked(true);
            if (Float.valueOf(bean.getRmb()) >= Float.valueOf(bean.getTotal_amount())) { //GTT够抵全部金额
                moreType = "2";
            } else {
                moreType = "1";     //余额支付GTT不够  不能单独GTT支付
            }
        } else {
            llGtt.setEnabled(false);
            cbGtt.setEnabled(false);
            moreType = "3";
        }
    }

    @Override
    public void onPay(PayInfo info, String payType) {
        // The presenter passes back the code that was sent. Codes 4 and 6 start Alipay with the
        // signed string, 5 and 7 start WeChat, and anything else (code 8) is treated as already
        // paid: RefreshEvent 3 is posted and the result screen opens.
        if (payType.equals("4")|| payType.equals("6")) {       //支付宝,支付宝+GTT
            showZhiFuBao(info.getAlipay());
        } else if (payType.equals("5")||payType.equals("7")) {  //微信支付,微信支付+GTT
            showPayWeiXin(info);
        } else {
            RxBus.getDefault().post(new RefreshEvent<>(3, null));
            Bundle bundle = new Bundle();
            bundle.putString("ordersn", ordersn);
            startActivity(PayResultActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void onPayError() {
        // Reloading the order runs onSuccess again, which refreshes amounts and moreType from the
        // server and starts a fresh countdown.
        mPresenter.orderPay(ordersn);    //刷新一次金额
    }

    @Override
    public void onPayResult(PayResultInfo middle) {

    }

    /**
     * Clears both cash boxes, then ticks one by selectPos (1 Alipay, 2 WeChat) and sets the code
     * that fits moreType. In mode "2", selectPos 0 disables both cash rows and sets GTT-only code
     * "8".
     */
    public void changePay(int selectPos) {
        cbAlipay.setChecked(false);
        cbWechat.setChecked(false);

        if (moreType.equals("1")) {
            switch (selectPos) {
                case 1:
                    cbAlipay.setChecked(true);
                    payType = "6";
                    break;
                case 2:
                    cbWechat.setChecked(true);
                    payType = "7";
                    break;
            }
        } else if (moreType.equals("2")) {
            if (selectPos == 0) {
                llAlipay.setEnabled(false);
                cbAlipay.setEnabled(false);
                llWechat.setEnabled(false);
                cbWechat.setEnabled(false);
                payType = "8";
            }
        } else if (moreType.equals("3")) {
            switch (selectPos) {
                case 1:
                    cbAlipay.setChecked(true);
                    payType = "4";
                    break;
                case 2:
                    cbWechat.setChecked(true);
                    payType = "5";
                    break;

            }
        }


    }


    /**
     * 订单支付 支付宝
     */
    public void showZhiFuBao(String signedOrderInfo) {
        // The signed order string from PayInfo is passed through unchanged to the Alipay request.
        AliPayReq aliPayReq = new AliPayReq.Builder()
                .with(this)
                .setSignedAliPayOrderInfo(signedOrderInfo)
                .create();
        aliPayReq.setOnAliPayListener(new AliPayReq.OnAliPayListener() {
            @Override
            public void onPaySuccess(String resultInfo) {
                // On success, waits 1000 ms, then posts RefreshEvent 3, opens PayResultActivity
                // for this order and closes this screen. The WeChat path below does the same.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        RxBus.getDefault().post(new RefreshEvent<>(3, null));
                        Bundle bundle = new Bundle();
                        bundle.putString("ordersn", ordersn);
                        startActivity(PayResultActivity.class, bundle);
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onPayFailure(String payError) {
                ToastUtil.showShort("支付失败");
            }

            @Override
            public void onPayCancel(String resultInfo) {
            }
        });
        PayAPI.getInstance().sendPayRequest(aliPayReq);
    }

    /**
     * 微信
     */
    public void showPayWeiXin(PayInfo info) {
        // Every field of the WeChat request is copied from the PayInfo the presenter returned.
        final WeChatPayReq weChatPayReq = new WeChatPayReq.Builder()
                .with(this)
                .setAppId(info.getAppid())
                .setPartnerId(info.getPartnerid())
                .setPrepayId(info.getPrepayid())
                .setNonceStr(info.getNoncestr())
                .setTimeStamp(info.getTimestamp())
                .setSign(info.getSign())
                .setPackageValue(info.getPackageStr())
                .create();

        weChatPayReq.setOnWeChatPayListener(new WeChatPayReq.OnWeChatPayListener() {
            @Override
            public void onPaySuccess(int resultCode) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        RxBus.getDefault().post(new RefreshEvent<>(3, null));
                        Bundle bundle = new Bundle();
                        bundle.putString("ordersn", ordersn);
                        startActivity(PayResultActivity.class, bundle);
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onPayCancel(int resultCode) {
                ToastUtil.showShort("支付取消");
            }

            @Override
            public void onPayFailure(int resultCode) {
                ToastUtil.showShort("支付失败");
            }
        });

        PayAPI.getInstance().sendPayRequest(weChatPayReq);

    }


    /**
     * 计算剩余时间和显示剩余时间
     *
     * @param msDis 剩余毫秒数
     */
    String downTime = "";

    /**
     * Only an exact zero shows the timeout state at once; any other value starts a timer that
     * ticks once per second.
     */
    private void showTime(long msDis) {
        // A reload (onPayError) replaces the running countdown instead of adding a second one.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (msDis == 0) {
            tvPaySumbit.setEnabled(false);
            tvPaySumbit.setText("支付超时");
            tvPaySumbit.setBackgroundResource(R.drawable.shape_yellow_two_btn_radius_25);
            tvTime.setText("支付剩余时间 00:00");
        } else {
            mCountDownTimer = new CountDownTimer(msDis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //获得天数
                    long day = millisUntilFinished / (1 * 24 * 60 * 60 * 1000);
                    //获得小时
                    long hour = (millisUntilFinished - day * (1 * 24 * 60 * 60 * 1000)) / (1 * 60 * 60 * 1000);
                    //获得分钟
                    long minute = (millisUntilFinished - day * (1 * 24 * 60 * 60 * 1000) - hour * (1 * 60 * 60 * 1000)) / (1 * 60 * 1000);
                    //获得秒
                    long second = (millisUntilFinished - day * (1 * 24 * 60 * 60 * 1000) - hour * (1 * 60 * 60 * 1000) - minute * 1000 * 60) / (1 * 1000);
                    // Days are folded into hours. For example, 3725000 ms gives day 0, hour 1,
                    // minute 2, second 5, so ct is 1 and the text is "01:02:05". One day and two
                    // hours gives ct 26. When ct is 0, only "mm:ss" is shown.
                    long ct = day * 24 + hour;
                    if (ct > 0) {
                        downTime = setTimeStr(ct) + ":" + setTimeStr(minute) + ":" + setTimeStr(second);
                    } else {
                        downTime = setTimeStr(minute) + ":" + setTimeStr(second);
                    }
                    // The text view is checked for null, since ticks can arrive after the views
                    // are released.
                    if (tvTime != null) {
                        tvTime.setText("支付剩余时间 " + downTime);
                    }
                }

                @Override
                public void onFinish() {
                    // At expiry, submit is disabled and relabelled, matching the zero-time branch
                    // above.
                    downTime = "00:00";
                    tvTime.setText("支付剩余时间 " + downTime);
                    tvPaySumbit.setEnabled(false);
                    tvPaySumbit.setText("支付超时");
                    tvPaySumbit.setBackgroundResource(R.drawable.shape_yellow_two_btn_radius_25);
                }
            };
            mCountDownTimer.start();

        }


    }


    /**
     * Pads values below 10 with a leading zero, so 5 becomes "05" and 12 stays "12".
     */
    public String setTimeStr(long l) {
        String str;
        if (l < 10) str = "0" + l;
        else str = "" + l;
        return str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the onFinish call once the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
