/*
 * Collects a merchant's store details, address and identity photos, checks them, and hands them to
 * the presenter for submission. Three image slots (storefront, ID front, ID back) share one
 * pipeline: a tap records the slot in `type`, asks for storage permission, shows an action sheet,
 * opens TakePhotosActivity, then compresses the returned image and stores it in the matching File
 * field and preview. The address comes back from the presenter through onChooseAddress. Commit
 * runs its checks in a fixed order and stops at the first failure. A successful submission
 * broadcasts a refresh event and closes the screen.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.ui.home.contract.StroeJionContract;
import com.quavifen.gshangtong.ui.home.presenter.StroeJionPresenter;
import com.quavifen.gshangtong.util.FileImgUtil;
import com.quavifen.gshangtong.util.FilterUtils;
import com.quavifen.gshangtong.util.StringUtil;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.widget.TakePhotosActivity;
import com.guoqi.actionsheet.ActionSheet;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the contract view for StroeJionPresenter and as the action-sheet listener, so picker
 * choices come back through onClick(int).
 */
public class StroeJionActivity extends BaseActivity<StroeJionPresenter> implements StroeJionContract.View, ActionSheet.OnActionSheetSelected {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_shenfen)
    EditText etShenfen;
    @BindView(R.id.iv_auth1)
    ImageView ivAuth1;
    @BindView(R.id.iv_auth2)
    ImageView ivAuth2;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.riv_store_logo)
    RoundedImageView rivStoreLogo;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.ll_store_logo)
    LinearLayout llStoreLogo;

    /**
     * Tags the TakePhotosActivity launch so that onActivityResult only handles results from
     * photo(); any other request code falls through untouched.
     */
    int REQUEST_IMG = 123; //图片
    private List<LocalMedia> mSelected;
    /**
     * Set by onViewClicked before the picker opens and read again in the asynchronous compression
     * callback, which uses it to pick the file field and preview. While it is 0, no slot matches
     * and a finished image is dropped.
     */
    int type = 0; //1.正面 2.反面 3.门头
    /**
     * Each stays null until a compressed image for its slot arrives; commit refuses to submit
     * while any of the three is null.
     */
    File authFile1;
    File authFile2;
    File authFile3;
    /**
     * Filled only by onChooseAddress; commit checks only provid, so city and district are sent as
     * they were received.
     */
    String provid;
    String city;
    String district;
    /**
     * Picker indexes from the last address choice, passed back into chooseAddress on the next tap;
     * they are 0 before any choice.
     */
    int opt1;
    int opt2;
    int opt3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_shop;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setTitle("添加商家信息");

        // Returning null keeps the typed text and returning "" drops it; only an inserted chunk
        // that equals exactly one space is dropped.
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return source.equals(" ") ? "" : null;
            }
        };
        // Filters run in array order. The second one drops the whole inserted chunk if any part of
        // it matches the pattern, so pasted text containing one such character inserts nothing.
        etName.setFilters(new InputFilter[]{spaceFilter, new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence src, int start,
                                       int end, Spanned dst, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(src);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }

        }});

        FilterUtils.setFilter(etAddressDetail);
        // typeFilter is a field initialised when the object is constructed, so it already exists
        // when bindView runs.
        etUsername.setFilters(new InputFilter[]{typeFilter});

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    /**
     * Image taps only set the slot and open the picker chain; the address tap defers to the
     * presenter; commit validates and submits.
     */
    @OnClick({R.id.ll_select_address, R.id.ll_store_logo, R.id.iv_auth1, R.id.iv_auth2, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_store_logo:
                // The slot must be recorded before setImage, because the result arrives
                // asynchronously and is routed by this field.
                type = 3;
                setImage(this);
                break;
            case R.id.iv_auth1:
                type = 1;
                setImage(this);
                break;
            case R.id.iv_auth2:
                type = 2;
                setImage(this);
                break;
            case R.id.ll_select_address:
                // The chosen address does not return here; it arrives later through
                // onChooseAddress.
                mPresenter.chooseAddress(this, opt1, opt2, opt3);
                break;
            case R.id.btn_commit:
                String storeName = etName.getText().toString().trim();
                String adR = etAddressDetail.getText().toString().trim();
                String legalName = etUsername.getText().toString().trim();
                String toPhone = etPhone.getText().toString().trim();
                String idCard = etShenfen.getText().toString().trim();

                // Checks run top to bottom and return at the first failure, so the user sees one
                // message at a time; the storefront image is checked before any text field.
                if (authFile3==null)
                {
                    ToastUtil.showShort("请上传店铺门头");
                    return;
                }

                if (TextUtils.isEmpty(storeName)) {
                    ToastUtil.showShort("请输入商家的店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(provid)) {
                    ToastUtil.showShort("请选择省/市/区");
                    return;
                }
                if (TextUtils.isEmpty(adR)) {
                    ToastUtil.showShort("请输入商家的店铺详细地址");
                    return;
                }
                if (TextUtils.isEmpty(legalName)) {
                    ToastUtil.showShort("请输入店铺法人姓名");
                    return;
                }
                // The phone number must pass StringUtil.isMobileNumber, so an empty number fails
                // here too.
                if (!StringUtil.isMobileNumber(toPhone)) {
                    ToastUtil.showShort("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.showShort("请输入法人身份证号码");
                    return;
                }
                if (authFile1==null)
                {
                    ToastUtil.showShort("请上传身份证正面照");
                    return;
                }
                if (authFile2==null)
                {
                    ToastUtil.showShort("请上传身份证反面照");
                    return;
                }
                // Reached only when every check has passed; the presenter reports success through
                // onSuccess.
                mPresenter.stroeJion(storeName,provid,city,district,adR,legalName,toPhone,idCard,authFile1,authFile2,authFile3);
                break;
        }

    }

    /**
     * Maps the action-sheet selection to the TakePhoto_type extra: 100 sends 2 and 200 sends 1.
     * Any other code does nothing, so `type` stays set but no image arrives.
     */
    @Override
    public void onClick(int which) {
        switch (which) {
            case 100:
                photo(2);
                break;
            case 200:
                photo(1);
                break;
        }
    }

    //选择弹窗
    private void setImage(ActionSheet.OnActionSheetSelected listener) {
        // The sheet appears only if storage permission is granted; otherwise a long toast is shown
        // and no picker opens.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            ActionSheet.showSheet(mContext, listener, null);
                        } else {
                            ToastUtil.show("请开启获取相册权限！", Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    /**
     * The parameter shadows the slot field; it is only the TakePhoto_type extra for
     * TakePhotosActivity and does not change which slot receives the image.
     */
    private void photo(int type) {
        Intent intent1 = new Intent(this, TakePhotosActivity.class);
        intent1.putExtra("TakePhoto_type", type);
        startActivityForResult(intent1, REQUEST_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result needs both the matching request code and RESULT_OK; a cancelled pick leaves
        // every slot as it was.
        if (requestCode == REQUEST_IMG && resultCode == Activity.RESULT_OK) {
            //选择照片
            String a = data.getStringExtra("TakePhotosActivity_image");
            if (!StringUtil.isNullOrEmpty(a)) {
                // The saved path becomes the Tiny source. The loading indicator shown next is
                // dismissed first thing in the callback, on both success and failure.
                String img = FileImgUtil.saveBitmap(this, a);
                showMiddleLoading("图片处理中");
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(img).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean b, String s, Throwable t) {
                        // On failure the slot keeps whatever file it held before.
                        dismissMiddleLoading();
                        if (!b || TextUtils.isEmpty(s)) {
                            ToastUtil.showShort("图片处理失败");
                            return;
                        }
                        // compress succeed or not
                        if (type == 1) {
                            authFile1 = new File(s);
                            Glide.with(mContext).load(authFile1).into(ivAuth1);
                        } else if (type == 2) {
                            authFile2 = new File(s);
                            Glide.with(mContext).load(authFile2).into(ivAuth2);
                        }else if (type==3)
                        {
                            authFile3 = new File(s);
                            Glide.with(mContext).load(authFile3).into(rivStoreLogo);
                        }
                    }
                });
            }
        }
    }

    /**
     * Used on the legal-name field. The whole inserted chunk must match the pattern, so a single
     * character outside the range rejects the whole chunk. A deletion has an empty source, which
     * fails the match, but returning "" replaces it with nothing, so deleting still works.
     */
    InputFilter typeFilter = new InputFilter() {//过滤非法字符
        @Override
        public CharSequence filter(CharSequence charSequence,
                                   int start, int end, Spanned spanned, int i2, int i3) {
            Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]+");//名字用例
            Matcher m = pattern.matcher(charSequence.toString());
            if (!m.matches()) {
                return "";
            }
            return null;
        }
    };

    @Override
    public void onSuccess() {
        // Posts RefreshEvent(3, null) on the shared RxBus before finishing, so subscribers
        // elsewhere can react to the new store.
        RxBus.getDefault().post(new RefreshEvent(3,null));
        finish();
    }

    @Override
    public void onChooseAddress(int opt1, int opt2, int opt3, String address,String provid,String city,String area) {
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;
        etAddress.setText(address);
        this.provid = provid;
        this.city = city;
        this.district = area;
    }
}
