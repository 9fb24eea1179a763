/*
 * Keeps response bodies in the private "api_cache" preferences file, one CacheRecord encoded as
 * JSON with Gson per URL key.
 */
package app.network.cache

import android.content.Context
import com.google.gson.Gson

/**
 * Response bodies stored by URL in SharedPreferences. load gives an empty record for a URL with
 * nothing stored.
 */
class CacheStore(context: Context) {

    private val prefs = context.getSharedPreferences("api_cache", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun load(url: String): CacheRecord {
        val json = prefs.getString(url, null) ?: return CacheRecord(0, "")
        return gson.fromJson(json, CacheRecord::class.java)
    }

    fun save(url: String, record: CacheRecord) {
        // apply writes to disk later, but it updates memory at once, so a load right after save
        // sees the new record.
        prefs.edit().putString(url, gson.toJson(record)).apply()
    }
}
