/*
 * Shows the user's recharge records in a pull-to-refresh, load-more list and lets a refundable
 * record open RefundActivity. Data comes back from RechargeListPresenter through the contract's
 * onSuccess, closeRefresh and closeLoadMore. rechargeList(true) reloads from the start, while
 * rechargeList(false) asks for the next page. A refund started here uses request code 123, and
 * when RefundActivity returns result 1234 the list reloads so the record's refund state is
 * current.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.RechargeList;
import com.quavifen.gshangtong.ui.home.adapter.RechargeListAdapter;
import com.quavifen.gshangtong.ui.home.contract.RechargeListContract;
import com.quavifen.gshangtong.ui.home.presenter.RechargeListPresenter;
import com.quavifen.gshangtong.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class RechargeListActivity extends BaseActivity<RechargeListPresenter> implements RechargeListContract.View {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in bindView with no data; onSuccess later swaps in each list the presenter delivers.
     */
    RechargeListAdapter mAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_list;
    }

    @Override
    protected void bindView() {
        setTitle("额度充值记录");
        // The first load is requested as a refresh, through the same call that pull-down uses.
        mPresenter.rechargeList(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        mAdapter = new RechargeListAdapter(null);
        mRecycler.setAdapter(mAdapter);

        // The adapter shows this view whenever its list is empty, including after a reload that
        // returns nothing.
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        mAdapter.setEmptyView(emptyView);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText("暂无充值记录");

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.rechargeList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.rechargeList(true);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the cast relies on the
                // adapter holding only the RechargeList items set by onSuccess.
                RechargeList rechargeList = (RechargeList) mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_refund:
                        // A tap on a record not marked refundable is ignored; an already refunded
                        // record shows a toast instead of reopening the form.
                        if (!rechargeList.isIs_refund()) {
                            return;
                        }
                        if (!rechargeList.isRefunded()) {
                            Bundle bundle = new Bundle();
                            // The key must match the one RefundActivity.getBundleExtras reads.
                            bundle.putSerializable("rechargeBean", rechargeList);
                            startActivityForResult(RefundActivity.class, bundle, 123);
                        } else {
                            ToastUtil.showShort("已申请过退款");
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 is the result RefundActivity sets only after a successful refund, so a cancelled or
        // failed refund leaves the list as it is.
        if (requestCode == 123 && resultCode == 1234) {
            mPresenter.rechargeList(true);
        }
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

    @Override
    public void onSuccess(List<RechargeList> data) {
        // Replaces the adapter's whole list with the given one rather than appending to it.
        mAdapter.setNewData(data);
    }

    @Override
    public void closeRefresh(boolean t) {
        // The binding's unbind sets this field to null, so a presenter reply that arrives after
        // that is dropped.
        if (mRefreshLayout != null) {
            // t is passed as the success flag of the finishing refresh animation.
            mRefreshLayout.finishRefresh(t);
            // A reload starts from page 1 again, so load-more must work again too.
            mRefreshLayout.resetNoMoreData();
        }

    }

    @Override
    public void closeLoadMore(boolean hasMoreData) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            // Once set, the footer shows that nothing is left and further load-more is stopped
            // until closeRefresh clears the flag.
            if (!hasMoreData) {
                mRefreshLayout.setNoMoreData(true);
            }
        }
    }
}
