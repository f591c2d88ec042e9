/*
 * Read-only snapshot of a merchant registration that Gson fills and screens read back through
 * getters to refill a form; no field can change after parsing. Each chosen value comes twice, as
 * the id the server keeps and as display text, and each picture comes twice, as the path to show
 * and as the id to resubmit. Missing keys leave strings null and certtype 0.
 */
package com.quavifen.gshangtong.bean;

/**
 * A saved merchant registration, shown again for editing. Region and category fields come as
 * id plus "_cn" name; each picture as its display path "_a" (or idcard_a/idcard_b) and its
 * provider id. certtype 1 or 2; isorgcodelong "0"/"1".
 */
public class StoreJoinDetailBean {

    /**
     * Identifier of this registration request, kept as a string so it is passed back exactly as
     * the server sent it.
     */
    private String requestno;
    private String merchant_name;
    /**
     * Store region ids; the matching _cn fields below carry the names for display, and both come
     * from the same answer, so they describe the same place.
     */
    private String province;
    private String city;
    private String district;
    private String province_cn;
    private String city_cn;
    private String district_cn;
    private String address;
    private String realname;
    private String mobile;
    private String idcard;
    private String cardno;
    /**
     * Bank account region uses the same id plus _cn pattern as the store address, but has only
     * province and city, with no district.
     */
    private String bankprovince;
    private String bankcity;
    private String bankprovince_cn;
    private String bankcity_cn;
    /**
     * Two separate bank codes read as-is; nothing here derives one from the other.
     */
    private String headbankcode;
    private String bankcode;
    /**
     * Two-level business category, each level given as id plus _cn name.
     */
    private String class_one;
    private String class_one_cn;
    private String class_two;
    private String class_two_cn;
    /**
     * First picture pair: business_place_a is the display path and business_place the provider id;
     * every later pair keeps this order, path first and id second.
     */
    private String business_place_a;
    private String business_place;
    /**
     * The ID card pictures break the naming pattern: idcard_a pairs with idcard_front and idcard_b
     * with idcard_back. The idcard field above is a separate text value.
     */
    private String idcard_a;
    private String idcard_front;
    private String idcard_b;
    private String idcard_back;
    private String settle_bankcard_a;
    private String settle_bankcard;
    private String hand_idcard_a;
    private String hand_idcard;
    private String cashier_scene_a;
    private String cashier_scene;
    private String business_site_a;
    private String business_site;
    private String pic_mer_protocol_a;
    private String pic_mer_protocol;
    private String corp_code_a;
    private String corp_code;
    /**
     * Company details as plain text, read as-is with no picture twin.
     */
    private String merFullName;
    private String merCertNo;
    private String merShortName;
    private String contactname;
    /**
     * Four more picture pairs, again in path-then-id order.
     */
    private String uni_credit_code_a;
    private String uni_credit_code;
    private String org_code_a;
    private String org_code;
    private String tax_code_a;
    private String tax_code;
    private String op_bank_code_a;
    private String op_bank_code;
    /**
     * taxregistcert and orgcode are text values, separate from the tax_code and org_code picture
     * ids above despite the similar names.
     */
    private String taxregistcert;
    private String orgcode;
    /**
     * Kept as a string, so a check must compare it with "1" as text rather than treat it as a
     * boolean.
     */
    private String isorgcodelong;
    /**
     * Plain string; nothing here parses it as a date.
     */
    private String orgcodeexpiry;
    private String accountLicense;
    private String contactemail;
    /**
     * An int, so Gson leaves it 0 when the key is absent, which is neither of the values 1 and 2.
     */
    private int certtype;

    public String getRequestno() {
        return requestno;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getProvince_cn() {
        return province_cn;
    }

    public String getCity_cn() {
        return city_cn;
    }

    public String getDistrict_cn() {
        return district_cn;
    }

    public String getAddress() {
        return address;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getCardno() {
        return cardno;
    }

    public String getBankprovince() {
        return bankprovince;
    }

    public String getBankcity() {
        return bankcity;
    }

    public String getBankprovince_cn() {
        return bankprovince_cn;
    }

    public String getBankcity_cn() {
        return bankcity_cn;
    }

    public String getHeadbankcode() {
        return headbankcode;
    }

    public String getBankcode() {
        return bankcode;
    }

    public String getClass_one() {
        return class_one;
    }

    public String getClass_one_cn() {
        return class_one_cn;
    }

    public String getClass_two() {
        return class_two;
    }

    public String getClass_two_cn() {
        return class_two_cn;
    }

    public String getBusiness_place_a() {
        return business_place_a;
    }

    public String getBusiness_place() {
        return business_place;
    }

    public String getIdcard_a() {
        return idcard_a;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public String getIdcard_b() {
        return idcard_b;
    }

    public String getIdcard_back() {
        return idcard_back;
    }

    public String getSettle_bankcard_a() {
        return settle_bankcard_a;
    }

    public String getSettle_bankcard() {
        return settle_bankcard;
    }

    public String getHand_idcard_a() {
        return hand_idcard_a;
    }

    public String getHand_idcard() {
        return hand_idcard;
    }

    public String getCashier_scene_a() {
        return cashier_scene_a;
    }

    public String getCashier_scene() {
        return cashier_scene;
    }

    public String getBusiness_site_a() {
        return business_site_a;
    }

    public String getBusiness_site() {
        return business_site;
    }

    public String getPic_mer_protocol_a() {
        return pic_mer_protocol_a;
    }

    public String getPic_mer_protocol() {
        return pic_mer_protocol;
    }

    public String getCorp_code_a() {
        return corp_code_a;
    }

    public String getCorp_code() {
        return corp_code;
    }

    public String getMerFullName() {
        return merFullName;
    }

    public String getMerCertNo() {
        return merCertNo;
    }

    public String getMerShortName() {
        return merShortName;
    }

    public String getContactname() {
        return contactname;
    }

    public String getUni_credit_code_a() {
        return uni_credit_code_a;
    }

    public String getUni_credit_code() {
        return uni_credit_code;
    }

    public String getOrg_code_a() {
        return org_code_a;
    }

    public String getOrg_code() {
        return org_code;
    }

    public String getTax_code_a() {
        return tax_code_a;
    }

    public String getTax_code() {
        return tax_code;
    }

    public String getOp_bank_code_a() {
        return op_bank_code_a;
    }

    public String getOp_bank_code() {
        return op_bank_code;
    }

    public String getTaxregistcert() {
        return taxregistcert;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public String getIsorgcodelong() {
        return isorgcodelong;
    }

    public String getOrgcodeexpiry() {
        return orgcodeexpiry;
    }

    public String getAccountLicense() {
        return accountLicense;
    }

    public String getContactemail() {
        return contactemail;
    }

    public int getCerttype() {
        return certtype;
    }
}
