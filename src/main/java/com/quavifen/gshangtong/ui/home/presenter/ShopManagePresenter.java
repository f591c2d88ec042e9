/*
 * Backs the store management screens: a paged store list, a three-level region picker, and
 * requests that add, edit and delete a store. storeList shares pages, hasMoreData and mList across
 * calls, with each page's rows held in the getList of a StoreList. chooseAddress builds a new
 * picker on every call from region data held by AddressPickerHepler and returns the chosen names
 * and ids through onChooseAddress. storeAdd and storeEdit send text fields plus an image as
 * multipart parts and both report through addSuccess; storedel reports through delSuccess.
 */
package com.quavifen.gshangtong.ui.home.presenter;

import android.app.Activity;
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
import com.quavifen.gshangtong.bean.AddressJsonBean;
import com.quavifen.gshangtong.bean.StoreList;
import com.quavifen.gshangtong.http.utils.RetrofitUtil;
import com.quavifen.gshangtong.ui.home.contract.ShopManageContract;
import com.quavifen.gshangtong.util.AddressPickerHepler;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class ShopManagePresenter extends ShopManageContract.Presenter {

    /**
     * Picker from the latest chooseAddress call. The submit and close buttons read this field when
     * clicked, so it is assigned from build() before show runs.
     */
    OptionsPickerView mPicker;
    /**
     * Obtained with getInstance on first use and then kept, so later pickers reuse the same helper
     * and its region lists.
     */
    AddressPickerHepler pickerViewHelper;
    /**
     * Next page to request on load-more. It is reset to 1 by a successful refresh and advanced
     * only after a full page.
     */
    private int pages = 1;
    private boolean hasMoreData = true;
    private List<StoreList.DataList> mList = new ArrayList<>();

    @Override
    public void storeList(final boolean refresh) {
        HashMap<String, String> map = new HashMap<>();
        if (refresh) {
            hasMoreData = true;
        }
        map.put("p", String.valueOf(refresh ? 1 : pages));
        addDisposable(apiServer.storeList(map),
                new BaseObserver<com.quavifen.gshangtong.bean.StoreList>(getView(), false) {
                    @Override
                    public void onSuccess(BaseResponse<StoreList> response) {
                        if (refresh) {
                            getView().closeRefresh(true);
                            mList.clear();
                            pages = 1;
                        } else {
                            getView().closeLoadMore(hasMoreData);
                        }
                        // An empty page, or any response arriving after paging has ended, sets
                        // hasMoreData to false and appends nothing.
                        if (Utils.isNullOrEmpty(response.getData().getList())|| !hasMoreData) {
                            hasMoreData = false;
                            getView().closeLoadMore(hasMoreData);
                        } else {
                            mList.addAll(response.getData().getList());
                            // Fewer than 10 rows marks the last page. A full page of 10 advances
                            // pages, so after a refresh returning 10 rows the next load-more asks
                            // for page 2.
                            if (response.getData().getList().size() < 10) {
                                hasMoreData = false;
                                getView().closeLoadMore(hasMoreData);
                            } else {
                                hasMoreData = true;
                                pages++;
                                getView().closeLoadMore(hasMoreData);
                            }
                        }

                        // The view receives both the StoreList of this response and the list
                        // accumulated across all pages so far.
                        getView().onSuccess(response.getData(), mList);
                    }

                    @Override
                    public void onError(String msg) {
                        // Paging state is not changed here, so a retry asks for the same page.
                        if (refresh) {
                            getView().closeRefresh(false);
                        } else {
                            getView().closeLoadMore(false);
                        }
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    public void chooseAddress(final Activity activity, int option1, int option2, int option3) {
        if (pickerViewHelper == null) {
            pickerViewHelper = AddressPickerHepler.getInstance(activity);
        }
        // The three option arguments preselect the wheels through setSelectOptions. They are
        // indices into the helper's lists, the same form onChooseAddress returns.
        mPicker = new OptionsPickerBuilder(activity,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2,
                                                int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String one = pickerViewHelper.getOptions1Items().size() > 0 ?
                                pickerViewHelper.getOptions1Items().get(options1) : "";

                        // two is read only when the level-2 list exists and the chosen first-level
                        // entry has children; otherwise it is an empty string.
                        String two = pickerViewHelper.getOptions2Items().size() > 0
                                && pickerViewHelper.getOptions2Items().get(options1).size() > 0 ?
                                pickerViewHelper.getOptions2Items().get(options1).get(options2) : "";

                        // three is likewise guarded by sublist sizes and falls back to an empty
                        // string.
                        String three = pickerViewHelper.getOptions2Items().size() > 0
                                && pickerViewHelper.getOptions3Items().get(options1).size() > 0
                                && pickerViewHelper.getOptions3Items().get(options1).get(options2).size() > 0 ?
                                pickerViewHelper.getOptions3Items().get(options1).get(options2).get(options3) : "";
                        LogUtils.logd("索引："+options1+"::"+options2+"::"+options3);
                        // name grows with each level the selected region bean actually has: one
                        // level gives just one, two levels give "one/two", and three give
                        // "one/two/three".
                        String name = one;
                        // Ids become strings by appending "", so each id is either a number in
                        // text form or an empty string when its level does not exist.
                        String level1Id = pickerViewHelper.getBeans().get(options1).getId() + "";
                        String level2Id = "";
                        String level3Id = "";
                        // Level-2 and level-3 ids are looked up in the getBeans tree with the same
                        // indices as the display lists, so the beans and the option lists must be
                        // in the same order.
                        if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo())) {
                            name = one + "/" + two;
                            level2Id =  pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getId()+"";
                            if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree())) {
                                name = one + "/" + two + "/" + three;
                                level3Id = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree().get(options3).getId()+"";
                            }
                        }
                        // The indices are returned next to the name and ids, in the form
                        // chooseAddress accepts for preselection.
                        getView().onChooseAddress(options1, options2, options3, name,level1Id,level2Id,level3Id);
                    }
                }).setLayoutRes(R.layout.popupview_choose_address, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own close and confirm views, and both act on the
                // picker through mPicker.
                TextView tv_submit = (TextView) v.findViewById(R.id.tv_submit);
                LinearLayout ll_close = (LinearLayout) v.findViewById(R.id.ll_close);
                ll_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPicker.dismiss();
                    }
                });
                tv_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker report the current wheel positions to
                        // onOptionsSelect above. dismiss comes after it, so the selection is
                        // delivered before the picker closes.
                        mPicker.returnData();
                        mPicker.dismiss();
                    }
                });
            }

        })
                .setContentTextSize(18)
                .setSelectOptions(option1, option2, option3)
                .setLineSpacingMultiplier(1.9f)
                .setDividerType(WheelView.DividerType.FILL)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The picker is attached to the activity's content view. Its wheels show the same helper
        // lists that onOptionsSelect reads, so a selected index means the same entry in display
        // and lookup.
        mPicker.setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items(), pickerViewHelper.getOptions3Items());
        mPicker.show();

    }

    @Override
    public void storeEdit(
            File file,
            String storeId,
            String name,
            String starttime,
            String endtime,
            String province,
            String city,
            String district,
            String address) {
        // Each field becomes its own RequestBody part. String.valueOf turns a null argument into
        // the text "null" instead of leaving the field out.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("storeid", RetrofitUtil.convertToRequestBody(String.valueOf(storeId)));
        map.put("name", RetrofitUtil.convertToRequestBody(String.valueOf(name)));
        map.put("starttime", RetrofitUtil.convertToRequestBody(String.valueOf(starttime)));
        map.put("endtime", RetrofitUtil.convertToRequestBody(String.valueOf(endtime)));
        map.put("province", RetrofitUtil.convertToRequestBody(String.valueOf(province)));
        map.put("city", RetrofitUtil.convertToRequestBody(String.valueOf(city)));
        map.put("district", RetrofitUtil.convertToRequestBody(String.valueOf(district)));
        map.put("address", RetrofitUtil.convertToRequestBody(String.valueOf(address)));
        // The image goes into a separate multipart part named "storeimg", built from file.
        addDisposable(apiServer.storeEdit(map, RetrofitUtil.filesToMultipartBodyParts(file, "storeimg")),
                new BaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (getView() != null) {
                            // The message from the response is shown, and addSuccess is called.
                            // storeAdd uses the same callback, so the view cannot tell an edit
                            // from an add by the callback alone.
                            ToastUtil.showShort(response.getMessage());
                            getView().addSuccess();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    public void storeAdd(
            File file,
            String name,
            String starttime,
            String endtime,
            String province,
            String city,
            String district,
            String address) {
        // Same text parts as storeEdit except storeid; null arguments likewise become "null".
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("name", RetrofitUtil.convertToRequestBody(String.valueOf(name)));
        map.put("starttime", RetrofitUtil.convertToRequestBody(String.valueOf(starttime)));
        map.put("endtime", RetrofitUtil.convertToRequestBody(String.valueOf(endtime)));
        map.put("province", RetrofitUtil.convertToRequestBody(String.valueOf(province)));
        map.put("city", RetrofitUtil.convertToRequestBody(String.valueOf(city)));
        map.put("district", RetrofitUtil.convertToRequestBody(String.valueOf(district)));
        map.put("address", RetrofitUtil.convertToRequestBody(String.valueOf(address)));
        addDisposable(apiServer.storeAdd(map, RetrofitUtil.filesToMultipartBodyParts(file, "storeimg")),
                new BaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (getView() != null) {
                            ToastUtil.showShort(response.getMessage());
                            getView().addSuccess();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    public void storedel(String storeId) {
        // Only the store id is sent. A successful delete shows the response message and calls
        // delSuccess.
        HashMap<String, String> map = new HashMap<>();
        map.put("storeid", storeId);
        addDisposable(apiServer.storedel(map),
                new BaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (getView() != null) {
                            ToastUtil.showShort(response.getMessage());
                            getView().delSuccess();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

}
