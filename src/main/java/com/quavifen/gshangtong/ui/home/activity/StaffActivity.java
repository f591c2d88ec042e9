/*
 * Lists a store's staff in a pull-to-refresh list, with a title-bar button to add staff and an
 * edit action on each row. bindView sets up the button, the list, the empty view and the
 * listeners, then asks StaffPresenter for the first load. Results come back through the
 * StaffContract.View callbacks onSuccess, closeRefresh and closeLoadMore. Adding and editing both
 * open EditStaffActivity with request code 1123, and onActivityResult reloads the list when it
 * returns.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.StoreList;
import com.quavifen.gshangtong.bean.StoreUser;
import com.quavifen.gshangtong.ui.home.adapter.StaffAdapter;
import com.quavifen.gshangtong.ui.home.contract.StaffContract;
import com.quavifen.gshangtong.ui.home.presenter.StaffPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Class：StaffActivity()
 * 员工信息
 */
public class StaffActivity extends BaseActivity<StaffPresenter> implements StaffContract.View {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    StaffAdapter mAdapter;
    List<StoreUser> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Same layout as ShopManageActivity; it must contain the mRecycler and mRefreshLayout ids
        // that the binding requires.
        return R.layout.activity_staff;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setTitle("员工信息");
        setRightTextColor(R.color.color_EC873A);
        setBtnRight("添加员工", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with no bundle, unlike the row edit below, which passes a StoreUser under
                // "storeUser"; both use request code 1123.
                startActivityForResult(EditStaffActivity.class,1123);
            }
        });
        // true asks for a fresh load, as onRefresh and onActivityResult do; only load-more passes
        // false.
        mPresenter.storeUserList(true);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        mAdapter = new StaffAdapter(mData);
        mRecycler.setAdapter(mAdapter);

        View emptyView = View.inflate(this, R.layout.layout_empty, (ViewGroup) null);
        mAdapter.setEmptyView(emptyView);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        iv_empty.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_empty_data));
        tv_empty.setText("暂无员工信息");
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Only the ll_edit child reacts; any other child click builds a bundle that is
                // never used and returns.
                if (view.getId() == R.id.ll_edit) {
                    bundle.putSerializable("storeUser", (Serializable) mAdapter.getData().get(position));
                    startActivityForResult(EditStaffActivity.class, bundle, 1123);
                }
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.storeUserList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.storeUserList(true);
            }
        });
    }

    @Override
    public void onSuccess(List<StoreUser> data) {
        // Replaces the adapter's whole list with data, so the rows shown are exactly what the
        // presenter last delivered.
        mAdapter.setNewData(data);
    }

    @Override
    public void closeRefresh(boolean isOk) {
        if (mRefreshLayout != null) {
            // isOk tells the header whether the refresh finished as a success or a failure.
            mRefreshLayout.finishRefresh(isOk);
            // A reload starts from page 1 again, so load-more must work again too.
            mRefreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void closeLoadMore(boolean isHaveMore) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            if (!isHaveMore) {
                // Marks the footer as having no more data, so further pulls up stop asking the
                // presenter for more.
                mRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any return from the edit screen, whatever the result code, for both adding
        // and editing.
        if (requestCode==1123) {
            mPresenter.storeUserList(true);
        }
    }


    @Override
    public void addSuccess() {

    }

    @Override
    public void delSuccess() {

    }

    @Override
    public void onStoreListSuccess(StoreList storeList) {

    }
}
