/*
 * Holds the login request state for LoginFragment. mapMeLogin publishes Loading and then the
 * repository's result, and resetMapMeLoginResponse publishes Reset once the fragment has handled a
 * result. It also keeps the password-visibility flag, so the flag survives view recreation.
 */
package com.mibetia.android.mapme.ui.authentication.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibetia.android.mapme.data.api.Resource
import com.mibetia.android.mapme.data.api.request.MapMeLoginRequest
import com.mibetia.android.mapme.data.api.response.MapMeLoginResponse
import com.mibetia.android.mapme.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Login screen related view model handling
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    var isClickedAgainForPassword: Boolean? = false

    private val _mapMeLoginResponse = MutableLiveData<Resource<ArrayList<MapMeLoginResponse>>>()
    val mapMeLoginResponse: LiveData<Resource<ArrayList<MapMeLoginResponse>>>
        get() = _mapMeLoginResponse

    fun mapMeLogin(mapMeLoginRequest: MapMeLoginRequest) {
        viewModelScope.launch {
            // Both values are set inside viewModelScope on the main thread, so observers see
            // Loading before the result.
            _mapMeLoginResponse.value = Resource.Loading
            _mapMeLoginResponse.value = userRepository.mapMeLogin(mapMeLoginRequest)
        }
    }

    fun resetMapMeLoginResponse() {
        _mapMeLoginResponse.value = Resource.Reset
    }
}
