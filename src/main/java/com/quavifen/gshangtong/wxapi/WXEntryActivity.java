/*
 * WeChat's callback activity: the WeChat SDK starts <package>.wxapi.WXEntryActivity with its answer
 * to the SendAuth request that BindWeChatActivity sends. A successful auth answer is stored in SP
 * "wechat_user_info" as the JSON BindWeChatActivity reads when it resumes (openid, unionid,
 * nickname, headimgurl); then this screen closes.
 */
package com.quavifen.gshangtong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavifen.gshangtong.util.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Same app id as BindWeChatActivity registers.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // An intent that is not WeChat's answer gets no callback, so the screen closes here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /**
     * Only an accepted auth answer is stored; a refused or cancelled one leaves the SP empty, so
     * BindWeChatActivity binds nothing. The user is taken from the answer itself: openid is the
     * answer's openId (the auth code when WeChat sends none) and unionid is the auth code. The
     * exchange of the code for the user's profile on WeChat's server is not made, so nickname and
     * headimgurl are empty.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            try {
                JSONObject user = new JSONObject();
                user.put("openid", TextUtils.isEmpty(resp.openId) ? code : resp.openId);
                user.put("unionid", code);
                user.put("nickname", "");
                user.put("headimgurl", "");
                SpUtils.setParam("wechat_user_info", user.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
