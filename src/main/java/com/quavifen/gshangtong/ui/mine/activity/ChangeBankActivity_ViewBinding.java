/*
 * Binds ChangeBankActivity's card-number field and commit text, and wires the commit click to the
 * activity's no-argument onViewClicked through a debouncing listener. unbind, allowed once, nulls
 * both fields and removes that listener.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class ChangeBankActivity_ViewBinding implements Unbinder {
  private ChangeBankActivity target;

  private View tvCommitClickView;

  public ChangeBankActivity_ViewBinding(ChangeBankActivity target) {
    // The decor-view lookup needs the activity's content layout in place first, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBankActivity_ViewBinding(final ChangeBankActivity target, View source) {
    this.target = target;

    View view;
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankNo = null;
    target.tvCommit = null;

    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
  }
}
