/*
 * Generated ButterKnife binder that fills RechargeListActivity's two view fields from its window
 * and clears them again on unbind.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeListActivity_ViewBinding implements Unbinder {
  private RechargeListActivity target;

  public RechargeListActivity_ViewBinding(RechargeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeListActivity_ViewBinding(RechargeListActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has another type, so a layout change fails at
    // bind time rather than later.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RechargeListActivity target = this.target;
    // A second unbind call is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
  }
}
