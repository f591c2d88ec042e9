/*
 * Lets the user send a complaint, report or suggestion with text and photos. The type chosen in a
 * popup becomes typeid, which is 1 to 3 in the order of data. The confirm button passes typeid,
 * the trimmed text and the mImages files to the presenter's opinionHandle, and onSuccess closes
 * the screen. Tapping the add slot asks for storage permission, then shows an action sheet whose
 * choice opens TakePhotosActivity. The returned image is saved, compressed and appended to
 * mImages, and the grid and its "/3" counter are refreshed.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.ui.mine.adapter.PhotoAdapter;
import com.quavifen.gshangtong.ui.mine.contract.OpinionContract;
import com.quavifen.gshangtong.ui.mine.presenter.OpinionPresenter;
import com.quavifen.gshangtong.util.FileImgUtil;
import com.quavifen.gshangtong.util.FilterUtils;
import com.quavifen.gshangtong.util.StringUtil;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.widget.MineItemView;
import com.quavifen.gshangtong.widget.TakePhotosActivity;
import com.quavifen.gshangtong.widget.popup.SelectOnePopupView;
import com.guoqi.actionsheet.ActionSheet;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyOpinionActivity extends BaseActivity<OpinionPresenter> implements OpinionContract.View, ActionSheet.OnActionSheetSelected {
    @BindView(R.id.btn_order)
    MineItemView btnOrder;
    @BindView(R.id.et_brokerContent)
    EditText etBrokerContent;
    @BindView(R.id.btn_confim)
    Button btnConfim;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private PhotoAdapter photoAdapter;
    /**
     * The popup choices; their order sets typeid, which is the chosen index plus one.
     */
    List<String> data = new ArrayList<>();
    /**
     * 0 means no type has been chosen yet; confirm refuses to send until it is 1, 2 or 3.
     */
    int typeid = 0;
    /**
     * Holds this activity as the action-sheet listener so the adapter's click callback can pass it
     * to setImage.
     */
    private ActionSheet.OnActionSheetSelected actionSheetSelected;
    /**
     * Request code that onActivityResult matches to recognise the photo screen's answer.
     */
    int REQUEST_IMG = 123;
    private List<LocalMedia> mSelected;
    private List<File> mImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_opinion;
    }

    @Override
    protected void bindView() {
        setTitle("我的意见");
        data.add("投诉");
        data.add("举报");
        data.add("意见");

        FilterUtils.setFilter(etBrokerContent, 500);

        actionSheetSelected = this;

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecycler.setLayoutManager(manager);
        mRecycler.setHasFixedSize(true);
        // The grid shows three photos per row.
        photoAdapter = new PhotoAdapter(mImages, 3);
        photoAdapter.setTvText("（0/3）");

        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv:
                        setImage(actionSheetSelected);
                        break;
                    case R.id.iv_delete:
                        // position indexes mImages directly. After the removal the grid and its
                        // counter are redrawn; for example, deleting one of three photos shows
                        // "（2/3）".
                        mImages.remove(position);
                        if (mSelected != null) {
                            mSelected.remove(position);
                        }
                        photoAdapter.notifyDataSetChanged();
                        photoAdapter.setTvText("（" + photoAdapter.getData().size() + "/3）");
                        break;
                }
            }
        });
        mRecycler.setAdapter(photoAdapter);
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @OnClick({R.id.btn_order, R.id.btn_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order:
                Context context = this;
                new XPopup.Builder(context).moveUpToKeyboard(true)
                        .asCustom(new SelectOnePopupView(this, data, new SelectOnePopupView.CallBack() {
                            @Override
                            public void onCallBack(String select) {
                                // For each entry the loop keeps index plus one of the matching
                                // one; picking the second entry sets typeid to 2.
                                for (String str : data) {
                                    if (str.equals(select)) {
                                        typeid = data.indexOf(str) + 1;
                                    }
                                }
                                // The chosen label replaces the placeholder and is drawn in the
                                // darker text colour.
                                btnOrder.setHintText(select);
                                btnOrder.getHintText().setTextColor(getResources().getColor(R.color.color_333333));
                            }
                        })).show();
                break;
            case R.id.btn_confim:
                // The type is checked before the text, so with neither filled in only the type
                // prompt shows.
                if (typeid == 0) {
                    ToastUtil.showShort("请选择意见类型");
                    return;
                }
                String content = etBrokerContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort("请输入您的建议");
                    return;
                }
                // Photos are optional; mImages may be empty here.
                mPresenter.opinionHandle(typeid, content, mImages);
                break;
        }
    }

    @Override
    public void onSuccess() {
        // A successful submit simply closes the screen.
        finish();
    }

    @Override
    public void onClick(int whichButton) {
        // Button 100 opens the photo screen with type 2 and button 200 with type 1; any other code
        // does nothing.
        switch (whichButton) {
            case 100:
                photo(2);
                break;
            case 200:
                photo(1);
                break;
        }
    }

    //申请存储权限后弹出选择框
    private void setImage(ActionSheet.OnActionSheetSelected selected) {
        // The sheet opens only if the permission is granted; a refusal shows a toast and nothing
        // else.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            ActionSheet.showSheet(mContext, selected, null);
                        } else {
                            ToastUtil.show("请开启获取相册权限！", Toast.LENGTH_LONG);
                        }
                    }
                });

    }

    private void photo(int type) {
        Intent intent = new Intent(this, TakePhotosActivity.class);
        // The photo screen gets its mode under "TakePhoto_type", and its answer is read back under
        // "TakePhotosActivity_image".
        intent.putExtra("TakePhoto_type", type);
        startActivityForResult(intent, REQUEST_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to this request is used; a cancelled photo screen changes
        // nothing.
        if (requestCode == REQUEST_IMG && resultCode == RESULT_OK) {
            String path = data.getStringExtra("TakePhotosActivity_image");//图片路径
            // An empty or missing path is skipped before any loading indicator is shown.
            if (!StringUtil.isNullOrEmpty(path)) {
                String newPath = FileImgUtil.saveBitmap(MyOpinionActivity.this, path);
                // The indicator stays up while the image is compressed and is dismissed in the
                // compression callback.
                showMiddleLoading("图片处理中");
                Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                Tiny.getInstance()
                        .source(newPath)
                        .asFile()
                        .withOptions(fileCompressOptions)
                        .compress(new FileCallback() {
                            @Override
                            public void callback(boolean isSuccess, String outfile, Throwable t) {
                                // Runs when compression ends. It closes the indicator first, then,
                                // if compression succeeded, appends the output file, redraws the
                                // grid and updates the counter.
                                dismissMiddleLoading();
                                if (!isSuccess || StringUtil.isNullOrEmpty(outfile)) {
                                    return;
                                }
                                File file = new File(outfile);
                                mImages.add(file);
                                photoAdapter.setNewData(mImages);
                                photoAdapter.setTvText("（" + photoAdapter.getData().size() + "/3）");
                            }
                        });
            }
        }
    }
}
