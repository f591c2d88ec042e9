/*
 * Shows one order's full detail, loaded by the order number passed in the extras. bindView sets up
 * two empty lists and asks the presenter for the detail. onOrderDetail then fills the address,
 * goods, price rows and status-driven action buttons, and starts a countdown from the order's
 * remaining seconds. The action buttons send an action code to the presenter or open payment. A
 * successful action closes the screen, and returning from payment reloads the detail. mBean holds
 * the last loaded detail, and the buttons do nothing until it is set.
 */
package com.quavifen.gshangtong.ui.mine.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.GoodsBean;
import com.quavifen.gshangtong.bean.GoodsOrderBean;
import com.quavifen.gshangtong.bean.GoodsOrderDetailBean;
import com.quavifen.gshangtong.bean.OrderDetailPricearrBean;
import com.quavifen.gshangtong.ui.g_mall.activity.PayActivity;
import com.quavifen.gshangtong.ui.mine.contract.OrderManagerContract;
import com.quavifen.gshangtong.ui.mine.presenter.OrderManagerPresenter;
import com.quavifen.gshangtong.widget.popup.TellPopupView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderManagerPresenter> implements OrderManagerContract.View {

    @Override
    public void closeRefresh(boolean enable) {

    }

    @Override
    public void closeLoadMore(boolean enable) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The order number is reused for the first load and for every reload after payment.
        ordersn = extras.getString("ordersn");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void bindView() {
        setTitle("我的订单");
        // Nested scrolling and focus are turned off on both lists, so neither one scrolls on its
        // own or takes focus inside the page.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setFocusableInTouchMode(false);
        mRecycler.setFocusable(false);
        // Starts empty, and onOrderDetail supplies the goods.
        mAdapter = new OrderGoodsAdapter(null);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes this adapter's current goods, and the popup opens with that
                // item's customer-service phone.
                GoodsBean item = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_order_after:
                        new XPopup.Builder(OrderDetailActivity.this).moveUpToKeyboard(true)
                                .asCustom(new TellPopupView(OrderDetailActivity.this,item.getKefutel())).show();
                        break;
                }
            }
        });
        mRVOrderDetail.setLayoutManager(new LinearLayoutManager(this));
        mRVOrderDetail.setHasFixedSize(true);
        mRVOrderDetail.setNestedScrollingEnabled(false);
        mRVOrderDetail.setFocusableInTouchMode(false);
        mRVOrderDetail.setFocusable(false);
        detailAdapter = new OrderDetailAdapter(null);
        mRVOrderDetail.setAdapter(detailAdapter);

        // Sends the first request, whose result arrives in onOrderDetail.
        mPresenter.orderDetail(ordersn);
    }

    private String ordersn;
    private OrderGoodsAdapter mAdapter;
    private OrderDetailAdapter detailAdapter;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_mobile)
    TextView tvAddressMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_goods_total_price)
    TextView tvGoodsTotalPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.mRV_order_detail)
    RecyclerView mRVOrderDetail;
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_order_refund)
    TextView tvOrderRefund;
    @BindView(R.id.tv_order_receiving)
    TextView tvOrderReceiving;
    @BindView(R.id.tv_order_del)
    TextView tvOrderDel;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    protected void createPresenter() {
        // Only attaches this activity as the presenter's view.
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and installs the five button click handlers through
        // OrderDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Rebuilt from scratch on each detail response and handed to detailAdapter as its data.
     */
    private List<OrderDetailPricearrBean> pricearrData = new ArrayList<>();
    /**
     * At most one timer runs at a time, because showTime cancels the old one before making a new
     * one.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Null until the first detail arrives.
     */
    private GoodsOrderDetailBean mBean;//保存详情

    @Override
    public void onSuccess(List<GoodsOrderBean> mData) {

    }

    /**
     * Cancel, refund, receipt and delete each send the order id with their own action code. Pay
     * opens PayActivity with request code 123, which onActivityResult matches.
     */
    @OnClick({R.id.tv_order_cancel, R.id.tv_order_pay, R.id.tv_order_refund, R.id.tv_order_receiving, R.id.tv_order_del})
    public void onViewClicked(View view) {
        if (mBean == null) return;
        switch (view.getId()) {
            case R.id.tv_order_cancel://取消订单
                mPresenter.orderJuHeHandle(this,mBean.getOrderid(),"1");
                break;
            case R.id.tv_order_pay:
                Bundle bundle = new Bundle();
                bundle.putString("ordersn", mBean.getOrdersn());
                startActivityForResult(PayActivity.class, bundle, 123);
                break;
            case R.id.tv_order_refund://申请退款
                mPresenter.orderJuHeHandle(this,mBean.getOrderid(),"3");
                break;
            case R.id.tv_order_receiving://确认收货
                mPresenter.orderJuHeHandle(this,mBean.getOrderid(),"2");
                break;
            case R.id.tv_order_del://删除
                mPresenter.orderJuHeHandle(this,mBean.getOrderid(),"4");
                break;
        }
    }

    @Override
    public void onOrderDetail(GoodsOrderDetailBean bean) {
        // A null response keeps the screen unchanged, including the previous mBean.
        if (bean == null) return;
        mBean = bean;

        tvOrderState.setText(bean.getStatusstr());
        // surplustime is in seconds and is converted to milliseconds, so "90" becomes 90000.
        long countDownTime = Long.valueOf(bean.getSurplustime()) * 1000;
        tvCountdown.setVisibility(countDownTime > 0 ? View.VISIBLE : View.GONE);
        showTime(countDownTime);
        tvAddressName.setText(bean.getConsignee());
        tvAddressMobile.setText(bean.getMobile());
        tvAddress.setText(bean.getAddress());
        mAdapter.setNewData(bean.getOrder_goods());
        // After-sale entries in the goods list are turned on only when the status text is exactly
        // 待收货.
        if (bean.getStatusstr().equals("待收货")) {
            mAdapter.setShowAfter(true);
        }
        tvGoodsTotalPrice.setText("¥" + bean.getTotal_amount());
        tvFreight.setText(bean.getShipping_price());//运费
        tvPayPrice.setText(bean.getOrder_amount());//合计
        // Cleared first because the detail can be delivered again after payment, which would
        // otherwise duplicate the rows.
        pricearrData.clear();
        pricearrData.add(new OrderDetailPricearrBean("订单编号：", bean.getOrdersn()));
        // Payment method, pay time and ship time rows are added only when non-empty. Order number,
        // amount, created time and note are always added.
        if (!TextUtils.isEmpty(bean.getPay_type())) {
            pricearrData.add(new OrderDetailPricearrBean("支付方式：", bean.getPay_type()));
        }
        pricearrData.add(new OrderDetailPricearrBean("支付金额：", bean.getGtt_price()));
        pricearrData.add(new OrderDetailPricearrBean("创建时间：", bean.getAdd_time()));
        if (!TextUtils.isEmpty(bean.getPay_time())) {
            pricearrData.add(new OrderDetailPricearrBean("付款时间：", bean.getPay_time()));
        }
        if (!TextUtils.isEmpty(bean.getShipping_time())) {
            pricearrData.add(new OrderDetailPricearrBean("发货时间：", bean.getShipping_time()));
        }
        pricearrData.add(new OrderDetailPricearrBean("备   注：", bean.getUser_note()));
        detailAdapter.setNewData(pricearrData);
        // Every button and the bottom bar are hidden first, then shown again only according to the
        // current status codes.
        tvOrderCancel.setVisibility(View.GONE);
        tvOrderPay.setVisibility(View.GONE);
        tvOrderRefund.setVisibility(View.GONE);
        tvOrderReceiving.setVisibility(View.GONE);
        tvOrderDel.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getOrderstatus())) {
            // The bar becomes visible for any non-empty status string, even one whose codes match
            // no button.
            llBottom.setVisibility(View.VISIBLE);
            // Same code-to-button mapping as the list cards. For example "3,2" shows cancel and
            // pay.
            for (String status : Arrays.asList(bean.getOrderstatus().split(","))) {
                switch (status) {
                    case "2":
                        tvOrderPay.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        tvOrderCancel.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        tvOrderRefund.setVisibility(View.VISIBLE);
                        break;
                    case "6":
                        tvOrderReceiving.setVisibility(View.VISIBLE);
                        break;
                    case "9":
                        tvOrderDel.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onJuHeHandleSuccess() {
        // Any successful action closes this screen.
        finish();
    }

    /**
     * Holds the most recently formatted countdown text.
     */
    String downTime = "";

    private void showTime(long time) {
        // Cancels a running timer so a reload after payment does not leave two timers writing to
        // the same view.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Zero remaining time hides the countdown and bottom bar and disables pay without starting
        // a timer.
        if (time == 0) {
            tvCountdown.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            tvOrderPay.setEnabled(false);
            return;
        }
        // Ticks once a second from the given number of milliseconds.
        mCountDownTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into days, hours, minutes and seconds. For example
                // 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long min = ((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) / (60 * 1000);
                long second = (((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) - min * (60 * 1000)) / 1000;
                // Days are folded into hours, so that example shows 25小时01分钟01秒. Under an hour
                // drops the hour part, so 1800000 ms shows 30分钟00秒.
                long timeDown = hour + day * 24;
                if (timeDown > 0) {
                    downTime = setTimeStr(timeDown) + "小时" + setTimeStr(min) + "分钟" + setTimeStr(second) + "秒";
                } else {
                    downTime = setTimeStr(min) + "分钟" + setTimeStr(second) + "秒";
                }
                if (tvCountdown != null) {
                    tvCountdown.setText("剩余" + downTime + "交易关闭 ");
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, the status text changes to 已取消, the bottom bar hides and pay
                // is disabled.
                tvOrderState.setText("已取消");
                downTime = "00:00:00";
                tvCountdown.setText("支付时间已结束");
                llBottom.setVisibility(View.GONE);
                tvOrderPay.setEnabled(false);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Pads to two digits: 5 becomes "05" and 12 stays "12".
     */
    public String setTimeStr(long str) {
        if (str < 10) {
            return "0" + str;
        } else {
            return "" + str;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on request code 123 whatever the result code, so the status and buttons show the
        // latest state after returning from payment.
        if (requestCode == 123) {
            mPresenter.orderDetail(ordersn);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from updating views after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
