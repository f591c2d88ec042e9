/*
 * Lists the user's delivery addresses and lets the user set a default, delete, edit or add one.
 * When "chooseAddress" equals "1", the screen doubles as a picker that returns the tapped address.
 * Changes go through AddressPresenter. onSuccess delivers the list, and onEditSuccess triggers
 * another addressList reload. Edit and add both open EditAddressActivity with request code 123,
 * and any return with that code reloads the list.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.AddressBean;
import com.quavifen.gshangtong.ui.mine.adapter.AddressAdapter;
import com.quavifen.gshangtong.ui.mine.contract.AddressContract;
import com.quavifen.gshangtong.ui.mine.presenter.AddressPresenter;
import com.quavifen.gshangtong.widget.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyAddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    AddressAdapter mAdapter;
    /**
     * Only the value "1" enables picker mode; with null or any other value, taps on a row do
     * nothing.
     */
    private String chooseAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        chooseAddress = extras.getString("chooseAddress");
    }

    @Override
    protected void bindView() {
        setTitle("我的收货地址");

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        mAdapter = new AddressAdapter(null);
        mRecycler.setAdapter(mAdapter);

        View view = View.inflate(this, R.layout.layout_empty, null);
        mAdapter.setEmptyView(view);
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        // Glide loads the empty-state icon. Unlike the help screen, the empty text is left as the
        // layout defines it.
        Glide.with(this).load(R.drawable.ic_empty_data).into(iv_empty);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, and the row is fetched before
                // the switch so each child action works on that row's address.
                AddressBean addressBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cb_default:
                        CheckBox cb_default = (CheckBox) view;
                        // A click toggles the checkbox by itself, so it is forced back to the
                        // stored state. A default address stays checked, and a non-default one is
                        // unchecked again, so the box only changes once reloaded data arrives
                        // after the user confirms.
                        if (addressBean.isIs_default()) {
                            cb_default.setChecked(true);
                        } else {
                            cb_default.setChecked(false);
                            // Type 2 makes the dialog call def_address on confirm.
                            dialog("设置为默认地址？", 2, addressBean.getAddress_id());
                        }
                        break;
                    case R.id.tv_del:
                        dialog("是否删除该收货地址？", 1, addressBean.getAddress_id());
                        break;
                    case R.id.tv_edit:
                        Bundle bundle = new Bundle();
                        bundle.putString("address_id", addressBean.getAddress_id());
                        // Only the address_id is passed. Request code 123 makes onActivityResult
                        // reload the list when the editor returns.
                        startActivityForResult(EditAddressActivity.class, bundle, 123);
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.isEmpty(chooseAddress) && chooseAddress.equals("1")) {
                    AddressBean addressBean = mAdapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("addressBean", addressBean);
                    // The caller receives result code 125 with the chosen AddressBean under
                    // "addressBean".
                    setResult(125, intent);
                    finish();
                }
            }
        });
        mPresenter.addressList();
        // The address list is loaded as a whole, so only pull-to-refresh is enabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.addressList();
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }


    /**
     * These contract callbacks are not used by this list screen and stay empty.
     */
    @Override
    public void onChooseAddress(int provinceid, int cityid, int countyid, String provinceNm, String cityNm, String region, String street) {

    }

    @Override
    public void onSuccess(List<AddressBean> addressBeans) {
        // finishRefresh ends the spinner for both the initial load and pull-to-refresh before the
        // list is replaced.
        mRefreshLayout.finishRefresh();
        mAdapter.setNewData(addressBeans);
    }

    @Override
    public void onDetailSuccess(AddressBean addressBean) {

    }

    @Override
    public void onEditSuccess() {
        mPresenter.addressList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so returning from the editor in any way, cancelled or not,
        // reloads the list.
        if (requestCode == 123) {
            mPresenter.addressList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public void dialog(String content, int type, String address_id) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.content(content);
        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Type 1 deletes; any other value sets the default. Only 1 and 2 are passed in
                // from the row handlers.
                if (type == 1) {
                    mPresenter.del_address(address_id);
                } else {
                    mPresenter.def_address(address_id);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // Add opens the editor without an address_id and shares request code 123 with edit.
        startActivityForResult(EditAddressActivity.class, 123);
    }
}
