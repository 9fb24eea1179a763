/*
 * Gives hex MD5 digests of strings.
 */
package app.util

import java.security.MessageDigest

object Md5Util {

    /**
     * The MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits.
     */
    @JvmStatic
    fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        // Each byte becomes two digits, negative ones as unsigned and zero-padded; for example 10
        // gives 0a.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
