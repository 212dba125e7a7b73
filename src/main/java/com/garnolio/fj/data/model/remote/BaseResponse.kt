/*
 * Generic wrapper that Gson fills for each endpoint. A missing code keeps the default 0, which
 * isSuccess treats as failure.
 */
package com.garnolio.fj.data.model.remote

/**
 * The envelope of every backend answer: code 200 is success, with the payload in data.
 */
data class BaseResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
) {
    fun isSuccess(): Boolean = code == 200
}
