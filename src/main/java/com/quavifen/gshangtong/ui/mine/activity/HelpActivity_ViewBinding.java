/*
 * Binds HelpActivity's list and refresh layout by id from the given root, failing with an error
 * that names the field if either is missing. No click handlers are attached, so unbind only clears
 * the two fields and the stored target, and it throws on a second call.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;


    public HelpActivity_ViewBinding(HelpActivity target) {
        // The decor view serves as the root so that ids anywhere in the activity's content are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mRefreshLayout = null;

    }
}
