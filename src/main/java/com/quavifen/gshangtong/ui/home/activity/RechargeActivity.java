/*
 * Lets the user top up a quota. bindView asks the presenter for recharge options. onSuccess fills
 * a three-column grid of amounts plus an "other amount" cell and preselects the first one; the
 * adapter callback then keeps the chosen amount in account and the coin count on screen. The
 * commit button checks the amount against the minimum and asks the presenter to create an order
 * for the selected pay type. onRechargeSuccess opens Alipay for payType 1 and WeChat Pay
 * otherwise; success in either posts refresh event 3 and opens SuccessActivity.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.RechargeBean;
import com.quavifen.gshangtong.bean.RechargePayBean;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.ui.home.adapter.RechargeAdapter;
import com.quavifen.gshangtong.ui.home.contract.RechargeContract;
import com.quavifen.gshangtong.ui.home.presenter.RechargePresenter;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;
import com.quavifen.gshangtong.util.pay.AliPayReq;
import com.quavifen.gshangtong.util.pay.PayAPI;
import com.quavifen.gshangtong.util.pay.WeChatPayReq;
import com.quavifen.gshangtong.util.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 额度充值
 */
public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.View {
    /**
     * Grid items: the amount strings from the server, followed by one trailing "其他金额" entry.
     */
    List<String> mData = new ArrayList<>();
    RechargeAdapter mAdapter;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_gtt_num)
    TextView tvGttNum;
    /**
     * Minimum amount, a decimal string from getRecleast. It is parsed only when commit is tapped,
     * so onSuccess must have set it by then.
     */
    String limit;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.ll_check_zfb)
    LinearLayout llCheckZfb;
    @BindView(R.id.cb_wechat_pay)
    CheckBox cbWechatPay;
    @BindView(R.id.ll_check_wx)
    LinearLayout llCheckWx;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Amount to submit, as a string. It is set from the first grid item or by the adapter
     * callback, and is empty until one is chosen.
     */
    String account;
    /**
     * Money per coin, used as the divisor for the coin count shown.
     */
    String gtt_rmb;
    /**
     * 1 selects Alipay and 2 selects WeChat Pay; onRechargeSuccess reads it when the order comes
     * back.
     */
    int payType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void bindView() {
        setTitle("额度充值");
        setRightTextColor(R.color.color_EC873A);
        setBtnRight("充值记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RechargeListActivity.class);
            }
        });
        // Alipay stays the pay type until the user taps a WeChat view.
        payType = 1;
        // The grid and remarks are built only when the presenter answers through onSuccess.
        mPresenter.ddbRecharge();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cb_alipay, R.id.cb_wechat_pay, R.id.ll_check_zfb, R.id.ll_check_wx, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_alipay:
            case R.id.ll_check_zfb:
                payType = 1;
                checkPay(cbAlipay);
                break;
            case R.id.cb_wechat_pay:
            case R.id.ll_check_wx:
                payType = 2;
                checkPay(cbWechatPay);
                break;
            case R.id.tv_commit:
                // With no amount chosen, account is null or empty and no order is sent.
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showShort("请选择充值金额");
                    return;
                }
                // Compared as doubles. Account "50" with limit "100" shows "最低充值100元" and returns;
                // "100" passes because the test is strictly less than.
                if (Double.valueOf(account) < Double.valueOf(limit)) {
                    ToastUtil.showShort("最低充值" + limit + "元");
                    return;
                }
                // The current payType goes to the server, and the same value later picks the
                // payment SDK in onRechargeSuccess.
                mPresenter.getRecharge(payType, account);
                break;
        }
    }

    /**
     * Makes the two pay options a single choice. Both containers turn gray and both boxes are
     * cleared, then only the passed box is checked and its container turns yellow.
     */
    public void checkPay(CheckBox checkBox) {
        llCheckZfb.setBackgroundResource(R.drawable.shape_check_gray_radiu_5);
        llCheckWx.setBackgroundResource(R.drawable.shape_check_gray_radiu_5);
        cbAlipay.setChecked(false);
        cbWechatPay.setChecked(false);
        // Set to true unconditionally, so a tap that toggled an already checked box off still
        // leaves it checked.
        checkBox.setChecked(true);
        if (cbAlipay.isChecked()) {
            llCheckZfb.setBackgroundResource(R.drawable.shape_check_yellow_radiu_5);
        } else if (cbWechatPay.isChecked()) {
            llCheckWx.setBackgroundResource(R.drawable.shape_check_yellow_radiu_5);
        }
    }

    /**
     * 额度充值回调
     */
    @Override
    public void onSuccess(RechargeBean bean) {
        // A null response leaves the previous grid and remarks as they were.
        if (bean == null) return;
        limit = bean.getRecleast();
        gtt_rmb = bean.getGtt_rmb();
        mData.clear();
        mData.addAll(bean.getRectacit());
        // Appended last, so even an empty amount list shows this one cell.
        mData.add("其他金额");
        // Each response builds a new layout manager and adapter, replacing the old ones instead of
        // updating them.
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycler.setHasFixedSize(true);
        mAdapter = new RechargeAdapter(mData, this, gtt_rmb);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setCallBack(new RechargeAdapter.CallBack() {
            @Override
            public void onCallBack(String gttNum, String subMoney) {
                tvGttNum.setText(gttNum);
                account = subMoney;
            }
        });
        // The first cell is preselected. When it is a real amount, its value becomes account and
        // its coin count is shown.
        if (!Utils.isNullOrEmpty(mAdapter.getData())) {
            mAdapter.setPos(0);
            if (!mAdapter.getData().get(0).contains("其他")) {
                // Example: first amount "100" with gtt_rmb "10" gives 100 / 10, shown as "10.00枚".
                tvGttNum.setText(divideStr(Float.valueOf(mAdapter.getData().get(0)), Float.valueOf(gtt_rmb)) + "枚");
                account = mAdapter.getData().get(0);
            }
        }
        // Each remark line gets a newline after it, so ["a","b"] becomes "a\nb\n".
        String recremark = "";
        for (String str : bean.getRecremark()) {
            recremark += str + "\n";
        }
        tvRemark.setText(recremark);
    }

    /**
     * Returns flo1 / flo2 as text with two decimals. A zero flo2 gives an infinite or NaN float,
     * which String.format prints as "Infinity" or "NaN".
     */
    public String divideStr(float flo1, float flo2) {
        int point = 2;//小数点位数
        float result;
        result = flo1 / flo2;
        return String.format("%." + point + "f", result);
    }

    @Override
    public void onRechargeSuccess(RechargePayBean bean) {
        // payType 1 sends the signed order string to Alipay; any other value passes the whole bean
        // to WeChat Pay.
        if (payType == 1) {
            showZhiFuBao(bean.getAlipay());
        } else {
            showPayWeiXin(bean);
        }
    }

    /**
     * 跳转支付宝
     */
    public void showZhiFuBao(String signedInfo) {
        // The builder carries the signed order info from the server. Nothing is sent until
        // sendPayRequest runs below.
        AliPayReq aliPayReq = new AliPayReq.Builder()
                .with(this)          //Activity实例
                .setSignedAliPayOrderInfo(signedInfo)       //后台返回的订单信息
                .create()           //创建出AliPayReq实例
                .setOnAliPayListener(new AliPayReq.OnAliPayListener() {
                    //设置监听器
                    @Override
                    public void onPaySuccess(String resultInfo) {
                        // Posts the same event type 3 that ReceivablesActivity posts on payment,
                        // then opens the success screen with a title and message.
                        RxBus.getDefault().post(new RefreshEvent(3, null));
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "充值成功");
                        bundle.putString("content", "支付宝充值成功");
                        startActivity(SuccessActivity.class, bundle);
                    }

                    @Override
                    public void onPayFailure(String error) {
                        ToastUtil.showShort("支付失败");
                    }

                    @Override
                    public void onPayCancel(String cancel) {

                    }
                });
        PayAPI.getInstance().sendPayRequest(aliPayReq);
    }

    public void showPayWeiXin(RechargePayBean bean) {
        //调起微信支付
        WeChatPayReq payRequest = new WeChatPayReq.Builder()
                .with(this)                             //activity实例
                .setAppId(bean.getAppid())                        //微信appId
                .setPartnerId(bean.getPartnerid())                   //商户号
                .setPrepayId(bean.getPrepayid())                  //预支付码
                .setNonceStr(bean.getNoncestr())                      //随机码
                .setTimeStamp(bean.getTimestamp())             //时间戳
                .setSign(bean.getSign())                            //签名
                .setPackageValue(bean.getPackageStr())       //package值
                .create()
                .setOnWeChatPayListener(new WeChatPayReq.OnWeChatPayListener() {
                    @Override
                    public void onPaySuccess(int resultCode) {
                        // The success screen opens 1000 ms after WeChat reports success. This
                        // Handler is bound to the Looper of the thread that runs this callback.
                        new android.os.Handler().postDelayed(new Runnable() {
                            public void run() {
                                RxBus.getDefault().post(new RefreshEvent(3, null));
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "充值成功");
                                bundle.putString("content", "微信充值成功");
                                startActivity(SuccessActivity.class, bundle);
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
        PayAPI.getInstance().sendPayRequest(payRequest);
    }
}
