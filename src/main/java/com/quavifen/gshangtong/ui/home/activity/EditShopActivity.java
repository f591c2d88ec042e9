/*
 * Form for creating a new store or, when a StoreList.DataList arrives under the extra "dataList",
 * editing that store. In edit mode, bindView fills the fields from the bean, downloads its logo to
 * a file in the background, and maps the saved region ids to picker indexes and a display name.
 * bindView also builds the 48 half-hour choices that both time pickers offer. The logo, times and
 * region are picked through popups, TakePhotosActivity and the presenter, and each writes back
 * into the activity's fields. Commit checks those fields in order and passes them to
 * ShopManagePresenter to add or edit the store.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.Manifest;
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
import com.quavifen.gshangtong.ui.home.contract.ShopManageContract;
import com.quavifen.gshangtong.ui.home.presenter.ShopManagePresenter;
import com.quavifen.gshangtong.util.AddressPickerHepler;
import com.quavifen.gshangtong.util.FileImgUtil;
import com.quavifen.gshangtong.util.FilterUtils;
import com.quavifen.gshangtong.util.StringUtil;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.widget.TakePhotosActivity;
import com.quavifen.gshangtong.widget.dialog.CommonDialog;
import com.quavifen.gshangtong.widget.popup.SelectOnePopupView;
import com.guoqi.actionsheet.ActionSheet;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 添加/编辑店铺
 */
public class EditShopActivity extends BaseActivity<ShopManagePresenter> implements ShopManageContract.View, ActionSheet.OnActionSheetSelected {
    @BindView(R.id.riv_store_logo)
    RoundedImageView rivStoreLogo;
    @BindView(R.id.ll_store_logo)
    LinearLayout llStoreLogo;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.ll_region)
    LinearLayout llRegion;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Request code that ties onActivityResult to the photo screen started in photo.
     */
    int REQUEST_IMG = 123;
    /**
     * Logo file sent on commit. It is set by the background download in edit mode or by a
     * compressed photo, and commit requires it.
     */
    File authFile1;
    List<String> timeData = new ArrayList<>();
    /**
     * HH:mm strings. In edit mode they are parsed from the saved business time, and picker choices
     * replace them later.
     */
    String startTime, endTime;
    /**
     * Region ids as strings, set from the bean or from onChooseAddress. provid is the one that
     * commit checks.
     */
    String provid;
    String city;
    String district;
    /**
     * Indexes into AddressPickerHepler's province, city and district lists. They are passed to
     * chooseAddress so the picker can open at the current region.
     */
    int opt1, opt2, opt3;
    StoreList.DataList bean;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras must be non-null here. If "dataList" is missing, bean stays null, which selects
        // add mode.
        bean = (StoreList.DataList) extras.getSerializable("dataList");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_shop;
    }


    @Override
    protected void bindView() {
        if (bean == null) {
            setTitle("添加店铺");
        } else {
            setTitle("编辑店铺信息");
            // Only stores whose level is not 1 get the delete button; a level 1 store can only be
            // edited.
            if (bean.getLevel() != 1) {
                setRightTextColor(R.color.color_EC873A);
                setBtnRight("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonDialog dialog = new CommonDialog(EditShopActivity.this);
                        dialog.content("是否删除该店铺？");
                        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                // The store is deleted by its id; delSuccess closes the screen
                                // once the presenter reports the deletion.
                                mPresenter.storedel(bean.getStoreid());
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            }
            // Glide's submit().get() blocks, so the download runs on a new thread and only the UI
            // update is posted back. If the download fails, the error is printed and authFile1
            // stays null, so commit then asks for a logo.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        FutureTarget<File> submit = Glide.with(App.getInstance()).asFile().load(bean.getImg()).submit();
                        final File file = submit.get();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If the user picked a photo before the download finished, that
                                // photo is kept and the downloaded file is dropped.
                                if (authFile1 == null) {
                                    authFile1 = file;
                                    Glide.with(mContext).load(authFile1).error(R.drawable.ic_default_icon).into(rivStoreLogo);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            AddressPickerHepler pickerHepler = AddressPickerHepler.getInstance(this);
            etShopName.setText(bean.getName());
            etShopName.setSelection(etShopName.getText().toString().trim().length());
            etAddress.setText(bean.getStreet());
            provid = bean.getProvince();
            city = bean.getCity();
            district = bean.getDistrict();
            // Business time is stored as start-end. For example, "09:00-18:00" splits at the first
            // dash into startTime "09:00" and endTime "18:00". With no dash, both stay null and
            // commit asks for them.
            if (!TextUtils.isEmpty(bean.getBusinesstime()) && bean.getBusinesstime().contains("-")) {
                startTime = bean.getBusinesstime().substring(0, bean.getBusinesstime().indexOf("-"));
                endTime = bean.getBusinesstime().substring(startTime.length() + 1, bean.getBusinesstime().length());
            }
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            String p = "";
            String pc = "";
            String pcd = "";
            // Walks the nested region lists to turn the saved ids into the indexes opt1 to opt3
            // and their names. Integer.valueOf throws on a null or non-numeric id. An id that
            // matches nothing leaves its index at 0 and its name empty, so the label can read
            // "Province//".
            for (int i = 0; i < pickerHepler.getBeans().size(); i++) {
                if (pickerHepler.getBeans().get(i).getId() == Integer.valueOf(provid)) {
                    opt1 = i;
                    p = pickerHepler.getBeans().get(i).getTitle();
                    for (int j = 0; j < pickerHepler.getBeans().get(i).getRegiontwo().size(); j++) {
                        if (pickerHepler.getBeans().get(i).getRegiontwo().get(j).getId() == Integer.valueOf(city)) {
                            opt2 = j;
                            pc = pickerHepler.getBeans().get(i).getRegiontwo().get(j).getTitle();
                            for (int k = 0; k < pickerHepler.getBeans().get(i).getRegiontwo().get(j).getRegionthree().size(); k++) {
                                if (pickerHepler.getBeans().get(i).getRegiontwo().get(j).getRegionthree().get(k).getId() == Integer.valueOf(district)) {
                                    opt3 = k;
                                    pcd = pickerHepler.getBeans().get(i).getRegiontwo().get(j).getRegionthree().get(k).getTitle();
                                }
                            }
                        }
                    }
                }
            }
            tvRegion.setText(p + "/" + pc + "/" + pcd);

        }
        FilterUtils.setFilter(etShopName);
        FilterUtils.setFilter(etAddress);
        List<String> stringList = new ArrayList<>();
        // The whole hours are added first, then the half hours, so the list starts as 00:00 to
        // 23:00 followed by 00:30 to 23:30.
        for (int i = 0; i < 24; i++) {
            stringList.add(addStr(i) + ":00");

        }
        for (int i = 0; i < 24; i++) {
            stringList.add(addStr(i) + ":30");

        }
        // invertOrderList leaves the list latest first, and Collections.sort then orders it as
        // strings. Zero-padded HH:mm strings sort the same as the times they show, so the result
        // is 00:00, 00:30, 01:00, and so on up to 23:30.
        timeData = invertOrderList(stringList);
        Collections.sort(timeData);

    }

    /**
     * Pads an hour to two digits: 7 gives "07" and 12 gives "12".
     */
    public String addStr(int i) {
        if (i < 10) {
            return "0" + i;
        } else {
            return i + "";
        }
    }

    /**
     * Downloads a URL into a temp file named with the URL's extension. A URL with no dot makes
     * substring throw. On a download error the temp file is deleted and the error is rethrown.
     */
    public static File getFile(String urlPath) throws Exception {
        InputStream in = null;
        OutputStream out = null;
        File f = null;
        //下载网络文件到临时文件
        String suffixes = urlPath.substring(urlPath.lastIndexOf("."), urlPath.length());
        try {
            f = File.createTempFile("net_url", suffixes);
            in = new URL(urlPath).openStream();
            out = new FileOutputStream(f);
            // Copies the stream in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024 * 8];
            int len = -1;
            while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (f != null) {
                f.delete();
            }
            throw e;
        } finally {
            // Output is closed before input. A failure while closing is only printed, so the
            // caller still gets the file.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return f;
    }

    /**
     * Sorts the list in place, latest time first, by comparing each position with every later one
     * and swapping when the later time is larger; the same list is returned. For 48 entries this
     * makes 1128 comparisons. Each entry must parse as HH:mm, because parse returns null
     * otherwise.
     */
    private List<String> invertOrderList(List<String> orderList) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        for (int i = 0; i < orderList.size() - 1; i++) {
            for (int j = i + 1; j < orderList.size(); j++) {
                ParsePosition start = new ParsePosition(0);
                ParsePosition end = new ParsePosition(0);
                Date date1 = formatter.parse(orderList.get(i), start);
                Date date2 = formatter.parse(orderList.get(j), end);
                if (date1.before(date2)) {
                    String temp = orderList.get(i);

                    orderList.set(i, orderList.get(j));
                    orderList.set(j, temp);
                }
            }
        }
        return orderList;
    }

    @Override
    protected void createPresenter() {
        // Registers this activity as the presenter's view, so calls such as addSuccess, delSuccess
        // and onChooseAddress reach it.
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_store_logo, R.id.ll_start_time, R.id.ll_end_time, R.id.ll_region, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_store_logo:
                setImage(this);
                break;
            case R.id.ll_start_time:
                // Both time popups offer the same timeData list. The chosen value is shown in the
                // row and stored in the matching field.
                new XPopup.Builder(this).moveUpToKeyboard(true)
                        .asCustom(new SelectOnePopupView(this, timeData, new SelectOnePopupView.CallBack() {
                            @Override
                            public void onCallBack(String s) {
                                tvStartTime.setText(s);
                                startTime = s;
                            }
                        }))
                        .show();
                break;
            case R.id.ll_end_time:
                new XPopup.Builder(this).moveUpToKeyboard(true)
                        .asCustom(new SelectOnePopupView(this, timeData, new SelectOnePopupView.CallBack() {
                            @Override
                            public void onCallBack(String s) {
                                tvEndTime.setText(s);
                                endTime = s;
                            }
                        }))
                        .show();
                break;
            case R.id.ll_region:
                // The current indexes let the picker open at the saved region; the new choice
                // comes back through onChooseAddress.
                mPresenter.chooseAddress(this, opt1, opt2, opt3);
                break;
            case R.id.tv_commit:
                String shopName = etShopName.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                // Checks run in this order and stop at the first missing value, so one tap shows
                // only one toast: logo, name, start time, end time, region, then address.
                if (authFile1 == null) {
                    ToastUtil.showShort("请上传店铺门头");
                    return;
                }
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtil.showShort("请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showShort("请选择开始营业时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtil.showShort("请选择结束营业时间");
                    return;
                }
                if (TextUtils.isEmpty(provid)) {
                    ToastUtil.showShort("请选择省/市/区");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort("请输入详细地址信息");
                    return;
                }
                // bean decides the call: if it is null, a new store is added; otherwise the edit
                // is sent with the store's id.
                if (bean == null) {
                    mPresenter.storeAdd(authFile1, shopName, startTime, endTime, provid, city, district, address);
                } else {
                    mPresenter.storeEdit(authFile1, bean.getStoreid(), shopName, startTime, endTime, provid, city, district, address);
                }
                break;
        }
    }

    @Override
    public void onSuccess(StoreList body, List<StoreList.DataList> data) {

    }

    @Override
    public void closeLoadMore(boolean more) {

    }

    @Override
    public void closeRefresh(boolean pull) {

    }

    /**
     * Closes the form once the presenter reports a saved store.
     */
    @Override
    public void addSuccess() {
        finish();
    }

    @Override
    public void delSuccess() {
        finish();
    }

    @Override
    public void onChooseAddress(int opt1, int opt2, int opt3, String name, String provid, String city, String district) {
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;
        tvRegion.setText(name);
        this.provid = provid;
        this.city = city;
        this.district = district;
    }

    @Override
    public void onClick(int i) {
        if (i == 100) {
            photo(2);
        } else if (i == 200) {
            photo(1);
        }
    }

    private void setImage(ActionSheet.OnActionSheetSelected callback) {
        // WRITE_EXTERNAL_STORAGE must be granted before the action sheet appears. A denial only
        // shows a toast. The sheet's choice comes back through onClick.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            ActionSheet.showSheet(mContext, callback, null);
                        } else {
                            ToastUtil.show("请开启获取相册权限！", Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    private void photo(int type) {
        Intent intent = new Intent(this, TakePhotosActivity.class);
        intent.putExtra("TakePhoto_type", type);
        startActivityForResult(intent, REQUEST_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the photo screen is handled, so a cancel leaves the
        // current logo unchanged.
        if (requestCode == REQUEST_IMG && resultCode == RESULT_OK) {
            String images = data.getStringExtra("TakePhotosActivity_image");
            if (!StringUtil.isNullOrEmpty(images)) {
                // The returned image string goes through FileImgUtil.saveBitmap to get a file
                // path. Tiny then compresses that file asynchronously while the loading dialog
                // shows.
                String filePath = FileImgUtil.saveBitmap(this, images);
                showMiddleLoading("图片处理中");
                Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(filePath).asFile().withOptions(fileCompressOptions).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        // The loading dialog is dismissed whether or not compression worked.
                        dismissMiddleLoading();
                        // The compressed file replaces authFile1 only when compression succeeds.
                        if (!isSuccess || outfile == null) {
                            return;
                        }
                        authFile1 = new File(outfile);
                        Glide.with(mContext).load(authFile1).into(rivStoreLogo);
                    }
                });
            }
        }
    }
}
