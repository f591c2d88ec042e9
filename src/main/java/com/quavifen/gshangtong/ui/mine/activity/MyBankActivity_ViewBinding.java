/*
 * Finds MyBankActivity's list and refresh layout in a view tree and stores them in its fields, and
 * unbind clears them again. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if an id is missing or its view has the wrong type.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBankActivity_ViewBinding implements Unbinder {
  private MyBankActivity target;

  @UiThread
  public MyBankActivity_ViewBinding(MyBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankActivity_ViewBinding(MyBankActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankActivity target = this.target;
    // unbind works once; after the first call target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
  }
}
