/*
 * Lets the user transfer out an amount. It shows the balance from cached user info, embeds a web
 * page below the form, and sends the amount to the presenter after a confirmation dialog. The
 * presenter then reports success or failure, or asks for a pay password through onPayDialog, in
 * which case the same request is sent again with the password. Both success and failure open
 * SuccessActivity and close this screen.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.home.activity.SuccessActivity;
import com.quavifen.gshangtong.ui.mine.contract.ZhuanContract;
import com.quavifen.gshangtong.ui.mine.presenter.ZhuanPresenter;
import com.quavifen.gshangtong.util.StringUtil;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.widget.dialog.CommonDialog;
import com.quavifen.gshangtong.widget.popup.PayPwdPopupView2;
import com.just.agentweb.AgentWeb;
import com.lxj.xpopup.XPopup;

public class ZhuanchuActivity extends BaseActivity<ZhuanPresenter> implements ZhuanContract.View {

    @BindView(R.id.zhuanchu)
    EditText zhuanchu;
    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.queren)
    Button queren;

    @BindView(R.id.wb_zhuan)
    LinearLayout wbZhuan;
    private AgentWeb mAgentWeb;

    private WebView mWebView;
    /**
     * Holds the amount confirmed in the dialog so that the password popup resends exactly that
     * amount; it is empty until the user confirms.
     */
    private String mMoney = "";


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanchu;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }


    /**
     * Progress updates are ignored, and the title is passed to the default handling.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    protected void bindView() {
        setTitle("转出");
        UserInfo userInfo = UserComm.userInfo;
        if (userInfo != null) {
            // The balance shows the cached gw_num followed by " GW"; with no cached user, the
            // label keeps its layout text.
            yue.setText(userInfo.getGw_num() + " GW");
        }

        mWebView = new WebView(this);
        // Scripts in the page reach this object under the name App.
        mWebView.addJavascriptInterface(new JsInterface(), "App");
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        // The WebView is appended to wbZhuan using wbZhuan's own layout params, with no progress
        // indicator; a main-frame load error shows agentweb_error_page.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(wbZhuan, -1, wbZhuan.getLayoutParams())
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebView(mWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()
                .ready()
                .go(BaseUrl.gw_url);

        zhuanchu.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // 不允许以单个 0 开头
                if (s.toString().length() == 1 && "0".equals(s.toString())) {
                    s.clear();
                }
            }
        });
        zhuanchu.requestFocus();


    }

    @OnClick(R.id.queren)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queren:
                String moeny = zhuanchu.getText().toString();
                // Only emptiness is checked here; any non-empty text goes on to the confirmation
                // dialog.
                if (StringUtil.isNullOrEmpty(moeny)) {
                    ToastUtil.showShort("请输入正确的金额");
                } else {
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.content("您确定转出金额吗？");
                    dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            // mMoney is set only on confirm, and the first request sends an empty
                            // password.
                            mMoney = moeny;
                            mPresenter.zhuan("2", mMoney, "");
                            dialog.dismiss();
                        }
                    });
                    // The dialog can be closed only through its buttons.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onSuccess1() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "转出");
        bundle.putString("content", "恭喜您转出成功啦");
        // SuccessActivity receives the title and message; this screen then finishes, so going back
        // does not return to the form.
        startActivity(SuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void onPayDialog() {
        // The popup moves above the keyboard, and each password entered sends another zhuan
        // request with type "2" and the stored amount.
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(true)
                .asCustom(new PayPwdPopupView2(mContext, new PayPwdPopupView2.CallBack() {
                    @Override
                    public void onCallBack(String str) {
                        mPresenter.zhuan("2", mMoney, str);
                    }
                }))
                .show();
    }

    @Override
    public void onFail() {
        // Goes to the same screen as onSuccess1, but with a failure message and success set to
        // false.
        Bundle bundle = new Bundle();
        bundle.putString("title", "转出");
        bundle.putString("content", "不好意思，转出失败\n再去试试吧");
        bundle.putBoolean("success",false);
        startActivity(SuccessActivity.class, bundle);
        finish();
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The page reaches this through the App name, and getToken always hands it null.
     */
    public class JsInterface {
        @JavascriptInterface
        public String getToken() {
            return null;
        }
    }

    /**
     * There is no list on this screen, so the refresh and load-more callbacks do nothing.
     */
    @Override
    public void closeRefresh(boolean isSuccess) {

    }

    @Override
    public void closeLoadMore(boolean isHaveMore) {

    }
}
