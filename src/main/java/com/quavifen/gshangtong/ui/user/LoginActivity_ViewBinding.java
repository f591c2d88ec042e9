/*
 * Wires LoginActivity to its layout. The constructor finds each bound view under source and stores
 * it in the activity's field. For the ten clickable views it also keeps a private reference and
 * sets a listener that forwards the tap to onViewClicked. unbind reverses this by clearing the
 * activity's fields and detaching those listeners. It must run once, after construction, because a
 * second call finds target null and throws.
 */
package com.quavifen.gshangtong.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

/**
 * Binds LoginActivity's form fields and routes the tabs, links, send-code, commit, both ID
 * photos and the auth commit to onViewClicked(View).
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the click listeners; there is one for each view that routes to
   * onViewClicked.
   */
  private View tvTabPwdView;
  private View tvTabSmsView;
  private View tvSendSmsView;
  private View tvCommitView;
  private View tvRegisterView;
  private View tvForgetView;
  private View tvBackLoginView;
  private View ivCardAView;
  private View ivCardBView;
  private View tvAuthCommitView;

  /**
   * Binds against the window's decor view, so the layout must already be set. Otherwise the
   * required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: it holds the lookup just long enough to cast it into the
    // field, keep it for unbind and attach the listener.
    View view;
    // findRequiredViewAsType looks up and casts in one step. The quoted text names the field in
    // the exception raised when the id is missing or has another type.
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // Clickable views are found uncast first, then castView checks the type. The message names
    // both the field and onViewClicked, so a failure points at either binding.
    view = Utils.findRequiredView(source, R.id.tv_tab_pwd, "field 'tvTabPwd' and method 'onViewClicked'");
    target.tvTabPwd = Utils.castView(view, R.id.tv_tab_pwd, "field 'tvTabPwd'", TextView.class);
    tvTabPwdView = view;
    // DebouncingOnClickListener can keep a fast double tap from reaching onViewClicked twice, for
    // example sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the tapped view itself, so onViewClicked tells them apart by
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_sms, "field 'tvTabSms' and method 'onViewClicked'");
    target.tvTabSms = Utils.castView(view, R.id.tv_tab_sms, "field 'tvTabSms'", TextView.class);
    tvTabSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Inputs and row containers get no listener and no kept reference, so unbind only nulls them.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    tvSendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLinks = Utils.findRequiredViewAsType(source, R.id.ll_links, "field 'llLinks'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_login, "field 'tvBackLogin' and method 'onViewClicked'");
    target.tvBackLogin = Utils.castView(view, R.id.tv_back_login, "field 'tvBackLogin'", TextView.class);
    tvBackLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The auth form is bound now as well, although LoginActivity keeps llAuth hidden until
    // registration succeeds.
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    // Both ID photo views route to the same handler; LoginActivity records which one was tapped
    // before it opens the picker.
    view = Utils.findRequiredView(source, R.id.iv_card_a, "field 'ivCardA' and method 'onViewClicked'");
    target.ivCardA = Utils.castView(view, R.id.iv_card_a, "field 'ivCardA'", ImageView.class);
    ivCardAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_b, "field 'ivCardB' and method 'onViewClicked'");
    target.ivCardB = Utils.castView(view, R.id.iv_card_b, "field 'ivCardB'", ImageView.class);
    ivCardBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_commit, "field 'tvAuthCommit' and method 'onViewClicked'");
    target.tvAuthCommit = Utils.castView(view, R.id.tv_auth_commit, "field 'tvAuthCommit'", TextView.class);
    tvAuthCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared first, so a second unbind throws
    // IllegalStateException instead of touching released views.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any read of these fields in the activity gets null.
    target.llAccount = null;
    target.llTab = null;
    target.tvTabPwd = null;
    target.tvTabSms = null;
    target.etMobile = null;
    target.llCode = null;
    target.etCode = null;
    target.tvSendSms = null;
    target.etPwd = null;
    target.tvCommit = null;
    target.llLinks = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.tvBackLogin = null;
    target.llAuth = null;
    target.etRealName = null;
    target.etIdCard = null;
    target.ivCardA = null;
    target.ivCardB = null;
    target.tvAuthCommit = null;

    // Each listener captures target, so detaching it stops the views from calling back into the
    // activity once the references are dropped.
    tvTabPwdView.setOnClickListener(null);
    tvTabPwdView = null;
    tvTabSmsView.setOnClickListener(null);
    tvTabSmsView = null;
    tvSendSmsView.setOnClickListener(null);
    tvSendSmsView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvBackLoginView.setOnClickListener(null);
    tvBackLoginView = null;
    ivCardAView.setOnClickListener(null);
    ivCardAView = null;
    ivCardBView.setOnClickListener(null);
    ivCardBView = null;
    tvAuthCommitView.setOnClickListener(null);
    tvAuthCommitView = null;
  }
}
