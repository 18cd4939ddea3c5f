/*
 * Builds the application's dependency graph from a single Android Context and hands it to App. A
 * builder collects the Context, creates every module with its no-argument constructor and
 * constructs the component, whose constructor assigns one Provider field per binding in two
 * passes. Each binding is created from providers assigned earlier in those passes, so the order of
 * assignments carries the dependency order. Providers wrapped in DoubleCheck hold one shared
 * instance for the life of the component; the others add no caching at this level. Calling inject
 * gives App a map from feature dependency classes to providers, plus a lazy handle on the app
 * services object.
 */
package org.talnotix.mu.di;

import android.content.Context;

import com.valvorix.common.common_main.di.application_modules.ApiModule;
import com.valvorix.common.common_main.di.application_modules.AuthModule;
import com.valvorix.common.common_main.di.application_modules.AuthModuleProvideAuthClientFactory;
import com.valvorix.common.common_main.di.application_modules.AuthModuleProvideAuthConfigFactory;
import com.valvorix.common.common_main.di.application_modules.AuthModuleProvideAuthManagerFactory;
import com.valvorix.common.common_main.di.application_modules.AuthModuleProvideLogoutHandlerFactory;
import com.valvorix.common.common_main.di.application_modules.CacheModule;
import com.valvorix.common.common_main.di.application_modules.CommonMainModule;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindAnalyticsFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindApiClientFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindAuthApiFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindCommentsApiFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindConfigRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindContentCoreApiFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindDatabaseApiFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindMatchesRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindNewsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindPostsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindResourceManagerFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindSettingsFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindTagsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindTournamentsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleBindUserRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.CommonMainModuleProvideLanguageFactory;
import com.valvorix.common.common_main.di.application_modules.DatabaseModule;
import com.valvorix.common.common_main.di.application_modules.DatabaseModuleProvideAppDatabaseFactory;
import com.valvorix.common.common_main.di.application_modules.DatabaseModuleProvideDatabaseConfigFactory;
import com.valvorix.common.common_main.di.application_modules.DatabaseModuleProvideLocalStorageFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModule;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideAnalyticsFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideApiClientFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideAuthDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideBlogDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideChatDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideChatFeedDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideChatInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideClubFeedDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideClubFeedInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideClubInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideClubMatchesDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideClubTeamDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideCommentsDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideConfigInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideConfigRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideContentCoreDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideContentNewsDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideContentPostDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideDatabaseDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideErrorHandlerFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideFavoritesInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideFeedInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideFeedMainDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideFeedNewsDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideFeedPostDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideMatchBroadcastDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideMatchCenterDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideMatchDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideMatchHeaderDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideMatchHomeDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideMatchInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideMatchMainDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideMatchSquadDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideMatchStatisticsDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideMatchTableDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideMatchesRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideModerationInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideNewsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideOnboardingDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideOnboardingRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvidePlayersInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvidePostEditorDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvidePostsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideProfileDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideProfileInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideResourceManagerFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideSearchDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideSettingsFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideStandingsInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideSubscriptionsDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideTagsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideTeamsInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideTournamentsInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideTournamentsRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideTransfersInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideUserInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideUserRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.DependenciesModuleProvideVotingInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.NavigationModule;
import com.valvorix.common.common_main.di.application_modules.NetworkModule;
import com.valvorix.common.common_main.di.application_modules.NetworkModuleBindClubInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.NetworkModuleBindConfigInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.NetworkModuleBindFeedInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.NetworkModuleBindMatchInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.NetworkModuleBindOnboardingRepositoryFactory;
import com.valvorix.common.common_main.di.application_modules.NetworkModuleBindPlayersInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.NetworkModuleBindStandingsInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.NetworkModuleBindTeamsInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.NetworkModuleBindTournamentsInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.NetworkModuleBindUserInteractorFactory;
import com.valvorix.common.common_main.di.application_modules.RepositoryModule;
import com.valvorix.common.common_main.di.application_modules.ResourceModule;
import com.valvorix.common.common_main.di.application_modules.StorageModule;
import com.valvorix.common.common_main.di.application_modules.TagsHeaderModule;
import com.valvorix.common.common_main.di.application_modules.TagsHeaderModuleProvideTagCareerDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagsHeaderModuleProvideTagMatchesDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagsHeaderModuleProvideTagSquadDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagsHeaderModuleProvideTagStatisticsDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagsHeaderModuleProvideTagTableDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagsHeaderModuleProvideTagTransfersDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagsHeaderModuleProvideTagsHeaderDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagsHeaderModuleProvideTagsMainDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TagsHeaderModuleProvideTagsMainFeedDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.TournamentsModule;
import com.valvorix.common.common_main.di.application_modules.TournamentsModuleProvideTournamentsDependenciesFactory;
import com.valvorix.common.common_main.di.application_modules.UseCaseModule;
import com.valvorix.common.common_main.di.application_modules.ViewModelModule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.talnotix.mu.App;
import org.talnotix.mu.AppMembersInjector;

/**
 * Holds the builder and the component implementation as private nested classes. Outside code
 * reaches the graph only through builder(), because that static method is the only other member
 * this class declares.
 */
public abstract class DaggerAppComponent {

    /**
     * Collects the one required input, the Context, and turns it into a component. Builders share
     * no state with each other. One builder can call build more than once, and each call creates
     * new modules and a new AppComponentImpl. The resulting components therefore keep separate
     * cached singletons, such as their own API client and settings.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {
        /**
         * Stays null until setContext is called; build checks it before anything else is created.
         */
        private Context context;

        @Override
        public AppComponentBuilder setContext(Context value) {
            // Preconditions.checkNotNull throws NullPointerException for a null argument, so a
            // null Context fails here at the call site rather than later inside a provider. A
            // second call replaces the Context stored by the first. Returning this lets the caller
            // chain setContext(...) into build().
            this.context = (Context) Preconditions.checkNotNull(value);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException when setContext was never called. The check runs before
            // any module or provider exists, so a component without a Context can't be
            // constructed.
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            // Every module is made here with its no-argument constructor, so callers can't supply
            // their own module instances; only the Context comes from outside. The ten modules and
            // the Context are passed unchanged to the component constructor, which forwards them
            // to both initialize methods.
            return new AppComponentImpl(new AppModule(), new CommonMainModule(), new NetworkModule(), new DependenciesModule(), new TagsHeaderModule(), new TournamentsModule(), new DatabaseModule(), new AuthModule(), new CommonComponentModule(), new ChatModule(), this.context);
        }
    }

    /**
     * Returns a fresh builder on each call. Given the checks above, the usable sequence is
     * builder(), then setContext with a non-null Context, then build(), and then inject on the
     * resulting component.
     */
    public static AppComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Keeps every binding as a Provider field. Only the two initialize methods assign these
     * fields, and only the constructor calls those methods, so the fields are fixed once
     * construction ends and inject only reads them. Pairs such as settingsImplProvider and
     * settingsProvider are the raw factory and the bind wrapper built on it. Which member of a
     * pair is wrapped in DoubleCheck decides where an instance gets cached.
     */
    private static final class AppComponentImpl extends AppComponent {
        /**
         * Declared as raw Provider, so the type each one yields is set by the factory that fills
         * it, not by these declarations. The order of the declarations doesn't matter; the order
         * of the assignments in the initialize methods does.
         */
        private Provider serializerProvider;
        private Provider tagTableDependenciesProvider;
        private Provider localStorageProvider;
        private Provider tagStatisticsDependenciesProvider;
        private Provider chatClientProvider;
        private Provider tagCareerDependenciesProvider;
        private Provider errorHandlerImplProvider;
        private Provider tagSquadDependenciesProvider;
        private Provider errorHandlerProvider;
        private Provider matchInteractorImplProvider;
        private Provider authConfigProvider;
        private Provider matchInteractorProvider;
        private Provider authClientProvider;
        private Provider tagMatchesDependenciesProvider;
        private Provider authManagerProvider;
        private Provider matchDependenciesProvider;
        private Provider userInteractorImplProvider;
        private Provider matchCenterDependenciesProvider;
        private Provider userInteractorProvider;
        private Provider profileInteractorImplProvider;
        private Provider authDependenciesProvider;
        private Provider profileInteractorProvider;
        private Provider authApiProvider;
        private Provider logoutHandlerProvider;
        private Provider onboardingRepositoryImplProvider;
        private Provider tournamentsRepositoryImplProvider;
        private Provider onboardingRepositoryProvider;
        private Provider tournamentsRepositoryProvider;
        private Provider commonMainDependenciesProvider;
        private Provider profileDependenciesProvider;
        private Provider contentCoreDependenciesProvider;
        private Provider searchDependenciesProvider;
        private Provider contentCoreApiProvider;
        private Provider tagsHeaderDependenciesProvider;
        private Provider postsRepositoryImplProvider;
        private Provider tournamentsDependenciesProvider;
        private Provider postsRepositoryProvider;
        private Provider transfersInteractorImplProvider;
        private Provider newsRepositoryImplProvider;
        private Provider transfersInteractorProvider;
        private Provider newsRepositoryProvider;
        private Provider tagTransfersDependenciesProvider;
        private Provider moderationInteractorImplProvider;
        private Provider clubTeamDependenciesProvider;
        private Provider moderationInteractorProvider;
        private Provider clubMatchesDependenciesProvider;
        private Provider commentsDependenciesProvider;
        private Provider clubInteractorImplProvider;
        private Provider commentsApiProvider;
        private Provider clubInteractorProvider;
        private Provider contentNewsDependenciesProvider;
        private Provider clubFeedInteractorImplProvider;
        private Provider tagsRepositoryImplProvider;
        private Provider clubFeedInteractorProvider;
        private Provider tagsRepositoryProvider;
        private Provider clubFeedDependenciesProvider;
        private Provider votingInteractorImplProvider;
        private Provider chatInteractorImplProvider;
        private Provider contextProvider;
        private Provider votingInteractorProvider;
        private Provider chatInteractorProvider;
        private Provider apiUrlProvider;
        private Provider contentPostDependenciesProvider;
        private Provider chatDependenciesProvider;
        private Provider userAgentProvider;
        private Provider matchesRepositoryImplProvider;
        private Provider chatFeedDependenciesProvider;
        private Provider appVersionProvider;
        private Provider matchesRepositoryProvider;
        private Provider blogDependenciesProvider;
        private Provider apiClientImplProvider;
        private Provider feedInteractorImplProvider;
        private Provider subscriptionsDependenciesProvider;
        private Provider apiClientProvider;
        private Provider feedInteractorProvider;
        private Provider postEditorDependenciesProvider;
        private Provider dispatchersProvider;
        private Provider databaseDependenciesProvider;
        private Provider matchMainDependenciesProvider;
        private Provider settingsImplProvider;
        private Provider databaseApiProvider;
        private Provider matchHeaderDependenciesProvider;
        private Provider settingsProvider;
        private Provider favoritesInteractorImplProvider;
        private Provider matchHomeDependenciesProvider;
        private Provider appInfoProvider;
        private Provider favoritesInteractorProvider;
        private Provider matchStatisticsDependenciesProvider;
        private Provider userRepositoryImplProvider;
        private Provider feedMainDependenciesProvider;
        private Provider matchTableDependenciesProvider;
        private Provider userRepositoryProvider;
        private Provider feedNewsDependenciesProvider;
        private Provider matchBroadcastDependenciesProvider;
        private Provider languageProvider;
        private Provider feedPostDependenciesProvider;
        private Provider matchSquadDependenciesProvider;
        private Provider configRepositoryImplProvider;
        private Provider tagsMainDependenciesProvider;
        private Provider onboardingDependenciesProvider;
        private Provider configRepositoryProvider;
        private Provider playersInteractorImplProvider;
        private Provider notificationsManagerProvider;
        private Provider configInteractorImplProvider;
        private Provider playersInteractorProvider;
        private Provider appServicesProvider;
        private Provider configInteractorProvider;
        private Provider teamsInteractorImplProvider;
        private Provider resourceManagerImplProvider;
        private Provider teamsInteractorProvider;
        private Provider resourceManagerProvider;
        private Provider tournamentsInteractorImplProvider;
        private Provider analyticsImplProvider;
        private Provider tournamentsInteractorProvider;
        private Provider analyticsProvider;
        private Provider tagsMainFeedDependenciesProvider;
        private Provider databaseConfigProvider;
        private Provider standingsInteractorImplProvider;
        private Provider appDatabaseProvider;
        private Provider standingsInteractorProvider;
        private final AppComponentImpl appComponentImpl = this;

        /**
         * First pass: assigns the shared infrastructure and most feature bindings. Each factory
         * call receives the current values of the fields it names, as Java passes them when the
         * call runs. A field therefore has to be assigned above every line that passes it. For
         * example, moving the apiClientProvider assignment below the settings line would hand that
         * factory null in place of the API client provider. DoubleCheck.provider makes the first
         * get() build the instance and every later get() return that same object.
         */
        private void initializeCoreBindings(AppModule appModuleParam, CommonMainModule commonMainModuleParam, NetworkModule networkModuleParam, DependenciesModule dependenciesModuleParam, TagsHeaderModule tagsHeaderModuleParam, TournamentsModule tournamentsModuleParam, DatabaseModule databaseModuleParam, AuthModule authModuleParam, CommonComponentModule commonComponentParam, ChatModule chatModuleParam, Context contextParam) {
            // InstanceFactory.create wraps the exact Context the builder stored, which setContext
            // has already checked for null. Its get() returns that same object on every call.
            this.contextProvider = InstanceFactory.create(contextParam);
            // The API URL, user agent and app version feed the API client factory below. None of
            // the three is cached here, and the user agent needs contextProvider, which is
            // assigned just above it.
            this.apiUrlProvider = AppModuleProvideApiUrlFactory.create(appModuleParam);
            this.userAgentProvider = AppModuleProvideUserAgentFactory.create(appModuleParam, this.contextProvider);
            this.appVersionProvider = AppModuleProvideAppVersionFactory.create(appModuleParam);
            this.apiClientImplProvider = DependenciesModuleProvideApiClientFactory.create(dependenciesModuleParam, this.contextProvider, this.apiUrlProvider, this.userAgentProvider, this.appVersionProvider);
            // The API client factory is left uncached, but the bind wrapper over it is a
            // DoubleCheck, so the whole component shares one API client. For example, settings,
            // user repository, analytics and local storage all receive apiClientProvider, and
            // their get() calls return the same cached object. apiClientImplProvider is read only
            // on this line.
            this.apiClientProvider = DoubleCheck.provider(CommonMainModuleBindApiClientFactory.create(commonMainModuleParam, this.apiClientImplProvider));
            // Dispatchers are cached once per component. Settings, common main dependencies,
            // profile dependencies and app services all receive this same provider.
            this.dispatchersProvider = DoubleCheck.provider(CommonComponentModuleProvideDispatchersFactory.create(commonComponentParam));
            this.settingsImplProvider = DependenciesModuleProvideSettingsFactory.create(dependenciesModuleParam, this.contextProvider, this.dispatchersProvider, this.apiClientProvider);
            // Settings are built from the context, dispatchers and API client, so those providers
            // must already be set. The bind wrapper is cached, which gives one settings object to
            // the large share of later bindings that take settingsProvider.
            this.settingsProvider = DoubleCheck.provider(CommonMainModuleBindSettingsFactory.create(commonMainModuleParam, this.settingsImplProvider));
            // App info is not cached here. It goes only to the user repository and the common main
            // dependencies.
            this.appInfoProvider = AppModuleProvideAppInfoFactory.create(appModuleParam);
            // The user repository is cached at the factory and again at the bind wrapper, so one
            // instance exists at each level. It takes settingsProvider and appInfoProvider, which
            // have to be assigned first.
            this.userRepositoryImplProvider = DoubleCheck.provider(DependenciesModuleProvideUserRepositoryFactory.create(dependenciesModuleParam, this.settingsProvider, this.appInfoProvider, this.contextProvider, this.apiClientProvider));
            this.userRepositoryProvider = DoubleCheck.provider(CommonMainModuleBindUserRepositoryFactory.create(commonMainModuleParam, this.userRepositoryImplProvider));
            // The language binding adds no caching. Config repository, resource manager, common
            // main and tags main feed dependencies take it.
            this.languageProvider = CommonMainModuleProvideLanguageFactory.create(commonMainModuleParam);
            // Neither the config repository factory nor its bind wrapper is cached, so any sharing
            // of the config repository depends on those factories, not on this component. Both the
            // config interactor and app services receive configRepositoryProvider.
            this.configRepositoryImplProvider = DependenciesModuleProvideConfigRepositoryFactory.create(dependenciesModuleParam, this.apiClientProvider, this.languageProvider, this.settingsProvider);
            this.configRepositoryProvider = CommonMainModuleBindConfigRepositoryFactory.create(commonMainModuleParam, this.configRepositoryImplProvider);
            this.configInteractorImplProvider = DependenciesModuleProvideConfigInteractorFactory.create(dependenciesModuleParam, this.apiClientProvider, this.configRepositoryProvider);
            // configInteractorProvider has to be set before the resource manager line, which takes
            // it. Common main, profile, subscriptions and onboarding dependencies take it as well.
            this.configInteractorProvider = NetworkModuleBindConfigInteractorFactory.create(networkModuleParam, this.configInteractorImplProvider);
            this.resourceManagerImplProvider = DependenciesModuleProvideResourceManagerFactory.create(dependenciesModuleParam, this.contextProvider, this.settingsProvider, this.languageProvider, this.apiClientProvider, this.configInteractorProvider);
            this.resourceManagerProvider = CommonMainModuleBindResourceManagerFactory.create(commonMainModuleParam, this.resourceManagerImplProvider);
            // The pairing is the reverse of the API client's: here the analytics factory is cached
            // and its bind wrapper is not. Every get() on analyticsImplProvider returns one cached
            // analytics object, and analyticsProvider adds no caching on top.
            this.analyticsImplProvider = DoubleCheck.provider(DependenciesModuleProvideAnalyticsFactory.create(dependenciesModuleParam, this.apiClientProvider, this.contextProvider, this.settingsProvider));
            this.analyticsProvider = CommonMainModuleBindAnalyticsFactory.create(commonMainModuleParam, this.analyticsImplProvider);
            this.databaseConfigProvider = DoubleCheck.provider(DatabaseModuleProvideDatabaseConfigFactory.create(databaseModuleParam));
            this.appDatabaseProvider = DoubleCheck.provider(DatabaseModuleProvideAppDatabaseFactory.create(databaseModuleParam));
            this.serializerProvider = DoubleCheck.provider(AppModuleProvideSerializerFactory.create(appModuleParam));
            // Local storage is built from the app database, serializer and API client, so those
            // three assignments must come before it. All four, together with the database config,
            // are cached once per component. The app database and database config factories take
            // only the module.
            this.localStorageProvider = DoubleCheck.provider(DatabaseModuleProvideLocalStorageFactory.create(databaseModuleParam, this.appDatabaseProvider, this.serializerProvider, this.apiClientProvider));
            // The chat client is built from the context alone and cached. It is passed only to the
            // common main dependencies.
            this.chatClientProvider = DoubleCheck.provider(ChatModuleProvideChatClientFactory.create(chatModuleParam, this.contextProvider));
            // The error handler takes resourceManagerProvider, so it has to follow the resource
            // manager binding. The wrapper on the next line is uncached and goes to most of the
            // feature dependency bindings below.
            this.errorHandlerImplProvider = DependenciesModuleProvideErrorHandlerFactory.create(dependenciesModuleParam, this.apiClientProvider, this.resourceManagerProvider, this.settingsProvider, this.contextProvider);
            this.errorHandlerProvider = UseCaseModule.create(networkModuleParam, this.errorHandlerImplProvider);
            // Auth config, auth client and auth manager form a chain in that order, each one
            // cached: the client takes the config and the manager takes the client, so these three
            // lines can't be reordered. The logout handler assigned later receives the same cached
            // auth config.
            this.authConfigProvider = DoubleCheck.provider(AuthModuleProvideAuthConfigFactory.create(authModuleParam));
            this.authClientProvider = DoubleCheck.provider(AuthModuleProvideAuthClientFactory.create(authModuleParam, this.authConfigProvider));
            this.authManagerProvider = DoubleCheck.provider(AuthModuleProvideAuthManagerFactory.create(authModuleParam, this.authClientProvider));
            // The user interactor and its wrapper add no caching. It depends on the cached user
            // repository, API client and settings, and a large share of later bindings receive
            // userInteractorProvider.
            this.userInteractorImplProvider = DependenciesModuleProvideUserInteractorFactory.create(dependenciesModuleParam, this.userRepositoryProvider, this.apiClientProvider, this.settingsProvider);
            this.userInteractorProvider = NetworkModuleBindUserInteractorFactory.create(networkModuleParam, this.userInteractorImplProvider);
            // Auth dependencies are cached, so the auth map entry and authApiProvider both lead
            // back to one object. That object is built from eight providers. Each of them,
            // including the auth manager, user interactor and local storage, must be assigned
            // above this line.
            this.authDependenciesProvider = DoubleCheck.provider(DependenciesModuleProvideAuthDependenciesFactory.create(dependenciesModuleParam, this.settingsProvider, this.userRepositoryProvider, this.apiClientProvider, this.analyticsProvider, this.authManagerProvider, this.userInteractorProvider, this.localStorageProvider, this.contextProvider));
            // An uncached wrapper over the cached auth dependencies. Common main, feed main, feed
            // post, profile, club feed and onboarding dependencies take it.
            this.authApiProvider = CommonMainModuleBindAuthApiFactory.create(commonMainModuleParam, this.authDependenciesProvider);
            // The onboarding repository adds no caching. It is consumed by the common main
            // dependencies and the onboarding dependencies.
            this.onboardingRepositoryImplProvider = DependenciesModuleProvideOnboardingRepositoryFactory.create(dependenciesModuleParam, this.apiClientProvider, this.settingsProvider);
            this.onboardingRepositoryProvider = NetworkModuleBindOnboardingRepositoryFactory.create(networkModuleParam, this.onboardingRepositoryImplProvider);
            // Common main dependencies are cached and take eighteen providers, so this line sits
            // after the auth, onboarding, config, chat client and user interactor bindings. The
            // same cached object serves as a map entry for features and as the input to the
            // content core dependencies on the next line.
            this.commonMainDependenciesProvider = DoubleCheck.provider(AppModuleProvideCommonMainDependenciesFactory.create(appModuleParam, this.contextProvider, this.userRepositoryProvider, this.settingsProvider, this.apiClientProvider, this.languageProvider, this.resourceManagerProvider, this.analyticsProvider, this.databaseConfigProvider, this.localStorageProvider, this.serializerProvider, this.appInfoProvider, this.dispatchersProvider, this.chatClientProvider, this.errorHandlerProvider, this.configInteractorProvider, this.authApiProvider, this.userInteractorProvider, this.onboardingRepositoryProvider));
            // Content core dependencies add no caching here. contentCoreApiProvider wraps them and
            // is required by the content news and content post bindings, so both lines must stay
            // above those.
            this.contentCoreDependenciesProvider = DependenciesModuleProvideContentCoreDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.commonMainDependenciesProvider, this.analyticsProvider, this.localStorageProvider);
            this.contentCoreApiProvider = CommonMainModuleBindContentCoreApiFactory.create(commonMainModuleParam, this.contentCoreDependenciesProvider);
            this.postsRepositoryImplProvider = DependenciesModuleProvidePostsRepositoryFactory.create(dependenciesModuleParam, this.apiClientProvider, this.userRepositoryProvider, this.settingsProvider);
            // The posts and news repositories are cached at the bind wrapper, not at the factory
            // beneath it. Each impl provider is read only by its wrapper, so one posts repository
            // and one news repository serve the whole component.
            this.postsRepositoryProvider = DoubleCheck.provider(CommonMainModuleBindPostsRepositoryFactory.create(commonMainModuleParam, this.postsRepositoryImplProvider));
            this.newsRepositoryImplProvider = DependenciesModuleProvideNewsRepositoryFactory.create(dependenciesModuleParam, this.apiClientProvider, this.userRepositoryProvider, this.settingsProvider);
            this.newsRepositoryProvider = DoubleCheck.provider(CommonMainModuleBindNewsRepositoryFactory.create(commonMainModuleParam, this.newsRepositoryImplProvider));
            // The moderation interactor binding adds no caching. Comments, content news, content
            // post, feed main, feed post, tags main feed, profile, blog and club feed dependencies
            // consume it.
            this.moderationInteractorImplProvider = DependenciesModuleProvideModerationInteractorFactory.create(dependenciesModuleParam, this.userRepositoryProvider, this.apiClientProvider);
            this.moderationInteractorProvider = RepositoryModule.create(networkModuleParam, this.moderationInteractorImplProvider);
            // The comments dependencies take eleven providers, among them both repositories and
            // the moderation interactor. commentsApiProvider wraps them without caching. The
            // content news, content post and profile bindings need it, so it must be set first.
            this.commentsDependenciesProvider = DependenciesModuleProvideCommentsDependenciesFactory.create(dependenciesModuleParam, this.userRepositoryProvider, this.settingsProvider, this.postsRepositoryProvider, this.newsRepositoryProvider, this.apiClientProvider, this.resourceManagerProvider, this.analyticsProvider, this.localStorageProvider, this.errorHandlerProvider, this.userInteractorProvider, this.moderationInteractorProvider);
            this.commentsApiProvider = CommonMainModuleBindCommentsApiFactory.create(commonMainModuleParam, this.commentsDependenciesProvider);
            // Content news needs both contentCoreApiProvider and commentsApiProvider, which is why
            // it follows both assignments.
            this.contentNewsDependenciesProvider = DependenciesModuleProvideContentNewsDependenciesFactory.create(dependenciesModuleParam, this.contentCoreApiProvider, this.apiClientProvider, this.userRepositoryProvider, this.settingsProvider, this.resourceManagerProvider, this.analyticsProvider, this.commentsApiProvider, this.commentsApiProvider, this.postsRepositoryProvider, this.newsRepositoryProvider, this.localStorageProvider, this.errorHandlerProvider, this.userInteractorProvider, this.moderationInteractorProvider);
            // The tags repository adds no caching at either level. Content post, match, match
            // center, profile, club matches, match header and match home dependencies take it.
            this.tagsRepositoryImplProvider = DependenciesModuleProvideTagsRepositoryFactory.create(dependenciesModuleParam, this.apiClientProvider, this.userRepositoryProvider, this.settingsProvider);
            this.tagsRepositoryProvider = CommonMainModuleBindTagsRepositoryFactory.create(commonMainModuleParam, this.tagsRepositoryImplProvider);
            // The voting interactor adds no caching. It is used by content post, feed main and
            // feed news dependencies, so it is assigned ahead of all three.
            this.votingInteractorImplProvider = DependenciesModuleProvideVotingInteractorFactory.create(dependenciesModuleParam, this.apiClientProvider, this.settingsProvider, this.userRepositoryProvider);
            this.votingInteractorProvider = ViewModelModule.create(networkModuleParam, this.votingInteractorImplProvider);
            this.contentPostDependenciesProvider = DependenciesModuleProvideContentPostDependenciesFactory.create(dependenciesModuleParam, this.postsRepositoryProvider, this.contentCoreApiProvider, this.tagsRepositoryProvider, this.apiClientProvider, this.userRepositoryProvider, this.settingsProvider, this.newsRepositoryProvider, this.commentsApiProvider, this.commentsApiProvider, this.resourceManagerProvider, this.analyticsProvider, this.localStorageProvider, this.votingInteractorProvider, this.errorHandlerProvider, this.userInteractorProvider, this.moderationInteractorProvider);
            // The matches repository and the feed interactor, each with an uncached wrapper. Feed
            // main uses both, and many later bindings take the matches repository.
            this.matchesRepositoryImplProvider = DependenciesModuleProvideMatchesRepositoryFactory.create(dependenciesModuleParam, this.apiClientProvider, this.userRepositoryProvider, this.settingsProvider);
            this.matchesRepositoryProvider = CommonMainModuleBindMatchesRepositoryFactory.create(commonMainModuleParam, this.matchesRepositoryImplProvider);
            this.feedInteractorImplProvider = DependenciesModuleProvideFeedInteractorFactory.create(dependenciesModuleParam, this.apiClientProvider, this.settingsProvider, this.analyticsProvider);
            this.feedInteractorProvider = NetworkModuleBindFeedInteractorFactory.create(networkModuleParam, this.feedInteractorImplProvider);
            // Database dependencies are built from the context alone and not cached, but the
            // database API wrapper over them is cached. The favorites interactor and match center
            // therefore reach the database through one API object. The database dependencies map
            // entry still gives an uncached provider.
            this.databaseDependenciesProvider = DependenciesModuleProvideDatabaseDependenciesFactory.create(dependenciesModuleParam, this.contextProvider);
            this.databaseApiProvider = DoubleCheck.provider(CommonMainModuleBindDatabaseApiFactory.create(commonMainModuleParam, this.databaseDependenciesProvider));
            // The favorites interactor takes databaseApiProvider, so it must follow that
            // assignment. Its uncached wrapper goes to feed main, tags main feed, tag matches,
            // match center, club matches, club feed and match header.
            this.favoritesInteractorImplProvider = DependenciesModuleProvideFavoritesInteractorFactory.create(dependenciesModuleParam, this.apiClientProvider, this.settingsProvider, this.userRepositoryProvider, this.databaseApiProvider);
            this.favoritesInteractorProvider = ApiModule.create(networkModuleParam, this.favoritesInteractorImplProvider);
            // Feed main takes fifteen providers from across this method, including favorites, the
            // feed interactor and the auth API. It therefore has to come after all of them.
            this.feedMainDependenciesProvider = DependenciesModuleProvideFeedMainDependenciesFactory.create(dependenciesModuleParam, this.userRepositoryProvider, this.apiClientProvider, this.settingsProvider, this.resourceManagerProvider, this.analyticsProvider, this.newsRepositoryProvider, this.localStorageProvider, this.matchesRepositoryProvider, this.votingInteractorProvider, this.userInteractorProvider, this.feedInteractorProvider, this.errorHandlerProvider, this.favoritesInteractorProvider, this.moderationInteractorProvider, this.authApiProvider);
            this.feedNewsDependenciesProvider = DependenciesModuleProvideFeedNewsDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.userRepositoryProvider, this.settingsProvider, this.resourceManagerProvider, this.analyticsProvider, this.localStorageProvider, this.votingInteractorProvider, this.userInteractorProvider, this.matchesRepositoryProvider);
            this.feedPostDependenciesProvider = DependenciesModuleProvideFeedPostDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.userRepositoryProvider, this.settingsProvider, this.resourceManagerProvider, this.analyticsProvider, this.newsRepositoryProvider, this.localStorageProvider, this.matchesRepositoryProvider, this.postsRepositoryProvider, this.moderationInteractorProvider, this.userInteractorProvider, this.authApiProvider);
            // Tags main needs only shared infrastructure, namely the API client, user repository,
            // settings and local storage, so its position among these lines is free as long as
            // those are set.
            this.tagsMainDependenciesProvider = TagsHeaderModuleProvideTagsMainDependenciesFactory.create(tagsHeaderModuleParam, this.apiClientProvider, this.userRepositoryProvider, this.settingsProvider, this.localStorageProvider);
            // The players, teams and tournaments interactors, each with an uncached wrapper, are
            // all inputs to the tags main feed dependencies below. They are also reused by tag
            // statistics, tag squad, tag transfers and club matches.
            this.playersInteractorImplProvider = DependenciesModuleProvidePlayersInteractorFactory.create(dependenciesModuleParam, this.apiClientProvider, this.settingsProvider, this.userRepositoryProvider);
            this.playersInteractorProvider = NetworkModuleBindPlayersInteractorFactory.create(networkModuleParam, this.playersInteractorImplProvider);
            this.teamsInteractorImplProvider = DependenciesModuleProvideTeamsInteractorFactory.create(dependenciesModuleParam, this.apiClientProvider, this.settingsProvider, this.userRepositoryProvider);
            this.teamsInteractorProvider = NetworkModuleBindTeamsInteractorFactory.create(networkModuleParam, this.teamsInteractorImplProvider);
            this.tournamentsInteractorImplProvider = DependenciesModuleProvideTournamentsInteractorFactory.create(dependenciesModuleParam, this.apiClientProvider, this.settingsProvider, this.userRepositoryProvider);
            this.tournamentsInteractorProvider = NetworkModuleBindTournamentsInteractorFactory.create(networkModuleParam, this.tournamentsInteractorImplProvider);
            // Tags main feed takes sixteen providers, including the players, teams, favorites and
            // tournaments interactors assigned above, so it can't move ahead of them.
            this.tagsMainFeedDependenciesProvider = TagsHeaderModuleProvideTagsMainFeedDependenciesFactory.create(tagsHeaderModuleParam, this.postsRepositoryProvider, this.apiClientProvider, this.userRepositoryProvider, this.settingsProvider, this.languageProvider, this.analyticsProvider, this.resourceManagerProvider, this.newsRepositoryProvider, this.localStorageProvider, this.playersInteractorProvider, this.teamsInteractorProvider, this.favoritesInteractorProvider, this.errorHandlerProvider, this.tournamentsInteractorProvider, this.moderationInteractorProvider, this.userInteractorProvider);
            // The standings interactor feeds the tag table here and the club matches dependencies
            // later in this method.
            this.standingsInteractorImplProvider = DependenciesModuleProvideStandingsInteractorFactory.create(dependenciesModuleParam, this.apiClientProvider, this.settingsProvider, this.userRepositoryProvider);
            this.standingsInteractorProvider = NetworkModuleBindStandingsInteractorFactory.create(networkModuleParam, this.standingsInteractorImplProvider);
            // Tag table, statistics, career and squad dependencies are each uncached. Each draws
            // on the interactors assigned just above, such as standings, tournaments and teams.
            this.tagTableDependenciesProvider = TagsHeaderModuleProvideTagTableDependenciesFactory.create(tagsHeaderModuleParam, this.apiClientProvider, this.analyticsProvider, this.userRepositoryProvider, this.settingsProvider, this.localStorageProvider, this.errorHandlerProvider, this.standingsInteractorProvider, this.tournamentsInteractorProvider);
            this.tagStatisticsDependenciesProvider = TagsHeaderModuleProvideTagStatisticsDependenciesFactory.create(tagsHeaderModuleParam, this.apiClientProvider, this.analyticsProvider, this.settingsProvider, this.userRepositoryProvider, this.resourceManagerProvider, this.localStorageProvider, this.tournamentsInteractorProvider, this.teamsInteractorProvider);
            this.tagCareerDependenciesProvider = TagsHeaderModuleProvideTagCareerDependenciesFactory.create(tagsHeaderModuleParam, this.apiClientProvider, this.analyticsProvider, this.userRepositoryProvider, this.settingsProvider, this.resourceManagerProvider, this.localStorageProvider);
            this.tagSquadDependenciesProvider = TagsHeaderModuleProvideTagSquadDependenciesFactory.create(tagsHeaderModuleParam, this.apiClientProvider, this.analyticsProvider, this.userRepositoryProvider, this.settingsProvider, this.errorHandlerProvider, this.localStorageProvider, this.tournamentsInteractorProvider);
            // The match interactor has to precede tag matches. It is also read later by club
            // matches and by the match header and match home bindings in the second pass.
            this.matchInteractorImplProvider = DependenciesModuleProvideMatchInteractorFactory.create(dependenciesModuleParam, this.apiClientProvider, this.settingsProvider, this.userRepositoryProvider);
            this.matchInteractorProvider = NetworkModuleBindMatchInteractorFactory.create(networkModuleParam, this.matchInteractorImplProvider);
            this.tagMatchesDependenciesProvider = TagsHeaderModuleProvideTagMatchesDependenciesFactory.create(tagsHeaderModuleParam, this.apiClientProvider, this.localStorageProvider, this.analyticsProvider, this.settingsProvider, this.resourceManagerProvider, this.errorHandlerProvider, this.matchInteractorProvider, this.favoritesInteractorProvider);
            // Match and match center dependencies. Match center additionally reaches the cached
            // database API and the favorites interactor, both assigned earlier.
            this.matchDependenciesProvider = DependenciesModuleProvideMatchDependenciesFactory.create(dependenciesModuleParam, this.settingsProvider, this.userRepositoryProvider, this.apiClientProvider, this.resourceManagerProvider, this.analyticsProvider, this.tagsRepositoryProvider, this.localStorageProvider, this.errorHandlerProvider);
            this.matchCenterDependenciesProvider = DependenciesModuleProvideMatchCenterDependenciesFactory.create(dependenciesModuleParam, this.settingsProvider, this.userRepositoryProvider, this.apiClientProvider, this.analyticsProvider, this.localStorageProvider, this.matchesRepositoryProvider, this.databaseApiProvider, this.tagsRepositoryProvider, this.errorHandlerProvider, this.favoritesInteractorProvider);
            // The profile interactor binding adds no caching. Only the profile dependencies read
            // it.
            this.profileInteractorImplProvider = DependenciesModuleProvideProfileInteractorFactory.create(dependenciesModuleParam, this.userRepositoryProvider, this.apiClientProvider, this.settingsProvider);
            this.profileInteractorProvider = NavigationModule.create(networkModuleParam, this.profileInteractorImplProvider);
            // The logout handler is cached and built from the same cached auth config as the auth
            // client, so both see one config object.
            this.logoutHandlerProvider = DoubleCheck.provider(AuthModuleProvideLogoutHandlerFactory.create(authModuleParam, this.authConfigProvider));
            // The tournaments repository adds no caching. It is passed to both the profile
            // dependencies and the tournaments dependencies that follow.
            this.tournamentsRepositoryImplProvider = DependenciesModuleProvideTournamentsRepositoryFactory.create(dependenciesModuleParam, this.apiClientProvider, this.settingsProvider, this.userRepositoryProvider);
            this.tournamentsRepositoryProvider = CommonMainModuleBindTournamentsRepositoryFactory.create(commonMainModuleParam, this.tournamentsRepositoryImplProvider);
            // Profile dependencies take twenty-one providers, the widest set in this class. They
            // include the logout handler and tournaments repository assigned just above, as well
            // as the auth manager, dispatchers and config interactor.
            this.profileDependenciesProvider = DependenciesModuleProvideProfileDependenciesFactory.create(dependenciesModuleParam, this.contextProvider, this.userRepositoryProvider, this.settingsProvider, this.postsRepositoryProvider, this.apiClientProvider, this.commentsApiProvider, this.profileInteractorProvider, this.authApiProvider, this.resourceManagerProvider, this.analyticsProvider, this.authManagerProvider, this.logoutHandlerProvider, this.localStorageProvider, this.newsRepositoryProvider, this.tagsRepositoryProvider, this.dispatchersProvider, this.matchesRepositoryProvider, this.tournamentsRepositoryProvider, this.userInteractorProvider, this.configInteractorProvider, this.moderationInteractorProvider);
            // Search, tags header and tournaments dependencies use only bindings already assigned.
            // None of them is cached here.
            this.searchDependenciesProvider = DependenciesModuleProvideSearchDependenciesFactory.create(dependenciesModuleParam, this.analyticsProvider, this.userRepositoryProvider, this.settingsProvider, this.apiClientProvider, this.localStorageProvider, this.matchesRepositoryProvider);
            this.tagsHeaderDependenciesProvider = TagsHeaderModuleProvideTagsHeaderDependenciesFactory.create(tagsHeaderModuleParam, this.apiClientProvider, this.localStorageProvider, this.userRepositoryProvider, this.settingsProvider, this.analyticsProvider);
            this.tournamentsDependenciesProvider = TournamentsModuleProvideTournamentsDependenciesFactory.create(tournamentsModuleParam, this.apiClientProvider, this.userRepositoryProvider, this.settingsProvider, this.localStorageProvider, this.analyticsProvider, this.tournamentsRepositoryProvider, this.matchesRepositoryProvider, this.userInteractorProvider);
            // The transfers interactor is wrapped without caching. It is needed by tag transfers
            // here and by club feed in the second pass.
            this.transfersInteractorImplProvider = DependenciesModuleProvideTransfersInteractorFactory.create(dependenciesModuleParam, this.apiClientProvider, this.settingsProvider, this.userRepositoryProvider);
            this.transfersInteractorProvider = CacheModule.create(networkModuleParam, this.transfersInteractorImplProvider);
            this.tagTransfersDependenciesProvider = TagsHeaderModuleProvideTagTransfersDependenciesFactory.create(tagsHeaderModuleParam, this.apiClientProvider, this.analyticsProvider, this.settingsProvider, this.playersInteractorProvider, this.teamsInteractorProvider, this.resourceManagerProvider, this.transfersInteractorProvider, this.errorHandlerProvider, this.localStorageProvider);
            // Club team and club matches dependencies. Club matches combines the match, favorites,
            // standings and tournaments interactors, all assigned above.
            this.clubTeamDependenciesProvider = DependenciesModuleProvideClubTeamDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.localStorageProvider, this.analyticsProvider, this.userInteractorProvider, this.matchesRepositoryProvider);
            this.clubMatchesDependenciesProvider = DependenciesModuleProvideClubMatchesDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.localStorageProvider, this.analyticsProvider, this.settingsProvider, this.resourceManagerProvider, this.tagsRepositoryProvider, this.matchInteractorProvider, this.favoritesInteractorProvider, this.standingsInteractorProvider, this.matchesRepositoryProvider, this.userInteractorProvider, this.errorHandlerProvider, this.tournamentsInteractorProvider);
            // The club interactor is the last core assignment. The club feed binding in
            // initializeFeatureBindings reads it, which ties the order of the two initialize
            // calls.
            this.clubInteractorImplProvider = DependenciesModuleProvideClubInteractorFactory.create(dependenciesModuleParam, this.apiClientProvider, this.settingsProvider, this.userRepositoryProvider);
            this.clubInteractorProvider = NetworkModuleBindClubInteractorFactory.create(networkModuleParam, this.clubInteractorImplProvider);
        }

        /**
         * Second pass, valid only after initializeCoreBindings has run. Nearly every line here
         * reads fields that the first pass assigned; the club feed line, for instance, reads
         * clubInteractorProvider and transfersInteractorProvider. Swapping the two calls in the
         * constructor would therefore pass null providers. App services is the only binding cached
         * in this method.
         */
        private void initializeFeatureBindings(AppModule appModuleParam, CommonMainModule commonMainModuleParam, NetworkModule networkModuleParam, DependenciesModule dependenciesModuleParam, TagsHeaderModule tagsHeaderModuleParam, TournamentsModule tournamentsModuleParam, DatabaseModule databaseModuleParam, AuthModule authModuleParam, CommonComponentModule commonComponentParam, ChatModule chatModuleParam, Context contextParam) {
            this.clubFeedInteractorImplProvider = DependenciesModuleProvideClubFeedInteractorFactory.create(dependenciesModuleParam, this.apiClientProvider, this.settingsProvider, this.userRepositoryProvider);
            this.clubFeedInteractorProvider = StorageModule.create(networkModuleParam, this.clubFeedInteractorImplProvider);
            // Club feed takes sixteen providers, including the club feed interactor assigned just
            // above and the club interactor from the first pass.
            this.clubFeedDependenciesProvider = DependenciesModuleProvideClubFeedDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.clubInteractorProvider, this.settingsProvider, this.localStorageProvider, this.favoritesInteractorProvider, this.transfersInteractorProvider, this.clubFeedInteractorProvider, this.matchesRepositoryProvider, this.userInteractorProvider, this.resourceManagerProvider, this.errorHandlerProvider, this.analyticsProvider, this.newsRepositoryProvider, this.feedInteractorProvider, this.moderationInteractorProvider, this.authApiProvider);
            this.chatInteractorImplProvider = DependenciesModuleProvideChatInteractorFactory.create(dependenciesModuleParam, this.apiClientProvider, this.userRepositoryProvider);
            // One chatInteractorProvider is shared by the chat, chat feed and match main
            // dependencies, so it must be assigned before all three.
            this.chatInteractorProvider = ResourceModule.create(networkModuleParam, this.chatInteractorImplProvider);
            this.chatDependenciesProvider = DependenciesModuleProvideChatDependenciesFactory.create(dependenciesModuleParam, this.analyticsProvider, this.apiClientProvider, this.localStorageProvider, this.chatInteractorProvider, this.userInteractorProvider, this.errorHandlerProvider, this.newsRepositoryProvider);
            this.chatFeedDependenciesProvider = DependenciesModuleProvideChatFeedDependenciesFactory.create(dependenciesModuleParam, this.analyticsProvider, this.apiClientProvider, this.localStorageProvider, this.chatInteractorProvider, this.userInteractorProvider, this.errorHandlerProvider, this.matchesRepositoryProvider);
            // Blog, subscriptions and post editor dependencies depend only on bindings from the
            // first pass. None of them is cached here.
            this.blogDependenciesProvider = DependenciesModuleProvideBlogDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.localStorageProvider, this.userRepositoryProvider, this.settingsProvider, this.postsRepositoryProvider, this.newsRepositoryProvider, this.resourceManagerProvider, this.analyticsProvider, this.moderationInteractorProvider, this.userInteractorProvider);
            this.subscriptionsDependenciesProvider = DependenciesModuleProvideSubscriptionsDependenciesFactory.create(dependenciesModuleParam, this.configInteractorProvider, this.apiClientProvider, this.localStorageProvider, this.analyticsProvider, this.userInteractorProvider);
            this.postEditorDependenciesProvider = DependenciesModuleProvidePostEditorDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.settingsProvider, this.localStorageProvider, this.analyticsProvider, this.userInteractorProvider, this.userRepositoryProvider);
            // Match main needs chatInteractorProvider, which is assigned earlier in this method.
            this.matchMainDependenciesProvider = DependenciesModuleProvideMatchMainDependenciesFactory.create(dependenciesModuleParam, this.matchesRepositoryProvider, this.apiClientProvider, this.localStorageProvider, this.userInteractorProvider, this.chatInteractorProvider);
            // The match header, home, statistics, table, broadcast and squad bindings all share
            // the API client, local storage and user repository. Header and home also take the
            // match interactor and tags repository.
            this.matchHeaderDependenciesProvider = DependenciesModuleProvideMatchHeaderDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.localStorageProvider, this.userRepositoryProvider, this.matchInteractorProvider, this.favoritesInteractorProvider, this.tagsRepositoryProvider);
            this.matchHomeDependenciesProvider = DependenciesModuleProvideMatchHomeDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.localStorageProvider, this.userRepositoryProvider, this.matchInteractorProvider, this.settingsProvider, this.tagsRepositoryProvider, this.errorHandlerProvider);
            this.matchStatisticsDependenciesProvider = DependenciesModuleProvideMatchStatisticsDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.localStorageProvider, this.userRepositoryProvider, this.errorHandlerProvider);
            this.matchTableDependenciesProvider = DependenciesModuleProvideMatchTableDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.localStorageProvider, this.userRepositoryProvider, this.settingsProvider);
            this.matchBroadcastDependenciesProvider = DependenciesModuleProvideMatchBroadcastDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.localStorageProvider, this.userRepositoryProvider, this.settingsProvider);
            this.matchSquadDependenciesProvider = DependenciesModuleProvideMatchSquadDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.localStorageProvider, this.userRepositoryProvider, this.settingsProvider);
            // Onboarding dependencies combine the onboarding repository, config interactor and
            // auth API from the first pass.
            this.onboardingDependenciesProvider = DependenciesModuleProvideOnboardingDependenciesFactory.create(dependenciesModuleParam, this.apiClientProvider, this.localStorageProvider, this.userInteractorProvider, this.analyticsProvider, this.onboardingRepositoryProvider, this.configInteractorProvider, this.authApiProvider);
            // The notifications manager adds no caching and is passed only to app services, so it
            // must be assigned before that binding.
            this.notificationsManagerProvider = AppModuleProvideNotificationsManagerFactory.create(appModuleParam, this.contextProvider, this.apiClientProvider, this.userInteractorProvider, this.settingsProvider);
            // App services is cached and assigned last because it needs
            // notificationsManagerProvider. It is reached only through the lazy handle given to
            // App during injection, not through the feature map.
            this.appServicesProvider = DoubleCheck.provider(AppModuleProvideAppServicesFactory.create(appModuleParam, this.settingsProvider, this.apiClientProvider, this.userRepositoryProvider, this.resourceManagerProvider, this.dispatchersProvider, this.configRepositoryProvider, this.notificationsManagerProvider));
        }

        /**
         * Injects the given App in two steps: first the feature dependency map, then a lazy handle
         * on app services. Both go through AppMembersInjector. The same App instance is returned.
         */
        private App injectApplication(App instance) {
            // getInjectorMap builds a new map on each injection. The map holds providers, so no
            // feature dependency object is created until a feature calls get() on its entry.
            AppMembersInjector.injectDependencies(instance, getInjectorMap());
            // DoubleCheck.lazy delays the first get() on the cached app services provider, so this
            // line builds nothing. Repeated get() calls on the Lazy return one app services
            // object, made from settings, the API client, the user repository, the resource
            // manager, the dispatchers, the config repository and the notifications manager.
            AppMembersInjector.injectAppServices(instance, DoubleCheck.lazy(this.appServicesProvider));
            return instance;
        }

        // Providers keyed by the dependencies class each feature looks up.
        private Map getInjectorMap() {
            // Forty entries, matching the capacity passed to newMapBuilder. Each key is a
            // feature's dependencies class and each value is the provider assigned for it in the
            // initialize methods, so a feature that looks up its class gets a provider and builds
            // its dependencies only on get(). The auth and common main entries lead back to one
            // cached object each. The other entries add no caching at this level, so repeated
            // get() calls on them aren't deduplicated here.
            return MapBuilder.newMapBuilder(40).put(com.valvorix.features.content.feature_content_core.di.ContentCoreDependencies.class, this.contentCoreDependenciesProvider).put(com.valvorix.features.content.feature_content_news.di.ContentNewsDependencies.class, this.contentNewsDependenciesProvider).put(com.valvorix.features.content.feature_content_post.di.ContentPostDependencies.class, this.contentPostDependenciesProvider).put(com.valvorix.features.feature_comments.di.CommentsDependencies.class, this.commentsDependenciesProvider).put(com.valvorix.features.feed.feature_feed_main.di.FeedMainDependencies.class, this.feedMainDependenciesProvider).put(com.valvorix.features.feed.feature_feed_news.di.FeedNewsDependencies.class, this.feedNewsDependenciesProvider).put(com.valvorix.features.feed.feature_feed_post.di.FeedPostDependencies.class, this.feedPostDependenciesProvider).put(com.valvorix.features.tags.feature_tags_main.di.TagsMainDependencies.class, this.tagsMainDependenciesProvider).put(com.valvorix.feature_tags_main_feed.di.TagsMainFeedDependencies.class, this.tagsMainFeedDependenciesProvider).put(com.valvorix.features.tags.feature_tag_table.di.TagTableDependencies.class, this.tagTableDependenciesProvider).put(com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsDependencies.class, this.tagStatisticsDependenciesProvider).put(com.valvorix.features.tags.feature_tag_career.di.TagCareerDependencies.class, this.tagCareerDependenciesProvider).put(com.valvorix.features.tags.feature_tag_squad.di.TagSquadDependencies.class, this.tagSquadDependenciesProvider).put(com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies.class, this.tagMatchesDependenciesProvider).put(com.valvorix.features.match.feature_match_home.di.MatchDependencies.class, this.matchDependenciesProvider).put(com.valvorix.features.matches.feature_match_center.di.MatchCenterDependencies.class, this.matchCenterDependenciesProvider).put(com.valvorix.feature.feature_profile.di.ProfileDependencies.class, this.profileDependenciesProvider).put(com.valvorix.core.core_auth.di.AuthDependencies.class, this.authDependenciesProvider).put(com.example.feature_search.di.SearchDependencies.class, this.searchDependenciesProvider).put(com.valvorix.features.tags.feature_tags_header.di.TagsHeaderDependencies.class, this.tagsHeaderDependenciesProvider).put(com.valvorix.features.feature_tournaments.di.TournamentsDependencies.class, this.tournamentsDependenciesProvider).put(com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersDependencies.class, this.tagTransfersDependenciesProvider).put(com.valvorix.features.clubs.club_app_team.di.ClubTeamDependencies.class, this.clubTeamDependenciesProvider).put(com.valvorix.features.clubs.club_matches.di.ClubMatchesDependencies.class, this.clubMatchesDependenciesProvider).put(com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies.class, this.clubFeedDependenciesProvider).put(com.valvorix.feature_chat.di.ChatDependencies.class, this.chatDependenciesProvider).put(com.valvorix.feature_chat_feed.di.ChatFeedDependencies.class, this.chatFeedDependenciesProvider).put(com.valvorix.features.feature_blog.di.BlogDependencies.class, this.blogDependenciesProvider).put(com.valvorix.features.feature_subscriptions.di.SubscriptionsDependencies.class, this.subscriptionsDependenciesProvider).put(com.valvorix.feature_post_editor.di.PostEditorDependencies.class, this.postEditorDependenciesProvider).put(com.valvorix.features.match.feature_match_main.di.MatchMainDependencies.class, this.matchMainDependenciesProvider).put(com.valvorix.features.match.feature_match_header.di.MatchHeaderDependencies.class, this.matchHeaderDependenciesProvider).put(com.valvorix.features.match.feature_match_home.di.MatchHomeDependencies.class, this.matchHomeDependenciesProvider).put(com.valvorix.features.match.feature_match_statistics.di.MatchStatisticsDependencies.class, this.matchStatisticsDependenciesProvider).put(com.valvorix.features.match.feature_match_table.di.MatchTableDependencies.class, this.matchTableDependenciesProvider).put(com.valvorix.features.match.feature_match_broadcast.di.MatchBroadcastDependencies.class, this.matchBroadcastDependenciesProvider).put(com.valvorix.features.match.feature_match_squad.di.MatchSquadDependencies.class, this.matchSquadDependenciesProvider).put(com.valvorix.core.core_database.di.DatabaseDependencies.class, this.databaseDependenciesProvider).put(com.valvorix.features.onboarding.di.OnboardingDependencies.class, this.onboardingDependenciesProvider).put(com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies.class, this.commonMainDependenciesProvider).build();
        }

        /**
         * Public injection entry point. It delegates to injectApplication and discards the
         * returned App.
         */
        @Override
        public void inject(App arg0) {
            injectApplication(arg0);
        }

        /**
         * Wires the whole graph before the component can be used: core bindings first, then the
         * feature bindings that read them. Outside code can't reach the instance until this
         * constructor returns, so inject never runs against a partly assigned set of fields.
         */
        private AppComponentImpl(AppModule appModuleParam, CommonMainModule commonMainModuleParam, NetworkModule networkModuleParam, DependenciesModule dependenciesModuleParam, TagsHeaderModule tagsHeaderModuleParam, TournamentsModule tournamentsModuleParam, DatabaseModule databaseModuleParam, AuthModule authModuleParam, CommonComponentModule commonComponentParam, ChatModule chatModuleParam, Context contextParam) {
            initializeCoreBindings(appModuleParam, commonMainModuleParam, networkModuleParam, dependenciesModuleParam, tagsHeaderModuleParam, tournamentsModuleParam, databaseModuleParam, authModuleParam, commonComponentParam, chatModuleParam, contextParam);
            initializeFeatureBindings(appModuleParam, commonMainModuleParam, networkModuleParam, dependenciesModuleParam, tagsHeaderModuleParam, tournamentsModuleParam, databaseModuleParam, authModuleParam, commonComponentParam, chatModuleParam, contextParam);
        }
    }
}
