/*
 * Order confirmation screen that runs one presenter call, submitOrder, in two modes told apart by
 * the act field of a shared SubmitOrderBean. bindView fills the bean with goods id, count and
 * action from the extras and sends it with act unset, and onSuccess then fills in the address,
 * goods list and prices. Tapping submit needs an address id, adds the remark and sets act to
 * submitorder, so the next onSuccess opens PayActivity with the returned order number and closes
 * this screen. Address changes come back from MyAddressActivity through onActivityResult and
 * update the same bean.
 */
package com.quavifen.gshangtong.ui.g_mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.AddressBean;
import com.quavifen.gshangtong.bean.ConfirmOrderBean;
import com.quavifen.gshangtong.bean.SubmitOrderBean;
import com.quavifen.gshangtong.ui.g_mall.adapter.ConfirmOrderAdapter;
import com.quavifen.gshangtong.ui.g_mall.contract.ConfirmOrderContract;
import com.quavifen.gshangtong.ui.g_mall.presenter.ConfirmOrderPresenter;
import com.quavifen.gshangtong.ui.mine.activity.MyAddressActivity;
import com.quavifen.gshangtong.util.FilterUtils;
import com.quavifen.gshangtong.util.ToastUtil;

public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.View {

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_mobile)
    TextView tvAddressMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_empty_address)
    TextView tvEmptyAddress;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_express_fee)
    TextView tvExpressFee;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Read from the extras in getBundleExtras; the buy path in GoodsDetailActivity passes the
     * count as a decimal string and the action as buynow.
     */
    private String goods_id;
    private String goods_num;
    private String action;
    ConfirmOrderAdapter mAdapter;
    /**
     * Request state shared by the preview call, the address picker and the final submit; its act
     * field decides which branch onSuccess takes, and its address_id gates submission.
     */
    private SubmitOrderBean submitOrderBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        goods_id = extras.getString("goods_id");
        goods_num = extras.getString("goods_num");
        action = extras.getString("action");
    }

    @Override
    protected void bindView() {
        setTitle("确认订单");
        // Created here, after getBundleExtras has set the three fields, with act left empty so the
        // first response is handled as a preview.
        submitOrderBean = new SubmitOrderBean();
        submitOrderBean.setGoods_id(goods_id);
        submitOrderBean.setGoods_num(goods_num);
        submitOrderBean.setAction(action);
        FilterUtils.setFilter(etRemark);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        // Nested scrolling is turned off so the list scrolls with its parent container instead of
        // on its own.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setFocusableInTouchMode(false);
        mRecycler.setFocusable(false);
        // Starts with no rows; onSuccess supplies the goods list through setNewData.
        mAdapter = new ConfirmOrderAdapter(null);
        mRecycler.setAdapter(mAdapter);
        mPresenter.submitOrder(submitOrderBean);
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


    @OnClick({R.id.ll_choose_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_choose_address:
                // Request code 124 must match the check in onActivityResult; the chooseAddress
                // flag goes to MyAddressActivity as the string 1.
                bundle.putString("chooseAddress", "1");
                startActivityForResult(MyAddressActivity.class,bundle,124);
                break;
            case R.id.tv_submit:
                // Blocks submission until an address id is known, either from the preview response
                // or from the picker; when it is empty the user gets a toast and nothing is sent.
                if (TextUtils.isEmpty(submitOrderBean.getAddress_id())) {
                    ToastUtil.showShort("请添加收货地址");
                    return;
                }
                submitOrderBean.setUser_note(etRemark.getText().toString());
                // Setting act switches the bean to submit mode, and from here on every onSuccess
                // takes the payment branch.
                submitOrderBean.setAct("submitorder");
                mPresenter.submitOrder(submitOrderBean);
                break;
        }
    }

    @Override
    public void onSuccess(ConfirmOrderBean rdbean) {
        // A null response leaves the screen unchanged in both modes.
        if (rdbean == null) {
            return;
        }
        if (!TextUtils.isEmpty(submitOrderBean.getAct()) && submitOrderBean.getAct().equals("submitorder")) {
            Bundle bundle = new Bundle();
            bundle.putString("ordersn", rdbean.getOrdersn());
            startActivity(PayActivity.class,bundle);
            // finish removes the confirmation screen from the back stack, so going back from
            // payment skips it.
            finish();
        } else {
            // With no address in the preview, address_id keeps its value, which is empty on first
            // load, so submit stays blocked until one is picked.
            if (rdbean.getAddress() == null) {
                llAddress.setVisibility(View.GONE);
                tvEmptyAddress.setVisibility(View.VISIBLE);
                tvAddAddress.setText("去添加");
            } else {
                llAddress.setVisibility(View.VISIBLE);
                tvEmptyAddress.setVisibility(View.GONE);
                tvAddAddress.setText("");
                submitOrderBean.setAddress_id(rdbean.getAddress().getAddress_id());
                tvAddressName.setText(rdbean.getAddress().getConsignee());
                tvAddressMobile.setText(rdbean.getAddress().getMobile());
                tvAddress.setText(rdbean.getAddress().getAddress());
            }
            mAdapter.setNewData(rdbean.getGoodslist());
            tvExpressFee.setText(rdbean.getPricearr().getShipping_price());
            // The count is wrapped into a label, so a total_num of 3 shows as 共3件，合计; the fee and
            // total are shown as the server sends them.
            tvTotalNum.setText("共" + rdbean.getPricearr().getTotal_num() + "件，合计");
            tvTotalPrice.setText(rdbean.getPricearr().getOrder_amount());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 125 for request 124 is handled; any other result, such as a cancelled
        // picker, leaves the current address.
        if (requestCode==124 && resultCode==125){
            AddressBean addressBean= (AddressBean) data.getSerializableExtra("addressBean");
            // A null addressBean clears address_id and shows the empty state, which blocks submit
            // again.
            if (addressBean == null) {
                submitOrderBean.setAddress_id(null);
                llAddress.setVisibility(View.GONE);
                tvEmptyAddress.setVisibility(View.VISIBLE);
                tvAddAddress.setText("去添加");
            } else {
                llAddress.setVisibility(View.VISIBLE);
                tvEmptyAddress.setVisibility(View.GONE);
                tvAddAddress.setText("");
                submitOrderBean.setAddress_id(addressBean.getAddress_id());
                tvAddressName.setText(addressBean.getConsignee());
                tvAddressMobile.setText(addressBean.getMobile());
                tvAddress.setText(addressBean.getAddress());
            }
        }
    }
}
