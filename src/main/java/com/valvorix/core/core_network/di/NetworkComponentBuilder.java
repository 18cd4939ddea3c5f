/*
 * Assembles the network layer from two modules and a NetworkDependencies. The Builder collects
 * them, build() fills in default modules, and the NetworkComponentImpl constructor wires
 * everything in a fixed order: first the header interceptor provider and the inspector, then the
 * OkHttp client, the ApolloClient, the mappers, and last the network sources, which all share that
 * one ApolloClient. Values that can change while the app runs, such as the session token, locale
 * and endpoint, are passed as method references and read on use; the context and the other
 * services are fetched once.
 */
package com.valvorix.core.core_network.di;

import com.apollographql.apollo.ApolloClient;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.valvorix.core.core_network.inspection.NetworkInspector;
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider;
import com.valvorix.core.core_network.interceptor.NetworkInterceptorProvider;
import com.valvorix.core.core_network.mapper.CommonMapper;
import com.valvorix.core.core_network.mapper.CoreNetworkMapper;
import com.valvorix.core.core_network.mapper.LocaleMapper;
import com.valvorix.core.core_network.mapper.MatchDataMapper;
import com.valvorix.core.core_network.mapper.MatchHeaderMapper;
import com.valvorix.core.core_network.mapper.MatchHelperMapper;
import com.valvorix.core.core_network.mapper.MatchHomeTabDataMapper;
import com.valvorix.core.core_network.mapper.MatchStatisticsMapper;
import com.valvorix.core.core_network.mapper.MatchTableMapper;
import com.valvorix.core.core_network.mapper.PlayersMapper;
import com.valvorix.core.core_network.mapper.PlayoffBracketsMapper;
import com.valvorix.core.core_network.mapper.TableMapper;
import com.valvorix.core.core_network.mapper.TeaserMatchesMapper;
import com.valvorix.core.core_network.mapper.SeasonMapper;
import com.valvorix.core.core_network.mapper.StatisticsMapper;
import com.valvorix.core.core_network.source.AuthNetworkSource;
import com.valvorix.core.core_network.source.ChatsNetworkSource;
import com.valvorix.core.core_network.source.SearchNetworkSource;
import com.valvorix.core.core_network.source.TournamentsNetworkSource;
import com.valvorix.core.core_network.source.ContentNetworkSource;
import com.valvorix.core.core_network.source.UsersNetworkSource;
import com.valvorix.core.core_network.source.MatchCenterNetworkSource;
import com.valvorix.core.core_network.source.MatchNetworkSource;
import com.valvorix.core.core_network.source.MatchSeasonNetworkSource;
import com.valvorix.core.core_network.source.MatchesNetworkSource;
import com.valvorix.core.core_network.source.StatisticsNetworkSource;
import com.valvorix.core.core_network.source.TabMatchesNetworkSource;
import com.valvorix.core.core_network.source.TeamsNetworkSource;
import com.valvorix.core.core_network.source.impl.AuthNetworkSourceImpl;
import com.valvorix.core.core_network.source.impl.ChatsNetworkSourceImpl;
import com.valvorix.core.core_network.source.impl.SearchNetworkSourceImpl;
import com.valvorix.core.core_network.source.impl.TournamentsNetworkSourceImpl;
import com.valvorix.core.core_network.source.impl.ContentNetworkSourceImpl;
import com.valvorix.core.core_network.source.impl.UsersNetworkSourceImpl;
import com.valvorix.core.core_network.source.impl.MatchCenterNetworkSourceImpl;
import com.valvorix.core.core_network.source.impl.MatchNewNetworkSourceImpl;
import com.valvorix.core.core_network.source.impl.MatchSeasonNetworkSourceImpl;
import com.valvorix.core.core_network.source.impl.MatchesNetworkSourceImpl;
import com.valvorix.core.core_network.source.impl.StatisticsNetworkSourceImpl;
import com.valvorix.core.core_network.source.impl.TabMatchesNetworkSourceImpl;
import com.valvorix.core.core_network.source.impl.TeamsNetworkSourceImpl;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Builds the network component from NetworkClientModule and MapperModule. Everything the component
 * gives out is created once, when the component is built.
 */
public final class NetworkComponentBuilder {

    /**
     * The constructor is private, so the outer class only hosts builder() and the nested types and
     * is never instantiated.
     */
    private NetworkComponentBuilder() {
    }

    /**
     * Each call returns a fresh Builder with no modules or dependencies set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The setters may be called in any order and more than once, the last value winning. None of
     * them can store null, because Preconditions.checkNotNull throws a NullPointerException on a
     * null argument.
     */
    public static final class Builder {

        /**
         * Both modules stay null unless they are set, and in that case build() substitutes
         * instances made with their no-argument constructors.
         */
        private NetworkClientModule networkClientModule;

        private MapperModule mapperModule;

        /**
         * This one has no default: build() rejects a builder on which networkDependencies was
         * never called.
         */
        private NetworkDependencies networkDependencies;

        private Builder() {
        }

        public Builder networkClientModule(NetworkClientModule networkClientModule) {
            this.networkClientModule = Preconditions.checkNotNull(networkClientModule);
            return this;
        }

        public Builder mapperModule(MapperModule mapperModule) {
            this.mapperModule = Preconditions.checkNotNull(mapperModule);
            return this;
        }

        public Builder networkDependencies(NetworkDependencies networkDependencies) {
            this.networkDependencies = Preconditions.checkNotNull(networkDependencies);
            return this;
        }

        /**
         * build() stores the default modules in the builder's fields, so a second call reuses
         * those module objects. It still constructs a new NetworkComponentImpl, with its own
         * OkHttp client, ApolloClient and network sources.
         */
        public NetworkComponent build() {
            if (networkClientModule == null) {
                this.networkClientModule = new NetworkClientModule();
            }
            if (mapperModule == null) {
                this.mapperModule = new MapperModule();
            }
            // If networkDependencies is null, checkBuilderRequirement throws an
            // IllegalStateException naming NetworkDependencies, so no component is built without
            // its dependencies.
            Preconditions.checkBuilderRequirement(networkDependencies, NetworkDependencies.class);
            return new NetworkComponentImpl(networkClientModule, mapperModule, networkDependencies);
        }
    }

    /**
     * Holds only what the accessors return. The OkHttp client, the Flipper plugin and the mappers
     * are locals of the constructor and stay reachable only through the objects that captured
     * them.
     */
    private static final class NetworkComponentImpl extends NetworkComponent {

        /**
         * Kept as a field because it is both built into the OkHttp client and returned by
         * networkInterceptorProvider().
         */
        private final HeaderInterceptorProvider headerInterceptorProvider;

        /**
         * A single ApolloClient is shared by every network source below, so they all share its
         * OkHttp client, its interceptors and its endpoint lookup.
         */
        private final ApolloClient apolloClient;

        private final MatchNetworkSource matchNetworkSource;

        private final MatchCenterNetworkSource matchCenterNetworkSource;

        private final MatchSeasonNetworkSource matchSeasonNetworkSource;

        private final MatchesNetworkSource matchesNetworkSource;

        private final TabMatchesNetworkSource tabMatchesNetworkSource;

        private final TeamsNetworkSource teamsNetworkSource;

        private final StatisticsNetworkSource statisticsNetworkSource;

        private final ChatsNetworkSource chatsNetworkSource;

        private final AuthNetworkSource authNetworkSource;

        private final SearchNetworkSource searchNetworkSource;

        private final TournamentsNetworkSource tournamentsNetworkSource;

        private final ContentNetworkSource contentNetworkSource;

        private final UsersNetworkSource usersNetworkSource;

        private final NetworkInspector networkInspector;

        private NetworkComponentImpl(
                NetworkClientModule networkClientModule,
                MapperModule mapperModule,
                NetworkDependencies dependencies) {
            // sessionToken, antiDDOSHeader, deviceId, pushToken and locale are passed as method
            // references, so each one is read from dependencies whenever the provider calls it
            // rather than captured here. The context, event mediator, dispatcher provider and app
            // type holder are read once, and checkNotNullFromComponent throws a
            // NullPointerException if any of them is null.
            this.headerInterceptorProvider = networkClientModule.createHeaderInterceptorProvider(
                    dependencies::sessionToken,
                    dependencies::antiDDOSHeader,
                    dependencies::deviceId,
                    dependencies::pushToken,
                    dependencies::locale,
                    Preconditions.checkNotNullFromComponent(dependencies.context()),
                    Preconditions.checkNotNullFromComponent(dependencies.eventMediator()),
                    Preconditions.checkNotNullFromComponent(dependencies.dispatcherProvider()),
                    Preconditions.checkNotNullFromComponent(dependencies.appTypeHolder()));
            // The plugin is created once and passed to both createInspectorInitializer and
            // createInspectorInterceptor, so the inspector and the interceptor get the same
            // instance.
            NetworkFlipperPlugin networkFlipperPlugin = networkClientModule.createNetworkFlipperPlugin();
            NetworkInspector inspector = networkClientModule.createInspectorInitializer(dependencies.context(), networkFlipperPlugin);
            this.networkInspector = inspector;
            // The OkHttp client can be built only after the header provider and the inspector
            // exist, since it takes both as arguments along with the interceptor made from the
            // shared plugin.
            OkHttpClient okHttpClient = networkClientModule.createOkHttpClient(
                    headerInterceptorProvider,
                    inspector,
                    networkClientModule.createInspectorInterceptor(networkFlipperPlugin));
            // dependencies::endpoint is passed unevaluated, so the endpoint is looked up from
            // dependencies each time the client module's code calls it. defaultEndpointUrl() is
            // read once and must not be null.
            this.apolloClient = networkClientModule.provideApolloClient(
                    okHttpClient,
                    dependencies::endpoint,
                    Preconditions.checkNotNullFromComponent(dependencies.defaultEndpointUrl()));

            // commonMapper is created once and shared by most of the mappers below, and
            // matchHelperMapper in the same way by the match, table and teaser mappers. Each
            // mapper has to exist before anything that takes it as an argument, which fixes the
            // order of these lines.
            CommonMapper commonMapper = mapperModule.provideCommonMapper();
            MatchHelperMapper matchHelperMapper = mapperModule.provideMatchHelperMapper(commonMapper);
            CoreNetworkMapper matchEventsMapper = mapperModule.provideMatchEventsMapper(commonMapper);
            PlayersMapper playersMapper = mapperModule.providePlayersMapper(commonMapper);
            // This squad mapper and playoffBracketsMapper both receive dependencies.dateFormat(),
            // read once at this point rather than on each use.
            MatchDataMapper matchSquadDataMapper = mapperModule.provideMatchSquadDataMapper(
                    commonMapper, playersMapper, matchEventsMapper, dependencies.dateFormat());
            MatchStatisticsMapper matchStatisticsMapper = mapperModule.provideMatchStatisticsMapper(commonMapper);
            PlayoffBracketsMapper playoffBracketsMapper = mapperModule.providePlayoffBracketsMapper(dependencies.dateFormat());
            // matchHelperMapper and playoffBracketsMapper feed tableMapper, which feeds
            // matchTableMapper; the playoff match table mapper below combines that again with
            // playoffBracketsMapper.
            TableMapper tableMapper = mapperModule.provideTableMapper(matchHelperMapper, playoffBracketsMapper);
            MatchTableMapper matchTableMapper = mapperModule.provideMatchTableMapper(tableMapper);
            LocaleMapper localeMapper = mapperModule.provideLocaleMapper();
            // Within this constructor, the match source is the only user of most of the match
            // mappers. MatchHeaderMapper and MatchHomeTabDataMapper are constructed directly
            // instead of through mapperModule, and the team mapper is assembled inline from its
            // meetings, statistics and last-matches mappers.
            this.matchNetworkSource = new MatchNewNetworkSourceImpl(
                    apolloClient,
                    new MatchHeaderMapper(matchHelperMapper),
                    new MatchHomeTabDataMapper(matchHelperMapper, matchStatisticsMapper, matchEventsMapper),
                    mapperModule.provideMatchTeamMapper(
                            mapperModule.provideMatchTeamMeetingsMapper(commonMapper),
                            matchStatisticsMapper,
                            mapperModule.provideMatchTeamLastMatchesMapper(commonMapper, matchHelperMapper)),
                    mapperModule.providePlayoffMatchTableMapper(matchTableMapper, playoffBracketsMapper),
                    mapperModule.provideMatchInfoMapper(matchHelperMapper),
                    mapperModule.provideMatchSquadMapper(matchHelperMapper, matchSquadDataMapper),
                    localeMapper);
            // teaserMatchesMapper is built once and reused by the match center, matches and tab
            // matches sources, and by the teaser widget mapper.
            TeaserMatchesMapper teaserMatchesMapper = mapperModule.provideTeaserMatchesMapper(matchHelperMapper);
            // The lambda reads dependencies.locale() on every call, the same late reading the
            // header provider gets through its method reference.
            this.matchCenterNetworkSource = new MatchCenterNetworkSourceImpl(
                    apolloClient,
                    mapperModule.provideTeaserMatchesInfoMapper(commonMapper, teaserMatchesMapper),
                    () -> dependencies.locale());
            // seasonMapper is shared by the match season, tab matches and teams sources, and
            // statisticsMapper by the teams and statistics sources.
            SeasonMapper seasonMapper = mapperModule.provideSeasonMapper();
            StatisticsMapper statisticsMapper = mapperModule.provideStatisticsMapper();
            this.matchSeasonNetworkSource = new MatchSeasonNetworkSourceImpl(apolloClient, seasonMapper);
            this.matchesNetworkSource = new MatchesNetworkSourceImpl(
                    apolloClient,
                    teaserMatchesMapper,
                    mapperModule.provideTeaserMatchesWidgetMapper(teaserMatchesMapper, commonMapper, matchHelperMapper));
            this.tabMatchesNetworkSource = new TabMatchesNetworkSourceImpl(apolloClient, seasonMapper, teaserMatchesMapper);
            this.teamsNetworkSource = new TeamsNetworkSourceImpl(
                    apolloClient,
                    mapperModule.provideTeamInfoMapper(),
                    seasonMapper,
                    mapperModule.provideTeamStandingsMapper(commonMapper),
                    statisticsMapper);
            this.statisticsNetworkSource = new StatisticsNetworkSourceImpl(apolloClient, statisticsMapper);
            // The search, tournaments and auth sources take only the client, with no mapper.
            this.searchNetworkSource = new SearchNetworkSourceImpl(apolloClient);
            this.tournamentsNetworkSource = new TournamentsNetworkSourceImpl(apolloClient);
            this.usersNetworkSource = new UsersNetworkSourceImpl(apolloClient, mapperModule.provideUsersMapper());
            this.authNetworkSource = new AuthNetworkSourceImpl(apolloClient);
            // provideChatMessagesMapper() is called twice, once for the chat mapper and once for
            // the source itself, so whether the two share one instance depends on what that module
            // method returns.
            this.chatsNetworkSource = new ChatsNetworkSourceImpl(
                    apolloClient,
                    mapperModule.provideChatMapper(mapperModule.provideChatMessagesMapper()),
                    mapperModule.provideChatMessagesMapper());
            // The news and posts mappers each get their own calls to provideTagsMapper,
            // provideUsersMapper and provideStructuredBodyMapper, while commonMapper is the single
            // instance created above. provideUsersMapper is also called separately for the users
            // source.
            this.contentNetworkSource = new ContentNetworkSourceImpl(
                    apolloClient,
                    mapperModule.provideNewsMapper(
                            mapperModule.provideTagsMapper(),
                            mapperModule.provideUsersMapper(),
                            mapperModule.provideStructuredBodyMapper()),
                    mapperModule.providePostsMapper(
                            mapperModule.provideTagsMapper(),
                            mapperModule.provideUsersMapper(),
                            commonMapper,
                            mapperModule.provideStructuredBodyMapper(),
                            mapperModule.providePaginationMapper(),
                            mapperModule.provideBlogsMapper()),
                    mapperModule.provideCommentsMapper(commonMapper));
        }

        /**
         * Each accessor only reads a final field, so it does no work and cannot fail.
         */
        @Override
        public ApolloClient apolloClient() {
            return apolloClient;
        }

        /**
         * The header provider is exposed under the wider NetworkInterceptorProvider type, so
         * callers see only that interface's methods.
         */
        @Override
        public NetworkInterceptorProvider networkInterceptorProvider() {
            return headerInterceptorProvider;
        }

        @Override
        public MatchNetworkSource matchNetworkSource() {
            return matchNetworkSource;
        }

        @Override
        public MatchCenterNetworkSource matchCenterNetworkSource() {
            return matchCenterNetworkSource;
        }

        @Override
        public MatchSeasonNetworkSource matchSeasonNetworkSource() {
            return matchSeasonNetworkSource;
        }

        @Override
        public MatchesNetworkSource matchesNetworkSource() {
            return matchesNetworkSource;
        }

        @Override
        public TabMatchesNetworkSource tabMatchesNetworkSource() {
            return tabMatchesNetworkSource;
        }

        @Override
        public TeamsNetworkSource teamsNetworkSource() {
            return teamsNetworkSource;
        }

        @Override
        public StatisticsNetworkSource statisticsNetworkSource() {
            return statisticsNetworkSource;
        }

        @Override
        public ChatsNetworkSource chatsNetworkSource() {
            return chatsNetworkSource;
        }

        @Override
        public AuthNetworkSource authNetworkSource() {
            return authNetworkSource;
        }

        @Override
        public SearchNetworkSource searchNetworkSource() {
            return searchNetworkSource;
        }

        @Override
        public TournamentsNetworkSource tournamentsNetworkSource() {
            return tournamentsNetworkSource;
        }

        @Override
        public UsersNetworkSource usersNetworkSource() {
            return usersNetworkSource;
        }

        /**
         * Returns the inspector created from the shared Flipper plugin; no accessor exposes the
         * plugin or the OkHttp client themselves.
         */
        @Override
        public NetworkInspector networkInspector() {
            return networkInspector;
        }

        @Override
        public ContentNetworkSource contentNetworkSource() {
            return contentNetworkSource;
        }
    }
}
