/*
 * Binds ScannerActivity's six view fields by resource id, failing if any is missing or has the
 * wrong type, and clears them again in unbind. The one-argument constructor looks the views up in
 * the activity's decor view.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.widget.ScannerView2;
import com.quavifen.gshangtong.widget.qr_code.view.ScannerView;

/**
 * A single instance holds one target; once unbind clears it, a second call throws.
 */
public class ScannerActivity_ViewBinding implements Unbinder {
  private ScannerActivity target;

  public ScannerActivity_ViewBinding(ScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScannerActivity_ViewBinding(ScannerActivity target, View source) {
    this.target = target;

    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface, "field 'mSurfaceView'", SurfaceView.class);
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScannerView'", ScannerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mScannerView2 = Utils.findRequiredViewAsType(source, R.id.scan_view2, "field 'mScannerView2'", ScannerView2.class);
    target.tvTipStr = Utils.findRequiredViewAsType(source, R.id.tv_scanner_str, "field 'tvTipStr'", TextView.class);
  }

  @Override
  public void unbind() {
    ScannerActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mScannerView = null;
    target.tvMoney = null;
    target.llTop = null;
    target.mScannerView2 = null;
    target.tvTipStr = null;
  }
}
