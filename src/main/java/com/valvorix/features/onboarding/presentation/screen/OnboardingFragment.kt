/*
 * Runs the onboarding pages in one Compose pager fed by OnboardingViewModel. In onAttach it builds
 * the onboarding component from dependencies the application provides and injects the fragment's
 * three fields. The view then collects state and side effects: page selection moves the pager and
 * then reports back to the view model, and sign-in errors show a toast. Every button goes straight
 * to a view model method. The Google and Facebook buttons first run a sign-in with this fragment
 * and then hand the resulting token to the view model.
 */
package com.valvorix.features.onboarding.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.core.core_auth.data.facebook.FacebookAuth
import com.valvorix.core.core_auth.presentation.google.GoogleAuth
import com.valvorix.features.onboarding.di.OnboardingComponent
import com.valvorix.features.onboarding.di.OnboardingDependencies
import com.valvorix.features.onboarding.presentation.screen.compose.OnboardingScreenView
import com.valvorix.features.onboarding.presentation.screen.side_effect.OnboardingSideEffect
import com.valvorix.features.onboarding.presentation.screen.view_model.OnboardingViewModel
import com.valvorix.features.onboarding.presentation.screen.view_model.OnboardingViewModelFactory
import dagger.Lazy
import javax.inject.Inject
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * The onboarding pages shown on first start: sign-in, the subscription offer and push
 * notifications, each only when it applies.
 */
class OnboardingFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: Lazy<OnboardingViewModelFactory>

    @Inject
    lateinit var googleAuth: GoogleAuth

    @Inject
    lateinit var facebookAuth: FacebookAuth

    /**
     * The delegate reads viewModelFactory only when viewModel is first accessed, so injection in
     * onAttach has to finish before the view is created.
     */
    private val viewModel: OnboardingViewModel by viewModels { viewModelFactory.get() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must implement AppComponentProvider and hold an entry for
        // OnboardingDependencies. If any step in the chain is null or has the wrong type, the
        // IllegalStateException is thrown and the fragment cannot attach.
        val dependencies = (context.applicationContext as? AppComponentProvider)
            ?.dependencies
            ?.get(OnboardingDependencies::class.java)
            ?.get() as? OnboardingDependencies
            ?: throw IllegalStateException("Can not find component dependencies for ${OnboardingDependencies::class.java} $context")
        // Fills the lateinit fields. This has to happen here, before onCreateView, or the first
        // read of viewModel or the auth objects fails.
        OnboardingComponent.builder().setDependencies(dependencies).build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val state by viewModel.collectAsState()
            // The page count is read from state each time the pager asks, so the pager follows the
            // page list when it changes size.
            val pagerState = rememberPagerState { state.pages.size }
            viewModel.collectSideEffect { sideEffect ->
                when (sideEffect) {
                    is OnboardingSideEffect.SelectPage -> {
                        // animateScrollToPage suspends until the scroll finishes, so the view
                        // model hears of the page only after the pager has arrived there.
                        pagerState.animateScrollToPage(sideEffect.index)
                        viewModel.onPageSelected(sideEffect.index)
                    }

                    // Shown as a short toast from the shared string resources. State is left
                    // unchanged, so the page stays where it was.
                    OnboardingSideEffect.ShowError ->
                        Toast.makeText(requireContext(), R.string.onboarding_sign_in_error, Toast.LENGTH_SHORT).show()
                }
            }
            OnboardingScreenView(
                state = state,
                pagerState = pagerState,
                onSubscriptionPlanClick = viewModel::onSubscriptionPlanClick,
                onSubscriptionButtonClick = viewModel::onSubscriptionButtonClick,
                onAuthorizeClick = viewModel::onAuthorizeClick,
                onSkipPageClick = viewModel::skipPage,
                onPushEnableClick = viewModel::onPushEnableClick,
                onGoogleAuthClick = { googleAuth.signIn(this) { token -> viewModel.googleAuth(token) } },
                onFacebookAuthClick = { facebookAuth.signIn(this) { token -> viewModel.facebookAuth(token) } },
            )
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only when the fragment is first shown.
        viewModel.onScreenInFocus()
    }

    companion object {
        fun newInstance(): OnboardingFragment = OnboardingFragment()
    }
}
