/*
 * Binds the goods detail activity's view fields from a root view and sends clicks on seven of
 * those views to the activity's single onViewClicked handler, which tells them apart by view id.
 * The constructor must finish before the activity reads any bound field. unbind undoes both the
 * field assignments and the click listeners, and may run only once. Every clickable view is also
 * kept in a private field of this class so its listener can still be removed after the activity's
 * fields are nulled.
 */
package com.quavifen.gshangtong.ui.g_mall.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.widget.NoTouchViewPager;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Same View object as target.llVideo, kept here because unbind nulls the activity field first
   * and still needs this reference to detach the listener. The other *View fields below follow the
   * same pattern.
   */
  private View llVideoView;

  private View llImgView;

  private View llErCodeView;

  private View llServiceView;

  private View llCartView;

  private View sbAddCartView;

  private View sbSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * layout, and the content view must already be set when this runs.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // The required lookup throws at bind time if the id is absent or the view has a different
    // type, so a mismatched layout fails at once rather than at first use.
    target.vpsLayout = Utils.findRequiredViewAsType(source, R.id.vps_layout, "field 'vpsLayout'", NoTouchViewPager.class);
    View view;
    // The untyped view is looked up first and cast separately, because the plain View is also
    // needed for listener registration and for the stored reference.
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on any bound view reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img, "field 'llImg' and method 'onViewClicked'");
    target.llImg = Utils.castView(view, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    llImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_er_code, "field 'llErCode' and method 'onViewClicked'");
    target.llErCode = Utils.castView(view, R.id.ll_er_code, "field 'llErCode'", LinearLayout.class);
    llErCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.tvSalNum = Utils.findRequiredViewAsType(source, R.id.tv_sal_num, "field 'tvSalNum'", TextView.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onViewClicked'");
    target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    llCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id keeps the layout's mixed-case spelling sb_add_Cart, and this reference must match it
    // exactly.
    view = Utils.findRequiredView(source, R.id.sb_add_Cart, "field 'sbAddCart' and method 'onViewClicked'");
    target.sbAddCart = Utils.castView(view, R.id.sb_add_Cart, "field 'sbAddCart'", SuperButton.class);
    sbAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_submit, "field 'sbSubmit' and method 'onViewClicked'");
    target.sbSubmit = Utils.castView(view, R.id.sb_submit, "field 'sbSubmit'", SuperButton.class);
    sbSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the bound layout.
    target.vpsLayout = null;
    target.llVideo = null;
    target.llImg = null;
    target.tvName = null;
    target.llErCode = null;
    target.tvPrice = null;
    target.tvStockNum = null;
    target.tvSalNum = null;
    target.tvExpressFee = null;
    target.mWebView = null;
    target.llService = null;
    target.tvMsgNum = null;
    target.llCart = null;
    target.sbAddCart = null;
    target.sbSubmit = null;

    // The anonymous listeners capture target, so they are detached to release that reference along
    // with the views.
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llImgView.setOnClickListener(null);
    llImgView = null;
    llErCodeView.setOnClickListener(null);
    llErCodeView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llCartView.setOnClickListener(null);
    llCartView = null;
    sbAddCartView.setOnClickListener(null);
    sbAddCartView = null;
    sbSubmitView.setOnClickListener(null);
    sbSubmitView = null;
  }
}
