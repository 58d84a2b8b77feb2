/*
 * Holds the app-version lookup result as observable state: getAppVersion publishes Loading and
 * then the repository's answer, and resetGetAppVersionResponse replaces it with Reset.
 */
package com.mibetia.android.mapme.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibetia.android.mapme.data.api.Resource
import com.mibetia.android.mapme.data.api.request.GetAppVersionRequest
import com.mibetia.android.mapme.data.api.response.GetAppVersionResponse
import com.mibetia.android.mapme.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(private val userRepository: UserRepository) :
    ViewModel() {
    private val _getAppVersionResponse =
        MutableLiveData<Resource<ArrayList<GetAppVersionResponse>>>()
    /**
     * Read-only view, so only this class can change the value.
     */
    val getAppVersionResponse: LiveData<Resource<ArrayList<GetAppVersionResponse>>>
        get() = _getAppVersionResponse

    fun getAppVersion(getAppVersionRequest: GetAppVersionRequest) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so observers see Loading before the
            // suspending repository call finishes and replaces it.
            _getAppVersionResponse.value = Resource.Loading
            _getAppVersionResponse.value = userRepository.getAppVersion(getAppVersionRequest)
        }
    }

    fun resetGetAppVersionResponse() {
        // LiveData gives its last value to new observers, so Reset stops them from getting an
        // earlier result again.
        _getAppVersionResponse.value = Resource.Reset
    }
}
