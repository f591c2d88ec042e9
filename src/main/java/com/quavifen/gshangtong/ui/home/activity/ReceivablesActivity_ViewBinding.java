/*
 * Binds ReceivablesActivity's views. Each required id under the source view is found, type-checked
 * and stored in the activity field. The back container gets a debouncing click listener that calls
 * onViewClicked, which finishes the screen. unbind clears the fields and the listener and may be
 * called only once.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class ReceivablesActivity_ViewBinding implements Unbinder {
    private ReceivablesActivity target;

    private View llBackView;

    public ReceivablesActivity_ViewBinding(ReceivablesActivity target) {
        // Uses the decor view as the search root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReceivablesActivity_ViewBinding(final ReceivablesActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReceivablesActivity target = this.target;
        // A cleared target marks the binder as spent, so a second call throws instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.llHeader = null;
        target.tvMoney = null;
        target.ivQrcode = null;

        // Removing the listener stops a late tap from calling into the released activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
