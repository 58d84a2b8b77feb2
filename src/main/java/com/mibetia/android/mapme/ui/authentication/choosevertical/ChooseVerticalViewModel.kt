/*
 * Holds the choice between the radio listener and the Continue click; 0 and an empty string mean
 * nothing is chosen.
 */
package com.mibetia.android.mapme.ui.authentication.choosevertical

import androidx.lifecycle.ViewModel
import com.mibetia.android.mapme.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChooseVerticalViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    var companyIdSelected: Int? = 0
    var companyNameSelected: String? = ""
}
