/*
 * Sets up the process-wide singletons when the app starts: itself as the context, the storage root
 * and the Retrofit ApiService. Other code reaches them through the companion, so none of them may
 * be read before onCreate runs.
 */
package com.obdeno.suanshu

import android.app.Application
import android.content.Context
import app.config.AppConfig
import app.network.ApiInterceptor
import app.network.ApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Uses app-specific external storage, falling back to internal files when
        // getExternalFilesDir returns null.
        storage = Storage(getExternalFilesDir(null) ?: filesDir)
        // The trailing slash after latestVersion lets relative paths such as Oral/Outline/list
        // resolve under the version segment.
        api = Retrofit.Builder()
            .baseUrl(AppConfig.VersionInfo.serverUrl + "/" + AppConfig.VersionInfo.latestVersion + "/")
            .client(OkHttpClient.Builder().addInterceptor(ApiInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Where downloaded files are kept.
     */
    class Storage(private val root: File) {
        fun getRootPath(): String = root.absolutePath + "/"
    }

    companion object {
        lateinit var instance: App
        lateinit var storage: Storage
        private lateinit var api: ApiService

        @JvmStatic
        fun context(): Context = instance

        @JvmStatic
        fun apiService(): ApiService = api
    }
}
