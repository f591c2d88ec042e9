/*
 * Connects ChangeAccountActivity's layout to its fields and routes its clicks. All seven annotated
 * fields are looked up by id under the source view. The three clickable ones, the two send-code
 * texts and the commit button, also get a debouncing listener that calls onViewClicked(View),
 * whose switch on the view id chooses the action. unbind releases everything once: it nulls the
 * fields, detaches the three listeners and then refuses further calls.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class ChangeAccountActivity_ViewBinding implements Unbinder {
  private ChangeAccountActivity target;

  /**
   * Held apart from the activity fields so the listeners can still be removed after those fields
   * are nulled.
   */
  private View tvSendOldSmsClickView;
  private View tvSendNewSmsClickView;
  private View btnCommitClickView;

  public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target) {
    // Uses the window's decor view, so the content layout must be set before this runs; a missing
    // id throws IllegalStateException with the field description.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAccountActivity_ViewBinding(final ChangeAccountActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a TextView, matching the field's declared type in the activity despite its et
    // prefix.
    target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.et_old_phone, "field 'etOldPhone'", TextView.class);
    target.etOldCode = Utils.findRequiredViewAsType(source, R.id.et_old_code, "field 'etOldCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_old_sms, "field 'tvSendOldSms' and method 'onViewClicked'");
    target.tvSendOldSms = Utils.castView(view, R.id.tv_send_old_sms, "field 'tvSendOldSms'", TextView.class);
    tvSendOldSmsClickView = view;
    // The clicked view is passed through so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etNewCode = Utils.findRequiredViewAsType(source, R.id.et_new_code, "field 'etNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_new_sms, "field 'tvSendNewSms' and method 'onViewClicked'");
    target.tvSendNewSms = Utils.castView(view, R.id.tv_send_new_sms, "field 'tvSendNewSms'", TextView.class);
    tvSendNewSmsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above instead of
    // repeating the cleanup.
    this.target = null;

    target.etOldPhone = null;
    target.etOldCode = null;
    target.tvSendOldSms = null;
    target.etNewPhone = null;
    target.etNewCode = null;
    target.tvSendNewSms = null;
    target.btnCommit = null;

    tvSendOldSmsClickView.setOnClickListener(null);
    tvSendOldSmsClickView = null;
    tvSendNewSmsClickView.setOnClickListener(null);
    tvSendNewSmsClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
  }
}
