/*
 * Product detail screen that requests one GoodsDetailBean by id and builds everything from it in
 * onSuccess: a pager with an optional video page and an optional image carousel page, text fields,
 * a cart badge, a QR code popup, a SKU popup and an HTML detail page in a WebView. The SKU popup's
 * callback sends add-to-cart back to the presenter, whose onAddSuccess raises the badge, and sends
 * buying to ConfirmOrderActivity with the extras that screen reads. Popups and the service row
 * check for null because taps can come before the response arrives. Lifecycle methods pause,
 * resume and release the video player.
 */
package com.quavifen.gshangtong.ui.g_mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.allen.library.SuperButton;
import com.quavifen.gshangtong.App;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.GoodsDetailBean;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.g_mall.adapter.DetailBannerAdapter;
import com.quavifen.gshangtong.ui.g_mall.adapter.GoodsDetailTopAdapter;
import com.quavifen.gshangtong.ui.g_mall.contract.GoodsDetailContract;
import com.quavifen.gshangtong.ui.g_mall.indicator.NumIndicator;
import com.quavifen.gshangtong.ui.g_mall.presenter.GoodsDetailPresenter;
import com.quavifen.gshangtong.util.GlideUtils;
import com.quavifen.gshangtong.util.Utils;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.widget.NoTouchViewPager;
import com.quavifen.gshangtong.widget.popup.QRCodePopupView;
import com.quavifen.gshangtong.widget.popup.SkuPopupView;
import com.quavifen.gshangtong.widget.popup.TellPopupView;
import com.lxj.xpopup.XPopup;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.util.BannerUtils;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View {
    @BindView(R.id.vps_layout)
    NoTouchViewPager vpsLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.tv_sal_num)
    TextView tvSalNum;
    @BindView(R.id.tv_express_fee)
    TextView tvExpressFee;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_er_code)
    LinearLayout llErCode;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.sb_add_Cart)
    SuperButton sbAddCart;
    @BindView(R.id.sb_submit)
    SuperButton sbSubmit;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    /**
     * Set only when the response has a video; the lifecycle methods use it as the sign that a
     * player exists.
     */
    JzvdStd jz_video;
    /**
     * Inflated once in bindView without a parent and reused as pager pages in onSuccess.
     */
    View videoView, bannerView;
    Banner banner;
    GoodsDetailTopAdapter adater;
    /**
     * Last response received; onAddSuccess updates its cart count in place.
     */
    private GoodsDetailBean mBean;
    private String goods_id;
    /**
     * Built per response and shared by both bottom buttons, which switch its mode with setBtnType
     * before showing it.
     */
    private SkuPopupView skuPopupView;
    /**
     * Set on pause when a player exists and cleared after the next resume, so playback is
     * continued only after a pause.
     */
    boolean isPlayResume = false;
    /**
     * Stays null when the response has no QR code, which makes the QR row do nothing.
     */
    private QRCodePopupView qrCodePopupView;
    DetailBannerAdapter bannerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        goods_id = extras.getString("goods_id");
    }

    @Override
    protected void bindView() {
        setTitle("商品详情");
        videoView = LayoutInflater.from(mContext).inflate(R.layout.layout_video, null);
        bannerView = LayoutInflater.from(mContext).inflate(R.layout.layout_banner, null);
        // The toggles start hidden and only a response with a video shows them.
        llVideo.setVisibility(View.GONE);
        llImg.setVisibility(View.GONE);
        mPresenter.goodsDetail(goods_id);
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_service, R.id.ll_img, R.id.ll_video, R.id.ll_er_code, R.id.ll_cart, R.id.sb_add_Cart, R.id.sb_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_service:
                // Before the detail arrives there is no service phone number to show.
                if (mBean == null)
                    return;
                TellPopupView tellPopupView = new TellPopupView(this, mBean.getKefutel());
                new XPopup.Builder(this).moveUpToKeyboard(true).asCustom(tellPopupView).show();

                break;
            case R.id.ll_img:
                // Stops the player before switching to the image page so the video does not keep
                // playing off screen.
                JzvdStd.releaseAllVideos();
                // Index 1 is the image page only when the video page was added first at index 0.
                vpsLayout.setCurrentItem(1);
                llImg.setBackground(mContext.getResources().getDrawable(R.drawable.ic_i_yellow_btn));
                llVideo.setBackground(mContext.getResources().getDrawable(R.drawable.ic_i_gray_btn));
                break;
            case R.id.ll_video:
                vpsLayout.setCurrentItem(0);
                llImg.setBackground(mContext.getResources().getDrawable(R.drawable.ic_i_gray_btn));
                llVideo.setBackground(mContext.getResources().getDrawable(R.drawable.ic_i_yellow_btn));
                break;
            case R.id.ll_er_code:
                if (qrCodePopupView == null)
                    return;
                new XPopup.Builder(this).moveUpToKeyboard(true).asCustom(qrCodePopupView).show();
                break;
            case R.id.ll_cart:
                // The event with code 10 and no payload is posted before App.finishOther is called
                // with MainActivity.class.
                RxBus.getDefault().post(new RefreshEvent<>(10, null));
                App.getInstance().finishOther(MainActivity.class);
                break;
            case R.id.sb_add_Cart:
                if (skuPopupView == null)
                    return;
                // The same popup serves both buttons; the flag is true here for add to cart and
                // false on the submit button.
                skuPopupView.setBtnType(true);
                new XPopup.Builder(this).moveUpToKeyboard(true).asCustom(skuPopupView).show();
                break;
            case R.id.sb_submit:
                if (skuPopupView == null)
                    return;
                skuPopupView.setBtnType(false);
                new XPopup.Builder(this).moveUpToKeyboard(true).asCustom(skuPopupView).show();
                break;
        }
    }

    @Override
    public void onSuccess(GoodsDetailBean bean) {
        if (bean == null) {
            return;
        }
        mBean = bean;
        skuPopupView = new SkuPopupView(this, bean);
        skuPopupView.setCallBack(new SkuPopupView.CallBack() {
            @Override
            public void onAddCart(int num) {
                mPresenter.addCart(goods_id, num);
            }

            @Override
            public void onBuy(int num) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goods_id);
                // Keys and the buynow action match what ConfirmOrderActivity.getBundleExtras
                // reads; the count is sent as a string, so 2 becomes "2".
                bundle.putString("goods_num", num + "");
                bundle.putString("action", "buynow");
                startActivity(ConfirmOrderActivity.class,bundle);
            }
        });
        // Pages are added video first, then images; with both present the video is index 0 and the
        // images index 1, matching the toggle handlers.
        List<View> viewList = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getVideo())) {
            llVideo.setVisibility(View.VISIBLE);
            llImg.setVisibility(View.VISIBLE);
            viewList.add(videoView);
            jz_video = videoView.findViewById(R.id.jz_video);
            // Player controls are hidden so the page shows only the cover and the video.
            jz_video.fullscreenButton.setVisibility(View.GONE);
            jz_video.progressBar.setVisibility(View.GONE);
            jz_video.currentTimeTextView.setVisibility(View.GONE);
            jz_video.totalTimeTextView.setVisibility(View.GONE);
            jz_video.tinyBackImageView.setVisibility(View.GONE);
            jz_video.batteryLevel.setVisibility(View.GONE);
            jz_video.startButton.setVisibility(View.GONE);
            // Display type and TOOL_BAR_EXIST are static, so they apply to every JzvdStd player in
            // the process, not only this one.
            JzvdStd.setVideoImageDisplayType(JzvdStd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
            JzvdStd.TOOL_BAR_EXIST = false;
            jz_video.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover image is loaded from the video URL itself through GlideUtils.
            GlideUtils.loadCover(jz_video.thumbImageView, bean.getVideo(), this);
            jz_video.setUp(bean.getVideo(), "");
        } else {
            llVideo.setVisibility(View.GONE);
            llImg.setVisibility(View.GONE);
        }
        if (!Utils.isNullOrEmpty(bean.getSubimages())) {
            viewList.add(bannerView);
            banner = bannerView.findViewById(R.id.banner);
            bannerAdapter = new DetailBannerAdapter(this, bean.getSubimages());
            // The lifecycle observer lets the banner follow this activity's lifecycle; margins are
            // given in dp and converted to pixels, 10 on the left and 330 at the bottom.
            banner.setAdapter(bannerAdapter)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new NumIndicator(this))
                    .setIndicatorGravity(IndicatorConfig.Direction.LEFT)
                    .setIndicatorMargins(new IndicatorConfig.Margins(((int) BannerUtils.dp2px(10)), 0, 0, ((int) BannerUtils.dp2px(330))))
                    .setOnBannerListener((data, position) -> {
                        // Taps on a slide are only logged with their position.
                        LogUtils.d("position：" + position);
                    });
        } else {
            // This branch also hides the toggles, so they stay visible only when the response has
            // both a video and images.
            llVideo.setVisibility(View.GONE);
            llImg.setVisibility(View.GONE);
        }
        adater = new GoodsDetailTopAdapter(mContext, viewList);
        vpsLayout.setAdapter(adater);
        // Keeps the other pages alive, so with two pages the limit is 1 and switching to the
        // images does not destroy the video page.
        vpsLayout.setOffscreenPageLimit(viewList.size() - 1);
        tvName.setText(bean.getGoods_name());
        tvPrice.setText(bean.getPrice());
        tvStockNum.setText("库存" + bean.getStore_count());
        tvSalNum.setText("销量" + bean.getSales_sum());
        tvExpressFee.setText("¥" + bean.getShipping_price());
        if (!TextUtils.isEmpty(bean.getQrcode())) {
            qrCodePopupView = new QRCodePopupView(this, bean.getQrcode());
        }
        // The badge shows the count only when it is positive; zero hides it.
        if (bean.getCart_count() > 0) {
            tvMsgNum.setText(bean.getCart_count() + "");
            tvMsgNum.setVisibility(View.VISIBLE);
        } else {
            tvMsgNum.setVisibility(View.GONE);
        }
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and file access are turned on before the detail URL from the response is
        // loaded.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        mWebView.loadUrl(bean.getDetail());
        // The client set here keeps later link taps inside this WebView.
        mWebView.setWebViewClient(new webViewClient());
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 链接在当前WebView内打开
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onAddSuccess(int num) {
        // Adds the quantity just put in the cart to the stored count, so 2 already in the cart
        // plus 3 gives a badge of 5.
        int cart_count = mBean.getCart_count() + num;
        mBean.setCart_count(cart_count);
        if (mBean.getCart_count() > 0) {
            tvMsgNum.setText(mBean.getCart_count() + "");
            tvMsgNum.setVisibility(View.VISIBLE);
        } else {
            tvMsgNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Continues playback only after an earlier pause set the flag, then clears it so a second
        // resume does nothing.
        if (jz_video != null && isPlayResume) {
            JzvdStd.goOnPlayOnResume();
            isPlayResume = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (jz_video != null) {
            // Pauses playback and records that the next resume should continue it.
            JzvdStd.goOnPlayOnPause();
            isPlayResume = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jz_video != null) {
            // Releases the player on destroy, only when one was set up.
            JzvdStd.releaseAllVideos();
        }
    }
}
