package com.garnolio.fj.config

import com.garnolio.fj.data.model.remote.system.SystemInfoData
import com.garnolio.fj.data.model.remote.user.SignInConfigDetail
import com.garnolio.fj.data.model.remote.user.SignInResultData
import java.util.Calendar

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
        val config = signInConfigDetail ?: return
        val week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val today = if (week == Calendar.SUNDAY) 7 else week - 1
        val userSign = config.userSignData.orEmpty().toMutableMap()
        userSign["day$today"] = "1"
        signInConfigDetail = config.copy(signStatus = 1, userSignData = userSign)
    }
}
