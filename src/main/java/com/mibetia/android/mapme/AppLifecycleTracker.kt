/*
 * Counts how many activities are currently started: each start callback adds one and each stop
 * callback removes one, while the other lifecycle callbacks are left empty.
 */
package com.mibetia.android.mapme

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Zero means no activity is started, for example after one start followed by one stop.
     */
    private var numStarted = 0
    private var timeOut = 300000L

    override fun onActivityStarted(activity: Activity) {
        numStarted++
    }

    override fun onActivityStopped(activity: Activity) {
        numStarted--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
