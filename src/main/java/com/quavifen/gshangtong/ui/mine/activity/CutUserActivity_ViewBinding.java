/*
 * Wires CutUserActivity to its layout. The list and the confirm button are looked up in the given
 * root and must exist with the expected types. A debounced listener forwards button taps to
 * onViewClicked(). unbind may run only once; it clears both fields and the listener.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

/**
 * Binds the identity list and routes the confirm button to onViewClicked().
 */
public class CutUserActivity_ViewBinding implements Unbinder {
  private CutUserActivity target;

  private View tvCommitView;

  /**
   * Searches the decor view, so the content view must be set before this is constructed.
   */
  public CutUserActivity_ViewBinding(CutUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CutUserActivity_ViewBinding(final CutUserActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CutUserActivity target = this.target;
    // Guards against a second call, which would otherwise fail on the nulled tvCommitView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
