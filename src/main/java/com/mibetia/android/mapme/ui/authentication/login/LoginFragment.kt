/*
 * Login screen: checks the mobile number and password the user typed, sends them through
 * LoginViewModel and reacts to the observed result. onViewCreated binds the layout first, then
 * sets up the inputs, the click handlers and the observer, all of which use binding. The company
 * id comes from the activity-scoped AuthenticationViewModel, shared by the hosting activity's
 * fragments. A successful login stores the first returned agent there before HomeActivity replaces
 * this activity.
 */
package com.mibetia.android.mapme.ui.authentication.login

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mibetia.android.mapme.R
import com.mibetia.android.mapme.data.api.Resource
import com.mibetia.android.mapme.data.api.request.MapMeLoginRequest
import com.mibetia.android.mapme.databinding.FragmentLoginBinding
import com.mibetia.android.mapme.ui.authentication.AuthenticationViewModel
import com.mibetia.android.mapme.ui.home.HomeActivity
import com.mibetia.android.mapme.utils.allowOnlyNumericCharacters
import com.mibetia.android.mapme.utils.isInternetAvailable
import com.mibetia.android.mapme.utils.viewutils.Loader
import com.mibetia.android.mapme.utils.viewutils.hideKeyboard
import com.mibetia.android.mapme.utils.viewutils.onRightDrawableClicked
import com.mibetia.android.mapme.utils.viewutils.setOnClick
import com.mibetia.android.mapme.utils.viewutils.snackBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {

    /**
     * Set in onViewCreated; reading it earlier throws.
     */
    private lateinit var binding: FragmentLoginBinding

    /**
     * Injected by Hilt. The one instance stays with this fragment, so dismiss reaches the dialog
     * that show opened.
     */
    @Inject
    lateinit var loader: Loader

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so the company id and the logged-in agent outlive this
     * fragment.
     */
    private val activityViewModel: AuthenticationViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLoginBinding.bind(view)
        initViews()
        initClickListeners()
        mapMeLoginResponseHandler()
    }

    private fun initViews() {
        // Digits only, at most 10, matching the length check on login.
        binding.etMobileNumber.filters = allowOnlyNumericCharacters(10)
        // The version number is fixed text appended to the localized label.
        binding.tvVersion.text = "${getString(R.string.version)} 2.7.7"
    }

    private fun initClickListeners() {
        binding.btLogin.setOnClick {
            val mobileNumber = binding.etMobileNumber.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()
            // The keyboard is hidden on every tap, whether the checks pass or not.
            requireContext().hideKeyboard(binding.clMainContainer)
            // Checks run in order, and only the first failing one shows its message; with no
            // network and an empty number, only the network message appears.
            when {
                !requireActivity().isInternetAvailable() ->
                    binding.clMainContainer.snackBar(getString(R.string.please_check_your_internet_connection))
                mobileNumber.isEmpty() ->
                    binding.clMainContainer.snackBar(getString(R.string.mobile_number_can_not_be_empty))
                mobileNumber.length != 10 ->
                    binding.clMainContainer.snackBar(getString(R.string.mobile_number_should_have_10_digits))
                // Once this last check passes, the else branch sends the request with the selected
                // company id as a string and a fixed action name.
                password.isEmpty() ->
                    binding.clMainContainer.snackBar(getString(R.string.password_can_not_be_empty))
                else -> viewModel.mapMeLogin(
                    MapMeLoginRequest(activityViewModel.selectedCompanyId.toString(), "MapMeLogin", mobileNumber, password)
                )
            }
        }

        binding.tvNewUser.setOnClick {
            findNavController().navigate(R.id.action_login_to_registration)
        }

        // Tapping the eye icon toggles between masked and plain password text
        binding.etPassword.onRightDrawableClicked {
            // The view model keeps this flag across view recreation. Null counts as hidden, so the
            // first tap shows the password.
            val showPassword = viewModel.isClickedAgainForPassword != true
            binding.etPassword.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.layer_list_ic_lock, 0,
                if (showPassword) R.drawable.layer_list_ic_eye else R.drawable.layer_list_ic_eye_slash, 0
            )
            // A null transformation shows plain text; a new PasswordTransformationMethod masks it
            // again.
            binding.etPassword.transformationMethod = if (showPassword) null else PasswordTransformationMethod()
            binding.etPassword.requestFocus()
            // After the switch, the cursor is put at the end of the text.
            binding.etPassword.setSelection(binding.etPassword.text.toString().length)
            viewModel.isClickedAgainForPassword = showPassword
        }
    }

    private fun mapMeLoginResponseHandler() {
        // Observed with the view lifecycle, so a recreated view registers again and LiveData
        // redelivers the latest value. Resetting to Reset after a result keeps a stale Success or
        // Failure from replaying, and Reset matches no branch.
        viewModel.mapMeLoginResponse.observe(viewLifecycleOwner) { response ->
            if (response is Resource.Loading) {
                loader.show(requireContext())
            } else if (response is Resource.Success) {
                loader.dismiss()
                viewModel.resetMapMeLoginResponse()
                // Only the first agent of the list is stored, together with the selected company
                // id.
                activityViewModel.setLoggedInAgent(activityViewModel.selectedCompanyId.toString(), response.value[0])
                startActivity(Intent(requireActivity(), HomeActivity::class.java))
                // Finishing removes the login screen, so back does not return to it.
                requireActivity().finish()
            } else if (response is Resource.Failure) {
                loader.dismiss()
                binding.clMainContainer.snackBar(response.errorMessage)
                viewModel.resetMapMeLoginResponse()
            }
        }
    }
}
