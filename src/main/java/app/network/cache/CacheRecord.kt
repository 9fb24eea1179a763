package app.network.cache

/**
 * A stored response body and when it was stored (milliseconds).
 */
class CacheRecord(val time: Long, val content: String)
