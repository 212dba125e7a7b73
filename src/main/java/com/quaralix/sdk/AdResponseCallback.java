/*
 * Turns a JSON network result into ad callbacks: onSuccess checks the payload and its resultCode
 * and parses successful responses with ResponseParser, and every outcome is reported through
 * ResultDispatcher along with the silently flag.
 */
package com.quaralix.sdk;

import org.json.JSONObject;

public final class AdResponseCallback implements ResultCallback<JSONObject> {

    public final SuccessCallback callback;
    public final ErrorCallback errorCallback;
    public final boolean silently;

    @Override
    public void onSuccess(JSONObject result) {
        JSONObject json = result;
        boolean silently = this.silently;
        ErrorCallback errorCallback = this.errorCallback;
        if (json == null) {
            ResultDispatcher.dispatchError(silently, errorCallback, 833, "接口返回JSON数据异常");
            return;
        }
        // optInt yields 0 when resultCode is absent, so such a payload counts as success; a null
        // success callback then means nothing is dispatched.
        int resultCode = json.optInt("resultCode");
        if (resultCode != 0) {
            ResultDispatcher.dispatchError(silently, errorCallback, resultCode, json.optString("resultInfo"));
        } else if (this.callback != null) {
            AdResponse parse = ResponseParser.parse(json);
            ResultDispatcher.dispatchSuccess(this.silently, this.callback, parse);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ResultDispatcher.dispatchError(this.silently, this.errorCallback, code, msg);
    }

    public AdResponseCallback(ErrorCallback errorCallback, SuccessCallback callback) {
        this.errorCallback = errorCallback;
        this.callback = callback;
        // This is the only constructor, so silently is always false.
        this.silently = false;
    }
}
