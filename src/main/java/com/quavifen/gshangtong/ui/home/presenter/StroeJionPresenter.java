/*
 * Presenter for a store application screen. One method builds and shows a three-level region
 * picker and turns the chosen positions into a slash-joined address plus province, city and county
 * ids for the view. The other packs the application's text fields and three image files into a
 * multipart request and reports the outcome. The picker data comes from a helper kept in a field.
 * The built picker is kept in mPicker so the buttons in its custom layout can close or submit it.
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
import com.quavifen.gshangtong.http.utils.RetrofitUtil;
import com.quavifen.gshangtong.ui.home.contract.StroeJionContract;
import com.quavifen.gshangtong.util.AddressPickerHepler;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.io.File;
import java.util.HashMap;

import okhttp3.RequestBody;

public class StroeJionPresenter extends StroeJionContract.Presenter  {
    /**
     * Fetched only while this field is null and then reused. It supplies both the wheel labels and
     * the region beans whose ids are reported.
     */
    AddressPickerHepler pickerViewHelper;
    /**
     * Replaced on every chooseAddress call, so the close and submit buttons always act on the most
     * recently built picker.
     */
    OptionsPickerView mPicker;
    @Override
    public void chooseAddress(Activity activity,int options1,int options2,int options3) {
        if (pickerViewHelper == null) pickerViewHelper = AddressPickerHepler.getInstance(activity);
        // The select listener runs when returnData is called from the submit button. Its
        // parameters shadow the method's arguments and hold the wheel positions actually chosen.
        mPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String txt1,txt2,txt3;
                // Each label falls back to an empty string when its level has no items, so a
                // province without cities yields empty txt2 and txt3.
                if (pickerViewHelper.getOptions1Items().size() > 0) {
                    txt1 = pickerViewHelper.getOptions1Items().get(options1);
                } else txt1 = "";
                if (pickerViewHelper.getOptions2Items().size() > 0 && pickerViewHelper.getOptions2Items().get(options1).size() > 0) {
                    txt2 = pickerViewHelper.getOptions2Items().get(options1).get(options2);
                } else txt2 = "";
                if (pickerViewHelper.getOptions2Items().size() > 0 && pickerViewHelper.getOptions3Items().get(options1).size() > 0
                        && pickerViewHelper.getOptions3Items().get(options1).get(options2).size() > 0) {
                    txt3 = pickerViewHelper.getOptions3Items().get(options1).get(options2).get(options3);
                } else txt3 = "";

                LogUtils.logd("索引："+options1+"::"+options2+"::"+options3);

                String address = "", shengid= "",shiid= "",xianid = "";
                // The depth of the address follows the bean tree. For example, choosing positions
                // 0, 2, 1 where province 0 has cities and city 2 has counties gives "p/c/d" with
                // all three ids. A city without counties gives "p/c" and an empty county id. A
                // province without cities gives only its name and id.
                if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo())) {//选择到市
                    address = txt1+"/"+txt2;
                    shiid = ""+pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getId();
                    if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree())){//选择了县
                        address = txt1+"/"+txt2+"/"+txt3;
                        xianid = ""+pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getRegionthree().get(options3).getId();
                    }
                }else{//只选择省
                    address = txt1;
                }
                // The province id is always filled, and every id is turned into a string by
                // concatenating it with an empty string.
                shengid = ""+pickerViewHelper.getBeans().get(options1).getId();
                // The raw wheel positions are reported along with the text and ids, and they can
                // be passed back to chooseAddress as the initial selection.
                getView().onChooseAddress(options1,options2,options3,address,shengid,shiid,xianid);
            }
        })
                .setLayoutRes(R.layout.popupview_choose_address, new CustomListener() {
                    @Override
                    public void customLayout(android.view.View v) {
                        //开始自定义区域
                        TextView tvSubmit = v.findViewById(R.id.tv_submit);
                        LinearLayout ll_close = v.findViewById(R.id.ll_close);
                        ll_close.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // Closing dismisses without calling returnData, so no selection
                                // reaches the view.
                                mPicker.dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // returnData fires the select listener with the current wheel
                                // positions, and only then is the picker closed.
                                mPicker.returnData();
                                mPicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setSelectOptions(options1,options2,options3)
                .setLineSpacingMultiplier(1.9f)
                .setDividerType(WheelView.DividerType.FILL)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The lists are nested. The second is indexed by province, and the third by province and
        // then city, which matches the lookups in the listener.
        mPicker.setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items(), pickerViewHelper.getOptions3Items());
        mPicker.show();
    }



    /**
     * Each text field is wrapped with String.valueOf, so a null argument is sent as the text
     * "null" rather than being left out.
     */
    @Override
   public void stroeJion(String name,String province,String city,String district,String address,String realname,
                         String mobile,String idcard,File carda, File cardb, File storeimg){
        HashMap<String, RequestBody> options = new HashMap<>();
        options.put("name", RetrofitUtil.convertToRequestBody(String.valueOf(name)));
        options.put("province", RetrofitUtil.convertToRequestBody(String.valueOf(province)));
        options.put("city", RetrofitUtil.convertToRequestBody(String.valueOf(city)));
        options.put("district", RetrofitUtil.convertToRequestBody(String.valueOf(district)));
        options.put("address", RetrofitUtil.convertToRequestBody(String.valueOf(address)));
        options.put("realname", RetrofitUtil.convertToRequestBody(String.valueOf(realname)));
        options.put("mobile", RetrofitUtil.convertToRequestBody(String.valueOf(mobile)));
        options.put("idcard", RetrofitUtil.convertToRequestBody(String.valueOf(idcard)));

        // The three files become separate multipart parts named carda, cardb and storeimg, sent
        // alongside the text parts in the map.
        addDisposable(apiServer.stroeJion(options, RetrofitUtil.filesToMultipartBodyParts(carda, "carda"),
                RetrofitUtil.filesToMultipartBodyParts(cardb, "cardb"),
                RetrofitUtil.filesToMultipartBodyParts(storeimg, "storeimg")), new BaseObserver(getView(),true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The view may already be gone when the response arrives, and in that case both
                // the toast and the callback are skipped.
                if (getView()!=null){
                    ToastUtil.showShort(baseResponse.getMessage());
                    getView().onSuccess();
                }

            }


            @Override
            public void onError(String msg) {
                // A failure is only shown as a toast, and the view gets no error callback.
                ToastUtil.showShort(msg);
            }

        });

    }

}
