/*
 * Fetches branch details for a location screen and exposes the outcome as observable state. A
 * request is launched in the ViewModel's coroutine scope, which posts Loading and then the
 * repository's result to one LiveData; a reset call can later set it to Reset. The class also
 * holds location fields for the screen to read and write.
 */
package com.mibetia.android.mapme.ui.home.mylocation

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibetia.android.mapme.data.api.Resource
import com.mibetia.android.mapme.data.api.request.MapMeGetBranchDetailsRequest
import com.mibetia.android.mapme.data.api.response.MapMeGetBranchDetailsResponse
import com.mibetia.android.mapme.data.repository.UserRepository
import com.google.android.gms.location.FusedLocationProviderClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MyLocationViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    // Observables
    private val _mapMeGetBranchDetailsResponse =
        MutableLiveData<Resource<ArrayList<MapMeGetBranchDetailsResponse>>>()
    val mapMeGetBranchDetailsResponse: LiveData<Resource<ArrayList<MapMeGetBranchDetailsResponse>>>
        get() = _mapMeGetBranchDetailsResponse

    // Variables
    var fusedLocationProviderClient : FusedLocationProviderClient? = null
    val LOCATION_REQUEST_CODE = 101
    var lastLocation: Location? = null
    /**
     * Starts as the string "0" rather than null; nothing in this class reads or changes it.
     */
    var nbfcDetId: String? = "0"

    // Functions to observe/hit APIs
    fun mapMeGetBranchDetails(mapMeGetBranchDetailsRequest: MapMeGetBranchDetailsRequest) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed;
            // observers see Loading before the repository call returns.
            _mapMeGetBranchDetailsResponse.value = Resource.Loading
            _mapMeGetBranchDetailsResponse.value =
                userRepository.mapMeGetBranchDetails(mapMeGetBranchDetailsRequest)
        }
    }
    // Reset observer
    fun resetMapMeGetBranchDetailsResponse() {
        // Replaces any held result, so an observer that attaches later receives Reset instead of
        // the last Loading or response.
        _mapMeGetBranchDetailsResponse.value = Resource.Reset
    }
}
