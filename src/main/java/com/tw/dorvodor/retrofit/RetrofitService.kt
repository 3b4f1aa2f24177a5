/*
 * Declares the app's HTTP API as Retrofit suspend methods, each resolved against
 * Constants.BASE_URL, plus a companion that builds the client. Form endpoints send url-encoded
 * fields, while GET endpoints put values in the query string or path. Every method returns
 * Response, so non-2xx statuses come back as values that callers must check with isSuccessful
 * rather than as exceptions. The companion creates one shared OkHttpClient and Gson, then lazily
 * builds and caches two service proxies on first access.
 */
package com.tw.dorvodor.retrofit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tw.dorvodor.response.AppUpdateResponse
import com.tw.dorvodor.response.AttendanceResponse
import com.tw.dorvodor.response.BlocksListResponse
import com.tw.dorvodor.response.BuildingsListResponse
import com.tw.dorvodor.response.GpListResponse
import com.tw.dorvodor.response.LocationResponse
import com.tw.dorvodor.response.LoginResponse
import com.tw.dorvodor.response.MyAttendanceResponse
import com.tw.dorvodor.response.ProfileResponse
import com.tw.dorvodor.response.RegularisationResponse
import com.tw.dorvodor.response.TaskResponse
import com.tw.dorvodor.response.UpdateResponse
import com.tw.dorvodor.response.VillagesListResponse
import com.tw.dorvodor.utils.Constants
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitService {

    /**
     * The id argument becomes ?id=…, and the Accept header asks the server for JSON.
     */
    @GET("getblocks")
    @Headers("Accept: application/json")
    suspend fun getAllBlock(@Query("id") id: String): Response<BlocksListResponse>

    /**
     * The raw RequestBody is sent as it is without passing through the Gson converter, so the
     * caller sets its content type and encoding.
     */
    @POST("getbuildingdata-with-buildingtype")
    suspend fun getBuildingData( @Body request: RequestBody
    ): Response<BuildingsListResponse>

    /**
     * FormUrlEncoded sends the four Field values as an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST("new-hcl/api/attendance")
    suspend fun getAttendance(
        @Field("empid") empid: String,
        @Field("username") username: String,
        @Field("fromdate") fromdate: String,
        @Field("todate") todate: String
    ): Response<MyAttendanceResponse>

    @GET("download/locations")
    @Headers("Accept: application/json")
    suspend fun getLocations(
        @Query("id") id: String
    ): Response<LocationResponse>

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("datasave")
    suspend fun postSurvey(
        @Field("surveydata") data: String
    ): Response<AttendanceResponse>

    /**
     * The email argument is sent under the form key username, and uuid under imei.
     */
    @FormUrlEncoded
    @POST("dologin")
    suspend fun login(
        @Field("username") email: String,
        @Field("password") password: String,
        @Field("imei") uuid: String,
        @Field("app_status") appStatus: String,
        @Field("work_from") workFrom: String
    ): Response<LoginResponse>

    @FormUrlEncoded
    @POST("profile")
    suspend fun getProfile(
        @Field("empid") empId: String,
        @Field("imei") imei: String,
        @Field("username") username: String,
        ): Response<ProfileResponse>

    /**
     * The punch is a GET with every value in the query string; Kotlin callers that omit
     * punchingApp send "BMMS".
     */
    @GET("getattendance")
    @Headers("Accept: application/json")
    suspend fun postAttendance(
        @Query("empid") id: String,
        @Query("lati") lati: String,
        @Query("longi") longi: String,
        @Query("imei") imei: String,
        @Query("work_from") workFrom: String,
        @Query("punching_app") punchingApp: String = "BMMS",
    ): Response<AttendanceResponse>

    /**
     * All eleven values travel as form fields, and punchingApp defaults to "BMMS" in the same way
     * as in postAttendance.
     */
    @FormUrlEncoded
    @POST("add-attendance")
    suspend fun postAttendanceRegularisation(
        @Field("empid") empid: String,
        @Field("username") username: String,
        @Field("att_date") attDate: String,
        @Field("punch_in_time") punchIn: String,
        @Field("punch_out_time") punchOut: String,
        @Field("work_from") workFrom: String,
        @Field("reason") reason: String,
        @Field("imei") imei: String,
        @Field("lati") lati: String,
        @Field("longi") longi: String,
        @Field("punching_app") punchingApp: String = "BMMS",
        ): Response<RegularisationResponse>

    @FormUrlEncoded
    @POST("update-app-ver")
    suspend fun updateAppVersion(
        @Field("sap_id") sapId: String,
        @Field("bmms_app_ver") version: String,
    ): Response<AppUpdateResponse>

    /**
     * There is no body parameter, so the counts ride in the query string, and Response<Any> leaves
     * the reply as generic Gson maps, lists or primitives.
     */
    @Headers("Accept: application/json")
    @POST("offline-data")
    suspend fun sendOfflineData(
        @Query("user_id") userId: String,
        @Query("members") members: Int,
        @Query("buildings") buildings: Int
    ): Response<Any>

    @GET("clearuuid")
    @Headers("Accept: application/json")
    suspend fun clearUUID(
        @Query("username") username: String
    ): Response<AttendanceResponse>

    @GET("getgpsbyblock/{block}")
    @Headers("Accept: application/json")
    suspend fun getGpByBlock(
        @Path("block") block: String
    ): Response<GpListResponse>

    /**
     * Path values fill placeholders by name, not by argument order: block "B1" with gp "G2"
     * requests getvillagesbyblock/G2/B1.
     */
    @GET("getvillagesbyblock/{gp}/{block}")
    @Headers("Accept: application/json")
    suspend fun getVillagesByBlockAndGp(
        @Path("block") block: String,
        @Path("gp") gp: String
    ): Response<VillagesListResponse>

    /**
     * The email argument fills the created_by query key.
     */
    @GET("api/tasks")
    suspend fun getTask(
        @Query("task_date") taskDate: String,
        @Query("created_by") email: String
    ): Response<TaskResponse>

    @GET("check_update")
    @Headers("Accept: application/json")
    suspend fun checkAppUpdate(
        @Query("app") app: String,
        @Query("version") version: String
    ): Response<UpdateResponse>

    /**
     * This is the same path as getTask but as a form POST, and it returns the same TaskResponse
     * type.
     */
    @FormUrlEncoded
    @POST("api/tasks")
    suspend fun sendTask(
        @Field("task") task:String,
        @Field("task_date") taskDate: String,
        @Field("created_by") email: String,
        @Field("empid") empid: String,
        @Field("app_status") appStatus: String,
        @Field("appUser") appUser: String,
        @Field("imei") imei: String
    ): Response<TaskResponse>

    companion object {
        // Both caches stay null until instance or instance2 is first read, and each one is then
        // reused.
        private var retrofitService: RetrofitService? = null
        private var retrofitService2: RetrofitService? = null

        // This is declared above okHttpClient because companion initializers run top to bottom,
        // and the interceptor getter reads this value while okHttpClient is being built.
        private val HTTP_LOGGING_LEVEL = HttpLoggingInterceptor.Level.NONE
        // Only 1024 is converted by toLong, and the product widens to Long: 5 * 1024 * 1024 =
        // 5,242,880 bytes.
        val cacheSize = 5 * 1024 * 1024.toLong()

        // One client backs both proxies, so they share its connection pool and its 100-second
        // read, connect and write timeouts.
        private val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(interceptor)
            .readTimeout(100, TimeUnit.SECONDS)
            .connectTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(100, TimeUnit.SECONDS)
            .build()

        // Lenient mode lets the response converter accept JSON with minor syntax deviations
        // instead of failing.
        private val gson: Gson = GsonBuilder().setLenient().generateNonExecutableJson().create()

        // A getter with no backing field builds a new interceptor on each read, and here it is
        // read once, when okHttpClient is initialized.
        private val interceptor: Interceptor
            private get() {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HTTP_LOGGING_LEVEL
                return interceptor
            }

        val instance: RetrofitService
            get() {
                // The first access builds the proxy from the shared Gson and client, and later
                // accesses return the cached one.
                if (retrofitService == null) {
                    retrofitService = Retrofit.Builder()
                        .baseUrl(Constants.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(okHttpClient)
                        .build()
                        .create(RetrofitService::class.java)
                }
                // The non-null assertion holds because the branch above assigns the field whenever
                // it is null.
                return retrofitService!!
            }

        // It is configured the same way as instance but cached in its own field, so the two are
        // distinct proxy objects.
        val instance2: RetrofitService
            get() {
                if (retrofitService2 == null) {
                    retrofitService2 = Retrofit.Builder()
                        .baseUrl(Constants.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(okHttpClient)
                        .build().create(RetrofitService::class.java)
                }
                return retrofitService2!!
            }
    }
}
