/*
 * Holds, for the whole process, the system info and the sign-in config loaded from the backend.
 * Screens read them here, and a sign-in patches the cached config in place of loading it again.
 */
package com.garnolio.fj.config

import com.garnolio.fj.data.model.remote.system.SystemInfoData
import com.garnolio.fj.data.model.remote.user.SignInConfigDetail
import com.garnolio.fj.data.model.remote.user.SignInResultData
import com.garnolio.fj.ui.adapter.SignInDayAdapter

/**
 * App-wide data loaded from the backend and shared by the screens.
 */
object AppDataManager {
    var systemInfoData: SystemInfoData? = null

    private var signInConfigDetail: SignInConfigDetail? = null

    val signInConfig: SignInConfigDetail? get() = signInConfigDetail

    fun setSignInConfig(detail: SignInConfigDetail?) {
        signInConfigDetail = detail
    }

    /**
     * Marks today signed, in signStatus and in today's day flag (day1 is Monday).
     */
    fun updateSignInConfigAfterSignIn(result: SignInResultData) {
        // Without a cached config there is nothing to patch. The map is copied, so the old config
        // object stays unchanged; if getTodayIndex gives 3, "day3" becomes "1".
        val config = signInConfigDetail ?: return
        val today = SignInDayAdapter.getTodayIndex()
        val userSign = config.userSignData.orEmpty().toMutableMap()
        userSign["day$today"] = "1"
        signInConfigDetail = config.copy(signStatus = 1, userSignData = userSign)
    }
}
