/*
 * Binds MyAddressActivity's list, refresh layout and add button by id, and sends clicks on the add
 * button to the no-argument onViewClicked. Row-level clicks are not handled here, because the
 * activity wires those on its adapter. unbind clears the three fields and the add button's
 * listener, and it throws if the bindings were already cleared.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAddressActivity_ViewBinding implements Unbinder {
    private MyAddressActivity target;

    /**
     * The add button is kept here so unbind can still detach its listener after target.tvAdd has
     * been nulled.
     */
    private View tvAddView;

    public MyAddressActivity_ViewBinding(MyAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
        this.target = target;

        View view;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        // The debouncing listener drops a repeat tap that arrives before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyAddressActivity target = this.target;
        // The first call clears target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mRefreshLayout = null;
        target.tvAdd = null;

        // Removing the listener lets the button drop the anonymous listener that holds the
        // activity.
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
