/*
 * Sends a tracking JSON body, unencrypted, to the ssp-aggregate/sdk/track path under the
 * dispatcher's base URL and passes the result to the callback.
 */
package com.quaralix.sdk;

import org.json.JSONObject;

public final class TrackReporter {
    public static void sendTrack(JSONObject body, ResultCallback<JSONObject> callback) {
        String url = ResultDispatcher.getBaseUrl() + "ssp-aggregate/sdk/track";
        HttpRequest.Builder request = HttpRequest.newRequest(url);
        request.body = body;
        request.encrypt = false;
        request.send(callback);
    }
}
