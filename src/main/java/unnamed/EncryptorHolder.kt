/*
 * Exposes the AesCbcEncryptor singleton statically, calling getInstance on every read.
 */
package unnamed

import com.teltalor.sdk.utils.AesCbcEncryptor

object EncryptorHolder {
    @JvmStatic
    val instance: AesCbcEncryptor
        get() = AesCbcEncryptor.getInstance()
}
