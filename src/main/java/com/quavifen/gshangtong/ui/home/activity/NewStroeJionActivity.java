/*
 * Collects a merchant's store details and, for the personal merchant type, bank and identity data,
 * then hands them to the presenter for submission. Each photo goes through the same path: a tap
 * records the target slot in imgType, a storage-permission check opens an action sheet,
 * TakePhotosActivity returns a path, Tiny compresses the file, and the presenter uploads it before
 * onImgSuccess stores the result in sbmitBean. Address, bank-region and branch pickers run through
 * the presenter and report back through onChooseAddress, onChooseBankAddress and
 * onBankBranchSuccess, which fill the fields that the commit checks read. The type chosen with
 * chooseAddType sets which section is visible and which branch of these callbacks runs.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.quavifen.gshangtong.ui.home.contract.NewStroeJionContract;
import com.quavifen.gshangtong.ui.home.presenter.NewStroeJionPresenter;
import com.quavifen.gshangtong.util.FileImgUtil;
import com.quavifen.gshangtong.util.FilterUtils;
import com.quavifen.gshangtong.util.StringUtil;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.widget.TakePhotosActivity;
import com.quavifen.gshangtong.widget.popup.SelectOnePopupView;
import com.guoqi.actionsheet.ActionSheet;
import com.luck.picture.lib.entity.LocalMedia;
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
 * 概述：添加商家
 */
public class NewStroeJionActivity extends BaseActivity<NewStroeJionPresenter> implements NewStroeJionContract.View, ActionSheet.OnActionSheetSelected {

    /**
     * Shows the uploaded storefront photo, which onImgSuccess loads for imgType 1.
     */
    @BindView(R.id.riv_store_logo)
    RoundedImageView rivStoreLogo;
    @BindView(R.id.ll_store_logo)
    LinearLayout llStoreLogo;

    @BindView(R.id.et_shop_name)
    EditText etShopName;
    /**
     * Displays the region text from onChooseAddress; the user picks the region and does not type
     * it.
     */
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;

    // 选择商家类型
    @BindView(R.id.cb_qy)
    CheckBox cbQy;
    @BindView(R.id.cb_gt)
    CheckBox cbGt;
    @BindView(R.id.cb_gr)
    CheckBox cbGr;
    // 企业
    @BindView(R.id.ll_qy)
    LinearLayout llQy;
    @BindView(R.id.cb_qy_shy)
    CheckBox cbQyShy;
    @BindView(R.id.cb_qy_fshy)
    CheckBox cbQyFshy;
    @BindView(R.id.ll_fszhy)
    LinearLayout llFszhy;
    @BindView(R.id.ll_fszhy_auth)
    LinearLayout llFszhyAuth;
    @BindView(R.id.tv_tyshxydmz_zzjgdmz_auth_type)
    TextView tvSzhyAuthType;
    @BindView(R.id.et_qy_user_name)
    EditText etQyUserName;
    @BindView(R.id.et_qy_mobile)
    EditText etQyMobile;
    @BindView(R.id.et_qy_id_card)
    EditText etQyIdCard;
    @BindView(R.id.et_qy_bank_card_no)
    EditText etQyBankCardNo;
    @BindView(R.id.et_qy_yyzz_no)
    EditText etQyYyzzNo;
    @BindView(R.id.et_qy_zzjgdm_no)
    EditText etQyZzjgdmNo;
    @BindView(R.id.et_qy_swdj_no)
    EditText etQySwdjNo;
    @BindView(R.id.et_qy_kyxkz_no)
    EditText etQyKyxkzNo;
    @BindView(R.id.ll_qy_select_zzjgyxq)
    LinearLayout llQySelectZzjgyxq;
    @BindView(R.id.tv_qy_zzjgyxq)
    TextView tvQyZzjgyxq;
    @BindView(R.id.ll_qy_select_bank)
    LinearLayout llQySelectBank;
    @BindView(R.id.tv_qy_bank_name)
    TextView tvQyBankName;
    @BindView(R.id.ll_qy_select_child_bank)
    LinearLayout llQySelectChildBank;
    @BindView(R.id.tv_qy_child_bank_name)
    TextView tvQyChildBankName;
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
    // 个体
    @BindView(R.id.ll_gt)
    LinearLayout llGt;
    @BindView(R.id.et_gt_user_name)
    EditText etGtUserName;
    @BindView(R.id.et_gt_mobile)
    EditText etGtMobile;
    @BindView(R.id.et_gt_id_card)
    EditText etGtIdCard;
    @BindView(R.id.et_gt_bank_card_no)
    EditText etGtBankCardNo;
    @BindView(R.id.et_gt_yyzz_no)
    EditText etGtYyzzNo;
    @BindView(R.id.ll_gt_select_bank)
    LinearLayout llGtSelectBank;
    @BindView(R.id.tv_gt_bank_name)
    TextView tvGtBankName;
    @BindView(R.id.ll_gt_select_child_bank)
    LinearLayout llGtSelectChildBank;
    @BindView(R.id.tv_gt_child_bank_name)
    TextView tvGtChildBankName;
    @BindView(R.id.iv_gt_auth1)
    ImageView ivGtAuth1;
    @BindView(R.id.iv_gt_auth2)
    ImageView ivGtAuth2;
    @BindView(R.id.iv_gt_auth3)
    ImageView ivGtAuth3;
    @BindView(R.id.iv_gt_auth4)
    ImageView ivGtAuth4;
    @BindView(R.id.iv_gt_auth5)
    ImageView ivGtAuth5;
    // 个人
    @BindView(R.id.ll_gr)
    LinearLayout llGr;
    @BindView(R.id.et_gr_username)
    EditText etGrUsername;
    @BindView(R.id.et_gr_mobile)
    EditText etGrMobile;
    @BindView(R.id.et_gr_id_card)
    EditText etGrIdCard;
    @BindView(R.id.et_gr_bank_card_no)
    EditText etGrBankCardNo;
    @BindView(R.id.ll_gr_select_bank)
    LinearLayout llGrSelectBank;
    @BindView(R.id.tv_gr_bank_name)
    TextView tvGrBankName;
    @BindView(R.id.ll_gr_select_bank_address)
    LinearLayout llGrSelectBankAddress;
    @BindView(R.id.tv_gr_bank_address)
    TextView tvGrBankAddress;
    @BindView(R.id.ll_gr_select_child_bank)
    LinearLayout llGrSelectChildBank;
    @BindView(R.id.tv_gr_child_bank_name)
    TextView tvGrChildBankName;
    @BindView(R.id.iv_gr_auth1)
    ImageView ivGrAuth1;
    @BindView(R.id.iv_gr_auth2)
    ImageView ivGrAuth2;
    @BindView(R.id.iv_gr_auth3)
    ImageView ivGrAuth3;
    @BindView(R.id.iv_gr_auth4)
    ImageView ivGrAuth4;
    @BindView(R.id.iv_gr_auth5)
    ImageView ivGrAuth5;
    @BindView(R.id.iv_gr_auth6)
    ImageView ivGrAuth6;
    @BindView(R.id.iv_gr_auth7)
    ImageView ivGrAuth7;

    // 确认提交
    @BindView(R.id.btn_commit)
    Button btnCommit;


    /**
     * Request code used by photo() and matched in onActivityResult to recognise the image picker's
     * result.
     */
    int REQUEST_IMG = 123;
    private List<LocalMedia> mSelected;
    /**
     * Slot that the next uploaded image fills: 1 is the storefront, 2 to 8 are the personal
     * section's photos. Each image tap sets it, and onImgSuccess reads it when the upload returns.
     */
    private int imgType;

    /**
     * Holds the upload result of every photo slot; a null getter means that slot has not been
     * uploaded, which the commit checks reject.
     */
    private SubmitStroeBean sbmitBean;
    /**
     * Merchant type from chooseAddType: 1, 2 or 3, matching the cbQy, cbGt and cbGr sections.
     */
    private int addType;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        // Layout whose view ids the @BindView fields and the @OnClick list refer to.
        return R.layout.activity_new_add_shop;
    }

    @Override
    protected void bindView() {
        setTitle("添加商家信息");
        // A new, empty bean, so every photo slot starts as null and must be uploaded before
        // commit.
        sbmitBean = new SubmitStroeBean();
        // Starts with type 1, so that section is checked and visible when the screen opens.
        chooseAddType(1);
        FilterUtils.setFilter(etShopName);
        FilterUtils.setFilter(etAddressDetail);
        FilterUtils.setFilter(etGrUsername);
    }

    // 选择企业类型
    public void chooseAddType(int type) {
        // Unchecks all three boxes and hides all three sections first, so exactly one stays
        // checked and visible after the ternaries below. Any type other than 1 or 2 selects the
        // third section.
        cbQy.setChecked(false);
        cbGt.setChecked(false);
        cbGr.setChecked(false);
        llQy.setVisibility(View.GONE);
        llGt.setVisibility(View.GONE);
        llGr.setVisibility(View.GONE);

        (type == 1 ? cbQy : type == 2 ? cbGt : cbGr).setChecked(true);
        (type == 1 ? llQy : type == 2 ? llGt : llGr).setVisibility(View.VISIBLE);

        // Read later by onChooseBankAddress and onBankBranchSuccess to decide which section's bank
        // fields a picker result belongs to.
        addType = type;
    }

    @Override
    protected void createPresenter() {
        // Registers this activity as the presenter's view, so presenter results come back through
        // the callbacks below.
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    public void onSuccess(String msg) {

    }


    /**
     * opt1 to opt3 are the picker indices of the last chosen store region, passed back to
     * chooseAddress so the picker reopens there. provid, city and district are the region values
     * sent on submit.
     */
    int opt1, opt2, opt3;
    String provid, city, district;
    /**
     * Compressed file of the image being uploaded, kept so onImgSuccess can show the local copy in
     * the slot's view.
     */
    File imgFile;
    /**
     * Branch code picked in the popup of onBankBranchSuccess; the personal commit requires it.
     */
    private String grBranchCode;
    /**
     * Picker indices of the last bank region. onChooseBankAddress sets them for every type, but
     * only the personal section's picker reads them.
     */
    private int grBankOpt1;
    private int grBankOpt2;
    private String grBankProvince;
    private String grBankCity;
    /**
     * Bank chosen in ChooseBankNameActivity. It supplies the bank code for the branch lookup and
     * for submit.
     */
    private BankJsonBean.Data grBankBean;
    private SelectOnePopupView grBankPopupView;
    /**
     * Branch names shown in the popup, in the same order as the list they came from, so an index
     * in one points to the same branch in the other.
     */
    private List<String> grBankData = new ArrayList<>();

    /**
     * The gt fields mirror the personal bank fields for type 2; onChooseBankAddress sets the
     * province and city.
     */
    private String gtBranchCode;
    private String gtBankProvince;
    private String gtBankCity;
    private BankJsonBean.Data gtBankBean;
    private SelectOnePopupView gtBankPopupView;
    private List<String> gtBankData = new ArrayList<>();

    /**
     * The qy fields mirror the personal bank fields for type 1; onChooseBankAddress sets the
     * province and city.
     */
    private String qyBranchCode;
    private String qyBankProvince;
    private String qyBankCity;
    private BankJsonBean.Data qyBankBean;
    private SelectOnePopupView qyBankPopupView;
    private List<String> qyBankData = new ArrayList<>();

    /**
     * Every listed view id goes to onViewClicked, which branches on the id. A view missing from
     * this list gets no click handling.
     */
    @OnClick({R.id.btn_commit, R.id.cb_qy, R.id.cb_gt, R.id.cb_gr,
            R.id.ll_select_address, R.id.ll_store_logo, R.id.iv_gr_auth1, R.id.iv_gr_auth2, R.id.iv_gr_auth3,
            R.id.iv_gr_auth4, R.id.iv_gr_auth5, R.id.iv_gr_auth6, R.id.iv_gr_auth7,
            R.id.ll_gr_select_bank_address, R.id.ll_gr_select_bank, R.id.ll_gr_select_child_bank,
            R.id.cb_qy_shy, R.id.cb_qy_fshy,
            R.id.iv_gt_auth1, R.id.iv_gt_auth2, R.id.iv_gt_auth3, R.id.iv_gt_auth4, R.id.iv_gt_auth5,
            R.id.iv_qy_auth1, R.id.iv_qy_auth2, R.id.iv_qy_auth3, R.id.iv_qy_auth4, R.id.iv_qy_auth5,
            R.id.iv_qy_auth6, R.id.iv_qy_auth7,
            R.id.ll_gt_select_bank, R.id.ll_gt_select_child_bank,
            R.id.ll_qy_select_bank, R.id.ll_qy_select_child_bank, R.id.ll_qy_select_zzjgyxq,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //确认提交
            case R.id.btn_commit:

                // Trimmed, so input made only of spaces counts as empty in the checks below.
                String etname = etShopName.getText().toString().trim();
                String etdetail = etAddressDetail.getText().toString().trim();
                // Checks run in order, and the first one that fails shows its toast and returns,
                // so the user sees one missing item at a time: storefront photo, name, region,
                // then detail address.
                if (sbmitBean.getMt() == null) {
                    ToastUtil.showShort("请上传店铺门头照片");
                    return;
                }
                if (TextUtils.isEmpty(etname)) {
                    ToastUtil.showShort("请输入店铺名称");
                    return;
                }
                // provid is set only by onChooseAddress, so this fails until the region picker has
                // returned.
                if (TextUtils.isEmpty(provid)) {
                    ToastUtil.showShort("请选择店铺所在省/市/区");
                    return;
                }
                if (TextUtils.isEmpty(etdetail)) {
                    ToastUtil.showShort("请选择店铺详细地址");
                    return;
                }
                // Personal merchant: text fields first, then bank region, bank, branch, and
                // finally the seven photos.
                if (addType == 3) {
                    // 个人
                    String name = etGrUsername.getText().toString().trim();
                    String phone = etGrMobile.getText().toString().trim();
                    String idCard = etGrIdCard.getText().toString().trim();
                    String bankNumber = etGrBankCardNo.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showShort("请输入联系人真实姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showShort("请输入手机号码");
                        return;
                    }
                    if (TextUtils.isEmpty(idCard)) {
                        ToastUtil.showShort("请输入身份证号码");
                        return;
                    }
                    if (TextUtils.isEmpty(bankNumber)) {
                        ToastUtil.showShort("请输入银行卡号");
                        return;
                    }

                    // These three come from different flows: the province from
                    // onChooseBankAddress, the bank from the result with request code 1234, and
                    // the branch code from the popup in onBankBranchSuccess.
                    if (TextUtils.isEmpty(grBankProvince)) {
                        ToastUtil.showShort("请选择开户行所在省/市");
                        return;
                    }
                    if (grBankBean == null) {
                        ToastUtil.showShort("请选择银行名称");
                        return;
                    }
                    if (TextUtils.isEmpty(grBranchCode)) {
                        ToastUtil.showShort("请选择银行支行名称");
                        return;
                    }

                    // Each of these slots is filled by onImgSuccess for imgType 2 to 8.
                    if (sbmitBean.getGr_id_zm() == null) {
                        ToastUtil.showShort("请上传身份证正面照片");
                        return;
                    }
                    if (sbmitBean.getGr_id_fm() == null) {
                        ToastUtil.showShort("请上传身份证反面照片");
                        return;
                    }
                    if (sbmitBean.getGr_yhk() == null) {
                        ToastUtil.showShort("请上传结算银行卡照片");
                        return;
                    }
                    if (sbmitBean.getGr_id_sc() == null) {
                        ToastUtil.showShort("请上传手持身份证照片");
                        return;
                    }
                    if (sbmitBean.getGr_sc_yhk() == null) {
                        ToastUtil.showShort("请上传手持银行卡照片");
                        return;
                    }
                    if (sbmitBean.getGr_syt() == null) {
                        ToastUtil.showShort("请上传收银台场景照片");
                        return;
                    }
                    if (sbmitBean.getGr_jycs() == null) {
                        ToastUtil.showShort("请上传经营场所照片");
                        return;
                    }

                    // Each photo is passed as an original plus ypimages pair, in this order:
                    // storefront, ID front, ID back, handheld ID, business premises, cashier, bank
                    // card, then handheld bank card. This differs from the order of the checks
                    // above, so any change must follow the presenter's parameter order.
                    mPresenter.personReginFoadd(etname, provid, city, district, etdetail, name, phone, idCard, bankNumber, grBankBean.getBankcode(),grBranchCode, "serviceMobile", "contactMoblie", "email", sbmitBean.getMt().getOriginal(), sbmitBean.getMt().getYpimages(), sbmitBean.getGr_id_zm().getOriginal(), sbmitBean.getGr_id_zm().getYpimages(), sbmitBean.getGr_id_fm().getOriginal(), sbmitBean.getGr_id_fm().getYpimages(), sbmitBean.getGr_id_sc().getOriginal(), sbmitBean.getGr_id_sc().getYpimages(), sbmitBean.getGr_jycs().getOriginal(), sbmitBean.getGr_jycs().getYpimages(), sbmitBean.getGr_syt().getOriginal(), sbmitBean.getGr_syt().getYpimages(), sbmitBean.getGr_yhk().getOriginal(), sbmitBean.getGr_yhk().getYpimages(), sbmitBean.getGr_sc_yhk().getOriginal(), sbmitBean.getGr_sc_yhk().getYpimages(), "", "", "", "", "", "");
                }


                break;

            case R.id.cb_qy:
                // 企业
                chooseAddType(1);
                break;
            case R.id.cb_gt:
                // 个体
                chooseAddType(2);
                break;
            case R.id.cb_gr:
                // 个人
                chooseAddType(3);
                break;

            //商家logo
            case R.id.ll_store_logo:
                // Set before the permission request, so the value still holds when the upload
                // finishes and onImgSuccess runs.
                imgType = 1;
                setImage(this);
                break;

            case R.id.ll_select_address:
                // Passing the previous indices makes the picker open at the last choice; the
                // result arrives in onChooseAddress.
                mPresenter.chooseAddress(this, opt1, opt2, opt3);
                break;

            case R.id.ll_gr_select_bank_address:
                // 个人选择银行所在地
                // 选择行政区后通过方法：onChooseBankAddress返回
                mPresenter.chooseBankAddress(this, grBankOpt1, grBankOpt2);
                break;

            case R.id.ll_gr_select_bank:
                // 个人选择银行
                startActivityForResult(ChooseBankNameActivity.class, 1234);
                break;

            case R.id.ll_gr_select_child_bank:
                // 个人选择开户行
                if (TextUtils.isEmpty(grBankProvince)) {
                    ToastUtil.showShort("请选择银行卡所在省市");
                    return;
                }

                if (grBankBean == null) {
                    ToastUtil.showShort("选择开户银行名称");
                    return;
                }

                // 查询银行支行信息
                mPresenter.bankBranchInfo(grBankBean.getBankcode(), grBankProvince, grBankCity);
                break;



            case R.id.iv_gr_auth1:
                // 个人选择身份证正面
                imgType = 2;
                setImage(this);
                break;

            case R.id.iv_gr_auth2:
                // 个人选择身份证反面
                imgType = 3;
                setImage(this);
                break;

            case R.id.iv_gr_auth3:
                // 个人选择结算银行卡
                imgType = 4;
                setImage(this);
                break;

            case R.id.iv_gr_auth4:
                // 个人选择手持身份证
                imgType = 5;
                setImage(this);
                break;

            case R.id.iv_gr_auth5:
                // 个人选择手持银行卡
                imgType = 6;
                setImage(this);
                break;

            case R.id.iv_gr_auth6:
                // 个人选择收银台场景
                imgType = 7;
                setImage(this);
                break;
            case R.id.iv_gr_auth7:
                // 个人选择经营场所
                imgType = 8;
                setImage(this);
                break;

        }

    }


    @Override
    public void onClick(int position) {
        // Sheet position 100 opens the photo screen with type 2 and 200 with type 1; any other
        // position does nothing.
        switch (position) {
            case 100:

                photo(2);

                break;
            case 200:

                photo(1);

                break;
        }
    }

    // 获取存储权限后弹出选择图片方式
    private void setImage(ActionSheet.OnActionSheetSelected mA) {
        // The sheet is shown only when the storage permission is granted; otherwise a long toast
        // asks the user to enable it, and imgType keeps its new value without an upload.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            // mA receives the chosen sheet entry through onClick(int).
                            ActionSheet.showSheet(mContext, mA, null);
                        } else {
                            ToastUtil.show("请开启获取相册权限！", Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    private void photo(int type) {
        Intent intent = new Intent(NewStroeJionActivity.this, TakePhotosActivity.class);
        // The type is read by TakePhotosActivity under the "TakePhoto_type" key, and the result
        // comes back under REQUEST_IMG.
        intent.putExtra("TakePhoto_type", type);
        startActivityForResult(intent, REQUEST_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Image path: read the returned path, save it through FileImgUtil, compress it with Tiny,
        // then upload it through the presenter. The slot is updated only later, in onImgSuccess.
        if (requestCode == REQUEST_IMG) {
            if (resultCode == RESULT_OK) {
                // data is read without a null check; RESULT_OK is expected to come with this
                // extra.
                String imgPath = data.getStringExtra("TakePhotosActivity_image");
                // A null or empty path ends the flow here, with no loading shown and no upload.
                if (!StringUtil.isNullOrEmpty(imgPath)) {
                    String file = FileImgUtil.saveBitmap(NewStroeJionActivity.this, imgPath);
                    showMiddleLoading("图片处理中");
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(file).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            // The loading dialog is dismissed in the callback whether or not
                            // compression succeeded.
                            dismissMiddleLoading();
                            if (!isSuccess || outfile == null) {
                                return;
                            }
                            // Stored in the field instead of passed along, so onImgSuccess depends
                            // on this being the most recent compressed file.
                            imgFile = new File(outfile);
                            // 上传到易宝
                            mPresenter.yeepayUpload(imgFile);
                        }
                    });
                }

            }
        } else if (requestCode == 1234 && resultCode == 111) {
            // A null "bankBean" extra resets the label to the prompt and leaves grBankBean null,
            // so the branch picker and commit refuse until a bank is chosen.
            grBankBean = (BankJsonBean.Data) data.getSerializableExtra("bankBean");
            if (grBankBean != null) {
                tvGrBankName.setText(grBankBean.getBankname());
            } else {
                tvGrBankName.setText("请选择银行名称");
            }
        }
    }


    @Override
    public void onImgSuccess(YeePayImgBean img) {
        // imgType is read when the upload returns, so the slot is whichever image was tapped last.
        // For example, tapping iv_gr_auth3 sets 4, and the result goes to ivGrAuth3 and setGr_yhk.
        // Values outside 1 to 8 do nothing.
        switch (imgType) {
            case 1:
                Glide.with(this).load(imgFile).into(rivStoreLogo);
                sbmitBean.setMt(img);
                break;
            case 2:
                Glide.with(this).load(imgFile).into(ivGrAuth1);
                sbmitBean.setGr_id_zm(img);
                break;
            case 3:
                Glide.with(this).load(imgFile).into(ivGrAuth2);
                sbmitBean.setGr_id_fm(img);
                break;
            case 4:
                Glide.with(this).load(imgFile).into(ivGrAuth3);
                sbmitBean.setGr_yhk(img);
                break;
            case 5:
                Glide.with(this).load(imgFile).into(ivGrAuth4);
                sbmitBean.setGr_id_sc(img);
                break;
            case 6:
                Glide.with(this).load(imgFile).into(ivGrAuth5);
                sbmitBean.setGr_sc_yhk(img);
                break;
            case 7:
                Glide.with(this).load(imgFile).into(ivGrAuth6);
                sbmitBean.setGr_syt(img);
                break;
            case 8:
                Glide.with(this).load(imgFile).into(ivGrAuth7);
                sbmitBean.setGr_jycs(img);
                break;

        }
    }

    @Override
    public void onStoreJoinDetail(StoreJoinDetailBean bean) {

    }

    @Override
    public void onMerchantClass(List<MerchantClassBean> mCtbeans, int type) {
    }

    @Override
    public void onCommitFail() {

    }

    @Override
    public void onChooseAddress(int opt1, int opt2, int opt3, String address, String provid, String city, String district) {
        // The indices are kept so the next chooseAddress call reopens the picker at this choice.
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;
        etAddress.setText(address);
        // provid is what the commit checks for; city and district are sent with it.
        this.provid = provid;
        this.city = city;
        this.district = district;
    }

    /**
     * Index of the branch last picked in the popup. It stays between popups, so a value that
     * matches no list entry leaves the previous index in place.
     */
    int position = 0;

    /**
     * 返回行政区
     *
     * @param opt1
     * @param opt2
     * @param address 行政区地址
     * @param province
     * @param city
     */
    @Override
    public void onChooseBankAddress(int opt1, int opt2, String address, String province, String city) {
        // Stored for every addType, while only the personal section's picker passes them back.
        this.grBankOpt1 = opt1;
        this.grBankOpt2 = opt2;

        // Sends province and city to the bank fields of the current type; only the personal
        // section also shows the address text.
        switch (addType) {
            case 1:
                // 企业
                qyBankProvince = province;
                qyBankCity = city;

                break;
            case 2:
                gtBankProvince = province;
                gtBankCity = city;
                break;
            case 3:
                // 个人
                tvGrBankAddress.setText(address);
                grBankProvince = province;
                grBankCity = city;

                break;

        }

    }


    /**
     * 获取银行支行信息
     *
     * @param data
     */
    @Override
    public void onBankBranchSuccess(List<BankBranchBean> data) {
        // Only the personal type builds a popup; for other types the list is received but not
        // shown.
        switch (addType) {
            case 3:
                // 个人
                grBankData.clear();
                for (BankBranchBean itme : data) {
                    grBankData.add(itme.getBranchname());
                }

                new XPopup.Builder(this)
                        .moveUpToKeyboard(true)
                        .asCustom(new SelectOnePopupView(this, grBankData,
                                new SelectOnePopupView.CallBack() {
                                    @Override
                                    public void onCallBack(String value) {
                                        // Finds the index of the chosen name. For example, with
                                        // names [A, B], picking B gives position 1, so data.get(1)
                                        // supplies the code. When two branches share a name,
                                        // indexOf returns the first one.
                                        for (String item : grBankData) {
                                            if (item.equals(value)) {
                                                position = grBankData.indexOf(item);
                                            }

                                        }

                                        // data and grBankData share order, so the same index gives
                                        // the matching branch code for the commit check.
                                        grBranchCode = data.get(position).getBranchcode();
                                        tvGrChildBankName.setText(value);
                                    }
                                }))
                        .show();
                break;

        }
    }
}
