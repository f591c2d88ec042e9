/*
 * Connects MineFragment's view fields to views in its inflated layout and sends clicks on fifteen
 * of those views to the fragment's single onViewClicked handler, which is passed the clicked view
 * so it can tell them apart. The constructor runs once with the fragment's root view. Every lookup
 * is required: a missing id or a view of the wrong type throws, and the message names the field.
 * Clickable views are also kept in private fields here, so unbind can still detach their listeners
 * after it has nulled the fragment's references. A second unbind throws.
 */
package com.quavifen.gshangtong.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.widget.MineItemView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null; unbind uses that null as the sign that
   * bindings are already cleared.
   */
  private MineFragment target;

  /**
   * This and the following View fields keep each clickable view separately from the fragment's own
   * field, because unbind nulls the fragment fields before it removes the listeners.
   */
  private View tvChangeUserView;

  private View llMyGwView;

  private View llUserView;

  private View llMyLimitView;

  private View llChangeAccountView;

  private View llHelpView;

  private View llAboutView;

  private View llPrivacyView;

  private View llClearView;

  private View backLoginView;

  private View linTeamView;

  private View llInviteCodeView;

  private View llInviteCode1View;

  private View linBoxView;

  private View linWFSView;

  private View llMyOpinionView;

  private View llMyOrderView;

  /**
   * source must be the root that contains every id listed below, since each lookup is required;
   * the quoted strings only feed the error message when an id is missing or mistyped.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // view is reused for each clickable entry in four steps: look it up, cast it into the fragment
    // field, remember it locally, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_change_user, "field 'tvChangeUser' and method 'onViewClicked'");
    target.tvChangeUser = Utils.castView(view, R.id.tv_change_user, "field 'tvChangeUser'", TextView.class);
    tvChangeUserView = view;
    // Every listener forwards to the same onViewClicked, so any new clickable id also needs a
    // branch in that method; ButterKnife's debouncing listener drops a rapid second click so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llHeader is bound but gets no listener, so it is not tracked for unbind.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    // The id ll_my_gw fills the field named llmygw, which has different casing from the kept view
    // field llMyGwView; renaming the field in the fragment means changing the string and
    // assignment here.
    view = Utils.findRequiredView(source, R.id.ll_my_gw, "field 'llmygw' and method 'onViewClicked'");
    target.llmygw = Utils.castView(view, R.id.ll_my_gw, "field 'llmygw'", LinearLayout.class);
    llMyGwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These five views are display-only, so findRequiredViewAsType does the lookup and the cast in
    // a single call, and no view is kept for unbind.
    target.ivMineImg = Utils.findRequiredViewAsType(source, R.id.iv_mine_img, "field 'ivMineImg'", RoundedImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineType = Utils.findRequiredViewAsType(source, R.id.tv_mine_type, "field 'tvMineType'", TextView.class);
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
    target.ivMineInfo = Utils.findRequiredViewAsType(source, R.id.iv_mine_info, "field 'ivMineInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_limit, "field 'llMyLimit' and method 'onViewClicked'");
    target.llMyLimit = Utils.castView(view, R.id.ll_my_limit, "field 'llMyLimit'", LinearLayout.class);
    llMyLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_account, "field 'llChangeAccount' and method 'onViewClicked'");
    target.llChangeAccount = Utils.castView(view, R.id.ll_change_account, "field 'llChangeAccount'", LinearLayout.class);
    llChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
    target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llRemind is only bound; clicks on it are not sent to onViewClicked.
    target.llRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_login, "field 'backLogin' and method 'onViewClicked'");
    target.backLogin = Utils.castView(view, R.id.back_login, "field 'backLogin'", Button.class);
    backLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The refresh layout, the shRemind switch and the cache item are bound without listeners, so
    // toggling the switch never reaches onViewClicked.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.shRemind = Utils.findRequiredViewAsType(source, R.id.sh_remind, "field 'shRemind'", Switch.class);
    target.mivCache = Utils.findRequiredViewAsType(source, R.id.miv_cache, "field 'mivCache'", MineItemView.class);
    // The id ll_team fills the field linTeam, so a search for a matching name will not find the
    // id.
    view = Utils.findRequiredView(source, R.id.ll_team, "field 'linTeam' and method 'onViewClicked'");
    target.linTeam = Utils.castView(view, R.id.ll_team, "field 'linTeam'", LinearLayout.class);
    linTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The invite-code item view is bound on its own; only its row llInviteCode is made clickable.
    target.mivInviteCode = Utils.findRequiredViewAsType(source, R.id.miv_invite_code, "field 'mivInviteCode'", MineItemView.class);
    view = Utils.findRequiredView(source, R.id.ll_invite_code, "field 'llInviteCode' and method 'onViewClicked'");
    target.llInviteCode = Utils.castView(view, R.id.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
    llInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mivInviteCode1 = Utils.findRequiredViewAsType(source, R.id.miv_invite_code1, "field 'mivInviteCode1'", MineItemView.class);
    view = Utils.findRequiredView(source, R.id.ll_invite_code1, "field 'llInviteCode1' and method 'onViewClicked'");
    target.llInviteCode1 = Utils.castView(view, R.id.ll_invite_code1, "field 'llInviteCode1'", LinearLayout.class);
    llInviteCode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvMyWfs is cast to MineItemView despite its prefix, so the layout element with id tv_my_wfs
    // must be that widget or the cast throws.
    target.tvMyWfs = Utils.findRequiredViewAsType(source, R.id.tv_my_wfs, "field 'tvMyWfs'", MineItemView.class);
    // The id ll_bind_box fills linBox and tv_bind_box fills tvBox; neither field name matches its
    // id.
    view = Utils.findRequiredView(source, R.id.ll_bind_box, "field 'linBox' and method 'onViewClicked'");
    target.linBox = Utils.castView(view, R.id.ll_bind_box, "field 'linBox'", LinearLayout.class);
    linBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBox = Utils.findRequiredViewAsType(source, R.id.tv_bind_box, "field 'tvBox'", MineItemView.class);
    // The id ll_my_wfs fills linWFS, the row next to the tvMyWfs item.
    view = Utils.findRequiredView(source, R.id.ll_my_wfs, "field 'linWFS' and method 'onViewClicked'");
    target.linWFS = Utils.castView(view, R.id.ll_my_wfs, "field 'linWFS'", LinearLayout.class);
    linWFSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_opinion, "field 'llMyOpinion' and method 'onViewClicked'");
    target.llMyOpinion = Utils.castView(view, R.id.ll_my_opinion, "field 'llMyOpinion'", LinearLayout.class);
    llMyOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'onViewClicked'");
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled first, so a repeated call finds null and throws
    // instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding on to views after its layout is
    // gone.
    target.tvChangeUser = null;
    target.llHeader = null;
    target.llmygw = null;
    target.ivMineImg = null;
    target.tvMineName = null;
    target.tvMineType = null;
    target.tvMinePhone = null;
    target.ivMineInfo = null;
    target.llUser = null;
    target.llMyLimit = null;
    target.llChangeAccount = null;
    target.llHelp = null;
    target.llAbout = null;
    target.llPrivacy = null;
    target.llClear = null;
    target.llRemind = null;
    target.backLogin = null;
    target.mRefreshLayout = null;
    target.shRemind = null;
    target.mivCache = null;
    target.linTeam = null;
    target.mivInviteCode = null;
    target.llInviteCode = null;
    target.mivInviteCode1 = null;
    target.llInviteCode1 = null;
    target.tvMyWfs = null;
    target.linBox = null;
    target.tvBox = null;
    target.linWFS = null;
    target.llMyOpinion = null;

    // Listeners are removed through the private copies because the fragment's fields are already
    // null; this also drops each anonymous listener's reference to the fragment.
    tvChangeUserView.setOnClickListener(null);
    tvChangeUserView = null;
    llMyGwView.setOnClickListener(null);
    llMyGwView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llMyLimitView.setOnClickListener(null);
    llMyLimitView = null;
    llChangeAccountView.setOnClickListener(null);
    llChangeAccountView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
    backLoginView.setOnClickListener(null);
    backLoginView = null;
    linTeamView.setOnClickListener(null);
    linTeamView = null;
    llInviteCodeView.setOnClickListener(null);
    llInviteCodeView = null;
    llInviteCode1View.setOnClickListener(null);
    llInviteCode1View = null;
    linBoxView.setOnClickListener(null);
    linBoxView = null;
    linWFSView.setOnClickListener(null);
    linWFSView = null;
    llMyOpinionView.setOnClickListener(null);
    llMyOpinionView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
  }
}
