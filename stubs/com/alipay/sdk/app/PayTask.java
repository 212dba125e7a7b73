// Stand-in for Alipay's PayTask: no payment is made. payV2 answers unpaid (resultStatus 6001) unless a test's
// own call sets another status. Set to 9000, it first requests the order's payment URL, as the Alipay app
// would, so the backend marks that order paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String nextResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the status the next payments answer with. */
    public static void setResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = nextResultStatus;
        Map<String, String> result = new HashMap<>();
        if ("9000".equals(status)) {
            try {
                // Here orderInfo is fetched as a URL, unlike the real payV2, which takes a signed
                // order string and hands it to Alipay.
                HttpURLConnection connection = (HttpURLConnection) new URL(orderInfo).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    in.readAllBytes();
                }
                connection.disconnect();
            } catch (Exception e) {
                status = "6002";
            }
        }
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "支付成功" : "6001".equals(status) ? "用户中途取消" : "网络连接出错");
        result.put("result", "");
        return result;
    }
}
