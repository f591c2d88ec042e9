/*
 * Finds the six views MyLimitActivity uses, checks the type of each one and writes them into the
 * activity's fields. unbind sets all six back to null. The layout must contain every one of these
 * ids, because findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLimitActivity_ViewBinding implements Unbinder {
  private MyLimitActivity target;

  @UiThread
  public MyLimitActivity_ViewBinding(MyLimitActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLimitActivity_ViewBinding(MyLimitActivity target, View source) {
    this.target = target;

    // Fields are filled in this order, so the first missing id stops the binding before the later
    // fields are set.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llDetailTop = Utils.findRequiredViewAsType(source, R.id.ll_detail_top, "field 'llDetailTop'", LinearLayout.class);
    target.tvFwsMoney = Utils.findRequiredViewAsType(source, R.id.tv_fws_money, "field 'tvFwsMoney'", TextView.class);
    target.tvFwsZero = Utils.findRequiredViewAsType(source, R.id.tv_fws_zero, "field 'tvFwsZero'", TextView.class);
    target.tvFwsBalance = Utils.findRequiredViewAsType(source, R.id.tv_fws_balance, "field 'tvFwsBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLimitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches a second unbind call and
    // throws.
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.llDetailTop = null;
    target.tvFwsMoney = null;
    target.tvFwsZero = null;
    target.tvFwsBalance = null;
  }
}
