/*
 * Binds GTTWithdrawalActivity's fields to views in its layout and sends confirm-button clicks to
 * onViewClicked; unbind clears those fields and the listener and may run only once.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class GTTWithdrawalActivity_ViewBinding implements Unbinder {
  private GTTWithdrawalActivity target;

  private View viewBtnConfim;

  public GTTWithdrawalActivity_ViewBinding(GTTWithdrawalActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GTTWithdrawalActivity_ViewBinding(final GTTWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvTongji = Utils.findRequiredViewAsType(source, R.id.tv_tongji, "field 'tvTongji'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // Looked up as a plain View first, so the same object can be cast into btnConfim and also get
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confim, "field 'btnConfim' and method 'onViewClicked'");
    target.btnConfim = Utils.castView(view, R.id.btn_confim, "field 'btnConfim'", Button.class);
    viewBtnConfim = view;
    // Debouncing drops rapid repeat taps, on top of the disabling done in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GTTWithdrawalActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etId = null;
    target.etNum = null;
    target.tvTongji = null;
    target.tvTotal = null;
    target.btnConfim = null;

    // Removes the listener so the button no longer references the activity.
    viewBtnConfim.setOnClickListener(null);
    viewBtnConfim = null;
  }
}
