/*
 * Reads and writes one private preferences file. Objects go through Gson as JSON strings, so
 * getString on an object's key returns its JSON.
 */
package com.garnolio.fj.common.utils

import android.content.Context
import com.google.gson.Gson

/**
 * Values kept in the app's one SharedPreferences file; objects are stored as JSON.
 */
object SpUtil {
    private const val FILE_NAME = "fj_sp"
    private val gson = Gson()

    private fun prefs(context: Context) = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getInt(context: Context, key: String, defValue: Int): Int = prefs(context).getInt(key, defValue)

    fun putInt(context: Context, key: String, value: Int) {
        // apply writes to disk in the background, but the new value can be read at once.
        prefs(context).edit().putInt(key, value).apply()
    }

    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)

    fun putObject(context: Context, key: String, value: Any) {
        prefs(context).edit().putString(key, gson.toJson(value)).apply()
    }

    fun <T> getObject(context: Context, key: String, clazz: Class<T>): T? {
        // A missing key and JSON that Gson cannot parse both give null.
        val json = prefs(context).getString(key, null) ?: return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
