/*
 * Firebase messaging service whose fields are filled by its own CommonMain component in onCreate.
 * The component is built from the app's feature dependencies, since a service has no MainActivity
 * to take one from.
 */
package com.valvorix.common.common_main.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.valvorix.common.common_main.di.common_main_module.CommonMainComponent
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import dagger.Lazy

/**
 * Receives the app's push messages.
 */
class FCMService : FirebaseMessagingService() {

    lateinit var analyticsTracker: Lazy<AnalyticsTracker>

    lateinit var dataSource: Lazy<PushProvider>

    override fun onCreate() {
        super.onCreate()
        val dependencies = findFeatureDependencies(CommonMainDependencies::class.java)
        // A fresh component is built for each service instance; the fields are Lazy, so their
        // values come on first get().
        CommonMainComponent.builder().commonMainDependencies(dependencies).build().inject(this)
    }
}
