/*
 * Collects an individual (个体) merchant's store application, validates it, and submits it through
 * NewStroeJionPresenter, either as a new entry or as an edit of an existing store. In edit mode
 * the presenter first loads the saved details, and onStoreJoinDetail copies them into the form and
 * into sbmitBean. Each photo the user picks is saved, compressed with Tiny and uploaded. The
 * presenter answers through the view callbacks (onImgSuccess, onChooseAddress,
 * onBankBranchSuccess, onMerchantClass, onSuccess), which fill the shared fields that the commit
 * handler later reads. Selections depend on each other: branch lookup needs a bank province and
 * bank code, and the second-level class needs the first-level one.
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
 * Acts as the presenter's view and as the ActionSheet listener, so the same instance receives the
 * photo-source choice and every server reply.
 */
public class StoreJionGtActivity extends BaseActivity<NewStroeJionPresenter> implements NewStroeJionContract.View, ActionSheet.OnActionSheetSelected {

    @BindView(R.id.riv_store_logo)
    RoundedImageView rivStoreLogo;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_gt_yyzz_name)
    EditText etGtYyzzName;
    @BindView(R.id.et_gt_yyzz_no)
    EditText etGtYyzzNo;
    @BindView(R.id.et_gt_skf_name)
    EditText etGtSkfName;
    @BindView(R.id.et_gt_user_name)
    EditText etGtUserName;
    @BindView(R.id.et_gt_mobile)
    EditText etGtMobile;
    @BindView(R.id.et_gt_id_card)
    EditText etGtIdCard;
    @BindView(R.id.et_gt_bank_card_no)
    EditText etGtBankCardNo;
    @BindView(R.id.ll_gt_select_bank_address)
    LinearLayout llGtSelectBankAddress;
    @BindView(R.id.ll_gt_select_bank)
    LinearLayout llGtSelectBank;
    @BindView(R.id.ll_gt_select_child_bank)
    LinearLayout llGtSelectChildBank;
    @BindView(R.id.et_gt_contacts)
    EditText etGtContacts;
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
    @BindView(R.id.iv_gt_auth6)
    ImageView ivGtAuth6;
    @BindView(R.id.iv_gt_auth7)
    ImageView ivGtAuth7;
    @BindView(R.id.iv_gt_auth8)
    ImageView ivGtAuth8;
    @BindView(R.id.tv_gt_bank_name)
    TextView tvGtBankName;
    @BindView(R.id.tv_gt_child_bank_name)
    TextView tvGtChildBankName;
    @BindView(R.id.ll_store_logo)
    LinearLayout llStoreLogo;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.tv_gt_bank_address)
    TextView tvGtBankAddress;
    @BindView(R.id.ll_gt)
    LinearLayout llGt;

    /**
     * Region codes from the address picker or from the loaded details; provid is the one the
     * commit handler checks before submitting.
     */
    String city;
    String district;
    String provid;

    /**
     * The compressed image that was uploaded last; onImgSuccess shows this local file, not a
     * server URL.
     */
    File imgFile;
    /**
     * Holds the uploaded image results for every photo slot; a slot counts as filled for
     * validation once it is non-null.
     */
    private SubmitStroeBean sbmitBean;
    /**
     * Empty when the extra is missing, which puts the screen in add mode; a non-empty id puts it
     * in edit mode.
     */
    private String storeid;
    /**
     * Either "add" or "edit", chosen in bindView and sent with the submission.
     */
    private String act;

    /**
     * Request code shared by every photo pick; onActivityResult uses it to tell photo results
     * apart from the bank-name result (1234).
     */
    int REQUEST_IMG = 0x7b;

    /**
     * Picker indices from the last store-address choice, passed back into chooseAddress so the
     * picker reopens at that selection.
     */
    int opt1, opt2, opt3;

    /**
     * Which slot the next uploaded image belongs to: 1 is the store logo and 2 to 9 map to
     * ivGtAuth1 to ivGtAuth8. Only one pending pick is tracked, so a later tap overwrites it.
     */
    private int imgType;
    /**
     * Indices from the last bank-address choice, passed back into chooseBankAddress in the same
     * way as opt1 to opt3.
     */
    private int grBankOpt1, grBankOpt2;
    /**
     * Head-office bank code, set from ChooseBankNameActivity or from the loaded details; required
     * for branch lookup and for submitting.
     */
    private String bankcode;
    @BindView(R.id.tv_class_one)
    TextView tvClassOne;
    @BindView(R.id.ll_class_one)
    LinearLayout llClassOne;
    @BindView(R.id.tv_class_two)
    TextView tvClassTwo;
    @BindView(R.id.ll_class_two)
    LinearLayout llClassTwo;

    /**
     * Merchant class codes; class_two is cleared whenever class_one changes, so the two always
     * come from the same selection.
     */
    private String class_one;
    private String class_two;
    /**
     * Branch code; reset to empty whenever the bank or the bank region changes, so a branch from
     * an earlier bank is never kept.
     */
    private String gtBranchCode;

    /**
     * Stays null in add mode; in edit mode it holds the saved value, or "0" when the details have
     * none.
     */
    private String requestno;

    /**
     * Branch names shown in the picker, kept in the same order as the last BankBranchBean list so
     * that an index maps back to its code.
     */
    private List<String> gtBankData = new ArrayList<>();
    /**
     * Index of the chosen popup entry, shared by the branch popup and the merchant-class popup; it
     * keeps its old value if no name matches.
     */
    int position = 0;

    /**
     * Bank region ids from the bank-address picker or the loaded details; the province must be set
     * before branches can be fetched.
     */
    private String gtBankProvince;
    private String gtBankCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_add_shop_gt;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Uses an empty string when the extra is missing, so the isEmpty check in bindView treats
        // that case as add mode.
        storeid = extras.getString("storeid", "");
    }

    @Override
    protected void bindView() {
        // Created before any details load or upload can call the setters on it.
        sbmitBean = new SubmitStroeBean();
        // An empty storeid means a new store; otherwise the saved details are requested with the
        // type "2", which is the same value sent on submit.
        if (TextUtils.isEmpty(storeid)) {
            act = "add";
            setTitle("添加商家信息 - 个体");
        } else {
            act = "edit";
            setTitle("编辑商家信息 - 个体");
            mPresenter.storeJoinDetail(storeid, "2");
        }
        // Applies the same input filter to each free-text field that is later sent to the server.
        FilterUtils.setFilter(etShopName);
        FilterUtils.setFilter(etAddressDetail);
        FilterUtils.setFilter(etGtYyzzName);
        FilterUtils.setFilter(etGtSkfName);
        FilterUtils.setFilter(etGtUserName);
        FilterUtils.setFilter(etGtContacts);

        // Keeps the bank-card hint naming the legal person: typing "X" makes the hint "请输入X的银行卡号".
        etGtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etGtBankCardNo.setHint("请输入" + etGtUserName.getText().toString() + "的银行卡号");
            }
        });

        etGtMobile.addTextChangedListener(new TextWatcher() {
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
    protected void createPresenter() {
        // Connects the presenter to this view so that its results come back through the callbacks
        // below.
        this.mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after the base class has run its own
        // onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_store_logo, R.id.btn_commit, R.id.ll_select_address, R.id.iv_gt_auth1, R.id.iv_gt_auth2, R.id.iv_gt_auth3, R.id.iv_gt_auth4, R.id.iv_gt_auth5, R.id.iv_gt_auth6, R.id.iv_gt_auth7, R.id.iv_gt_auth8, R.id.ll_gt_select_bank_address, R.id.ll_gt_select_bank, R.id.ll_gt_select_child_bank, R.id.ll_class_one, R.id.ll_class_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gt_select_bank_address:
                // Passes the previous indices so the picker starts at the last bank region; the
                // result arrives in onChooseBankAddress.
                mPresenter.chooseBankAddress(this, grBankOpt1, grBankOpt2);
                break;
            case R.id.ll_gt_select_bank:
                // The chosen bank comes back in onActivityResult under request code 1234 with
                // result code 111.
                startActivityForResult(ChooseBankNameActivity.class, 1234);
                break;
            case R.id.ll_gt_select_child_bank:
                // Branch lookup needs both the bank province and the bank code, so each is checked
                // in turn and the first missing one is reported.
                if (TextUtils.isEmpty(gtBankProvince)) {
                    ToastUtil.showShort("请选择银行卡所在省市");
                    return;
                }
                if (TextUtils.isEmpty(bankcode)) {
                    ToastUtil.showShort("选择开户银行名称");
                    return;
                }
                // The branch list arrives in onBankBranchSuccess.
                mPresenter.bankBranchInfo(bankcode, gtBankProvince, gtBankCity);
                break;
            case R.id.ll_store_logo:
                // Records the target slot before the permission prompt, because the upload result
                // is routed only by imgType.
                imgType = 1;
                setImage(this);
                break;
            case R.id.ll_select_address:
                // The result arrives in onChooseAddress, which stores the indices for the next
                // opening.
                mPresenter.chooseAddress(this, opt1, opt2, opt3);
                break;
            case R.id.ll_class_one:
                // An empty parent code with type 1 asks for the top-level classes; type 2 with
                // class_one asks for its children, and onMerchantClass uses the type to choose
                // which field to fill.
                mPresenter.merchantclass("", 1);
                break;
            case R.id.ll_class_two:
                if (TextUtils.isEmpty(class_one)) {
                    ToastUtil.showShort("请先选择商户一级分类");
                    return;
                }
                mPresenter.merchantclass(class_one, 2);
                break;
            // Each proof image view sets its slot number one above its view index, for example
            // iv_gt_auth3 sets 4, which onImgSuccess stores as gt_yyzz.
            case R.id.iv_gt_auth1:
                imgType = 2;
                setImage(this);
                break;

            case R.id.iv_gt_auth2:
                imgType = 3;
                setImage(this);
                break;

            case R.id.iv_gt_auth3:
                imgType = 4;
                setImage(this);
                break;

            case R.id.iv_gt_auth4:
                imgType = 5;
                setImage(this);
                break;

            case R.id.iv_gt_auth5:
                imgType = 6;
                setImage(this);
                break;

            case R.id.iv_gt_auth6:
                imgType = 7;
                setImage(this);
                break;

            case R.id.iv_gt_auth7:
                imgType = 8;
                setImage(this);
                break;

            case R.id.iv_gt_auth8:
                imgType = 9;
                setImage(this);
                break;
            case R.id.btn_commit:
                // Every value is trimmed, so input made of spaces only counts as empty in the
                // checks below.
                String shopName = etShopName.getText().toString().trim();
                String address = etAddressDetail.getText().toString().trim();
                String yyzzName = etGtYyzzName.getText().toString().trim();
                String yyzzNo = etGtYyzzNo.getText().toString().trim();
                String skfName = etGtSkfName.getText().toString().trim();
                String name = etGtUserName.getText().toString().trim();
                String mobile = etGtMobile.getText().toString().trim();
                String idCard = etGtIdCard.getText().toString().trim();
                String cardNo = etGtBankCardNo.getText().toString().trim();

                // The mobile field fills the bank mobile and both contact-mobile arguments as well
                // as the legal person's mobile.
                String bankMobile = etGtMobile.getText().toString().trim();
                String contactName = etGtContacts.getText().toString().trim();
                String contactMobile = etGtMobile.getText().toString().trim();
                String contactMobile1 = etGtMobile.getText().toString().trim();

                // Checks run in form order and stop at the first missing item with its own toast,
                // so the user fixes one field at a time.
                if (sbmitBean.getMt() == null) {
                    ToastUtil.showShort("请上传店铺门头照片");
                    return;
                }
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtil.showShort("请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(provid)) {
                    ToastUtil.showShort("请选择店铺所在省/市/区");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort("请选择店铺详细地址");
                    return;
                }
                if (TextUtils.isEmpty(yyzzName)) {
                    ToastUtil.showShort("请输入营业执照名称");
                    return;
                }
                if (TextUtils.isEmpty(yyzzNo)) {
                    ToastUtil.showShort("请输入营业执照号");
                    return;
                }
                if (TextUtils.isEmpty(skfName)) {
                    ToastUtil.showShort("请输入收银台上显示的收款方名称");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort("请输入法人真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入法人手机号码");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.showShort("请输入法人身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtil.showShort("请输入银行卡号");
                    return;
                }
                // The bank province and bank code are required here, but the branch code is not
                // checked and is sent as it stands.
                if (TextUtils.isEmpty(gtBankProvince)) {
                    ToastUtil.showShort("请选择开户行所在省/市");
                    return;
                }
                if (TextUtils.isEmpty(bankcode)) {
                    ToastUtil.showShort("请选择银行名称");
                    return;
                }
                if (TextUtils.isEmpty(contactName)) {
                    ToastUtil.showShort("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(class_one)) {
                    ToastUtil.showShort("请选择商户一级分类");
                    return;
                }
                if (TextUtils.isEmpty(class_two)) {
                    ToastUtil.showShort("请选择商户二级分类");
                    return;
                }
                // The seven proof photos are checked in turn; the ivGtAuth8 slot (gt_3gy_jyfp) is
                // not checked here.
                if (sbmitBean.getGt_id_zm() == null) {
                    ToastUtil.showShort("请上传身份证正面照片");
                    return;
                }
                if (sbmitBean.getGt_id_fm() == null) {
                    ToastUtil.showShort("请上传身份证反面照片");
                    return;
                }
                if (sbmitBean.getGt_yyzz() == null) {
                    ToastUtil.showShort("请上传营业执照照片");
                    return;
                }
                if (sbmitBean.getGt_yhk() == null) {
                    ToastUtil.showShort("请上传结算银行卡照片");
                    return;
                }
                if (sbmitBean.getGt_scyyzz_sfz() == null) {
                    ToastUtil.showShort("请上传法人手持营业执照及身份证");
                    return;
                }
                if (sbmitBean.getGt_syt() == null) {
                    ToastUtil.showShort("请上传收银台场景照片");
                    return;
                }
                if (sbmitBean.getGt_jycs() == null) {
                    ToastUtil.showShort("请上传经营场所照片");
                    return;
                }
                // Disabled to block repeat submits; onSuccess or onCommitFail turns it back on.
                btnCommit.setEnabled(false);
                // Each image is sent as the pair from its YeePayImgBean (original and ypimages),
                // followed by act, storeid, the type "2", requestno and both class codes.
                mPresenter.individualReginFoadd(shopName, provid, city, district, address,
                        yyzzName, yyzzNo, skfName,
                        name, mobile, idCard, cardNo, bankcode, gtBranchCode, bankMobile,
                        contactName, contactMobile, contactMobile1, "",
                        sbmitBean.getMt().getOriginal(), sbmitBean.getMt().getYpimages(),
                        sbmitBean.getGt_id_zm().getOriginal(), sbmitBean.getGt_id_zm().getYpimages(),
                        sbmitBean.getGt_id_fm().getOriginal(), sbmitBean.getGt_id_fm().getYpimages(),
                        sbmitBean.getGt_yyzz().getOriginal(), sbmitBean.getGt_yyzz().getYpimages(),
                        sbmitBean.getGt_yhk().getOriginal(), sbmitBean.getGt_yhk().getYpimages(),
                        sbmitBean.getGt_scyyzz_sfz().getOriginal(), sbmitBean.getGt_scyyzz_sfz().getYpimages(),
                        sbmitBean.getGt_syt().getOriginal(), sbmitBean.getGt_syt().getYpimages(),
                        sbmitBean.getGt_jycs().getOriginal(), sbmitBean.getGt_jycs().getYpimages(),
                        sbmitBean.getGt_3gy_jyfp() == null ? "" : sbmitBean.getGt_3gy_jyfp().getOriginal(),
                        sbmitBean.getGt_3gy_jyfp() == null ? "" : sbmitBean.getGt_3gy_jyfp().getYpimages(),
                        act, storeid, "2", requestno, class_one, class_two);
                break;


        }
    }


    @Override
    public void onClick(int which) {
        // Passes TakePhoto_type 2 for item 100 and 1 for item 200; any other value does nothing.
        switch (which) {
            case 100:
                photo(2);
                break;
            case 200:
                photo(1);
                break;
        }
    }

    /**
     * The action sheet appears only after storage permission is granted; a denial shows a toast
     * and no picker opens.
     */
    private void setImage(ActionSheet.OnActionSheetSelected onActionSheetSelected) {
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            ActionSheet.showSheet(mContext, onActionSheetSelected, null);
                        } else {
                            ToastUtil.show("请开启获取相册权限！", Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    /**
     * All picks share REQUEST_IMG, so onActivityResult cannot tell which slot they are for and
     * relies on imgType.
     */
    private void photo(int requestCode) {
        Intent intent = new Intent(StoreJionGtActivity.this, TakePhotosActivity.class);
        intent.putExtra("TakePhoto_type", requestCode);
        startActivityForResult(intent, REQUEST_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo result is handled only when it has RESULT_OK and a non-empty image string;
        // otherwise no upload starts and the slot keeps its old image.
        if (requestCode == REQUEST_IMG) {
            if (resultCode == Activity.RESULT_OK) {
                String LicenseImage = data.getStringExtra("TakePhotosActivity_image");
                if (!StringUtil.isNullOrEmpty(LicenseImage)) {
                    // Saves the returned image to a file path, which the compressor then reads.
                    String imagePath = FileImgUtil.saveBitmap(StoreJionGtActivity.this, LicenseImage);
                    showMiddleLoading("图片处理中");
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    // Compression runs asynchronously; the loading dialog shown before it is
                    // dismissed in the callback.
                    Tiny.getInstance().source(imagePath).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            dismissMiddleLoading();
                            if (!isSuccess || outfile == null) {
                                ToastUtil.showShort("图片处理失败");
                                return;
                            }
                            // Stores the compressed file for onImgSuccess to display, then uploads
                            // it; the presenter reports back through onImgSuccess.
                            imgFile = new File(outfile);
                            mPresenter.yeepayUpload(imgFile);
                        }
                    });
                }
            }
        } else if (requestCode == 1234) {
            // Only result code 111 counts as a bank choice; any other result leaves the bank
            // fields as they were.
            if (resultCode == 111) {
                BankJsonBean.Data bankBean = (BankJsonBean.Data) data.getSerializableExtra("bankBean");
                if (bankBean != null) {
                    tvGtBankName.setText(bankBean.getBankname());
                    bankcode = bankBean.getBankcode();
                    tvGtChildBankName.setText("");
                    // A new bank invalidates the branch, so the branch name and code are cleared
                    // and the branch must be picked again.
                    gtBranchCode = "";
                } else {
                    tvGtBankName.setText("");
                }
            }
        }

    }

    @Override
    public void onSuccess(String msg) {
        // Turns the button back on before the success screen opens and this activity finishes.
        btnCommit.setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putString("title", "个体 - 商家入驻");
        bundle.putString("content", msg);
        startActivity(SuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void onCommitFail() {
        btnCommit.setEnabled(true);
    }

    @Override
    public void onImgSuccess(YeePayImgBean imgBean) {
        // Routes the upload to the slot picked last: the local file is shown in the matching view
        // and the server result is stored in sbmitBean. Example: imgType 5 shows in ivGtAuth4 and
        // is stored as gt_yhk.
        switch (imgType) {
            case 1:
                Glide.with(this).load(imgFile).into(rivStoreLogo);
                sbmitBean.setMt(imgBean);
                break;
            case 2:
                Glide.with(this).load(imgFile).into(ivGtAuth1);
                sbmitBean.setGt_id_zm(imgBean);
                break;
            case 3:
                Glide.with(this).load(imgFile).into(ivGtAuth2);
                sbmitBean.setGt_id_fm(imgBean);
                break;
            case 4:
                Glide.with(this).load(imgFile).into(ivGtAuth3);
                sbmitBean.setGt_yyzz(imgBean);
                break;
            case 5:
                Glide.with(this).load(imgFile).into(ivGtAuth4);
                sbmitBean.setGt_yhk(imgBean);
                break;
            case 6:
                Glide.with(this).load(imgFile).into(ivGtAuth5);
                sbmitBean.setGt_scyyzz_sfz(imgBean);
                break;
            case 7:
                Glide.with(this).load(imgFile).into(ivGtAuth6);
                sbmitBean.setGt_syt(imgBean);
                break;
            case 8:
                Glide.with(this).load(imgFile).into(ivGtAuth7);
                sbmitBean.setGt_jycs(imgBean);
                break;
            case 9:
                Glide.with(this).load(imgFile).into(ivGtAuth8);
                sbmitBean.setGt_3gy_jyfp(imgBean);
                break;
        }
    }

    @Override
    public void onChooseAddress(int op1, int op2, int op3, String address, String provinceID, String cityID, String districtID) {
        // Keeps the picker indices for reopening and the region ids that the commit handler sends.
        opt1 = op1;
        opt2 = op2;
        opt3 = op3;
        etAddress.setText(address);
        provid = provinceID;
        this.city = cityID;
        this.district = districtID;
    }

    @Override
    public void onChooseBankAddress(int op1, int op2, String address, String bankProvinceId, String bankCityId) {
        this.grBankOpt1 = op1;
        this.grBankOpt2 = op2;
        tvGtBankAddress.setText(address);
        gtBankProvince = bankProvinceId;
        gtBankCity = bankCityId;
        tvGtChildBankName.setText("");
        gtBranchCode = "";
    }

    @Override
    public void onBankBranchSuccess(List<BankBranchBean> data) {
        // Rebuilds the name list from the new reply so that list indices line up with data.
        gtBankData.clear();
        for (BankBranchBean bean : data) {
            gtBankData.add(bean.getBranchname());
        }
        new XPopup.Builder(this)
                .moveUpToKeyboard(true)
                .asCustom(new SelectOnePopupView(this, gtBankData, new SelectOnePopupView.CallBack() {
                    @Override
                    public void onCallBack(String s) {
                        // Finds the index of the chosen name. indexOf returns the first equal
                        // entry, so duplicate names resolve to the first branch. Example: names
                        // [A, B, C] and choice "B" give position 1, so the code is
                        // data.get(1).getBranchcode().
                        for (String data : gtBankData) {
                            if (data.equals(s)) {
                                position = gtBankData.indexOf(data);
                            }
                        }
                        gtBranchCode = data.get(position).getBranchcode();
                        tvGtChildBankName.setText(s);
                    }
                }))
                .show();
    }

    @Override
    public void onStoreJoinDetail(StoreJoinDetailBean storeDetailBean) {
        if (storeDetailBean == null) {
            return;
        }
        // Keeps the saved request number so the edit is sent with it; if it is missing, "0" is
        // sent instead.
        if (!TextUtils.isEmpty(storeDetailBean.getRequestno())) {
            requestno = storeDetailBean.getRequestno();
        } else {
            requestno = "0";
        }


        // Images saved earlier are loaded from BaseUrl.baseUrl plus the stored path, and each slot
        // is refilled from the two stored values, so the null checks at commit pass without a new
        // upload.
        if (!TextUtils.isEmpty(storeDetailBean.getBusiness_place_a())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + storeDetailBean.getBusiness_place_a()).into(rivStoreLogo);
            sbmitBean.setMt(new YeePayImgBean(storeDetailBean.getBusiness_place_a(), storeDetailBean.getBusiness_place()));
        }
        if (!TextUtils.isEmpty(storeDetailBean.getMerchant_name())) {
            etShopName.setText(storeDetailBean.getMerchant_name());
        }
        // The address label joins the province, city and district names with "/"; only the
        // province code is required for commit.
        if (!TextUtils.isEmpty(storeDetailBean.getProvince())) {
            provid = storeDetailBean.getProvince();
            etAddress.setText(storeDetailBean.getProvince_cn() + "/" + storeDetailBean.getCity_cn() + "/" + storeDetailBean.getDistrict_cn());
        }
        if (!TextUtils.isEmpty(storeDetailBean.getCity())) {
            city = storeDetailBean.getCity();
        }
        if (!TextUtils.isEmpty(storeDetailBean.getDistrict())) {
            district = storeDetailBean.getDistrict();
        }
        if (!TextUtils.isEmpty(storeDetailBean.getAddress())) {
            etAddressDetail.setText(storeDetailBean.getAddress());
        }
        if (!TextUtils.isEmpty(storeDetailBean.getMerFullName())) {
            etGtYyzzName.setText(storeDetailBean.getMerFullName());
        }
        if (!TextUtils.isEmpty(storeDetailBean.getMerCertNo())) {
            etGtYyzzNo.setText(storeDetailBean.getMerCertNo());
        }
        if (!TextUtils.isEmpty(storeDetailBean.getMerShortName())) {
            etGtSkfName.setText(storeDetailBean.getMerShortName());
        }
        // Sets the hint here as well, because the hint text is built from the legal person's name.
        if (!TextUtils.isEmpty(storeDetailBean.getRealname())) {
            etGtUserName.setText(storeDetailBean.getRealname());
            etGtBankCardNo.setHint("请输入" + etGtUserName.getText().toString() + "的银行卡号");
        }
        if (!TextUtils.isEmpty(storeDetailBean.getMobile())) {
            etGtMobile.setText(storeDetailBean.getMobile());
        }
        if (!TextUtils.isEmpty(storeDetailBean.getIdcard())) {
            etGtIdCard.setText(storeDetailBean.getIdcard());
        }
        if (!TextUtils.isEmpty(storeDetailBean.getCardno())) {
            etGtBankCardNo.setText(storeDetailBean.getCardno());
        }
        if (!TextUtils.isEmpty(storeDetailBean.getBankprovince())) {
            gtBankProvince = storeDetailBean.getBankprovince();
        }
        if (!TextUtils.isEmpty(storeDetailBean.getBankcity())) {
            gtBankCity = storeDetailBean.getBankcity();
        }
        // Shows the province name alone at first, then replaces it with "province/city" when a
        // city name exists.
        if (!TextUtils.isEmpty(storeDetailBean.getBankprovince_cn())) {
            tvGtBankAddress.setText(storeDetailBean.getBankprovince_cn());
        }
        if (!TextUtils.isEmpty(storeDetailBean.getBankcity_cn())) {
            tvGtBankAddress.setText(storeDetailBean.getBankprovince_cn() + "/" + storeDetailBean.getBankcity_cn());
        }

        // Restores both bank codes, so in edit mode the branch picker can open and a submit
        // carries the saved branch without a new pick.
        if (!TextUtils.isEmpty(storeDetailBean.getHeadbankcode())) {
            bankcode = storeDetailBean.getHeadbankcode();
        }
        if (!TextUtils.isEmpty(storeDetailBean.getBankcode())) {
            gtBranchCode = storeDetailBean.getBankcode();
        }

        if (!TextUtils.isEmpty(storeDetailBean.getContactname())) {
            etGtContacts.setText(storeDetailBean.getContactname());
        }

        // Restores the class codes along with their labels, so the second-level picker is
        // available straight away.
        if (!TextUtils.isEmpty(storeDetailBean.getClass_one())) {
            class_one = storeDetailBean.getClass_one();
            tvClassOne.setText(storeDetailBean.getClass_one_cn());
        }
        if (!TextUtils.isEmpty(storeDetailBean.getClass_two())) {
            class_two = storeDetailBean.getClass_two();
            tvClassTwo.setText(storeDetailBean.getClass_two_cn());
        }


        // The ID front, ID back, licence, bank card, handheld, cashier and premises slots are
        // restored the same way as the logo; the ivGtAuth8 slot is not restored here.
        if (!TextUtils.isEmpty(storeDetailBean.getIdcard_a())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + storeDetailBean.getIdcard_a()).into(ivGtAuth1);
            sbmitBean.setGt_id_zm(new YeePayImgBean(storeDetailBean.getIdcard_a(), storeDetailBean.getIdcard_front()));
        }

        if (!TextUtils.isEmpty(storeDetailBean.getIdcard_b())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + storeDetailBean.getIdcard_b()).into(ivGtAuth2);
            sbmitBean.setGt_id_fm(new YeePayImgBean(storeDetailBean.getIdcard_b(), storeDetailBean.getIdcard_back()));
        }

        if (!TextUtils.isEmpty(storeDetailBean.getCorp_code_a())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + storeDetailBean.getCorp_code_a()).into(ivGtAuth3);
            sbmitBean.setGt_yyzz(new YeePayImgBean(storeDetailBean.getCorp_code_a(), storeDetailBean.getCorp_code()));
        }

        if (!TextUtils.isEmpty(storeDetailBean.getSettle_bankcard_a())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + storeDetailBean.getSettle_bankcard_a()).into(ivGtAuth4);
            sbmitBean.setGt_yhk(new YeePayImgBean(storeDetailBean.getSettle_bankcard_a(), storeDetailBean.getSettle_bankcard()));
        }

        if (!TextUtils.isEmpty(storeDetailBean.getHand_idcard_a())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + storeDetailBean.getHand_idcard_a()).into(ivGtAuth5);
            sbmitBean.setGt_scyyzz_sfz(new YeePayImgBean(storeDetailBean.getHand_idcard_a(), storeDetailBean.getHand_idcard()));
        }

        if (!TextUtils.isEmpty(storeDetailBean.getCashier_scene_a())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + storeDetailBean.getCashier_scene_a()).into(ivGtAuth6);
            sbmitBean.setGt_syt(new YeePayImgBean(storeDetailBean.getCashier_scene_a(), storeDetailBean.getCashier_scene()));
        }

        if (!TextUtils.isEmpty(storeDetailBean.getBusiness_site_a())) {
            Glide.with(mContext).load(BaseUrl.baseUrl + storeDetailBean.getBusiness_site_a()).into(ivGtAuth7);
            sbmitBean.setGt_jycs(new YeePayImgBean(storeDetailBean.getBusiness_site_a(), storeDetailBean.getBusiness_site()));
        }


    }

    /**
     * Class titles shown in the popup, kept in the same order as the last MerchantClassBean list.
     */
    List<String> merClassData = new ArrayList<>();

    @Override
    public void onMerchantClass(List<MerchantClassBean> data, int type) {
        merClassData.clear();
        for (MerchantClassBean bean : data) {
            merClassData.add(bean.getTitle());
        }

        new XPopup.Builder(this)
                .moveUpToKeyboard(true)
                .asCustom(new SelectOnePopupView(this, merClassData, new SelectOnePopupView.CallBack() {
                    @Override
                    public void onCallBack(String s) {
                        // Matches the selection back to its index in the same way as the branch
                        // popup, then reads that entry's code from data.
                        for (String data : merClassData) {
                            if (data.equals(s)) {
                                position = merClassData.indexOf(data);
                            }
                        }
                        if (type == 1) {
                            class_one = data.get(position).getCodes();
                            tvClassOne.setText(s);
                            // A new first-level class clears the second level, so a stale child
                            // code from another parent is never submitted.
                            class_two = "";
                            tvClassTwo.setText("");
                        } else if (type == 2) {
                            class_two = data.get(position).getCodes();
                            tvClassTwo.setText(s);
                        }
                    }
                }))
                .show();
    }
}
