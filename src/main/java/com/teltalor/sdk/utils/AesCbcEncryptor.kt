package com.teltalor.sdk.utils

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5 with Base64 text, the encoding of the SDK's request bodies and config payloads.
 * The key (16, 24 or 32 characters) is the setting tosin.sdk.aesKey, shared with the server; the IV
 * is tosin.sdk.aesIv, or the key's first 16 characters.
 */
class AesCbcEncryptor private constructor() {

    private fun cipher(mode: Int): Cipher {
        val key = System.getProperty("tosin.sdk.aesKey")
            ?: throw IllegalStateException("setting tosin.sdk.aesKey is not set")
        val iv = System.getProperty("tosin.sdk.aesIv") ?: key.take(16)
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        }
    }

    fun encrypt(text: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()))

    fun decrypt(text: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text.trim())))

    /** The position config's payload and its cached copy; the same cipher as decrypt. */
    fun reservedDecrypt(text: String): String = decrypt(text)

    companion object {
        private val instance = AesCbcEncryptor()

        @JvmStatic
        fun getInstance(): AesCbcEncryptor = instance
    }
}
