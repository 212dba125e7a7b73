/*
 * The sign-in config and sign-in calls both send the current membership status and hand the whole
 * response envelope to their LiveData. The version update and app close calls are sent, and no
 * result is kept.
 */
package com.garnolio.fj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.App
import com.garnolio.fj.data.model.remote.BaseResponse
import com.garnolio.fj.data.model.remote.user.SignInConfigDetail
import com.garnolio.fj.data.model.remote.user.SignInResultData

class MainViewModel : BaseViewModel() {
    val signInConfigResult = MutableLiveData<BaseResponse<SignInConfigDetail>?>()
    val signInResult = MutableLiveData<BaseResponse<SignInResultData>?>()

    fun signInConfig() {
        // Only successful answers reach the LiveData; failures go to errorState.
        request(api.signInConfig(memberBody())) { signInConfigResult.value = it }
    }

    fun signIn() {
        request(api.signIn(memberBody())) { signInResult.value = it }
    }

    fun versionUpdate(versionCode: String, versionName: String, adId: String, platform: String) {
        request(
            api.versionUpdate(
                mapOf("versionCode" to versionCode, "versionName" to versionName, "adId" to adId, "platform" to platform)
            )
        )
    }

    fun closeApp() {
        request(api.closeApp(emptyMap()))
    }

    /**
     * App.memberStatus is read on every call, so a status change is sent with the next request.
     */
    private fun memberBody() = mapOf("memberStatus" to App.memberStatus.toString())
}
