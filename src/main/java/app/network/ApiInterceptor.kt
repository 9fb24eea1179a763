/*
 * Signs every outgoing API request and adds offline caching for GET responses. intercept first
 * signs the request through signRequest, which appends identifying query parameters and a "hash"
 * built by computeSignature. With no network it answers from CacheStore instead of calling the
 * chain. Online, GET responses are read whole, saved under the unsigned URL and rebuilt with the
 * same body, while other methods are logged with their body and passed on. Every path ends in
 * logResponse, which may read a text body again and rebuild the response so the caller still gets
 * the content.
 */
package app.network

import android.text.TextUtils
import app.config.AppConfig
import app.config.AppPrefs
import app.network.cache.CacheRecord
import app.network.cache.CacheStore
import app.util.Logger
import app.util.Md5Util
import com.obdeno.suanshu.App
import com.obdeno.suanshu.gradetwo.BuildConfig
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import java.nio.charset.Charset

/**
 * When logBody is false, logResponse logs only the status message and never reads the body.
 */
class ApiInterceptor(private val logBody: Boolean = true) : Interceptor {

    /**
     * Created with the application context when the interceptor is constructed, and shared by
     * every call through this instance.
     */
    private var cache: CacheStore = CacheStore(App.context())

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Taken before signing, so cache keys never include the per-request time and hash
        // parameters. Kept per call, so concurrent calls store each body under its own URL.
        val url = request.url().toString()
        logRequest(request)
        // Signing happens before the offline check, so even a cached answer is attached to the
        // signed request.
        val newRequest = signRequest(request)
        // When offline the chain is never called; the stored body is answered with code 200 and
        // message "cache", or, with nothing stored, an empty body with code 404.
        if (!NetworkUtil.isNetworkAvailable(App.context())) {
            //没有网络
            val record = cache.load(url)
            var mess = record.content
            // Splices a flag into a cached JSON object by replacing its final brace, so {"a":1}
            // becomes {"a":1,"isCache":true}; content that does not end in } is returned as
            // stored.
            if (!TextUtils.isEmpty(mess) && mess.endsWith("}")) {
                mess = "${mess.substring(0, mess.length - 1)},\"isCache\":true}"
            }
            val cachedResponse = Response.Builder().body(ResponseBody.create(MediaType.parse("application/json;charset=UTF-8"), mess)).request(newRequest)
                .protocol(Protocol.HTTP_1_1).code(if (TextUtils.isEmpty(mess)) 404 else 200).message("cache").build()
            return logResponse(cachedResponse)
        }

        //get请求 需要缓存
        if (newRequest.method() == "GET") {
            //处理get请求缓存
            val response = chain.proceed(newRequest)
            val responseBody = response.body()
            val contentType = responseBody?.contentType()
            // string() consumes the body, which is why a new ResponseBody with the same content
            // type is built below; a missing body is stored as an empty record.
            val content = response.body()?.string()
            val item = CacheRecord(System.currentTimeMillis(), content ?: "")
            cache.save(url, item)
            val newBuilder = response.newBuilder()
            newBuilder.body(ResponseBody.create(contentType, content))
            val newResponse = newBuilder.build()
            Logger.log(
                String.format(
                    "发送请求\nmethod：%s\nurl：%s\nheaders: %s",
                    newRequest.method(),
                    newRequest.url(),
                    newRequest.headers()
                )
            )
            return logResponse(newResponse)
        }
        var requestBodyString: String? = null
        var charset: Charset? = Charset.forName("UTF-8")
        // The body is copied into a buffer only for the log line; the charset comes from the
        // content type when it names one, otherwise UTF-8.
        newRequest.body()?.apply {
            val buffer = Buffer()
            writeTo(buffer)
            contentType()?.apply {
                charset = this.charset(charset)
            }
            requestBodyString = buffer.readString(charset!!)
        }
        Logger.log(String.format("发送请求\nmethod：%s\nurl：%s\nheaders: %s\nbody：%s", newRequest.method(), newRequest.url(), newRequest.headers(), requestBodyString))
        val response = chain.proceed(newRequest)
        return logResponse(response)
    }

    private fun signRequest(oldRequest: Request): Request {
        val appType = when (BuildConfig.FLAVOR) {
            "gradeone" -> "oradgrade1"
            "gradetwo" -> "oradgrade2"
            "gradethree" -> "oradgrade3"
            else -> ""
        }
        // addQueryParameter appends, so a name the caller already set appears twice;
        // queryParameter("time") in computeSignature then reads the first value.
        val newUrl = oldRequest.url()
            .newBuilder()
            .addQueryParameter("appid", AppConfig.VersionInfo.versionCode)
            .addQueryParameter("apptype",appType)
            .addQueryParameter("deviceid", AppPrefs.deviceId)
            .addQueryParameter("channel", AppConfig.defaultValue)
            .addQueryParameter("time", (System.currentTimeMillis() / 1000).toString())
            .build()
        val tempRequest = oldRequest.newBuilder().header("Authorization", "Bearer ").url(newUrl).build()
        // The signature is computed before "hash" is appended, so the hash never covers itself.
        val sign = computeSignature(tempRequest)
        val signedUrl = tempRequest.url().newBuilder().addQueryParameter("hash", sign).build()

        return tempRequest.newBuilder().url(signedUrl).build()
    }

    /**
     * md5(signature + version + path + versioncode + machineid+cid +time)
     */
    private fun computeSignature(request: Request): String {
        val signature = AppConfig.VersionInfo.signature
        val version = AppConfig.VersionInfo.latestVersion
        val path = request.url().encodedPath()
        // Keeps only the path after the version segment, so with version "v3" the path
        // /api/v3/user/info yields user/info; if the version does not occur, substringAfter
        // returns the whole path.
        val apiPath = path.substringAfter("$version/") //去掉Url的前面部分

        // The time is the request's own "time" query parameter, in whole seconds.
        val signSource = signature + version + apiPath + AppConfig.VersionInfo.versionCode + AppPrefs.deviceId + AppConfig.defaultValue + request.url().queryParameter("time")
        // Lowercased so the hex digest comes out in one case whatever Md5Util returns.
        return Md5Util.md5(signSource).toLowerCase()
    }

    private fun logRequest(request: Request) {
        try {
            request.url().toString()
            request.headers()?.size()
            val requestBody = request.body()
            if (requestBody != null) {
                val mediaType = requestBody.contentType()
                mediaType?.let { isTextContent(it) }
            }
        } catch (e: Exception ) {
            e.printStackTrace()
        }
    }

    /**
     * Returns either the given response or, for a text body, a rebuilt one carrying the content it
     * just read; any exception is swallowed and the given response is returned.
     */
    private fun logResponse(response: Response): Response {
        try {
            val result = response.newBuilder().build()
            if (!TextUtils.isEmpty(result.message())) {
                Logger.log("message : " + result.message())
            }
            if (logBody) {
                val entity = result.body()
                if (entity != null) {
                    val mediaType = entity.contentType()
                    if (mediaType != null) {
                        if (isTextContent(mediaType)) {
                            val content = entity.string()
                            val newBody = ResponseBody.create(mediaType, content)
                            Logger.log("responseBody's content : " + content)
                            val newResponse = response.newBuilder()
                            newResponse.body(newBody)
                            return newResponse.build()
                        }
                        Logger.log("responseBody's content :  maybe [file part] , too large too print , ignored!")
                    }
                }
            }
        } catch (e: Exception) {
        }
        return response
    }

    /**
     * Any type "text" counts, as does a subtype of json, xml, html or webviewhtml under any type:
     * application/json is text, image/png is not.
     */
    private fun isTextContent(mediaType: MediaType): Boolean {
        if (mediaType.type() != null && mediaType.type() == "text") return true
        return !(mediaType.subtype() == null
                || !(mediaType.subtype() == "json"
                || mediaType.subtype() == "xml"
                || mediaType.subtype() == "html"
                || mediaType.subtype() == "webviewhtml"))
    }
}
