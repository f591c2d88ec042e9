/*
 * Declares the contract between the merchant join screens and their presenter. View lists the
 * callbacks a screen implements to receive results. Presenter is an abstract BasePresenter typed
 * on that View, so a concrete presenter reports back only through these methods. Requests go down
 * as plain strings, ints, a boolean and a File, and results come back as beans. Each concrete
 * presenter must implement every abstract method, and each screen every callback, even the ones it
 * does not use.
 */
package com.quavifen.gshangtong.ui.home.contract;

import android.app.Activity;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.BankBranchBean;
import com.quavifen.gshangtong.bean.MerchantClassBean;
import com.quavifen.gshangtong.bean.StoreJoinDetailBean;
import com.quavifen.gshangtong.bean.YeePayImgBean;

import java.io.File;
import java.util.List;

/**
 * Merchant join forms (person, individual, enterprise): region pickers, image upload, bank branch
 * and merchant category lookups, the three registration submits and the detail of a stored
 * application.
 */
public interface NewStroeJionContract {

    /**
     * Extends BaseView, so a screen also owes whatever BaseView declares besides these callbacks.
     */
    interface View extends BaseView {

        /**
         * A registration submit was accepted; msg is the server's message.
         */
        void onSuccess(String msg);

        /**
         * Takes no argument, so a failed submit carries no reason to the screen.
         */
        void onCommitFail();

        /**
         * The signature carries no indication of which picture was uploaded, so a screen that
         * uploads several must itself track which slot it asked for.
         */
        void onImgSuccess(YeePayImgBean img);

        /**
         * Picker positions, the "province/city/district" label and the three region ids (an id is
         * "" when the region has no such level).
         */
        void onChooseAddress(int opt1, int opt2, int opt3, String address, String province, String city, String district);

        /**
         * Two-level counterpart of onChooseAddress, with no third position or district id.
         */
        void onChooseBankAddress(int opt1, int opt2, String address, String province, String city);

        void onBankBranchSuccess(List<BankBranchBean> data);

        void onStoreJoinDetail(StoreJoinDetailBean data);

        /**
         * type is echoed from merchantclass, so the view knows which category level was loaded.
         */
        void onMerchantClass(List<MerchantClassBean> data, int type);
    }

    /**
     * An abstract class rather than an interface, so it can extend BasePresenter typed on the View
     * above.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void chooseAddress(Activity activity, int p, int c, int d);

        public abstract void chooseBankAddress(Activity activity, int p, int c);

        /**
         * Takes a File, so the image must already be on disk before the upload is requested.
         */
        public abstract void yeepayUpload(File file);

        public abstract void bankBranchInfo(String headBankCode, String provinceCode, String cityCode);

        /**
         * Parameters are positional strings, many of them in pairs such as idcardFrontA and
         * idcardFront. Swapping two arguments still compiles, so call sites must follow this exact
         * order.
         */
        public abstract void personReginFoadd(String merchantName, String province, String city, String district, String address, String realname, String mobile, String idcard, String cardZNo, String headBankCode, String bankCode, String servicetel, String contactphone, String reserved14, String businessPlaceA, String businessPlace, String idcardFrontA, String idcardFront, String idcardBackA, String idcardBack, String handIdcardA, String handIdcard, String businessSiteA, String businessSite, String cashierSceneA, String cashierScene, String settleBankcardA, String settleBankcard, String picMerProtocolA, String picMerProtocol, String act, String storeid, String typeid, String requestno,String class_one,String class_two);

        /**
         * Follows the same pattern with extra company fields, but the order differs from
         * personReginFoadd after address, so a call cannot be copied from one to the other.
         */
        public abstract void individualReginFoadd(String merchantName, String province, String city, String district, String address, String merFullName, String merCertNo, String merShortName, String realname, String mobile, String idcard, String cardZNo, String headBankCode, String bankCode, String servicetel, String contactName, String contactphone, String contactmobile, String reserved19, String businessPlaceA, String businessPlace, String idcardFrontA, String idcardFront, String idcardBackA, String idcardBack, String corpCodeA, String corpCode, String settleBankcardA, String settleBankcard, String handIdcardA, String handIdcard, String cashierSceneA, String cashierScene, String businessSiteA, String businessSite, String transactionInvoiceA, String transactionInvoice, String act, String storeid, String typeid, String requestno,String class_one,String class_two);

        /**
         * Unlike the other two submits, this one starts with certType and takes the boolean
         * isOrgCodeLong next to orgCodeExpiry. bankProvince and bankCity appear only here.
         */
        public abstract void enterpriseReginFoadd(String certType, String merchantName, String province, String city, String district, String address, String merShortName, String merFullName, String merCertNo, String taxRegistCert, String orgCode, String orgCodeExpiry, boolean isOrgCodeLong, String realname, String mobile, String idcard, String accountLicense, String cardZNo, String bankProvince, String bankCity, String headBankCode, String bankCode, String servicetel, String contactName, String contactphone, String contactmobile,String contactemail, String businessPlaceA, String businessPlace, String idcardFrontA, String idcardFront, String idcardBackA, String idcardBack, String corpCodeA, String corpCode, String taxCodeA, String taxCode, String uniCreditCodeA, String uniCreditCode, String orgCodeA, String orgCodeValue, String opBankCodeA, String opBankCode, String handIdcardA, String handIdcard, String cashierSceneA, String cashierScene, String businessSiteA, String businessSite, String transactionInvoiceA, String transactionInvoice, String act, String storeid, String typeid, String requestno,String class_one,String class_two);

        public abstract void storeJoinDetail(String storeid, String typeid);

        public abstract void merchantclass(String codes, int type);
    }
}
