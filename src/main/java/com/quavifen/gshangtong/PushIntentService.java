package com.quavifen.gshangtong;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.util.rxbus.RxBus;

/**
 * The app's push receiver: the push SDK hands it the client id after initialize, and event 8 has
 * MainActivity send that id to the server.
 */
public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        RxBus.getDefault().post(new RefreshEvent(8, null));
    }
}
