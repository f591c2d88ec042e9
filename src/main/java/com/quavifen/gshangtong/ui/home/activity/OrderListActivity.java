/*
 * Lists orders or receipts for a date range that defaults to the current month up to today.
 * bindView fills starttime and endtime through setTime, chooses the titles by the user's typeid
 * and asks OrderListPresenter for data. Refresh, load-more and the time picker all call
 * getOrderList again with the current range. Results come back through onSuccess, which writes the
 * totals and replaces the list, while closeRefresh and closeLoadMore end the refresh animations.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.OrderBean;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.home.adapter.OrderItemAdapter;
import com.quavifen.gshangtong.ui.home.contract.OrderListContract;
import com.quavifen.gshangtong.ui.home.presenter.OrderListPresenter;
import com.quavifen.gshangtong.util.statusBar.StatusBarUtils;
import com.quavifen.gshangtong.widget.popup.TimeSelectorDialog;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderListActivity extends BaseActivity<OrderListPresenter> implements OrderListContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_time_screen)
    TextView tvTimeScreen;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_receipt_price)
    TextView tvReceiptPrice;
    @BindView(R.id.tv_expend_price)
    TextView tvExpendPrice;
    @BindView(R.id.ll_sj_expend_price)
    LinearLayout llSjExpendPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    //开始时间
    String starttime;
    //结束时间
    String endtime;
    OrderItemAdapter mAdapter;

    List<OrderBean.OrderList> mData = new ArrayList<>();

    /**
     * Sets the default range from the first day of the current month to today, both as yyyy-MM-dd.
     * For example, on the 17th of a month the range runs from day 01 to day 17 of that month.
     */
    public void setTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        Calendar cal=Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH,1);
        starttime=sdf.format(cal.getTime());
        endtime=sdf.format(date);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        hideTitle();
        // reset clears earlier settings, statusBarDarkFont(false) asks for light status-bar text,
        // and init applies them; the time-picker callback repeats the same three steps.
        mImmersionBar.reset();
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();
        setTime();
        tvTime.setText(starttime+" 至 "+endtime);
        StatusBarUtils.setPaddingSmart(this,llHeader);
        // A typeid of 2 or 3 gets the receipt title and the visible expense row; any other typeid
        // gets the order title with that row gone. The same check picks the empty text below and
        // the totals written in onSuccess.
        if (UserComm.userInfo.getTypeid() == 2 || UserComm.userInfo.getTypeid() == 3) {
            llSjExpendPrice.setVisibility(View.VISIBLE);
            tvOrderTitle.setText("收款记录");
        } else {
            tvOrderTitle.setText("订单记录");
            llSjExpendPrice.setVisibility(View.GONE);
        }
        mPresenter.getOrderList(true, starttime, endtime);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        mAdapter = new OrderItemAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        //空布局
        View view = View.inflate(this, R.layout.layout_empty, null);
        mAdapter.setEmptyView(view);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        if(UserComm.userInfo.getTypeid() == 2 || UserComm.userInfo.getTypeid() == 3) {

            tv_empty.setText("暂无收款记录");
        }else {
            tv_empty.setText("暂无订单记录");
        }


        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more and refresh both use the range last stored in the fields, either the
                // default or the one picked in the dialog.
                mPresenter.getOrderList(false, starttime, endtime);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getOrderList(true, starttime, endtime);

            }
        });

    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @OnClick({R.id.ll_back, R.id.tv_time_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_time_screen:
                TimeSelectorDialog mTimeSelectorDialog = new TimeSelectorDialog(mContext,OrderListActivity.this);
                // The callback stores the picked range in the fields so later refresh and
                // load-more requests use it, shows it in tvTime, reapplies the status-bar style
                // and reloads with true, as a refresh does.
                mTimeSelectorDialog.setCallBack(new TimeSelectorDialog.CallBack() {
                    @Override
                    public void clickback(String starttime1, String endtime1) {
                        tvTime.setText(starttime1+" 至 "+endtime1);
                        starttime=starttime1;
                        endtime=endtime1;
                        mImmersionBar.reset();
                        mImmersionBar.statusBarDarkFont(false);
                        mImmersionBar.init();
                        mPresenter.getOrderList(true, starttime, endtime);
                    }
                });
                // moveUpToKeyboard lets the popup shift up when a soft keyboard opens.
                new XPopup.Builder(mContext).moveUpToKeyboard(true).asCustom(mTimeSelectorDialog).show();

                break;

        }
    }

    @Override
    public void onSuccess(OrderBean data, List<OrderBean.OrderList> data1) {
        // A null summary leaves the totals and the list as they were. Otherwise data1 replaces the
        // list even when it is empty, and an empty list brings up the empty view.
        if(data == null){
            return;
        }
        // tvExpendPrice is filled only for typeid 2 or 3, the only users whose expense row is
        // visible.
        if (UserComm.userInfo.getTypeid() == 2 || UserComm.userInfo.getTypeid() == 3) {
            tvReceiptPrice.setText(data.getOrder_count());
            tvExpendPrice.setText(data.getOrder_count_outlay());
        }else {
            tvReceiptPrice.setText(data.getOrder_count());
        }
        mAdapter.setNewData(data1);
    }

    @Override
    public void closeRefresh(boolean flag) {
        if (mRefreshLayout!=null){
            mRefreshLayout.finishRefresh(flag);
            // A refresh or a new date range starts at page 1, so pull-up loading works again.
            mRefreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void closeLoadMore(boolean flag) {
        if (mRefreshLayout!=null){
            mRefreshLayout.finishLoadMore();
            // false means there is no further page, so the footer shows no-more-data and stops
            // further load-more requests.
            if (!flag){
                mRefreshLayout.setNoMoreData(true);
            }
        }
    }
}
