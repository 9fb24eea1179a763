/*
 * Debounces clicks across the whole app with one shared timestamp, so any guarded click blocks
 * every other one for a moment.
 */
package app.util

import android.os.SystemClock

/**
 * Lets a click through only when the last one let through was at least MIN_INTERVAL ago, so a
 * double tap opens a screen once.
 */
object ClickGuard {

    private const val MIN_INTERVAL = 500L
    /**
     * Starts at -500, so even a first click at elapsed time 0 passes.
     */
    private var lastClickTime = -MIN_INTERVAL

    @JvmStatic
    fun check(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime in 0 until MIN_INTERVAL) {
            return false
        }
        lastClickTime = now
        return true
    }
}
