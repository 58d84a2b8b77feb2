/*
 * Gives the app one entry point for its backend calls and for the current agent held in memory.
 * Each suspend method takes one request object and passes it unchanged to the matching APIService
 * method inside safeApiCall from SafeAPICall. It returns whatever safeApiCall returns, so every
 * endpoint comes back in the same wrapping. The agent field is the only mutable state here. It
 * starts as a default Agent, setAgent swaps it wholesale, and getAgent hands back the current
 * reference.
 */
package com.mibetia.android.mapme.data.repository

import com.mibetia.android.mapme.data.AppPreferencesHelper
import com.mibetia.android.mapme.data.api.APIService
import com.mibetia.android.mapme.data.api.SafeAPICall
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
import com.mibetia.android.mapme.data.model.Agent

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so every class injected from the same component shares one instance and
 * sees the same agent. The injector supplies the constructor arguments.
 */
@Singleton
class UserRepository @Inject constructor(
    private val apiService: APIService,
    private val appPreferencesHelper: AppPreferencesHelper
): SafeAPICall{
    /**
     * Starts as a default-constructed Agent rather than null, so getAgent returns a non-null value
     * even before setAgent is first called.
     */
    private var agent: Agent = Agent()

    fun getAgent(): Agent = agent

    /**
     * Stores the given reference without copying it, so the caller and this repository then share
     * the same Agent object.
     */
    fun setAgent( mAgent: Agent ) {
        agent = mAgent
    }

    /**
     * Every wrapper below has this shape: the API call runs only inside the safeApiCall block, and
     * the return type is inferred from safeApiCall. A change to an APIService signature therefore
     * changes these return types too.
     */
    suspend fun getAppVersion( getAppVersionRequest: GetAppVersionRequest ) =
        safeApiCall { apiService.getAppVersion(getAppVersionRequest) }

    suspend fun mapMeVerifyOTP( mapMeVerifyOTPRequest: MapMeVerifyOTPRequest ) =
        safeApiCall { apiService.mapMeVerifyOTP(mapMeVerifyOTPRequest) }

    suspend fun mapMeResendRegOTP( mapMeResendRegOTPRequest: MapMeResendRegOTPRequest ) =
        safeApiCall { apiService.mapMeResendRegOTP(mapMeResendRegOTPRequest) }

    suspend fun mapMeGetVerticalList( mapMeGetVerticalListRequest: MapMeGetVerticalListRequest ) =
        safeApiCall { apiService.mapMeGetVerticalList(mapMeGetVerticalListRequest) }

    suspend fun mapMeGetUserDetails( mapMeGetUserDetailsRequest: MapMeGetUserDetailsRequest ) =
        safeApiCall { apiService.mapMeGetUserDetails(mapMeGetUserDetailsRequest) }

    suspend fun mapMeGetStateList( mapMeGetStateListRequest: MapMeGetStateListRequest ) =
        safeApiCall { apiService.mapMeGetStateList(mapMeGetStateListRequest) }

    suspend fun mapMeGetDistrictList( mapMeGetDistrictListRequest: MapMeGetDistrictListRequest ) =
        safeApiCall { apiService.mapMeGetDistrictList(mapMeGetDistrictListRequest) }

    suspend fun mapMeRegistration( mapMeRegistrationRequest: MapMeRegistrationRequest ) =
        safeApiCall { apiService.mapMeRegistration(mapMeRegistrationRequest) }

    suspend fun mapMeGetBranchDetails( mapMeGetBranchDetailsRequest: MapMeGetBranchDetailsRequest ) =
        safeApiCall { apiService.mapMeGetBranchDetails(mapMeGetBranchDetailsRequest) }

    suspend fun mapMeLogin( mapMeLoginRequest: MapMeLoginRequest ) =
        safeApiCall { apiService.mapMeLogin(mapMeLoginRequest) }

    /**
     * saveBranch and mapMeSaveBranchDetails reach different APIService methods with different
     * request types, so choose between them by the request type.
     */
    suspend fun saveBranch( saveBranchRequest: SaveBranchRequest ) =
        safeApiCall{ apiService.saveBranch(saveBranchRequest)}

    suspend fun mapMeGetNBFCDetails( mapMeGetNBFCDetailsRequest: MapMeGetNBFCDetailsRequest ) =
        safeApiCall{ apiService.mapMeGetNBFCDetails( mapMeGetNBFCDetailsRequest )}

    suspend fun mapMeSaveBranchDetails ( mapMeSaveBranchDetailsRequest: MapMeSaveBranchDetailsRequest) =
        safeApiCall{ apiService.mapMeSaveBranchDetails( mapMeSaveBranchDetailsRequest )}

    suspend fun mapMeUpdateBranchDetails ( mapMeUpdateBranchDetailsRequest: MapMeUpdateBranchDetailsRequest) =
        safeApiCall{ apiService.mapMeUpdateBranchDetails( mapMeUpdateBranchDetailsRequest )}

}
