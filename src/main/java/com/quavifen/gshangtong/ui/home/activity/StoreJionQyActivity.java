/*
 * Runs the enterprise merchant onboarding form: it collects store, licence, legal-person, bank and
 * category data plus up to eleven document photos, then sends everything through the presenter in
 * one submission. bindView picks add or edit mode from storeid; in edit mode the presenter's
 * detail reply arrives in onStoreJoinDetail, which fills the fields and the shared sbmitBean. A
 * photo goes through a chain of calls: a tap sets imgType, setImage asks for storage permission
 * and shows the action sheet, onClick opens TakePhotosActivity, onActivityResult compresses and
 * uploads the file, and onImgSuccess stores the returned bean in the slot that imgType still
 * names. The address, bank, branch and category pickers write codes into fields that the commit
 * handler validates before calling enterpriseReginFoadd; onSuccess or onCommitFail then re-enables
 * the button.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.BankBranchBean;
import com.quavifen.gshangtong.bean.BankJsonBean;
import com.quavifen.gshangtong.bean.MerchantClassBean;
import com.quavifen.gshangtong.bean.StoreJoinDetailBean;
import com.quavifen.gshangtong.bean.SubmitStroeBean;
import com.quavifen.gshangtong.bean.YeePayImgBean;
import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.ui.home.contract.NewStroeJionContract;
import com.quavifen.gshangtong.ui.home.presenter.NewStroeJionPresenter;
import com.quavifen.gshangtong.util.FileImgUtil;
import com.quavifen.gshangtong.util.FilterUtils;
import com.quavifen.gshangtong.util.StringUtil;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.widget.TakePhotosActivity;
import com.quavifen.gshangtong.widget.popup.DatePopupView2;
import com.quavifen.gshangtong.widget.popup.SelectOnePopupView;
import com.guoqi.actionsheet.ActionSheet;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, which calls back with upload, picker, detail and submit results,
 * and as the photo action sheet's listener, which calls back with the chosen option.
 */
public class StoreJionQyActivity extends BaseActivity<NewStroeJionPresenter> implements NewStroeJionContract.View, ActionSheet.OnActionSheetSelected {
    @BindView(R.id.riv_store_logo)
    RoundedImageView rivStoreLogo;
    @BindView(R.id.ll_store_logo)
    LinearLayout llStoreLogo;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.tv_class_one)
    TextView tvClassOne;
    @BindView(R.id.ll_class_one)
    LinearLayout llClassOne;
    @BindView(R.id.tv_class_two)
    TextView tvClassTwo;
    @BindView(R.id.ll_class_two)
    LinearLayout llClassTwo;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    /**
     * Request code that onActivityResult uses to tell photo results apart from the bank-name
     * result, which uses 1234.
     */
    int REQUEST_IMG = 123;
    @BindView(R.id.et_skf_name)
    EditText etSkfName;
    @BindView(R.id.et_qy_yyzz_name)
    EditText etQyYyzzName;
    @BindView(R.id.et_qy_yyzz_no)
    EditText etQyYyzzNo;
    @BindView(R.id.et_qy_swdj_no)
    EditText etQySwdjNo;
    @BindView(R.id.et_qy_zzjgdm_no)
    EditText etQyZzjgdmNo;
    @BindView(R.id.tv_qy_zzjgyxq)
    TextView tvQyZzjgyxq;
    @BindView(R.id.ll_qy_select_zzjgyxq)
    LinearLayout llQySelectZzjgyxq;
    @BindView(R.id.et_qy_user_name)
    EditText etQyUserName;
    @BindView(R.id.et_qy_mobile)
    EditText etQyMobile;
    @BindView(R.id.et_qy_id_card)
    EditText etQyIdCard;
    @BindView(R.id.et_qy_kyxkz_no)
    EditText etQyKyxkzNo;
    @BindView(R.id.et_qy_bank_card_no)
    EditText etQyBankCardNo;
    @BindView(R.id.tv_qy_bank_address)
    TextView tvQyBankAddress;
    @BindView(R.id.ll_qy_select_bank_address)
    LinearLayout llQySelectBankAddress;
    @BindView(R.id.tv_qy_bank_name)
    TextView tvQyBankName;
    @BindView(R.id.ll_qy_select_bank)
    LinearLayout llQySelectBank;
    @BindView(R.id.tv_qy_child_bank_name)
    TextView tvQyChildBankName;
    @BindView(R.id.ll_qy_select_child_bank)
    LinearLayout llQySelectChildBank;
    @BindView(R.id.et_qy_contacts)
    EditText etQyContacts;
    @BindView(R.id.et_qy_email)
    EditText etQyEmail;
    @BindView(R.id.iv_qy_auth1)
    ImageView ivQyAuth1;
    @BindView(R.id.iv_qy_auth2)
    ImageView ivQyAuth2;
    @BindView(R.id.iv_qy_auth3)
    ImageView ivQyAuth3;
    @BindView(R.id.iv_qy_auth4)
    ImageView ivQyAuth4;
    @BindView(R.id.iv_qy_auth5)
    ImageView ivQyAuth5;
    @BindView(R.id.iv_qy_auth6)
    ImageView ivQyAuth6;
    @BindView(R.id.iv_qy_auth7)
    ImageView ivQyAuth7;
    @BindView(R.id.iv_qy_auth8)
    ImageView ivQyAuth8;
    @BindView(R.id.iv_qy_auth9)
    ImageView ivQyAuth9;
    @BindView(R.id.iv_qy_auth10)
    ImageView ivQyAuth10;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_tyshxydmz_zzjgdmz_auth_type)
    TextView tvTyshxydmzZzjgdmzAuthType;
    @BindView(R.id.ll_fszhy_auth)
    LinearLayout llFszhyAuth;
    @BindView(R.id.cb_qy_shy)
    CheckBox cbQyShy;
    @BindView(R.id.cb_qy_fshy)
    CheckBox cbQyFshy;
    @BindView(R.id.ll_fszhy)
    LinearLayout llFszhy;
    @BindView(R.id.ll_qy)
    LinearLayout llQy;
    /**
     * Row indices of the last store address choice, passed back to chooseAddress so the picker
     * reopens on the same province, city and district.
     */
    int opt1;
    int opt2;
    int opt3;
    /**
     * Set only by chooseAddType; it selects the branch of commit validation that runs and the bean
     * that slot 6 (ivQyAuth5) uploads are stored in.
     */
    private int certType;//1 三证合一  2 非三证合一
    /**
     * Photo slot from 1 to 11 set by the tapped view; it must still hold that value when
     * onImgSuccess runs, because that method uses it to choose the ImageView and the sbmitBean
     * setter.
     */
    private int imgType;
    /**
     * Either "add" or "edit", set in bindView and sent unchanged with the submission.
     */
    private String act;
    private String storeid;
    /**
     * Category codes from the merchantclass picker; class_two is reset whenever a new first-level
     * category is picked, because second-level lists are fetched per class_one.
     */
    private String class_one;
    private String class_two;
    /**
     * Row indices of the last bank province/city choice, used to reopen that picker on the same
     * rows.
     */
    private int qyBankOpt1;
    private int qyBankOpt2;
    /**
     * Bank region codes; the branch lookup needs qyBankProvince, and any change of region clears
     * the chosen branch.
     */
    private String qyBankProvince;
    private String qyBankCity;
    /**
     * Head-bank code from ChooseBankNameActivity, or from the detail's headbankcode in edit mode;
     * choosing a bank clears qyBranchCode.
     */
    private String bankcode;
    /**
     * Code of the chosen bank branch, taken from the bankBranchBean entry at the picked index.
     */
    private String qyBranchCode;
    private String orgCodeExpiry;
    private boolean isOrgCodeLong = false;
    /**
     * Filled only by onStoreJoinDetail, with "0" when the detail has none, so in add mode it is
     * still null when submitted.
     */
    private String requestno;
    /**
     * Store region codes; provid alone is checked on commit, while city and district are passed
     * through as they are.
     */
    String provid;
    String city;
    String district;
    /**
     * Branch names in the same order as the bankBranchBean list, so an index in this list selects
     * the matching branch code.
     */
    private List<String> qyBankData = new ArrayList<>();
    /**
     * Index of the label last picked in either single-choice popup; both popups write it and then
     * read it right away.
     */
    int position = 0;
    /**
     * Latest compressed image, kept so onImgSuccess can show the local file instead of downloading
     * the uploaded one.
     */
    File imgFile;
    /**
     * Holds one YeePayImgBean per document slot; a null slot means that photo was never uploaded
     * or prefilled, which is what the commit checks test.
     */
    private SubmitStroeBean sbmitBean;
    /**
     * Category titles in the same order as the list passed to onMerchantClass, used the same way
     * as qyBankData.
     */
    List<String> merClassData = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key yields "", which bindView treats as add mode.
        storeid = extras.getString("storeid", "");
    }

    @Override
    protected void bindView() {
        // Created before chooseAddType or any prefill runs, because both read and write its image
        // slots.
        sbmitBean = new SubmitStroeBean();
        if (TextUtils.isEmpty(storeid)) {
            act = "add";
            setTitle("添加商家信息 - 企业");
            // New entries start as three-in-one, which hides the separate tax and
            // organisation-code sections.
            chooseAddType(1);
        } else {
            act = "edit";
            setTitle("编辑商家信息 - 企业");
            // The detail reply reaches onStoreJoinDetail; the same "3" is also sent in the
            // submission.
            mPresenter.storeJoinDetail(storeid, "3");
        }
        // Each free-text name and address field gets the same input filter.
        FilterUtils.setFilter(etShopName);
        FilterUtils.setFilter(etAddressDetail);
        FilterUtils.setFilter(etSkfName);
        FilterUtils.setFilter(etQyYyzzName);
        FilterUtils.setFilter(etQyUserName);
        FilterUtils.setFilter(etQyContacts);
        etQyMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_add_shop_qy;
    }

    /**
     * The two checkboxes behave as a radio pair: both are cleared and one is checked again, so
     * tapping the box that is already checked leaves it checked instead of toggling it off.
     */
    public void chooseAddType(int index) {
        cbQyShy.setChecked(false);
        cbQyFshy.setChecked(false);
        if (index == 1) {
            cbQyShy.setChecked(true);
        } else {
            cbQyFshy.setChecked(true);
        }
        // ivQyAuth5 is shared by two documents: it shows the unified credit code certificate for
        // type 1 and the organisation code certificate for type 2, so switching type redraws it
        // from the matching sbmitBean slot or shows the add placeholder.
        if (index == 1) {
            llFszhyAuth.setVisibility(View.GONE);
            llFszhy.setVisibility(View.GONE);
            tvTyshxydmzZzjgdmzAuthType.setText("统一社会信用代码证");
            if (!TextUtils.isEmpty(sbmitBean.getQy_tyshxydmz().getOriginal())) {
                Glide.with(mContext).load(BaseUrl.baseUrl + sbmitBean.getQy_tyshxydmz().getOriginal()).into(ivQyAuth5);
            } else {
                Glide.with(mContext).load(R.drawable.ic_add_auth).into(ivQyAuth5);
            }
        } else {
            llFszhyAuth.setVisibility(View.VISIBLE);
            llFszhy.setVisibility(View.VISIBLE);
            tvTyshxydmzZzjgdmzAuthType.setText("组织机构代码证");
            if (!TextUtils.isEmpty(sbmitBean.getQy_zzjgdmz().getOriginal())) {
                Glide.with(mContext).load(BaseUrl.baseUrl + sbmitBean.getQy_zzjgdmz().getOriginal()).into(ivQyAuth5);
            } else {
                Glide.with(mContext).load(R.drawable.ic_add_auth).into(ivQyAuth5);
            }
        }
        // Stored last, after the views reflect the chosen type.
        certType = index;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_store_logo, R.id.ll_class_one, R.id.ll_class_two, R.id.ll_select_address, R.id.iv_qy_auth1,
            R.id.iv_qy_auth2, R.id.iv_qy_auth3, R.id.iv_qy_auth4, R.id.iv_qy_auth5, R.id.iv_qy_auth6, R.id.iv_qy_auth7, R.id.iv_qy_auth8, R.id.iv_qy_auth9,
            R.id.iv_qy_auth10, R.id.btn_commit, R.id.cb_qy_shy, R.id.cb_qy_fshy, R.id.ll_qy_select_bank, R.id.ll_qy_select_bank_address, R.id.ll_qy_select_child_bank,
            R.id.ll_qy_select_zzjgyxq})
    public void onViewClicked(View view) {
        // Photo taps only record the slot and open the picker; the upload result arrives later in
        // onImgSuccess.
        switch (view.getId()) {
            case R.id.ll_select_address:
                mPresenter.chooseAddress(this, opt1, opt2, opt3);
                break;
            case R.id.ll_store_logo:
                imgType = 1;
                setImage(this);
                break;
            case R.id.iv_qy_auth1:
                imgType = 2;
                setImage(this);
                break;
            case R.id.iv_qy_auth2:
                imgType = 3;
                setImage(this);
                break;
            case R.id.iv_qy_auth3:
                imgType = 4;
                setImage(this);
                break;
            case R.id.iv_qy_auth4:
                imgType = 5;
                setImage(this);
                break;
            case R.id.iv_qy_auth5:
                // Slot 6 is not tied to a single document: onImgSuccess stores it as the credit
                // code or organisation code certificate depending on certType when the upload
                // returns.
                imgType = 6;
                setImage(this);
                break;
            case R.id.iv_qy_auth6:
                imgType = 7;
                setImage(this);
                break;
            case R.id.iv_qy_auth7:
                imgType = 8;
                setImage(this);
                break;
            case R.id.iv_qy_auth8:
                imgType = 9;
                setImage(this);
                break;
            case R.id.iv_qy_auth9:
                imgType = 10;
                setImage(this);
                break;
            case R.id.iv_qy_auth10:
                imgType = 11;
                setImage(this);
                break;
            case R.id.ll_class_one:
                // Type 1 asks for top-level categories; the reply comes back to onMerchantClass
                // with the same type.
                mPresenter.merchantclass("", 1);
                break;
            case R.id.ll_class_two:
                // Second-level categories are fetched under class_one, so there is nothing to list
                // until a first-level code exists.
                if (TextUtils.isEmpty(class_one)) {
                    ToastUtil.showShort("请先选择商户一级分类");
                    return;
                }
                mPresenter.merchantclass(class_one, 2);
                break;
            case R.id.ll_qy_select_bank_address:
                mPresenter.chooseBankAddress(this, qyBankOpt1, qyBankOpt2);
                break;
            case R.id.ll_qy_select_bank:
                // ChooseBankNameActivity replies with result code 111 and a "bankBean" extra,
                // handled in onActivityResult.
                startActivityForResult(ChooseBankNameActivity.class, 1234);
                break;
            case R.id.ll_qy_select_child_bank:
                // Branches are looked up by bank and region, so both the bank province and
                // bankcode must be set first; the city is passed even if empty.
                if (TextUtils.isEmpty(qyBankProvince)) {
                    ToastUtil.showShort("请选择银行卡所在省市");
                    return;
                }
                if (TextUtils.isEmpty(bankcode)) {
                    ToastUtil.showShort("选择开户银行名称");
                    return;
                }
                mPresenter.bankBranchInfo(bankcode, qyBankProvince, qyBankCity);
                break;
            case R.id.cb_qy_shy:
                chooseAddType(1);
                break;
            case R.id.cb_qy_fshy:
                chooseAddType(2);
                break;
            case R.id.ll_qy_select_zzjgyxq://选择组织机构代码证有效期
                // The popup reports either a concrete end date or the long-term flag.
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(true)
                        .moveUpToKeyboard(true)
                        .asCustom(new DatePopupView2(mContext, new DatePopupView2.CallBack() {
                            @Override
                            public void onCallBack(String endDate, boolean isOrgCodeLong) {

                                // The chosen expiry and the long-term flag are kept for
                                // submission and shown as the edit prefill shows them.
                                // isOrgCodeLong is qualified because the callback parameter
                                // shadows the field.
                                orgCodeExpiry = endDate;
                                StoreJionQyActivity.this.isOrgCodeLong = isOrgCodeLong;
                                tvQyZzjgyxq.setText(isOrgCodeLong ? "长期有效" : endDate);
                            }
                        }))
                        .show();
                break;
            case R.id.btn_commit://提交信息
                // All inputs are trimmed before checks; the first empty required value shows its
                // toast and break leaves the switch, so at most one message appears per tap.
                String shop_name = etShopName.getText().toString().trim();
                String address_detail = etAddressDetail.getText().toString().trim();
                String skf_name = etSkfName.getText().toString().trim();
                String qy_yyzz_name = etQyYyzzName.getText().toString().trim();
                String qy_yyzz_no = etQyYyzzNo.getText().toString().trim();
                String swdj_no = etQySwdjNo.getText().toString().trim();
                String qy_zzjgdm_no = etQyZzjgdmNo.getText().toString().trim();
                String qy_user_name = etQyUserName.getText().toString().trim();
                String qy_mobile = etQyMobile.getText().toString().trim();
                String qy_id_card = etQyIdCard.getText().toString().trim();
                String qy_kyxkz_no = etQyKyxkzNo.getText().toString().trim();
                String qy_bank_card_no = etQyBankCardNo.getText().toString().trim();
                String qy_branch_code = etQyMobile.getText().toString().trim();
                String qy_contacts = etQyContacts.getText().toString().trim();
                String qy_mobile1 = etQyMobile.getText().toString().trim();
                String qy_mobile2 = etQyMobile.getText().toString().trim();
                String qy_email = etQyEmail.getText().toString().trim();
                // The header photo is checked before any text field, so a form with no photo
                // reports only this message.
                if (sbmitBean.getMt() == null){
                    ToastUtil.showShort("请上传店铺门头照片");
                    return;
                }
                if (TextUtils.isEmpty(shop_name)) {
                    ToastUtil.showShort("请输入店铺名称");
                    break;
                }
                if (TextUtils.isEmpty(provid)) {
                    ToastUtil.showShort("请选择店铺所在省/市/区");
                    break;
                }
                if (TextUtils.isEmpty(address_detail)) {
                    ToastUtil.showShort("请选择店铺详细地址");
                    break;
                }
                if (TextUtils.isEmpty(skf_name)) {
                    ToastUtil.showShort("请输入收银台上显示的收款方名称");
                    break;
                }
                if (TextUtils.isEmpty(qy_yyzz_name)) {
                    ToastUtil.showShort("请输入营业执照名称");
                    break;
                }
                if (TextUtils.isEmpty(qy_yyzz_no)) {
                    ToastUtil.showShort("请输入营业执照号");
                    break;
                }
                if (TextUtils.isEmpty(qy_user_name)) {
                    ToastUtil.showShort("请输入法人真实姓名");
                    break;
                }
                if (TextUtils.isEmpty(qy_mobile)) {
                    ToastUtil.showShort("请输入法人手机号码");
                    break;
                }
                if (TextUtils.isEmpty(qy_id_card)) {
                    ToastUtil.showShort("请输入法人身份证号码");
                    break;
                }
                if (TextUtils.isEmpty(qy_bank_card_no)) {
                    ToastUtil.showShort("请输入银行卡号");
                    break;
                }
                if (TextUtils.isEmpty(qyBankProvince)) {
                    ToastUtil.showShort("请选择开户行所在省/市");
                    break;
                }
                if (TextUtils.isEmpty(bankcode)) {
                    ToastUtil.showShort("请选择银行名称");
                    break;
                }
                if (TextUtils.isEmpty(qy_contacts)) {
                    ToastUtil.showShort("请输入联系人姓名");
                    break;
                }
                if (TextUtils.isEmpty(class_one)) {
                    ToastUtil.showShort("请选择商户一级分类");
                    break;
                }
                if (TextUtils.isEmpty(class_two)) {
                    ToastUtil.showShort("请选择商户二级分类");
                    break;
                }
                if (sbmitBean.getQy_id_zm() == null) {
                    ToastUtil.showShort("请上传身份证正面照片");
                    break;
                }
                if (sbmitBean.getQy_id_fm() == null) {
                    ToastUtil.showShort("请上传身份证反面照片");
                    break;
                }
                if (sbmitBean.getQy_yhkhxkz() == null) {
                    ToastUtil.showShort("请上传银行开户许可证");
                    break;
                }
                if (sbmitBean.getQy_scyyzz_sfz() == null) {
                    ToastUtil.showShort("请上传法人手持营业执照及身份证");
                    break;
                }
                if (sbmitBean.getQy_syt() == null) {
                    ToastUtil.showShort("请上传收银台场景照片");
                    break;
                }
                if (sbmitBean.getQy_jycs() == null) {
                    ToastUtil.showShort("请上传经营场所照片");
                    break;
                }
                // Three-in-one needs only the unified credit code certificate; otherwise the tax
                // number, organisation code number and its validity plus three separate document
                // photos are required.
                if (certType == 1) {//三证合一
                    if (sbmitBean.getQy_tyshxydmz() == null) {
                        ToastUtil.showShort("请上传统一社会信用代码证");
                        break;
                    }
                } else {//非三证合一
                    if (TextUtils.isEmpty(swdj_no)) {
                        ToastUtil.showShort("请输入税务登记证号");
                        break;
                    }
                    if (TextUtils.isEmpty(qy_zzjgdm_no)) {
                        ToastUtil.showShort("请输入组织机构代码证号");
                        break;
                    }

                    // The check reads the label rather than orgCodeExpiry, so a long-term choice,
                    // shown as "长期有效", passes with an empty expiry.
                    if (TextUtils.isEmpty(tvQyZzjgyxq.getText().toString().trim())) {
                        ToastUtil.showShort("请选择组织机构有效期");
                        break;
                    }
                    if (sbmitBean.getQy_yyzz() == null) {
                        ToastUtil.showShort("请上传营业执照照片");
                        break;
                    }
                    if (sbmitBean.getQy_swdjz() == null) {
                        ToastUtil.showShort("请上传税务登记证");
                        break;
                    }
                    if (sbmitBean.getQy_zzjgdmz() == null) {
                        ToastUtil.showShort("请上传组织机构代码证");
                        break;
                    }
                }
                // The button stays disabled until onSuccess or onCommitFail, which blocks repeated
                // submissions while the request is pending.
                btnCommit.setEnabled(false);
                // Each document is sent as a pair of values, its original path and its ypimages
                // value, in the order the presenter's parameters expect.
                mPresenter.enterpriseReginFoadd(certType + "", shop_name, provid, city, district, address_detail, skf_name, qy_yyzz_name,
                        qy_yyzz_no, swdj_no, qy_zzjgdm_no, orgCodeExpiry, isOrgCodeLong ,qy_user_name, qy_mobile, qy_id_card, qy_kyxkz_no, qy_bank_card_no, qyBankProvince, qyBankCity, bankcode,
                        qyBranchCode, qy_branch_code, qy_contacts, qy_mobile1, qy_mobile2, qy_email, sbmitBean.getMt().getOriginal(), sbmitBean.getMt().getYpimages(),
                        sbmitBean.getQy_id_zm().getOriginal(), sbmitBean.getQy_id_zm().getYpimages(),
                        sbmitBean.getQy_id_fm().getOriginal(), sbmitBean.getQy_id_fm().getYpimages(),
                        sbmitBean.getQy_yyzz().getOriginal(), sbmitBean.getQy_yyzz().getYpimages(),
                        sbmitBean.getQy_swdjz().getOriginal(), sbmitBean.getQy_swdjz().getYpimages(),
                        sbmitBean.getQy_tyshxydmz().getOriginal(), sbmitBean.getQy_tyshxydmz().getYpimages(),
                        sbmitBean.getQy_zzjgdmz().getOriginal(), sbmitBean.getQy_zzjgdmz().getYpimages(),
                        sbmitBean.getQy_yhkhxkz().getOriginal(), sbmitBean.getQy_yhkhxkz().getYpimages(),
                        sbmitBean.getQy_scyyzz_sfz().getOriginal(), sbmitBean.getQy_scyyzz_sfz().getYpimages(),
                        sbmitBean.getQy_syt().getOriginal(), sbmitBean.getQy_syt().getYpimages(),
                        sbmitBean.getQy_jycs().getOriginal(), sbmitBean.getQy_jycs().getYpimages(),
                        sbmitBean.getQy_3gy_jyfp().getOriginal(), sbmitBean.getQy_3gy_jyfp().getYpimages(), act, storeid, "3", requestno, class_one, class_two);
                break;
            default:
                break;
        }
    }

    //拍照弹窗的点击事件
    @Override
    public void onClick(int which) {
        // The action sheet reports 100 or 200, which are mapped to TakePhotosActivity modes 2 and
        // 1.
        switch (which) {
            case 100:
                photo(2);
                break;
            case 200:
                photo(1);
                break;
        }
    }

    //拍照弹窗
    private void setImage(ActionSheet.OnActionSheetSelected onItemListener) {
        // The sheet opens only after storage permission is granted; if it is refused, a toast asks
        // for album access and nothing else happens.
        PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    ActionSheet.showSheet(mContext, onItemListener, null);
                } else {
                    ToastUtil.show("请开启获取相册权限！", Toast.LENGTH_LONG);
                }
            }
        });
    }

    //拍照
    private void photo(int type) {
        // The mode tells TakePhotosActivity which source to use; the path comes back in the
        // "TakePhotosActivity_image" extra.
        Intent intent = new Intent(this, TakePhotosActivity.class);
        intent.putExtra("TakePhoto_type", type);
        startActivityForResult(intent, REQUEST_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-empty path continues; a cancelled picker leaves the slot
        // unchanged.
        if (requestCode == REQUEST_IMG) {//拍照回调
            if (resultCode == Activity.RESULT_OK) {
                String imgPath = data.getStringExtra("TakePhotosActivity_image");
                if (!StringUtil.isNullOrEmpty(imgPath)) {
                    // The picked image is first saved through FileImgUtil, and the returned path
                    // replaces the original before compression.
                    imgPath = FileImgUtil.saveBitmap(this, imgPath);
                    // The loading view is dismissed at the start of the compression callback, on
                    // both success and failure.
                    showMiddleLoading("图片处理中");
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(imgPath).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            dismissMiddleLoading();
                            // On failure no upload starts, so imgFile and the slot keep their
                            // previous values.
                            if (!isSuccess || outfile == null) {
                                ToastUtil.showShort("图片处理失败");
                                return;
                            }
                            imgFile = new File(outfile);
                            // The upload result is delivered to onImgSuccess, which reads imgType
                            // as it is at that moment.
                            mPresenter.yeepayUpload(imgFile);
                        }
                    });
                }
            }
        } else if (requestCode == 1234) {
            // 111 is the result code ChooseBankNameActivity uses for a completed choice.
            if (resultCode == 111) {
                BankJsonBean.Data bankBean = (BankJsonBean.Data) data.getSerializableExtra("bankBean");
                if (bankBean != null) {
                    tvQyBankName.setText(bankBean.getBankname());
                    // A branch belongs to one bank, so a new bank clears both the branch label and
                    // qyBranchCode.
                    bankcode = bankBean.getBankcode();
                    tvQyChildBankName.setText("");
                    qyBranchCode = "";

                } else {
                    // A missing bean clears only the label; bankcode keeps its earlier value.
                    tvQyBankName.setText("");
                }
            }
        }
    }

    @Override
    public void onSuccess(String storeid) {
        btnCommit.setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putString("title", "企业 - 商家入驻");
        bundle.putString("content", storeid);
        startActivity(SuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void onCommitFail() {
        btnCommit.setEnabled(true);
    }

    @Override
    public void onImgSuccess(YeePayImgBean yeePayImgBean) {
        switch (imgType) {
            case 1:
                Glide.with(this).load(imgFile).into(rivStoreLogo);
                sbmitBean.setMt(yeePayImgBean);
                break;
            case 2:
                Glide.with(this).load(imgFile).into(ivQyAuth1);
                sbmitBean.setQy_id_zm(yeePayImgBean);
                break;
            case 3:
                Glide.with(this).load(imgFile).into(ivQyAuth2);
                sbmitBean.setQy_id_fm(yeePayImgBean);
                break;
            case 4:
                Glide.with(this).load(imgFile).into(ivQyAuth3);
                sbmitBean.setQy_yyzz(yeePayImgBean);
                break;
            case 5:
                Glide.with(this).load(imgFile).into(ivQyAuth4);
                sbmitBean.setQy_swdjz(yeePayImgBean);
                break;
            // For example, with certType 2 an upload from ivQyAuth5 fills the organisation code
            // slot and leaves the credit code slot as it was.
            case 6:
                Glide.with(this).load(imgFile).into(ivQyAuth5);
                if (certType == 1) {
                    sbmitBean.setQy_tyshxydmz(yeePayImgBean);
                } else {
                    sbmitBean.setQy_zzjgdmz(yeePayImgBean);
                }
                break;
            case 7:
                Glide.with(this).load(imgFile).into(ivQyAuth6);
                sbmitBean.setQy_yhkhxkz(yeePayImgBean);
                break;
            case 8:
                Glide.with(this).load(imgFile).into(ivQyAuth7);
                sbmitBean.setQy_scyyzz_sfz(yeePayImgBean);
                break;
            case 9:
                Glide.with(this).load(imgFile).into(ivQyAuth8);
                sbmitBean.setQy_syt(yeePayImgBean);
                break;
            case 10:
                Glide.with(this).load(imgFile).into(ivQyAuth9);
                sbmitBean.setQy_jycs(yeePayImgBean);
                break;
            case 11:
                Glide.with(this).load(imgFile).into(ivQyAuth10);
                sbmitBean.setQy_3gy_jyfp(yeePayImgBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onChooseAddress(int opt1, int opt2, int opt3, String selAddStr, String provid, String city, String district) {
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;
        etAddress.setText(selAddStr);
        this.provid = provid;
        this.city = city;
        this.district = district;
    }

    @Override
    public void onChooseBankAddress(int opt1, int opt2, String selAddStr, String qyBankProvince, String qyBankCity) {
        this.qyBankOpt1 = opt1;
        this.qyBankOpt2 = opt2;
        tvQyBankAddress.setText(selAddStr);
        this.qyBankProvince = qyBankProvince;
        this.qyBankCity = qyBankCity;
        tvQyChildBankName.setText("");
        qyBranchCode = "";
    }

    @Override
    public void onBankBranchSuccess(List<BankBranchBean> bankBranchBean) {
        // The names are rebuilt on each reply so that popup indices match the new bankBranchBean
        // list.
        qyBankData.clear();
        for (BankBranchBean data : bankBranchBean) {
            qyBankData.add(data.getBranchname());
        }
        new XPopup.Builder(this).moveUpToKeyboard(true).asCustom(new SelectOnePopupView(this, qyBankData, new SelectOnePopupView.CallBack() {
            @Override
            public void onCallBack(String str) {
                // indexOf returns the first match, so when two branches share a name, for example
                // [A, B, A] with A picked, position becomes 0 and the first branch's code is used.
                for (String data : qyBankData) {
                    if (data.equals(str)) {
                        position = qyBankData.indexOf(data);
                    }
                }
                qyBranchCode = bankBranchBean.get(position).getBranchcode();
                tvQyChildBankName.setText(str);
            }
        })).show();
    }

    @Override
    public void onStoreJoinDetail(StoreJoinDetailBean data) {
        if (data == null) {
            return;
        }
        // A missing request number is replaced by "0" so edit mode always submits one.
        if (!TextUtils.isEmpty(data.getRequestno())) {
            requestno = data.getRequestno();
        } else {
            requestno = "0";
        }
        if (!TextUtils.isEmpty(data.getBusiness_place_a())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + data.getBusiness_place_a()).into(rivStoreLogo);
            // Prefilled beans take the "_a" path as their original value, which is also what
            // chooseAddType loads with baseUrl, and the paired value as the second field.
            sbmitBean.setMt(new YeePayImgBean(data.getBusiness_place_a(), data.getBusiness_place()));
        }
        if (!TextUtils.isEmpty(data.getMerchant_name())) {
            etShopName.setText(data.getMerchant_name());
        }
        if (!TextUtils.isEmpty(data.getProvince())) {
            provid = data.getProvince();
            // The label joins the three Chinese names with "/", while the codes are stored
            // separately for submission.
            etAddress.setText(data.getProvince_cn() + "/" + data.getCity_cn() + "/" + data.getDistrict_cn());
        }
        if (!TextUtils.isEmpty(data.getCity())) {
            city = data.getCity();
        }
        if (!TextUtils.isEmpty(data.getDistrict())) {
            district = data.getDistrict();
        }
        if (!TextUtils.isEmpty(data.getAddress())) {
            etAddressDetail.setText(data.getAddress());
        }
        // Each branch stores its certificate bean before calling chooseAddType, so that method's
        // redraw of ivQyAuth5 finds the image; any other certtype falls back to type 1.
        if (data.getCerttype() == 1) {
            if (!TextUtils.isEmpty(data.getUni_credit_code_a())) {
                Glide.with(mContext).load(BaseUrl.baseUrl + data.getUni_credit_code_a()).into(ivQyAuth5);
                sbmitBean.setQy_tyshxydmz(new YeePayImgBean(data.getUni_credit_code_a(), data.getUni_credit_code()));
            }
            chooseAddType(data.getCerttype());
        } else if (data.getCerttype() == 2) {
            if (!TextUtils.isEmpty(data.getOrg_code_a())) {
                Glide.with(mContext).load(BaseUrl.baseUrl + data.getOrg_code_a()).into(ivQyAuth5);
                sbmitBean.setQy_zzjgdmz(new YeePayImgBean(data.getOrg_code_a(), data.getOrg_code()));
            }
            if (!TextUtils.isEmpty(data.getCorp_code_a())) {
                Glide.with(mContext).load(BaseUrl.baseUrl + data.getCorp_code_a()).into(ivQyAuth3);
                sbmitBean.setQy_yyzz(new YeePayImgBean(data.getCorp_code_a(), data.getCorp_code()));
            }
            if (!TextUtils.isEmpty(data.getTax_code_a())) {
                Glide.with(mContext).load(BaseUrl.baseUrl + data.getTax_code_a()).into(ivQyAuth4);
                sbmitBean.setQy_swdjz(new YeePayImgBean(data.getTax_code_a(), data.getTax_code()));
            }
            if (!TextUtils.isEmpty(data.getTaxregistcert())) {
                etQySwdjNo.setText(data.getTaxregistcert());
            }
            if (!TextUtils.isEmpty(data.getOrgcode())) {
                etQyZzjgdmNo.setText(data.getOrgcode());
            }
            // "0" means a dated expiry, taken only if a date exists; "1" means long term, shown as
            // "长期有效" with an empty expiry.
            if (data.getIsorgcodelong().equals("0")) {
                if (!TextUtils.isEmpty(data.getOrgcodeexpiry())) {
                    orgCodeExpiry = data.getOrgcodeexpiry();
                    isOrgCodeLong = false;
                    tvQyZzjgyxq.setText(data.getOrgcodeexpiry());
                }
            } else if (data.getIsorgcodelong().equals("1")) {
                orgCodeExpiry = "";
                isOrgCodeLong = true;
                tvQyZzjgyxq.setText("长期有效");
            }

            chooseAddType(data.getCerttype());
        } else {
            chooseAddType(1);
        }
        if (!TextUtils.isEmpty(data.getMerFullName())) {
            etQyYyzzName.setText(data.getMerFullName());
        }
        if (!TextUtils.isEmpty(data.getMerCertNo())) {
            etQyYyzzNo.setText(data.getMerCertNo());
        }
        if (!TextUtils.isEmpty(data.getMerShortName())) {
            etSkfName.setText(data.getMerShortName());
        }
        if (!TextUtils.isEmpty(data.getRealname())) {
            etQyUserName.setText(data.getRealname());
        }
        if (!TextUtils.isEmpty(data.getMobile())) {
            etQyMobile.setText(data.getMobile());
        }

        if (!TextUtils.isEmpty(data.getIdcard())) {
            etQyIdCard.setText(data.getIdcard());
        }
        if (!TextUtils.isEmpty(data.getAccountLicense())) {
            etQyKyxkzNo.setText(data.getAccountLicense());
        }
        if (!TextUtils.isEmpty(data.getCardno())) {
            etQyBankCardNo.setText(data.getCardno());
        }
        // The bank label is first set to the province alone and replaced by "province/city" when a
        // city name is also present.
        if (!TextUtils.isEmpty(data.getBankprovince_cn())) {
            tvQyBankAddress.setText(data.getBankprovince_cn());
        }
        if (!TextUtils.isEmpty(data.getBankcity_cn())) {
            tvQyBankAddress.setText(data.getBankprovince_cn() + "/" + data.getBankcity_cn());
        }
        if (!TextUtils.isEmpty(data.getBankprovince())) {
            qyBankProvince = data.getBankprovince();
        }
        if (!TextUtils.isEmpty(data.getBankcity())) {
            qyBankCity = data.getBankcity();
        }
        // The detail's headbankcode is the head bank, matching bankcode, while its bankcode is the
        // branch code.
        if (!TextUtils.isEmpty(data.getHeadbankcode())) {
            bankcode = data.getHeadbankcode();
        }
        if (!TextUtils.isEmpty(data.getBankcode())) {
            qyBranchCode = data.getBankcode();
        }
        if (!TextUtils.isEmpty(data.getContactname())) {
            etQyContacts.setText(data.getContactname());
        }
        if (!TextUtils.isEmpty(data.getContactemail())) {
            etQyEmail.setText(data.getContactemail());
        }
        // Both category codes and labels are restored, so class_two is available without opening
        // the second-level picker again.
        if (!TextUtils.isEmpty(data.getClass_one())) {
            class_one = data.getClass_one();
            tvClassOne.setText(data.getClass_one_cn());
        }
        if (!TextUtils.isEmpty(data.getClass_two())) {
            class_two = data.getClass_two();
            tvClassTwo.setText(data.getClass_two_cn());
        }
        // The identity, licence, cashier and site photos are restored into the same slots that
        // onImgSuccess fills for imgType 2 and 7 to 10.
        if (!TextUtils.isEmpty(data.getIdcard_a())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + data.getIdcard_a()).into(ivQyAuth1);
            sbmitBean.setQy_id_zm(new YeePayImgBean(data.getIdcard_a(), data.getIdcard_front()));
        }
        if (!TextUtils.isEmpty(data.getIdcard_b())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + data.getIdcard_b()).into(ivQyAuth2);
            sbmitBean.setQy_id_fm(new YeePayImgBean(data.getIdcard_b(), data.getIdcard_back()));
        }
        if (!TextUtils.isEmpty(data.getOp_bank_code_a())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + data.getOp_bank_code_a()).into(ivQyAuth6);
            sbmitBean.setQy_yhkhxkz(new YeePayImgBean(data.getOp_bank_code_a(), data.getOp_bank_code()));
        }
        if (!TextUtils.isEmpty(data.getHand_idcard_a())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + data.getHand_idcard_a()).into(ivQyAuth7);
            sbmitBean.setQy_scyyzz_sfz(new YeePayImgBean(data.getHand_idcard_a(), data.getHand_idcard()));
        }
        if (!TextUtils.isEmpty(data.getCashier_scene_a())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + data.getCashier_scene_a()).into(ivQyAuth8);
            sbmitBean.setQy_syt(new YeePayImgBean(data.getCashier_scene_a(), data.getCashier_scene()));
        }
        if (!TextUtils.isEmpty(data.getBusiness_site_a())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + data.getBusiness_site_a()).into(ivQyAuth9);
            sbmitBean.setQy_jycs(new YeePayImgBean(data.getBusiness_site_a(), data.getBusiness_site()));
        }
    }

    @Override
    public void onMerchantClass(List<MerchantClassBean> merchantClassBean, int type) {
        merClassData.clear();
        for (MerchantClassBean data : merchantClassBean) {
            merClassData.add(data.getTitle());
        }
        new XPopup.Builder(this).moveUpToKeyboard(true).asCustom(new SelectOnePopupView(this, merClassData, new SelectOnePopupView.CallBack() {
            @Override
            public void onCallBack(String str) {
                // The index resolves the same way as for branches: the first title equal to the
                // picked label selects the code.
                for (String data : merClassData) {
                    if (data.equals(str)) {
                        position = merClassData.indexOf(data);
                    }
                }
                if (type == 1) {
                    class_one = merchantClassBean.get(position).getCodes();
                    tvClassOne.setText(str);
                    class_two = "";
                    tvClassTwo.setText("");


                } else if (type == 2) {
                    class_two = merchantClassBean.get(position).getCodes();
                    tvClassTwo.setText(str);
                }

            }
        })).show();
    }
}
