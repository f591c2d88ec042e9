/*
 * Drives the address screens. chooseAddress builds and shows a three-level region picker fed by
 * the shared AddressPickerHepler data, and turns the user's choice into display text plus region
 * ids for the view. The other methods send list, detail, edit, delete and set-default requests
 * through apiServer. Each request is registered with addDisposable and answered by a BaseObserver:
 * success forwards data or the server message to the view only while getView() is non-null, and
 * errors only show a toast. Edit and delete share the edit_address endpoint and differ only by the
 * "act" key.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.AddressBean;
import com.quavifen.gshangtong.bean.AddressJsonBean;
import com.quavifen.gshangtong.ui.mine.contract.AddressContract;
import com.quavifen.gshangtong.util.AddressPickerHepler;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressPresenter extends AddressContract.Presenter {
    /**
     * Fetched lazily on the first chooseAddress and kept for later calls. It supplies both the
     * wheel texts and the region beans that carry the ids.
     */
    AddressPickerHepler pickerViewHelper;
    /**
     * Replaced on every chooseAddress call. The custom layout's buttons read this field when
     * clicked, so they act on the most recently built picker.
     */
    OptionsPickerView mPicker;

    /**
     * op1, op2 and op3 are the wheel indices preselected when the picker opens.
     */
    @Override
    public void chooseAddress(final Activity activity, final int op1, final int op2, final int op3) {
        if (pickerViewHelper == null) {
            pickerViewHelper = AddressPickerHepler.getInstance(activity);
        }
        // 条件选择器初始化
        mPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Each column's text defaults to "" when its list is empty, so a province
                        // with no cities gives empty city text instead of an index lookup on an
                        // empty list.
                        String opt1Text = "";
                        if (pickerViewHelper.getOptions1Items().size() > 0) {
                            opt1Text = pickerViewHelper.getOptions1Items().get(options1);
                        }
                        String opt2Text = "";
                        // The second-level text needs both some second-level data and a non-empty
                        // city list for the chosen province.
                        if (pickerViewHelper.getOptions2Items().size() > 0
                                && pickerViewHelper.getOptions2Items().get(options1).size() > 0) {
                            opt2Text = pickerViewHelper.getOptions2Items().get(options1).get(options2);
                        }
                        String opt3Text = "";
                        if (pickerViewHelper.getOptions2Items().size() > 0
                                && pickerViewHelper.getOptions3Items().get(options1).size() > 0
                                && pickerViewHelper.getOptions3Items().get(options1).get(options2).size() > 0) {
                            opt3Text = pickerViewHelper.getOptions3Items().get(options1).get(options2).get(options3);
                        }
                        LogUtils.logd("索引：" + options1 + "::" + options2 + "::" + options3);
                        String text = "";
                        String county_id_2 = "";
                        String city_id_3 = "";
                        // The text and ids depend on how deep the chosen region goes. With no
                        // second level, only the province name is used and county_id_2 and
                        // city_id_3 stay "". With cities but no districts, the text is
                        // "Province/City" and only county_id_2 is set. With full depth, all three
                        // names and ids are filled. For example, options 2,0,3 on a province whose
                        // first city has no districts gives opt1Text + "/" + opt2Text and
                        // city_id_3 "".
                        if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo())) {
                            text = opt1Text + "/" + opt2Text;
                            // Ids are turned into strings by concatenating with "".
                            county_id_2=pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getId()+"";
                            if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree())) {
                                text = opt1Text + "/" + opt2Text + "/" + opt3Text;
                                city_id_3=pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree().get(options3).getId()+"";
                            }
                        } else {
                            text = opt1Text;
                        }
                        // The first-level id always comes from beans[options1]. The indices are
                        // handed back so the view can pass them again as op1–op3 and preselect the
                        // same entries.
                        getView().onChooseAddress(options1, options2, options3, text,pickerViewHelper.getBeans().get(options1).getId()+"",county_id_2,city_id_3);
                    }
                }).setLayoutRes(R.layout.popupview_choose_address, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Close dismisses without
                        // returning data.
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_submit);
                        LinearLayout llClose = v.findViewById(R.id.ll_close);
                        llClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPicker.dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData must come before dismiss so the select listener fires
                                // with the current wheel positions.
                                mPicker.returnData();
                                mPicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setSelectOptions(op1, op2, op3)
                .setLineSpacingMultiplier(1.9f)
                .setDividerType(WheelView.DividerType.FILL)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The three lists must be index-aligned. options2Items.get(i) holds the cities of province
        // i, and options3Items.get(i).get(j) holds the districts of city j. The select listener
        // indexes them the same way.
        mPicker.setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items(), pickerViewHelper.getOptions3Items());//三级选择器
        // Shown inside the activity's content view, which was set as the decor view above.
        mPicker.show();
    }

    @Override
    public void addressList() {
        // No parameters are sent for the list request.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.addressList(map), new BaseObserver<List<AddressBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<AddressBean>> baseResponse) {
                // On error the view gets no callback, only a toast.
                if (getView() != null)
                    getView().onSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void edit_address(String aid, String consignee, String mobile, String province, String city, String district, String address, String is_default) {
        HashMap<String, String> map = new HashMap<>();
        // An empty or null aid is left out of the map entirely rather than sent as an empty value.
        // Every other field is always sent, even if null.
        if (!TextUtils.isEmpty(aid)) {
            map.put("aid", aid);
        }
        map.put("consignee", consignee);
        map.put("mobile", mobile);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        map.put("is_default", is_default);
        addDisposable(apiServer.edit_address(map), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                // Edit, delete and set-default all end in the same toast plus onEditSuccess, so
                // the view handles them alike.
                if (getView() != null) {
                    ToastUtil.showShort(baseResponse.getMessage());
                    getView().onEditSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void del_address(String aid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aid", aid);
        // Only aid and act=del are sent, to the same endpoint used for editing.
        map.put("act", "del");
        addDisposable(apiServer.edit_address(map), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (getView() != null) {
                    ToastUtil.showShort(baseResponse.getMessage());
                    getView().onEditSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void addressDetail(String aid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aid", aid);
        // The single AddressBean is passed unchanged to onDetailSuccess.
        addDisposable(apiServer.addressDetail(map), new BaseObserver<AddressBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<AddressBean> baseResponse) {
                if (getView() != null)
                    getView().onDetailSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void def_address(String aid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aid", aid);
        // Uses its own setAddressDefault endpoint rather than edit_address.
        addDisposable(apiServer.setAddressDefault(map), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (getView() != null) {
                    ToastUtil.showShort(baseResponse.getMessage());
                    getView().onEditSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
