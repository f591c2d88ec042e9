/*
 * Connects TeamManrActivity's tab-bar and pager fields to their views by id, searching either a
 * supplied root view or the activity's window, and sets them back to null on unbind.
 */
package com.quavifen.gshangtong.ui.mine.activity.Team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.flyco.tablayout.SlidingTabLayout;

public class TeamManrActivity_ViewBinding implements Unbinder {
  private TeamManrActivity target;

  @UiThread
  public TeamManrActivity_ViewBinding(TeamManrActivity target) {
    // Without an explicit root it searches the window's whole decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamManrActivity_ViewBinding(TeamManrActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here instead of leaving the field null.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamManrActivity target = this.target;
    // Calling unbind a second time is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
  }
}
