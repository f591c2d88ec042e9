/*
 * Binds or unbinds the user's WeChat account from a single confirm screen. setData reads the bound
 * flag from UserComm.userInfo and chooses the prompt and button text. To bind, confirm sends a
 * WeChat SendAuth request and sets the wechat flag; when the activity resumes, it reads the user
 * JSON stored under "wechat_user_info", clears it and calls bindWx. To unbind, a dialog is
 * confirmed and relievebind("2") is called. Each success callback updates userInfo, posts
 * RefreshEvent 3, opens SuccessActivity and finishes.
 */
package com.quavifen.gshangtong.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.home.activity.SuccessActivity;
import com.quavifen.gshangtong.ui.mine.contract.BindWeChatContract;
import com.quavifen.gshangtong.ui.mine.presenter.BindWeChatPresenter;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.SpUtils;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.widget.dialog.CommonDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定微信
 */
public class BindWeChatActivity extends BaseActivity<BindWeChatPresenter> implements BindWeChatContract.View {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_linear_1)
    LinearLayout llLinear1;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.ll_linear_2)
    LinearLayout llLinear2;
    /**
     * Created in regToWx during bindView; confirm calls it to check that WeChat is installed and
     * to send the authorization request.
     */
    private IWXAPI api;
    /**
     * A snapshot taken by setData; the confirm button checks this field, not userInfo, to choose
     * between binding and unbinding.
     */
    boolean isbindwechat;
    String openid;
    String unionid;
    String nickname;
    String headimgurl;
    /**
     * True from sending the auth request until binding succeeds or the stored JSON fails to parse;
     * it chooses which branch onResume runs.
     */
    boolean wechat = false;

    @Override
    protected void bindView() {
        setTitle("绑定微信");
        regToWx();
        setData();
    }

    /**
     * Both the prompt and the button label come from the same snapshot, so the text always matches
     * what confirm will do.
     */
    public void setData() {
        isbindwechat = UserComm.userInfo.isIsbindwechat();
        if (isbindwechat) {
            tvContent.setText("您确认要解绑微信账号吗？");
            btnConfirm.setText("确认解绑");
        } else {
            tvContent.setText("您确认绑定微信账号吗？");
            btnConfirm.setText("确认绑定");
        }
    }

    /**
     * The app id is registered with the WeChat SDK before sendReq can be used; this runs once,
     * from bindView.
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_we_chat;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(BindWeChatActivity.this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * ll_linear_1, btn_back and ll_linear_2 are routed here, but no case in the switch matches
     * them, so taps on them do nothing.
     */
    @OnClick({R.id.btn_confirm, R.id.btn_cancel, R.id.ll_linear_1, R.id.btn_back, R.id.ll_linear_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                if (!isbindwechat) {
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.showShort("您的设备未安装微信客户端");
                    } else {
                        // the authorization result is read back in onResume
                        wechat = true;
                        // The snsapi_userinfo scope asks WeChat for profile access; the openid,
                        // unionid, nickname and headimgurl are read back from stored JSON, not
                        // from this request.
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        api.sendReq(req);
                    }
                } else {
                    // Cancelling with Back and touching outside are both turned off, so the dialog
                    // closes only through its confirm or cancel button.
                    CommonDialog dialog = new CommonDialog(BindWeChatActivity.this);
                    dialog.content("您确认要解绑微信账号吗？");
                    dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                        @Override
                        public void onConfirm() {
                            // The presenter is expected to call unBindSuccess once type "2" has
                            // been unbound.
                            mPresenter.relievebind("2");
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wechat) {
            // An empty string is the default when nothing is stored; the request is then skipped
            // and wechat stays true, so a later resume checks again.
            String wechat_user_info = (String) SpUtils.getParam("wechat_user_info", "");
            if (!TextUtils.isEmpty(wechat_user_info)) {
                // getString throws JSONException for any missing key; the stored value is then
                // cleared and the flag reset, so the same broken data is not parsed again.
                try {
                    JSONObject jsonObject = new JSONObject(wechat_user_info);
                    openid = jsonObject.getString("openid");
                    unionid = jsonObject.getString("unionid");
                    nickname = jsonObject.getString("nickname");
                    headimgurl = jsonObject.getString("headimgurl");
                } catch (JSONException e) {
                    e.printStackTrace();
                    SpUtils.setParam("wechat_user_info", "");
                    wechat = false;
                    return;
                }
                LogUtils.logd("openid：" + openid + "\nunionid：" + unionid + "\n昵称：" + nickname + "\n头像：" + headimgurl);
                // The stored JSON is cleared before bindWx, so a later resume cannot send the same
                // binding twice.
                SpUtils.setParam("wechat_user_info", "");
                mPresenter.bindWx("weixin", openid, unionid);
            }
        } else {
            // When no authorization is pending, each resume runs setData again so the text follows
            // any change to userInfo; it is skipped while tvContent is still null.
            if (tvContent != null) {
                setData();
            }
        }
    }

    @Override
    public void onSuccess() {
        // userInfo is updated here on the client; other screens learn of the change through the
        // RefreshEvent posted next.
        wechat = false;
        UserComm.userInfo.setIsbindwechat(true);
        RxBus.getDefault().post(new RefreshEvent<>(3, null));
        Bundle bundle = new Bundle();
        bundle.putString("title", "绑定微信");
        bundle.putString("content", "您已成功绑定微信");
        startActivity(SuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void unBindSuccess() {
        UserComm.userInfo.setIsbindwechat(false);
        RxBus.getDefault().post(new RefreshEvent<>(3, null));
        // setData runs before finish, so the fields match the unbound state even though the screen
        // closes right after.
        setData();
        Bundle bundle = new Bundle();
        bundle.putString("title", "解绑微信");
        bundle.putString("content", "您已成功解绑微信");
        startActivity(SuccessActivity.class, bundle);
        finish();
    }
}
