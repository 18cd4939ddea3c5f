/*
 * Builds the subscription screen's graph. The holder keeps one SubscriptionComponent between init
 * and release. inject hands the fragment a view-model factory whose providers read the app's
 * dependencies and the module. init must run before component is called.
 */
package com.valvorix.features.feature_subscriptions.di

import com.valvorix.features.feature_subscriptions.presentation.screen.SubscriptionFragment
import com.valvorix.features.feature_subscriptions.presentation.screen.view_model.SubscriptionViewModelFactory
import javax.inject.Provider

/**
 * Holds the subscription screen's graph from init until release.
 */
object SubscriptionComponentHolder {
    private var component: SubscriptionComponent? = null

    fun init(dependencies: SubscriptionsDependencies) {
        // Does nothing while a component is held, so a second init with other dependencies keeps
        // the first graph until release.
        if (component == null) component = SubscriptionComponent(dependencies, SubscriptionsModule())
    }

    /**
     * Throws IllegalStateException before init or after release.
     */
    fun component(): SubscriptionComponent =
        checkNotNull(component) { "SubscriptionComponentHolder.init was not called" }

    fun release() {
        // The next init after this builds a new component.
        component = null
    }
}

/**
 * The subscription screen's graph over the app's [SubscriptionsDependencies].
 */
class SubscriptionComponent(
    private val dependencies: SubscriptionsDependencies,
    private val module: SubscriptionsModule,
) {
    fun inject(fragment: SubscriptionFragment) {
        // Each Provider runs its lambda on every get, so the module builds the analytics and the
        // state anew each time they are asked for.
        fragment.viewModelFactory = SubscriptionViewModelFactory(
            Provider { dependencies.hasActiveSubscriptionInteractor },
            Provider { dependencies.subscriptionPlanVariantInteractor },
            Provider { dependencies.userSubscriptionPeriodInteractor },
            Provider { dependencies.subscriptionProductsInteractor },
            Provider { dependencies.purchaseSubscriptionInteractor },
            Provider { dependencies.upgradeSubscriptionInteractor },
            Provider { module.provideSubscriptionAnalytics(dependencies.analytics) },
            Provider { dependencies.userInteractor },
            Provider {
                module.provideSubscriptionsState(
                    module.provideSubscriptionProductsUIMapper(
                        dependencies.resourceManager,
                        dependencies.appTypeHolder,
                        dependencies.dateFormat,
                    )
                )
            },
            Provider { dependencies.navigator },
        )
    }
}
