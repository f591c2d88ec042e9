/*
 * Shows a paged list of stores filtered by region, and turns a tap on a store into one of three
 * flows, chosen by the store's registration status: a signing web page, a join-type picker, or a
 * dialog with a remark. The presenter gets this view in createPresenter. Every list load goes
 * through mPresenter.storeList with the current region_id, and the replies come back through
 * onSuccess, closeRefresh and closeLoadMore. The province, city and district pickers share the
 * status field and the pId/cId/dId ids. A click records which level is open and asks the presenter
 * for regions; onRegion then shows the choices and, on selection, updates region_id and reloads.
 * Changing a higher level clears the levels below it, so a city can only be picked after a
 * province, and a district only after a city.
 */
package com.quavifen.gshangtong.ui.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseFragment;
import com.quavifen.gshangtong.bean.RegionBean;
import com.quavifen.gshangtong.bean.StoreList;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.business.adapter.BusinessAdapter;
import com.quavifen.gshangtong.ui.business.contract.BusinessContract;
import com.quavifen.gshangtong.ui.business.presenter.BusinessPresenter;
import com.quavifen.gshangtong.ui.home.activity.StoreJionGrActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionGtActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionQyActivity;
import com.quavifen.gshangtong.ui.web.WebActivity;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;
import com.quavifen.gshangtong.util.statusBar.StatusBarUtils;
import com.quavifen.gshangtong.widget.dialog.CommonDialog;
import com.quavifen.gshangtong.widget.popup.JoinPopupView;
import com.quavifen.gshangtong.widget.popup.SelectOnePopupView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BusinessFragment extends BaseFragment<BusinessPresenter> implements BusinessContract.View {

    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    BusinessAdapter mAdapter;
    /**
     * Starts empty and is handed to the adapter in initView, so the empty view shows until the
     * first onSuccess.
     */
    List<StoreList.DataList> mData = new ArrayList<>();
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.ll_district)
    LinearLayout llDistrict;

    /**
     * Labels for the join-type picker, filled in initView; the picker callback compares the chosen
     * label against these exact strings.
     */
    List<String> jionData = new ArrayList<>();//入驻类型
    /**
     * When "全部" is chosen, pId and cId are set to "" rather than kept as "0", so the empty checks
     * in onViewClicked refuse the next level down; dId keeps "0".
     */
    private String pId; //省
    private String cId; //市
    private String dId;//区县

    public static Fragment newInstance() {
        return new BusinessFragment();
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    // 当前筛选的地区 id，未选择时为 null
    private String region_id;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from the first page each time the fragment becomes visible; the null check
        // covers a visibility change that arrives before the presenter is set up.
        if (isVisibleToUser) {
            if (mPresenter != null) {
                mPresenter.storeList(true, region_id);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // The adapter is only created in initView, so this check limits the resume reload to
            // after the view is built; when both this and setUserVisibleHint fire, the list is
            // requested twice.
            if (mRecycler != null && mAdapter != null) {
                mPresenter.storeList(true, region_id);
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business;
    }

    @Override
    protected void initView() {
        // Cleared first so that building the view again does not append the three labels a second
        // time.
        jionData.clear();
        jionData.add("个人");
        jionData.add("个体");
        jionData.add("企业");

        StatusBarUtils.setPaddingSmart(getContext(), llHeader);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setHasFixedSize(true);
        mAdapter = new BusinessAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        // The empty view replaces the list whenever the adapter has no items, including after a
        // region filter that matches nothing.
        View mEmptyView = View.inflate(getContext(), R.layout.layout_empty, null);
        mAdapter.setEmptyView(mEmptyView);
        ImageView ivEmpty = mEmptyView.findViewById(R.id.iv_empty);
        TextView tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        ivEmpty.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_empty_data));
        tvEmpty.setText("暂无商家信息");
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreList.DataList data = mAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Only users whose typeid is 1 get any action; for everyone else a tap does
                // nothing. A regstatus outside "0", "1", "2", "4" and "5" also does nothing.
                if (UserComm.userInfo.getTypeid() == 1) {
                    switch (data.getRegstatus()) {
                        case "0":
                            // A store of type "3" with a non-empty signing URL opens that URL in
                            // WebActivity titled 签章; the same check is repeated in the later
                            // cases.
                            if (data.getStore_typeid().equals("3") && !TextUtils.isEmpty(data.getSignurl())) {
                                bundle.putString("url", data.getSignurl());
                                bundle.putString("title", "签章");
                                startActivity(WebActivity.class, bundle);
                            } else {
                                // The user first picks a join type. 企业 and 个体 must confirm a
                                // JoinPopupView before their form opens, while 个人 opens its form
                                // directly; the same bundle reaches whichever activity starts.
                                new XPopup.Builder(getContext())
                                        .moveUpToKeyboard(true)
                                        .asCustom(new SelectOnePopupView(getContext(), jionData, new SelectOnePopupView.CallBack() {
                                            @Override
                                            public void onCallBack(String content) {
                                                // storeid is added to the shared bundle only once a
                                                // type is picked, so each form receives the tapped
                                                // store's id.
                                                bundle.putString("storeid", data.getStoreid());
                                                if (content.equals("企业")) {
                                                    new XPopup.Builder(getContext())
                                                            .moveUpToKeyboard(true)
                                                            .asCustom(new JoinPopupView(getContext(), new JoinPopupView.CallBack() {
                                                                @Override
                                                                public void onCommit() {
                                                                    startActivity(StoreJionQyActivity.class, bundle);
                                                                }
                                                            }))
                                                            .show();
                                                } else if (content.equals("个体")) {
                                                    new XPopup.Builder(getContext())
                                                            .moveUpToKeyboard(true)
                                                            .asCustom(new JoinPopupView(getContext(), new JoinPopupView.CallBack() {
                                                                @Override
                                                                public void onCommit() {
                                                                    startActivity(StoreJionGtActivity.class, bundle);
                                                                }
                                                            }))
                                                            .show();
                                                } else if (content.equals("个人")) {
                                                    startActivity(StoreJionGrActivity.class, bundle);
                                                }
                                            }
                                        }))
                                        .show();
                            }
                            break;
                        case "1":
                        case "2":
                            // For statuses 1 and 2, the signing page is the only possible action;
                            // without a URL the tap does nothing.
                            if (data.getStore_typeid().equals("3") && !TextUtils.isEmpty(data.getSignurl())) {
                                bundle.putString("url", data.getSignurl());
                                bundle.putString("title", "签章");
                                startActivity(WebActivity.class, bundle);
                            }
                            break;
                        case "4":
                        case "5":
                            if (data.getStore_typeid().equals("3") && !TextUtils.isEmpty(data.getSignurl())) {
                                bundle.putString("url", data.getSignurl());
                                bundle.putString("title", "签章");
                                startActivity(WebActivity.class, bundle);
                            } else {
                                // Statuses 4 and 5 show regremark. Confirming reopens the form for
                                // the store's existing store_typeid instead of asking for a type:
                                // 1 opens the 个人 form, and 2 and 3 open the 个体 and 企业 forms after
                                // a JoinPopupView.
                                CommonDialog dialog = new CommonDialog(getContext());
                                dialog.content(data.getRegremark());
                                dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                                    @Override
                                    public void onCancel() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        bundle.putString("storeid", data.getStoreid());
                                        if (data.getStore_typeid().equals("1")) {
                                            startActivity(StoreJionGrActivity.class, bundle);
                                        } else if (data.getStore_typeid().equals("2")) {
                                            new XPopup.Builder(getContext())
                                                    .moveUpToKeyboard(true)
                                                    .asCustom(new JoinPopupView(getContext(), new JoinPopupView.CallBack() {
                                                        @Override
                                                        public void onCommit() {
                                                            startActivity(StoreJionGtActivity.class, bundle);
                                                        }
                                                    }))
                                                    .show();
                                        } else if (data.getStore_typeid().equals("3")) {
                                            new XPopup.Builder(getContext())
                                                    .moveUpToKeyboard(true)
                                                    .asCustom(new JoinPopupView(getContext(), new JoinPopupView.CallBack() {
                                                        @Override
                                                        public void onCommit() {
                                                            startActivity(StoreJionQyActivity.class, bundle);
                                                        }
                                                    }))
                                                    .show();
                                        }
                                        // Dismissed after the flow is started; for a store_typeid
                                        // other than 1, 2 or 3, confirming only closes the dialog.
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                            break;
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false asks for the next page and true restarts from the first; both keep the
                // current region filter.
                mPresenter.storeList(false, region_id);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.storeList(true, region_id);
            }
        });
    }

    @Override
    public void onSuccess(StoreList storeList, List<StoreList.DataList> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void closeRefresh(boolean refreshData) {
        // mRefreshLayout is nulled by the binding's unbind, so a reply that arrives after the view
        // is torn down is ignored here.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(refreshData);
            // Clears any no-more-data state left by an earlier load more, so paging works again
            // after a refresh.
            mRefreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void closeLoadMore(boolean isSuccess) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            // A successful load leaves paging open. closeLoadMore(false) marks no more data, which
            // stops further load-more calls until the next closeRefresh resets it.
            if (isSuccess) {
                return;
            }
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 1 means province, 2 city and 3 district. It is set before the request so onRegion knows
     * which level the reply belongs to; it is also set when a toast blocks the request.
     */
    private int status;//省市区点击
    List<String> chooseData = new ArrayList<>();

    @OnClick({R.id.ll_province, R.id.ll_city, R.id.ll_district})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_province://省
                status = 1;
                // Provinces are requested with "0" as the parent id.
                mPresenter.getRegion("0");
                break;
            case R.id.ll_city://市
                status = 2;
                if (TextUtils.isEmpty(pId)) {
                    ToastUtil.showShort("请先选择省");
                } else {
                    mPresenter.getRegion(pId);
                }
                break;
            case R.id.ll_district://区/县
                status = 3;
                if (TextUtils.isEmpty(cId)) {
                    ToastUtil.showShort("请先选择市");
                } else {
                    mPresenter.getRegion(cId);
                }
                break;
        }
    }

    /**
     * Index of the picked entry in both chooseData and data, written by the popup callback in
     * onRegion.
     */
    int position;

    @Override
    public void onRegion(List<RegionBean> data) {
        // A null or empty reply shows no popup and leaves the current selection as it is.
        if (Utils.isNullOrEmpty(data)) {
            return;
        }
        chooseData.clear();
        // The "全部" entry has id "0"; picking it at province level filters by id "0", and at a
        // lower level keeps the filter of the level above.
        data.add(0, new RegionBean("0", "全部"));
        for (RegionBean bean : data) {
            chooseData.add(bean.getTitle());
        }
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(true)
                .asCustom(new SelectOnePopupView(getContext(), chooseData, new SelectOnePopupView.CallBack() {
                    @Override
                    public void onCallBack(String content) {
                        // position ends up as indexOf of the matching title, which is the first
                        // occurrence, so duplicate titles always resolve to the earlier entry. For
                        // example, picking "全部" gives 0 and id "0".
                        for (String s : chooseData) {
                            if (s.equals(content)) {
                                position = chooseData.indexOf(s);
                            }
                        }
                        if (status == 1) {
                            pId = data.get(position).getId();
                            tvProvince.setText(data.get(position).getTitle());
                            // region_id is copied before pId is blanked. Picking "全部" therefore
                            // filters by "0", while pId becomes "" so the city picker is refused
                            // until a real province is chosen.
                            region_id = pId;
                            if ("0".equals(pId)) {
                                pId = "";
                            }
                            mPresenter.storeList(true, region_id);
                            // Clears the city and district so that a stale choice cannot be paired
                            // with the new province.
                            cId = "";
                            tvCity.setText("");
                            dId = "";
                            tvDistrict.setText("");
                        } else if (status == 2) {
                            cId = data.get(position).getId();
                            tvCity.setText(data.get(position).getTitle());
                            // For example, with province id 44 and city "全部", cId is "0", so
                            // region_id becomes 44 and cId is then blanked, which blocks the
                            // district picker.
                            region_id = "0".equals(cId) ? pId : cId;
                            if ("0".equals(cId)) {
                                cId = "";
                            }
                            mPresenter.storeList(true, region_id);
                            dId = "";
                            tvDistrict.setText("");
                        } else if (status == 3) {
                            dId = data.get(position).getId();
                            tvDistrict.setText(data.get(position).getTitle());
                            // "全部" at district level falls back to the city id; dId is left as "0"
                            // because no lower level reads it.
                            region_id = "0".equals(dId) ? cId : dId;
                            mPresenter.storeList(true, region_id);
                        }
                    }
                }))
                .show();
    }
}
