/*
 * Holds a few settings in the private "app_prefs" file: a device id made on first read, the chosen
 * grade, and the practice chapter that ChapterListActivity stores.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import com.obdeno.suanshu.App
import java.util.UUID

/**
 * Settings kept in SharedPreferences.
 */
object AppPrefs {

    /**
     * Looked up anew on every access through App.context(), so it needs App.onCreate to have run.
     */
    private val prefs: SharedPreferences
        get() = App.context().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    /**
     * The first read makes and stores a random UUID; later reads return that same one.
     */
    val deviceId: String
        get() = prefs.getString("deviceId", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("deviceId", it).apply() }

    var selectGrade: String
        get() = prefs.getString("selectGrade", "")!!
        set(value) = prefs.edit().putString("selectGrade", value).apply()

    var practiceRangeId: String?
        get() = prefs.getString("practiceRangeId", null)
        set(value) = prefs.edit().putString("practiceRangeId", value).apply()

    var practiceRangeName: String?
        get() = prefs.getString("practiceRangeName", null)
        set(value) = prefs.edit().putString("practiceRangeName", value).apply()
}
