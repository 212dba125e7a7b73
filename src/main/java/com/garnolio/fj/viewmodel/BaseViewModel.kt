/*
 * Subclasses build a Retrofit call with api and pass it to request with a success callback and,
 * optionally, an error callback. request enqueues the call, reads the body on the callback thread,
 * then posts the outcome to the main handler. As a result, callbacks and LiveData writes happen on
 * the main thread. Every failure goes through fail, which logs it, sets errorState and then calls
 * onError. errorState is shared by all requests of one view model.
 */
package com.garnolio.fj.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garnolio.fj.common.utils.LogUtil
import com.garnolio.fj.common.utils.getMainHandler
import com.garnolio.fj.data.api.ApiService
import com.garnolio.fj.data.api.config.RetrofitConfig
import com.garnolio.fj.data.model.remote.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the backend calls of a screen. Answers reach the callbacks on the main thread; a failed
 * call (an error code, an unsuccessful envelope, or no connection) sets [errorState] instead.
 */
open class BaseViewModel : ViewModel() {
    /**
     * The service is created on first use, so constructing a view model does not build it.
     */
    protected val api: ApiService by lazy { RetrofitConfig.createService(ApiService::class.java) }

    val errorState = MutableLiveData<String>()

    protected fun <T> request(
        call: Call<BaseResponse<T>>,
        onError: ((String) -> Unit)? = null,
        onSuccess: (BaseResponse<T>) -> Unit = {}
    ) {
        call.enqueue(object : Callback<BaseResponse<T>> {
            override fun onResponse(call: Call<BaseResponse<T>>, response: Response<BaseResponse<T>>) {
                val body = response.body()
                getMainHandler().post {
                    // All three must hold: an HTTP 2xx code, a parsed body, and body.isSuccess().
                    // Otherwise the envelope's msg is used, or for example "HTTP 500" when there
                    // is no body.
                    if (response.isSuccessful && body != null && body.isSuccess()) {
                        onSuccess(body)
                    } else {
                        fail(body?.msg ?: "HTTP ${response.code()}", onError)
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
                // A throwable without a message yields "network error".
                getMainHandler().post { fail(t.message ?: "network error", onError) }
            }
        })
    }

    private fun fail(message: String, onError: ((String) -> Unit)?) {
        LogUtil.e("BaseViewModel", message)
        // Assigning value directly works because fail only runs inside main-handler posts.
        errorState.value = message
        onError?.invoke(message)
    }

    fun behaviorAdd(
        triggerCode: String,
        category: String,
        behaviorType: String,
        pageName: String,
        eventName: String,
        eventDesc: String,
        content: String,
        sourcePage: String,
        extra: String
    ) {
        // Nothing is done with a success, but a failure still sets errorState, which any screen
        // observing it will see.
        request(
            api.behaviorAdd(
                mapOf(
                    "triggerCode" to triggerCode,
                    "category" to category,
                    "behaviorType" to behaviorType,
                    "pageName" to pageName,
                    "eventName" to eventName,
                    "eventDesc" to eventDesc,
                    "content" to content,
                    "sourcePage" to sourcePage,
                    "extra" to extra
                )
            )
        )
    }
}
