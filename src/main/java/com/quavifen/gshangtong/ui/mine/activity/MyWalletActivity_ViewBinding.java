/*
 * Wires click handling for the wallet activity's three rows and removes it again. The constructor
 * looks up each id in the source view, keeps that view in a field, and attaches a debouncing
 * listener that forwards to the activity's onClick. unbind may be called at most once; it clears
 * those listeners and fields.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

/**
 * Binds the three wallet entries to onClick; neither view is stored as a field on the activity.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View linMyWalletDView;
  private View linMyWalletGView;
  private View linMyWalletBankView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Without an explicit source, the views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout. The description string names
    // the method that needs the view.
    view = Utils.findRequiredView(source, R.id.lin_my_wallet_d, "method 'onClick'");
    linMyWalletDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_wallet_g, "method 'onClick'");
    linMyWalletGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_wallet_bank, "method 'onClick'");
    linMyWalletBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    linMyWalletDView.setOnClickListener(null);
    linMyWalletDView = null;
    linMyWalletGView.setOnClickListener(null);
    linMyWalletGView = null;
    linMyWalletBankView.setOnClickListener(null);
    linMyWalletBankView = null;
  }
}
