/*
 * Backs the registration screen by loading vertical lists, user details and branch details, and by
 * submitting registration, all through the injected user repository. Each request has its own
 * LiveData of Resource. Every fetch launches in viewModelScope, posts Loading, then posts whatever
 * the repository returns. The matching reset method posts Reset so observers can clear that state.
 * Plain fields hold the screen's selections and toggles, and the device IMEI is read through the
 * injected manager.
 */
package com.mibetia.android.mapme.ui.authentication.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mibetia.android.mapme.data.api.Resource
import com.mibetia.android.mapme.data.api.request.MapMeGetBranchDetailsRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetUserDetailsRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetVerticalListRequest
import com.mibetia.android.mapme.data.api.request.MapMeRegistrationRequest
import com.mibetia.android.mapme.data.api.response.MapMeGetBranchDetailsResponse
import com.mibetia.android.mapme.data.api.response.MapMeGetUserDetailsResponse
import com.mibetia.android.mapme.data.api.response.MapMeGetVerticalListResponse
import com.mibetia.android.mapme.data.api.response.MapMeRegistrationResponse
import com.mibetia.android.mapme.data.repository.UserRepository
import com.mibetia.android.mapme.utils.IMEIManager

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Registration screen related view model handling
 */
@HiltViewModel
class RegistrationViewModel @Inject constructor(private val userRepository: UserRepository, private val imeiManager: IMEIManager) : ViewModel() {

    /**
     * Screen state kept on the view model so it outlives the view; it starts at "1" and "0" until
     * the screen assigns new values.
     */
    var verticalIdSelected: String? = "1"
    var branchId: String? = "0"
    /**
     * These flags are nullable, so callers must treat null as well as false.
     */
    var isClickedAgainForEnterPassword: Boolean? = false
    var isClickedAgainForReEnterPassword: Boolean? = false
    var isEmployeeDetailsPopulated: Boolean? = false
    /**
     * The mutable holder stays private so only this class posts values, while screens observe the
     * read-only view below.
     */
    private val _mapMeGetVerticalListResponse: MutableLiveData<Resource<ArrayList<MapMeGetVerticalListResponse>>> = MutableLiveData()
    val mapMeGetVerticalListResponse: LiveData<Resource<ArrayList<MapMeGetVerticalListResponse>>>
        get() = _mapMeGetVerticalListResponse
    fun mapMeGetVerticalList(mapMeGetVerticalListRequest: MapMeGetVerticalListRequest) {
        viewModelScope.launch {
            // Loading is posted before the suspending call so observers can show progress. Both
            // writes run on viewModelScope's main dispatcher, which permits setting the value
            // directly.
            _mapMeGetVerticalListResponse.value = Resource.Loading
            _mapMeGetVerticalListResponse.value = userRepository.mapMeGetVerticalList(mapMeGetVerticalListRequest)
        }
    }
    /**
     * LiveData redelivers its last value to each new observer; posting Reset stops a stale result
     * from being handled again.
     */
    fun resetMapMeGetVerticalListResponse() { _mapMeGetVerticalListResponse.value = Resource.Reset }

    private val _mapMeGetUserDetailsResponse: MutableLiveData<Resource<ArrayList<MapMeGetUserDetailsResponse>>> = MutableLiveData()
    val mapMeGetUserDetailsResponse: LiveData<Resource<ArrayList<MapMeGetUserDetailsResponse>>>
        get() = _mapMeGetUserDetailsResponse
    /**
     * Calling this twice launches two coroutines, and whichever finishes last leaves its result in
     * the LiveData.
     */
    fun mapMeGetUserDetails(mapMeGetUserDetailsRequest: MapMeGetUserDetailsRequest) {
        viewModelScope.launch {
            _mapMeGetUserDetailsResponse.value = Resource.Loading
            _mapMeGetUserDetailsResponse.value = userRepository.mapMeGetUserDetails(mapMeGetUserDetailsRequest)
        }
    }
    fun resetMapMeGetUserDetailsResponse() { _mapMeGetUserDetailsResponse.value = Resource.Reset }

    private val _mapMeGetBranchDetailsResponse: MutableLiveData<Resource<ArrayList<MapMeGetBranchDetailsResponse>>> = MutableLiveData()
    val mapMeGetBranchDetailsResponse: LiveData<Resource<ArrayList<MapMeGetBranchDetailsResponse>>>
        get() = _mapMeGetBranchDetailsResponse
    fun mapMeGetBranchDetails(mapMeGetBranchDetailsRequest: MapMeGetBranchDetailsRequest) {
        viewModelScope.launch {
            _mapMeGetBranchDetailsResponse.value = Resource.Loading
            _mapMeGetBranchDetailsResponse.value = userRepository.mapMeGetBranchDetails(mapMeGetBranchDetailsRequest)
        }
    }
    fun resetMapMeGetBranchDetailsResponse() { _mapMeGetBranchDetailsResponse.value = Resource.Reset }

    private val _mapMeRegistrationResponse: MutableLiveData<Resource<ArrayList<MapMeRegistrationResponse>>> = MutableLiveData()
    val mapMeRegistrationResponse: LiveData<Resource<ArrayList<MapMeRegistrationResponse>>>
        get() = _mapMeRegistrationResponse
    /**
     * Submits registration using the same Loading-then-result sequence as the fetches above.
     */
    fun mapMeRegistration(mapMeRegistrationRequest: MapMeRegistrationRequest) {
        viewModelScope.launch {
            _mapMeRegistrationResponse.value = Resource.Loading
            _mapMeRegistrationResponse.value = userRepository.mapMeRegistration(mapMeRegistrationRequest)
        }
    }
    fun resetMapMeRegistrationResponse() { _mapMeRegistrationResponse.value = Resource.Reset }

    /**
     * Nothing is cached, so each call asks the manager again.
     */
    fun getIMEINumber(): String {
        return imeiManager.getImei()
    }

}
