/*
 * Connects DwActivity to its layout. The constructor looks up the five views in the given root and
 * fails immediately if one is missing or has another type. It gives the two transfer labels
 * debounced listeners that pass the tapped view to onViewClicked(View). unbind may run only once;
 * it nulls the fields and then detaches both listeners through the saved view references.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the balance, the transfer buttons and the log list; both buttons go to
 * onViewClicked(View).
 */
public class DwActivity_ViewBinding implements Unbinder {
  private DwActivity target;

  /**
   * Saved separately because unbind nulls the activity's fields before it removes the listeners.
   */
  private View tvZhuanchuView;
  private View tvZhuanruView;

  public DwActivity_ViewBinding(DwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DwActivity_ViewBinding(final DwActivity target, View source) {
    this.target = target;

    View view;
    target.tvGwNum = Utils.findRequiredViewAsType(source, R.id.tv_gw_num, "field 'tvGwNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhuanchu, "field 'tvZhuanchu' and method 'onViewClicked'");
    target.tvZhuanchu = Utils.castView(view, R.id.tv_zhuanchu, "field 'tvZhuanchu'", TextView.class);
    tvZhuanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler switch on the tapped view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuanru, "field 'tvZhuanru' and method 'onViewClicked'");
    target.tvZhuanru = Utils.castView(view, R.id.tv_zhuanru, "field 'tvZhuanru'", TextView.class);
    tvZhuanruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set on the list or the refresh layout here; the activity sets its own refresh
    // listener in bindView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DwActivity target = this.target;
    // A second call throws here instead of failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGwNum = null;
    target.tvZhuanchu = null;
    target.tvZhuanru = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;

    tvZhuanchuView.setOnClickListener(null);
    tvZhuanchuView = null;
    tvZhuanruView.setOnClickListener(null);
    tvZhuanruView = null;
  }
}
