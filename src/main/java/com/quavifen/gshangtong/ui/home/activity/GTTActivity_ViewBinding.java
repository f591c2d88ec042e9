/*
 * Connects GTTActivity's annotated fields to views in its layout and routes clicks on the rules
 * text and back button to onViewClicked. The constructor looks up every view from the given root
 * and fails at once if a required id is missing or has another type. unbind later clears those
 * fields and both click listeners, and it may run only once.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GTTActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private GTTActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View viewTvShuoming;

  private View viewLlBack;

  private View viewTvWithdraw;

  public GTTActivity_ViewBinding(GTTActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GTTActivity_ViewBinding(final GTTActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent; castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming' and method 'onViewClicked'");
    target.tvShuoming = Utils.castView(view, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    viewTvShuoming = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    viewTvWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvGttMoney = Utils.findRequiredViewAsType(source, R.id.tv_gtt_money, "field 'tvGttMoney'", TextView.class);
    target.tvGttMoneyRmb = Utils.findRequiredViewAsType(source, R.id.tv_gtt_money_rmb, "field 'tvGttMoneyRmb'", TextView.class);
    target.tvGttBalance = Utils.findRequiredViewAsType(source, R.id.tv_gtt_balance, "field 'tvGttBalance'", TextView.class);
    target.tvGttBalanceRmb = Utils.findRequiredViewAsType(source, R.id.tv_gtt_balance_rmb, "field 'tvGttBalanceRmb'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    GTTActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references is why closeRefresh and closeLoadMore check mRefreshLayout for
    // null.
    target.tvShuoming = null;
    target.tvTime = null;
    target.mRecycler = null;
    target.llBack = null;
    target.llHeader = null;
    target.mRefreshLayout = null;
    target.tvGttMoney = null;
    target.tvGttMoneyRmb = null;
    target.tvGttBalance = null;
    target.tvGttBalanceRmb = null;
    target.tvTotalMoney = null;

    // Removing the anonymous listeners stops the views from keeping the activity referenced.
    viewTvShuoming.setOnClickListener(null);
    viewTvShuoming = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvWithdraw.setOnClickListener(null);
    viewTvWithdraw = null;
  }
}
