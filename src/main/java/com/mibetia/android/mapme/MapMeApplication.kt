/*
 * Hilt application class that publishes itself through a static instance in onCreate, registers an
 * activity counter, and can send the user back to authentication in a fresh task.
 */
package com.mibetia.android.mapme

import android.app.Application
import android.content.Intent

import com.mibetia.android.mapme.ui.authentication.AuthenticationActivity

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MapMeApplication : Hilt_MapMeApplication() {

    companion object {
        /**
         * Assigned in onCreate, so reading instance before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var context : MapMeApplication
        val instance: MapMeApplication
            get() = context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        registerActivityLifecycleCallbacks(AppLifecycleTracker())
    }

    fun restartAuthenticationActivity() {
        val restartAuthenticationIntent = Intent(
            applicationContext,
            AuthenticationActivity::class.java
        )
        // Together these flags drop every activity in the old task, which leaves authentication
        // alone on the back stack.
        restartAuthenticationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        restartAuthenticationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        applicationContext.startActivity(restartAuthenticationIntent)
    }

}
