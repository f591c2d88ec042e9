/*
 * Shows one tab of the goods-order list, filtered by an integer type taken from the fragment
 * arguments, in a RecyclerView wrapped in a pull-to-refresh layout. Loads go through the
 * presenter's orderList, with true for a refresh and false for load-more and the type sent as a
 * string. Results come back through onSuccess, closeRefresh and closeLoadMore. Row buttons send
 * action codes to orderJuHeHandle, and success reloads the list, as does a return from the detail
 * or pay screen under request code 123. Loads also start on tab visibility, on pulls, and in
 * initView when setRefreshData was called beforehand.
 */
package com.quavifen.gshangtong.ui.mine.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseFragment;
import com.quavifen.gshangtong.bean.GoodsOrderBean;
import com.quavifen.gshangtong.bean.GoodsOrderDetailBean;
import com.quavifen.gshangtong.ui.g_mall.activity.PayActivity;
import com.quavifen.gshangtong.ui.mine.contract.OrderManagerContract;
import com.quavifen.gshangtong.ui.mine.presenter.OrderManagerPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的订单 - 子级
 */
public class OrderFragment extends BaseFragment<OrderManagerPresenter> implements OrderManagerContract.View {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private OrderAdapter mAdapter;
    /**
     * Tab index from newInstance, sent to the presenter as a decimal string, e.g. 2 becomes "2".
     */
    int mType;
    /**
     * Stores type under the key "type", which getBundleExtras reads back into mType.
     */
    public static Fragment newInstance(int type){
        Bundle bundle = new Bundle();
        OrderFragment fragment = new OrderFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Only checked in initView, so calling setRefreshData after initView has run causes no load.
     */
    boolean showFlag = false;

    public void setRefreshData(){
        showFlag = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) return;
        if (mPresenter != null && mRecycler!=null && mAdapter!= null){
            mPresenter.orderList(true, mType+"");
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        mType = bundle.getInt("type");
    }

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setHasFixedSize(true);
        // Starts with no data; rows arrive through onSuccess.
        mAdapter = new OrderAdapter(null);
        mRecycler.setAdapter(mAdapter);
        // The inflated empty layout is shown by the adapter while its data list is empty.
        View view = View.inflate(getContext(), R.layout.layout_empty, null);
        mAdapter.setEmptyView(view);
        ImageView ivEmpty = view.findViewById(R.id.iv_empty);
        Glide.with(getContext()).load(R.drawable.ic_empty_data).into(ivEmpty);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter data directly to find the tapped order.
                GoodsOrderBean orderBean = mAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("ordersn", orderBean.getOrdersn());
                // Request code 123 is the one onActivityResult reacts to, so returning from the
                // detail screen reloads this tab.
                startActivityForResult(OrderDetailActivity.class, bundle ,123);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsOrderBean orderBean = mAdapter.getData().get(position);
                // Action codes: cancel "1", confirm receipt "2", refund "3", delete "4"; pay opens
                // PayActivity with request code 123 so the list reloads on return.
                switch (view.getId()){
                    default:break;
                    case R.id.tv_order_cancel:
                        mPresenter.orderJuHeHandle(getContext(), orderBean.getOrderid(), "1");
                        break;
                    case R.id.tv_order_receiving:
                        mPresenter.orderJuHeHandle(getContext(), orderBean.getOrderid(), "2");
                        break;
                    case R.id.tv_order_refund:
                        mPresenter.orderJuHeHandle(getContext(), orderBean.getOrderid(), "3");
                        break;
                    case R.id.tv_order_del:
                        mPresenter.orderJuHeHandle(getContext(), orderBean.getOrderid(), "4");
                        break;
                    case R.id.tv_order_pay:
                        Bundle bundle = new Bundle();
                        bundle.putString("ordersn", orderBean.getOrdersn());
                        startActivityForResult(PayActivity.class, bundle, 123);
                        break;
                }
            }
        });

        // Initial load for the tab the activity flagged as the one to open on.
        if (showFlag) {
            mPresenter.orderList(true, mType+"");
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passes false for load-more, while onRefresh passes true.
                mPresenter.orderList(false, mType + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.orderList(true, mType+"");
            }
        });
    }

    @Override
    public void onOrderDetail(GoodsOrderDetailBean orderBean) {

    }

    @Override
    public void onSuccess(List<GoodsOrderBean> result) {
        // Replaces the adapter's whole list with result rather than appending to it.
        mAdapter.setNewData(result);
    }

    @Override
    public void closeRefresh(boolean flag) {
        // The binding nulls mRefreshLayout when cleared, so callbacks arriving after that are
        // skipped.
        if (mRefreshLayout!= null){
            mRefreshLayout.finishRefresh(flag);
            // Re-enables load-more after a refresh, undoing any earlier
            // finishLoadMoreWithNoMoreData.
            mRefreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void closeLoadMore(boolean success) {
        if (mRefreshLayout!=null){
            mRefreshLayout.finishLoadMore();
            // A failed or empty page marks the end, which blocks further load-more until the next
            // refresh resets it.
            if (!success){
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onJuHeHandleSuccess() {
        // Reloads from a refresh so the list shows the order's new state after the action.
        mPresenter.orderList(true, mType+"");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 123 covers both the detail and pay screens; the result code is ignored, so any
        // return reloads.
        if (requestCode == 123){
            mPresenter.orderList(true, mType+"");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
