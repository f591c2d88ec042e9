/*
 * Binds WithdrawActivity's views by resource id and routes clicks on ll_account and tv_commit,
 * through debounced listeners, to onViewClicked. It keeps the two clickable views so that unbind
 * can detach their listeners and clear every bound field.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

/**
 * Constructing an instance performs the binding, and unbind reverses it; each instance can be
 * unbound only once.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    /**
     * Kept only so unbind can remove the click listeners from exactly the views that received
     * them.
     */
    private View view7f0801a1;
    private View view7f08034a;

    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the window's decor view as the search root, so every id must exist in the
        // activity's current layout or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onViewClicked'");
        target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        view7f0801a1 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before onViewClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.tvUsableMoney = Utils.findRequiredViewAsType(source, R.id.tv_usable_money, "field 'tvUsableMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view7f08034a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // Calling unbind a second time throws because target was already set to null by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccount = null;
        target.llAccount = null;
        target.tvType = null;
        target.llType = null;
        target.etMoney = null;
        target.tvUsableMoney = null;
        target.tvCommit = null;

        view7f0801a1.setOnClickListener(null);
        view7f0801a1 = null;
        view7f08034a.setOnClickListener(null);
        view7f08034a = null;
    }
}
