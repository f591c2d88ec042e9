/*
 * Adds a delivery address, or edits the one whose "address_id" MyAddressActivity passes: consignee,
 * mobile, region (AddressPresenter's picker), street address and the default flag. Commit sends
 * edit_address and closes the screen when it succeeds; MyAddressActivity reloads its list on return.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.AddressBean;
import com.quavifen.gshangtong.ui.mine.contract.AddressContract;
import com.quavifen.gshangtong.ui.mine.presenter.AddressPresenter;
import com.quavifen.gshangtong.util.AddressPickerHepler;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.util.List;

public class EditAddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_moblie)
    EditText etMoblie;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.ll_region)
    LinearLayout llRegion;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Null when adding; edit_address then sends no "aid".
     */
    private String address_id;
    /**
     * Region ids sent by commit; "" for a level the region does not have.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Picker positions of the chosen region, so the picker opens on it.
     */
    private int opt1;
    private int opt2;
    private int opt3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        address_id = extras.getString("address_id");
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        if (TextUtils.isEmpty(address_id)) {
            setTitle("新增收货地址");
        } else {
            setTitle("编辑收货地址");
            mPresenter.addressDetail(address_id);
        }
    }

    /**
     * A tap on the box itself toggles it, so cb_default needs no case; the row toggles the box.
     */
    @OnClick({R.id.ll_region, R.id.cb_default, R.id.ll_default, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_region:
                mPresenter.chooseAddress(this, opt1, opt2, opt3);
                break;
            case R.id.ll_default:
                cbDefault.setChecked(!cbDefault.isChecked());
                break;
            case R.id.tv_commit:
                String name = etName.getText().toString().trim();
                String mobile = etMoblie.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(province)) {
                    ToastUtil.showShort("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort("请输入详细地址");
                    return;
                }
                mPresenter.edit_address(address_id, name, mobile, province, city, district, address, cbDefault.isChecked() ? "1" : "0");
                break;
        }
    }

    @Override
    public void onDetailSuccess(AddressBean bean) {
        if (bean == null) {
            return;
        }
        etName.setText(bean.getConsignee());
        etMoblie.setText(bean.getMobile());
        etAddress.setText(bean.getAddress());
        cbDefault.setChecked(bean.isIs_default());
        province = bean.getProvince();
        city = bean.getCity();
        district = bean.getDistrict();
        // The stored ids are turned into picker positions and the "province/city/district" label
        // by walking the picker's region tree.
        AddressPickerHepler helper = AddressPickerHepler.getInstance(this);
        String region = "";
        for (int i = 0; i < helper.getBeans().size(); i++) {
            if (!String.valueOf(helper.getBeans().get(i).getId()).equals(province)) {
                continue;
            }
            opt1 = i;
            region = helper.getBeans().get(i).getTitle();
            if (Utils.isNullOrEmpty(helper.getBeans().get(i).getRegiontwo())) {
                break;
            }
            for (int j = 0; j < helper.getBeans().get(i).getRegiontwo().size(); j++) {
                if (!String.valueOf(helper.getBeans().get(i).getRegiontwo().get(j).getId()).equals(city)) {
                    continue;
                }
                opt2 = j;
                region += "/" + helper.getBeans().get(i).getRegiontwo().get(j).getTitle();
                if (Utils.isNullOrEmpty(helper.getBeans().get(i).getRegiontwo().get(j).getRegionthree())) {
                    break;
                }
                for (int k = 0; k < helper.getBeans().get(i).getRegiontwo().get(j).getRegionthree().size(); k++) {
                    if (String.valueOf(helper.getBeans().get(i).getRegiontwo().get(j).getRegionthree().get(k).getId()).equals(district)) {
                        opt3 = k;
                        region += "/" + helper.getBeans().get(i).getRegiontwo().get(j).getRegionthree().get(k).getTitle();
                    }
                }
            }
        }
        tvRegion.setText(region);
    }

    /**
     * Picker result, as AddressPresenter passes it: positions, label, then the three ids.
     */
    @Override
    public void onChooseAddress(int opt1, int opt2, int opt3, String address, String province, String city, String district) {
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;
        tvRegion.setText(address);
        this.province = province;
        this.city = city;
        this.district = district;
    }

    @Override
    public void onEditSuccess() {
        finish();
    }

    /**
     * The list callback of the shared contract; this screen loads no list.
     */
    @Override
    public void onSuccess(List<AddressBean> result) {

    }
}
