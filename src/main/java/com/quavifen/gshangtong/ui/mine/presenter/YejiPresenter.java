/*
 * Backs a performance screen that combines a two-level region picker, a paged list from the yeji
 * endpoint filtered by region_id, and a summary from wodeyeji. The picker works like a
 * profile-style region picker cut to two wheels, with an empty third id. The list accumulates in
 * mList1 across pages, and the whole list goes to the view after each response. The page counter
 * and hasMoreData are shared between refresh and load-more. A page with fewer than 30 items ends
 * paging.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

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
import com.quavifen.gshangtong.bean.list1;
import com.quavifen.gshangtong.bean.wodeyeji;
import com.quavifen.gshangtong.bean.yeji;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.mine.contract.YejiContract;
import com.quavifen.gshangtong.util.AddressPickerHepler;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YejiPresenter extends YejiContract.Presenter {
    /**
     * Fetched on the first chooseAddress call and reused. Its option lists must line up index by
     * index with getBeans().
     */
    AddressPickerHepler pickerViewHelper;
    OptionsPickerView mPicker;
    /**
     * Next page to request on load-more. It is reset to 1 on refresh and advanced only after a
     * full page arrives.
     */
    private int pages = 1;
    private boolean hasMoreData = true;
    private List<list1> mList1 = new ArrayList<>();
    private List<wodeyeji> mList2 = new ArrayList<>();

    @Override
    public void chooseAddress(Activity activity, int option1, int option2, int option3) {
        if (pickerViewHelper == null) {
            pickerViewHelper = AddressPickerHepler.getInstance(activity);
        }
        // Only two levels are read here. options3 is passed through to the view unchanged.
        mPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String options1Item = "";
                if (pickerViewHelper.getOptions1Items().size() > 0) {
                    options1Item = pickerViewHelper.getOptions1Items().get(options1);
                }
                String options2Item = "";
                if (pickerViewHelper.getOptions2Items().size() > 0 && pickerViewHelper.getOptions2Items().get(options1).size() > 0) {
                    options2Item = pickerViewHelper.getOptions2Items().get(options1).get(options2);
                }
                LogUtils.logd("索引：" + options1 + "::" + options2 + "::" + options3);

                String address = options1Item;
                String cityId = pickerViewHelper.getBeans().get(options1).getId() + "";
                String areaId = "";
                // With no second level, the address is just the first-level name and areaId stays
                // "".
                if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo())) {
                    address = options1Item + "/" + options2Item;
                    areaId = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(options2).getId() + "";
                }
                // The third id is always "" in this two-level picker.
                getView().onChooseAddress(options1, options2, options3, address, cityId, areaId, "");
            }
        }).setLayoutRes(R.layout.popupview_choose_address2, new CustomListener() {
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
                        // returnData delivers the current wheel positions to the listener above
                        // before the picker closes.
                        mPicker.returnData();
                        mPicker.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(18)
                .setSelectOptions(option1, option2)
                .setLineSpacingMultiplier(1.9f)
                .setDividerType(WheelView.DividerType.FILL)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Only two lists are supplied, so the picker shows two wheels.
        mPicker.setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items());
        mPicker.show();
    }

    @Override
    public void yeji(final boolean refresh, String region_id) {
        HashMap<String, String> params = new HashMap<>();
        if (refresh) {
            hasMoreData = true;
        }
        // Trace: a refresh returning 30 items leaves pages at 2, so the next load-more sends p=2.
        // If that page returns 12 items, hasMoreData becomes false and no further pages are
        // counted.
        params.put("p", String.valueOf(refresh ? 1 : pages));
        params.put("region_id", region_id);
        addDisposable(apiServer.yeji(params), new BaseObserver<yeji>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<yeji> response) {
                if (refresh) {
                    getView().closeRefresh(true);
                    // Clearing before appending makes a refresh replace the list instead of
                    // extending it.
                    mList1.clear();
                    pages = 1;
                } else {
                    getView().closeLoadMore(hasMoreData);
                }
                // getData() is dereferenced without a check, so a response must carry a data
                // object even when its list is empty.
                if (Utils.isNullOrEmpty(response.getData().getList()) || !hasMoreData) {
                    hasMoreData = false;
                    getView().closeLoadMore(hasMoreData);
                } else {
                    mList1.addAll(response.getData().getList());
                    if (response.getData().getList().size() < 30) {
                        hasMoreData = false;
                        getView().closeLoadMore(hasMoreData);
                    } else {
                        hasMoreData = true;
                        pages++;
                        getView().closeLoadMore(hasMoreData);
                    }
                }
                // The full accumulated list is passed, including on refresh and on the final short
                // page, so the view should replace its contents rather than append.
                getView().onSuccess1(mList1);
            }

            @Override
            public void onError(String msg) {
                if (refresh) {
                    getView().closeRefresh(false);
                } else {
                    // pages is left unchanged, so a retry fetches the same page.
                    getView().closeLoadMore(false);
                }
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void wodeyeji(String region_id) {
        // Users whose typeid is 0 get no request, and onSuccess2 is never called for them.
        // UserComm.userInfo must already be set.
        if (UserComm.userInfo.getTypeid() == 0) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("region_id", region_id);
        addDisposable(apiServer.wodeyeji(params), new BaseObserver<wodeyeji>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<wodeyeji> response) {
                getView().onSuccess2(response.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void quyu(String region_one_id, String region_two_id, String region_three_id, String shop_category_id, String sort_type) {

    }

    @Override
    public void diqu(String region_one_id, String region_two_id) {

    }
}
