/*
 * Connects OrderDetailActivity's annotated fields to views looked up by id under a root view, and
 * wires the five action buttons to its onViewClicked. The constructor sets every field and
 * attaches a debouncing click listener to each button, keeping those button views in its own
 * fields. unbind reverses this by nulling the activity's fields, removing the listeners and
 * dropping its own references. It may be called only once.
 */
package com.quavifen.gshangtong.ui.mine.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields are cleared.
   */
  private View tvOrderCancelView;

  private View tvOrderPayView;

  private View tvOrderRefundView;

  private View tvOrderReceivingView;

  private View tvOrderDelView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type makes this lookup throw, and the quoted text names the field in
    // the error.
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvAddressMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llChooseAddress = Utils.findRequiredViewAsType(source, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.tvGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tvGoodsTotalPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.mRVOrderDetail = Utils.findRequiredViewAsType(source, R.id.mRV_order_detail, "field 'mRVOrderDetail'", RecyclerView.class);
    // The view is found first and then cast, because the same view also needs the click listener
    // and must be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onViewClicked'");
    target.tvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
    tvOrderCancelView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onViewClicked'");
    target.tvOrderPay = Utils.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    tvOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_refund, "field 'tvOrderRefund' and method 'onViewClicked'");
    target.tvOrderRefund = Utils.castView(view, R.id.tv_order_refund, "field 'tvOrderRefund'", TextView.class);
    tvOrderRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_receiving, "field 'tvOrderReceiving' and method 'onViewClicked'");
    target.tvOrderReceiving = Utils.castView(view, R.id.tv_order_receiving, "field 'tvOrderReceiving'", TextView.class);
    tvOrderReceivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_del, "field 'tvOrderDel' and method 'onViewClicked'");
    target.tvOrderDel = Utils.castView(view, R.id.tv_order_del, "field 'tvOrderDel'", TextView.class);
    tvOrderDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown text and bottom bar are plain field bindings with no click handling.
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object still exists.
    target.tvOrderState = null;
    target.tvAddressName = null;
    target.tvAddressMobile = null;
    target.tvAddress = null;
    target.llChooseAddress = null;
    target.mRecycler = null;
    target.tvGoodsTotalPrice = null;
    target.tvFreight = null;
    target.tvPayPrice = null;
    target.mRVOrderDetail = null;
    target.tvOrderCancel = null;
    target.tvOrderPay = null;
    target.tvOrderRefund = null;
    target.tvOrderReceiving = null;
    target.tvOrderDel = null;
    target.tvCountdown = null;
    target.llBottom = null;

    // Removing each listener drops the listener's reference to the activity held by that view.
    tvOrderCancelView.setOnClickListener(null);
    tvOrderCancelView = null;
    tvOrderPayView.setOnClickListener(null);
    tvOrderPayView = null;
    tvOrderRefundView.setOnClickListener(null);
    tvOrderRefundView = null;
    tvOrderReceivingView.setOnClickListener(null);
    tvOrderReceivingView = null;
    tvOrderDelView.setOnClickListener(null);
    tvOrderDelView = null;
  }
}
