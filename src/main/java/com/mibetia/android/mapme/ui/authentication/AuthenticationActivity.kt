/*
 * Sets up the authentication screen by inflating its view-binding layout and attaching an
 * activity-scoped view model.
 */
package com.mibetia.android.mapme.ui.authentication

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.mibetia.android.mapme.databinding.ActivityAuthenticationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class AuthenticationActivity : Hilt_AuthenticationActivity() {

    private lateinit var binding: ActivityAuthenticationBinding
    /**
     * Created lazily on first access and kept across configuration changes for this activity.
     */
    private val activityViewModel: AuthenticationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here because the lateinit field throws if read before onCreate runs.
        binding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

}
