/*
 * Binds the views of a store sign-up screen to fields of StoreJionGrActivity and routes clicks
 * back to it. The constructor looks each view up by resource id under a root view and stores it in
 * the matching activity field. It gives fifteen of those views a debouncing click listener, and
 * every listener calls target.onViewClicked with the clicked view, so one method must tell the
 * views apart by id. unbind reverses this by nulling the thirty activity fields and detaching the
 * fifteen listeners, and it may run only once per binding.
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

public class StoreJionGrActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private StoreJionGrActivity target;

  /**
   * Each *ClickView field keeps its own reference to a view that got a listener, so unbind can
   * still detach it after the matching activity field has been nulled.
   */
  private View llStoreLogoClickView;

  private View llSelectAddressClickView;

  private View llGrSelectBankClickView;

  private View llGrSelectChildBankClickView;

  private View ivGrAuth1ClickView;

  private View ivGrAuth2ClickView;

  private View ivGrAuth3ClickView;

  private View ivGrAuth4ClickView;

  private View ivGrAuth5ClickView;

  private View btnCommitClickView;

  private View llGrSelectBankAddressClickView;

  private View ivGrAuth6ClickView;

  private View ivGrAuth7ClickView;

  private View llClassOneClickView;

  private View llClassTwoClickView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set, or the
   * required lookups below fail.
   */
  public StoreJionGrActivity_ViewBinding(StoreJionGrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a view missing from source, or of the wrong class for its field,
   * makes the Utils call throw, and the quoted field text names the culprit in that error. Binding
   * stops at the first failure, leaving later fields unset.
   */
  public StoreJionGrActivity_ViewBinding(final StoreJionGrActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, so it can be both cast into the activity
    // field and given a listener.
    View view;
    target.rivStoreLogo = Utils.findRequiredViewAsType(source, R.id.riv_store_logo, "field 'rivStoreLogo'", RoundedImageView.class);
    // Looked up untyped first because the same view is needed twice: once cast to LinearLayout for
    // the field, once kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_store_logo, "field 'llStoreLogo' and method 'onViewClicked'");
    target.llStoreLogo = Utils.castView(view, R.id.ll_store_logo, "field 'llStoreLogo'", LinearLayout.class);
    llStoreLogoClickView = view;
    // The debouncing listener drops rapid repeat clicks; the anonymous class captures target, so
    // the view holds the activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    // Bound as TextView, not EditText, so the activity field must be declared with a type that
    // accepts a TextView.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    llSelectAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.etGrUsername = Utils.findRequiredViewAsType(source, R.id.et_gr_username, "field 'etGrUsername'", EditText.class);
    target.etGrMobile = Utils.findRequiredViewAsType(source, R.id.et_gr_mobile, "field 'etGrMobile'", EditText.class);
    target.etGrIdCard = Utils.findRequiredViewAsType(source, R.id.et_gr_id_card, "field 'etGrIdCard'", EditText.class);
    target.etGrBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_gr_bank_card_no, "field 'etGrBankCardNo'", EditText.class);
    target.tvGrBankName = Utils.findRequiredViewAsType(source, R.id.tv_gr_bank_name, "field 'tvGrBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gr_select_bank, "field 'llGrSelectBank' and method 'onViewClicked'");
    target.llGrSelectBank = Utils.castView(view, R.id.ll_gr_select_bank, "field 'llGrSelectBank'", LinearLayout.class);
    llGrSelectBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGrChildBankName = Utils.findRequiredViewAsType(source, R.id.tv_gr_child_bank_name, "field 'tvGrChildBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gr_select_child_bank, "field 'llGrSelectChildBank' and method 'onViewClicked'");
    target.llGrSelectChildBank = Utils.castView(view, R.id.ll_gr_select_child_bank, "field 'llGrSelectChildBank'", LinearLayout.class);
    llGrSelectChildBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The auth image views follow the same pattern as the layout rows; onViewClicked gets the
    // ImageView itself as v.
    view = Utils.findRequiredView(source, R.id.iv_gr_auth1, "field 'ivGrAuth1' and method 'onViewClicked'");
    target.ivGrAuth1 = Utils.castView(view, R.id.iv_gr_auth1, "field 'ivGrAuth1'", ImageView.class);
    ivGrAuth1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gr_auth2, "field 'ivGrAuth2' and method 'onViewClicked'");
    target.ivGrAuth2 = Utils.castView(view, R.id.iv_gr_auth2, "field 'ivGrAuth2'", ImageView.class);
    ivGrAuth2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gr_auth3, "field 'ivGrAuth3' and method 'onViewClicked'");
    target.ivGrAuth3 = Utils.castView(view, R.id.iv_gr_auth3, "field 'ivGrAuth3'", ImageView.class);
    ivGrAuth3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gr_auth4, "field 'ivGrAuth4' and method 'onViewClicked'");
    target.ivGrAuth4 = Utils.castView(view, R.id.iv_gr_auth4, "field 'ivGrAuth4'", ImageView.class);
    ivGrAuth4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gr_auth5, "field 'ivGrAuth5' and method 'onViewClicked'");
    target.ivGrAuth5 = Utils.castView(view, R.id.iv_gr_auth5, "field 'ivGrAuth5'", ImageView.class);
    ivGrAuth5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button shares onViewClicked with every other clickable view, so it gets the same
    // debouncing as the rest.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for the activity's own use only; unlike the rows around it, no click listener is
    // attached here.
    target.llGr = Utils.findRequiredViewAsType(source, R.id.ll_gr, "field 'llGr'", LinearLayout.class);
    target.tvGrBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_gr_bank_address, "field 'tvGrBankAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gr_select_bank_address, "field 'llGrSelectBankAddress' and method 'onViewClicked'");
    target.llGrSelectBankAddress = Utils.castView(view, R.id.ll_gr_select_bank_address, "field 'llGrSelectBankAddress'", LinearLayout.class);
    llGrSelectBankAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gr_auth6, "field 'ivGrAuth6' and method 'onViewClicked'");
    target.ivGrAuth6 = Utils.castView(view, R.id.iv_gr_auth6, "field 'ivGrAuth6'", ImageView.class);
    ivGrAuth6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain container binding with no listener, so unbind only nulls its field.
    target.linPhone = Utils.findRequiredViewAsType(source, R.id.lin_phone, "field 'linPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gr_auth7, "field 'ivGrAuth7' and method 'onViewClicked'");
    target.ivGrAuth7 = Utils.castView(view, R.id.iv_gr_auth7, "field 'ivGrAuth7'", ImageView.class);
    ivGrAuth7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The class labels are bound apart from their clickable rows, so the activity can update the
    // label text while the click comes from the row.
    target.tvClassOne = Utils.findRequiredViewAsType(source, R.id.tv_class_one, "field 'tvClassOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class_one, "field 'llClassOne' and method 'onViewClicked'");
    target.llClassOne = Utils.castView(view, R.id.ll_class_one, "field 'llClassOne'", LinearLayout.class);
    llClassOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvClassTwo = Utils.findRequiredViewAsType(source, R.id.tv_class_two, "field 'tvClassTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class_two, "field 'llClassTwo' and method 'onViewClicked'");
    target.llClassTwo = Utils.castView(view, R.id.ll_class_two, "field 'llClassTwo'", LinearLayout.class);
    llClassTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws on a second call; callers must call it once after the views are no longer needed.
   */
  @Override
  public void unbind() {
    // Read into a local first so the binding's own reference can be dropped before the fields are
    // cleared.
    StoreJionGrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step throws, another call fails fast
    // instead of repeating the work.
    this.target = null;

    // Nulls every field the constructor assigned, thirty in all, so the activity no longer points
    // at the views.
    target.rivStoreLogo = null;
    target.llStoreLogo = null;
    target.etShopName = null;
    target.etAddress = null;
    target.llSelectAddress = null;
    target.etAddressDetail = null;
    target.etGrUsername = null;
    target.etGrMobile = null;
    target.etGrIdCard = null;
    target.etGrBankCardNo = null;
    target.tvGrBankName = null;
    target.llGrSelectBank = null;
    target.tvGrChildBankName = null;
    target.llGrSelectChildBank = null;
    target.ivGrAuth1 = null;
    target.ivGrAuth2 = null;
    target.ivGrAuth3 = null;
    target.ivGrAuth4 = null;
    target.ivGrAuth5 = null;
    target.btnCommit = null;
    target.llGr = null;
    target.tvGrBankAddress = null;
    target.llGrSelectBankAddress = null;
    target.ivGrAuth6 = null;
    target.linPhone = null;
    target.ivGrAuth7 = null;
    target.tvClassOne = null;
    target.llClassOne = null;
    target.tvClassTwo = null;
    target.llClassTwo = null;

    // Detaching each listener breaks the view-to-activity link held by the anonymous listeners;
    // these calls use the binding's saved views because the activity fields are already null.
    llStoreLogoClickView.setOnClickListener(null);
    llStoreLogoClickView = null;
    llSelectAddressClickView.setOnClickListener(null);
    llSelectAddressClickView = null;
    llGrSelectBankClickView.setOnClickListener(null);
    llGrSelectBankClickView = null;
    llGrSelectChildBankClickView.setOnClickListener(null);
    llGrSelectChildBankClickView = null;
    ivGrAuth1ClickView.setOnClickListener(null);
    ivGrAuth1ClickView = null;
    ivGrAuth2ClickView.setOnClickListener(null);
    ivGrAuth2ClickView = null;
    ivGrAuth3ClickView.setOnClickListener(null);
    ivGrAuth3ClickView = null;
    ivGrAuth4ClickView.setOnClickListener(null);
    ivGrAuth4ClickView = null;
    ivGrAuth5ClickView.setOnClickListener(null);
    ivGrAuth5ClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    llGrSelectBankAddressClickView.setOnClickListener(null);
    llGrSelectBankAddressClickView = null;
    ivGrAuth6ClickView.setOnClickListener(null);
    ivGrAuth6ClickView = null;
    ivGrAuth7ClickView.setOnClickListener(null);
    ivGrAuth7ClickView = null;
    llClassOneClickView.setOnClickListener(null);
    llClassOneClickView = null;
    // The last of the fifteen listeners saved in the constructor; every saved click view is
    // detached and then dropped.
    llClassTwoClickView.setOnClickListener(null);
    llClassTwoClickView = null;
  }
}
