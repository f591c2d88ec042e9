/*
 * Binds SuccessActivity's three view fields to the layout and routes taps on tv_back to
 * onViewClicked; unbind reverses both and may run only once. The lookups fail fast if an id is
 * missing or has the wrong view type. The back view is stored separately so its listener can be
 * cleared on unbind.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View tvBackClickView;

  /**
   * Searches from the window's decor view, so the ids must be in the activity's content.
   */
  public SuccessActivity_ViewBinding(SuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivIcon'", ImageView.class);
    // tv_back is fetched once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    // Target is cleared first, so a second call throws instead of cleaning up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivIcon = null;
    target.tvBack = null;

    // Clearing the listener drops the view's hold on the activity through the anonymous listener.
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}
