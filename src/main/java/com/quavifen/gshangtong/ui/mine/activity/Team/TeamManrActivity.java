/*
 * Builds a three-tab team screen inside a ViewPager, with one TeamFragment per title whose type is
 * its tab index. The sliding tab bar and the pager each update the other when the selection
 * changes. The screen opens on the tab given by the "position" extra.
 */
package com.quavifen.gshangtong.ui.mine.activity.Team;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.ui.mine.activity.order.PagerFragmentAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队列表页面
 */
public class TeamManrActivity extends BaseActivity {


    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private PagerFragmentAdapter adapter;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;


    @BindView(R.id.vp_layout)
    ViewPager mViewPager;

    /**
     * Index of the tab to open first, from the "position" extra; 0 is the first tab.
     */
    private int mPosition;

    /**
     * 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        mPosition = bundle.getInt("position");
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindView() {
        setTitle("我的团队");
        // Clearing first keeps the titles and fragments from doubling if bindView runs more than
        // once.
        titleList.clear();
        fragments.clear();
        titleList.add("普通用户");
        titleList.add("服务商");
        titleList.add("商家");
        for (int i = 0; i < titleList.size(); i++) {
            // The loop index becomes the fragment type, so the tabs map to types 0, 1 and 2 in
            // title order.
            fragments.add(TeamFragment.newInstance(i));
        }

        adapter = new PagerFragmentAdapter(getSupportFragmentManager(), titleList, fragments);
        mViewPager.setAdapter(adapter);
        // With three tabs the limit is 2, so all pages stay alive and each fragment keeps its list
        // while the user switches tabs.
        mViewPager.setOffscreenPageLimit(titleList.size() - 1);
        tabLayout.setViewPager(mViewPager);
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
                // Keeps the tab bar in step when the user changes page by swiping.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter and both listeners are set, so the first page shown also selects
        // its tab.
        mViewPager.setCurrentItem(mPosition);
    }

}
