/*
 * Connects YejiActivity's bound fields to views in its layout and sends clicks on the region row
 * and the back row to its onClick. unbind undoes all of this and can run only once. Construct it
 * after the layout has been set, because every lookup requires its view to exist.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YejiActivity_ViewBinding implements Unbinder {
  private YejiActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view2131231142;

  /**
   * Holds the region row so that unbind can remove its click listener.
   */
  private View view2131231207;

  public YejiActivity_ViewBinding(YejiActivity target) {
    // With only the activity given, views are looked up from the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YejiActivity_ViewBinding(final YejiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_region, "field 'llRegion' and method 'onClick'");
    target.llRegion = Utils.castView(view, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
    view2131231207 = view;
    // DebouncingOnClickListener drops rapid repeat taps before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wode_paiming = Utils.findRequiredViewAsType(source, R.id.wode_paiming, "field 'wode_paiming'", TextView.class);
    target.wode_name = Utils.findRequiredViewAsType(source, R.id.wode_name, "field 'wode_name'", TextView.class);
    target.wode_touxiang = Utils.findRequiredViewAsType(source, R.id.wode_touxiang, "field 'wode_touxiang'", ImageView.class);
    target.wode_yeji = Utils.findRequiredViewAsType(source, R.id.wode_yeji, "field 'wode_yeji'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.paiming_yeji, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.linHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'linHeader'", LinearLayout.class);
    target.linYeJi = Utils.findRequiredViewAsType(source, R.id.lin_yeji, "field 'linYeJi'", LinearLayout.class);
    // The back row has no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YejiActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegion = null;
    target.llRegion = null;
    target.wode_paiming = null;
    target.wode_name = null;
    target.wode_touxiang = null;
    target.wode_yeji = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.linHeader = null;
    target.linYeJi = null;

    // Removing the listeners means these views no longer hold a reference to the activity.
    view2131231207.setOnClickListener(null);
    view2131231207 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
  }
}
