/*
 * Shows a result screen whose title, message and success flag come from the launching intent's
 * extras. The extras are read before the views are bound, and bindView then applies them. The back
 * link is shown only for one specific title, and tapping it closes the screen.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;

public class SuccessActivity extends BaseActivity {


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_success)
    ImageView ivIcon;
    @BindView(R.id.tv_back)
    TextView tvBack;

    String content;
    String title;
    /**
     * Defaults to true, and getBundleExtras also defaults a missing "success" extra to true, so
     * only an explicit false switches to the failure icon.
     */
    private boolean mIsSuccess = true;

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        content = extras.getString("content");
        mIsSuccess = extras.getBoolean("success",true);

    }

    @Override
    protected void bindView() {
        // An empty or missing title falls back to the generic success title.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            // An exact string match is the only way to reveal the back link; any other title
            // leaves the layout's default visibility.
            if (title.equals("绑定微信")) {
                tvBack.setVisibility(View.VISIBLE);
            }
        }else {
            setTitle("成功");
        }
        if(!mIsSuccess){
            // Only the failure case changes the icon; success keeps the image the layout defines.
            ivIcon.setBackgroundResource(R.drawable.ic_fail);
        }
        tvContent.setText(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    protected void createPresenter() {

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
