/*
 * Writes debug messages to logcat under one shared tag.
 */
package app.util

import android.util.Log

object Logger {

    private const val TAG = "suanshu"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
