/*
 * Builds the profile feature's view models by hand from ProfileDependencies. The shared
 * collaborators are getter properties, so every access creates a new instance.
 * settingsViewModelFactory hands Provider lambdas to ProfileSettingsViewModelFactory, and the
 * other screens get a ViewModelProvider.Factory from the private factory helper. The Fragment
 * extension looks the dependencies up from the host activity and builds a new component on each
 * call.
 */
package com.valvorix.feature.feature_profile.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.chats.data.ChatsRepositoryImpl
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_subscriptions.domain.GetSubscriptionSettingsVariantInteractorImpl
import com.valvorix.core.core_subscriptions.domain.HasActiveSubscriptionInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.analytics.AnalyticsInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.settings.LanguagesProviderImpl
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.user.AuthorizedStatusInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.user.DeleteAccountInteractorImpl
import com.valvorix.feature.feature_profile.presentation.screen.discussion.DiscussionViewModel
import com.valvorix.feature.feature_profile.presentation.screen.edit.ProfileEditViewModel
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.HiddenSettingsViewModel
import com.valvorix.feature.feature_profile.presentation.screen.language.SelectLanguageViewModel
import com.valvorix.feature.feature_profile.presentation.screen.notifications.ProfileNotificationsViewModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.ProfileViewModel
import com.valvorix.feature.feature_profile.presentation.screen.settings.state.ProfileSettingsStateReducer
import com.valvorix.feature.feature_profile.presentation.screen.settings.view_model.ProfileSettingsViewModelFactory
import javax.inject.Provider

/**
 * The profile screens' graph over the app's [ProfileDependencies].
 */
class ProfileComponent(private val dependencies: ProfileDependencies) {
    /**
     * A getter, not a stored value: each read constructs a new SettingsInteractorImpl over the
     * same settings source.
     */
    private val settingsInteractor get() = SettingsInteractorImpl(dependencies.settings)
    private val languagesProvider get() = LanguagesProviderImpl(dependencies.context)
    /**
     * Each read builds a new repository over the chats network source, with its own ResultHandler.
     */
    private val chatsRepository get() = ChatsRepositoryImpl(dependencies.apiClient.network().chatsNetworkSource(), ResultHandler())

    /**
     * Each Provider lambda runs only when the factory calls get, so objects are created lazily and
     * anew on each call. The arguments are positional, so their order must match the factory's
     * constructor. The subscription interactors receive configInteractor as their
     * SubscriptionsManager.
     */
    fun settingsViewModelFactory() = ProfileSettingsViewModelFactory(
        Provider { settingsInteractor },
        Provider { AnalyticsInteractorImpl(dependencies.analytics) },
        Provider { dependencies.navigator },
        Provider { ProfileSettingsStateReducer() },
        Provider { dependencies.userRepository },
        Provider { dependencies.settings },
        Provider { AuthorizedStatusInteractorImpl(dependencies.userRepository) },
        Provider { DeleteAccountInteractorImpl(dependencies.userInteractor, dependencies.profileInteractor, dependencies.userRepository) },
        Provider { dependencies.authApi.getAuthInteractor() },
        Provider { HasActiveSubscriptionInteractorImpl(dependencies.configInteractor, ResultHandler()) },
        Provider { GetSubscriptionSettingsVariantInteractorImpl(dependencies.configInteractor) },
        Provider { dependencies.userInteractor },
        Provider { languagesProvider },
    )

    fun navigator() = dependencies.navigator

    /**
     * userId is captured by the lambda and given to every ProfileViewModel that this factory
     * creates.
     */
    fun profileViewModelFactory(userId: String) = factory {
        ProfileViewModel(userId, dependencies.profileInteractor, dependencies.userRepository, dependencies.navigator)
    }

    fun editViewModelFactory(userId: String) = factory {
        ProfileEditViewModel(userId, dependencies.profileInteractor, dependencies.navigator)
    }

    /**
     * settingsInteractor and languagesProvider are read inside the lambda, so each view model gets
     * new instances.
     */
    fun languageViewModelFactory() = factory { SelectLanguageViewModel(settingsInteractor, languagesProvider, dependencies.navigator) }

    fun hiddenSettingsViewModelFactory() = factory { HiddenSettingsViewModel(dependencies.apiClient, dependencies.navigator) }

    fun notificationsViewModelFactory() = factory {
        // The app name is read from the API client when the view model is created, not when the
        // factory is built.
        ProfileNotificationsViewModel(chatsRepository, dependencies.apiClient.appTypeHolder().getAppName(), dependencies.navigator)
    }

    /**
     * threadId is fixed for each factory; DiscussionFragment passes the id it reads from its
     * arguments.
     */
    fun discussionViewModelFactory(threadId: String) = factory { DiscussionViewModel(threadId, chatsRepository, dependencies.navigator) }

    /**
     * modelClass is ignored, and the factory returns whatever create builds. Because the cast is
     * unchecked, a mismatched type surfaces only where the result is used.
     */
    private fun factory(create: () -> ViewModel) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    }
}

/**
 * The profile graph over the dependencies that the application keeps under [ProfileDependencies];
 * fails naming the class when the application has none.
 */
internal fun Fragment.profileComponent(): ProfileComponent =
    ProfileComponent(requireActivity().findFeatureDependencies(ProfileDependencies::class.java))
