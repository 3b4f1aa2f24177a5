/*
 * Gives callers one object for reaching each remote endpoint: every method is a suspend function
 * that hands its arguments straight to the matching RetrofitService call and returns that call's
 * result unchanged. The repository keeps no state beyond the injected service, so its methods can
 * be called in any order, but they must run inside a coroutine.
 */
package com.tw.dorvodor.repos

import com.tw.dorvodor.retrofit.RetrofitService
import okhttp3.RequestBody

/**
 * The service is supplied by the caller, and this class never creates or replaces it.
 */
class MainRepository constructor(private val retrofitService: RetrofitService)
{

    suspend fun login(email: String,pass: String,uuid : String,appStatus : String,workFrom : String) =
        retrofitService.login(email,pass,uuid,appStatus,workFrom)

    suspend fun getLocations(id: String) = retrofitService.getLocations(id)

    suspend fun postAttendance(
        empid: String,
        lat: String,
        longi: String,
        imei: String,
        workFrom : String
    ) = retrofitService.postAttendance(empid, lat, longi, imei,workFrom)

    suspend fun postSurvey(data: String) = retrofitService.postSurvey(data)

    suspend fun getAllBlock(block: String) = retrofitService.getAllBlock(block)

    suspend fun getGpByBlock(block: String) = retrofitService.getGpByBlock(block)

    suspend fun getVillagesByBlockAndGp(block: String, gp: String) = retrofitService.getVillagesByBlockAndGp(block,gp)

    /**
     * The request body goes to the service exactly as the caller built it; no encoding or content
     * type is added here.
     */
    suspend fun getBuildingData(body : RequestBody) = retrofitService.getBuildingData(body)

    suspend fun clearUUID(userName: String) = retrofitService.clearUUID(userName)

    suspend fun checkAppUpdate(app: String, version: String) = retrofitService.checkAppUpdate(app, version)

    suspend fun sendOfflineData(userId: String, buildings: Int, members: Int) = retrofitService.sendOfflineData(userId, members, buildings)

    suspend fun getAttendance(empid: String, username: String,fromdate: String,todate: String) = retrofitService.getAttendance(empid, username,fromdate,todate)

    suspend fun postAttendanceRegularisation(
        empid: String,
        username: String,
        attDate: String,
        punchIn: String,
        punchOut: String,
        workFrom: String,
        reason: String,
        imei: String,
        lati: String,
        longi: String
    ) = retrofitService.postAttendanceRegularisation(
        empid,
        username,
        attDate,
        punchIn,
        punchOut,
        workFrom,
        reason,
        imei,
        lati,
        longi
    )

    /**
     * Only task, date, email, empid and imei come from the caller. appStatus is always sent as
     * "view" and appUser as "android", and date is passed under the service's taskDate parameter
     * name.
     */
    suspend fun sendTask(
        task: String,
        date: String,
        email: String,
        empid: String,
        imei: String
    ) = retrofitService.sendTask(task = task, taskDate = date, email = email, empid = empid, appStatus = "view", appUser = "android", imei = imei)

    suspend fun getTask(taskDate: String,email: String) = retrofitService.getTask(taskDate,email)
    suspend fun updateAppVersion(sapId: String,version: String) = retrofitService.updateAppVersion(sapId,version)
    suspend fun getProfile(empId: String,imei: String,username: String) = retrofitService.getProfile(empId,imei,username)
}
