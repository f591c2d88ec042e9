/*
 * Backs the profile screen by showing a three-level region picker, loading the current user's
 * profile, and submitting profile edits as a multipart request. The picker takes its wheel labels
 * and region records from a helper that is fetched once and kept in a field. It reports the chosen
 * indices, a slash-joined name and the region ids back to the view through onChooseAddress. Both
 * network calls are registered through addDisposable with a BaseObserver, and their callbacks
 * check getView() for null before using the view or showing a toast.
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
import com.quavifen.gshangtong.bean.AddressJsonBean;
import com.quavifen.gshangtong.bean.UserInfoEdit;
import com.quavifen.gshangtong.http.utils.RetrofitUtil;
import com.quavifen.gshangtong.ui.mine.contract.UserInfoContract;
import com.quavifen.gshangtong.util.AddressPickerHepler;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.io.File;
import java.util.HashMap;

import okhttp3.RequestBody;

public class UserInfoPresenter extends UserInfoContract.Presenter {
    /**
     * Fetched on the first chooseAddress call and reused afterwards. The select listener assumes
     * its label lists and getBeans() line up index by index: options1Items[i], options2Items[i][j]
     * and options3Items[i][j][k] name the region at beans[i], its getRegiontwo()[j] and that
     * entry's getRegionthree()[k].
     */
    AddressPickerHepler pickerViewHelper;
    /**
     * Holds the picker from the latest chooseAddress call. The close and submit buttons in the
     * custom layout reach the picker through this field, because it does not exist yet when
     * customLayout wires them up.
     */
    OptionsPickerView mPicker;

    @Override
    public void chooseAddress(Activity activity, int option1, int option2, int option3) {
        if (pickerViewHelper == null) {
            pickerViewHelper = AddressPickerHepler.getInstance(activity);
        }
        // Each call builds a fresh picker and replaces the previous one in mPicker. The listener
        // below runs only when returnData is invoked from the submit button.
        mPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String options1Item = "";
                // Each label defaults to "" so an empty level still produces a string instead of
                // an index error.
                if (pickerViewHelper.getOptions1Items().size() > 0) {
                    options1Item = pickerViewHelper.getOptions1Items().get(options1);
                }
                String options2Item = "";
                if (pickerViewHelper.getOptions2Items().size() > 0 && pickerViewHelper.getOptions2Items().get(options1).size() > 0) {
                    options2Item = pickerViewHelper.getOptions2Items().get(options1).get(options2);
                }
                String options3Item = "";

                // The third label stays "" when the selected city has no third-level entries, so a
                // two-level region yields no trailing third name.
                if (pickerViewHelper.getOptions2Items().size() > 0 && pickerViewHelper.getOptions3Items().get(options1).size() > 0 && pickerViewHelper.getOptions3Items().get(options1).get(options2).size() > 0) {
                    options3Item = pickerViewHelper.getOptions3Items().get(options1).get(options2).get(options3);
                }
                LogUtils.logd("索引：" + options1 + "::" + options2 + "::" + options3);

                // Names come from the label lists, but the ids come from the beans. For example,
                // choosing first-level A and second-level B, where B has no third level, gives
                // address "A/B". The ids are cityId = A's id, areaId = B's id and stareId = "".
                String address = options1Item;
                String cityId = pickerViewHelper.getBeans().get(options1).getId() + "";
                String areaId = "";
                String stareId = "";
                if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo())) {
                    address = options1Item + "/" + options2Item;
                    areaId = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getId() + "";
                    if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree())) {
                        address = options1Item + "/" + options2Item + "/" + options3Item;
                        stareId = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree().get(options3).getId() + "";
                    }
                }
                // The indices are returned with the text so the view can pass them back as
                // option1..option3 and reopen the picker at the same position.
                getView().onChooseAddress(options1, options2, options3, address, cityId, areaId, stareId);
            }
        }).setLayoutRes(R.layout.popupview_choose_address, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_submit = (TextView) v.findViewById(R.id.tv_submit);
                final LinearLayout ll_close = (LinearLayout) v.findViewById(R.id.ll_close);
                ll_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPicker.dismiss();
                    }
                });
                tv_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker call the OnOptionsSelectListener above with
                        // the current wheel positions. Dismissing afterwards closes the picker
                        // only once the result has been delivered.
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
        // The data is attached after build, and all three lists are given so the picker shows
        // three linked wheels.
        mPicker.setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items(), pickerViewHelper.getOptions3Items());
        mPicker.show();
    }

    @Override
    public void getUser() {
        // No query parameters are added for this request.
        HashMap<String, String> params = new HashMap<>();
        addDisposable(apiServer.getUser(params), new BaseObserver<UserInfoEdit>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<UserInfoEdit> response) {
                // The response is ignored if the view has detached before it arrives.
                if (getView() != null) {
                    getView().onSuccess(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    ToastUtil.showShort(msg);
                }
            }
        });
    }

    @Override
    public void editUser(File file, String realname, String idcard, String storename, String province, String city, String district, String address, String person) {
        // Only non-empty fields are added. TextUtils.isEmpty treats null and "" alike, so a blank
        // field is left out of the request rather than sent empty.
        HashMap<String, RequestBody> params = new HashMap<>();
        if (!TextUtils.isEmpty(realname)) {
            params.put("realname", RetrofitUtil.convertToRequestBody(String.valueOf(realname)));
        }
        if (!TextUtils.isEmpty(idcard)) {
            params.put("idcard", RetrofitUtil.convertToRequestBody(String.valueOf(idcard)));
        }
        if (!TextUtils.isEmpty(storename)) {
            params.put("storename", RetrofitUtil.convertToRequestBody(String.valueOf(storename)));
        }
        if (!TextUtils.isEmpty(province)) {
            params.put("province", RetrofitUtil.convertToRequestBody(String.valueOf(province)));
        }
        if (!TextUtils.isEmpty(city)) {
            params.put("city", RetrofitUtil.convertToRequestBody(String.valueOf(city)));
        }
        if (!TextUtils.isEmpty(district)) {
            params.put("district", RetrofitUtil.convertToRequestBody(String.valueOf(district)));
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("address", RetrofitUtil.convertToRequestBody(String.valueOf(address)));
        }
        if (!TextUtils.isEmpty(person)) {
            params.put("person", RetrofitUtil.convertToRequestBody(String.valueOf(person)));
        }
        // The text fields travel as RequestBody parts, and the file is converted into parts named
        // "photo".
        addDisposable(apiServer.userInfoEditSubmit(params, RetrofitUtil.filesToMultipartBodyParts(file, "photo")), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    // The server's message is shown before onEditSuccess so the user sees it even
                    // if the view closes the screen.
                    ToastUtil.showShort(response.getMessage());
                    getView().onEditSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    ToastUtil.showShort(msg);
                }
            }
        });
    }
}
