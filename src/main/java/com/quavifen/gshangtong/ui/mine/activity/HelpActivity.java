/*
 * Shows the help entries in a list with pull-to-refresh and load-more. bindView asks HelpPresenter
 * for the first page, sets up the adapter with an empty-state view, and maps refresh to
 * helpList(true) and load-more to helpList(false). The presenter answers through onSuccess with
 * the entries and through closeRefresh and closeLoadMore to end the spinners.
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
import butterknife.ButterKnife;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.HelpList;
import com.quavifen.gshangtong.ui.mine.adapter.HelpAdapter;
import com.quavifen.gshangtong.ui.mine.contract.HelpContract;
import com.quavifen.gshangtong.ui.mine.presenter.HelpPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HelpActivity extends BaseActivity<HelpPresenter> implements HelpContract.View {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    HelpAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setTitle("使用帮助");
        mPresenter.helpList(true);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        // The adapter starts with no data, so the empty view shows until onSuccess supplies a
        // list.
        mAdapter = new HelpAdapter(null);
        mRecycler.setAdapter(mAdapter);

        // The empty view is inflated without a parent. Its icon and text are set after it is
        // handed to the adapter, which still shows the changes because it keeps the same view
        // instance.
        View  view = View.inflate(this, R.layout.layout_empty, null);
        mAdapter.setEmptyView(view);
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        iv_empty.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_empty_data));
        tv_empty.setText("暂无帮助信息");

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // False asks for the next page and true for a fresh first page; the flag is all
                // that distinguishes the two requests.
                mPresenter.helpList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.helpList(true);
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void onSuccess(List<HelpList> helpLists) {
        // setNewData replaces the adapter's whole list with the given one, including the results
        // of load-more.
        mAdapter.setNewData(helpLists);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void closeRefresh(boolean refresh) {
        // Guards against the layout field being null, for example after the views were unbound.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(refresh);
        }
    }

    @Override
    public void closeLoadMore(boolean hasMore) {
        if (mRefreshLayout != null) {
            // The load-more indicator always ends first. Only a false hasMore then switches the
            // footer to its no-more-data state, which stops further load-more triggers.
            mRefreshLayout.finishLoadMore();
            if (hasMore == false){
                mRefreshLayout.setNoMoreData(true);
            }
        }
    }
}
