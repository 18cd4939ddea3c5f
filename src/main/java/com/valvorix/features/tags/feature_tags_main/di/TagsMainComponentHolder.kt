/*
 * Keeps one tag page graph in a process-wide holder and fills TagsMainFragment's fields from it.
 * init must run before getComponent, and clearComponent lets the next init build anew.
 * TagsMainComponent wraps the app's dependencies. It hands the fragment a view model factory of
 * providers, a pages provider and the header provider, plus lazy wrappers for the screens counter
 * and app bar controller.
 */
package com.valvorix.features.tags.feature_tags_main.di

import com.valvorix.common.common_utils.resource_manager.ResourceManagerImpl
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.features.tags.feature_tags_main.domain.interactor.TagsMainInteractorImpl
import com.valvorix.features.tags.feature_tags_main.presentation.mapper.TabUiMapper
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainFragment
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainPagesProvider
import com.valvorix.features.tags.feature_tags_main.presentation.view_control.TagsAppBarScrollController
import dagger.Lazy
import javax.inject.Provider

/**
 * Holds the tag page's graph from init until clearComponent.
 */
internal object TagsMainComponentHolder {
    /**
     * Null before init and after clearComponent.
     */
    private var component: TagsMainComponent? = null

    /**
     * Calling this again keeps the first component and ignores the new dependencies.
     */
    fun init(dependencies: TagsMainDependencies) {
        if (component == null) component = TagsMainComponent(dependencies)
    }

    /**
     * Throws IllegalStateException before init or after clearComponent.
     */
    fun getComponent(): TagsMainComponent =
        checkNotNull(component) { "TagsMainComponentHolder.init was not called" }

    fun clearComponent() {
        component = null
    }
}

/**
 * The tag page's graph over the app's [TagsMainDependencies].
 */
internal class TagsMainComponent(private val dependencies: TagsMainDependencies) {
    private val apiClient = dependencies.apiClient
    /**
     * Built on first use and then shared, so the view model factory and the pages provider get the
     * same mapper.
     */
    private val tabUiMapper by lazy { TabUiMapper(ResourceManagerImpl(apiClient.context())) }

    fun inject(fragment: TagsMainFragment) {
        fragment.viewModelFactory = TagsMainFragment.ViewModelFactory(
            Provider {
                // Each get builds a new interactor with its own ResultHandler over the network's
                // team and tournament sources.
                TagsMainInteractorImpl(apiClient.network().teamsNetworkSource(), apiClient.network().tournamentsNetworkSource(), ResultHandler())
            },
            Provider { dependencies.navigator },
            Provider { apiClient.getEventMediator() },
            Provider { dependencies.userRepository },
            Provider { tabUiMapper },
        )
        fragment.screensCounter = Lazy { apiClient.getScreensCounter() }
        fragment.tagsMainPagesProvider = TagsMainPagesProvider(tabUiMapper, dependencies.tabScreens)
        fragment.tagsHeaderScreenProvider = dependencies.headerScreenProvider
        // One controller per inject call. The Lazy returns that same instance on every get.
        val appBarScrollController = TagsAppBarScrollController()
        fragment.appBarScrollViewController = Lazy { appBarScrollController }
    }
}
