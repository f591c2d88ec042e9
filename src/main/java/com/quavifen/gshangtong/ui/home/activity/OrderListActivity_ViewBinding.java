/*
 * Binds OrderListActivity's header, totals, date and list views from its layout into the
 * activity's fields. It also sends clicks on the back button and the time filter to onViewClicked,
 * which tells them apart by view id. unbind clears the fields and detaches both listeners; the two
 * clickable views are kept here only for that.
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

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View backClickView;

  private View timeScreenClickView;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method; it appears in the exception thrown
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws, naming the field, if the
    // type differs.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_screen, "field 'tvTimeScreen' and method 'onViewClicked'");
    target.tvTimeScreen = Utils.castView(view, R.id.tv_time_screen, "field 'tvTimeScreen'", TextView.class);
    timeScreenClickView = view;
    // Debouncing drops repeat clicks until the current click's re-enable has been posted, so a
    // fast double tap on the filter opens one time picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvReceiptPrice = Utils.findRequiredViewAsType(source, R.id.tv_receipt_price, "field 'tvReceiptPrice'", TextView.class);
    target.tvExpendPrice = Utils.findRequiredViewAsType(source, R.id.tv_expend_price, "field 'tvExpendPrice'", TextView.class);
    target.llSjExpendPrice = Utils.findRequiredViewAsType(source, R.id.ll_sj_expend_price, "field 'llSjExpendPrice'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvOrderTitle = null;
    target.tvTimeScreen = null;
    target.llHeader = null;
    target.tvReceiptPrice = null;
    target.tvExpendPrice = null;
    target.llSjExpendPrice = null;
    target.tvTime = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    backClickView.setOnClickListener(null);
    backClickView = null;
    timeScreenClickView.setOnClickListener(null);
    timeScreenClickView = null;
  }
}
