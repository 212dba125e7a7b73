/*
 * Runs when an ad load's timeout fires: if the request is still in state 1, it flags the request
 * as timed out, builds a tracking request with code 10833 and the elapsed time since the load
 * started, then notifies the timeout listener with null.
 */
package com.quaralix.sdk;

import android.os.SystemClock;

public final class AdLoadTimeoutTask implements Runnable {

    public final AdLoadRequest loadRequest;
    public final LoadTimeoutListener callback;

    public AdLoadTimeoutTask(AdLoadRequest loadRequest, LoadTimeoutListener callback) {
        this.loadRequest = loadRequest;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Any other state makes the run a no-op, so firing after the state has changed does
        // nothing.
        if (loadRequest.state.get() != 1) {
            // 状态不为1时不处理
            return;
        }

        AppLogger.warn(loadRequest.slotId, loadRequest.requestId, loadRequest, "广告加载超时。");

        //标记超时
        loadRequest.timedOut.set(true);

        //上报加载超时指标
        TrackRequest.Builder builder = TrackRequest.builder("req");
        builder.source = loadRequest.slotId;
        builder.request = loadRequest;
        builder.elapsedMs = SystemClock.elapsedRealtime() - loadRequest.startTime;
        builder.code = 10833;
        builder.message = "广告加载超时";
        new TrackRequest(builder);

        //执行回调
        if (callback != null) {
            callback.onTimeout(null);
        }
    }
}
