/*
 * Connects PayResultActivity to its layout. The constructor fills the four view fields and fails
 * at once if an id is missing or has another type. It also gives the done button a debounced
 * listener that calls the activity's no-argument onViewClicked. unbind may run only once; it nulls
 * the fields and detaches that listener.
 */
package com.quavifen.gshangtong.ui.g_mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

/**
 * Binds the result picture and texts and routes the done button to onViewClicked().
 */
public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Kept so unbind can still detach the listener after the activity's tvFinish field has been
   * nulled.
   */
  private View tvFinishView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped, since the bound method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A second call throws here instead of reaching the already nulled listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvResultTitle = null;
    target.tvContent = null;
    target.tvFinish = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
