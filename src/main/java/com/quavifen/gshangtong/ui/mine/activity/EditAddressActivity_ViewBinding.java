/*
 * Binds the address-editing screen's views into EditAddressActivity's fields and routes clicks on
 * the region row, the default checkbox, the default row and the commit button to one
 * onViewClicked(View) handler. The constructor looks up every view in the source hierarchy and
 * keeps the four clickable ones. unbind later uses those to detach the listeners. unbind may run
 * only once, and afterwards all of the target's bound fields are null.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
    private EditAddressActivity target;

    /**
     * The clickable views are held apart from the target's fields because unbind nulls those
     * fields first and still needs these references to remove the listeners.
     */
    private View llRegionView;
    private View cbDefaultView;
    private View llDefaultView;
    private View tvCommitView;

    public EditAddressActivity_ViewBinding(EditAddressActivity target) {
        // The window's decor view is the search root, so any id in the activity's whole content
        // tree can be found.
        this(target, target.getWindow().getDecorView());
    }

    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the quoted field if the id is missing or the
        // view has another type, so layout ids and field types must stay in step.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etMoblie = Utils.findRequiredViewAsType(source, R.id.et_moblie, "field 'etMoblie'", EditText.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_region, "field 'llRegion' and method 'onViewClicked'");
        target.llRegion = Utils.castView(view, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
        llRegionView = view;
        // All four listeners pass the clicked view through, so onViewClicked has to tell the
        // sources apart by view id. The debouncing base class drops a repeat click that arrives
        // before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cb_default, "field 'cbDefault' and method 'onViewClicked'");
        target.cbDefault = Utils.castView(view, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
        cbDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        llDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditAddressActivity target = this.target;
        // Because target is cleared on the first call, a second call throws instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etMoblie = null;
        target.tvRegion = null;
        target.llRegion = null;
        target.etAddress = null;
        target.cbDefault = null;
        target.llDefault = null;
        target.tvCommit = null;

        // Removing the listeners lets the views drop the anonymous listeners, which hold the
        // activity.
        llRegionView.setOnClickListener(null);
        llRegionView = null;
        cbDefaultView.setOnClickListener(null);
        cbDefaultView = null;
        llDefaultView.setOnClickListener(null);
        llDefaultView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
