/*
 * Binds MyOpinionActivity's views and routes clicks on the type selector and the confirm button to
 * onViewClicked. Both use DebouncingOnClickListener, which ignores repeated clicks that arrive
 * together, so a fast double tap on confirm gives one call. The two clickable views are kept in
 * orderClickView and confirmClickView so that unbind can remove their listeners later.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.widget.MineItemView;

public class MyOpinionActivity_ViewBinding implements Unbinder {
  private MyOpinionActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View orderClickView;
  private View confirmClickView;

  @UiThread
  public MyOpinionActivity_ViewBinding(MyOpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOpinionActivity_ViewBinding(MyOpinionActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    // castView throws unless the view found is a MineItemView.
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", MineItemView.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text box is not clickable, so it is only looked up and stored.
    target.etBrokerContent = Utils.findRequiredViewAsType(source, R.id.et_brokerContent, "field 'etBrokerContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confim, "field 'btnConfim' and method 'onViewClicked'");
    target.btnConfim = Utils.castView(view, R.id.btn_confim, "field 'btnConfim'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOpinionActivity target = this.target;
    // A second unbind call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOrder = null;
    target.etBrokerContent = null;
    target.btnConfim = null;
    target.mRecycler = null;

    // Detaching the listeners means the views no longer hold callbacks that reach the old target;
    // the view references are dropped afterwards.
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
