/*
 * Result of a mall order payment. PayActivity opens it with the "ordersn" it paid (or handed to
 * Alipay/WeChat); the screen asks the server for the order's payment state (PayContract.payResult)
 * and shows paid or not paid with the amount. Done closes the screen.
 */
package com.quavifen.gshangtong.ui.g_mall.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.OrderPay;
import com.quavifen.gshangtong.bean.PayInfo;
import com.quavifen.gshangtong.bean.PayResultInfo;
import com.quavifen.gshangtong.ui.g_mall.contract.PayContract;
import com.quavifen.gshangtong.ui.g_mall.presenter.PayPresenter;

public class PayResultActivity extends BaseActivity<PayPresenter> implements PayContract.View {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_result_title)
    TextView tvResultTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    private String ordersn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_pay_result;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        ordersn = extras.getString("ordersn");
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        setTitle("支付结果");
        mPresenter.payResult(ordersn);
    }

    @Override
    public void onPayResult(PayResultInfo resultInfo) {
        if (resultInfo == null) {
            return;
        }
        if (resultInfo.getPay_status() == 1) {
            tvResultTitle.setText("支付成功");
            ivImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pay_success));
        } else {
            tvResultTitle.setText("未支付");
            ivImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pay_error));
        }
        tvContent.setText("订单编号：" + resultInfo.getOrdersn() + "\n订单金额：¥" + resultInfo.getOrder_amount());
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * The pay-screen callbacks of the shared contract; this screen only asks for the result.
     */
    @Override
    public void onSuccess(OrderPay orderPay) {

    }

    @Override
    public void onPay(PayInfo payInfo, String type) {

    }

    @Override
    public void onPayError() {

    }
}
