/*
 * Screen for adding a staff member or editing one; the mode depends on whether a StoreUser arrived
 * in the extras. It first asks the presenter for the store list, and onStoreListSuccess fills a
 * full list and a display list. In edit mode it also prefills the fields, resolves the current
 * store id and downloads the existing photo on a background thread. A tap on the photo row goes
 * through a storage permission request and an action sheet to TakePhotosActivity, whose returned
 * path becomes photoFile. Commit validates the form and calls storeAdd or storeEdit, and the
 * presenter's success callbacks close the screen.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.quavifen.gshangtong.bean.StoreList;
import com.quavifen.gshangtong.bean.StoreUser;
import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.ui.home.contract.StaffContract;
import com.quavifen.gshangtong.ui.home.presenter.StaffPresenter;
import com.quavifen.gshangtong.util.FilterUtils;
import com.quavifen.gshangtong.util.StringUtil;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;
import com.quavifen.gshangtong.widget.TakePhotosActivity;
import com.quavifen.gshangtong.widget.dialog.CommonDialog;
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

public class EditStaffActivity extends BaseActivity<StaffPresenter> implements StaffContract.View, ActionSheet.OnActionSheetSelected {
    @BindView(R.id.riv_logo)
    RoundedImageView rivLogo;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_shop_name)
    LinearLayout llShopName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Full store entries from the last store list. shopStrData holds their display labels at the
     * same indices, so an index found in one list can be used in the other.
     */
    List<StoreList.DataList> shopData = new ArrayList<>();
    List<String> shopStrData = new ArrayList<>();
    /**
     * Null means add mode; set from the "storeUser" extra and read by bindView, the commit branch
     * and onStoreListSuccess.
     */
    StoreUser bean;
    List<LocalMedia> mSelected;
    /**
     * Id of the chosen store; empty until a store is picked or resolved in edit mode. Both commit
     * branches refuse to go on without it.
     */
    String storeId;
    /**
     * Index into shopData that the popup callback and the edit-mode prefill share; starts at 0.
     */
    int position;
    File photoFile;
    /**
     * Request code passed to startActivityForResult and checked in onActivityResult to recognise
     * the photo result.
     */
    int REQUEST_IMG_SINGLE = 321;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_staff;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the @OnClick handler through
        // EditStaffActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        bean = (StoreUser) extras.getSerializable("storeUser");
    }

    @Override
    protected void bindView() {
        // Add mode only gets a title; edit mode also gets a right-hand delete button.
        if (null == bean) {
            setTitle("添加员工");
        } else {
            setTitle("编辑员工信息");
            setRightTextColor(R.color.color_EC873A);
            // Delete asks for confirmation first. Only onConfirm calls staffdel with the staff
            // member's identity id, and the dialog is dismissed on either answer.
            setBtnRight("删除", v -> {
                CommonDialog dialog = new CommonDialog(EditStaffActivity.this);
                dialog.content("是否删除该员工？");
                dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        mPresenter.staffdel(bean.getIdentityid());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            });
        }
        FilterUtils.setFilter(etName);
        // The store list is requested each time the screen opens; the edit-mode prefill waits for
        // the answer because the store id comes from that list.
        mPresenter.storeList();
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    /**
     * This callback and the next two belong to StaffContract.View and do nothing on this screen.
     */
    @Override
    public void closeRefresh(boolean refreshSuccess) {

    }

    @Override
    public void closeLoadMore(boolean refreshSuccess) {

    }

    @Override
    public void onSuccess(List<StoreUser> staffList) {

    }

    @OnClick({R.id.ll_photo, R.id.ll_shop_name, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_photo:
                // Passes this activity as the action sheet callback, so the chosen button arrives
                // in onClick below.
                setImage(this);
                break;
            case R.id.ll_shop_name:
                // Stays empty until onStoreListSuccess has run with a non-null list, so a tap
                // before then, or with no stores, only shows a toast.
                if (Utils.isNullOrEmpty(shopStrData)) {
                    ToastUtil.showShort("请先添加店铺");
                    return;
                }
                new XPopup.Builder(this).moveUpToKeyboard(true)
                        .asCustom(new SelectOnePopupView(this, shopStrData, new SelectOnePopupView.CallBack() {
                            @Override
                            public void onCallBack(String str) {
                                // The popup returns a display label, so the match is made against
                                // shopStrData. indexOf gives the first equal label, so two shops
                                // whose shortened labels coincide both resolve to the earlier one.
                                // If no label matches, position keeps its previous value.
                                for (String key : shopStrData) {
                                    if (key.equals(str)) {
                                        position = shopStrData.indexOf(key);
                                    }
                                }
                                storeId = shopData.get(position).getStoreid();
                                // Once a store is picked, the field shows the full name rather
                                // than the shortened label.
                                tvShopName.setText(shopData.get(position).getName());
                            }
                        }))
                        .show();
                break;
            case R.id.tv_commit:
                // Add mode checks, in this order, the photo, the name, that a phone is present,
                // the phone format and the store. The first failure shows a toast and stops.
                if(null == bean){
                    String name = etName.getText().toString().trim();
                    String phone = etPhone.getText().toString().trim();
                    if (null == photoFile) {
                        ToastUtil.showShort("请上传员工头像");
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showShort("请输入员工姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showShort("请输入员工手机号");
                        return;
                    }
                    if (!StringUtil.isMobileNumber(phone)) {
                        ToastUtil.showShort("请输入正确的手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(storeId)) {
                        ToastUtil.showShort("请选择员工所属分店");
                        return;
                    }

                    mPresenter.storeAdd(name, photoFile, phone, storeId);
                }else {
                    // Edit mode checks only the store and sends storeId together with the existing
                    // identity id.
                    if (TextUtils.isEmpty(storeId)) {
                        ToastUtil.showShort("请选择员工所属分店");
                        return;
                    }
                    mPresenter.storeEdit(storeId,bean.getIdentityid());
                }
                break;
        }
    }

    @Override
    public void onClick(int whichButton) {
        // Button 100 opens TakePhotosActivity with mode 2 and button 200 with mode 1; any other
        // value does nothing.
        switch (whichButton) {
            case 100:
                photo(2);
                break;
            case 200:
                photo(1);
                break;
        }
    }

    private void setImage(ActionSheet.OnActionSheetSelected actionSheetSelected) {
        // The action sheet appears only when every requested permission is granted; otherwise a
        // long toast is shown and nothing else happens.
        PermissionX.init(this)
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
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

    private void photo(int mode) {
        Intent intent = new Intent(this, TakePhotosActivity.class);// 打开自定义相机或相册
        // TakePhotosActivity reads the mode from the "TakePhoto_type" extra.
        intent.putExtra("TakePhoto_type", mode);
        startActivityForResult(intent, REQUEST_IMG_SINGLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code is used; a cancelled pick leaves
        // photoFile and the image unchanged.
        if (requestCode == REQUEST_IMG_SINGLE && resultCode == RESULT_OK) {
            // The picked path arrives in the "TakePhotosActivity_image" extra. The new file
            // replaces any earlier photo, including one downloaded for edit mode.
            photoFile = new File(data.getStringExtra("TakePhotosActivity_image"));
            Glide.with(mContext).load(photoFile).into(rivLogo);
        }
    }

    @Override
    public void addSuccess() {
        finish();
    }

    @Override
    public void delSuccess() {
        finish();
    }

    @Override
    public void onStoreListSuccess(StoreList storeList) {
        // A null list leaves both lists as they were, so the store row keeps refusing to open.
        if (null == storeList) {
            ToastUtil.showShort("请先添加店铺");
        } else {
            // Both lists are cleared before they are refilled, so a repeated response does not
            // append duplicates and the indices stay aligned.
            shopData.clear();
            shopStrData.clear();
            shopData.addAll(storeList.getList());
            for (int i = 0; i < shopData.size(); i++) {
                String str;
                // A name longer than 15 characters is cut to its first 15 and given "...", so a
                // 20-character name becomes an 18-character label.
                if (shopData.get(i).getName().length() > 15) {
                    str = shopData.get(i).getName().substring(0, 15) + "...";
                } else {
                    str = shopData.get(i).getName();
                }
                shopStrData.add(str);
            }
            if (bean != null) {
                // The photo string is built in either branch; the download below loads it.
                final String photo;
                // A photo value that contains "http" is used as it is; any other value is treated
                // as a path relative to BaseUrl.baseUrl.
                if (bean.getPhoto().contains("http")) {
                    photo = bean.getPhoto();
                } else {
                    photo = BaseUrl.baseUrl + bean.getPhoto();
                }
                // future.get() blocks until Glide finishes, so the download runs on its own thread
                // and only the result is passed back.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FutureTarget<File> future = Glide.with(App.getInstance())
                                    .asFile()
                                    .load(photo)
                                    .submit();

                            // Handed to the UI thread, which keeps it only if no new photo was
                            // picked meanwhile; photoFile stays null until then.
                            final File file = future.get();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (photoFile == null) {
                                        photoFile = file;
                                        Glide.with(mContext).load(photoFile)
                                                .error(R.drawable.ic_default_icon).into(rivLogo);
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            // A failed download is only logged; the image view and photoFile are
                            // left as they were.
                            ex.printStackTrace();
                        }
                    }
                }).start();
                etName.setText(bean.getRealname());
                // Puts the cursor after the prefilled name.
                etName.setSelection(etName.getText().toString().length());
                etPhone.setText(bean.getMobile());
                tvShopName.setText(bean.getStorename());
                // Match against the full names; the display list holds truncated ones
                for (int i = 0; i < shopData.size(); i++) {
                    if (shopData.get(i).getName().equals(bean.getStorename())) {
                        position = i;
                        break;
                    }
                }
                // The id comes from the matched entry, so a commit made without touching the store
                // row sends the staff member's current store.
                storeId = shopData.get(position).getStoreid();

            }
        }
    }
}
