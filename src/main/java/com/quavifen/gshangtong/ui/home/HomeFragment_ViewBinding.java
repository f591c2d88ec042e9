/*
 * Connects one HomeFragment to the views of an already inflated layout and later disconnects it.
 * The constructor looks up each view by resource id and stores it in a matching field on the
 * fragment. For clickable views it also installs a debouncing listener that forwards to the
 * fragment's single onViewClicked handler. It keeps its own references to those clickable views so
 * that unbind can later detach their listeners. The constructor must run once after the layout
 * exists, and unbind may run only once after that, because a second call throws.
 */
package com.quavifen.gshangtong.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.widget.HeadLineView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances are Unbinder objects, so the fragment can hold one and release every view reference
 * through a single unbind call without knowing which views were bound.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind uses null as its "already cleared" marker,
   * which is why a second unbind call fails instead of silently doing nothing.
   */
  private HomeFragment target;

  /**
   * Each of these fields holds one view that had a click listener attached in the constructor. The
   * fragment may also keep the view in its own field, but that field is nulled first in unbind.
   * These private copies let unbind still reach every clickable view and call
   * setOnClickListener(null) on it.
   */
  private View rlQydlGttView;

  private View rlQydlOrderView;

  private View rlQydlServiceView;

  private View rlFwsGttView;

  private View rlFwsRechargeView;

  private View rlFwsOrderView;

  private View rlFwsShopInView;

  private View rlFwsServiceView;

  private View tvOutView;

  private View rlSjSaomaView;

  private View rlSjShouqianView;

  private View rlSjOrderView;

  private View rlSjWithdrawView;

  private View rlSjGttView;

  private View rlSjShopManagerView;

  private View rlSjUserManagerView;

  private View rlSjServiceView;

  private View rlYgOrderView;

  private View rlYgServiceView;

  private View rlFwsMyLimitView;

  private View rlFwsRecharge2View;

  private View rlSjQrCodeView;

  private View llSjMsg1View;

  /**
   * The two message views ll_sj_msg1 and ll_sj_msg2 have no field on the fragment, so this class
   * holds the only reference to them. That reference is what lets unbind clear their listeners.
   */
  private View llSjMsg2View;

  /**
   * Runs the lookups in a fixed order, top to bottom. If any required id is missing from source,
   * or a view has the wrong type, an IllegalStateException aborts construction at that point.
   * Fields assigned before the failure stay set on the fragment, and no later lookup or listener
   * is reached. For example, a layout without R.id.rl_fws_order would leave rlFwsGtt and
   * rlFwsRecharge wired but rlFwsShopIn and everything after it unset.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A single scratch variable reused for every clickable view. Each block reassigns it before
    // use, so a value never carries over from one block to the next.
    View view;
    // findRequiredViewAsType looks up the id and casts the result in one step. The quoted
    // description is used only in the exception message when the view is absent or of another
    // type.
    target.rivQydlLogo = Utils.findRequiredViewAsType(source, R.id.riv_qydl_logo, "field 'rivQydlLogo'", RoundedImageView.class);
    target.tvQydlName = Utils.findRequiredViewAsType(source, R.id.tv_qydl_name, "field 'tvQydlName'", TextView.class);
    target.tvQydlSign = Utils.findRequiredViewAsType(source, R.id.tv_qydl_sign, "field 'tvQydlSign'", TextView.class);
    target.tvQydlTtTadayPrice = Utils.findRequiredViewAsType(source, R.id.tv_qydl_tt_taday_price, "field 'tvQydlTtTadayPrice'", TextView.class);
    target.tvQydlTadayOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_qydl_taday_order_price, "field 'tvQydlTadayOrderPrice'", TextView.class);
    target.tvQydlOrderAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_qydl_order_all_price, "field 'tvQydlOrderAllPrice'", TextView.class);
    target.llQydlsHeader = Utils.findRequiredViewAsType(source, R.id.ll_qydls_header, "field 'llQydlsHeader'", LinearLayout.class);
    // Clickable views are bound in two steps so the raw View can be kept for the listener.
    // findRequiredView throws if the id is missing, with a message naming both the field and
    // onViewClicked. castView then checks the type, for example that rl_qydl_gtt really is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.rl_qydl_gtt, "field 'rlQydlGtt' and method 'onViewClicked'");
    target.rlQydlGtt = Utils.castView(view, R.id.rl_qydl_gtt, "field 'rlQydlGtt'", LinearLayout.class);
    rlQydlGttView = view;
    // DebouncingOnClickListener swallows a repeat click that arrives before its shared enabled
    // flag is reset on the main thread. As a result, a quick double tap, even across two different
    // bound views, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click in this class ends up in this same method, so the fragment must tell the
        // sources apart by the clicked view, typically its id. A new clickable view needs a
        // matching case there as well as a block here.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qydl_order, "field 'rlQydlOrder' and method 'onViewClicked'");
    target.rlQydlOrder = Utils.castView(view, R.id.rl_qydl_order, "field 'rlQydlOrder'", LinearLayout.class);
    rlQydlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qydl_service, "field 'rlQydlService' and method 'onViewClicked'");
    target.rlQydlService = Utils.castView(view, R.id.rl_qydl_service, "field 'rlQydlService'", LinearLayout.class);
    rlQydlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as SmartRefreshLayout, so the layout must use that library's class at this id or
    // castView inside the lookup will throw.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rivFwsLogo = Utils.findRequiredViewAsType(source, R.id.riv_fws_logo, "field 'rivFwsLogo'", RoundedImageView.class);
    target.tvFwsName = Utils.findRequiredViewAsType(source, R.id.tv_fws_name, "field 'tvFwsName'", TextView.class);
    target.tvFwsSign = Utils.findRequiredViewAsType(source, R.id.tv_fws_sign, "field 'tvFwsSign'", TextView.class);
    target.tvSjMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_sj_msg_num, "field 'tvSjMsgNum'", TextView.class);
    target.tvFwsMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_fws_msg_num, "field 'tvFwsMsgNum'", TextView.class);
    target.ivMore2 = Utils.findRequiredViewAsType(source, R.id.iv_more_2, "field 'ivMore2'", ImageView.class);
    target.llFwsHeader = Utils.findRequiredViewAsType(source, R.id.ll_fws_header, "field 'llFwsHeader'", LinearLayout.class);
    target.tvFwsTadayOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_fws_taday_order_price, "field 'tvFwsTadayOrderPrice'", TextView.class);
    target.tvFwsOrderAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_fws_order_all_price, "field 'tvFwsOrderAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fws_gtt, "field 'rlFwsGtt' and method 'onViewClicked'");
    target.rlFwsGtt = Utils.castView(view, R.id.rl_fws_gtt, "field 'rlFwsGtt'", LinearLayout.class);
    rlFwsGttView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fws_recharge, "field 'rlFwsRecharge' and method 'onViewClicked'");
    target.rlFwsRecharge = Utils.castView(view, R.id.rl_fws_recharge, "field 'rlFwsRecharge'", LinearLayout.class);
    rlFwsRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fws_order, "field 'rlFwsOrder' and method 'onViewClicked'");
    target.rlFwsOrder = Utils.castView(view, R.id.rl_fws_order, "field 'rlFwsOrder'", LinearLayout.class);
    rlFwsOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fws_shop_in, "field 'rlFwsShopIn' and method 'onViewClicked'");
    target.rlFwsShopIn = Utils.castView(view, R.id.rl_fws_shop_in, "field 'rlFwsShopIn'", LinearLayout.class);
    rlFwsShopInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fws_service, "field 'rlFwsService' and method 'onViewClicked'");
    target.rlFwsService = Utils.castView(view, R.id.rl_fws_service, "field 'rlFwsService'", LinearLayout.class);
    rlFwsServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tvSjMsgNum and tvFwsMsgNum counters above are looked up alongside the other header
    // fields. Their position in the sequence only matters for which fields remain unset if an
    // earlier lookup fails.
    target.rivSjLogo = Utils.findRequiredViewAsType(source, R.id.riv_sj_logo, "field 'rivSjLogo'", RoundedImageView.class);
    target.tvSjName = Utils.findRequiredViewAsType(source, R.id.tv_sj_name, "field 'tvSjName'", TextView.class);
    target.tvSjShopName = Utils.findRequiredViewAsType(source, R.id.tv_sj_shop_name, "field 'tvSjShopName'", TextView.class);
    target.tvSjSign = Utils.findRequiredViewAsType(source, R.id.tv_sj_sign, "field 'tvSjSign'", TextView.class);
    // The resource id here is tv_bus2_out while the fragment field and the saved view are named
    // tvOut. Renaming either side must keep the R.id reference and the description string in step,
    // otherwise lookups or error messages point at the wrong thing.
    view = Utils.findRequiredView(source, R.id.tv_bus2_out, "field 'tvOut' and method 'onViewClicked'");
    target.tvOut = Utils.castView(view, R.id.tv_bus2_out, "field 'tvOut'", TextView.class);
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSjHeader = Utils.findRequiredViewAsType(source, R.id.ll_sj_header, "field 'llSjHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sj_saoma, "field 'rlSjSaoma' and method 'onViewClicked'");
    // The rl_sj_saoma and rl_sj_shouqian entries are cast to RelativeLayout while neighbouring
    // entries use LinearLayout. Changing the container type in the layout requires changing the
    // class passed to castView, or binding throws at startup.
    target.rlSjSaoma = Utils.castView(view, R.id.rl_sj_saoma, "field 'rlSjSaoma'", RelativeLayout.class);
    rlSjSaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sj_shouqian, "field 'rlSjShouqian' and method 'onViewClicked'");
    target.rlSjShouqian = Utils.castView(view, R.id.rl_sj_shouqian, "field 'rlSjShouqian'", RelativeLayout.class);
    rlSjShouqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sj_order, "field 'rlSjOrder' and method 'onViewClicked'");
    target.rlSjOrder = Utils.castView(view, R.id.rl_sj_order, "field 'rlSjOrder'", LinearLayout.class);
    rlSjOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sj_withdraw, "field 'rlSjWithdraw' and method 'onViewClicked'");
    target.rlSjWithdraw = Utils.castView(view, R.id.rl_sj_withdraw, "field 'rlSjWithdraw'", LinearLayout.class);
    rlSjWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sj_gtt, "field 'rlSjGtt' and method 'onViewClicked'");
    target.rlSjGtt = Utils.castView(view, R.id.rl_sj_gtt, "field 'rlSjGtt'", LinearLayout.class);
    rlSjGttView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sj_shop_manager, "field 'rlSjShopManager' and method 'onViewClicked'");
    target.rlSjShopManager = Utils.castView(view, R.id.rl_sj_shop_manager, "field 'rlSjShopManager'", LinearLayout.class);
    rlSjShopManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sj_user_manager, "field 'rlSjUserManager' and method 'onViewClicked'");
    target.rlSjUserManager = Utils.castView(view, R.id.rl_sj_user_manager, "field 'rlSjUserManager'", LinearLayout.class);
    rlSjUserManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sj_service, "field 'rlSjService' and method 'onViewClicked'");
    target.rlSjService = Utils.castView(view, R.id.rl_sj_service, "field 'rlSjService'", LinearLayout.class);
    rlSjServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three containers are fetched with findRequiredView and no cast, so they accept any
    // View subclass. The fragment only gets the View API on them, such as visibility, without a
    // downcast of its own.
    target.layoutDls = Utils.findRequiredView(source, R.id.layout_qydl, "field 'layoutDls'");
    target.layoutFws = Utils.findRequiredView(source, R.id.layout_fws, "field 'layoutFws'");
    target.layoutSj = Utils.findRequiredView(source, R.id.layout_sj, "field 'layoutSj'");
    target.llFwsMsg = Utils.findRequiredViewAsType(source, R.id.ll_fws_msg, "field 'llFwsMsg'", LinearLayout.class);
    // The id ll_sj_msg is bound as an ImageView, so the view at that id in the layout has to be an
    // ImageView or a subclass of it.
    target.llSjMsg = Utils.findRequiredViewAsType(source, R.id.ll_sj_msg, "field 'llSjMsg'", ImageView.class);
    target.hlvSj = Utils.findRequiredViewAsType(source, R.id.hlv_sj, "field 'hlvSj'", HeadLineView.class);
    target.hlvFws = Utils.findRequiredViewAsType(source, R.id.hlv_fws, "field 'hlvFws'", HeadLineView.class);
    target.llSjLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_sj_layout1, "field 'llSjLayout1'", LinearLayout.class);
    target.llSjLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_sj_layout2, "field 'llSjLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_yg_order, "field 'rlYgOrder' and method 'onViewClicked'");
    target.rlYgOrder = Utils.castView(view, R.id.rl_yg_order, "field 'rlYgOrder'", LinearLayout.class);
    rlYgOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yg_service, "field 'rlYgService' and method 'onViewClicked'");
    target.rlYgService = Utils.castView(view, R.id.rl_yg_service, "field 'rlYgService'", LinearLayout.class);
    rlYgServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The llYgLayout entry is a plain lookup with no listener. Only the rl_yg_order and
    // rl_yg_service rows above it forward clicks.
    target.llYgLayout = Utils.findRequiredViewAsType(source, R.id.ll_yg_layout, "field 'llYgLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_fws_my_limit, "field 'rlFwsMyLimit' and method 'onViewClicked'");
    target.rlFwsMyLimit = Utils.castView(view, R.id.rl_fws_my_limit, "field 'rlFwsMyLimit'", LinearLayout.class);
    rlFwsMyLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSjReceiptTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_sj_receipt_total_price, "field 'tvSjReceiptTotalPrice'", TextView.class);
    target.tvSjTadayReceiptPrice = Utils.findRequiredViewAsType(source, R.id.tv_sj_taday_receipt_price, "field 'tvSjTadayReceiptPrice'", TextView.class);
    target.tvSjWithdrawTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_sj_withdraw_total_price, "field 'tvSjWithdrawTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fws_recharge2, "field 'rlFwsRecharge2' and method 'onViewClicked'");
    target.rlFwsRecharge2 = Utils.castView(view, R.id.rl_fws_recharge2, "field 'rlFwsRecharge2'", LinearLayout.class);
    rlFwsRecharge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fields linEmpty1 and linEmpty2 come from ids rl_fws_empty1 and rl_fws_empty2. These are
    // lookups only, with no click handling, so they need no saved copy for unbind.
    target.linEmpty1 = Utils.findRequiredViewAsType(source, R.id.rl_fws_empty1, "field 'linEmpty1'", LinearLayout.class);
    target.linEmpty2 = Utils.findRequiredViewAsType(source, R.id.rl_fws_empty2, "field 'linEmpty2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sj_qr_code, "field 'rlSjQrCode' and method 'onViewClicked'");
    target.rlSjQrCode = Utils.castView(view, R.id.rl_sj_qr_code, "field 'rlSjQrCode'", LinearLayout.class);
    rlSjQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is a listener-only binding, so the description mentions just the method. The view is
    // not stored on the fragment and is reachable later only through llSjMsg1View.
    view = Utils.findRequiredView(source, R.id.ll_sj_msg1, "method 'onViewClicked'");
    llSjMsg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same listener-only pattern as ll_sj_msg1. Both message rows therefore funnel into
    // onViewClicked alongside every other clickable view.
    view = Utils.findRequiredView(source, R.id.ll_sj_msg2, "method 'onViewClicked'");
    llSjMsg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor attached. Fragment fields are cleared first, then
   * listeners are removed from each saved clickable view and the saved reference is dropped. After
   * this call the fragment's bound fields are null, so any code that touches them afterwards will
   * hit null.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran, or the constructor never finished assigning it. A
    // second call fails loudly here rather than repeating the work on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is copied to a local and this.target is cleared before any other work. This
    // marks the binding as released even if a later step throws, while the local still lets the
    // following lines reach the fragment.
    this.target = null;

    // Nulls each field the constructor assigned on the fragment, except ll_sj_msg1 and ll_sj_msg2,
    // which were never fields there. A field added to the constructor needs a matching line here,
    // or the fragment keeps a stale view after unbind.
    target.rivQydlLogo = null;
    target.tvQydlName = null;
    target.tvQydlSign = null;
    target.tvQydlTtTadayPrice = null;
    target.tvQydlTadayOrderPrice = null;
    target.tvQydlOrderAllPrice = null;
    target.llQydlsHeader = null;
    target.rlQydlGtt = null;
    target.rlQydlOrder = null;
    target.rlQydlService = null;
    target.mRefreshLayout = null;
    target.rivFwsLogo = null;
    target.tvFwsName = null;
    target.tvFwsSign = null;
    target.tvSjMsgNum = null;
    target.tvFwsMsgNum = null;
    target.ivMore2 = null;
    target.llFwsHeader = null;
    target.tvFwsTadayOrderPrice = null;
    target.tvFwsOrderAllPrice = null;
    target.rlFwsGtt = null;
    target.rlFwsRecharge = null;
    target.rlFwsOrder = null;
    target.rlFwsShopIn = null;
    target.rlFwsService = null;
    target.rivSjLogo = null;
    target.tvSjName = null;
    target.tvSjShopName = null;
    target.tvSjSign = null;
    target.tvOut = null;
    target.llSjHeader = null;
    target.rlSjSaoma = null;
    target.rlSjShouqian = null;
    target.rlSjOrder = null;
    target.rlSjWithdraw = null;
    target.rlSjGtt = null;
    target.rlSjShopManager = null;
    target.rlSjUserManager = null;
    target.rlSjService = null;
    target.layoutDls = null;
    target.layoutFws = null;
    target.layoutSj = null;
    target.llFwsMsg = null;
    target.llSjMsg = null;
    target.hlvSj = null;
    target.hlvFws = null;
    target.llSjLayout1 = null;
    target.llSjLayout2 = null;
    target.rlYgOrder = null;
    target.rlYgService = null;
    target.llYgLayout = null;
    target.rlFwsMyLimit = null;
    target.tvSjReceiptTotalPrice = null;
    target.tvSjTadayReceiptPrice = null;
    target.tvSjWithdrawTotalPrice = null;
    target.rlFwsRecharge2 = null;
    target.linEmpty1 = null;
    target.linEmpty2 = null;
    target.rlSjQrCode = null;

    // Listeners are detached from the saved copies because the fragment's own fields were nulled
    // just above. Each DebouncingOnClickListener captures the fragment, so leaving it on a view
    // would keep the fragment reachable through that view.
    rlQydlGttView.setOnClickListener(null);
    rlQydlGttView = null;
    rlQydlOrderView.setOnClickListener(null);
    rlQydlOrderView = null;
    rlQydlServiceView.setOnClickListener(null);
    rlQydlServiceView = null;
    rlFwsGttView.setOnClickListener(null);
    rlFwsGttView = null;
    rlFwsRechargeView.setOnClickListener(null);
    rlFwsRechargeView = null;
    rlFwsOrderView.setOnClickListener(null);
    rlFwsOrderView = null;
    rlFwsShopInView.setOnClickListener(null);
    rlFwsShopInView = null;
    rlFwsServiceView.setOnClickListener(null);
    rlFwsServiceView = null;
    tvOutView.setOnClickListener(null);
    tvOutView = null;
    rlSjSaomaView.setOnClickListener(null);
    rlSjSaomaView = null;
    rlSjShouqianView.setOnClickListener(null);
    rlSjShouqianView = null;
    rlSjOrderView.setOnClickListener(null);
    rlSjOrderView = null;
    rlSjWithdrawView.setOnClickListener(null);
    rlSjWithdrawView = null;
    rlSjGttView.setOnClickListener(null);
    rlSjGttView = null;
    rlSjShopManagerView.setOnClickListener(null);
    rlSjShopManagerView = null;
    rlSjUserManagerView.setOnClickListener(null);
    rlSjUserManagerView = null;
    rlSjServiceView.setOnClickListener(null);
    rlSjServiceView = null;
    rlYgOrderView.setOnClickListener(null);
    rlYgOrderView = null;
    rlYgServiceView.setOnClickListener(null);
    rlYgServiceView = null;
    rlFwsMyLimitView.setOnClickListener(null);
    rlFwsMyLimitView = null;
    rlFwsRecharge2View.setOnClickListener(null);
    rlFwsRecharge2View = null;
    rlSjQrCodeView.setOnClickListener(null);
    rlSjQrCodeView = null;
    // The two message rows are handled last in the same way. Every one of the 24 saved clickable
    // views is now detached and nulled, which matches the 24 listeners installed in the
    // constructor.
    llSjMsg1View.setOnClickListener(null);
    llSjMsg1View = null;
    llSjMsg2View.setOnClickListener(null);
    llSjMsg2View = null;
  }
}
