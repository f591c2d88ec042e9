/*
 * Shows the user's bank cards in a pull-to-refresh list and lets them add, edit or delete a card.
 * The presenter's bankList call fetches the cards and hands them back through onSuccess, which
 * stops the refresh animation and replaces the adapter data. The same bankList call is made again
 * after onEditSuccess, after a return from the edit screen and on every pull-down. The list is
 * therefore always reloaded from the presenter and never patched locally.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.BankList;
import com.quavifen.gshangtong.ui.mine.adapter.BankAdapter;
import com.quavifen.gshangtong.ui.mine.contract.BankContract;
import com.quavifen.gshangtong.ui.mine.presenter.BankPresenter;
import com.quavifen.gshangtong.widget.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyBankActivity extends BaseActivity<BankPresenter> implements BankContract.View {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created with null data in bindView; each onSuccess replaces its whole contents through
     * setNewData.
     */
    BankAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank;
    }

    @Override
    protected void bindView() {
        setTitle("我的银行卡");
        setRightTextColor(R.color.color_EC873A);
        setBtnRight("添加", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 123 is the one onActivityResult checks, so coming back from the add
                // screen reloads the list.
                startActivityForResult(EditBankActivity.class,123);
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        // The list starts with no data, so the empty view set below shows until onSuccess supplies
        // cards.
        mAdapter = new BankAdapter(null);
        mRecycler.setAdapter(mAdapter);
        View view = View.inflate(this, R.layout.layout_empty, null);
        mAdapter.setEmptyView(view);
        ImageView iv = view.findViewById(R.id.iv_empty);
        Glide.with(this).load(R.drawable.ic_empty_data).into(iv);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the card picked here is the one
                // drawn in the clicked row; it is then either sent to the edit screen or its id is
                // offered for deletion.
                BankList bankList = (BankList) mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_edit://编辑
                        Bundle bundle = new Bundle();
                        // The clicked card goes to EditBankActivity under the key "bankBean", with
                        // the same request code 123 as the add button.
                        bundle.putSerializable("bankBean",bankList);
                        startActivityForResult(EditBankActivity.class,bundle,123);
                        break;
                    case R.id.ll_del:
                        // Nothing is deleted yet; only the card's bid is passed on, and the
                        // request is sent when the user confirms the dialog.
                        dialog("是否删除该银行卡？", bankList.getBid());
                        break;
                }
            }
        });
        // Load-more is off, so one bankList call returns the whole list.
        mRefreshLayout.setEnableLoadMore(false);
        // The first load starts right away during setup; pulling down repeats the same call.
        mPresenter.bankList();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.bankList();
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
    public void onSuccess(List<BankList> list) {
        // Called on every result, including the first load, when no pull-down refresh is running.
        mRefreshLayout.finishRefresh();
        mAdapter.setNewData(list);
    }

    @Override
    public void onEditSuccess() {
        // After a change the list is fetched again rather than edited in place.
        mPresenter.bankList();
    }

    /**
     * Each delete tap builds a new dialog showing content; confirm calls del_bank with b_id and
     * then closes it, while cancel only closes it.
     */
    public void dialog(String content, String b_id) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.content(content);
        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                //删除银行卡
                mPresenter.del_bank(b_id);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the list reloads even when the edit screen was left
        // without saving.
        if (requestCode == 123) {
            mPresenter.bankList();
        }
    }
}
