/*
 * Sends one certification call whose outcome, success or failure, arrives in certificationResult
 * together with a message.
 */
package com.garnolio.fj.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.viewmodel.BaseViewModel

class MineViewModel : BaseViewModel() {
    /** Whether the certification was accepted, with the backend's message. */
    val certificationResult = MutableLiveData<Pair<Boolean, String>>()

    fun certification(name: String, idCard: String) {
        // The failure message is the one fail built: the envelope's msg, "HTTP <code>", or the
        // network error text.
        request(
            api.certification(mapOf("name" to name, "idCard" to idCard)),
            onError = { certificationResult.value = false to it }
        ) { certificationResult.value = true to (it.msg ?: "认证成功") }
    }
}
