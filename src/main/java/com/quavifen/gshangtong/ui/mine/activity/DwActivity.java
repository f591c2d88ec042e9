/*
 * 我的GW: the GW balance and its paged change log (GwPresenter.gw), with the transfer-out and
 * transfer-in screens opened from the header.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.Gw;
import com.quavifen.gshangtong.bean.GwBean;
import com.quavifen.gshangtong.ui.mine.adapter.GwAdapter;
import com.quavifen.gshangtong.ui.mine.contract.GwContract;
import com.quavifen.gshangtong.ui.mine.presenter.GwPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Receives results through the GwContract.View callbacks below; createPresenter hands this
 * activity to the presenter so it can call them.
 */
public class DwActivity extends BaseActivity<GwPresenter> implements GwContract.View {

    @BindView(R.id.tv_gw_num)
    TextView tvGwNum;
    @BindView(R.id.tv_zhuanchu)
    TextView tvZhuanchu;
    @BindView(R.id.tv_zhuanru)
    TextView tvZhuanru;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    GwAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dw;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        setTitle("我的GW");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Created with null, so the adapter starts empty until rows arrive through onSuccess1.
        mAdapter = new GwAdapter(null);
        mRecycler.setAdapter(mAdapter);

        // Inflated without a parent and set up after setEmptyView; the adapter shows it whenever
        // the list has no rows.
        View view = View.inflate(this, R.layout.layout_empty, null);
        mAdapter.setEmptyView(view);
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        iv_empty.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_empty_data));
        tv_empty.setText("暂无GW记录");

        // Pull-down calls gw(true) and pull-up calls gw(false); what the flag does to paging is up
        // to the presenter.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.gw(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.gw(true);
            }
        });
        // The first load uses the same call as pull-to-refresh.
        mPresenter.gw(true);
    }

    @OnClick({R.id.tv_zhuanchu, R.id.tv_zhuanru})
    public void onViewClicked(View view) {
        // Both transfer labels share this handler; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_zhuanchu:
                startActivity(ZhuanchuActivity.class);
                break;
            case R.id.tv_zhuanru:
                startActivity(ZhuanruActivity.class);
                break;
        }
    }

    @Override
    public void closeRefresh(boolean refresh) {
        // mRefreshLayout is null once the binding has been unbound, so a late callback is ignored.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(refresh);
        }
    }

    @Override
    public void closeLoadMore(boolean hasMore) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            // Inverted because the layout takes a no-more-data flag: hasMore false shows the
            // no-more footer and stops further pull-up loads.
            mRefreshLayout.setNoMoreData(!hasMore);
        }
    }

    @Override
    public void onSuccess1(List<GwBean> result) {
        // setNewData replaces the whole list, so for load-more to add rows, result must hold every
        // row loaded so far.
        mAdapter.setNewData(result);
    }

    @Override
    public void onSuccess2(Gw result) {
        // A null result leaves the previous balance on screen.
        if (result != null) {
            tvGwNum.setText(result.getGw_num());
        }
    }
}
