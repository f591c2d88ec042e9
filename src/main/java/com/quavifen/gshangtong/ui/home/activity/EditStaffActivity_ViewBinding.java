/*
 * Connects an EditStaffActivity to the views under a root view. It fills the activity's seven view
 * fields by id and sends taps on the photo row, the store row and the commit button to its
 * onViewClicked. Those three views are kept so that unbind can detach their listeners. unbind
 * clears the fields and the listeners, and it throws if it runs a second time.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class EditStaffActivity_ViewBinding implements Unbinder {
  private EditStaffActivity target;

  private View photoClickView;

  private View shopNameClickView;

  private View commitClickView;

  /**
   * Searches the window's decor view, so every id must be in the activity's current layout.
   */
  public EditStaffActivity_ViewBinding(EditStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditStaffActivity_ViewBinding(final EditStaffActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RoundedImageView, so a layout change shows
    // up at bind time rather than as a null later.
    target.rivLogo = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'rivLogo'", RoundedImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    photoClickView = view;
    // The debouncing listener ignores taps that arrive before the previous one is handled, so a
    // quick double tap on commit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_name, "field 'llShopName' and method 'onViewClicked'");
    target.llShopName = Utils.castView(view, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
    shopNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditStaffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind hit the check above.
    this.target = null;

    target.rivLogo = null;
    target.llPhoto = null;
    target.etName = null;
    target.etPhone = null;
    target.tvShopName = null;
    target.llShopName = null;
    target.tvCommit = null;

    // Dropping the listeners removes the views' path back to the activity through the captured
    // target.
    photoClickView.setOnClickListener(null);
    photoClickView = null;
    shopNameClickView.setOnClickListener(null);
    shopNameClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
