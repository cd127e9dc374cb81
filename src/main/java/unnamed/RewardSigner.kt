package unnamed

import java.security.MessageDigest

/** Signs the reward callback: lowercase hex MD5 of the joined fields. */
object RewardSigner {
    fun sign(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
