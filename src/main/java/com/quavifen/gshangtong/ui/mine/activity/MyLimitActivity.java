/*
 * Shows three summary amounts above a paged list of records, with pull-to-refresh and load-more.
 * The presenter answers getFWSQuta through onQuta and getList through onSuccess. It reports the
 * end of loading through closeRefresh and closeLoadMore. getList(true) is used for the first load
 * and for refresh, and getList(false) for load-more, so a refresh asks for both the summary and
 * the list while load-more asks only for the list. The right-hand button opens RechargeActivity
 * and expects no result back.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.FWSLimitList;
import com.quavifen.gshangtong.bean.FWSQuta;
import com.quavifen.gshangtong.ui.home.activity.RechargeActivity;
import com.quavifen.gshangtong.ui.mine.adapter.MyLimitAdapter;
import com.quavifen.gshangtong.ui.mine.contract.MyLimitContract;
import com.quavifen.gshangtong.ui.mine.presenter.MyLimitPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyLimitActivity extends BaseActivity<MyLimitPresenter> implements MyLimitContract.View {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    MyLimitAdapter mAdapter;
    @BindView(R.id.ll_detail_top)
    LinearLayout llDetailTop;
    @BindView(R.id.tv_fws_money)
    TextView tvFwsMoney;
    @BindView(R.id.tv_fws_zero)
    TextView tvFwsZero;
    @BindView(R.id.tv_fws_balance)
    TextView tvFwsBalance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_limit;
    }

    @Override
    protected void bindView() {
        setTitle("我的GTT承兑明细");
        setRightTextColor(R.color.color_EC873A);
        setBtnRight("额度充值", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RechargeActivity.class);
            }
        });

        // The summary and the list are requested together; each answer comes back through its own
        // callback.
        mPresenter.getFWSQuta();
        mPresenter.getList(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        mAdapter = new MyLimitAdapter(null);
        mRecycler.setAdapter(mAdapter);

        // This screen gives the shared empty layout its own text, shown until a non-empty list
        // arrives.
        View view = View.inflate(this, R.layout.layout_empty, null);
        mAdapter.setEmptyView(view);
        TextView tv = view.findViewById(R.id.tv_empty);
        tv.setText("暂无收支明细");

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down reloads the summary as well as the list, so the amounts stay in step
                // with the records.
                mPresenter.getFWSQuta();
                mPresenter.getList(true);
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onQuta(FWSQuta bean){
        // A null summary leaves whatever amounts are already on screen.
        if (bean==null)return;
        // A missing or empty amount shows as "0.00"; for example fws_money "" shows "0.00", while
        // "12.50" is shown as given.
        tvFwsMoney.setText(TextUtils.isEmpty(bean.getFws_money())?"0.00":bean.getFws_money());
        tvFwsZero.setText(TextUtils.isEmpty(bean.getFws_zero())?"0.00":bean.getFws_zero());
        tvFwsBalance.setText(TextUtils.isEmpty(bean.getFws_balance())?"0.00":bean.getFws_balance());
    }

    @Override
    public void onSuccess(List<FWSLimitList> list) {
        // setNewData replaces every row, so after load-more the list passed in must already hold
        // the earlier pages or they vanish from the screen.
        mAdapter.setNewData(list);
    }

    @Override
    public void closeRefresh(boolean b) {
        // The field is null once unbind has run, so a late presenter callback does nothing instead
        // of crashing.
        if (mRefreshLayout != null) {
            // b is passed on as the success flag of the refresh.
            mRefreshLayout.finishRefresh(b);
        }
    }

    @Override
    public void closeLoadMore(boolean b) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            // false means there are no further pages: the footer switches to its no-more-data
            // state. true keeps load-more available.
            if (!b) {
                mRefreshLayout.setNoMoreData(true);
            }
        }
    }
}
