/*
 * Wires InputMoneyActivity to its layout: the constructor finds the amount field, the number
 * keyboard and two payment icons, stores them in the activity's fields and sends both icons'
 * clicks to the activity's onViewClicked. unbind later clears all of it. The two icon views are
 * kept here only so unbind can detach their listeners.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.widget.numKeyboard.view.NumberKeyboardView;

public class InputMoneyActivity_ViewBinding implements Unbinder {
  private InputMoneyActivity target;

  private View alipayClickView;

  private View wechatClickView;

  /**
   * Searches from the window's decor view, so every bound view must be inside the activity's
   * content.
   */
  public InputMoneyActivity_ViewBinding(InputMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputMoneyActivity_ViewBinding(final InputMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.numberKeyboard = Utils.findRequiredViewAsType(source, R.id.numberKeyboard, "field 'numberKeyboard'", NumberKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
    target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    alipayClickView = view;
    // DebouncingOnClickListener drops further clicks until the current one's re-enable has been
    // posted on the main thread, so one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputMoneyActivity target = this.target;
    // A second unbind fails here instead of reaching the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.numberKeyboard = null;
    target.ivAlipay = null;
    target.ivWechat = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
  }
}
