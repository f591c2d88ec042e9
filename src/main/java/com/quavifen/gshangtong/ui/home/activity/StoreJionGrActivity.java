/*
 * Collects and submits a merchant application for an individual, either as a new store or as an
 * edit of an existing one. A presenter does the network work and calls back into this screen.
 * Picker taps ask the presenter for categories, regions or bank branches, and the callbacks keep
 * the chosen codes in fields. Each photo slot goes through a permission check, an action sheet, a
 * capture screen, compression and an upload whose result is stored in a SubmitStroeBean. On
 * commit, every field and all eight images are checked in a fixed order before one presenter call
 * sends them, with the button disabled until a success or failure callback; in edit mode a detail
 * fetch prefills the same fields, so an untouched form passes validation.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.Manifest;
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
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.bean.YeePayImgBean;
import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.constants.UserComm;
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
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the action sheet listener, so image source choices and every
 * server result arrive as calls on this instance and share its mutable fields.
 */
public class StoreJionGrActivity extends BaseActivity<NewStroeJionPresenter> implements NewStroeJionContract.View, ActionSheet.OnActionSheetSelected {
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_class_one)
    TextView tvClassOne;
    @BindView(R.id.ll_class_one)
    LinearLayout llClassOne;
    @BindView(R.id.tv_class_two)
    TextView tvClassTwo;
    @BindView(R.id.ll_class_two)
    LinearLayout llClassTwo;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.riv_store_logo)
    RoundedImageView rivStoreLogo;
    @BindView(R.id.ll_store_logo)
    LinearLayout llStoreLogo;
    @BindView(R.id.ll_gr)
    LinearLayout llGr;
    @BindView(R.id.et_gr_username)
    EditText etGrUsername;
    @BindView(R.id.et_gr_id_card)
    EditText etGrIdCard;
    @BindView(R.id.et_gr_mobile)
    EditText etGrMobile;
    @BindView(R.id.et_gr_bank_card_no)
    EditText etGrBankCardNo;
    @BindView(R.id.tv_gr_bank_name)
    TextView tvGrBankName;
    @BindView(R.id.tv_gr_bank_address)
    TextView tvGrBankAddress;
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
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_gr_select_bank)
    LinearLayout llGrSelectBank;
    @BindView(R.id.ll_gr_select_bank_address)
    LinearLayout llGrSelectBankAddress;
    @BindView(R.id.ll_gr_select_child_bank)
    LinearLayout llGrSelectChildBank;
    @BindView(R.id.lin_phone)
    LinearLayout linPhone;

    /**
     * Either "add" or "edit", decided once in bindView from whether storeid is empty, and sent
     * with the submission.
     */
    private String act;
    /**
     * Empty when the extra is absent, which selects add mode; otherwise it is used both to fetch
     * the saved details and in the submission.
     */
    private String storeid;

    /**
     * Set only by onStoreJoinDetail, where a blank server value becomes "0"; in add mode it is
     * still null when submitted.
     */
    private String requestno;
    /**
     * Holds the upload result for each image slot; a null slot is what the commit checks treat as
     * not yet uploaded.
     */
    private SubmitStroeBean sbmitBean;
//个人银行卡
    private String bankcode;
    /**
     * Bank region codes come from the bank address picker or the prefilled detail; grBankProvince
     * is required at commit, and both are needed, together with bankcode, before branches can be
     * listed.
     */
    private String grBankProvince;
    private String grBankCity;
    /**
     * Branch code picked from the branch popup; it is cleared whenever the bank or the bank region
     * changes, because the branch list depends on both, and it is not itself checked at commit.
     */
    private String grBranchCode;
    /**
     * Store region codes from the address picker or the detail; only provid is checked at commit.
     */
    String provid;
    String city;
    String district;

    /**
     * Category codes; class_two is cleared whenever a new first-level category is chosen.
     */
    private String class_one;
    private String class_two;

    //图片上传
    int REQUEST_IMG = 123;
    /**
     * Slot chosen by the last image tap: 1 for the store logo and 2 to 8 for ivGrAuth1 to
     * ivGrAuth7. It is read again only when the upload answers, so it decides where that answer
     * lands even if another slot was tapped meanwhile.
     */
    private int imgType;
    /**
     * Positions last picked in the bank region picker, passed back so the picker reopens on that
     * selection.
     */
    private int grBankOpt1;
    private int grBankOpt2;
    /**
     * Last picked positions of the store address picker's three levels, used the same way.
     */
    int opt1,opt2,opt3;
    /**
     * The compressed file last uploaded, kept so onImgSuccess can show it locally instead of
     * loading the server copy.
     */
    File imgFile;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString with a default means a missing key yields "" rather than null, so the
        // emptiness check in bindView picks add mode.
        storeid = extras.getString("storeid", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_add_shop_gr;
    }

    @Override
    protected void bindView() {
        // Created before the detail request, so onStoreJoinDetail always has a bean to fill.
        sbmitBean = new SubmitStroeBean();
        if(TextUtils.isEmpty(storeid)){
            act="add";
            setTitle("添加商家信息 - 个人");
        }else{
            act="edit";
            setTitle("编辑商家信息 - 个人");
            // Edit mode fetches the saved application; the result arrives in onStoreJoinDetail and
            // overwrites the form fields.
            mPresenter.storeJoinDetail(storeid,"1");
        }
        //不能输入特殊字符
        FilterUtils.setFilter(etShopName);
        FilterUtils.setFilter(etAddressDetail);
        FilterUtils.setFilter(etGrUsername);
        etGrUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the typed name into the bank card field's hint after every edit, so the
                // hint tracks the account holder; onStoreJoinDetail repeats this for a prefilled
                // name.
                etGrBankCardNo.setHint("请输入"+etGrUsername.getText().toString()+"的银行卡号");
            }
        });
        //手机号默认
        UserInfo userInfo = UserComm.userInfo;
        if (userInfo != null) {
            String mobile = userInfo.getMobile();
            boolean is_mobilelock = userInfo.isIs_mobilelock();
            // When the account's mobile is locked, the number is filled in and its row hidden, so
            // the commit still reads and sends it from etGrMobile. If userInfo is null, the row
            // keeps its layout visibility and the field starts empty.
            if (is_mobilelock) {
                etGrMobile.setText(mobile);
                //根据手机号是否锁定来隐藏
                linPhone.setVisibility(View.GONE);
            }else{
                linPhone.setVisibility(View.VISIBLE);
            }
        }

        etGrMobile.addTextChangedListener(new TextWatcher() {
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
        // Registers this activity as the presenter's view so the callbacks below receive its
        // results.
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_gr_select_bank,R.id.ll_gr_select_bank_address,R.id.ll_gr_select_child_bank,
            R.id.iv_gr_auth1, R.id.iv_gr_auth2, R.id.iv_gr_auth3, R.id.iv_gr_auth4, R.id.iv_gr_auth5,
            R.id.iv_gr_auth6, R.id.iv_gr_auth7, R.id.btn_commit, R.id.ll_store_logo,
            R.id.ll_class_one, R.id.ll_class_two,R.id.ll_select_address})
    public void onViewClicked(View view) {
        // Image taps only record which slot is being filled and start the permission and action
        // sheet flow; the slot value is consumed later in onImgSuccess.
        switch (view.getId()) {
            case R.id.iv_gr_auth1:
                imgType=2;
                setImage(this);
                break;
            case R.id.iv_gr_auth2:
                imgType=3;
                setImage(this);
                break;
            case R.id.iv_gr_auth3:
                imgType=4;
                setImage(this);
                break;
            case R.id.iv_gr_auth4:
                imgType=5;
                setImage(this);
                break;
            case R.id.iv_gr_auth5:
                imgType=6;
                setImage(this);
                break;
            case R.id.iv_gr_auth6:
                imgType=7;
                setImage(this);
                break;
            case R.id.iv_gr_auth7:
                imgType=8;
                setImage(this);
                break;
            case R.id.btn_commit:
                //提交
                String shopName = etShopName.getText().toString().trim();
                String shopAddress = etAddressDetail.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure with a toast, so only
                // one missing item is reported per tap.
                if(sbmitBean.getMt()==null){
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
                if (TextUtils.isEmpty(shopAddress)) {
                    ToastUtil.showShort("请选择店铺详细地址");
                    return;
                }
                String grName = etGrUsername.getText().toString().trim();
                String grMobile = etGrMobile.getText().toString().trim();
                String grIdCard = etGrIdCard.getText().toString().trim();
                String grBankNo = etGrBankCardNo.getText().toString().trim();
                String serviceTel = etGrMobile.getText().toString().trim();
                String contactPhone = etGrMobile.getText().toString().trim();

                if (TextUtils.isEmpty(grName)) {
                    ToastUtil.showShort("请输入银行卡户主真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(grMobile)) {
                    ToastUtil.showShort("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(grIdCard)) {
                    ToastUtil.showShort("请输入身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(grBankNo)) {
                    ToastUtil.showShort("请输入银行卡号");
                    return;
                }
                // Only the bank province is required here; grBankCity and grBranchCode are sent as
                // they are, possibly null or empty.
                if (TextUtils.isEmpty(grBankProvince)) {
                    ToastUtil.showShort("请选择开户行所在省/市");
                    return;
                }
                if (TextUtils.isEmpty(bankcode)) {
                    ToastUtil.showShort("请选择银行名称");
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
                if(sbmitBean.getGr_id_zm()==null){
                    ToastUtil.showShort("请上传身份证正面照片");
                    return;
                }
                if(sbmitBean.getGr_id_fm()==null){
                    ToastUtil.showShort("请上传身份证反面照片");
                    return;
                }
                if(sbmitBean.getGr_yhk()==null){
                    ToastUtil.showShort("请上传结算银行卡照片");
                    return;
                }
                if(sbmitBean.getGr_id_sc()==null){
                    ToastUtil.showShort("请上传手持身份证照片");
                    return;
                }
                if(sbmitBean.getGr_sc_yhk()==null){
                    ToastUtil.showShort("请上传手持银行卡照片");
                    return;
                }
                if(sbmitBean.getGr_syt()==null){
                    ToastUtil.showShort("请上传收银台场景照片");
                    return;
                }
                if(sbmitBean.getGr_jycs()==null){
                    ToastUtil.showShort("请上传经营场所照片");
                    return;
                }
                // Disabled before the call so a second tap cannot submit twice; onSuccess and
                // onCommitFail are the only places that enable it again.
                btnCommit.setEnabled(false);
                // Each image is sent as two values, getOriginal then getYpimages, followed by act,
                // storeid, "1", requestno and the two category codes.
                mPresenter.personReginFoadd(shopName,provid,city,district,shopAddress,grName,grMobile,
                        grIdCard,grBankNo,bankcode,grBranchCode,serviceTel,contactPhone,"",
                        sbmitBean.getMt().getOriginal(),sbmitBean.getMt().getYpimages(),
                        sbmitBean.getGr_id_zm().getOriginal(),sbmitBean.getGr_id_zm().getYpimages(),
                        sbmitBean.getGr_id_fm().getOriginal(),sbmitBean.getGr_id_fm().getYpimages(),
                        sbmitBean.getGr_id_sc().getOriginal(),sbmitBean.getGr_id_sc().getYpimages(),
                        sbmitBean.getGr_jycs().getOriginal(),sbmitBean.getGr_jycs().getYpimages(),
                        sbmitBean.getGr_syt().getOriginal(),sbmitBean.getGr_syt().getYpimages(),
                        sbmitBean.getGr_yhk().getOriginal(),sbmitBean.getGr_yhk().getYpimages(),
                        sbmitBean.getGr_sc_yhk().getOriginal(),sbmitBean.getGr_sc_yhk().getYpimages(),
                        act,storeid,"1",requestno,class_one,class_two);
                break;
            case R.id.ll_store_logo:
                imgType=1;
                setImage(this);
                break;
            // Level one needs no parent code; onMerchantClass receives the level number back and
            // uses it to decide which category field the pick fills.
            case R.id.ll_class_one:
                //获取分类 第一步
                mPresenter.merchantclass("",1);
                break;
            case R.id.ll_class_two:
                // Second-level categories are fetched by the first-level code, so they cannot be
                // listed before one is chosen.
                if (TextUtils.isEmpty(class_one)) {
                    ToastUtil.showShort("请先选择商户一级分类");
                    return;
                }
                //获取分类 第二步
                mPresenter.merchantclass(class_one,2);
                break;
            // Passes the last picked positions so the picker opens where the user left it; the
            // choice returns through onChooseAddress.
            case R.id.ll_select_address:
                //地址选择器
                mPresenter.chooseAddress(this,opt1,opt2,opt3);
                break;
            // Request code 1234 is matched in onActivityResult, where only result code 111 carries
            // a bank.
            case R.id.ll_gr_select_bank:
                //选择银行列表
                startActivityForResult(ChooseBankNameActivity.class,1234);
                break;
            // The choice returns through onChooseBankAddress, which also clears any branch picked
            // before.
            case R.id.ll_gr_select_bank_address:
                //选择开户行地址
                mPresenter.chooseBankAddress(this,grBankOpt1,grBankOpt2);
                break;
            case R.id.ll_gr_select_child_bank:
                // Branches are looked up by bank code plus province and city, so both must be
                // chosen first; the list comes back in onBankBranchSuccess.
                if (TextUtils.isEmpty(grBankProvince)) {
                    ToastUtil.showShort("请选择银行卡所在省市");
                    return;
                }
                if (TextUtils.isEmpty(bankcode)) {
                    ToastUtil.showShort("选择开户银行名称");
                    return;
                }
                //获取银行具体网点
                mPresenter.bankBranchInfo(bankcode,grBankProvince,grBankCity);
                break;
        }
    }

    @Override
    public void onClick(int id) {
        // Action sheet button 100 opens the capture screen with type 2 and button 200 with type 1;
        // any other id is ignored.
        switch (id) {
            case 100:
                photo(2);
                break;
            case 200:
                photo(1);
                break;
        }
    }

    private void setImage(ActionSheet.OnActionSheetSelected actionSheetSelected) {
        // The sheet is shown only after the storage permission is granted; on denial, a long toast
        // is shown and the flow ends.
        PermissionX.init(this).permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        ActionSheet.showSheet(mContext, actionSheetSelected, null);
                    } else {
                        ToastUtil.show("请开启获取相册权限！", Toast.LENGTH_LONG);
                    }
                });
    }

    private void photo(int type) {
        Intent intent = new Intent(this, TakePhotosActivity.class);
        // The type chosen in onClick is passed through unchanged under the "TakePhoto_type" key.
        intent.putExtra("TakePhoto_type", type);
        startActivityForResult(intent, REQUEST_IMG);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results go through save, compression and upload; the target slot is not decided
        // here but taken from imgType when the upload answers.
        if (requestCode == REQUEST_IMG) {
            if (resultCode == RESULT_OK) {
                String path = data.getStringExtra("TakePhotosActivity_image");
                // A missing or empty path ends the flow silently, before any loading dialog is
                // shown.
                if (!StringUtil.isNullOrEmpty(path)) {
                    String flie1 = FileImgUtil.saveBitmap(this, path);
                    showMiddleLoading("图片处理中");
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(flie1).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            // The loading dialog spans only the compression; it is dismissed in
                            // the callback, and the output path is kept in imgFile before the
                            // upload starts.
                            dismissMiddleLoading();
                            if (!isSuccess || outfile == null) {
                                return;
                            }
                            //return the compressed file path
                            imgFile=new File(outfile);
                            // The upload's answer arrives in onImgSuccess, which reads both
                            // imgFile and imgType.
                            mPresenter.yeepayUpload(imgFile);
                        }
                    });
                }
            }
        } else if(requestCode == 1234){
            switch (resultCode) {
                case 111:
                    // A new bank invalidates the branch, so the branch text and code are cleared;
                    // a null bean only resets the label and leaves bankcode as it was.
                    BankJsonBean.Data bankBean = (BankJsonBean.Data)data.getSerializableExtra("bankBean");
                    if(null != bankBean){
                        tvGrBankName.setText(bankBean.getBankname());
                        bankcode=bankBean.getBankcode();

                        tvGrChildBankName.setText("");
                        //清空 具体银行网点
                        grBranchCode="";
                    }else{
                        tvGrBankName.setText("请选择银行名称");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccess(String msg) {
        // Re-enables the button, then opens the success screen with the server message and closes
        // this form.
        btnCommit.setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putString("title", "个人 - 商家入驻");
        bundle.putString("content", msg);
        startActivity(SuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void onCommitFail() {
        btnCommit.setEnabled(true);
    }

    @Override
    public void onImgSuccess(YeePayImgBean yeePayImgBean) {
        // Stores the upload result in the slot matching imgType and previews the local imgFile.
        // For example, tapping ivGrAuth3 sets imgType to 4, so its result becomes gr_yhk, the item
        // the commit checks as the settlement bank card photo. Values outside 1 to 8 are ignored.
        switch (imgType) {
            case 1:
                Glide.with(this).load(imgFile).into(rivStoreLogo);
                sbmitBean.setMt(yeePayImgBean);
                break;
            case 2:
                Glide.with(this).load(imgFile).into(ivGrAuth1);
                sbmitBean.setGr_id_zm(yeePayImgBean);
                break;
            case 3:
                Glide.with(this).load(imgFile).into(ivGrAuth2);
                sbmitBean.setGr_id_fm(yeePayImgBean);
                break;
            case 4:
                Glide.with(this).load(imgFile).into(ivGrAuth3);
                sbmitBean.setGr_yhk(yeePayImgBean);
                break;
            case 5:
                Glide.with(this).load(imgFile).into(ivGrAuth4);
                sbmitBean.setGr_id_sc(yeePayImgBean);
                break;
            case 6:
                Glide.with(this).load(imgFile).into(ivGrAuth5);
                sbmitBean.setGr_sc_yhk(yeePayImgBean);
                break;
            case 7:
                Glide.with(this).load(imgFile).into(ivGrAuth6);
                sbmitBean.setGr_syt(yeePayImgBean);
                break;
            case 8:
                Glide.with(this).load(imgFile).into(ivGrAuth7);
                sbmitBean.setGr_jycs(yeePayImgBean);
                break;
        }
    }

    @Override
    public void onChooseAddress(int opt1, int opt2, int opt3, String address,String provid,String city,String district) {
        // Keeping the indices lets the next picker open at this selection; the codes feed the
        // commit, where only provid is required.
        this.opt1=opt1;
        this.opt2=opt2;
        this.opt3=opt3;

        etAddress.setText(address);
        this.provid=provid;
        this.city=city;
        this.district=district;
    }

    @Override
    public void onChooseBankAddress(int grBankOpt1, int grBankOpt2, String address, String province, String city) {
        this.grBankOpt1=grBankOpt1;
        this.grBankOpt2=grBankOpt2;

        tvGrBankAddress.setText(address);
        this.grBankProvince = province;
        this.grBankCity = city;

        // A new bank region invalidates a branch picked under the old one, so it is cleared.
        tvGrChildBankName.setText("");
        //清空 具体银行网点
        grBranchCode="";
    }


    /**
     * Shared by both selection popups to carry the picked index from the label search to the data
     * lookup.
     */
    int position=0;
    private List<String>grBankData=new ArrayList<>();
    @Override
    public void onBankBranchSuccess(List<BankBranchBean> data) {
        // Labels are built in the same order as data, so an index into grBankData is also an index
        // into data.
        grBankData.clear();
        for (BankBranchBean bean : data) {
            grBankData.add(bean.getBranchname());
        }
        new XPopup.Builder(this).moveUpToKeyboard(true)
                .asCustom(
                        new SelectOnePopupView(this, grBankData, new SelectOnePopupView.CallBack() {
                            @Override
                            public void onCallBack(String type) {
                                // indexOf returns the first occurrence, so two branches with the
                                // same name both resolve to the first one; if no label matches,
                                // position keeps its previous value.
                                for (String str : grBankData) {
                                    if (str.equals(type)) {
                                        position = grBankData.indexOf(str);//在集合中的位置
                                    }
                                }
                                //选中具体银行网点
                                grBranchCode=data.get(position).getBranchcode();
                                tvGrChildBankName.setText(type);
                            }
                        })).show();
    }
    @Override
    public void onStoreJoinDetail(StoreJoinDetailBean data) {
        // A null detail leaves the form as bindView set it.
        if(data==null){
            return;
        }

        // A blank requestno becomes "0", so edit submissions always carry a value.
        if(!TextUtils.isEmpty(data.getRequestno())){
            requestno=data.getRequestno();
        }else{
            requestno="0";
        }

        if(!TextUtils.isEmpty(data.getBusiness_place_a())){
            Glide.with(mContext).load(BaseUrl.baseUrl+data.getBusiness_place_a()).into(rivStoreLogo);
            // Prefilled images are wrapped in the same YeePayImgBean type an upload returns, so
            // their slots pass the commit checks without re-uploading; the first value, prefixed
            // with BaseUrl.baseUrl, also drives the preview.
            sbmitBean.setMt(new YeePayImgBean(data.getBusiness_place_a(),data.getBusiness_place()));
        }
        if(!TextUtils.isEmpty(data.getMerchant_name())){
            etShopName.setText(data.getMerchant_name());
        }

        // The region label is built only when a province code exists, joining the three display
        // names with slashes whatever their values.
        if(!TextUtils.isEmpty(data.getProvince())){
            this.provid=data.getProvince();
            etAddress.setText(data.getProvince_cn()+"/"+data.getCity_cn()+"/"+data.getDistrict_cn());
        }
        if(!TextUtils.isEmpty(data.getCity())){
            this.city=data.getCity();
        }
        if(!TextUtils.isEmpty(data.getDistrict())){
            this.district=data.getDistrict();
        }
        if(!TextUtils.isEmpty(data.getAddress())){
            etAddressDetail.setText(data.getAddress());
        }

        if(!TextUtils.isEmpty(data.getRealname())){
            etGrUsername.setText(data.getRealname());
            etGrBankCardNo.setHint("请输入"+etGrUsername.getText().toString()+"的银行卡号");
        }
        if(!TextUtils.isEmpty(data.getMobile())){
            etGrMobile.setText(data.getMobile());
        }
        if(!TextUtils.isEmpty(data.getIdcard())){
            etGrIdCard.setText(data.getIdcard());
        }
        if(!TextUtils.isEmpty(data.getCardno())){
            etGrBankCardNo.setText(data.getCardno());
        }
        if(!TextUtils.isEmpty(data.getBankprovince())){
            this.grBankProvince=data.getBankprovince();
        }
        if(!TextUtils.isEmpty(data.getBankcity())){
            this.grBankCity=data.getBankcity();
        }

        // The province name alone is shown first and replaced by "province/city" when a city name
        // is present, so province A and city B show "A/B".
        if(!TextUtils.isEmpty(data.getBankprovince_cn())){
            tvGrBankAddress.setText(data.getBankprovince_cn());
        }
        if(!TextUtils.isEmpty(data.getBankcity_cn())){
            tvGrBankAddress.setText(data.getBankprovince_cn()+"/"+data.getBankcity_cn());
        }
        // The detail's head bank code fills bankcode and its bankcode fills grBranchCode, matching
        // how the form splits bank and branch.
        if(!TextUtils.isEmpty(data.getHeadbankcode())){
            this.bankcode=data.getHeadbankcode();
        }
        if(!TextUtils.isEmpty(data.getBankcode())){
            this.grBranchCode=data.getBankcode();
        }

        if(!TextUtils.isEmpty(data.getClass_one())){
            this.class_one=data.getClass_one();
            tvClassOne.setText(data.getClass_one_cn());
        }
        if(!TextUtils.isEmpty(data.getClass_two())){
            this.class_two=data.getClass_two();
            tvClassTwo.setText(data.getClass_two_cn());
        }

        if(!TextUtils.isEmpty(data.getIdcard_a())){
            Glide.with(mContext).load(BaseUrl.baseUrl+data.getIdcard_a()).into(ivGrAuth1);
            sbmitBean.setGr_id_zm(new YeePayImgBean(data.getIdcard_a(),data.getIdcard_front()));
        }
        if(!TextUtils.isEmpty(data.getIdcard_b())){
            Glide.with(mContext).load(BaseUrl.baseUrl+data.getIdcard_b()).into(ivGrAuth2);
            sbmitBean.setGr_id_fm(new YeePayImgBean(data.getIdcard_b(),data.getIdcard_back()));
        }
        if(!TextUtils.isEmpty(data.getSettle_bankcard_a())){
            Glide.with(mContext).load(BaseUrl.baseUrl+data.getSettle_bankcard_a()).into(ivGrAuth3);
            sbmitBean.setGr_yhk(new YeePayImgBean(data.getSettle_bankcard_a(),data.getSettle_bankcard()));
        }
        if(!TextUtils.isEmpty(data.getHand_idcard_a())){
            Glide.with(mContext).load(BaseUrl.baseUrl+data.getHand_idcard_a()).into(ivGrAuth4);
            sbmitBean.setGr_id_sc(new YeePayImgBean(data.getHand_idcard_a(),data.getHand_idcard()));
        }
        // The protocol picture goes into gr_sc_yhk and ivGrAuth5, the slot that the commit checks
        // as the hand-held bank card photo.
        if(!TextUtils.isEmpty(data.getPic_mer_protocol_a())){
            Glide.with(mContext).load(BaseUrl.baseUrl+data.getPic_mer_protocol_a()).into(ivGrAuth5);
            sbmitBean.setGr_sc_yhk(new YeePayImgBean(data.getPic_mer_protocol_a(),data.getPic_mer_protocol()));
        }
        if(!TextUtils.isEmpty(data.getCashier_scene_a())){
            Glide.with(mContext).load(BaseUrl.baseUrl+data.getCashier_scene_a()).into(ivGrAuth6);
            sbmitBean.setGr_syt(new YeePayImgBean(data.getCashier_scene_a(),data.getCashier_scene()));
        }
        if(!TextUtils.isEmpty(data.getBusiness_site_a())){
            Glide.with(mContext).load(BaseUrl.baseUrl+data.getBusiness_site_a()).into(ivGrAuth7);
            sbmitBean.setGr_jycs(new YeePayImgBean(data.getBusiness_site_a(),data.getBusiness_site()));
        }
    }


    List<String> merClassData=new ArrayList<>();
    @Override
    public void onMerchantClass(List<MerchantClassBean> data, int type) {
        // Labels are rebuilt in data order so a label index also indexes data; one popup serves
        // both category levels.
        merClassData.clear();
        for (MerchantClassBean bean : data) {
            merClassData.add(bean.getTitle());
        }
        new XPopup.Builder(this).moveUpToKeyboard(true)
                .asCustom(
                        new SelectOnePopupView(this, merClassData, new SelectOnePopupView.CallBack() {
                            @Override
                            public void onCallBack(String type1) {
                                for (String str : merClassData) {
                                    if (str.equals(type1)) {
                                        position = merClassData.indexOf(str);//在集合中的位置
                                    }
                                }
                                // Choosing level one clears level two, because the old
                                // second-level code belongs to the previous parent; level two only
                                // sets its own code.
                                if(type==1){
                                    //选中一级分类
                                    class_one=data.get(position).getCodes();
                                    tvClassOne.setText(type1);

                                    class_two="";
                                    tvClassTwo.setText("");
                                }else if(type==2){
                                    //选中二级分类
                                    class_two=data.get(position).getCodes();
                                    tvClassTwo.setText(type1);
                                }
                            }
                        })).show();
    }
}
