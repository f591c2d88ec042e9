/*
 * Binds the bank-card screen's number and holder-name inputs and its commit button into
 * EditBankActivity, and sends commit clicks to the no-argument onViewClicked. unbind clears those
 * fields and the button's listener, and it throws if the bindings were already cleared.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class EditBankActivity_ViewBinding implements Unbinder {
    private EditBankActivity target;

    private View tvCommitView;

    public EditBankActivity_ViewBinding(EditBankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditBankActivity_ViewBinding(final EditBankActivity target, View source) {
        this.target = target;

        View view;
        target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
        target.etBankUserName = Utils.findRequiredViewAsType(source, R.id.et_bank_user_name, "field 'etBankUserName'", EditText.class);
        // The commit view is also kept in tvCommitView, so unbind can still remove its listener
        // after the target's field is nulled.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so
        // quick double taps do not each start validation and submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EditBankActivity target = this.target;
        // Target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etBankNo = null;
        target.etBankUserName = null;
        target.tvCommit = null;

        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
