/*
 * Hosts the order screen: five titled tabs, each an OrderFragment whose type equals its tab index
 * 0 to 4, in a ViewPager kept in step with a SlidingTabLayout. The start tab comes from the
 * "position" extra. That fragment is flagged through setRefreshData so it loads in its own
 * initView.
 */
package com.quavifen.gshangtong.ui.mine.activity.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_layout)
    ViewPager mViewPager;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private PagerFragmentAdapter adapter;
    /**
     * Start tab index; must be 0 to 4, or fragments.get in bindView throws.
     */
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt gives 0 when the key is absent, which opens the first tab.
        mPosition = extras.getInt("position");
    }

    @Override
    protected void bindView() {
        setTitle("我的订单");
        titleList.clear();
        fragments.clear();
        titleList.add("全部");
        titleList.add("待付款");
        titleList.add("待发货");
        titleList.add("待收货");
        titleList.add("已完成");
        // The loop index becomes the fragment's type, so titles and types line up by position.
        for(int i=0;i<titleList.size();i++){
            fragments.add(OrderFragment.newInstance(i));
        }
        //使用适配器将ViewPager与Fragment绑定在一起
        adapter = new PagerFragmentAdapter(getSupportFragmentManager(),titleList,fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 4 keeps all five pages alive, so switching tabs does not destroy fragments.
        mViewPager.setOffscreenPageLimit(titleList.size() -1);

        //将TabLayout与ViewPager绑定在一起
        tabLayout.setViewPager(mViewPager);
        // Tab taps move the pager, and onPageSelected moves the tab back on swipes, keeping both
        // in step.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setUserVisibleHint skips loading before the fragment's views exist, so the start tab is
        // also flagged to load in initView.
        mViewPager.setCurrentItem(mPosition);
        ((OrderFragment) fragments.get(mPosition)).setRefreshData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
