/*
 * Runs the merchant store-join form: it shows region pickers, uploads images, looks up bank
 * branches and merchant classes, loads existing join details, and submits one of three
 * registration forms. The pickers take their lists from one AddressPickerHepler instance, created
 * on first use and shared. Each selection is turned into display text plus region ids and handed
 * to the view. Each network call goes through addDisposable with a BaseObserver, and results reach
 * the view through its callbacks. Errors appear as a toast, and the three submit methods also call
 * onCommitFail. Both picker methods store their picker in mPicker, so its close and submit buttons
 * act on whichever picker was built last.
 */
package com.quavifen.gshangtong.ui.home.presenter;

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
import com.quavifen.gshangtong.bean.BankBranchBean;
import com.quavifen.gshangtong.bean.MerchantClassBean;
import com.quavifen.gshangtong.bean.StoreJoinDetailBean;
import com.quavifen.gshangtong.bean.YeePayImgBean;
import com.quavifen.gshangtong.http.utils.RetrofitUtil;
import com.quavifen.gshangtong.ui.home.contract.NewStroeJionContract;
import com.quavifen.gshangtong.util.AddressPickerHepler;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewStroeJionPresenter extends NewStroeJionContract.Presenter {
    /**
     * Obtained on the first call to either picker method and kept afterwards. The select listeners
     * read its lists only when a selection is returned, not when the picker is built.
     */
    AddressPickerHepler pickerViewHelper;
    AddressPickerHepler pickerViewHelper1;
    /**
     * Replaced each time chooseAddress or chooseBankAddress runs. The custom layout's buttons read
     * this field when clicked rather than holding a reference of their own.
     */
    OptionsPickerView mPicker;
    OptionsPickerView mPicker1;

    /**
     * Builds a new three-wheel picker on every call. The p, c and d parameters are the starting
     * wheel indexes passed to setSelectOptions; the listener's local p, c and d are the selected
     * names.
     */
    @Override
    public void chooseAddress(Activity activity, int p, int c, int d) {
        // getInstance is called only while the field is null, so later calls keep the helper from
        // the first activity passed in.
        if (pickerViewHelper == null)
            pickerViewHelper = AddressPickerHepler.getInstance(activity);
        mPicker = new OptionsPickerBuilder(activity,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String p;
                        // An empty province list gives an empty name instead of an index error.
                        if (pickerViewHelper.getOptions1Items().size() > 0) {
                            p = pickerViewHelper.getOptions1Items().get(options1);
                        } else {
                            p = "";
                        }
                        String c;
                        // The city name comes from the sublist for the chosen province; it is
                        // empty when there are no provinces or that province has no cities.
                        if (pickerViewHelper.getOptions2Items().size() > 0 && pickerViewHelper.getOptions2Items().get(options1).size() > 0) {
                            c = pickerViewHelper.getOptions2Items().get(options1).get(option2);
                        } else {
                            c = "";
                        }
                        String d;
                        // The district name is read three levels deep: province, then city, then
                        // district.
                        if (pickerViewHelper.getOptions2Items().size() > 0 && pickerViewHelper.getOptions3Items().get(options1).size() > 0 && pickerViewHelper.getOptions3Items().get(options1).get(option2).size() > 0) {
                            d = pickerViewHelper.getOptions3Items().get(options1).get(option2).get(options3);
                        } else {
                            d = "";
                        }
                        LogUtils.logd("索引：" + options1 + "::" + option2 + "::" + options3);
                        String address = "";
                        // pid is read from getBeans() at the same index as the province wheel, so
                        // the beans must be in the same order as getOptions1Items().
                        String pid = pickerViewHelper.getBeans().get(options1).getId() + "";
                        String cid = "";
                        String did = "";
                        // The address shape follows the region tree, not the text lists. A
                        // province without a second level gives just "P" with empty cid and did.
                        // One with cities but no third level gives "P/C" and a cid. One with both
                        // gives "P/C/D" and all three ids.
                        if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo())) {
                            address = p + "/" + c;
                            cid = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(option2).getId() + "";
                            // did is filled only when the chosen city has a third-level list;
                            // otherwise the address stays "P/C".
                            if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo().get(option2).getRegionthree())) {
                                address = p + "/" + c + "/" + d;
                                did = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(option2).getRegionthree().get(options3).getId() + "";
                            }
                        } else {
                            address = p;
                        }
                        // Passes the raw wheel indexes to the view along with the joined text and
                        // the region ids.
                        getView().onChooseAddress(options1, option2, options3, address, pid, cid, did);
                    }
                })
                .setLayoutRes(R.layout.popupview_choose_address, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout must provide tv_submit and ll_close; if either is
                        // missing, the click-listener setup below fails.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_submit);
                        final LinearLayout llClose = (LinearLayout) v.findViewById(R.id.ll_close);

                        llClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Close only dismisses, so no selection is returned and
                                // onChooseAddress is not called.
                                mPicker.dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker send its current wheel positions to
                                // the select listener above. It runs before dismiss, so the
                                // selection is sent before the picker closes.
                                mPicker.returnData();
                                mPicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setSelectOptions(p, c, d)
                .setLineSpacingMultiplier(1.9f)
                .setDividerType(WheelView.DividerType.FILL)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The three linked lists must be set before show. Each level is indexed by the positions
        // of the levels above it.
        mPicker.setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items(), pickerViewHelper.getOptions3Items());
        mPicker.show();
    }

    /**
     * Uploads one image file and passes the server's image result to onImgSuccess.
     */
    @Override
    public void yeepayUpload(File file) {
        // A null file shows a short toast and sends no request.
        if (file == null) {
            ToastUtil.showShort("请上传图片");
            return;
        }
        // The file is wrapped as a multipart part under the name "upyeepay" before it is sent.
        addDisposable(apiServer.yeepayUpload(RetrofitUtil.filesToMultipartBodyParts(file, "upyeepay")), new BaseObserver<YeePayImgBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<YeePayImgBean> baseResponse) {
                // The null check skips delivery when no view is attached by the time the response
                // arrives.
                if (getView() != null) {
                    getView().onImgSuccess(baseResponse.getData());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });

    }

    /**
     * Looks up branches of a head bank within a province and, optionally, a city, and passes the
     * list to onBankBranchSuccess.
     */
    @Override
    public void bankBranchInfo(String headBankCode, String provinceCode, String cityCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("headBankCode", headBankCode);
        map.put("provinceCode", provinceCode);
        // An empty or null cityCode is left out, so the query covers the whole province.
        // headBankCode and provinceCode are always put, even when null.
        if (!TextUtils.isEmpty(cityCode)) {
            map.put("cityCode", cityCode);
        }
        addDisposable(apiServer.bankBranchInfo(map), new BaseObserver<List<BankBranchBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<BankBranchBean>> baseResponse) {
                if (getView() != null) {
                    getView().onBankBranchSuccess(baseResponse.getData());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Builds the person registration form as a string map and submits it. The server message, not
     * any data, goes to the view on success.
     */
    @Override
    public void personReginFoadd(String merchantName, String province, String city, String district, String address, String realname, String mobile, String idcard, String cardZNo, String headBankCode, String bankCode, String servicetel, String contactphone, String reserved14, String businessPlaceA, String businessPlace, String idcardFrontA, String idcardFront, String idcardBackA, String idcardBack, String handIdcardA, String handIdcard, String businessSiteA, String businessSite, String cashierSceneA, String cashierScene, String settleBankcardA, String settleBankcard, String picMerProtocolA, String picMerProtocol, String act, String storeid, String typeid, String requestno,String class_one,String class_two) {
        HashMap<String, String> map = new HashMap<>();
        map.put("merchant_name", merchantName);
        map.put("province", province);
        // city, district and bankcode are sent only when non-empty. Every other field is put as
        // given, including null or empty values.
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(district)) {
            map.put("district", district);
        }
        map.put("address", address);
        map.put("realname", realname);
        map.put("mobile", mobile);
        map.put("idcard", idcard);
        map.put("cardno", cardZNo);
        map.put("headbankcode", headBankCode);
        if (!TextUtils.isEmpty(bankCode)) {
            map.put("bankcode", bankCode);
        }
        map.put("servicetel", servicetel);
        map.put("contactphone", contactphone);
        // Each image field is sent as a pair: the "_a" key and the plain key for the same
        // document.
        map.put("business_place_a", businessPlaceA);
        map.put("business_place", businessPlace);
        map.put("idcard_front_a", idcardFrontA);
        map.put("idcard_front", idcardFront);
        map.put("idcard_back_a", idcardBackA);
        map.put("idcard_back", idcardBack);
        map.put("hand_idcard_a", handIdcardA);
        map.put("hand_idcard", handIdcard);
        map.put("business_site_a", businessSiteA);
        map.put("business_site", businessSite);
        map.put("cashier_scene_a", cashierSceneA);
        map.put("cashier_scene", cashierScene);
        map.put("settle_bankcard_a", settleBankcardA);
        map.put("settle_bankcard", settleBankcard);
        map.put("pic_mer_protocol_a", picMerProtocolA);
        map.put("pic_mer_protocol", picMerProtocol);
        map.put("act", act);
        map.put("class_one", class_one);
        map.put("class_two", class_two);
        // act must not be null, or equals throws a NullPointerException. Only the value "edit"
        // adds storeid, typeid and requestno to the request.
        if (act.equals("edit")) {
            map.put("storeid", storeid);
            map.put("typeid", typeid);
            map.put("requestno", requestno);
        }
        addDisposable(apiServer.personReginFoadd(map), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (getView() != null) {
                    getView().onSuccess(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                // On failure the message is shown and the view is told the submit failed.
                ToastUtil.showShort(msg);
                getView().onCommitFail();
            }
        });
    }

    /**
     * Two-level variant of chooseAddress for bank province and city. It builds a new picker and
     * stores it in the same mPicker field, replacing any picker built earlier.
     */
    @Override
    public void chooseBankAddress(Activity activity, int p, int c) {
        if (pickerViewHelper == null)
            pickerViewHelper = AddressPickerHepler.getInstance(activity);
        mPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Empty lists give empty names, as in chooseAddress.
                String p = pickerViewHelper.getOptions1Items().size() > 0 ?
                        pickerViewHelper.getOptions1Items().get(options1) : "";//省
                String c = pickerViewHelper.getOptions2Items().size() > 0 && pickerViewHelper.getOptions2Items().get(options1).size() > 0 ?
                        pickerViewHelper.getOptions2Items().get(options1).get(option2) : "";//城市
                LogUtils.logd("索引：" + options1 + "::" + option2 + "::" + options3);
                // The address starts as the province alone. It becomes "P/C" and gets a cid only
                // when the province has a second-level list in the region tree.
                String address = p;
                String pid = pickerViewHelper.getBeans().get(options1).getId() + "";
                String cid = "";
                if (!Utils.isNullOrEmpty(pickerViewHelper.getBeans().get(options1).getRegiontwo())) {
                    address = p + "/" + c;
                    cid = pickerViewHelper.getBeans().get(options1).getRegiontwo().get(option2).getId() + "";
                }

                // options3 is only logged; the view receives the two indexes, the text and the two
                // ids.
                getView().onChooseBankAddress(options1, option2, address, pid, cid);
            }
        })
                .setLayoutRes(R.layout.popupview_choose_address, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_submit);
                        final LinearLayout llClose = (LinearLayout) v.findViewById(R.id.ll_close);

                        llClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPicker.dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPicker.returnData();
                                mPicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setSelectOptions(p, c)
                .setLineSpacingMultiplier(1.9f)
                .setDividerType(WheelView.DividerType.FILL)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Only two lists are set, so the picker shows just the province and city wheels.
        mPicker.setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items());
        mPicker.show();
    }

    /**
     * Builds and submits the individual-business form. It has the same core fields as the person
     * form plus full name, certificate number, short name, contact fields and the corp_code image
     * pair.
     */
    @Override
    public void individualReginFoadd(String merchantName, String province, String city, String district, String address, String merFullName, String merCertNo, String merShortName, String realname, String mobile, String idcard, String cardZNo, String headBankCode, String bankCode, String servicetel, String contactName, String contactphone, String contactmobile, String reserved19, String businessPlaceA, String businessPlace, String idcardFrontA, String idcardFront, String idcardBackA, String idcardBack, String corpCodeA, String corpCode, String settleBankcardA, String settleBankcard, String handIdcardA, String handIdcard, String cashierSceneA, String cashierScene, String businessSiteA, String businessSite, String transactionInvoiceA, String transactionInvoice, String act, String storeid, String typeid, String requestno,String class_one,String class_two) {
        HashMap<String, String> map = new HashMap<>();
        map.put("merchant_name", merchantName);
        map.put("province", province);
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(district)) {
            map.put("district", district);
        }
        map.put("address", address);
        map.put("merFullName", merFullName);
        map.put("merCertNo", merCertNo);
        map.put("merShortName", merShortName);
        map.put("realname", realname);
        map.put("mobile", mobile);
        map.put("idcard", idcard);
        map.put("cardno", cardZNo);
        map.put("headbankcode", headBankCode);
        // bankcode is optional, as in the person form.
        if (!TextUtils.isEmpty(bankCode)) {
            map.put("bankcode", bankCode);
        }
        map.put("servicetel", servicetel);
        map.put("contactname", contactName);
        map.put("contactphone", contactphone);
        map.put("contactmobile", contactmobile);
        map.put("business_place_a", businessPlaceA);
        map.put("business_place", businessPlace);
        map.put("idcard_front_a", idcardFrontA);
        map.put("idcard_front", idcardFront);
        map.put("idcard_back_a", idcardBackA);
        map.put("idcard_back", idcardBack);
        map.put("corp_code_a", corpCodeA);
        map.put("corp_code", corpCode);
        map.put("settle_bankcard_a", settleBankcardA);
        map.put("settle_bankcard", settleBankcard);
        map.put("hand_idcard_a", handIdcardA);
        map.put("hand_idcard", handIdcard);
        map.put("cashier_scene_a", cashierSceneA);
        map.put("cashier_scene", cashierScene);
        map.put("business_site_a", businessSiteA);
        map.put("business_site", businessSite);
        // The transaction invoice pair is added only when its "_a" value is non-empty.
        // transaction_invoice is then put whatever its own value.
        if (!TextUtils.isEmpty(transactionInvoiceA)) {
            map.put("transaction_invoice_a", transactionInvoiceA);
            map.put("transaction_invoice", transactionInvoice);
        }
        map.put("act", act);
        // As in the person form, the three record keys are sent only when act is "edit".
        if (act.equals("edit")) {
            map.put("storeid", storeid);
            map.put("typeid", typeid);
            map.put("requestno", requestno);
        }
        map.put("class_one", class_one);
        map.put("class_two", class_two);

        addDisposable(apiServer.individualReginFoadd(map), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (getView() != null) {
                    getView().onSuccess(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
                getView().onCommitFail();
            }
        });
    }

    /**
     * Builds and submits the enterprise form. Which certificate fields are sent depends on
     * certType.
     */
    @Override
    public void enterpriseReginFoadd(String certType, String merchantName, String province, String city, String district, String address, String merShortName, String merFullName, String merCertNo, String taxRegistCert, String orgCode, String orgCodeExpiry, boolean isOrgCodeLong, String realname, String mobile, String idcard, String accountLicense, String cardZNo, String bankProvince, String bankCity, String headBankCode, String bankCode, String servicetel, String contactName, String contactphone, String contactmobile,String contactemail, String businessPlaceA, String businessPlace, String idcardFrontA, String idcardFront, String idcardBackA, String idcardBack, String corpCodeA, String corpCode, String taxCodeA, String taxCode, String uniCreditCodeA, String uniCreditCode, String orgCodeA, String orgCodeValue, String opBankCodeA, String opBankCode, String handIdcardA, String handIdcard, String cashierSceneA, String cashierScene, String businessSiteA, String businessSite, String transactionInvoiceA, String transactionInvoice, String act, String storeid, String typeid, String requestno,String class_one,String class_two) {
        // The map holds Objects rather than Strings because isOrgCodeLong is put as a Boolean.
        HashMap<String, Object> map = new HashMap<>();
        map.put("merchant_name", merchantName);
        map.put("province", province);
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(district)) {
            map.put("district", district);
        }
        map.put("address", address);
        map.put("certtype", certType);
        map.put("merShortName", merShortName);
        map.put("merFullName", merFullName);
        map.put("merCertNo", merCertNo);
        map.put("accountLicense", accountLicense);
        map.put("realname", realname);
        map.put("mobile", mobile);
        map.put("idcard", idcard);
        map.put("cardno", cardZNo);
        map.put("bankprovince", bankProvince);
        // bankcity and contactemail are sent only when non-empty; bankprovince is always put.
        if (!TextUtils.isEmpty(bankCity)) {
            map.put("bankcity", bankCity);
        }
        map.put("headbankcode", headBankCode);
        if (!TextUtils.isEmpty(bankCode)) {
            map.put("bankcode", bankCode);
        }
        map.put("servicetel", servicetel);
        map.put("contactname", contactName);
        map.put("contactphone", contactphone);
        map.put("contactmobile", contactmobile);
        if (!TextUtils.isEmpty(contactemail)) {
            map.put("contactemail", contactemail);
        }
        // For certType "1" only the unified credit code image pair is sent. For "2" the tax
        // registration, organisation code and matching image pairs are sent. Any other value sends
        // neither set. certType must not be null.
        if (certType.equals("1")) {
            map.put("uni_credit_code_a", uniCreditCodeA);
            map.put("uni_credit_code", uniCreditCode);
        } else if (certType.equals("2")) {
            map.put("taxRegistCert", taxRegistCert);
            map.put("orgCode", orgCode);
            // The expiry is sent only when the organisation code is not long-term; the flag itself
            // is sent in both cases.
            if (!isOrgCodeLong) {
                map.put("orgCodeExpiry", orgCodeExpiry);
            }
            map.put("isOrgCodeLong", isOrgCodeLong);
            map.put("corp_code_a", corpCodeA);
            map.put("corp_code", corpCode);
            map.put("tax_code_a", taxCodeA);
            map.put("tax_code", taxCode);
            map.put("org_code_a", orgCodeA);
            map.put("org_code", orgCodeValue);
        }
        map.put("business_place_a", businessPlaceA);
        map.put("business_place", businessPlace);
        map.put("idcard_front_a", idcardFrontA);
        map.put("idcard_front", idcardFront);
        map.put("idcard_back_a", idcardBackA);
        map.put("idcard_back", idcardBack);
        // The op_bank_code image pair is sent for every certType.
        map.put("op_bank_code_a", opBankCodeA);
        map.put("op_bank_code", opBankCode);
        map.put("hand_idcard_a", handIdcardA);
        map.put("hand_idcard", handIdcard);
        map.put("cashier_scene_a", cashierSceneA);
        map.put("cashier_scene", cashierScene);
        map.put("business_site_a", businessSiteA);
        map.put("business_site", businessSite);
        if (!TextUtils.isEmpty(transactionInvoiceA)) {
            map.put("transaction_invoice_a", transactionInvoiceA);
            map.put("transaction_invoice", transactionInvoice);
        }
        map.put("act", act);
        if (act.equals("edit")) {
            map.put("storeid", storeid);
            map.put("typeid", typeid);
            map.put("requestno", requestno);
        }
        map.put("class_one", class_one);
        map.put("class_two", class_two);
        addDisposable(apiServer.enterpriseReginFoadd(map), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (getView() != null) {
                    getView().onSuccess(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
                getView().onCommitFail();
            }
        });
    }

    /**
     * Fetches an existing join record by storeid and typeid and passes it to onStoreJoinDetail.
     */
    @Override
    public void storeJoinDetail(String storeid, String typeid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("storeid", storeid);
        map.put("typeid", typeid);
        addDisposable(apiServer.storeJoinDetail(map), new BaseObserver<StoreJoinDetailBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<StoreJoinDetailBean> baseResponse) {
                if (getView() != null) {
                    getView().onStoreJoinDetail(baseResponse.getData());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Fetches merchant classes, filtered by codes when non-empty. type is not sent; it is handed
     * back with the list to onMerchantClass.
     */
    @Override
    public void merchantclass(String codes, int type) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(codes)) {
            map.put("codes", codes);
        }
        addDisposable(apiServer.merchantclass(map), new BaseObserver<List<MerchantClassBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<MerchantClassBean>> baseResponse) {
                if (getView() != null) {
                    getView().onMerchantClass(baseResponse.getData(), type);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

}
