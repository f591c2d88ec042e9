/*
 * Binds the views of BindWeChatActivity's layout onto the activity's fields and wires click
 * handling, then undoes both on unbind. The constructor looks up each required view by id and
 * casts it into the matching field. For the five clickable views it also stores the view and
 * attaches a debouncing listener that forwards to the activity's single onViewClicked(View), so
 * that method has to tell the clicks apart by view id. The text view tv_content is only bound,
 * with no listener. unbind may run once after construction; it nulls the activity fields and
 * detaches every listener it set.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class BindWeChatActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the bindings as already released.
   */
  private BindWeChatActivity target;

  /**
   * Kept only so unbind can remove the listener from this view after the activity's own field has
   * been nulled.
   */
  private View btnConfirmClickView;
  private View btnCancelClickView;
  private View llLinear1ClickView;
  private View btnBackClickView;
  private View llLinear2ClickView;

  public BindWeChatActivity_ViewBinding(BindWeChatActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set;
    // otherwise each required lookup fails with an IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public BindWeChatActivity_ViewBinding(final BindWeChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the reset it posts after a click, so a fast double tap usually reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_linear_1, "field 'llLinear1' and method 'onViewClicked'");
    target.llLinear1 = Utils.castView(view, R.id.ll_linear_1, "field 'llLinear1'", LinearLayout.class);
    llLinear1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_linear_2, "field 'llLinear2' and method 'onViewClicked'");
    target.llLinear2 = Utils.castView(view, R.id.ll_linear_2, "field 'llLinear2'", LinearLayout.class);
    llLinear2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    BindWeChatActivity target = this.target;
    // A second unbind call fails here rather than touching listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.btnCancel = null;
    target.llLinear1 = null;
    target.btnBack = null;
    target.llLinear2 = null;
    target.tvContent = null;

    // Removing the listener stops the view from calling back into the activity after release, even
    // if the view outlives the binding.
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    llLinear1ClickView.setOnClickListener(null);
    llLinear1ClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    llLinear2ClickView.setOnClickListener(null);
    llLinear2ClickView = null;
  }
}
