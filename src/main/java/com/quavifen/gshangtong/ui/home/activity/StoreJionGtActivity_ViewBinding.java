/*
 * Looks up every widget of the store-joining form inside a given view tree, stores each one in a
 * field of the activity, and wires sixteen of them to the activity's single onViewClicked handler.
 * The constructor does all lookups and listener setup at once, and any id that is missing from the
 * layout or has the wrong widget type throws at that point. The binding keeps its own references
 * to the clickable views so that unbind can detach their listeners later. unbind must run at most
 * once: it drops the activity reference first, so a second call throws instead of clearing things
 * twice.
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
 * Holds the activity being populated plus one reference per clickable view; these fields are the
 * only state shared between the constructor and unbind.
 */
public class StoreJionGtActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards; unbind uses this to detect a
   * repeated call.
   */
  private StoreJionGtActivity target;

  /**
   * Each of these view fields holds one view that got a click listener in the constructor, kept
   * only so unbind can set its listener to null. Plain display fields have no counterpart here,
   * because they get no listener.
   */
  private View view7f0801f7;

  private View view7f0801e9;

  private View view7f0801cc;

  private View view7f0801ce;

  private View view7f080160;

  private View view7f080161;

  private View view7f080162;

  private View view7f080163;

  private View view7f080164;

  private View view7f0801cd;

  private View view7f080165;

  private View view7f080166;

  private View view7f080167;

  private View view7f080077;

  private View view7f0801b3;

  private View view7f0801b4;

  /**
   * Binds against the activity's whole window, so the activity's content layout must already be
   * set; otherwise the required lookups below find nothing and throw.
   */
  public StoreJionGtActivity_ViewBinding(StoreJionGtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields in layout order, reusing the local view for each clickable widget.
   * That local is first found untyped, then cast, then stored, and finally given a listener. Any
   * absent id or mismatched type aborts construction with an exception naming the field, leaving
   * the target partly bound.
   */
  public StoreJionGtActivity_ViewBinding(final StoreJionGtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast. The quoted description only appears
    // in the error message when the id is absent or the view is not a RoundedImageView.
    target.rivStoreLogo = Utils.findRequiredViewAsType(source, R.id.riv_store_logo, "field 'rivStoreLogo'", RoundedImageView.class);
    // Clickable widgets are fetched untyped first, so the same View can be both stored in its own
    // listener field and cast into the activity's typed field.
    view = Utils.findRequiredView(source, R.id.ll_store_logo, "field 'llStoreLogo' and method 'onViewClicked'");
    target.llStoreLogo = Utils.castView(view, R.id.ll_store_logo, "field 'llStoreLogo'", LinearLayout.class);
    view7f0801f7 = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession. This
    // keeps a double tap from running the handler twice, for example opening a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable widget forwards to this same handler and passes the clicked view, so the
        // handler has to tell the widgets apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    // etAddress is typed as TextView, not EditText. Any TextView subclass in the layout passes the
    // cast, so an EditText there would also pass.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.etGtYyzzNo = Utils.findRequiredViewAsType(source, R.id.et_gt_yyzz_no, "field 'etGtYyzzNo'", EditText.class);
    target.etGtUserName = Utils.findRequiredViewAsType(source, R.id.et_gt_user_name, "field 'etGtUserName'", EditText.class);
    target.etGtMobile = Utils.findRequiredViewAsType(source, R.id.et_gt_mobile, "field 'etGtMobile'", EditText.class);
    target.etGtIdCard = Utils.findRequiredViewAsType(source, R.id.et_gt_id_card, "field 'etGtIdCard'", EditText.class);
    target.etGtBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_gt_bank_card_no, "field 'etGtBankCardNo'", EditText.class);
    target.tvGtBankName = Utils.findRequiredViewAsType(source, R.id.tv_gt_bank_name, "field 'tvGtBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gt_select_bank, "field 'llGtSelectBank' and method 'onViewClicked'");
    target.llGtSelectBank = Utils.castView(view, R.id.ll_gt_select_bank, "field 'llGtSelectBank'", LinearLayout.class);
    view7f0801cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGtChildBankName = Utils.findRequiredViewAsType(source, R.id.tv_gt_child_bank_name, "field 'tvGtChildBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gt_select_child_bank, "field 'llGtSelectChildBank' and method 'onViewClicked'");
    target.llGtSelectChildBank = Utils.castView(view, R.id.ll_gt_select_child_bank, "field 'llGtSelectChildBank'", LinearLayout.class);
    view7f0801ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The eight auth image views, auth1 to auth8, are each both stored and clickable. They are
    // bound in two groups, with the bank-address row and the contacts field placed between auth5
    // and auth6.
    view = Utils.findRequiredView(source, R.id.iv_gt_auth1, "field 'ivGtAuth1' and method 'onViewClicked'");
    target.ivGtAuth1 = Utils.castView(view, R.id.iv_gt_auth1, "field 'ivGtAuth1'", ImageView.class);
    view7f080160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gt_auth2, "field 'ivGtAuth2' and method 'onViewClicked'");
    target.ivGtAuth2 = Utils.castView(view, R.id.iv_gt_auth2, "field 'ivGtAuth2'", ImageView.class);
    view7f080161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gt_auth3, "field 'ivGtAuth3' and method 'onViewClicked'");
    target.ivGtAuth3 = Utils.castView(view, R.id.iv_gt_auth3, "field 'ivGtAuth3'", ImageView.class);
    view7f080162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gt_auth4, "field 'ivGtAuth4' and method 'onViewClicked'");
    target.ivGtAuth4 = Utils.castView(view, R.id.iv_gt_auth4, "field 'ivGtAuth4'", ImageView.class);
    view7f080163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gt_auth5, "field 'ivGtAuth5' and method 'onViewClicked'");
    target.ivGtAuth5 = Utils.castView(view, R.id.iv_gt_auth5, "field 'ivGtAuth5'", ImageView.class);
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etGtSkfName = Utils.findRequiredViewAsType(source, R.id.et_gt_skf_name, "field 'etGtSkfName'", EditText.class);
    target.tvGtBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_gt_bank_address, "field 'tvGtBankAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gt_select_bank_address, "field 'llGtSelectBankAddress' and method 'onViewClicked'");
    target.llGtSelectBankAddress = Utils.castView(view, R.id.ll_gt_select_bank_address, "field 'llGtSelectBankAddress'", LinearLayout.class);
    view7f0801cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etGtContacts = Utils.findRequiredViewAsType(source, R.id.et_gt_contacts, "field 'etGtContacts'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_gt_auth6, "field 'ivGtAuth6' and method 'onViewClicked'");
    target.ivGtAuth6 = Utils.castView(view, R.id.iv_gt_auth6, "field 'ivGtAuth6'", ImageView.class);
    view7f080165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gt_auth7, "field 'ivGtAuth7' and method 'onViewClicked'");
    target.ivGtAuth7 = Utils.castView(view, R.id.iv_gt_auth7, "field 'ivGtAuth7'", ImageView.class);
    view7f080166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gt_auth8, "field 'ivGtAuth8' and method 'onViewClicked'");
    target.ivGtAuth8 = Utils.castView(view, R.id.iv_gt_auth8, "field 'ivGtAuth8'", ImageView.class);
    view7f080167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llGt is stored without a listener, so it has no matching view field and unbind only needs to
    // null it.
    target.llGt = Utils.findRequiredViewAsType(source, R.id.ll_gt, "field 'llGt'", LinearLayout.class);
    // The commit button goes through the same shared handler as the selector rows and images.
    // Rapid repeat taps on it are filtered by the debouncing listener in the same way.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etGtYyzzName = Utils.findRequiredViewAsType(source, R.id.et_gt_yyzz_name, "field 'etGtYyzzName'", EditText.class);
    target.tvClassOne = Utils.findRequiredViewAsType(source, R.id.tv_class_one, "field 'tvClassOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class_one, "field 'llClassOne' and method 'onViewClicked'");
    target.llClassOne = Utils.castView(view, R.id.ll_class_one, "field 'llClassOne'", LinearLayout.class);
    view7f0801b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvClassTwo = Utils.findRequiredViewAsType(source, R.id.tv_class_two, "field 'tvClassTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class_two, "field 'llClassTwo' and method 'onViewClicked'");
    target.llClassTwo = Utils.castView(view, R.id.ll_class_two, "field 'llClassTwo'", LinearLayout.class);
    view7f0801b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Run this once the views are no longer needed so that neither the activity nor the listeners
   * keep the old view tree alive.
   */
  @Override
  public void unbind() {
    StoreJionGtActivity target = this.target;
    // A second unbind, or an unbind after a failed clear, lands here because target was set to
    // null on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, while the local copy is still used to null the
    // activity's fields below.
    this.target = null;

    // Every view field that the constructor assigned on the activity is reset to null here,
    // display-only widgets and clickable ones alike.
    target.rivStoreLogo = null;
    target.llStoreLogo = null;
    target.etShopName = null;
    target.etAddress = null;
    target.llSelectAddress = null;
    target.etAddressDetail = null;
    target.etGtYyzzNo = null;
    target.etGtUserName = null;
    target.etGtMobile = null;
    target.etGtIdCard = null;
    target.etGtBankCardNo = null;
    target.tvGtBankName = null;
    target.llGtSelectBank = null;
    target.tvGtChildBankName = null;
    target.llGtSelectChildBank = null;
    target.ivGtAuth1 = null;
    target.ivGtAuth2 = null;
    target.ivGtAuth3 = null;
    target.ivGtAuth4 = null;
    target.ivGtAuth5 = null;
    target.etGtSkfName = null;
    target.tvGtBankAddress = null;
    target.llGtSelectBankAddress = null;
    target.etGtContacts = null;
    target.ivGtAuth6 = null;
    target.ivGtAuth7 = null;
    target.ivGtAuth8 = null;
    target.llGt = null;
    target.btnCommit = null;
    target.etGtYyzzName = null;
    target.tvClassOne = null;
    target.llClassOne = null;
    target.tvClassTwo = null;
    target.llClassTwo = null;

    // Detaching each listener removes the anonymous DebouncingOnClickListener, which holds the
    // final target reference, so clicks after unbind no longer reach the activity. Nulling each
    // field afterwards drops the binding's own hold on the view.
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f0801cc.setOnClickListener(null);
    view7f0801cc = null;
    view7f0801ce.setOnClickListener(null);
    view7f0801ce = null;
    view7f080160.setOnClickListener(null);
    view7f080160 = null;
    view7f080161.setOnClickListener(null);
    view7f080161 = null;
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
    view7f080163.setOnClickListener(null);
    view7f080163 = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
    view7f0801cd.setOnClickListener(null);
    view7f0801cd = null;
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
    view7f080166.setOnClickListener(null);
    view7f080166 = null;
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
    view7f0801b4.setOnClickListener(null);
    // Once this runs, every listener field is null, matching the null target.
    view7f0801b4 = null;
  }
}
