/*
 * Shows a ranked list of performance figures for one region, plus the current user's own rank,
 * amount, name and photo. On bind it asks for location permission. Once permission is granted, a
 * single high-accuracy fix supplies an area code, which is stored in city and passed to the
 * presenter's yeji and wodeyeji requests. The presenter answers through onSuccess1 for the list,
 * onSuccess2 for the user's own row, and closeRefresh or closeLoadMore to stop the pull
 * indicators. Picking a region by hand replaces city and reloads from the first page.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.list1;
import com.quavifen.gshangtong.bean.wodeyeji;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.mine.adapter.YejiAdapter;
import com.quavifen.gshangtong.ui.mine.contract.YejiContract;
import com.quavifen.gshangtong.ui.mine.presenter.YejiPresenter;
import com.quavifen.gshangtong.util.GlideUtils;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.statusBar.StatusBarUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class YejiActivity extends BaseActivity<YejiPresenter> implements YejiContract.View, View.OnClickListener {
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.ll_region)
    LinearLayout llRegion;
    @BindView(R.id.wode_paiming)
    TextView wode_paiming;
    @BindView(R.id.wode_name)
    TextView wode_name;
    @BindView(R.id.wode_touxiang)
    ImageView wode_touxiang;
    @BindView(R.id.wode_yeji)
    TextView wode_yeji;
    @BindView(R.id.paiming_yeji)
    RecyclerView recyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_header)
    LinearLayout linHeader;
    @BindView(R.id.lin_yeji)
    LinearLayout linYeJi;
    private YejiAdapter yejiAdapter;


    /**
     * These keep the last picker selection so that reopening the picker starts there; both stay 0
     * until onChooseAddress runs.
     */
    int opt1,opt2;  //选择地址使用
    /**
     * city holds the region code from the last location fix or picker choice, and every request
     * sends it as it is; it stays null until one of those runs.
     */
    String provid,city;//接口使用，省，市

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yeji;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        StatusBarUtils.setPaddingSmart(this, linHeader);
        hideTitle();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The adapter starts with no data, so the empty view set below shows until onSuccess1
        // delivers a list.
        yejiAdapter = new YejiAdapter(null,mContext);
        recyclerView.setAdapter(yejiAdapter);
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        yejiAdapter.setEmptyView(emptyView);

        // Location is only started from the permission callback, so the first data load depends on
        // the user granting both location permissions.
        setPermissions();

        // A refresh reloads from the first page (true) and also reloads the own-rank header; load
        // more asks for the next page (false) and leaves the header alone.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.yeji(false,city);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.yeji(true,city);
                mPresenter.wodeyeji(city);
            }
        });
        // Users whose type id is 0 never see the own-performance block, although the request that
        // fills it still runs.
        if(UserComm.userInfo.getTypeid()==0){
            linYeJi.setVisibility(View.GONE);
        }
    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener;
    /**
     * Builds the listener first, then a client set to one high-accuracy fix, and starts it; the
     * listener therefore runs once with that single result.
     */
    private void initMap() {
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation loc) {
                // An error code of 0 means a fix was obtained. Only the area code is sent to the
                // presenter; province and city names are joined with no separator to make the
                // label.
                if (loc.getErrorCode() == 0) {
                    String province = loc.getProvince();   //  获取省
                    String cityName = loc.getCity();    // 城市信息
                    String districtName = loc.getDistrict();  // 城区信息
                    String detailAddress = loc.getStreet();  // 详细地址
                    String address = loc.getAddress();   // 地址
                    String adcode = loc.getAdCode();   // 地址区号

                    String area = province + cityName;
                    city=adcode;
                    tvRegion.setText(area);
                    // The first load after a fix passes false, while the picker path passes true.
                    mPresenter.yeji(false,city);
                    mPresenter.wodeyeji(city);



                } else {
                    // On failure the label reads unknown and no request is made, so the list stays
                    // empty until the user picks a region.
                    ToastUtil.showLong("定位失败！,请检查是否开启定位后，重新进入！");
                    tvRegion.setText("未知");
                }
            }
        };

        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With once-location set, the client stops after delivering one result.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.startLocation();   // 启动定位

    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
    private void setPermissions() {
        // Fine and coarse location are requested together, and allGranted is true only when both
        // are granted.
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            initMap();
                        } else {
                            ToastUtil.show("您拒绝了定位权限，请手动打开定位权限！", Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    @Override
    public void onSuccess1(List<list1> list) {
        // setNewData replaces whatever the adapter held with this list.
        yejiAdapter.setNewData(list);
    }

    @Override
    public void onSuccess2(wodeyeji list2) {
        // A null result leaves the header's previous values on screen; the money value is turned
        // into text by appending an empty string.
        if(list2!=null){
            wode_paiming.setText(list2.getRanking());
            wode_yeji.setText(list2.getMoney()+"");
            wode_name.setText(list2.getRealname());
            GlideUtils.loadCover(wode_touxiang,list2.getPhoto(),this);
        }
    }

    @Override
    public void addSuccess() {
        finish();
    }

    @Override
    public void delSuccess() {
        finish();
    }

    /**
     * The picker fills provid with the province, while only city is used in requests. The list
     * then reloads from page one. opt3 and area are not kept, and the label shows provinceName
     * alone.
     */
    @Override
    public void onChooseAddress(int opt1, int opt2, int opt3, String provinceName, String province, String city, String area) {
        this.opt1 = opt1;
        this.opt2 = opt2;
        tvRegion.setText(provinceName);
        this.provid = province;
        this.city = city;
        mPresenter.yeji(true,city);
        mPresenter.wodeyeji(city);
    }
    @Override
    public void closeRefresh(boolean isSuccess) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(isSuccess);
            mRefreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void closeLoadMore(boolean isHaveMore) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            if (!isHaveMore) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
    @OnClick({R.id.ll_back,R.id.ll_region})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_region:
                mPresenter.chooseAddress(YejiActivity.this, opt1, opt2, 0);
                break;
        }
    }
}
