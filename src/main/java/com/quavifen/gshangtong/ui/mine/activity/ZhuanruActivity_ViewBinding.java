/*
 * Connects ZhuanruActivity's balance label, amount field and confirm button by id, and sends
 * confirm-button clicks to onViewClicked. The button view is kept in a field so that unbind can
 * remove its click listener as well as null the activity's fields.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class ZhuanruActivity_ViewBinding implements Unbinder {
  private ZhuanruActivity target;

  /**
   * The confirm button view, held only so that unbind can detach its listener.
   */
  private View view7f080265;

  @UiThread
  public ZhuanruActivity_ViewBinding(ZhuanruActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanruActivity_ViewBinding(ZhuanruActivity target, View source) {
    this.target = target;

    View view;
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    target.zhuanru = Utils.findRequiredViewAsType(source, R.id.zhuanru, "field 'zhuanru'", EditText.class);
    // The button is looked up once and used for both the field and the click handler; the error
    // text names both, so a missing id shows what needed it.
    view = Utils.findRequiredView(source, R.id.queren, "field 'queren' and method 'onViewClicked'");
    target.queren = Utils.castView(view, R.id.queren, "field 'queren'", Button.class);
    view7f080265 = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one is
    // handled, so one press cannot submit the transfer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked( p0 );
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanruActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yue = null;
    target.zhuanru = null;
    target.queren = null;

    // Detaching the listener stops later clicks from calling into a released activity.
    view7f080265.setOnClickListener(null);
    view7f080265 = null;
  }
}
