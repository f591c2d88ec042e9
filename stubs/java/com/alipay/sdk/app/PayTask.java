// Stand-in for the Alipay payment SDK (com.alipay.sdk, not served here): no payment can be made here, so
// payV2 always answers "not paid" (resultStatus 6001, the user left without paying), at once.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Log.i("PayTask", "payV2 (stand-in, answers unpaid): " + orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付宝支付不可用（替代实现），未支付");
        result.put("result", "");
        return result;
    }
}
