/*
 * Declares the GET calls of the Retrofit client built in App; each answer arrives wrapped in
 * Response as an Rx Observable and is run through HttpRequest.request.
 */
package app.network

import com.obdeno.suanshu.bean.response.DownLoadApkResponse
import com.obdeno.suanshu.bean.response.QuestionResponse
import com.obdeno.suanshu.bean.response.TextbookOutlineResponse
import com.obdeno.suanshu.network.Response
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

/**
 * Paths are relative to a base URL that ends in the API version, so they must not begin with a
 * slash.
 */
interface ApiService {

    //年级目录
    @GET("Oral/Outline/list")
    fun textbookOutline(@Query("grade") grade: String): Observable<Response<TextbookOutlineResponse>>

    //练习题目
    @GET("Oral/Outline/questions")
    fun questions(@Query("outline_id") outlineId: String, @Query("count") count: String): Observable<Response<QuestionResponse>>

    //更多年级
    @GET("Oral/App/download")
    fun getDownloadApk(): Observable<Response<DownLoadApkResponse>>
}
