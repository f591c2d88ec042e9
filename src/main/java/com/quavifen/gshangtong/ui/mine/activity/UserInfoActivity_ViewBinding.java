/*
 * Connects UserInfoActivity's @BindView fields and @OnClick handler to views found in a given root
 * view. The constructor looks up each view by id, casts it to the field's type and assigns it to
 * the activity. It sends clicks on the four clickable rows to onViewClicked. unbind() undoes all
 * of this once: it clears the fields, removes the listeners and drops the activity reference.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which is how a second unbind call is detected.
   */
  private UserInfoActivity target;

  /**
   * Each clickable view is kept so that unbind() can remove its listener after the activity's
   * fields have been nulled.
   */
  private View llHeadIconView;

  private View llSelectStoreView;

  private View btnConfimView;

  private View llSelectAddressView;

  /**
   * Looks up views in the activity's window decor view, so the layout must already be set when
   * this runs.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails with an exception naming the field if the id is missing from the
   * layout, so every bound row must exist whatever the user's type.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rivIcon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'rivIcon'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_icon, "field 'llHeadIcon' and method 'onViewClicked'");
    target.llHeadIcon = Utils.castView(view, R.id.ll_head_icon, "field 'llHeadIcon'", LinearLayout.class);
    llHeadIconView = view;
    // The debouncing listener drops a repeated tap that comes before the previous click has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_store, "field 'llSelectStore' and method 'onViewClicked'");
    target.llSelectStore = Utils.castView(view, R.id.ll_select_store, "field 'llSelectStore'", LinearLayout.class);
    llSelectStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'etPersonName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confim, "field 'btnConfim' and method 'onViewClicked'");
    target.btnConfim = Utils.castView(view, R.id.btn_confim, "field 'btnConfim'", Button.class);
    btnConfimView = view;
    // Confirm uses the same debounce, which helps prevent a double tap from sending editUser
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    llSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddressDetail = Utils.findRequiredViewAsType(source, R.id.ll_address_detail, "field 'llAddressDetail'", LinearLayout.class);
    target.llPersonName = Utils.findRequiredViewAsType(source, R.id.ll_person_name, "field 'llPersonName'", LinearLayout.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_idCard, "field 'llIdCard'", LinearLayout.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivIcon = null;
    target.llHeadIcon = null;
    target.etName = null;
    target.etStoreName = null;
    target.llSelectStore = null;
    target.tvAddress = null;
    target.etAddressDetail = null;
    target.etPersonName = null;
    target.btnConfim = null;
    target.llSelectAddress = null;
    target.llAddressDetail = null;
    target.llPersonName = null;
    target.llIdCard = null;
    target.tvIdCard = null;
    target.etIdCard = null;

    // Listeners are removed through the stored view references, because the matching activity
    // fields were cleared just above.
    llHeadIconView.setOnClickListener(null);
    llHeadIconView = null;
    llSelectStoreView.setOnClickListener(null);
    llSelectStoreView = null;
    btnConfimView.setOnClickListener(null);
    btnConfimView = null;
    llSelectAddressView.setOnClickListener(null);
    llSelectAddressView = null;
  }
}
