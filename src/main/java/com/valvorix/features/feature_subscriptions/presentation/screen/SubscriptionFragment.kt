/*
 * Hosts the subscription screen as a Compose view inside a Fragment, backed by a view model built
 * from an injected factory. On attach it looks up the feature's dependencies from the application,
 * initialises the feature component holder and injects itself. On destroy it releases that holder.
 * The composed screen renders state collected from the view model and forwards user actions,
 * including back presses, to view model methods.
 */
package com.valvorix.features.feature_subscriptions.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionProductUiModel
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.features.feature_subscriptions.di.SubscriptionComponentHolder
import com.valvorix.features.feature_subscriptions.di.SubscriptionsDependencies
import com.valvorix.features.feature_subscriptions.presentation.compose.SubscriptionScreen
import com.valvorix.features.feature_subscriptions.presentation.screen.view_model.SubscriptionViewModel
import com.valvorix.features.feature_subscriptions.presentation.screen.view_model.SubscriptionViewModelFactory
import com.valvorix.module_injector.ModuleComponent
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState

class SubscriptionFragment : Fragment(), BackPressHandler {

    @Inject
    lateinit var viewModelFactory: SubscriptionViewModelFactory
    /**
     * The viewModels delegate is lazy, so viewModelFactory is only read on first access; that
     * access must come after onAttach has run the injection.
     */
    private val viewModel: SubscriptionViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment that is not attached to an activity fails here with NullPointerException
        // before any dependency lookup.
        val hostActivity: Context = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${SubscriptionsDependencies::class.java} $this"
            )
        // Dependencies are provided by the application through a class-keyed map of providers
        val provider = (hostActivity.applicationContext as? AppComponentProvider)
            ?.dependencies
            ?.get(SubscriptionsDependencies::class.java) as? Provider<*>
        // A missing provider, or a provider returning null, ends in IllegalStateException; a
        // non-null value that is not a ModuleComponent fails the cast instead.
        val dependencies = provider?.get() as ModuleComponent?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${SubscriptionsDependencies::class.java} $hostActivity"
            )
        // The holder must be initialised before component() is called on the next line; the cast
        // throws if the provided component does not implement SubscriptionsDependencies.
        SubscriptionComponentHolder.init(dependencies as SubscriptionsDependencies)
        SubscriptionComponentHolder.component().inject(this)
    }

    override fun onBackPressed(): Boolean {
        // Returning true reports the press as handled here, leaving the actual back behaviour to
        // the view model's goBack.
        viewModel.goBack()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) =
        composeView {
            val state by viewModel.collectAsState()
            // Each remember here has no keys, so the same lambda instances survive recomposition
            // and SubscriptionScreen receives stable callbacks.
            val loadSubscriptionProducts = remember<() -> Unit> { { viewModel.loadSubscriptionProducts() } }
            val onSubscriptionPlanClick = remember<(SubscriptionProductUiModel) -> Unit> {
                { product: SubscriptionProductUiModel -> viewModel.onSubscriptionPlanClick(product) }
            }
            val onSubscriptionButtonClick = remember<() -> Unit> { { viewModel.onSubscriptionButtonClick() } }
            val onSubscriptionUpgradeClick = remember<() -> Unit> { { viewModel.onSubscriptionUpgradeClick() } }
            val goBack = remember<() -> Unit> { { viewModel.goBack() } }
            SubscriptionScreen(
                state,
                loadSubscriptionProducts,
                onSubscriptionPlanClick,
                onSubscriptionButtonClick,
                onSubscriptionUpgradeClick,
                goBack
            )
        }

    override fun onDestroy() {
        // Pairs with the init call in onAttach, so a new attach sets the holder up again.
        SubscriptionComponentHolder.release()
        super.onDestroy()
    }

    companion object {
        fun newInstance(): SubscriptionFragment = SubscriptionFragment()
    }
}
