/*
 * Shows a list of stores in a pull-to-refresh list and lets each row be edited or have its payment
 * QR code saved. bindView sets up the list, its empty view and the refresh and load-more
 * listeners, then asks ShopManagePresenter for the first load. The presenter answers through the
 * ShopManageContract.View callbacks onSuccess, closeRefresh and closeLoadMore. Edits come back
 * through onActivityResult, which reloads the list. QR saving passes a file path through the
 * saveImg field, so the path is still there after the runtime permission dialog.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.StoreList;
import com.quavifen.gshangtong.ui.home.adapter.ShopManagAdapter;
import com.quavifen.gshangtong.ui.home.contract.ShopManageContract;
import com.quavifen.gshangtong.ui.home.presenter.ShopManagePresenter;
import com.quavifen.gshangtong.util.SaveNetPhotoUtils;
import com.quavifen.gshangtong.widget.popup.DownImgPopupView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Class：ShopManageActivity()
 * 店铺管理
 */
public class ShopManageActivity extends BaseActivity<ShopManagePresenter> implements ShopManageContract.View {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    ShopManagAdapter mAdapter;
    /**
     * Starting list handed to the adapter; it begins empty, so the empty view shows until
     * onSuccess supplies data.
     */
    List<StoreList.DataList> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Shares the staff screen's layout, which must contain the mRecycler and mRefreshLayout
        // ids the binding looks up, or the required-view lookup throws.
        return R.layout.activity_staff;
    }

    @Override
    protected void createPresenter() {
        // Registers this activity with the presenter so its results come back through the contract
        // callbacks below.
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setTitle("店铺管理");
        setRightTextColor(R.color.color_EC873A);
        // No "dataList" opens EditShopActivity in add mode; 1112 reloads the list on return.
        setBtnRight("添加", v -> startActivityForResult(EditShopActivity.class, 1112));
        // true asks for a fresh load, the same argument onRefresh and onActivityResult use; only
        // load-more passes false.
        mPresenter.storeList(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        mAdapter = new ShopManagAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        // Inflated with no parent so it can be handed to the adapter, which shows it in place of
        // rows whenever the list is empty.
        View emptyView = View.inflate(this, R.layout.layout_empty, (ViewGroup) null);
        mAdapter.setEmptyView(emptyView);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        iv_empty.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_empty_data));
        tv_empty.setText("暂无店铺信息");

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.storeList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.storeList(true);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Rows are told apart by the id of the clicked child; ids other than ll_edit and
                // ll_download fall through and do nothing.
                switch (view.getId()){
                    case R.id.ll_edit:
                        bundle.putSerializable("dataList", (Serializable) mAdapter.getData().get(position));
                        // The row's DataList goes along as a Serializable under "dataList", and
                        // request code 1112 is what onActivityResult matches to reload the list
                        // afterwards.
                        startActivityForResult(EditShopActivity.class,bundle,1112);
                        break;
                    case R.id.ll_download:

                        new XPopup.Builder(ShopManageActivity.this).moveUpToKeyboard(true)
                                .asCustom(new DownImgPopupView(ShopManageActivity.this, mAdapter.getData().get(position).getPayqrcode(), new DownImgPopupView.CallBack() {
                                    @Override
                                    public void saveQrCode(String filePath) {
                                        // Stored in a field rather than passed as an argument
                                        // because, if permission must be asked first,
                                        // onRequestPermissionsResult still needs this path after
                                        // the dialog closes.
                                        saveImg=filePath;
                                        saveImg();
                                    }
                                }))
                                .show();
                        break;
                }
            }
        });
    }

    @Override
    public void closeRefresh(boolean isOk) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(isOk);
            // Clears any no-more-data state left by an earlier load-more, so paging can start
            // again after a refresh.
            mRefreshLayout.resetNoMoreData();
        }

    }

    @Override
    public void closeLoadMore(boolean isHaveMore) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            if (!isHaveMore) {
                // Puts the footer into its no-more-data state, so load-more is not triggered again
                // until closeRefresh resets it.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onSuccess(StoreList storeList, List<StoreList.DataList> dataList) {
        // Replaces the adapter's whole list with dataList, so what is shown is exactly what the
        // presenter last passed, whether after a refresh or a load-more.
        mAdapter.setNewData(dataList);
    }

    @Override
    public void delSuccess() {

    }

    @Override
    public void addSuccess() {

    }

    @Override
    public void onChooseAddress(int provinceId, int cityId, int areaId, String province, String city, String area, String detail) {

    }

    /**
     * Path handed over by DownImgPopupView's callback; null until the first save request.
     */
    String saveImg;
    //保存图片
    public void saveImg(){
        // The permission check runs only above API 21; at API 21 and below the image is saved
        // directly.
        if (Build.VERSION.SDK_INT > 21) {
            int writePer = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writePer != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 ties this prompt to onRequestPermissionsResult; read and write
                // are both requested, with read first.
                ActivityCompat.requestPermissions(this
                        , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                SaveNetPhotoUtils.savePhoto(this, saveImg);
            }
        } else {
            SaveNetPhotoUtils.savePhoto(this, saveImg);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // grantResults[0] answers the first permission asked, READ_EXTERNAL_STORAGE; an empty
            // array, as when the prompt is cancelled, skips the save.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SaveNetPhotoUtils.savePhoto(this, saveImg);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, so returning from EditShopActivity without saving still
        // refreshes the list.
        if (requestCode==1112) {
            mPresenter.storeList(true);
        }
    }
}
