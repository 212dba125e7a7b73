/*
 * Loads packages, creates an order and checks whether it was paid, with each result in its own
 * LiveData.
 */
package com.garnolio.fj.viewmodel.pay

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.data.model.remote.pay.PayOrderData
import com.garnolio.fj.data.model.remote.pay.PayPackagesData
import com.garnolio.fj.viewmodel.BaseViewModel

class PayViewModel : BaseViewModel() {
    val payPackagesResult = MutableLiveData<PayPackagesData>()
    val payOrderResult = MutableLiveData<PayOrderData>()
    val payOrderResultStatus = MutableLiveData<Boolean>()

    fun getPayPackages() {
        // A null data field publishes an empty PayPackagesData, so observers never receive null.
        request(api.payPackages(emptyMap())) { payPackagesResult.value = it.data ?: PayPackagesData() }
    }

    fun createOrder(packageId: Long, price: String?) {
        // A success without data publishes nothing, and it is not treated as a failure either, so
        // observers see no change.
        request(api.createOrder(mapOf("packageId" to packageId.toString(), "price" to price.orEmpty()))) { response ->
            response.data?.let { payOrderResult.value = it }
        }
    }

    fun queryOrderResult(orderId: String) {
        request(api.queryOrder(mapOf("orderId" to orderId)), onError = { payOrderResultStatus.value = false }) {
            // A failed query and a missing paid flag both publish false.
            payOrderResultStatus.value = it.data?.paid == true
        }
    }
}
