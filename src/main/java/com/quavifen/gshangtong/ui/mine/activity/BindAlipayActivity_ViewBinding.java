/*
 * Connects BindAlipayActivity's fields to its layout and sends taps on the send-SMS and commit
 * views to onViewClicked through debouncing listeners. The constructor finds, casts and assigns
 * every field and keeps the two clickable views. unbind nulls the fields and removes those two
 * listeners, and throws if the bindings were already cleared.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  private View view2131231685;

  private View view2131231562;

  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    // The decor view is used as the root of the search, so the content view must already be set on
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // string describes the field in that error.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    view2131231685 = view;
    // A debouncing listener ignores taps that come before its posted reset runs, so a fast double
    // tap sends only one SMS request or one commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131231562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindAlipayActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.etCode = null;
    target.tvSendSms = null;
    target.etAlipayAccount = null;
    target.etRealName = null;
    target.tvCommit = null;

    // Listeners are removed through the kept references, because the target's tvSendSms and
    // tvCommit fields have already been nulled above.
    view2131231685.setOnClickListener(null);
    view2131231685 = null;
    view2131231562.setOnClickListener(null);
    view2131231562 = null;
  }
}
