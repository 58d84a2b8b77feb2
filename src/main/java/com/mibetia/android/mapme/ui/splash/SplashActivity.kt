/*
 * Splash screen that plays a slide-up animation, then checks the app version with the server and
 * decides where the user goes next. onCreate attaches the version-response observer once, while
 * onResume rebuilds the animation and the retry click each time. When the animation ends, a
 * request is sent if the device is online; otherwise a snackbar and a retry button appear. The
 * observer compares the hard-coded "2.7.7" with the first returned entry and either opens
 * authentication, offers an optional update, or shows an update dialog that can't be cancelled.
 */
package com.mibetia.android.mapme.ui.splash

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.mibetia.android.mapme.R
import com.mibetia.android.mapme.data.api.Resource
import com.mibetia.android.mapme.data.api.request.GetAppVersionRequest
import com.mibetia.android.mapme.databinding.ActivitySplashBinding
import com.mibetia.android.mapme.ui.authentication.AuthenticationActivity
import com.mibetia.android.mapme.utils.isInternetAvailable
import com.mibetia.android.mapme.utils.viewutils.displayDialog
import com.mibetia.android.mapme.utils.viewutils.displayDialogWithoutCancel
import com.mibetia.android.mapme.utils.viewutils.setOnClick
import com.mibetia.android.mapme.utils.viewutils.snackBar
import com.mibetia.android.mapme.utils.viewutils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Activity-scoped view model, so the response LiveData outlives configuration changes.
     */
    private val activityViewModel: SplashViewModel by viewModels()
    private lateinit var backgroundImage :AppCompatImageView
    private lateinit var slideAnimation : Animation


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here rather than in onResume, because each resume would otherwise attach
        // another observer and handle every response more than once.
        getAppVersionResponseHandler()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the store restarts the animation and sends a
        // fresh version check when it ends.
        initViews()
        initClickListeners()
    }

    private fun initViews() {
        // Passing FLAG_FULLSCREEN as both value and mask changes only that one window flag.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        backgroundImage = findViewById(R.id.iv_animation_background)
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up_splash_screen_image)
        // Overrides whatever duration the animation resource declares, giving a 3000 ms slide.
        slideAnimation.duration = 3000
        backgroundImage.startAnimation(slideAnimation)

        // The listener is attached after startAnimation, but onAnimationEnd still fires
        // afterwards, so the version request waits for the slide to finish.
        slideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                getAppVersion()
            }
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {
            }

        })
    }


    private fun initClickListeners() {
        binding.tvRetry.setOnClick {
            // Sends the same request as getAppVersion, so retry follows the same routing once a
            // response arrives.
            if (isInternetAvailable()) {
                activityViewModel.getAppVersion(
                    GetAppVersionRequest(
                        "2.7.7",
                        "1",
                        "getAPPVersion"
                    )
                )
                // Hidden as soon as the request is sent; the observer shows it again only when a
                // success carries an empty list.
                binding.tvRetry.visible(false)
            } else {
                binding.clMainContainer.snackBar(getString(R.string.please_check_your_internet_connection))
                binding.tvRetry.visible(true)
            }
        }
    }


    private fun getAppVersion() {
        if (isInternetAvailable()) {
            activityViewModel.getAppVersion(
                GetAppVersionRequest(
                    "2.7.7",
                    "1",
                    "getAPPVersion"
                )
            )
        } else {
            binding.clMainContainer.snackBar(getString(R.string.please_check_your_internet_connection))
            binding.tvRetry.visible(true)
        }
    }

    private fun getAppVersionResponseHandler() {
        activityViewModel.getAppVersionResponse.observe(this) { task ->
            when (task) {
                is Resource.Success -> {
                    // Only the first entry is read. Example: VERSION "2.8.0" with SUPPORT_VERSION
                    // "2.7.7" gives the skip dialog; if neither field is "2.7.7", the force
                    // dialog.
                    if (task.value.size > 0) {
                        if ("2.7.7" == task.value.first().VERSION) {
                            // An up-to-date app stays on the splash for another 3000 ms before
                            // moving on.
                            goToAuthenticationActivity(3000L)
                        } else if ("2.7.7" == task.value.first().SUPPORT_VERSION) {
                            showSkipUpdateDialog()
                        } else {
                            showForceUpdateDialog()
                        }
                    } else {
                        binding.tvRetry.visible(true)
                    }
                    // Called after each handled Success, and likewise after Failure, so a result
                    // is handled before the next request.
                    activityViewModel.resetGetAppVersionResponse()
                }
                is Resource.Failure -> {
                    Toast.makeText(
                        this,
                        task.errorMessage,
                        Toast.LENGTH_LONG
                    ).show()
                    activityViewModel.resetGetAppVersionResponse()
                }
                else -> {}
            }
        }
    }

    private fun showSkipUpdateDialog() {
        // The dialog is not cancelable (false); Update opens the store, and Skip opens
        // authentication with no delay.
        displayDialog(this,
            getString(R.string.update_available),
            getString(R.string.to_get_latest_features_please_update_your_application),
            false,
            R.string.update_caps,
            positiveBlock = { _, _ -> gotoStore() },
            R.string.skip,
            { _, _ ->
                goToAuthenticationActivity(0L)
            }
        )
    }

    private fun showForceUpdateDialog() {
        // The only button leads to the store, so the user can't get past this screen without
        // updating. Returning runs onResume, which checks the version again.
        displayDialogWithoutCancel(
            getString(R.string.update_available),
            getString(R.string.to_get_latest_features_please_update_your_application),
            R.string.update_caps,
            positiveClickBlock = { _, _ -> gotoStore() })
    }

    private fun goToAuthenticationActivity(timeOut: Long) {
        // Posted to the main looper, so the activity starts on the UI thread after timeOut ms; a
        // value of 0 runs on the next message-loop pass.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(
                Intent(
                    this,
                    AuthenticationActivity::class.java
                )
            )
            // Finishing removes the splash from the back stack, so Back from authentication won't
            // return here.
            finish()
        }, timeOut)
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun gotoStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
