/*
 * Wraps every HTTP exchange in AES while enabled. intercept encrypts the request body with
 * encrypt, sends it, then decrypts the response with decrypt and passes plain JSON on. While
 * disabled, requests and responses pass through untouched.
 */
package com.garnolio.fj.data.api.interceptor

import android.util.Base64
import com.garnolio.fj.App
import com.garnolio.fj.R
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts each request body and decrypts each response body with the service_key string
 * resource: AES/CBC/PKCS5Padding, the key being the UTF-8 bytes of service_key, and on the wire
 * Base64 (no wrap) of a random 16-byte IV followed by the cipher text, as text/plain. A request is
 * marked with the header "encrypt: 1".
 */
class CryptoInterceptor : Interceptor {
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!enabled) return chain.proceed(chain.request())
        // The key is read from resources on each call, and AES accepts only 16, 24 or 32 key
        // bytes.
        val key = App.instance.getString(R.string.service_key).toByteArray()
        val original = chain.request()
        val builder = original.newBuilder().header("encrypt", "1")
        original.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            // Only the body changes; the method and the other headers are kept. A request without
            // a body gets only the header.
            builder.method(original.method, encrypt(buffer.readByteArray(), key).toRequestBody(TEXT))
        }
        val response = chain.proceed(builder.build())
        val body = response.body ?: return response
        // string() consumes the body, so a new body has to be built for the caller.
        val text = body.string()
        val plain = try {
            // An empty answer becomes an empty JSON body. Base64 that decodes to fewer than 16
            // bytes fails at the IV and, like any bad cipher text, becomes an IOException, which
            // OkHttp reports as a failed call.
            if (text.isEmpty()) ByteArray(0) else decrypt(text, key)
        } catch (e: GeneralSecurityException) {
            throw IOException("response not decrypted", e)
        } catch (e: IllegalArgumentException) {
            throw IOException("response not decrypted", e)
        }
        return response.newBuilder().body(plain.toResponseBody(JSON)).build()
    }

    companion object {
        private val TEXT = "text/plain; charset=utf-8".toMediaType()
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

        fun encrypt(plain: ByteArray, key: ByteArray): String {
            val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            // Example: 20 bytes of JSON pad to 32 bytes of cipher text, which makes 48 bytes with
            // the IV and 64 characters in Base64.
            return Base64.encodeToString(iv + cipher.doFinal(plain), Base64.NO_WRAP)
        }

        fun decrypt(text: String, key: ByteArray): ByteArray {
            val bytes = Base64.decode(text, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(bytes, 0, 16))
            return cipher.doFinal(bytes, 16, bytes.size - 16)
        }
    }
}
