/*
 * Drives the OTP verification screen, which checks a typed four-character code and lets the user
 * ask for a new one once a countdown ends. Button taps read the company and mobile-user values
 * held by the activity-scoped AuthenticationViewModel and pass a request object to
 * OTPVerificationViewModel. The fragment observes that view model's two response streams and shows
 * a loader, a snackbar or a dialog for each result. The countdown state (seconds left, resend
 * readiness, resend count) is kept in the view model, and the CountDownTimer writes to it on every
 * tick.
 */
package com.mibetia.android.mapme.ui.authentication.otpverification

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mibetia.android.mapme.R
import com.mibetia.android.mapme.data.api.Resource
import com.mibetia.android.mapme.data.api.request.MapMeResendRegOTPRequest
import com.mibetia.android.mapme.data.api.request.MapMeVerifyOTPRequest
import com.mibetia.android.mapme.databinding.FragmentOtpVerificationBinding
import com.mibetia.android.mapme.ui.authentication.AuthenticationViewModel
import com.mibetia.android.mapme.utils.isInternetAvailable
import com.mibetia.android.mapme.utils.viewutils.Loader
import com.mibetia.android.mapme.utils.viewutils.displayDialogWithoutCancel
import com.mibetia.android.mapme.utils.viewutils.setOnClick
import com.mibetia.android.mapme.utils.viewutils.snackBar
import com.mibetia.android.mapme.utils.viewutils.visible
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class OTPVerificationFragment : Hilt_OTPVerificationFragment(R.layout.fragment_otp_verification) {

    /**
     * Assigned in onViewCreated, so any method that touches it must run after that.
     */
    private lateinit var binding: FragmentOtpVerificationBinding

    private val viewModel: OTPVerificationViewModel by viewModels()
    /**
     * Shared with the activity, so it carries the company id, mobile user id and mobile number
     * chosen on earlier screens.
     */
    private val activityViewModel: AuthenticationViewModel by activityViewModels()

    /**
     * Field-injected by Hilt and shown on Loading, then dismissed on each Success or Failure.
     */
    @Inject
    lateinit var loader: Loader

    /**
     * Replaced by each startTimer call and cancelled in onDestroyView.
     */
    private var timer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOtpVerificationBinding.bind(view)
        initToolbar()
        initClickListeners()
        // Observers are attached before the first request is possible, so no response is missed.
        responseHandlers()
        // The countdown starts as soon as the view exists, which hides the resend link until it
        // finishes.
        startTimer()
    }

    override fun onResume() {
        super.onResume()
        // Brings the visible widgets back in line with the view model's timer state whenever the
        // screen resumes.
        if (viewModel.isResendReady) showTimer(false)
        setCounterTime(viewModel.timerSecond)
    }

    override fun onDestroyView() {
        // Stops further onTick and onFinish calls, which would otherwise write to the binding of a
        // destroyed view.
        timer?.cancel()
        super.onDestroyView()
    }

    private fun initToolbar() {
        binding.toolbarContainer.apply {
            toolbarTitle.text = getString(R.string.otp_verification)
            ivBack.apply {
                visible(true)
                setOnClick {
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun initClickListeners() {
        binding.apply {
            btConfirm.setOnClick {
                if (requireActivity().isInternetAvailable()) {
                    when {
                        // The empty check uses the trimmed text, but the length check below uses
                        // the raw text. For example, "123" has length 3, so it is cleared and
                        // rejected.
                        ovOtp.text.toString().trim().isEmpty() -> {
                            rlMainContainer.snackBar(getString(R.string.please_enter_otp))
                        }
                        ovOtp.text.toString().length != 4 -> {
                            ovOtp.text?.clear()
                            rlMainContainer.snackBar(getString(R.string.please_enter_valid_otp))
                        }
                        else -> {
                            // The request sends the trimmed text.
                            mapMeVerifyOTP()
                        }
                    }
                } else {
                    rlMainContainer.snackBar(getString(R.string.please_check_your_internet_connection))
                }
            }

            tvResendOtp.setOnClick {
                mapMeResendRegOTP()
            }
        }
    }

    private fun responseHandlers() {
        mapMeVerifyOTPResponseHandler()
        mapMeResendRegOTPResponseHandler()
    }

    private fun mapMeVerifyOTP() {
        if (requireActivity().isInternetAvailable()) {
            val companyID   = activityViewModel.selectedCompanyId.toString()
            val functionKey = "MapMeVerifyOTP"
            val mobileUserID: String = activityViewModel.mobileUserIdForRegistration.toString()
            val enteredOtp   = binding.ovOtp.text.toString().trim()
            // MethodName carries the operation name in the request body.
            viewModel.mapMeVerifyOTP(MapMeVerifyOTPRequest(CompanyId = companyID,
                                                           MethodName = functionKey,
                                                           MobileUserId = mobileUserID,
                                                           OTP = enteredOtp))
        } else {
            binding.rlMainContainer.snackBar(getString(R.string.please_check_your_internet_connection))
        }
    }

    private fun mapMeVerifyOTPResponseHandler() {
        viewModel.mapMeVerifyOTPResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> { loader.show(requireContext()) }
                is Resource.Success -> {
                    loader.dismiss()
                    // A value of "0" means the verification was not accepted
                    if (it.value[0].Value != "0") {
                        activity?.let {
                            it.displayDialogWithoutCancel(getString(R.string.success),
                                                          getString(R.string.otp_verified_successfully_please_login_now),
                                                          R.string.ok_caps, { _, _ ->
                                                              findNavController().popBackStack()
                                                              // Two back-stack entries are popped, so the user
                                                              // goes back past this screen and the one before it.
                                                              findNavController().popBackStack()
                                                          })
                        }
                    } else {
                        // A "0" reply clears the input so the user can type the code again.
                        binding.ovOtp.text?.clear()
                        binding.rlMainContainer.snackBar(getString(R.string.otp_does_not_match))
                    }
                    // Called after each handled result so the stored response is cleared and is
                    // not treated as a new one later.
                    viewModel.resetMapMeVerifyOTPResponse()
                }
                is Resource.Failure -> {
                    loader.dismiss()
                    binding.ovOtp.text?.clear()
                    // The failure message is converted with toString, so a null message shows as
                    // the text "null".
                    binding.clVerifyOtpMainContainer.snackBar(it.errorMessage.toString())
                    viewModel.resetMapMeVerifyOTPResponse()
                }
                else -> {}
            }
        }
    }

    private fun mapMeResendRegOTP() {
        if (requireActivity().isInternetAvailable()) {
            val companyID   = activityViewModel.selectedCompanyId.toString()
            val functionKey = "MapMeResendRegOTP"
            val mobileUserID: String = activityViewModel.mobileUserIdForRegistration.toString()
            val mobileNumber: String = activityViewModel.mobileNumberForRegistration.toString()

            viewModel.mapMeResendRegOTP(MapMeResendRegOTPRequest(CompanyId = companyID,
                                                                 MethodName = functionKey,
                                                                 MobileUserId = mobileUserID,
                                                                 MobileNo = mobileNumber))
        } else {
            binding.rlMainContainer.snackBar(getString(R.string.please_check_your_internet_connection))
        }
    }

    private fun mapMeResendRegOTPResponseHandler() {
        viewModel.mapMeResendRegOTPResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> { loader.show(requireContext()) }
                is Resource.Success -> {
                    loader.dismiss()
                    // As with verification, "0" in the first element marks a rejected resend.
                    if (it.value[0].Value != "0") {
                        binding.clVerifyOtpMainContainer.snackBar(getString(R.string.an_otp_has_been_sent_to_the_mobile_number))
                        // Only a successful resend counts toward the resend limit and restarts the
                        // countdown.
                        resendOtpSuccess()
                    } else {
                        resendOtpFailure( getString(R.string.something_went_wrong_please_try_again))
                    }
                    viewModel.resetMapMeResendRegOTPResponse()
                }
                is Resource.Failure -> {
                    loader.dismiss()
                    resendOtpFailure(it.errorMessage)
                    viewModel.resetMapMeResendRegOTPResponse()
                }
                else -> {}
            }
        }
    }

    private fun startTimer() {
        // The flag is cleared first so onResume does not show the resend link while the countdown
        // runs.
        viewModel.isResendReady = false
        showTimer(true)
        // The duration comes from the view model's minute setting. For example, 2 minutes gives 2
        // × 60 × 1000 = 120,000 ms.
        val timerInterval: Long = viewModel.timerMinute * 60 * 1000.toLong()
        // The timer ticks once per second.
        timer = object : CountDownTimer(timerInterval, 1000.toLong()) {
            override fun onTick(leftTimeInMilliseconds: Long) {
                // Whole seconds left, rounded down. For example, 45,300 ms gives 45.
                val timerCount: Long = leftTimeInMilliseconds / 1000
                binding.pbTimer.progress = timerCount.toInt()
                // Stored in the view model so onResume can show the last value without waiting for
                // the next tick.
                viewModel.timerSecond = timerCount.toString()
                setCounterTime(viewModel.timerSecond)
            }

            override fun onFinish() {
                // When the countdown ends, the timer widgets are swapped for the resend prompt.
                viewModel.isResendReady = true
                showTimer(false)
            }
        }.start()
    }

    /**
     * Pads a single digit and puts a fixed "00:" in front. For example, "7" becomes "07" and is
     * shown as "00:07".
     */
    private fun setCounterTime(timeTemp: String) {
        try {
            var timeTemp = timeTemp
            if (timeTemp.length == 1) {
                timeTemp = "0$timeTemp"
            }
            binding.tvCounterTime.text = String.format("00:%s", timeTemp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the progress bar and counter when true, or the "did not receive code" text and resend
     * link when false, so only one group is visible at a time.
     */
    private fun showTimer(showBool: Boolean) {
        try {
            binding.pbTimer.isVisible = showBool
            binding.tvCounterTime.isVisible = showBool
            binding.tvDidNotReceiveCode.isVisible = !showBool
            binding.tvResendOtp.isVisible = !showBool
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun resendOtpSuccess() {
        // Resending is no longer offered after five attempts
        viewModel.resendCount++
        if (viewModel.resendCount >= 5) {
            // At five successful resends the link is hidden and no new countdown is started.
            binding.tvResendOtp.visibility = View.GONE
        }else {
            startTimer()
        }
    }

    private fun resendOtpFailure(errorMessage: String) {
        // A failed resend makes resend available again at once, with no countdown, and shows the
        // error in a long snackbar.
        viewModel.isResendReady = true
        showTimer(false)
        Snackbar.make(requireView(), errorMessage, Snackbar.LENGTH_LONG).show()
    }
}
