/*
 * ButterKnife binding for ConfirmOrderActivity: the constructor looks up each annotated view by id
 * inside a source view, stores it in the activity's fields, and wires the address row and submit
 * button to onViewClicked through debouncing listeners. unbind reverses this by clearing the
 * fields and listeners, and may run only once.
 */
package com.quavifen.gshangtong.ui.g_mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View llChooseAddressView;

  private View tvSubmitView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // With no source given, views are searched from the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has another type, so layout and fields must stay in step.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvAddressMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvEmptyAddress = Utils.findRequiredViewAsType(source, R.id.tv_empty_address, "field 'tvEmptyAddress'", TextView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    // Clickable views are fetched as plain View first so one reference can be cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onViewClicked'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    llChooseAddressView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, which limits double taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressName = null;
    target.tvAddressMobile = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvEmptyAddress = null;
    target.tvAddAddress = null;
    target.llChooseAddress = null;
    target.mRecycler = null;
    target.tvExpressFee = null;
    target.etRemark = null;
    target.tvTotalNum = null;
    target.tvTotalPrice = null;
    target.tvSubmit = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
