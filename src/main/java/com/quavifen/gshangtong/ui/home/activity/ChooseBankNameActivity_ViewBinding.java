/*
 * Connects ChooseBankNameActivity's annotated view fields to the views in its layout and routes
 * taps on the commit button to onViewClicked; unbind undoes both.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class ChooseBankNameActivity_ViewBinding implements Unbinder {
  private ChooseBankNameActivity target;

  private View view7f08034a;

  public ChooseBankNameActivity_ViewBinding(ChooseBankNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws an exception naming the field when the layout lacks the id, so every
   * bound view must exist under source. The commit view is also kept in view7f08034a so that
   * unbind can detach its listener.
   */
  public ChooseBankNameActivity_ViewBinding(final ChooseBankNameActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchBank = Utils.findRequiredViewAsType(source, R.id.et_search_bank, "field 'etSearchBank'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f08034a = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap on commit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseBankNameActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchBank = null;
    target.mRecycler = null;
    target.tvCommit = null;

    view7f08034a.setOnClickListener(null);
    view7f08034a = null;
  }
}
