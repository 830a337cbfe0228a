package com.youth.mob.basic.network.helper

import android.app.Application
import android.util.Base64
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.logger.MobMediaLogger
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES encryption of the SDK's requests and answers. The key is the SHA-256 of the media app id, the
 * app's package name and the request's random code, so both sides can derive it.
 */
object MobMediaKeyStoreSignatureHelper {

    private val classTarget = MobMediaKeyStoreSignatureHelper::class.java.simpleName

    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    /** The request key (hex) for the given random code. */
    fun loadKeyStoreSignature(application: Application, randomCode: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("${MobMediaConstants.mediaAppId}:${application.packageName}:$randomCode".toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    private fun secretKey(signature: String): SecretKeySpec {
        val keyBytes = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray(Charsets.UTF_8))
        return SecretKeySpec(keyBytes.copyOf(16), "AES")
    }

    fun encrypt(signature: String, message: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(signature))
        return Base64.encodeToString(cipher.doFinal(message.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /**
     * Decrypts an answer written as random code + encrypted text; null when it isn't one.
     */
    fun decrypt(disturbed: String): String? {
        if (!MobMediaConstants.checkApplicationInitial()) return null
        val (randomCode, message) = MobMediaRandomValidateCodeHelper.splitDisturbString(disturbed) ?: return null
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKey(loadKeyStoreSignature(MobMediaConstants.application, randomCode)))
            String(cipher.doFinal(Base64.decode(message, Base64.NO_WRAP)), Charsets.UTF_8)
        } catch (e: Exception) {
            MobMediaLogger.e(classTarget, "响应数据解密失败: ${e.message}")
            null
        }
    }
}
