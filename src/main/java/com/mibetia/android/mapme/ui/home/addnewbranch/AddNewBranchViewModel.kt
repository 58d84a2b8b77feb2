/*
 * Holds the state behind a screen for adding or editing a branch, and runs its repository calls.
 * Each request method launches a coroutine in viewModelScope. The coroutine posts Resource.Loading
 * to that call's LiveData, then overwrites it with whatever UserRepository returns, so observers
 * see two emissions per call. Each reset method posts Resource.Reset to the matching LiveData, so
 * an observer attaching later receives Reset instead of the old result. The name lists and
 * selected-id fields are plain mutable state that the class itself never reads or writes.
 */
package com.mibetia.android.mapme.ui.home.addnewbranch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mibetia.android.mapme.data.api.Resource
import com.mibetia.android.mapme.data.api.request.MapMeGetBranchDetailsRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetDistrictListRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetNBFCDetailsRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetStateListRequest
import com.mibetia.android.mapme.data.api.request.MapMeGetVerticalListRequest
import com.mibetia.android.mapme.data.api.request.MapMeSaveBranchDetailsRequest
import com.mibetia.android.mapme.data.api.request.MapMeUpdateBranchDetailsRequest
import com.mibetia.android.mapme.data.api.request.SaveBranchRequest
import com.mibetia.android.mapme.data.api.response.MapMeGetBranchDetailsResponse
import com.mibetia.android.mapme.data.api.response.MapMeGetDistrictListResponse
import com.mibetia.android.mapme.data.api.response.MapMeGetNBFCDetailsResponse
import com.mibetia.android.mapme.data.api.response.MapMeGetStateListResponse
import com.mibetia.android.mapme.data.api.response.MapMeGetVerticalListResponse
import com.mibetia.android.mapme.data.api.response.NameValueResponse
import com.mibetia.android.mapme.data.repository.UserRepository

import java.util.ArrayList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class AddNewBranchViewModel @Inject constructor(private val userRepository: UserRepository) :
    ViewModel() {

    /**
     * Starts at "1", unlike the other selection fields, which start at "0".
     */
    var verticalIdSelected: String? = "1"

    /**
     * Declared val, so the list object never changes; its contents are changed in place through
     * this reference, and the class never clears or fills it.
     */
    val nbfcValues: ArrayList<String> = ArrayList()
    val nbfcIds: ArrayList<String> = ArrayList()
    /**
     * Nullable with a "0" default, so readers must handle both null and the default.
     */
    var nbfcIdSelected: String? = "0"
    var nbfcValueSelected: String? = "0"

    /**
     * Like the NBFC lists, this list is only exposed here, never populated.
     */
    val stateValues: ArrayList<String> = ArrayList()
    val stateIds: ArrayList<String> = ArrayList()
    var stateIdSelected: String? = "0"

    /**
     * Mutating these lists does not notify observers; they are plain ArrayLists, not LiveData.
     */
    val districtValues: ArrayList<String> = ArrayList()
    val districtIds: ArrayList<String> = ArrayList()
    var districtIdSelected: String? = "0"

    /**
     * Also defaults to "0" and is never read or written inside this class.
     */
    var nbfcDetId: String? = "0"

    /**
     * Backing-field pattern repeated for every call below: the MutableLiveData is private, and the
     * public getter returns the same object typed as LiveData, so only this class can set a value.
     */
    private val _mapMeGetVerticalListResponse: MutableLiveData<Resource<ArrayList<MapMeGetVerticalListResponse>>> =
        MutableLiveData()
    val mapMeGetVerticalListResponse: LiveData<Resource<ArrayList<MapMeGetVerticalListResponse>>>
        get() = _mapMeGetVerticalListResponse

    private val _mapMeGetBranchDetailsResponse: MutableLiveData<Resource<ArrayList<MapMeGetBranchDetailsResponse>>> =
        MutableLiveData()
    val mapMeGetBranchDetailsResponse: LiveData<Resource<ArrayList<MapMeGetBranchDetailsResponse>>>
        get() = _mapMeGetBranchDetailsResponse

    private val _mapMeGetNBFCDetailsResponse: MutableLiveData<Resource<ArrayList<MapMeGetNBFCDetailsResponse>>> =
        MutableLiveData()
    val mapMeGetNBFCDetailsResponse: LiveData<Resource<ArrayList<MapMeGetNBFCDetailsResponse>>>
        get() = _mapMeGetNBFCDetailsResponse

    private val _mapMeGetStateListResponse: MutableLiveData<Resource<ArrayList<MapMeGetStateListResponse>>> =
        MutableLiveData()
    val mapMeGetStateListResponse: LiveData<Resource<ArrayList<MapMeGetStateListResponse>>>
        get() = _mapMeGetStateListResponse

    private val _mapMeGetDistrictListResponse: MutableLiveData<Resource<ArrayList<MapMeGetDistrictListResponse>>> =
        MutableLiveData()
    val mapMeGetDistrictListResponse: LiveData<Resource<ArrayList<MapMeGetDistrictListResponse>>>
        get() = _mapMeGetDistrictListResponse

    private val _mapMeSaveBranchDetailsResponse: MutableLiveData<Resource<ArrayList<NameValueResponse>>> =
        MutableLiveData()
    val mapMeSaveBranchDetailsResponse: LiveData<Resource<ArrayList<NameValueResponse>>>
        get() = _mapMeSaveBranchDetailsResponse

    private val _mapMeUpdateBranchDetailsResponse: MutableLiveData<Resource<ArrayList<NameValueResponse>>> =
        MutableLiveData()
    val mapMeUpdateBranchDetailsResponse: LiveData<Resource<ArrayList<NameValueResponse>>>
        get() = _mapMeUpdateBranchDetailsResponse

    private val _saveBranchResponse: MutableLiveData<Resource<ArrayList<NameValueResponse>>> =
        MutableLiveData()
    val saveBranchResponse: LiveData<Resource<ArrayList<NameValueResponse>>>
        get() = _saveBranchResponse

    /**
     * viewModelScope runs on Dispatchers.Main.immediate. Called from the main thread, Loading is
     * set before this method returns, and the result is assigned back on the main thread once the
     * repository call completes.
     */
    fun mapMeGetVerticalList(mapMeGetVerticalListRequest: MapMeGetVerticalListRequest) {
        viewModelScope.launch {
            _mapMeGetVerticalListResponse.value = Resource.Loading
            _mapMeGetVerticalListResponse.value =
                userRepository.mapMeGetVerticalList(mapMeGetVerticalListRequest)
        }
    }

    /**
     * Setting Reset replaces the last Success or Error, so a result is not redelivered when the
     * screen re-subscribes.
     */
    fun resetMapMeGetVerticalListResponse() {
        _mapMeGetVerticalListResponse.value = Resource.Reset
    }

    /**
     * A second call does not cancel the first; both coroutines run, and whichever repository call
     * finishes last leaves the final value.
     */
    fun mapMeGetBranchDetails(mapMeGetBranchDetailsRequest: MapMeGetBranchDetailsRequest) {
        viewModelScope.launch {
            _mapMeGetBranchDetailsResponse.value = Resource.Loading
            _mapMeGetBranchDetailsResponse.value =
                userRepository.mapMeGetBranchDetails(mapMeGetBranchDetailsRequest)
        }
    }

    /**
     * Calling this while a request is in flight is overwritten when that request's result arrives.
     */
    fun resetMapMeGetBranchDetailsResponse() {
        _mapMeGetBranchDetailsResponse.value = Resource.Reset
    }

    /**
     * The request object is passed through unchanged; none of the selection fields above are
     * copied into it here.
     */
    fun mapMeGetNBFCDetails(mapMeGetNBFCDetailsRequest: MapMeGetNBFCDetailsRequest) {
        viewModelScope.launch {
            _mapMeGetNBFCDetailsResponse.value = Resource.Loading
            _mapMeGetNBFCDetailsResponse.value =
                userRepository.mapMeGetNBFCDetails(mapMeGetNBFCDetailsRequest)
        }
    }

    fun resetMapMeGetNBFCDetailsResponse() {
        _mapMeGetNBFCDetailsResponse.value = Resource.Reset
    }

    /**
     * Returns state data only through mapMeGetStateListResponse; stateValues and stateIds are left
     * untouched.
     */
    fun mapMeGetStateList(mapMeGetStateListRequest: MapMeGetStateListRequest) {
        viewModelScope.launch {
            _mapMeGetStateListResponse.value = Resource.Loading
            _mapMeGetStateListResponse.value =
                userRepository.mapMeGetStateList(mapMeGetStateListRequest)
        }
    }

    fun resetMapMeGetStateListResponse() {
        _mapMeGetStateListResponse.value = Resource.Reset
    }

    /**
     * stateIdSelected is not read here, so the district request carries only what the caller put
     * into it.
     */
    fun mapMeGetDistrictList(mapMeGetDistrictListRequest: MapMeGetDistrictListRequest) {
        viewModelScope.launch {
            _mapMeGetDistrictListResponse.value = Resource.Loading
            _mapMeGetDistrictListResponse.value =
                userRepository.mapMeGetDistrictList(mapMeGetDistrictListRequest)
        }
    }

    fun resetMapMeGetDistrictListResponse() {
        _mapMeGetDistrictListResponse.value = Resource.Reset
    }

    /**
     * Reports to its own LiveData, separate from mapMeSaveBranchDetailsResponse, so an observer of
     * one never sees the other's result.
     */
    fun saveBranch(saveBranchRequest: SaveBranchRequest) {
        viewModelScope.launch {
            _saveBranchResponse.value = Resource.Loading
            _saveBranchResponse.value = userRepository.saveBranch(saveBranchRequest)
        }
    }

    fun resetSaveBranchResponse() {
        _saveBranchResponse.value = Resource.Reset
    }

    /**
     * Any repository failure surfaces only as the Resource value the repository returns; nothing
     * here catches exceptions.
     */
    fun mapMeSaveBranchDetails(mapMeSaveBranchDetailsRequest: MapMeSaveBranchDetailsRequest) {
        viewModelScope.launch {
            _mapMeSaveBranchDetailsResponse.value = Resource.Loading
            _mapMeSaveBranchDetailsResponse.value =
                userRepository.mapMeSaveBranchDetails(mapMeSaveBranchDetailsRequest)
        }
    }

    fun resetMapMeSaveBranchDetailsResponse() {
        _mapMeSaveBranchDetailsResponse.value = Resource.Reset
    }

    /**
     * Update results go to a LiveData separate from both save calls, although all three carry
     * lists of NameValueResponse.
     */
    fun mapMeUpdateBranchDetails(mapMeUpdateBranchDetailsRequest: MapMeUpdateBranchDetailsRequest) {
        viewModelScope.launch {
            _mapMeUpdateBranchDetailsResponse.value = Resource.Loading
            _mapMeUpdateBranchDetailsResponse.value =
                userRepository.mapMeUpdateBranchDetails(mapMeUpdateBranchDetailsRequest)
        }
    }

    fun resetMapMeUpdateBranchDetailsResponse() {
        _mapMeUpdateBranchDetailsResponse.value = Resource.Reset
    }

}
