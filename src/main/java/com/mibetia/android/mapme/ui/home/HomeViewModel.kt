/*
 * Shared state for the home screens. loggedInAgent is read from UserRepository on every access,
 * and latitude and longitude hold the last position. logout clears the stored agent before
 * starting authentication in a new task.
 */
package com.mibetia.android.mapme.ui.home

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.mibetia.android.mapme.data.model.Agent
import com.mibetia.android.mapme.data.repository.UserRepository
import com.mibetia.android.mapme.ui.authentication.AuthenticationActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Home screens' shared view model: the logged in agent and the last known location
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    val loggedInAgent: Agent
        get() = userRepository.getAgent()

    // 0.0 until a location arrives
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    var doubleBackToExitPressedOnce: Boolean? = false

    fun logout(activity: Activity) {
        // An empty Agent replaces the stored one, so a later read of loggedInAgent returns that
        // empty agent.
        userRepository.setAgent(Agent())
        val authenticationIntent = Intent(activity, AuthenticationActivity::class.java)
        // Together these flags clear the existing task, so back cannot return to the home screens.
        authenticationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(authenticationIntent)
        activity.finish()
    }
}
