/*
 * Holds the state of an OTP screen with two request paths: verifying a code and resending a
 * registration code. Each path runs on viewModelScope and publishes to its own LiveData, first as
 * Resource.Loading and then as the repository's result. The matching reset method posts
 * Resource.Reset so a handled result is not shown again.
 */
package com.mibetia.android.mapme.ui.authentication.otpverification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mibetia.android.mapme.data.api.Resource
import com.mibetia.android.mapme.data.api.request.MapMeResendRegOTPRequest
import com.mibetia.android.mapme.data.api.request.MapMeVerifyOTPRequest
import com.mibetia.android.mapme.data.api.response.NameSMSValueResponse
import com.mibetia.android.mapme.data.api.response.NameValueResponse
import com.mibetia.android.mapme.data.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class OTPVerificationViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * These are plain fields, not LiveData, so changing them notifies no observer. They live as
     * long as the ViewModel does.
     */
    var resendCount = 0
    var isResendReady = false
    val timerMinute = 1
    var timerSecond = "0"

    private val _mapMeVerifyOTPResponse =
        MutableLiveData<Resource<ArrayList<NameValueResponse>>>()
    val mapMeVerifyOTPResponse: LiveData<Resource<ArrayList<NameValueResponse>>>
        get() = _mapMeVerifyOTPResponse

    fun mapMeVerifyOTP(mapMeVerifyOTPRequest: MapMeVerifyOTPRequest) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed.
            // Observers see Loading before the call suspends, and then the result replaces it.
            _mapMeVerifyOTPResponse.value = Resource.Loading
            _mapMeVerifyOTPResponse.value = userRepository.mapMeVerifyOTP(mapMeVerifyOTPRequest)
        }
    }

    fun resetMapMeVerifyOTPResponse() {
        // LiveData re-delivers its latest value to each new observer, so clearing it stops an old
        // result from firing again.
        _mapMeVerifyOTPResponse.value = Resource.Reset
    }

    private val _mapMeResendRegOTPResponse =
        MutableLiveData<Resource<ArrayList<NameSMSValueResponse>>>()
    val mapMeResendRegOTPResponse: LiveData<Resource<ArrayList<NameSMSValueResponse>>>
        get() = _mapMeResendRegOTPResponse

    fun mapMeResendRegOTP(mapMeResendRegOTPRequest: MapMeResendRegOTPRequest) {
        viewModelScope.launch {
            _mapMeResendRegOTPResponse.value = Resource.Loading
            _mapMeResendRegOTPResponse.value = userRepository.mapMeResendRegOTP(mapMeResendRegOTPRequest)
        }
    }

    fun resetMapMeResendRegOTPResponse() {
        _mapMeResendRegOTPResponse.value = Resource.Reset
    }
}
