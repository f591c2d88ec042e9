/*
 * Shows and edits the signed-in user's profile, with a form whose rows depend on the user's type
 * id. bindView hides or locks rows using the cached UserComm.userInfo, then asks the presenter for
 * the full record. The presenter answers through onSuccess, which fills the form and, for type 2,
 * turns the stored region ids into picker indices and titles. The avatar comes either from a
 * background download of the saved photo or from TakePhotosActivity after a permission check and
 * an action sheet. On confirm, photoFile and the form fields go to the presenter's editUser, and
 * onEditSuccess broadcasts a refresh over RxBus.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.quavifen.gshangtong.App;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.bean.UserInfoEdit;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.home.activity.StoreJionGrActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionGtActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionQyActivity;
import com.quavifen.gshangtong.ui.mine.CommonDialog2;
import com.quavifen.gshangtong.ui.mine.contract.UserInfoContract;
import com.quavifen.gshangtong.ui.mine.presenter.UserInfoPresenter;
import com.quavifen.gshangtong.util.AddressPickerHepler;
import com.quavifen.gshangtong.util.FilterUtils;
import com.quavifen.gshangtong.util.StringUtil;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.widget.TakePhotosActivity;
import com.quavifen.gshangtong.widget.popup.JoinPopupView;
import com.quavifen.gshangtong.widget.popup.SelectOnePopupView;
import com.guoqi.actionsheet.ActionSheet;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoContract.View, ActionSheet.OnActionSheetSelected {

    @BindView(R.id.riv_icon)
    RoundedImageView rivIcon;
    @BindView(R.id.ll_head_icon)
    LinearLayout llHeadIcon;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.ll_select_store)
    LinearLayout llSelectStore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_person_name)
    EditText etPersonName;
    @BindView(R.id.btn_confim)
    Button btnConfim;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.ll_address_detail)
    LinearLayout llAddressDetail;
    @BindView(R.id.ll_person_name)
    LinearLayout llPersonName;
    @BindView(R.id.ll_idCard)
    LinearLayout llIdCard;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    /**
     * Holds the last record from onSuccess; confirm does nothing until it is set, and confirm
     * branches on its type id rather than on the cached user's.
     */
    UserInfoEdit mBean;
    private List<LocalMedia> mSelected;
    /**
     * Request code shared by photo() and onActivityResult, so only results from TakePhotosActivity
     * are read as image paths.
     */
    int REQUEST_IMG = 0x7b;

    @Override
    protected void bindView() {
        setTitle("个人信息");
        FilterUtils.setFilter(etName);
        FilterUtils.setFilter(etPersonName);
        FilterUtils.setFilter(etAddressDetail);
        // The row layout here follows the cached user, while onSuccess later fills text using the
        // fetched record's type id.
        UserInfo user = UserComm.userInfo;
        etIdCard.setText(user.getIdentity());
        // Every branch ends by calling getUser, so the form is always loaded from the server after
        // the rows for this type are arranged.
        switch (user.getTypeid()) {
            case 3:
                llSelectAddress.setVisibility(View.GONE);
                llAddressDetail.setVisibility(View.GONE);
                llPersonName.setVisibility(View.GONE);
                llIdCard.setVisibility(View.GONE);
                etName.setEnabled(false);
                etStoreName.setEnabled(false);
                mPresenter.getUser();
                break;
            // Types 0, 1 and 4 share one layout that hides the store, address and contact rows and
            // relabels the id row.
            case 0:
            case 1:
            case 4:
                llSelectStore.setVisibility(View.GONE);
                llSelectAddress.setVisibility(View.GONE);
                llAddressDetail.setVisibility(View.GONE);
                llPersonName.setVisibility(View.GONE);
                tvIdCard.setText("身份证号码");
                etIdCard.setHint("请输入身份证号码");
                etIdCard.setEnabled(false);
                etName.setEnabled(false);
                mPresenter.getUser();
                break;
            // Type 2 keeps every row visible and editable except the id and contact fields.
            case 2:
                etIdCard.setEnabled(false);
                etPersonName.setEnabled(false);
                mPresenter.getUser();
                break;
            default:
                mPresenter.getUser();
                break;
        }

    }

    @Override
    protected void createPresenter() {
        // Attaches this activity as the contract view, so the presenter's onSuccess, onEditSuccess
        // and onChooseAddress callbacks come back here.
        mPresenter.setView(this);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * Click handler wired by the binding class for the avatar row, store row, address row and
     * confirm button.
     */
    @OnClick({R.id.ll_head_icon, R.id.ll_select_store, R.id.ll_select_address, R.id.btn_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head_icon:
                // Passes this activity as the action-sheet listener, so the user's choice comes
                // back through onClick(int).
                setImage(this);
                break;
            case R.id.ll_select_store:
                break;
            case R.id.ll_select_address:
                // Sends the current picker indices so the address picker opens on the selection
                // made earlier, or on the one decoded in onSuccess.
                mPresenter.chooseAddress(this, opt1, opt2, opt3);
                break;
            case R.id.btn_confim:
                // Read before the type check; only the type 2 branch uses it.
                String realname = etName.getText().toString();
                if (mBean == null) {
                    return;
                }
                switch (mBean.getTypeid()) {
                    case 3:
                    case 0:
                    case 1:
                    case 4:
                        // For these types only the avatar is submitted, and every text argument is
                        // sent empty.
                        mPresenter.editUser(photoFile, "", "", "", "", "", "", "", "");
                        break;
                    case 2:
                        String address = etAddressDetail.getText().toString();
                        String storeName = etStoreName.getText().toString();
                        String personName = etPersonName.getText().toString();
                        // Checks run in form order and stop at the first empty field, so only one
                        // toast shows per tap.
                        if (TextUtils.isEmpty(realname)) {
                            ToastUtil.showShort("请输入姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(storeName)) {
                            ToastUtil.showShort("请输入店铺名称");
                            return;
                        }
                        // Province is filled only by onChooseAddress or by onSuccess for type 2,
                        // so this check is really about whether a region was ever chosen.
                        if (TextUtils.isEmpty(province)) {
                            ToastUtil.showShort("请选择所在省/市/区");
                            return;
                        }
                        if (TextUtils.isEmpty(address)) {
                            ToastUtil.showShort("请输入详细地址");
                            return;
                        }
                        mPresenter.editUser(photoFile, realname, "", storeName, province, city, district, address, "");
                        break;
                }


                break;
        }
    }

    /**
     * Returns true for any user whose type id is not 0, including when no user is cached; for type
     * 0 it shows a dialog whose left button starts the application flow, and returns false.
     */
    private boolean isAuthBus() {
        boolean b = true;
        if (UserComm.userInfo != null && UserComm.userInfo.getTypeid() == 0) {
            b = false;
            final CommonDialog2 dialog = new CommonDialog2(UserInfoActivity.this);
            dialog.content("请先申请成为商家");
            dialog.leftContent("去申请");
            dialog.rightContent("取消");
            dialog.setOnCallBack(new CommonDialog2.OnCallBack() {
                @Override
                public void onLeft() {
                    bussett();
                    dialog.dismiss();
                }

                @Override
                public void onRight() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        return b;
    }

    /**
     * Offers three choices in a popup: two show a JoinPopupView and start their activity only when
     * that popup is committed, and the third starts its activity at once.
     */
    private void bussett() {
        List<String> s = new ArrayList<>();
        s.add("个人");
        s.add("个体");
        s.add("企业");
        new XPopup.Builder(UserInfoActivity.this).moveUpToKeyboard(true)
                .asCustom(new SelectOnePopupView(UserInfoActivity.this, s, new SelectOnePopupView.CallBack() {
                    @Override
                    public void onCallBack(String key) {
                        if (key.equals("企业")) {
                            new XPopup.Builder(mContext).moveUpToKeyboard(true)
                                    .asCustom(new JoinPopupView(mContext, new JoinPopupView.CallBack() {
                                        @Override
                                        public void onCommit() {
                                            startActivity(StoreJionQyActivity.class);
                                        }
                                    }))
                                    .show();

                        } else if (key.equals("个体")) {
                            new XPopup.Builder(mContext).moveUpToKeyboard(true)
                                    .asCustom(new JoinPopupView(mContext, new JoinPopupView.CallBack() {
                                        @Override
                                        public void onCommit() {
                                            startActivity(StoreJionGtActivity.class);
                                        }
                                    }))
                                    .show();

                        } else if (key.equals("个人")) {
                            startActivity(StoreJionGrActivity.class);
                        }
                    }
                }))
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the binding class against this activity, which fills the @BindView fields and sets
        // the click listeners.
        ButterKnife.bind(this);
    }

    /**
     * Action-sheet callback: button 100 opens TakePhotosActivity with type 2, and button 200 opens
     * it with type 3; other codes are ignored.
     */
    @Override
    public void onClick(int whichButton) {
        switch (whichButton) {
            case 100:
                photo(2);
                break;
            case 200:
                photo(3);
                break;
        }
    }

    /**
     * The action sheet appears only after the storage permission is granted; if it is refused, a
     * long toast shows and nothing else happens.
     */
    private void setImage(final ActionSheet.OnActionSheetSelected actionSheetSelected) {
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            ActionSheet.showSheet(mContext, actionSheetSelected, null);
                        } else {
                            ToastUtil.show("请开启获取相册权限！", Toast.LENGTH_LONG);
                        }
                    }
                });

    }

    /**
     * Starts TakePhotosActivity for a result, so its chosen image path returns through
     * onActivityResult.
     */
    private void photo(int type) {
        Intent intent = new Intent(this, TakePhotosActivity.class);
        intent.putExtra("TakePhoto_type", type);
        startActivityForResult(intent, REQUEST_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled pick leaves photoFile and
        // the avatar as they were.
        if (requestCode == REQUEST_IMG && resultCode == Activity.RESULT_OK) {
            String imagePath = data.getStringExtra("TakePhotosActivity_image");
            if (!StringUtil.isNullOrEmpty(imagePath)) {
                // Replaces the file that confirm will upload and shows it at once; an empty path
                // leaves both unchanged.
                photoFile = new File(imagePath);
                Glide.with(UserInfoActivity.this).load(photoFile).into(rivIcon);
            }
        }
    }


    /**
     * Avatar file sent by editUser; onSuccess sets it to the downloaded current photo, so confirm
     * resends the existing image when no new one was picked.
     */
    File photoFile;
    /**
     * Zero-based positions of province, city and district in the AddressPickerHepler lists, used
     * to open the picker on the current choice.
     */
    int opt1;
    int opt2;
    int opt3;
    /**
     * Region ids as strings; onSuccess parses them with Integer.valueOf to match picker entries,
     * and confirm sends them to editUser.
     */
    String province;
    String city;
    String district;

    @Override
    public void onSuccess(final UserInfoEdit bean) {
        if (bean != null) {
            mBean = bean;
            final File previousFile = photoFile;
                // Glide's submit().get() blocks until the file is ready, so the download runs on
                // its own thread and only the image display goes back to the UI thread.
                new Thread(new Runnable() { // 启动线程

                    @Override
                    public void run() {
                        try {
                            FutureTarget<File> future = Glide.with(App.getInstance())
                                    .asFile()
                                    .load(bean.getPhoto())
                                    .submit();
                            // Handed to the UI thread, which stores it for confirm only if no
                            // other avatar was picked meanwhile.
                            final File downloaded = future.get();
                            // 通知主UI
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    if (photoFile == previousFile) {
                                        photoFile = downloaded;
                                        Glide.with(mContext).load(photoFile).error(R.drawable.ic_default_icon).into(rivIcon);
                                    }
                                }

                            });
                        } catch (Exception e) {
                            // A failed download is only logged; photoFile keeps its previous value
                            // and the avatar is left unchanged.
                            e.printStackTrace();
                        }
                    }
                }).start();
            etName.setText(bean.getRealname());
            // Places the cursor after the name's trimmed length, for example at 2 for a
            // two-character name.
            etName.setSelection(etName.getText().toString().trim().length());
            etIdCard.setText(bean.getIdcard());
            switch (bean.getTypeid()) {
                case 3:
                    etStoreName.setText(bean.getStorename());
                    break;
                case 0:
                    break;
                case 1:
                case 4:
                    tvIdCard.setText("身份证号码");
                    etIdCard.setHint("请输入身份证号码");
                    break;
                case 2:
                    etStoreName.setText(bean.getStorename());
                    etAddressDetail.setText(bean.getAddress());
                    etPersonName.setText(bean.getPerson());
                    etIdCard.setText(bean.getIdcard());
                    // For type 2 the stored ids are resolved to list positions and titles by
                    // scanning the picker's three nested region lists.
                    AddressPickerHepler addressPickerHepler = AddressPickerHepler.getInstance(UserInfoActivity.this);
                    province = bean.getProvince();
                    city = bean.getCity();
                    district = bean.getDistrict();
                    String provinceTitle = "";
                    String cityTitle = "";
                    String districtTitle = "";
                    for (int i = 0; i < addressPickerHepler.getBeans().size(); i++) {
                        // Example: with province "11", the province whose id is 11 sits at index
                        // i, so opt1 becomes i, and its city list is then searched the same way
                        // with city.
                        if (addressPickerHepler.getBeans().get(i).getId() == Integer.valueOf(province)) {
                            opt1 = i;
                            provinceTitle = addressPickerHepler.getBeans().get(i).getTitle();
                            for (int j = 0; j < addressPickerHepler.getBeans().get(i).getRegiontwo().size(); j++) {
                                if (addressPickerHepler.getBeans().get(i).getRegiontwo().get(j).getId() == Integer.valueOf(city)) {
                                    opt2 = j;
                                    cityTitle = addressPickerHepler.getBeans().get(i).getRegiontwo().get(j).getTitle();
                                    for (int k = 0; k < addressPickerHepler.getBeans().get(i).getRegiontwo().get(j).getRegionthree().size(); k++) {
                                        if (addressPickerHepler.getBeans().get(i).getRegiontwo().get(j).getRegionthree().get(k).getId() == Integer.valueOf(district)) {
                                            opt3 = k;
                                            districtTitle = addressPickerHepler.getBeans().get(i).getRegiontwo().get(j).getRegionthree().get(k).getTitle();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Any level with no matching id leaves its title empty and its index
                    // unchanged, so the label can show empty parts between the slashes.
                    tvAddress.setText(provinceTitle + "/" + cityTitle + "/" + districtTitle);
                    break;
            }

        }
    }

    @Override
    public void onEditSuccess() {
        // Broadcasts a RefreshEvent with code 3 to RxBus subscribers once the edit is saved; the
        // page itself stays open.
        RxBus.getDefault().post(new RefreshEvent(3, null));

    }

    /**
     * Picker result: stores the indices for the next opening, shows the joined label and keeps the
     * ids that confirm sends.
     */
    @Override
    public void onChooseAddress(int opt1, int opt2, int opt3, String address, String province, String city, String district) {
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;
        tvAddress.setText(address);
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
