/*
 * Shows a web page given by the "url" and "title" extras inside an AgentWeb container attached to
 * rootView. bindView builds a WebView with a JavaScript bridge named "App", hands it to AgentWeb
 * and loads mUrl. The chrome client uses the page's own title only when none was passed in. A
 * bottom button starts a service switch through MainPresenter, whose results come back through the
 * MainContract.View callbacks: either MainActivity is restarted or a payment password is
 * requested. The AgentWeb lifecycle is forwarded from onPause, onResume and onDestroy.
 */
package com.quavifen.gshangtong.ui.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.gshangtong.App;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.http.ApiRetrofit;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.MainContract;
import com.quavifen.gshangtong.ui.MainPresenter;
import com.quavifen.gshangtong.util.StringUtil;
import com.quavifen.gshangtong.widget.dialog.CommonDialog4;
import com.quavifen.gshangtong.widget.popup.PayPwdPopupView2;
import com.just.agentweb.AgentWeb;
import com.lxj.xpopup.XPopup;

public class WebActivity extends BaseActivity<MainPresenter> implements MainContract.View, View.OnClickListener {
    private AgentWeb mAgentWeb;
    private WebView mWebView;
    private String mUrl;
    private String mTitle;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.tv_web_bt)
    TextView tvBt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values may be null if the caller left them out; bindView then skips setTitle and
        // loads a null URL.
        mUrl = extras.getString("url");
        mTitle = extras.getString("title");
    }
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }
    @Override
    protected void bindView() {
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }

        // The bottom button becomes visible only for the one page whose title exactly matches this
        // string.
        if ("服务商权益说明".equals(mTitle)) {
            tvBt.setVisibility(View.VISIBLE);
        }
        mWebView = new WebView(this);
        // The bridge is attached before the WebView goes to AgentWeb and before mUrl loads, so the
        // first page can already reach it as App.
        mWebView.addJavascriptInterface(new JsInterface(),"App");
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        // The page is loaded only at the end of the chain, after the container is created and
        // ready.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(rootView, -1, rootView.getLayoutParams())
                .useDefaultIndicator(ContextCompat.getColor(App.getInstance(), R.color.color_1E53D7), 1)
                .setWebChromeClient(mWebChromeClient)
                .setWebView(mWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, - 1)
                .createAgentWeb()
                .ready()
                .go(mUrl);
    }

    /**
     * A field initializer, so the client already exists when bindView passes it to AgentWeb.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // An explicit title from the extras is never replaced by the page's title.
            if (TextUtils.isEmpty(mTitle)) {
                setTitle(title);
            }
        }
    };

    @Override
    protected void createPresenter() {
        // mPresenter must already be set when this runs, or setView throws a NullPointerException.
        mPresenter.setView(this);
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
//注意调用顺序
        mAgentWeb.getWebLifeCycle().onResume();

        super.onResume();
    }

    @Override
    protected void onDestroy() {
//注意调用顺序
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();

    }



    @Override
    public void onSuccess() {
    }

    @Override
    public void toServiceSuccess() {
        // Clears the shared apiRetrofit field and closes activities through App for MainActivity,
        // then starts a new MainActivity.
        ApiRetrofit.getInstance().apiRetrofit = null;
        App.getInstance().finishOther(MainActivity.class);
        App.getInstance().finishActivity(MainActivity.class);
        startActivity(MainActivity.class);
    }

    @Override
    public void toServiceFail(String message) {
        // An empty or null message opens the password popup in type 2 (toService) mode. Any other
        // message is only shown in a dialog.
        if (StringUtil.isNullOrEmpty(message)) {
            payNumberPopu(2);
        } else {
            CommonDialog4 dialog = new CommonDialog4(this);
            dialog.content(message);
            dialog.setOnCallBack(new CommonDialog4.OnCallBack() {
                @Override
                public void onConfirm() {

                }
            });
            dialog.show();
        }
    }

    @Override
    public void outServiceFail() {
        // Type 1 makes the popup's password go to outService.
        payNumberPopu(1);
    }

    /**
     * Type 1 sends the entered password to outService, and any other value sends it to toService.
     * For example, toServiceFail passes 2. moveUpToKeyboard keeps the popup above the soft
     * keyboard.
     */
    private void payNumberPopu(int type) {
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(true)
                .asCustom(new PayPwdPopupView2(mContext, new PayPwdPopupView2.CallBack() {
                    @Override
                    public void onCallBack(String pwd) {
                        if (type == 1) {
                            mPresenter.outService(pwd);
                        } else {
                            UserInfo userInfo = UserComm.userInfo;
                            mPresenter.toService(pwd);
                        }
                    }
                })).show();
    }
    @Override
    @OnClick(R.id.tv_web_bt)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_web_bt:
                    // The first attempt sends an empty password. If toServiceFail then comes back
                    // with an empty message, the popup collects a password and toService runs
                    // again with it.
                    mPresenter.toService("");
                break;
        }
    }

    //定义webview 的接口，在H5 页面调用app 的这些方法(网页底部加载一个  var App = com.quavifen.gshangtong.App;，接口名一定是App)
    public class JsInterface{

        //这个方法就是自己定义要给h5提供的方法，加了@JavascriptInterface  以后必须也得加上,
        @JavascriptInterface
        public String getToken(){
            return null;
        }

    }
}
