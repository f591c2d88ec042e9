/*
 * Connects an EditShopActivity to the views under a root view. It fills the activity's view fields
 * by resource id and sends taps on five views (start time, end time, region, commit, store logo)
 * to the activity's single onViewClicked handler, which tells them apart by view id. The five
 * clickable views are also kept in private fields so that unbind can later detach their listeners.
 * Construct once per bind; unbind may run only once, and a second call throws.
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

public class EditShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  private EditShopActivity target;

  /**
   * Kept only so unbind can remove the click listener; the four view fields below serve the same
   * purpose.
   */
  private View startTimeClickView;

  private View endTimeClickView;

  private View regionClickView;

  private View commitClickView;

  private View storeLogoClickView;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's current layout.
   */
  public EditShopActivity_ViewBinding(EditShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; they call onViewClicked with the
   * tapped view, not with the field.
   */
  public EditShopActivity_ViewBinding(final EditShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    View view;
    // Looked up once as a plain View, so the same instance can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    startTimeClickView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous one has been
    // handled, so a quick double tap on a row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_region, "field 'llRegion' and method 'onViewClicked'");
    target.llRegion = Utils.castView(view, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
    regionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rivStoreLogo = Utils.findRequiredViewAsType(source, R.id.riv_store_logo, "field 'rivStoreLogo'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_store_logo, "field 'llStoreLogo' and method 'onViewClicked'");
    target.llStoreLogo = Utils.castView(view, R.id.ll_store_logo, "field 'llStoreLogo'", LinearLayout.class);
    storeLogoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies to a local and clears this.target before anything else, so any later call hits the
    // null check.
    EditShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released together with the layout.
    target.etShopName = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvRegion = null;
    target.llRegion = null;
    target.etAddress = null;
    target.tvCommit = null;
    target.rivStoreLogo = null;
    target.llStoreLogo = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    regionClickView.setOnClickListener(null);
    regionClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    storeLogoClickView.setOnClickListener(null);
    storeLogoClickView = null;
  }
}
