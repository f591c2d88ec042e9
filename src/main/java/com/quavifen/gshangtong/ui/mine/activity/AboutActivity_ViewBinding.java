/*
 * Connects AboutActivity's annotated fields and its click handler to the inflated layout. The
 * constructor finds each view by id, casts it to the field's declared type and assigns it to the
 * target. For each of the seven clickable views it also keeps the view and sets a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses all of this: it clears
 * the target, nulls every view field and removes every listener, so a second unbind throws
 * IllegalStateException.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings have already been cleared.
   */
  private AboutActivity target;

  /**
   * These View fields keep the clickable views after the target's fields are nulled, so unbind can
   * still remove their listeners.
   */
  private View view2131231731;

  private View view2131231733;

  private View view2131231231;

  private View view2131231773;

  private View view2131231164;

  private View view2131231214;

  private View view2131231172;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is the root of the search, so the activity's content view must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the description string goes into that
    // error message; castView then checks that the view has the type of the field.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    view2131231731 = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinshi, "field 'tvYinshi' and method 'onViewClicked'");
    target.tvYinshi = Utils.castView(view, R.id.tv_yinshi, "field 'tvYinshi'", TextView.class);
    view2131231733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views are only looked up, with no listener, so no View field is kept for
    // them and unbind only nulls them.
    target.tvTel400 = Utils.findRequiredViewAsType(source, R.id.tv_tel400, "field 'tvTel400'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_down_code, "field 'llDownCode' and method 'onViewClicked'");
    target.llDownCode = Utils.castView(view, R.id.ll_down_code, "field 'llDownCode'", LinearLayout.class);
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sj_code, "field 'llSjCode' and method 'onViewClicked'");
    target.llSjCode = Utils.castView(view, R.id.ll_sj_code, "field 'llSjCode'", LinearLayout.class);
    view2131231214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fws_code, "field 'llFwsCode' and method 'onViewClicked'");
    target.llFwsCode = Utils.castView(view, R.id.ll_fws_code, "field 'llFwsCode'", LinearLayout.class);
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodetuijian, "field 'wodetuijian' and method 'onViewClicked'");
    target.wodetuijian = Utils.castView(view, R.id.wodetuijian, "field 'wodetuijian'", LinearLayout.class);
    view2131231773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // This throws on a second unbind, so the clearing below runs only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the layout's views after the activity
    // stops using them.
    target.tvXieyi = null;
    target.tvYinshi = null;
    target.tvTel400 = null;
    target.tvEmail = null;
    target.tvVersion = null;
    target.llVersion = null;
    target.llDownCode = null;
    target.llSjCode = null;
    target.llFwsCode = null;
    target.wodetuijian = null;

    // Each listener is detached from the kept view before that reference is dropped, so no view
    // still points at a callback that holds the target.
    view2131231731.setOnClickListener(null);
    view2131231731 = null;
    view2131231733.setOnClickListener(null);
    view2131231733 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231214.setOnClickListener(null);
    view2131231214 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231773.setOnClickListener(null);
    view2131231773 = null;
  }
}
