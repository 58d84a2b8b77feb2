/*
 * Runs the new-user registration screen, which works in two stages: an employee code fetches the
 * employee's details, then those details plus a chosen password are submitted for registration.
 * Click handlers validate input and build requests, and the fragment's own ViewModel issues them.
 * The ViewModel's LiveData results come back to observers that toggle the loader and fill or clear
 * the form. Flags on that ViewModel track whether details are loaded and whether each password is
 * shown in plain text. A successful registration stores the mobile number and returned id on the
 * activity-scoped ViewModel and then moves to OTP verification.
 */
package com.mibetia.android.mapme.ui.authentication.registration

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mibetia.android.mapme.R
import com.mibetia.android.mapme.data.api.Resource
import com.mibetia.android.mapme.data.api.request.MapMeGetUserDetailsRequest
import com.mibetia.android.mapme.data.api.request.MapMeRegistrationRequest
import com.mibetia.android.mapme.data.api.response.MapMeGetUserDetailsResponse
import com.mibetia.android.mapme.data.api.response.MapMeRegistrationResponse
import com.mibetia.android.mapme.databinding.FragmentRegistrationBinding
import com.mibetia.android.mapme.ui.authentication.AuthenticationViewModel
import com.mibetia.android.mapme.utils.allowOnlyAlphaNumericCharacters
import com.mibetia.android.mapme.utils.allowOnlyNumericCharacters
import com.mibetia.android.mapme.utils.isInternetAvailable
import com.mibetia.android.mapme.utils.viewutils.Loader
import com.mibetia.android.mapme.utils.viewutils.afterTextChanged
import com.mibetia.android.mapme.utils.viewutils.displayDialogWithoutCancel
import com.mibetia.android.mapme.utils.viewutils.onRightDrawableClicked
import com.mibetia.android.mapme.utils.viewutils.setOnClick
import com.mibetia.android.mapme.utils.viewutils.snackBar
import com.mibetia.android.mapme.utils.viewutils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects this fragment through the generated Hilt_RegistrationFragment base class, and the
 * layout resource passed to it is the one inflated for the view that onViewCreated later binds.
 */
@AndroidEntryPoint(Fragment::class)
class RegistrationFragment : Hilt_RegistrationFragment(R.layout.fragment_registration) {

    // ******************************* Layout binding class related variable *******************************

    private lateinit var binding: FragmentRegistrationBinding

    // ******************************* Utility Injection *******************************

    @Inject
    lateinit var loader: Loader

    /**
     * Scoped to this fragment, it holds the request LiveData and the flags
     * isEmployeeDetailsPopulated, isClickedAgainForEnterPassword and
     * isClickedAgainForReEnterPassword that the handlers below read and flip.
     */
    private val viewModel: RegistrationViewModel by viewModels()

    /**
     * Shared with the hosting activity, it supplies selectedCompanyId for both requests and
     * receives the mobile number and user id after registration, so they outlive this fragment.
     */
    private val activityViewModel: AuthenticationViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come first because every init function below reads views through it.
        binding = FragmentRegistrationBinding.bind(view)
        initViews()
        initToolbar()
        initClickListeners()
        initFocusChangeListeners()
        initTextWatchers()
        // Observers are registered with viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered afresh with the next view.
        responseHandlers()
    }

    private fun initViews() {

        // Employee code is limited to 7 alphanumeric characters and mobile number to 10 digits.
        binding.tietEmployeeCode.filters = allowOnlyAlphaNumericCharacters(7)
        binding.tietMobileNumber.filters = allowOnlyNumericCharacters(10)

        // The detail fields are made read-only here, so the user can fill them only through the
        // employee-details lookup.
        disableFields()
    }

    private fun initToolbar() {

        binding.toolbarContainer.toolbarTitle.text = getString(R.string.new_user_registration)

        binding.toolbarContainer.ivBack.visible(true)

        binding.toolbarContainer.ivBack.setOnClick {

            findNavController().navigateUp()

        }

    }

    /**
     * The registration button runs its checks in order and shows only the first failing message;
     * the request is sent only when every check passes.
     */
    private fun initClickListeners() {

        binding.btRegistration.setOnClick {

            if (isInternetAvailable(requireActivity())) {

                if (binding.tietEmployeeCode.text.toString().isEmpty()) {

                    snackBar(binding.rlMainContainer, getString(R.string.please_enter_employee_code))


                } else if (binding.tietEmployeeName.text.toString().isEmpty()) {

                    snackBar(binding.rlMainContainer, getString(R.string.please_enter_employee_name))


                } else if (binding.tietBranchCode.text.toString().isEmpty()) {

                    snackBar(binding.rlMainContainer, getString(R.string.please_enter_branch_code))


                } else if (binding.tietBranchName.text.toString().isEmpty()) {

                    snackBar(binding.rlMainContainer, getString(R.string.please_enter_branch_name))


                } else if (binding.tietMobileNumber.text.toString().isEmpty()) {

                    snackBar(binding.rlMainContainer, getString(R.string.please_enter_mobile_number))


                } else if (binding.tietMobileNumber.text.toString().length != 10) {

                    snackBar(binding.rlMainContainer, getString(R.string.please_enter_valid_mobile_number))


                } else if (binding.tietPassword.text.toString().isEmpty()) {

                    snackBar(binding.clRegistrationMainContainer, getString(R.string.please_enter_password))


                } else if (binding.tietConfirmPassword.text.toString().isEmpty()) {

                    snackBar(binding.clRegistrationMainContainer, getString(R.string.please_re_enter_password))

                } else if (
                // If both the entered passwords don't match,
                    binding.tietPassword.text.toString() != binding.tietConfirmPassword.text.toString()
                ) {

                    snackBar(binding.rlMainContainer, getString(R.string.passwords_do_not_match))

                } else {

                    mapMeRegistration()

                }

            } else {

                snackBar(binding.rlMainContainer, getString(R.string.please_check_your_internet_connection))
            }

        }

        // The lookup runs only for a non-blank code while no details are loaded; the link is
        // hidden once details load, so the else branch is mostly reached with a blank code.
        binding.tvGetEmployeeDetails.setOnClick {

            if (
                binding.tietEmployeeCode.text.toString().trim().isNotEmpty() &&
                viewModel.isEmployeeDetailsPopulated == false
            ) {

                mapMeGetUserDetails()

            } else {

                snackBar(binding.clRegistrationMainContainer, getString(R.string.please_enter_employee_code))
            }

        }

        // Tapping the eye icon toggles between masked and plain password text
        binding.tietPassword.onRightDrawableClicked {

            // A true flag means the password is currently shown in plain text, so this tap masks
            // it again and puts the eye-slash icon back.
            if (viewModel.isClickedAgainForEnterPassword == true) {

                binding.tietPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.layer_list_ic_eye_slash, 0)
                binding.tietPassword.transformationMethod = PasswordTransformationMethod()
                binding.tietPassword.requestFocus()
                // This puts the cursor at the end of the trimmed text, so for "abc  " (length 5)
                // it lands at position 3.
                binding.tietPassword.setSelection(binding.tietPassword.text.toString().trim().length)

                viewModel.isClickedAgainForEnterPassword = false

            } else {

                binding.tietPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.layer_list_ic_eye, 0)
                binding.tietPassword.transformationMethod = null
                binding.tietPassword.requestFocus()
                binding.tietPassword.setSelection(binding.tietPassword.text.toString().length)

                viewModel.isClickedAgainForEnterPassword = true

            }

        }

        // Same toggle as for the password field, with its own flag so the two fields switch
        // independently.
        binding.tietConfirmPassword.onRightDrawableClicked {

            if (viewModel.isClickedAgainForReEnterPassword == true) {

                binding.tietConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.layer_list_ic_eye_slash, 0)
                binding.tietConfirmPassword.transformationMethod = PasswordTransformationMethod()
                binding.tietConfirmPassword.requestFocus()
                binding.tietConfirmPassword.setSelection(binding.tietConfirmPassword.text.toString().trim().length)

                viewModel.isClickedAgainForReEnterPassword = false

            } else {

                binding.tietConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.layer_list_ic_eye, 0)
                binding.tietConfirmPassword.transformationMethod = null
                binding.tietConfirmPassword.requestFocus()
                binding.tietConfirmPassword.setSelection(binding.tietConfirmPassword.text.toString().length)

                viewModel.isClickedAgainForReEnterPassword = true

            }

        }

    }

    private fun initFocusChangeListeners() {

        binding.tietEmployeeCode.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {

                // The hint is only switched on here, on focus, and nothing in this code turns it
                // off again.
                binding.tilEmployeeCode.isHintEnabled = true

            }

        }

    }

    private fun initTextWatchers() {

        // Editing the employee code invalidates previously fetched details
        binding.tietEmployeeCode.afterTextChanged {

            // Any edit to an already-loaded employee code clears the fetched details and shows the
            // lookup link again. clearFields leaves the code field alone, so clearing does not
            // fire this watcher again.
            if (viewModel.isEmployeeDetailsPopulated == true) {

                clearFields()

                binding.clRegistrationSubContainer.visible(false)
                binding.tvGetEmployeeDetails.visible(true)

                viewModel.isEmployeeDetailsPopulated = false

            }

        }

    }

    private fun responseHandlers() {

        mapMeGetUserDetailsResponseHandler()
        mapMeRegistrationResponseHandler()

    }

    private fun mapMeGetUserDetails() {

        if (isInternetAvailable(requireActivity())) {

            // Company id comes from the activity ViewModel and vertical id from this fragment's
            // ViewModel, and the employee code is trimmed before it is sent.
            val mapMeGetUserDetailsRequest = MapMeGetUserDetailsRequest(
                activityViewModel.selectedCompanyId.toString(),
                binding.tietEmployeeCode.text.toString().trim(),
                "MapMeGetUserDetails",
                viewModel.verticalIdSelected.toString(),
            )

            viewModel.mapMeGetUserDetails(mapMeGetUserDetailsRequest)

        } else {

            snackBar(binding.rlMainContainer, getString(R.string.please_check_your_internet_connection))
        }

    }

    private fun mapMeGetUserDetailsResponseHandler() {

        viewModel.mapMeGetUserDetailsResponse.observe(viewLifecycleOwner) { response ->

            if (response is Resource.Loading) {

                // Loading only shows the loader; Success and Failure both dismiss it, so the
                // loader stays up until a result arrives.
                loader.show(requireContext())

            } else if (response is Resource.Success) {

                loader.dismiss()

                // Only the first element of the returned list is used.
                val mapMeGetUserDetailsResponse = response.value[0]

                populateEmployeeDetails(mapMeGetUserDetailsResponse)

                // The reset runs after each result is handled, because LiveData hands its latest
                // value to each new observer, such as the one registered when the view is
                // recreated.
                viewModel.resetMapMeGetUserDetailsResponse()

            } else if (response is Resource.Failure) {

                loader.dismiss()

                // On a failed lookup the form is emptied and hidden, but the flag is left as it
                // was, so the lookup link remains usable.
                clearFields()
                binding.clRegistrationSubContainer.visible(false)
                snackBar(binding.rlMainContainer, getString(R.string.please_enter_a_valid_employee_code))

                viewModel.resetMapMeGetUserDetailsResponse()

            }

        }

    }

    private fun populateEmployeeDetails(mapMeGetUserDetailsResponse: MapMeGetUserDetailsResponse) {

        // Values from an earlier lookup are cleared first, so any field the response leaves null
        // ends up empty rather than stale.
        clearFields()

        binding.tietEmployeeCode.clearFocus()

        binding.clRegistrationSubContainer.visible(true)

        // The flag is set before the fields are filled; these setText calls hit other fields, not
        // the employee code, so the watcher is not triggered.
        viewModel.isEmployeeDetailsPopulated = true

        binding.tietEmployeeName.setText(mapMeGetUserDetailsResponse.EMP_NAME.toString())
        if (mapMeGetUserDetailsResponse.EMP_EMAILID != null) {
            binding.tietEmail.setText(mapMeGetUserDetailsResponse.EMP_EMAILID.toString())
        }
        // With no mobile number the field stays empty and cannot be focused, so registration is
        // blocked by the empty-mobile check until the data changes; the dialog's OK action does
        // nothing.
        if (mapMeGetUserDetailsResponse.MOB_NUMBER == null) {
            activity?.displayDialogWithoutCancel(
                getString(R.string.alert),
                getString(R.string.please_update_missing_or_incorrect_information_for_assistance_contact_cbs_support_team),
                R.string.ok_caps,
            ) { _, _ ->

            }
        } else {
            binding.tietMobileNumber.setText(mapMeGetUserDetailsResponse.MOB_NUMBER.toString())
        }

        binding.tietBranchCode.setText(mapMeGetUserDetailsResponse.UNIT_CODE.toString())
        binding.tietBranchName.setText(mapMeGetUserDetailsResponse.UNIT_NAME.toString())
        // The branch id is kept in the fragment ViewModel rather than in a view.
        viewModel.branchId = mapMeGetUserDetailsResponse.ORG_UNITID.toString()

        binding.tvGetEmployeeDetails.visible(false)

    }

    private fun mapMeRegistration() {

        // Connectivity is checked again here even though the click handler has already checked it,
        // so the request is never built without a connection.
        if (isInternetAvailable(requireActivity())) {

            // The trimmed mobile number goes into the request.
            var mobileNumber = binding.tietMobileNumber.text.toString().trim()

            val mapMeRegistrationRequest = MapMeRegistrationRequest(
                activityViewModel.selectedCompanyId.toString(),
                viewModel.verticalIdSelected.toString(),
                viewModel.getIMEINumber(),
                "0",
                binding.tietEmployeeCode.text.toString().trim(),
                "MapMeRegistration",
                mobileNumber,
                binding.tietConfirmPassword.text.toString().trim()
            )

            viewModel.mapMeRegistration(mapMeRegistrationRequest)

        } else {

            snackBar(binding.rlMainContainer, getString(R.string.please_check_your_internet_connection))
        }

    }

    private fun mapMeRegistrationResponseHandler() {

        viewModel.mapMeRegistrationResponse.observe(viewLifecycleOwner) { response ->

            if (response is Resource.Loading) {

                loader.show(requireContext())

            } else if (response is Resource.Success) {

                loader.dismiss()

                val mapMeRegistrationResponse = response.value[0]

                handleMapMeRegistrationResponse(mapMeRegistrationResponse)

                viewModel.resetMapMeRegistrationResponse()

            } else if (response is Resource.Failure) {

                loader.dismiss()

                // A registration failure keeps the form and shows the error message as text,
                // whereas a lookup failure clears the form.
                snackBar(binding.clRegistrationMainContainer, response.errorMessage.toString())

                viewModel.resetMapMeRegistrationResponse()

            }

        }

    }

    private fun handleMapMeRegistrationResponse(mapMeRegistrationResponse: MapMeRegistrationResponse) {

        // The mobile number is stored before the branch, so it is set even when the employee turns
        // out to be already registered.
        activityViewModel.mobileNumberForRegistration = binding.tietMobileNumber.text.toString()

        // A non-positive value means the employee is already registered
        if (mapMeRegistrationResponse.Value.toLong() <= 0) {

            // A Value of 0 or -1 leads here and keeps the user on this screen; the dialog's OK
            // action does nothing.
            activity?.displayDialogWithoutCancel(
                getString(R.string.duplicate),
                getString(R.string.employee_already_registered),
                R.string.ok_caps,
            ) { _, _ ->

            }

        } else {

            // A Value of 57, for example, is stored as the mobile user id on the shared ViewModel
            // before navigation, so it stays available in the same activity.
            activityViewModel.mobileUserIdForRegistration = mapMeRegistrationResponse.Value

            goToOTPVerificationFragment()

        }

    }

    // Fields stay enabled for display but cannot be focused for editing
    private fun disableFields() {

        // isFocusable false blocks typing, while isEnabled true keeps the field looking and
        // behaving as enabled for display.
        binding.tietEmployeeName.isFocusable = false
        binding.tietEmployeeName.isEnabled = true

        binding.tietEmail.isFocusable = false
        binding.tietEmail.isEnabled = true

        binding.tietBranchCode.isFocusable = false
        binding.tietBranchCode.isEnabled = true

        binding.tietBranchName.isFocusable = false
        binding.tietBranchName.isEnabled = true

        binding.tietMobileNumber.isFocusable = false
        binding.tietMobileNumber.isEnabled = true
    }

    private fun clearFields() {

        // Employee code is deliberately not cleared, so the text watcher on it is not triggered by
        // this method.
        binding.tietEmployeeName.text?.clear()
        binding.tietEmail.text?.clear()
        binding.tietBranchCode.text?.clear()
        binding.tietBranchName.text?.clear()
        binding.tietMobileNumber.text?.clear()
        binding.tietPassword.text?.clear()
        binding.tietConfirmPassword.text?.clear()

    }

    private fun goToOTPVerificationFragment() {

        // Navigation uses the nav-graph action from the registration destination, so it relies on
        // this fragment being the current destination when it is called.
        findNavController().navigate(R.id.action_registration_to_otp_verification)

    }

}
