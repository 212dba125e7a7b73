/*
 * Builds the Retrofit client for backend calls, with Gson handling JSON. Each request first passes
 * an interceptor that copies its body and adds the session token and the device, channel and app
 * headers. In a debuggable build that interceptor also logs an equivalent curl command. The HTTP
 * logger and an enabled CryptoInterceptor run next, in that order. The base URL comes from a
 * system property when one is set, otherwise from the built-in constant. Every createRetrofit or
 * createService call builds a new OkHttpClient, so services share no client state.
 */
package com.garnolio.fj.data.api.config

import android.content.pm.ApplicationInfo
import android.os.Build
import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.common.DeviceIDManager
import com.garnolio.fj.common.utils.DeviceUtil
import com.garnolio.fj.common.utils.IMEIUtils
import com.garnolio.fj.common.utils.LogUtil
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.common.utils.VersionUtil
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.data.api.interceptor.CryptoInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

object RetrofitConfig {
    /**
     * Retrofit requires a base URL that ends in '/'. This value does, and any value set through
     * BASE_URL_PROPERTY must too.
     */
    private const val BASE_URL = "https://api.backend.example/api/"

    /** The system property that points the app at another backend (e.g. a local one). */
    const val BASE_URL_PROPERTY = "fj.baseUrl"

    /**
     * All three timeouts are counted in seconds, applied through TimeUnit.SECONDS below.
     */
    private const val TIMEOUT_READ = 30L
    private const val TIMEOUT_CONNECT = 30L
    private const val TIMEOUT_WRITE = 30L

    private fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Bodies, headers and device identifiers are written to the log only in a debuggable build.
        val debuggable = App.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        // 添加请求头拦截器
        builder.addInterceptor { chain ->
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
            
            // 记录原始请求体
            val requestBody = originalRequest.body
            var originalBodyString: String? = null
            if (requestBody != null) {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                originalBodyString = buffer.readUtf8()
                // Reading the body into a string and rebuilding it with the same content type lets
                // the curl log show the body while the forwarded request still carries the same
                // text.
                requestBuilder.method(originalRequest.method, originalBodyString.toRequestBody(requestBody.contentType()))
            }

            // Get token from SharedPreferences
            val token = SpUtil.getString(App.instance, "TOKEN")
            // The token header is added only when a non-empty token is stored; a null or empty
            // token skips it.
            if (!token.isNullOrEmpty()) {
                requestBuilder.addHeader("satoken", token)
            }

            // Add other headers
            requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8")
            requestBuilder.addHeader("subChannelId", App.subChannelId)
            requestBuilder.addHeader("appName", URLEncoder.encode(App.instance.resources.getString(R.string.app_name), "UTF-8"))
            requestBuilder.addHeader("channel", App.channel)
            requestBuilder.addHeader("imei", IMEIUtils.getIMEI())
            // Missing device identifiers are sent as empty strings instead of dropping the header,
            // so these headers are present on every request.
            requestBuilder.addHeader("oaid", DeviceIDManager.getOaid() ?: "")
            requestBuilder.addHeader("umid", DeviceIDManager.umid ?: "")
            requestBuilder.addHeader("boxid", DeviceIDManager.getBoxId() ?: "")
            requestBuilder.addHeader("product_id", App.instance.resources.getString(R.string.product_id))
            // Falls back to "0" when the system info, its ad or the ad id is not loaded.
            requestBuilder.addHeader("adId", AppDataManager.systemInfoData?.ad?.id?:"0")

            requestBuilder.addHeader("appPackageName", App.instance.packageName)
            requestBuilder.addHeader("deviceId", DeviceUtil.getDeviceId(App.instance.applicationContext))

            requestBuilder.addHeader("deviceBrand", Build.MANUFACTURER)
            requestBuilder.addHeader("deviceModel", Build.MODEL)
            requestBuilder.addHeader("versionCode", VersionUtil.getVersionCode().toString())
            requestBuilder.addHeader("versionName", VersionUtil.getVersionName().toString())

            val request = requestBuilder.build()
            
            // 生成CURL命令
            if (debuggable) LogUtil.d("RequestCurl", buildCurlLog(request, originalBodyString))
            
            // The logging and crypto interceptors added after this one receive the rebuilt request
            // with all these headers.
            chain.proceed(request)
        }

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // 令牌不写入日志
        loggingInterceptor.redactHeader("satoken")

        // Sits between the header interceptor and CryptoInterceptor. At BODY level it logs the
        // request as handed on to CryptoInterceptor and the response as CryptoInterceptor returns
        // it.
        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(CryptoInterceptor().apply {
            // 启用加密
            setEnabled(true)
        })
        builder.readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
        builder.connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
        builder.writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)

        return builder.build()
    }

    /**
     * 创建Retrofit实例
     */
    fun createRetrofit(): Retrofit {
        // The system property is read each time a Retrofit is built, so a change affects only
        // services created afterwards.
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: BASE_URL)
            .client(createOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * 创建API服务
     */
    fun <T> createService(serviceClass: Class<T>): T {
        // Each call builds its own Retrofit and OkHttpClient, so callers that keep the returned
        // service keep reusing that one client.
        return createRetrofit().create(serviceClass)
    }

    /**
     * 构建CURL命令日志
     * @param request 请求对象
     * @param requestBodyString 请求体字符串（如果可用）
     * @return CURL命令字符串
     */
    private fun buildCurlLog(request: Request, requestBodyString: String?): String {
        // Yields one line such as curl -X POST 'url' -H 'satoken: ***' -H 'channel: x' -d '{...}',
        // listing every header of the final request in order.
        return buildString {
            append("curl -X ${request.method} ")
            append("'").append(escapeCurlQuote(request.url.toString())).append("'")
            
            // 添加所有请求头（令牌值不写入日志）
            request.headers.forEach { (name, value) ->
                val shownValue = if (name.equals("satoken", true)) "***" else value
                append(" -H '${escapeCurlQuote(name)}: ${escapeCurlQuote(shownValue)}'")
            }
            
            // 添加请求体（仅POST方法）
            if (request.method.equals("POST", true)) {
                // Only POST adds -d, so PUT or PATCH bodies are left out of the log, and a null or
                // empty body adds nothing.
                val bodyStr = requestBodyString ?: ""
                if (bodyStr.isNotEmpty()) {
                    append(" -d '").append(escapeCurlQuote(bodyStr))
                        .append("'")
                }
            }
        }
    }
    
    /**
     * 转义CURL命令中的引号
     */
    private fun escapeCurlQuote(str: String): String {
        // Closes the single-quoted string, emits an escaped quote and reopens it. For example,
        // it's becomes it'\''s, which a POSIX shell reads back as it's.
        return str.replace("'", "'\\''")
    }
}
