/*
 * Connects a PayActivity to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the activity. It also attaches debounced click
 * listeners that forward the tapped view to the activity. unbind reverses all of this and may run
 * only once after construction. The private view fields exist only so unbind can detach the
 * listeners it set.
 */
package com.quavifen.gshangtong.ui.g_mall.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

/**
 * Binds PayActivity's thirteen fields and routes the three boxes, their three rows and the submit
 * button to onViewClicked(View).
 */
public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that the bindings were cleared.
   */
  private PayActivity target;

  /**
   * Clickable views are kept apart from the activity's fields because unbind nulls those fields
   * first and still needs these views to remove their listeners.
   */
  private View cbGttView;
  private View llGttView;
  private View cbAlipayView;
  private View llAlipayView;
  private View cbWechatView;
  private View llWechatView;
  private View tvPaySumbitView;

  /**
   * Searches the window's decor view, so the content view must already be set when this runs;
   * otherwise the required lookups throw.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it, so a view that keeps its
   * listener keeps the activity reachable until unbind runs.
   */
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is absent or the view
    // has another type, so a layout change fails here at bind time instead of as a later null.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Found untyped first and then cast, because the same view both fills the field and receives a
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.cb_gtt, "field 'cbGtt' and method 'onViewClicked'");
    target.cbGtt = Utils.castView(view, R.id.cb_gtt, "field 'cbGtt'", CheckBox.class);
    cbGttView = view;
    // Each listener passes the tapped view, so onViewClicked(View) must branch on its id; a box
    // and its row reach the same method with different ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row is a separate view with its own listener, so onViewClicked may see the box's id or
    // the row's id depending on where the tap lands.
    view = Utils.findRequiredView(source, R.id.ll_gtt, "field 'llGtt' and method 'onViewClicked'");
    target.llGtt = Utils.castView(view, R.id.ll_gtt, "field 'llGtt'", LinearLayout.class);
    llGttView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGtt = Utils.findRequiredViewAsType(source, R.id.tv_gtt, "field 'tvGtt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onViewClicked'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    cbAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onViewClicked'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    cbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_sumbit, "field 'tvPaySumbit' and method 'onViewClicked'");
    target.tvPaySumbit = Utils.castView(view, R.id.tv_pay_sumbit, "field 'tvPaySumbit'", TextView.class);
    tvPaySumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so unbind only nulls this field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws here; without the check it would go on to call setOnClickListener on
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvTime = null;
    target.cbGtt = null;
    target.llGtt = null;
    target.tvGtt = null;
    target.cbAlipay = null;
    target.llAlipay = null;
    target.tvAlipay = null;
    target.cbWechat = null;
    target.llWechat = null;
    target.tvWechat = null;
    target.tvPaySumbit = null;
    target.scrollView = null;

    // Removing the listeners drops each view's reference to the activity held through the captured
    // target.
    cbGttView.setOnClickListener(null);
    cbGttView = null;
    llGttView.setOnClickListener(null);
    llGttView = null;
    cbAlipayView.setOnClickListener(null);
    cbAlipayView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    cbWechatView.setOnClickListener(null);
    cbWechatView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    tvPaySumbitView.setOnClickListener(null);
    tvPaySumbitView = null;
  }
}
