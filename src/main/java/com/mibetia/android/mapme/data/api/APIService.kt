/*
 * Declares the app's Retrofit endpoints as suspend functions that each POST a typed request body
 * and return the raw Response wrapping a BaseOutput list. Read-style calls share one retrieve
 * path, and write-style calls such as OTP, registration and branch saves share a save path, so
 * only the request type tells calls on the same path apart. Because the return type is Response,
 * Retrofit does not throw on a non-2xx status, and SafeAPICall inspects the HTTP status and body
 * itself.
 */
package com.mibetia.android.mapme.data.api

import com.mibetia.android.mapme.data.api.request.GetAppVersionRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetBranchDetailsRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetDistrictListRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetNBFCDetailsRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetStateListRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetUserDetailsRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetVerticalListRequest
import com.mibetia.android.mapme.data.api.request.MapMeLoginRequest
import com.mibetia.android.mapme.data.api.request.MapMeRegistrationRequest
import com.mibetia.android.mapme.data.api.request.MapMeResendRegOTPRequest
import com.mibetia.android.mapme.data.api.request.MapMeSaveBranchDetailsRequest
import com.mibetia.android.mapme.data.api.request.MapMeUpdateBranchDetailsRequest
import com.mibetia.android.mapme.data.api.request.MapMeVerifyOTPRequest
import com.mibetia.android.mapme.data.api.request.SaveBranchRequest
import com.mibetia.android.mapme.data.api.response.BaseOutput
import com.mibetia.android.mapme.data.api.response.GetAppVersionResponse
import com.mibetia.android.mapme.data.api.response.MapMeGetBranchDetailsResponse
import com.mibetia.android.mapme.data.api.response.MapMeGetDistrictListResponse
import com.mibetia.android.mapme.data.api.response.MapMeGetNBFCDetailsResponse
import com.mibetia.android.mapme.data.api.response.MapMeGetStateListResponse
import com.mibetia.android.mapme.data.api.response.MapMeGetUserDetailsResponse
import com.mibetia.android.mapme.data.api.response.MapMeGetVerticalListResponse
import com.mibetia.android.mapme.data.api.response.MapMeLoginResponse
import com.mibetia.android.mapme.data.api.response.MapMeRegistrationResponse
import com.mibetia.android.mapme.data.api.response.NameSMSValueResponse
import com.mibetia.android.mapme.data.api.response.NameValueResponse

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface APIService {
    /**
     * Like every call here, the relative path is resolved against the Retrofit base URL, and the
     * body is serialized by whatever converter that Retrofit instance was built with.
     */
    @POST(RETRIEVE_URL_PATH_END)
    suspend fun getAppVersion(
        @Body getAppVersionRequest: GetAppVersionRequest
    ): Response<BaseOutput<ArrayList<GetAppVersionResponse>>>

    @POST(RETRIEVE_URL_PATH_END)
    suspend fun mapMeGetStateList(
        @Body request: MapMeGetStateListRequest
    ): Response<BaseOutput<ArrayList<MapMeGetStateListResponse>>>

    @POST(RETRIEVE_URL_PATH_END)
    suspend fun mapMeGetDistrictList(
        @Body request: MapMeGetDistrictListRequest
    ): Response<BaseOutput<ArrayList<MapMeGetDistrictListResponse>>>

    @POST(RETRIEVE_URL_PATH_END)
    suspend fun mapMeGetVerticalList(
        @Body request: MapMeGetVerticalListRequest
    ): Response<BaseOutput<ArrayList<MapMeGetVerticalListResponse>>>

    /**
     * OTP verification is sent to the save path and answers with generic name-value rows rather
     * than a dedicated response type.
     */
    @POST(SAVE_URL_PATH_END)
    suspend fun mapMeVerifyOTP(
        @Body request: MapMeVerifyOTPRequest
    ): Response<BaseOutput<ArrayList<NameValueResponse>>>

    @POST(RETRIEVE_URL_PATH_END)
    suspend fun mapMeGetNBFCDetails(
        @Body request: MapMeGetNBFCDetailsRequest
    ): Response<BaseOutput<ArrayList<MapMeGetNBFCDetailsResponse>>>

    /**
     * Saving and updating branch details both post to the save path, and only the request class
     * separates them.
     */
    @POST(SAVE_URL_PATH_END)
    suspend fun mapMeSaveBranchDetails(
        @Body request: MapMeSaveBranchDetailsRequest
    ): Response<BaseOutput<ArrayList<NameValueResponse>>>

    @POST(SAVE_URL_PATH_END)
    suspend fun mapMeUpdateBranchDetails(
        @Body request: MapMeUpdateBranchDetailsRequest
    ): Response<BaseOutput<ArrayList<NameValueResponse>>>

    @POST(RETRIEVE_URL_PATH_END)
    suspend fun mapMeGetBranchDetails(
        @Body request: MapMeGetBranchDetailsRequest
    ): Response<BaseOutput<ArrayList<MapMeGetBranchDetailsResponse>>>

    @POST(SAVE_URL_PATH_END)
    suspend fun mapMeRegistration(
        @Body request: MapMeRegistrationRequest
    ): Response<BaseOutput<ArrayList<MapMeRegistrationResponse>>>

    /**
     * Resend returns NameSMSValueResponse rows, unlike the other save calls, which return
     * NameValueResponse.
     */
    @POST(SAVE_URL_PATH_END)
    suspend fun mapMeResendRegOTP(
        @Body request: MapMeResendRegOTPRequest
    ): Response<BaseOutput<ArrayList<NameSMSValueResponse>>>

    /**
     * Login goes to the retrieve path, not the save path, and returns MapMeLoginResponse rows.
     */
    @POST(RETRIEVE_URL_PATH_END)
    suspend fun mapMeLogin(
        @Body request: MapMeLoginRequest
    ): Response<BaseOutput<ArrayList<MapMeLoginResponse>>>

    /**
     * Shares the save path with mapMeSaveBranchDetails but takes a different request class,
     * SaveBranchRequest.
     */
    @POST(SAVE_URL_PATH_END)
    suspend fun saveBranch(
        @Body request: SaveBranchRequest
    ): Response<BaseOutput<ArrayList<NameValueResponse>>>

    @POST(RETRIEVE_URL_PATH_END)
    suspend fun mapMeGetUserDetails(
        @Body request: MapMeGetUserDetailsRequest
    ): Response<BaseOutput<ArrayList<MapMeGetUserDetailsResponse>>>

    companion object{

        // Both constants are relative, with no leading slash, so Retrofit appends them to the base
        // URL's path rather than replacing that path.
        private const val RETRIEVE_URL_PATH_END = "Retrieve.ashx/ProcessRequest"
        private const val SAVE_URL_PATH_END = "Save.ashx/ProcessRequest"
    }
}
