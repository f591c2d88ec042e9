/*
 * Connects ZhuanchuActivity's amount field, balance label, confirm button and web container to
 * views in its layout, and sends confirm taps through a debouncing listener to onViewClicked.
 * unbind clears all of them and can run only once.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class ZhuanchuActivity_ViewBinding implements Unbinder {
  private ZhuanchuActivity target;

  /**
   * Holds the confirm button so that unbind can remove its click listener.
   */
  private View view2131231333;

  public ZhuanchuActivity_ViewBinding(ZhuanchuActivity target) {
    // Views are looked up from the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanchuActivity_ViewBinding(final ZhuanchuActivity target, View source) {
    this.target = target;

    View view;
    target.zhuanchu = Utils.findRequiredViewAsType(source, R.id.zhuanchu, "field 'zhuanchu'", EditText.class);
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.queren, "field 'queren' and method 'onViewClicked'");
    target.queren = Utils.castView(view, R.id.queren, "field 'queren'", Button.class);
    view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wbZhuan must be bound before bindView runs, because bindView reads its layout params.
    target.wbZhuan = Utils.findRequiredViewAsType(source, R.id.wb_zhuan, "field 'wbZhuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhuanchuActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhuanchu = null;
    target.yue = null;
    target.queren = null;
    target.wbZhuan = null;

    view2131231333.setOnClickListener(null);
    view2131231333 = null;
  }
}
