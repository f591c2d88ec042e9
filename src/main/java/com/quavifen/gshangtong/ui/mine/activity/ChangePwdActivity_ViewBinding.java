/*
 * Wires ChangePwdActivity to its layout. The constructor binds the three edit texts and the
 * confirm button and throws at once if any id is missing or has another type. It also gives the
 * button a debounced listener that calls the no-argument onViewClicked. unbind may run only once;
 * it nulls the fields and removes the listener so the button no longer references the activity.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

/**
 * Binds the three password fields and routes the confirm button to onViewClicked().
 */
public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Held apart from btnConfim because unbind nulls that field before it detaches the listener.
   */
  private View btnConfimView;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etAgainNewPwd = Utils.findRequiredViewAsType(source, R.id.et_again_new_pwd, "field 'etAgainNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confim, "field 'btnConfim' and method 'onViewClicked'");
    target.btnConfim = Utils.castView(view, R.id.btn_confim, "field 'btnConfim'", Button.class);
    btnConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A second unbind fails here rather than on the nulled btnConfimView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etAgainNewPwd = null;
    target.btnConfim = null;

    btnConfimView.setOnClickListener(null);
    btnConfimView = null;
  }
}
