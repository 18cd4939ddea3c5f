/*
 * Tracks the one resumed activity: onActivityResumed stores it and onActivityPaused clears it.
 * currentActivity therefore returns null between a pause and the next resume, and while no
 * activity is shown. The other lifecycle callbacks do nothing.
 */
package com.valvorix.common.common_utils.ui.activities_watcher

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the activity in the foreground, for APIs that need one (billing flows). Register it with
 * Application.registerActivityLifecycleCallbacks.
 */
class ActivitiesWatcher : Application.ActivityLifecycleCallbacks {

    /**
     * A weak reference, so a finished activity can still be garbage-collected while it is stored
     * here.
     */
    private var current: WeakReference<Activity>? = null

    fun currentActivity(): Activity? = current?.get()

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Only a pause of the stored activity clears it; a pause of any other activity leaves the
        // stored one in place.
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
