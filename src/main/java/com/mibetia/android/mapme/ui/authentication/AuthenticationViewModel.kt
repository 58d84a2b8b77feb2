/*
 * Keeps sign-in state for the authentication screens and turns a login response into a stored
 * Agent. Callers set the plain fields to carry company and registration choices, and
 * setLoggedInAgent passes the mapped agent to UserRepository inside viewModelScope.
 */
package com.mibetia.android.mapme.ui.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibetia.android.mapme.data.api.response.MapMeLoginResponse
import com.mibetia.android.mapme.data.model.Agent
import com.mibetia.android.mapme.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AuthenticationViewModel @Inject constructor(
    private val userRepository: UserRepository,
    ) : ViewModel() {
   val REQUEST_PERMISSION: Int = 100
    /**
     * Starts at 0 and empty text rather than null, so these company fields read as set-but-empty
     * until replaced.
     */
    var selectedCompanyId: Int? = 0
    var selectedCompanyName: String? = ""
    var mobileNumberForRegistration: String? = null
    /**
     * Defaults to the string "0", while the mobile number starts null.
     */
    var mobileUserIdForRegistration: String? = "0"

    /**
     * Returns the launched Job; the save runs asynchronously and is cancelled if the view model is
     * cleared first.
     */
    fun setLoggedInAgent(companyId: String, mapMeLoginResponse: MapMeLoginResponse) =
        viewModelScope.launch {
            // companyId comes from the caller; every other Agent field is copied from the
            // response.
            userRepository.setAgent(
                Agent(
                    companyId = companyId,
                    employeeCode = mapMeLoginResponse.EMPCODE,
                    employeeName = mapMeLoginResponse.EMP_NAME,
                    latitude = mapMeLoginResponse.LATITUDE_DET,
                    longitude = mapMeLoginResponse.LONGITUDE_DET,
                    mobileNumber = mapMeLoginResponse.MOBILE_NO,
                    mobileUserId = mapMeLoginResponse.MOB_USERID,
                    orgUnitId = mapMeLoginResponse.ORG_UNITID,
                    status = mapMeLoginResponse.STATUS,
                    token = mapMeLoginResponse.Token,
                    unitCode = mapMeLoginResponse.UNIT_CODE,
                    unitName = mapMeLoginResponse.UNIT_NAME,
                    verticalId = mapMeLoginResponse.VERTICAL_ID
                )
            )
        }
}
