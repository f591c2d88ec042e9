/*
 * Shows a GTT account summary and a paged list of records, acting as the GttContract view for
 * GttPresenter. bindView asks the presenter for the first page, wires pull-down to reload and
 * pull-up to fetch more. The presenter answers through onSuccess with list rows and onGttInfo with
 * the summary figures, and through closeRefresh or closeLoadMore to stop the refresh layout's
 * animations. The withdrawal and conversion callbacks of the shared contract do nothing here. The
 * rules text opens a WebActivity page whose address includes the current session token; 提现 asks
 * for the GTT balance and opens GTTWithdrawalActivity with it.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.gshangtong.App;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.GDSBean;
import com.quavifen.gshangtong.bean.GDSlistBean;
import com.quavifen.gshangtong.bean.GttChange;
import com.quavifen.gshangtong.bean.GttInfo;
import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.ui.home.adapter.GTTAdapter;
import com.quavifen.gshangtong.ui.home.contract.GttContract;
import com.quavifen.gshangtong.ui.home.presenter.GttPresenter;
import com.quavifen.gshangtong.ui.web.WebActivity;
import com.quavifen.gshangtong.util.statusBar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GTTActivity extends BaseActivity<GttPresenter> implements GttContract.View {

    @BindView(R.id.tv_gtt_money)
    TextView tvGttMoney;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private String type;
    GTTAdapter mAdapter;
    /**
     * Starts empty and is handed to GTTAdapter at construction, so the empty view shows until the
     * first onSuccess.
     */
    List<GDSlistBean> mData = new ArrayList<>();
    @BindView(R.id.tv_gtt_money_rmb)
    TextView tvGttMoneyRmb;
    @BindView(R.id.tv_gtt_balance)
    TextView tvGttBalance;
    @BindView(R.id.tv_gtt_balance_rmb)
    TextView tvGttBalanceRmb;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    /**
     * Last summary received in onGttInfo; stays null until the first non-null answer arrives.
     */
    GDSBean info;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Holds null if the caller put no "type" extra.
        type = extras.getString("type");
    }

    @OnClick({R.id.tv_shuoming, R.id.ll_back, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        // The bundle is built before the switch but is filled and used only by the rules-link
        // branch.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_shuoming:
                // The address is the configured GTT info base URL, then the current token, then
                // ".html"; it opens in WebActivity under the given title.
                bundle.putString("url", BaseUrl.gtt_info_url + App.getInstance().getToken() + ".html");
                bundle.putString("title", "规则说明");
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.tv_withdraw:
                mPresenter.gttInfo();
                break;
        }
    }

    @Override
    protected void bindView() {
        hideTitle();
        // reset clears earlier bar settings, so the light-text choice below and init apply to a
        // clean state.
        mImmersionBar.reset();
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();
        // Starts loading from the first page; true is the same flag the refresh handler passes,
        // while load-more passes false.
        mPresenter.gttList(true);
        // Pads the header so it clears the status bar in the immersive layout.
        StatusBarUtils.setPaddingSmart(this, llHeader);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        mAdapter = new GTTAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        // The adapter shows this view whenever its list is empty, including before the first
        // response.
        View empty = View.inflate(this, R.layout.layout_empty, null);
        mAdapter.setEmptyView(empty);
        TextView tv_empty = empty.findViewById(R.id.tv_empty);
        tv_empty.setText("暂无收入/提现记录");
        // Pull-down reloads from the start with gttList(true); pull-up asks for the next batch
        // with gttList(false).
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.gttList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.gttList(true);
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void onSuccess(List<GDSlistBean> list) {
        // Replaces the adapter's whole data set with the list passed in, for refresh and load-more
        // results alike.
        mAdapter.setNewData(list);
    }

    @Override
    public void onGttInfo(GDSBean bean) {
        // A null summary leaves the shown figures and info untouched.
        if (bean == null) {
            return;
        }
        info = bean;
        // Each GDS figure goes into two views, raw and with a "¥ " prefix, both read from the same
        // getter, so they always show the same number.
        tvTotalMoney.setText(bean.getGds_money_all());
        tvGttMoney.setText(bean.getShangjia_gds());
        tvGttMoneyRmb.setText("¥ " + bean.getShangjia_gds());
        tvGttBalance.setText(bean.getFuwushang_gds());
        tvGttBalanceRmb.setText("¥ " + bean.getFuwushang_gds());
    }

    @Override
    public void onGttBalance(GttInfo gttInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("gtt_balance_rmb", gttInfo.getGtt_balance_rmb());
        startActivity(GTTWithdrawalActivity.class, bundle);
    }

    @Override
    public void closeRefresh(boolean canLoadMore) {
        // Guards against calls arriving after unbind has set the bound views to null.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(canLoadMore);
            // Clearing the no-more-data state lets pull-up loading work again after a refresh.
            mRefreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void closeLoadMore(boolean hasMoreData) {
        if (mRefreshLayout != null) {
            // The load-more animation is always ended before the footer state is decided.
            mRefreshLayout.finishLoadMore();
            if (!hasMoreData) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the inflated layout.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gtt;
    }

    @Override
    public void onWithSuccess() {

    }

    @Override
    public void onWithError() {

    }

    @Override
    public void onGttChange(GttChange bean) {

    }
}
