/*
 * Shows one tab's list of team members, chosen by an integer type, in a pull-to-refresh list whose
 * rows come from TeamManagerPresenter. newInstance puts the type into the arguments bundle,
 * getBundleExtras reads it back, and every request sends it to the presenter as text. Several
 * triggers call getTeam: the fragment becoming visible, resuming, a refresh, a load more and a
 * returning activity result. The presenter answers through onSuccess, closeRefresh and
 * closeLoadMore.
 */
package com.quavifen.gshangtong.ui.mine.activity.Team;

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
import com.quavifen.gshangtong.bean.TeamBean;
import com.quavifen.gshangtong.ui.mine.adapter.TeamAdapter;
import com.quavifen.gshangtong.ui.mine.contract.TeamManagerContract;
import com.quavifen.gshangtong.ui.mine.presenter.TeamManagerPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TeamFragment extends BaseFragment<TeamManagerPresenter> implements TeamManagerContract.View {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private TeamAdapter mAdapter;
    /**
     * Tab type read from the "type" argument; TeamManrActivity creates tabs with 0, 1 or 2.
     */
    int  mType;
    boolean showFlag = false;
    /**
     * Uses the key "type", the same key getBundleExtras reads; fragment arguments are kept when
     * the system re-creates the fragment.
     */
    public static Fragment newInstance( int type) {
        Bundle bundle = new Bundle();
        TeamFragment fragment = new TeamFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null checks skip requests made before the views and adapter exist, because this hint
        // can arrive before the fragment's views are created.
        if (isVisibleToUser && mPresenter != null && mRecycler != null && mAdapter != null) {
            // mType is sent as text, so type 1 becomes "1"; true requests a fresh first load.
            mPresenter.getTeam(true,mType + "");
        }
    }

    public void setRefreshData(){

        mPresenter.getTeam(true,mType + "");
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_team;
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
        // Starts with no data, so the empty view set below shows until onSuccess supplies rows.
        mAdapter = new TeamAdapter(null);
        mRecycler.setAdapter(mAdapter);
        View emptyView = View.inflate(getContext(), R.layout.layout_empty, null);
        mAdapter.setEmptyView(emptyView);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        Glide.with(getContext()).load(R.drawable.ic_empty_data).into(imageView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        if (showFlag) {
            mPresenter.getTeam(true, mType + "");
        }

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false marks a load-more request and true a full refresh; the presenter reports
                // back through closeLoadMore or closeRefresh.
                mPresenter.getTeam(false,mType + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getTeam(true,mType + "");
            }
        });
    }

    @Override
    public void onSuccess(List<TeamBean> bean) {
        if (null != mAdapter) {
            mAdapter.setNewData(bean);
        }
    }


    @Override
    public void closeRefresh(boolean ok) {
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh(ok);
            // Clears any earlier no-more-data state so load more works again after a refresh.
            mRefreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void closeLoadMore(boolean ok) {
        if (null != mRefreshLayout) {
            mRefreshLayout.finishLoadMore();
            // When ok is false the footer switches to its no-more-data state, which lasts until
            // the next closeRefresh.
            if (!ok) mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 reloads the list; any other result is only passed to the
        // superclass.
        if (requestCode == 123) {
            mPresenter.getTeam(true,mType + "");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume once the presenter and list exist, so the list is fetched again
        // when the user returns to the screen.
        if (mPresenter != null && mRecycler != null) {
            mPresenter.getTeam(true,mType + "");
        }
    }
}
