/*
 * Initialises the Advista SDK for the AnyThink mediation layer through one lazily created shared
 * instance. initSDK checks app_id and the application context, then starts the SDK. The listener's
 * callbacks pass the outcome on to the mediation callback. Success also sets the static
 * isInitialized flag, which the interstitial adapter checks to decide whether it must call initSDK
 * before loading. An AdConfig given through setAdConfig is used only if it is set before initSDK
 * runs.
 */
package com.zenvero.taku;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.zenvero.advista.sdk.AdConfig;
import com.zenvero.advista.sdk.AdvistaSdk;
import com.zenvero.advista.sdk.InitListener;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdvistaInitManager extends ATInitMediation {

    /**
     * Set only in onInitSuccess and never cleared, so after a failed init it stays false and the
     * adapter's next load calls initSDK again.
     */
    public static boolean isInitialized = false;

    /**
     * True while an init attempt is running. Every early return and the catch block reset it to
     * false. After the SDK call returns normally, it stays true until one of the listener
     * callbacks clears it.
     */
    private final AtomicBoolean mIsIniting = new AtomicBoolean(false);

    private static final String TAG = "Advista";

    private static volatile AdvistaInitManager sInstance;

    private AdvistaInitManager() {
    }

    public static AdvistaInitManager getInstance() {
        // Double-checked locking: the volatile field makes the fully constructed instance visible
        // to threads that skip the synchronized block.
        if (sInstance == null) {
            synchronized (AdvistaInitManager.class) {
                if (sInstance == null) {
                    sInstance = new AdvistaInitManager();
                }
            }
        }
        return sInstance;
    }
    private AdConfig mAdConfig;

    public void setAdConfig(AdConfig config) {
        this.mAdConfig = config;
    }

    @Override
    public void initSDK(final Context context, Map<String, Object> map, final MediationInitCallback mediationInitCallback) {

        try {
            mIsIniting.set(true);
            String appId = getStringFromMap(map, "app_id");
            if (TextUtils.isEmpty(appId)) {
                Log.e(TAG, "initSDK error : appId is empty ");
                mIsIniting.set(false);
                return;
            }
            // Both SDK init calls below take an Application, so the cast is made only after this
            // check passes.
            if (!(context.getApplicationContext() instanceof Application)) {
                Log.d(TAG, "initSDK error : context must be instanceof Application");
                mIsIniting.set(false);
                return;
            }
            InitListener listener = new InitListener() {
                @Override
                public void onInitSuccess() {
                    try {
                        mIsIniting.set(false);
                        isInitialized = true;
                        if (mediationInitCallback != null) {
                            mediationInitCallback.onSuccess();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

                @Override
                public void onInitFailed(int errorCode, String errorMsg) {
                    try {
                        mIsIniting.set(false);
                        if (mediationInitCallback != null) {
                            mediationInitCallback.onFail("Advista initFailed errorCode : " + errorCode + " errorMsg : " + errorMsg);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            };
            // Uses the overload that takes a configuration only when setAdConfig was called
            // earlier; otherwise it uses the overload without one.
            if (mAdConfig != null) {
                AdvistaSdk.getInstance().init(appId, (Application) context.getApplicationContext(), mAdConfig, listener);
            } else {
                AdvistaSdk.getInstance().init(appId, (Application) context.getApplicationContext(), listener);
            }
        } catch (Throwable throwable) {
            // A synchronous throw from the checks or from the SDK call is reported through onFail,
            // so the caller still gets a result.
            throwable.printStackTrace();
            mIsIniting.set(false);
            if (mediationInitCallback != null) {
                mediationInitCallback.onFail("Advista init error : " + throwable.getMessage());
            }
        }
    }

}
