/*
 * Shows the "about us" screen. bindView fills the version, email and 400-number text from the
 * installed app and the shared UserComm.userInfo. One click handler sends each tapped row to one
 * of three places: a WebActivity page, an app update check, or a CodePopupView popup that shows an
 * image together with a string taken from userInfo. The view fields stay null until
 * ButterKnife.bind in onCreate has filled them.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.web.WebActivity;
import com.quavifen.gshangtong.util.AppUpdateManager;
import com.quavifen.gshangtong.util.SystemUtil;
import com.quavifen.gshangtong.widget.popup.CodePopupView;
import com.lxj.xpopup.XPopup;

/**
 * 关于“我们”
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_yinshi)
    TextView tvYinshi;
    @BindView(R.id.tv_tel400)
    TextView tvTel400;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.ll_down_code)
    LinearLayout llDownCode;
    @BindView(R.id.ll_sj_code)
    LinearLayout llSjCode;
    @BindView(R.id.ll_fws_code)
    LinearLayout llFwsCode;
    @BindView(R.id.wodetuijian)
    LinearLayout wodetuijian;

    @Override
    protected void bindView() {
        setTitle("关于我们");
        // The installed version name gets a "V " prefix, so version name 1.2.0 is shown as "V
        // 1.2.0".
        tvVersion.setText("V " + SystemUtil.getAPPLocalVersionName(this));
        // UserComm.userInfo is dereferenced with no check, so it must be non-null before this
        // screen binds or these lines throw NullPointerException.
        tvEmail.setText(UserComm.userInfo.getEmail());
        tvTel400.setText(UserComm.userInfo.getTel400());
        // The ll_fws_code row is set visible every time, whatever visibility the layout gives it.
        llFwsCode.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }


    @OnClick({R.id.wodetuijian,
            R.id.tv_yinshi,
            R.id.ll_sj_code,
            R.id.ll_down_code,
            R.id.ll_fws_code,
            R.id.ll_version,
            R.id.tv_xieyi})
    public void onViewClicked(View view) {
        // A new Bundle is made on each tap, but only the two web cases fill it; WebActivity reads
        // the page from the "url" key and the heading from the "title" key.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_xieyi:
                bundle.putString("url", BaseUrl.user_agreement_url);
                bundle.putString("title", "服务协议");
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.tv_yinshi:
                bundle.putString("url", BaseUrl.privacy_url);
                bundle.putString("title", "隐私政策");
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.ll_version:
                // A new AppUpdateManager is built on every tap, so repeated taps start separate
                // update checks against BaseUrl.version_update.
                new AppUpdateManager(this, BaseUrl.version_update, true , 0).checkUpdate();
                break;
            case R.id.ll_down_code:
                // The XPopup builder takes the activity, while CodePopupView gets mContext, a
                // local mipmap image and the text for this row from userInfo.
                new XPopup.Builder(AboutActivity.this)
                        .moveUpToKeyboard(true)
                        .asCustom(new CodePopupView(mContext, R.mipmap.ic_down_code, UserComm.userInfo.getGst_download()))
                        .show();
                break;
            case R.id.ll_sj_code:
                new XPopup.Builder(AboutActivity.this)
                        .moveUpToKeyboard(true)
                        .asCustom(new CodePopupView(mContext, R.mipmap.ic_sj_wx_code, UserComm.userInfo.getWx_pay_reg()))
                        .show();

                break;
            // This case and the wodetuijian case build the same popup, with the ic_sj_wx_code
            // image and userInfo.getInviteqrcode().
            case R.id.ll_fws_code:
                new XPopup.Builder(AboutActivity.this)
                        .moveUpToKeyboard(true)
                        .asCustom(new CodePopupView(mContext, R.mipmap.ic_sj_wx_code, UserComm.userInfo.getInviteqrcode()))
                        .show();
                break;
            case R.id.wodetuijian:
                new XPopup.Builder(AboutActivity.this)
                        .moveUpToKeyboard(true)
                        .asCustom(new CodePopupView(mContext, R.mipmap.ic_sj_wx_code, UserComm.userInfo.getInviteqrcode()))
                        .show();
                break;
        }
    }
}
