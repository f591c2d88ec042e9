/*
 * Lists the identities of the signed-in account (getUserIdentity) with a tick on the chosen row.
 * Confirm switches to the ticked identity; CutUserPresenter then reloads the user and stores it,
 * and onChangeSuccess restarts MainActivity so its tabs are rebuilt for the new type.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.App;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.UserIdentityBean;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.mine.adapter.CutUserAdapter;
import com.quavifen.gshangtong.ui.mine.contract.CutUserContract;
import com.quavifen.gshangtong.ui.mine.presenter.CutUserPresenter;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.List;

public class CutUserActivity extends BaseActivity<CutUserPresenter> implements CutUserContract.View {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    CutUserAdapter mAdapter;
    /**
     * Row of the ticked identity; -1 until a row is ticked or the current identity is found.
     */
    int selectPos = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cut_user;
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
        setTitle("切换身份");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CutUserAdapter(null);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPos = position;
                mAdapter.setPos(position);
            }
        });
        mPresenter.getUserIdentity();
    }

    @Override
    public void onSuccess(List<UserIdentityBean> result) {
        mAdapter.setNewData(result);
        // The identity in use starts ticked.
        if (result != null && UserComm.userInfo != null) {
            String current = String.valueOf(UserComm.userInfo.getIdentity_id());
            for (int i = 0; i < result.size(); i++) {
                if (current.equals(String.valueOf(result.get(i).getIdentity_id()))) {
                    selectPos = i;
                    mAdapter.setPos(i);
                }
            }
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        if (selectPos == -1) {
            ToastUtil.showShort("请选择身份");
            return;
        }
        mPresenter.switchidentity(String.valueOf(mAdapter.getData().get(selectPos).getIdentity_id()));
    }

    /**
     * The switched user is already stored; the stack is reduced to a fresh MainActivity, which
     * builds its tabs from the new type.
     */
    @Override
    public void onChangeSuccess() {
        App.getInstance().finishOther(MainActivity.class);
        App.getInstance().finishActivity(MainActivity.class);
        startActivity(MainActivity.class);
    }
}
