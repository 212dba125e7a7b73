/*
 * Each call writes one LiveData on the main thread. Several calls also write null or false on
 * failure, so their observers hear of failures as well as successes.
 */
package com.garnolio.fj.viewmodel.home

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.data.model.remote.home.HomeIndexData
import com.garnolio.fj.data.model.remote.home.HomeZoneData
import com.garnolio.fj.data.model.remote.pay.PayOrderData
import com.garnolio.fj.data.model.remote.system.VestJumpData
import com.garnolio.fj.viewmodel.BaseViewModel

class HomeViewModel : BaseViewModel() {
    val homeIndexResult = MutableLiveData<HomeIndexData?>()
    val homeZonesResult = MutableLiveData<List<HomeZoneData>>()
    val vestJumpResult = MutableLiveData<VestJumpData?>()
    val specialPayOrder = MutableLiveData<PayOrderData?>()
    val specialPayOrderStatus = MutableLiveData<Boolean?>()

    fun getHomeIndex(packageName: String) {
        // Only a successful answer updates homeIndexResult; a failure leaves the last value in
        // place and only sets errorState.
        request(api.homeIndex(mapOf("packageName" to packageName))) { homeIndexResult.value = it.data }
    }

    fun getHomeZones() {
        // A null data list is published as an empty list.
        request(api.homeZones(emptyMap())) { homeZonesResult.value = it.data.orEmpty() }
    }

    fun getVestJump() {
        // A failed call still shows the vest product, from the cache or the app's own name.
        request(api.vestJump(emptyMap()), onError = { vestJumpResult.value = null }) { vestJumpResult.value = it.data }
    }

    fun createSpecialPayOrder() {
        request(api.createSpecialPayOrder(emptyMap()), onError = { specialPayOrder.value = null }) {
            // A success with null data publishes null, the same as a failure.
            specialPayOrder.value = it.data
        }
    }

    /** A failed query counts as not paid yet, so the polling goes on. */
    fun queryOrderResult(orderId: String) {
        request(api.queryOrder(mapOf("orderId" to orderId)), onError = { specialPayOrderStatus.value = false }) {
            // A missing data field or paid flag counts as false.
            specialPayOrderStatus.value = it.data?.paid == true
        }
    }
}
