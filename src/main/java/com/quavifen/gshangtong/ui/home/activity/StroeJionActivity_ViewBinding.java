/*
 * Connects StroeJionActivity's @BindView fields and its onViewClicked handler to the inflated
 * layout, and undoes both in unbind. The constructor looks up each required view by id and casts
 * it to the field's type. For the five clickable views it keeps a reference and installs a
 * debouncing listener that forwards the tapped view, so onViewClicked can switch on its id. unbind
 * nulls the fields and listeners, and may run only once.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Created with the activity; unbind must be called before the views are discarded for the cleanup
 * to happen.
 */
public class StroeJionActivity_ViewBinding implements Unbinder {
  private StroeJionActivity target;

  /**
   * Each click view is kept only so unbind can remove its listener; the activity fields hold the
   * same objects.
   */
  private View auth1ClickView;

  private View auth2ClickView;

  private View commitClickView;

  private View selectAddressClickView;

  private View storeLogoClickView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public StroeJionActivity_ViewBinding(StroeJionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StroeJionActivity_ViewBinding(final StroeJionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if an id is missing or has another view type; the description
    // string names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etShenfen = Utils.findRequiredViewAsType(source, R.id.et_shenfen, "field 'etShenfen'", EditText.class);
    // Clickable views are fetched first and cast afterwards, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.iv_auth1, "field 'ivAuth1' and method 'onViewClicked'");
    target.ivAuth1 = Utils.castView(view, R.id.iv_auth1, "field 'ivAuth1'", ImageView.class);
    auth1ClickView = view;
    // DebouncingOnClickListener forwards the tap; passing the view lets onViewClicked tell the
    // five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auth2, "field 'ivAuth2' and method 'onViewClicked'");
    target.ivAuth2 = Utils.castView(view, R.id.iv_auth2, "field 'ivAuth2'", ImageView.class);
    auth2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    selectAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The round logo is only displayed; taps on the store logo come from its surrounding layout,
    // which is bound next.
    target.rivStoreLogo = Utils.findRequiredViewAsType(source, R.id.riv_store_logo, "field 'rivStoreLogo'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_store_logo, "field 'llStoreLogo' and method 'onViewClicked'");
    target.llStoreLogo = Utils.castView(view, R.id.ll_store_logo, "field 'llStoreLogo'", LinearLayout.class);
    storeLogoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because target is cleared on the first call.
   */
  @Override
  public void unbind() {
    StroeJionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the null check instead
    // of repeating the cleanup.
    this.target = null;

    target.etName = null;
    target.etAddress = null;
    target.etAddressDetail = null;
    target.etUsername = null;
    target.etPhone = null;
    target.etShenfen = null;
    target.ivAuth1 = null;
    target.ivAuth2 = null;
    target.btnCommit = null;
    target.llSelectAddress = null;
    target.rivStoreLogo = null;
    target.llStoreLogo = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    auth1ClickView.setOnClickListener(null);
    auth1ClickView = null;
    auth2ClickView.setOnClickListener(null);
    auth2ClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    selectAddressClickView.setOnClickListener(null);
    selectAddressClickView = null;
    storeLogoClickView.setOnClickListener(null);
    storeLogoClickView = null;
  }
}
