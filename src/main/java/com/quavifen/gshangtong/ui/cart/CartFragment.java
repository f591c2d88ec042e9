/*
 * Shows the shopping cart in a pull-to-refresh list and keeps it in step with the server through
 * CartPresenter. Each reload pairs cartList with asyncUpdateCart("0", "-1"). Row checkboxes, the
 * plus and minus buttons, select-all, delete and submit each turn into presenter calls. The view
 * callbacks then rewrite the local selection flags and redraw the list. onUpdateCart stores the
 * returned totals in mBean, and an edit toggle swaps the bottom bar between the submit and delete
 * panels.
 */
package com.quavifen.gshangtong.ui.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.App;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseFragment;
import com.quavifen.gshangtong.bean.CartList;
import com.quavifen.gshangtong.bean.UpdateCartBean;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.ui.g_mall.activity.ConfirmOrderActivity;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;
import com.quavifen.gshangtong.util.rxbus.Subscribe;
import com.quavifen.gshangtong.util.rxbus.ThreadMode;
import com.quavifen.gshangtong.util.statusBar.StatusBarUtils;
import com.quavifen.gshangtong.widget.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CartFragment extends BaseFragment<CartPresenter> implements CartContract.View {

    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private CartAdapter mAdapter;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_header)
    LinearLayout rlHeader;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ll_del)
    LinearLayout llDel;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Last reply passed to onUpdateCart, holding the total and the all-selected flag; it is null
     * until the first reply, and the select-all click checks for that.
     */
    private UpdateCartBean mBean;

    public static Fragment newInstance() {
        return new CartFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * True while the delete panel replaces the submit panel.
     */
    boolean isEdit = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // The reload runs only for a logged-in user once a presenter is set; otherwise a
            // visibility change does nothing.
            if (mPresenter != null && App.getInstance().isLogin()) {
                mPresenter.cartList();
                mPresenter.asyncUpdateCart("0", "-1");

                isEdit = false;
                // With isEdit just set to false, this shows the submit panel and hides the delete
                // panel.
                llDel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                llSubmit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
                tvEdit.setText(isEdit ? "完成" : "编辑");
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent refreshEvent) {
        super.eventBus(refreshEvent);
        // Event code 9 triggers the same reload and edit-mode reset as becoming visible; other
        // codes are ignored.
        switch (refreshEvent.what) {
            case 9:
                if (mPresenter != null && App.getInstance().isLogin()) {
                    mPresenter.cartList();
                    mPresenter.asyncUpdateCart("0", "-1");

                    isEdit = false;
                    llDel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    llSubmit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
                    tvEdit.setText(isEdit ? "完成" : "编辑");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void createPresenter() {
        // mPresenter is used here without being created, so the base class must already have set
        // it before this runs.
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(getContext(), rlHeader);

        // The back row is hidden here, though onViewClicked still handles clicks on it.
        llBack.setVisibility(View.GONE);

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setHasFixedSize(true);
        // Starts with no data; cartList's reply fills it through setNewData.
        mAdapter = new CartAdapter(null);
        mRecycler.setAdapter(mAdapter);
        View emptyView = View.inflate(getContext(), R.layout.layout_empty, null);
        mAdapter.setEmptyView(emptyView);
        ImageView emptyImage = emptyView.findViewById(R.id.iv_empty);
        Glide.with(getContext()).load(R.drawable.ic_empty_data).into(emptyImage);

        mAdapter.setOnCallBack(new CartAdapter.Callback() {
            @Override
            public void onChangeNum(String cartId, int num) {
                mPresenter.cartChangeNum(cartId, num);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position is the adapter position of the clicked row and is used to index
                // getData().
                CartList bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cb_goods:
                        CheckBox checkBox = (CheckBox) view;
                        // Puts the checkbox back to the model's current flag. The flag for this id
                        // is flipped only in onUpdateCart, when that is called with this cart id.
                        checkBox.setChecked(bean.isSelected());
                        // Action "3" is sent for an item that is selected and "2" for one that is
                        // not.
                        mPresenter.asyncUpdateCart(bean.getId(), bean.isSelected() ? "3" : "2");
                        break;
                    case R.id.tv_add:
                        // The count is updated and redrawn locally before being sent, so the
                        // number changes without waiting for the server.
                        int num1 = bean.getGoods_num() + 1;
                        bean.setGoods_num(num1);
                        mAdapter.notifyDataSetChanged();
                        mPresenter.cartChangeNum(bean.getId(), num1);
                        break;
                    case R.id.tv_sub:
                        int num2 = bean.getGoods_num() - 1;
                        // The minus button cannot take a quantity below 1; at 1, a press does
                        // nothing.
                        if (num2 >= 1) {
                            bean.setGoods_num(num2);
                            mAdapter.notifyDataSetChanged();
                            mPresenter.cartChangeNum(bean.getId(), num2);
                        }
                        break;
                    default:

                        break;
                }
            }
        });

        mPresenter.cartList();
        mPresenter.asyncUpdateCart("0", "-1");

        // Only pull-to-refresh is enabled, since cartList takes no page argument.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.cartList();
                mPresenter.asyncUpdateCart("0", "-1");
            }
        });
    }

    /**
     * Comma-joined ids of the selected items, rebuilt on each delete or submit click.
     */
    private StringBuilder ids;

    @OnClick({R.id.tv_del, R.id.tv_edit, R.id.cb_all, R.id.tv_submit, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all:
                // Reverts the click until the server replies; ignored until mBean is set.
                if (mBean == null) {
                    cbAll.setChecked(!cbAll.isChecked());
                    break;
                }
                // The box shows the server's last all-selected flag, not the tapped state. Action
                // "0" is sent when everything is selected and "1" otherwise, and every row is set
                // to the opposite of that flag. Example: mBean says all are selected, so "0" is
                // sent and every row is marked unselected.
                cbAll.setChecked(mBean.isIs_selected());
                String actionType = mBean.isIs_selected() ? "0" : "1";
                mPresenter.asyncUpdateCart("0", actionType);
                for (CartList bean : mAdapter.getData()) {
                    bean.setSelected(!mBean.isIs_selected());
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.tv_del:
                if (!Utils.isNullOrEmpty(mAdapter.getData())) {
                    ids = new StringBuilder();
                    for (CartList bean : mAdapter.getData()) {
                        if (bean.isSelected()) {
                            String cartId = bean.getId();
                            ids.append(cartId).append(",");
                        }
                    }
                    if (ids.length() > 0) {
                        // Drops the trailing comma, so "12,15," becomes "12,15".
                        ids.delete(ids.length() - 1, ids.length());
                        LogUtils.logd("选择删除的购物车id：" + ids);

                        // Deletion happens only after the dialog is confirmed.
                        deleteDialog(String.valueOf(ids));

                    } else {
                        ToastUtil.showShort("购物车中未选中商品");
                    }
                }
                break;
            case R.id.tv_edit:
                isEdit = !isEdit;
                // The label toggles every time, but the panels switch only when the cart has
                // items.
                tvEdit.setText(isEdit ? "完成" : "管理");
                if (!Utils.isNullOrEmpty(mAdapter.getData())) {
                    llDel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    llSubmit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.tv_submit:
                if (!Utils.isNullOrEmpty(mAdapter.getData())) {
                    ids = new StringBuilder();
                    for (CartList bean : mAdapter.getData()) {
                        if (bean.isSelected()) {
                            String cartId = bean.getId();
                            ids.append(cartId).append(",");
                        }
                    }
                    // Here the ids are used only to check that something is selected; the bundle
                    // carries empty strings for goods_id, goods_num and action.
                    if (ids.length() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", "");
                        bundle.putString("goods_num", "");
                        bundle.putString("action", "");
                        startActivity(ConfirmOrderActivity.class, bundle);

                    } else {
                        ToastUtil.showShort("购物车中未选中商品");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before calling cartDelete with the comma-joined ids; cancel only
     * closes the dialog.
     */
    public void deleteDialog(String ids) {

        final CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.content("确定删除选中的购物车商品?");
        commonDialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                commonDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                mPresenter.cartDelete(ids);
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    @Override
    public void onSuccess(List<CartList> list) {
        mRefreshLayout.finishRefresh();
        // setNewData replaces all rows; when it is given no items, the adapter shows the empty
        // view set up in initView.
        mAdapter.setNewData(list);

        // For an empty cart, the edit toggle and the bottom bar are hidden.
        if (Utils.isNullOrEmpty(list)) {
            tvEdit.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpdateCart(UpdateCartBean updateCartBean, String mCartId) {
        // Kept so that the select-all click can read the latest all-selected flag.
        mBean = updateCartBean;
        tvTotalPrice.setText(updateCartBean.getTotal_fee());

        cbAll.setChecked(updateCartBean.isIs_selected());
        // An id of "0" means no single item, so only the total and select-all change. Any other id
        // flips the matching row's flag, mirroring the checkbox click that sent that id.
        if (!mCartId.equals("0")) {
            for (CartList bean : mAdapter.getData()) {
                if (bean.getId().equals(mCartId)) {
                    bean.setSelected(!bean.isSelected());
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChangeNum(String cartId, int num) {
        // Fetches the totals again after a quantity change.
        mPresenter.asyncUpdateCart("0", "-1");
        // Items whose quantity changed become selected
        for (CartList bean : mAdapter.getData()) {
            if (bean.getId().equals(cartId)) {
                bean.setSelected(true);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteCartSuccess() {
        // After a delete, the list and totals are reloaded from the server instead of removing
        // rows locally.
        mPresenter.cartList();
        mPresenter.asyncUpdateCart("0", "-1");
    }
}
