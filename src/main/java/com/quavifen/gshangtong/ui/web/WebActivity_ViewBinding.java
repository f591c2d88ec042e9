/*
 * Connects WebActivity's bound fields and click handler to its views. The constructor looks up
 * rootView and tv_web_bt in the source view, which is the window's decor view by default. It
 * stores them on the activity and sets a debouncing listener that forwards clicks to onClick.
 * unbind undoes all of this, and a second call throws IllegalStateException.
 */
package com.quavifen.gshangtong.ui.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View tvBtView;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_web_bt, "field 'tvBt' and method 'onClick'");
    target.tvBt = Utils.castView(view,R.id.tv_web_bt,"field 'tvBt'",TextView.class);
    // The button is kept here so unbind can remove its listener after the activity's own field has
    // been cleared.
    tvBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail the check above.
    this.target = null;

    target.rootView = null;
    target.tvBt=null;

    tvBtView.setOnClickListener(null);
    tvBtView = null;
  }
}
