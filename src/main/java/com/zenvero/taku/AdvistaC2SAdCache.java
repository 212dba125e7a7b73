/*
 * Holds ads between a winning client-side bid and the later load that uses them. They are keyed by
 * the bid's request id in one static ConcurrentHashMap shared by every adapter instance and
 * thread. An entry leaves the map through consume on load or remove on loss, whichever comes
 * first, and the other call then gets null.
 */
package com.zenvero.taku;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

/**
 * C2S 竞价缓存：竞价结果回调处 {@link #put}，payload 加载时 {@link #consume}，
 * 竞价输时 {@link #remove}。
 */
final class AdvistaC2SAdCache {

    private static final String TAG = "AdvistaC2SAdCache";

    /** token -> 广告对象 */
    private static final ConcurrentHashMap<String, Object> CACHE = new ConcurrentHashMap<>();

    private AdvistaC2SAdCache() {
    }

    /** 竞价成功时注册广告对象。 */
    static void put(String token, Object publicAd) {
        try {
            // ConcurrentHashMap rejects null keys and values, so these are filtered out here. A
            // repeated token replaces the earlier ad without destroying it.
            if (token == null || token.length() == 0 || publicAd == null) {
                return;
            }
            CACHE.put(token, publicAd);
            Log.i(TAG, "put token=" + token + " size=" + CACHE.size());
        } catch (Throwable throwable) {
            Log.e(TAG, "put", throwable);
        }
    }

    /** 竞价输时调用，从缓存中移除。 */
    static <T> T remove(String token) {
        try {
            if (token == null || token.length() == 0) {
                return null;
            }
            // The cast to T is erased, so a wrong expected type fails with ClassCastException at
            // the caller's assignment, outside this try block.
            return (T) CACHE.remove(token);
        } catch (Throwable throwable) {
            Log.e(TAG, "remove", throwable);
        }
        return null;
    }

    /**
     * C2S payload 加载时取出并移除广告对象。
     */
    static <T> T consume(String token) {
        try {
            if (token == null || token.length() == 0) {
                return null;
            }
            Object ad = CACHE.remove(token);
            Log.i(TAG, "consume token=" + token + " hit=" + (ad != null)
                    + " size=" + CACHE.size());
            return (T) ad;
        } catch (Throwable throwable) {
            Log.e(TAG, "consume", throwable);
        }
        return null;
    }
}
