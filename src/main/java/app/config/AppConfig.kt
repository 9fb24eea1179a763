/*
 * Build settings and the server address; App joins serverUrl and latestVersion into the base URL
 * of every API call.
 */
package app.config

object AppConfig {

    /**
     * The channel the app is published on.
     */
    const val defaultValue = "default"

    /**
     * serverUrl is read once, when VersionInfo is first loaded, so setting the property after that
     * has no effect.
     */
    object VersionInfo {
        const val versionCode = "1"
        const val signature = "suanshu"
        /**
         * The API's version, the first segment of every API path.
         */
        const val latestVersion = "v1.2.3"
        /**
         * The server's address, set with the system property "serverUrl"; by default the server
         * stand-in on this machine.
         */
        @JvmField
        val serverUrl: String = System.getProperty("serverUrl", "http://localhost:8080")
    }
}
