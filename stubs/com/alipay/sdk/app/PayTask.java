package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask, a billing service that is not rebuilt here. No payment is
 * ever made: every order is answered with Alipay's result status 4000 (payment not made).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Ignores orderInfo; Alipay's own payV2 runs the payment before answering.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "stand-in: no payment made");
        return result;
    }
}
