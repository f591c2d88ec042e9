/*
 * Shows a list of messages that can be refreshed and paged. bindView sets up the RecyclerView, the
 * adapter and an empty view, then asks MsgPresenter for data. Pull-to-refresh calls msgList(true)
 * and load-more calls msgList(false). The presenter answers through the MsgContract.View
 * callbacks: onSuccess hands the list to the adapter, and closeRefresh and closeLoadMore end the
 * refresh layout's animations.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.MsgBean;
import com.quavifen.gshangtong.ui.home.adapter.MsgAdapter;
import com.quavifen.gshangtong.ui.home.contract.MsgContract;
import com.quavifen.gshangtong.ui.home.presenter.MsgPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity<MsgPresenter> implements MsgContract.View {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    MsgAdapter mAdapter;

    List<MsgBean> mData = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setTitle("消息");
        // true is the same flag onRefresh passes; only onLoadMore passes false.
        mPresenter.msgList(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        mAdapter = new MsgAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        //空布局
        View view = View.inflate(this, R.layout.layout_empty, null);
        // The adapter shows this view whenever its list is empty; the icon and text are set on it
        // below.
        mAdapter.setEmptyView(view);
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        iv_empty.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_empty_msg));
        tv_empty.setText("暂无消息");


        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.msgList(false);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.msgList(true);

            }
        });

    }

    @Override
    protected void createPresenter() {
        // Registers this activity as the presenter's view, so the presenter's results reach
        // onSuccess and the close methods.
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff;
    }

    @Override
    public void onSuccess(List<MsgBean> data) {
        // setNewData makes data the adapter's whole list rather than appending it, so the rows
        // shown are always the last list delivered.
        mAdapter.setNewData(data);

    }

    @Override
    public void closeRefresh(boolean flag) {
        if (mRefreshLayout != null) {
            // flag is passed on as the refresh's success result.
            mRefreshLayout.finishRefresh(flag);
            // Page 1 is loaded again, so pull-up loading works again after the last page was reached.
            mRefreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void closeLoadMore(boolean flag) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            // false means there is no further page: the footer switches to its no-more-data state
            // and stops triggering onLoadMore.
            if (!flag) {
                mRefreshLayout.setNoMoreData(true);
            }
        }
    }
}
