/*
 * Shows the mall home screen: a banner carousel above a list of goods, both filled through
 * GMallPresenter. initView sets up the banner and the list and wires their clicks to open a web
 * page or the goods detail screen. It then asks the presenter for banners and for goodsList(true).
 * The presenter reports back through onBanner, onSuccess, closeRefresh and closeLoadMore.
 * Pull-to-refresh repeats both requests, while load-more asks only for goodsList(false).
 */
package com.quavifen.gshangtong.ui.g_mall;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseFragment;
import com.quavifen.gshangtong.bean.BannerBean;
import com.quavifen.gshangtong.bean.GoodsBean;
import com.quavifen.gshangtong.ui.g_mall.activity.GoodsDetailActivity;
import com.quavifen.gshangtong.ui.g_mall.adapter.GoodsAdapter;
import com.quavifen.gshangtong.ui.g_mall.adapter.ImgBannerAdapter;
import com.quavifen.gshangtong.ui.g_mall.contract.GMallContract;
import com.quavifen.gshangtong.ui.g_mall.presenter.GMallPresenter;
import com.quavifen.gshangtong.ui.web.WebActivity;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.statusBar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * G蜀黍商城
 */
public class GMallFragment extends BaseFragment<GMallPresenter> implements GMallContract.View {


    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mScroll)
    NestedScrollView mScroll;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Both adapters start with null data in initView and are filled later by the presenter
     * callbacks.
     */
    private ImgBannerAdapter bannerAdapter;
    private GoodsAdapter goodsAdapter;

    public static Fragment newInstance() {
        return new GMallFragment();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_g_mall;
    }

    @Override
    protected void createPresenter() {
        // Attaches this fragment as the presenter's view, so presenter results reach the callbacks
        // below.
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        //状态栏空白区域
        StatusBarUtils.setPaddingSmart(getContext(), llHeader);
        //banner
        bannerAdapter = new ImgBannerAdapter(getContext(), null);
        // Starts the carousel at the first banner.
        banner.setStartPosition(0);
        // Indicators are 2dp tall and 4dp apart, 10dp wide normally and 20dp when selected, and
        // sit 10dp above the bottom edge.
        banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new RectangleIndicator(getContext()))
                .setIndicatorSpace((int) BannerUtils.dp2px(4))
                .setIndicatorRadius(20)
                .setIndicatorHeight((int) BannerUtils.dp2px(2))
                .setIndicatorWidth((int) BannerUtils.dp2px(10), (int) BannerUtils.dp2px(20))
                .setIndicatorNormalColorRes(R.color.color_cccccc)
                .setIndicatorSelectedColorRes(R.color.white)
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, (int) BannerUtils.dp2px(10)))
                .setOnBannerListener((data, position) -> {
                    //自定义点击事件
                    Bundle bundle = new Bundle();
                    // typeid "1" is a web link, opened only if adurl contains "http"; otherwise
                    // that click just logs. Any other typeid opens goods detail with the banner's
                    // goods_id.
                    if (bannerAdapter.getData(position).getTypeid().equals("1")) {
                        if (bannerAdapter.getData(position).getAdurl().contains("http")) {
                            bundle.putString("url", bannerAdapter.getData(position).getAdurl());
                            startActivity(WebActivity.class,bundle);
                        }
                    } else {
                        bundle.putString("goods_id", bannerAdapter.getData(position).getGoods_id());
                        startActivity(GoodsDetailActivity.class,bundle);
                    }

                    LogUtils.logd("position：" + bannerAdapter.getData(position).getAdurl());
                });
        //商品
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setHasFixedSize(true);
        // The list does not scroll by itself and takes no focus, so it scrolls with the enclosing
        // NestedScrollView.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setFocusableInTouchMode(false);
        mRecycler.setFocusable(false);

        goodsAdapter = new GoodsAdapter(null);
        mRecycler.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // goods_id is read from the adapter's current data at the tapped position.
                bundle.putString("goods_id",goodsAdapter.getData().get(position).getGoods_id());
                startActivity(GoodsDetailActivity.class,bundle);
            }
        });
        //获取轮播图
        mPresenter.bannerList();
        //获取商品
        mPresenter.goodsList(true);

        // Refresh reloads both banners and goods; load-more fetches only goods.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.goodsList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.bannerList();
                mPresenter.goodsList(true);
            }
        });
    }

    @Override
    public void onBanner(List<BannerBean> bannerBeans) {
        //关闭刷新
        mRefreshLayout.finishRefresh();
        // updateData replaces every banner item with the new list.
        bannerAdapter.updateData(bannerBeans);
    }

    @Override
    public void onSuccess(List<GoodsBean> goodsBeans) {
        // setNewData replaces the whole list, so items are shown only if they are in goodsBeans.
        goodsAdapter.setNewData(goodsBeans);
    }

    @Override
    public void closeRefresh(boolean success) {
        // The views are cleared when bindings are released, while a request can still finish
        // afterwards.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(success);
            // Re-enables load-more in case an earlier failed load marked the list as having no
            // more data.
            mRefreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void closeLoadMore(boolean success) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            // A failed load marks the list as having no more data, which stops further load-more
            // triggers until a refresh resets it.
            if (!success) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


}
