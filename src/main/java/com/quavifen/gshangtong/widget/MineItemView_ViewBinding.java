/*
 * Fills MineItemView's five view fields by looking up their ids under a source view, each one
 * required and cast to its type, and sets them back to null on unbind. MineItemView calls
 * ButterKnife.bind(this, inflate), so the source is its inflated row.
 */
package com.quavifen.gshangtong.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;

public class MineItemView_ViewBinding implements Unbinder {
  private MineItemView target;

  public MineItemView_ViewBinding(MineItemView target) {
    this(target, target);
  }

  public MineItemView_ViewBinding(MineItemView target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when an id is missing or the view has
    // the wrong type.
    target.vTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'vTvSubtitle'", TextView.class);
    target.vTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'vTvHint'", TextView.class);
    target.vLeftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'vLeftIcon'", ImageView.class);
    target.tRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'tRightIcon'", ImageView.class);
    target.vRightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'vRightIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvSubtitle = null;
    target.vTvHint = null;
    target.vLeftIcon = null;
    target.tRightIcon = null;
    target.vRightIcon = null;
  }
}
