/*
 * Connects MineItemEditView's five view fields to views found by id under a source view, and
 * clears them again on unbind. MineItemEditView reaches the two-argument constructor through
 * ButterKnife.bind(this, inflate), so the lookups run against the inflated row.
 */
package com.quavifen.gshangtong.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class MineItemEditView_ViewBinding implements Unbinder {
    private MineItemEditView target;

    public MineItemEditView_ViewBinding(MineItemEditView target) {
        // Uses the target itself as the search root, which only finds the views once the row
        // layout is already attached under it.
        this(target, target);
    }

    public MineItemEditView_ViewBinding(MineItemEditView target, View source) {
        this.target = target;

        target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        target.tRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'tRightIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MineItemEditView target = this.target;
        // A second unbind throws instead of passing silently, because the first call drops the
        // target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.tvSubtitle = null;
        target.et = null;
        target.rightIcon = null;
        target.tRightIcon = null;
    }
}
