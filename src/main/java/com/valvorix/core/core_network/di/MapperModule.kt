/*
 * Builds each mapper of the network layer through its own factory method, which takes as
 * parameters the mappers its product needs and passes them to that mapper's constructor. The class
 * has no fields, and every call creates a new instance, so one CommonMapper or DateFormat2 is
 * shared across mappers only if the caller passes the same object each time. Mappers with no
 * arguments, such as CommonMapper, TagsMapper, LocaleMapper and PlayoffBracketsMapper, have to be
 * built before the mappers that wrap them. A caller therefore works upward, for example
 * CommonMapper, then MatchHelperMapper, then TableMapper, then MatchTableMapper, then
 * MatchTableTabDataMapper. Several methods pass their arguments in a different order than they
 * take them, so a change must follow the constructor's order.
 */
package com.valvorix.core.core_network.di

import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.core.core_network.mapper.AboutMatchWidgetDataMapper
import com.valvorix.core.core_network.mapper.BasicInfoMapper
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.CardsMapper
import com.valvorix.core.core_network.mapper.ChatInfoMapper
import com.valvorix.core.core_network.mapper.ChatMapper
import com.valvorix.core.core_network.mapper.ChatMessagesMapper
import com.valvorix.core.core_network.mapper.CommentsListMapper
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.CommonMapper
import com.valvorix.core.core_network.mapper.CoreNetworkMapper
import com.valvorix.core.core_network.mapper.CountryInfoMapper
import com.valvorix.core.core_network.mapper.CountryMapper
import com.valvorix.core.core_network.mapper.CountryTeamMapper
import com.valvorix.core.core_network.mapper.FormStatMapper
import com.valvorix.core.core_network.mapper.GroupedMatchesMapper
import com.valvorix.core.core_network.mapper.KeyStatisticsMapper
import com.valvorix.core.core_network.mapper.KeyStatisticsPlayersMapper
import com.valvorix.core.core_network.mapper.LocaleCommonMapper
import com.valvorix.core.core_network.mapper.LocaleDataMapper
import com.valvorix.core.core_network.mapper.LocaleMapper
import com.valvorix.core.core_network.mapper.LocaleTeamMapper
import com.valvorix.core.core_network.mapper.MatchBroadcastTabDataMapper
import com.valvorix.core.core_network.mapper.MatchCommonMapper
import com.valvorix.core.core_network.mapper.MatchDataMapper
import com.valvorix.core.core_network.mapper.MatchDateMapper
import com.valvorix.core.core_network.mapper.MatchDetailsMapper
import com.valvorix.core.core_network.mapper.MatchEventsWidgetMapper
import com.valvorix.core.core_network.mapper.MatchHelperInfoMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.MatchResponseMapper
import com.valvorix.core.core_network.mapper.MatchScreenMapper
import com.valvorix.core.core_network.mapper.MatchStatisticsMapper
import com.valvorix.core.core_network.mapper.MatchStatisticsTabDataMapper
import com.valvorix.core.core_network.mapper.MatchTableMapper
import com.valvorix.core.core_network.mapper.MatchTableTabDataMapper
import com.valvorix.core.core_network.mapper.MatchTeamLastMatchesMapper
import com.valvorix.core.core_network.mapper.MatchTeamMeetingsMapper
import com.valvorix.core.core_network.mapper.MatchTeamsInfoMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.NewsPostsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PenaltyShootoutMapper
import com.valvorix.core.core_network.mapper.PlayerMapper
import com.valvorix.core.core_network.mapper.PlayerPositionsMapper
import com.valvorix.core.core_network.mapper.PlayersMapper
import com.valvorix.core.core_network.mapper.PlayoffBracketsMapper
import com.valvorix.core.core_network.mapper.PostsMapper
import com.valvorix.core.core_network.mapper.ScoreMapper
import com.valvorix.core.core_network.mapper.SeasonMapper
import com.valvorix.core.core_network.mapper.ShortInfoMapper
import com.valvorix.core.core_network.mapper.ShortStatisticsMapper
import com.valvorix.core.core_network.mapper.StatisticsMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TableMapper
import com.valvorix.core.core_network.mapper.TagStatisticsTournamentMapper
import com.valvorix.core.core_network.mapper.TagsListMapper
import com.valvorix.core.core_network.mapper.TagsMapper
import com.valvorix.core.core_network.mapper.TeaserMatchesInfoMapper
import com.valvorix.core.core_network.mapper.TeaserMatchesMapper
import com.valvorix.core.core_network.mapper.TeaserMatchesWidgetMapper
import com.valvorix.core.core_network.mapper.TeamInfoMapper
import com.valvorix.core.core_network.mapper.TeamMapper
import com.valvorix.core.core_network.mapper.TeamStandingsMapper
import com.valvorix.core.core_network.mapper.TeamStatisticsMapper
import com.valvorix.core.core_network.mapper.TournamentStatisticsMapper
import com.valvorix.core.core_network.mapper.UsersMapper

/**
 * Methods appear in no dependency order, so a mapper defined near the end, such as
 * MatchTableMapper or MatchHelperMapper, can be an input to one defined near the top.
 */
class MapperModule {

    /**
     * Returns a MatchTableTabDataMapper. Its MatchTableMapper wraps a TableMapper that already
     * holds a PlayoffBracketsMapper, so a bracket mapper reaches this object both directly and
     * through that chain.
     */
    fun providePlayoffMatchTableMapper(
        matchTableMapper: MatchTableMapper,
        playoffBracketsMapper: PlayoffBracketsMapper
    ): MatchTableTabDataMapper {
        return MatchTableTabDataMapper(matchTableMapper, playoffBracketsMapper)
    }

    /**
     * Needs MatchHelperMapper from provideMatchHelperMapper, which itself needs CommonMapper, so
     * CommonMapper has to exist before either one is built.
     */
    fun provideMatchTeamLastMatchesMapper(
        commonMapper: CommonMapper,
        matchHelperMapper: MatchHelperMapper
    ): MatchTeamLastMatchesMapper {
        return MatchTeamLastMatchesMapper(commonMapper, matchHelperMapper)
    }

    fun provideMatchTeamMeetingsMapper(commonMapper: CommonMapper): MatchTeamMeetingsMapper {
        return MatchTeamMeetingsMapper(commonMapper)
    }

    fun provideMatchTeamsInfoMapper(teamMapper: TeamMapper, commonMapper: CommonMapper): MatchTeamsInfoMapper {
        return MatchTeamsInfoMapper(teamMapper, commonMapper)
    }

    /**
     * NewsMapper and PostsMapper both take TagsMapper, UsersMapper and StructuredBodyMapper, so
     * those leaf mappers must be built before this composite can be assembled.
     */
    fun provideNewsPostsMapper(
        newsMapper: NewsMapper,
        postsMapper: PostsMapper
    ): NewsPostsMapper {
        return NewsPostsMapper(newsMapper, postsMapper)
    }

    /**
     * Arguments go to the constructor in the order they are received: tags, then users, then
     * structured body.
     */
    fun provideNewsMapper(
        tagsMapper: TagsMapper,
        usersMapper: UsersMapper,
        structuredBodyMapper: StructuredBodyMapper,
    ): NewsMapper {
        return NewsMapper(tagsMapper, usersMapper, structuredBodyMapper)
    }

    /**
     * PaginationMapper takes no inputs and is used in this class only as an input to PostsMapper.
     */
    fun providePaginationMapper(): PaginationMapper {
        return PaginationMapper()
    }

    fun providePenaltyShootoutMapper(): PenaltyShootoutMapper {
        return PenaltyShootoutMapper()
    }

    fun provideShortStatisticsMapper(): ShortStatisticsMapper {
        return ShortStatisticsMapper()
    }

    fun providePlayerPositionsMapper(): PlayerPositionsMapper {
        return PlayerPositionsMapper()
    }

    fun providePlayersMapper(commonMapper: CommonMapper): PlayersMapper {
        return PlayersMapper(commonMapper)
    }

    /**
     * DateFormat2 comes from outside this class and is passed to four mappers: this one,
     * MatchDateMapper, AboutMatchWidgetDataMapper and MatchDataMapper.
     */
    fun providePlayoffBracketsMapper(dateFormat: DateFormat2): PlayoffBracketsMapper {
        return PlayoffBracketsMapper(dateFormat)
    }

    /**
     * The constructor takes blogsMapper fourth, ahead of structuredBodyMapper and
     * paginationMapper, although this method lists it last. Any edit has to follow the
     * constructor's order, not the order of the parameters here.
     */
    fun providePostsMapper(
        tagsMapper: TagsMapper,
        usersMapper: UsersMapper,
        commonMapper: CommonMapper,
        structuredBodyMapper: StructuredBodyMapper,
        paginationMapper: PaginationMapper,
        blogsMapper: BlogsMapper,
    ): PostsMapper {
        return PostsMapper(tagsMapper, usersMapper, commonMapper, blogsMapper, structuredBodyMapper, paginationMapper)
    }

    fun provideCountryInfoMapper(
        countryMapper: CountryMapper
    ): CountryInfoMapper {
        return CountryInfoMapper(countryMapper)
    }

    fun provideTagsListMapper(
        tagsMapper: TagsMapper
    ): TagsListMapper {
        return TagsListMapper(tagsMapper)
    }

    fun provideBasicInfoMapper(): BasicInfoMapper {
        return BasicInfoMapper()
    }

    fun provideShortInfoMapper(): ShortInfoMapper {
        return ShortInfoMapper()
    }

    fun provideStructuredBodyMapper(): StructuredBodyMapper {
        return StructuredBodyMapper()
    }

    fun provideMatchDateMapper(
        commonMapper: CommonMapper,
        dateFormat: DateFormat2
    ): MatchDateMapper {
        return MatchDateMapper(commonMapper, dateFormat)
    }

    /**
     * Despite the method name, this builds a GroupedMatchesMapper from CommonMapper alone. Callers
     * that need the grouped-matches mapper get it here.
     */
    fun provideCommonInfoMapper(
        commonMapper: CommonMapper
    ): GroupedMatchesMapper {
        return GroupedMatchesMapper(commonMapper)
    }

    fun provideScoreMapper(commonMapper: CommonMapper): ScoreMapper {
        return ScoreMapper(commonMapper)
    }

    fun provideTeamStatisticsMapper(commonMapper: CommonMapper): TeamStatisticsMapper {
        return TeamStatisticsMapper(commonMapper)
    }

    fun provideTeamStandingsMapper(commonMapper: CommonMapper): TeamStandingsMapper {
        return TeamStandingsMapper(commonMapper)
    }

    fun provideCountryTeamMapper(
        commonMapper: CommonMapper,
        countryMapper: CountryMapper,
    ): CountryTeamMapper {
        return CountryTeamMapper(commonMapper, countryMapper)
    }

    fun provideLocaleDataMapper(localeMapper: LocaleMapper): LocaleDataMapper {
        return LocaleDataMapper(localeMapper)
    }

    /**
     * The constructor takes matchHelperMapper first and commonMapper second, which is the reverse
     * of the order in this parameter list.
     */
    fun provideMatchHelperInfoMapper(commonMapper: CommonMapper, matchHelperMapper: MatchHelperMapper): MatchHelperInfoMapper {
        return MatchHelperInfoMapper(matchHelperMapper, commonMapper)
    }

    /**
     * Arguments are passed in the exact reverse of the parameter order: dateFormat, then
     * matchHelperMapper, then commonMapper.
     */
    fun provideAboutMatchWidgetDataMapper(commonMapper: CommonMapper, matchHelperMapper: MatchHelperMapper, dateFormat: DateFormat2): AboutMatchWidgetDataMapper {
        return AboutMatchWidgetDataMapper(dateFormat, matchHelperMapper, commonMapper)
    }

    fun provideTagStatisticsTournamentMapper(commonMapper: CommonMapper): TagStatisticsTournamentMapper {
        return TagStatisticsTournamentMapper(commonMapper)
    }

    fun provideChatInfoMapper(): ChatInfoMapper {
        return ChatInfoMapper()
    }

    /**
     * The constructor receives teaserMatchesMapper before commonMapper, swapped relative to the
     * parameters. TeaserMatchesMapper in turn needs MatchHelperMapper.
     */
    fun provideTeaserMatchesInfoMapper(commonMapper: CommonMapper, teaserMatchesMapper: TeaserMatchesMapper): TeaserMatchesInfoMapper {
        return TeaserMatchesInfoMapper(teaserMatchesMapper, commonMapper)
    }

    fun provideBlogsMapper(): BlogsMapper {
        return BlogsMapper()
    }

    /**
     * TableMapper depends on both MatchHelperMapper and PlayoffBracketsMapper. It then feeds
     * MatchTableMapper and MatchScreenMapper, so it sits in the middle of the table chain.
     */
    fun provideTableMapper(
        matchHelperMapper: MatchHelperMapper,
        playoffBracketsMapper: PlayoffBracketsMapper
    ): TableMapper {
        return TableMapper(matchHelperMapper, playoffBracketsMapper)
    }

    /**
     * ChatMessagesMapper is a leaf with no inputs, and this is its only consumer in the class.
     */
    fun provideChatMapper(chatMessagesMapper: ChatMessagesMapper): ChatMapper {
        return ChatMapper(chatMessagesMapper)
    }

    /**
     * localeMapper is passed first and commonMapper second, the opposite of the parameter order.
     * provideLocaleTeamMapper does the same.
     */
    fun provideLocaleCommonMapper(
        commonMapper: CommonMapper,
        localeMapper: LocaleMapper
    ): LocaleCommonMapper {
        return LocaleCommonMapper(localeMapper, commonMapper)
    }

    fun provideChatMessagesMapper(): ChatMessagesMapper {
        return ChatMessagesMapper()
    }

    fun provideTeamInfoMapper(): TeamInfoMapper {
        return TeamInfoMapper()
    }

    fun provideCommentsMapper(
        commonMapper: CommonMapper,
    ): CommentsMapper {
        return CommentsMapper(commonMapper)
    }

    fun provideLocaleTeamMapper(
        commonMapper: CommonMapper,
        localeMapper: LocaleMapper
    ): LocaleTeamMapper {
        return LocaleTeamMapper(localeMapper, commonMapper)
    }

    /**
     * This is the leaf mapper that most other methods here take as an input, directly or through
     * MatchHelperMapper, so it must be built first.
     */
    fun provideCommonMapper(): CommonMapper {
        return CommonMapper()
    }

    fun provideTagsMapper(): TagsMapper {
        return TagsMapper()
    }

    fun provideFormStatMapper(): FormStatMapper {
        return FormStatMapper()
    }

    /**
     * TeamMapper needs CommonMapper and is used here only as an input to MatchTeamsInfoMapper.
     */
    fun provideTeamMapper(commonMapper: CommonMapper): TeamMapper {
        return TeamMapper(commonMapper)
    }

    fun provideSeasonMapper(): SeasonMapper {
        return SeasonMapper()
    }

    fun provideCardsMapper(): CardsMapper {
        return CardsMapper()
    }

    fun provideCountryMapper(): CountryMapper {
        return CountryMapper()
    }

    /**
     * The constructor order is keyStatisticsMapper, commonMapper, playerPositionsMapper, which
     * differs from the parameter list in its first two positions.
     */
    fun provideKeyStatisticsPlayersMapper(
        commonMapper: CommonMapper,
        keyStatisticsMapper: KeyStatisticsMapper,
        playerPositionsMapper: PlayerPositionsMapper,
    ): KeyStatisticsPlayersMapper {
        return KeyStatisticsPlayersMapper(keyStatisticsMapper, commonMapper, playerPositionsMapper)
    }

    /**
     * CommentsMapper already wraps CommonMapper, so CommentsListMapper receives CommonMapper both
     * directly and through its comments mapper.
     */
    fun provideCommentsListMapper(
        commonMapper: CommonMapper,
        commentsMapper: CommentsMapper
    ): CommentsListMapper {
        return CommentsListMapper(commonMapper, commentsMapper)
    }

    fun provideTeaserMatchesMapper(matchHelperMapper: MatchHelperMapper): TeaserMatchesMapper {
        return TeaserMatchesMapper(matchHelperMapper)
    }

    fun provideKeyStatisticsMapper(commonMapper: CommonMapper): KeyStatisticsMapper {
        return KeyStatisticsMapper(commonMapper)
    }

    /**
     * tagStatisticsTournamentMapper is built from CommonMapper too, so CommonMapper reaches this
     * mapper twice.
     */
    fun provideTournamentStatisticsMapper(
        tagStatisticsTournamentMapper: TagStatisticsTournamentMapper,
        commonMapper: CommonMapper
    ): TournamentStatisticsMapper {
        return TournamentStatisticsMapper(
            tagStatisticsTournamentMapper, commonMapper
        )
    }

    fun provideLocaleMapper(): LocaleMapper {
        return LocaleMapper()
    }

    fun providePlayerMapper(): PlayerMapper {
        return PlayerMapper()
    }

    /**
     * Despite the method name, this returns a MatchBroadcastTabDataMapper, whose only input is
     * MatchHelperMapper.
     */
    fun provideMatchInfoMapper(matchHelperMapper: MatchHelperMapper): MatchBroadcastTabDataMapper {
        return MatchBroadcastTabDataMapper(matchHelperMapper)
    }

    fun provideMatchCommonMapper(commonMapper: CommonMapper): MatchCommonMapper {
        return MatchCommonMapper(commonMapper)
    }

    fun provideTeaserMatchesWidgetMapper(teaserMatchesMapper: TeaserMatchesMapper, commonMapper: CommonMapper, matchHelperMapper: MatchHelperMapper): TeaserMatchesWidgetMapper {
        return TeaserMatchesWidgetMapper(teaserMatchesMapper, commonMapper, matchHelperMapper)
    }

    fun provideUsersMapper(): UsersMapper {
        return UsersMapper()
    }


    /**
     * Returns a CoreNetworkMapper. That object is the value supplied wherever a parameter is named
     * matchEventsMapper or eventsMapper: MatchEventsWidgetMapper, MatchDetailsMapper,
     * MatchScreenMapper and MatchDataMapper.
     */
    fun provideMatchEventsMapper(
        commonMapper: CommonMapper
    ): CoreNetworkMapper {
        return CoreNetworkMapper(commonMapper)
    }

    /**
     * Arguments are forwarded in parameter order. The CoreNetworkMapper must come from
     * provideMatchEventsMapper.
     */
    fun provideMatchEventsWidgetMapper(
        matchHelperMapper: MatchHelperMapper,
        matchEventsMapper: CoreNetworkMapper,
        commonMapper: CommonMapper
    ): MatchEventsWidgetMapper {
        return MatchEventsWidgetMapper(matchHelperMapper, matchEventsMapper, commonMapper)
    }

    /**
     * MatchHelperMapper needs only CommonMapper, yet it is an input to many of the match, teaser
     * and table mappers here, so it is built second.
     */
    fun provideMatchHelperMapper(commonMapper: CommonMapper): MatchHelperMapper {
        return MatchHelperMapper(commonMapper)
    }

    /**
     * This is the deepest composite in the class, taking nine mappers. The constructor receives
     * matchStatisticsNewMapper fourth and matchTeamsInfoMapper fifth, which swaps them relative to
     * the parameter list. Building it requires, among others, MatchDataMapper with its DateFormat2
     * and MatchTableMapper with TableMapper.
     */
    fun provideMatchDetailsMapper(
        penaltyShootoutMapper: PenaltyShootoutMapper,
        matchTeamMeetingsMapper: MatchTeamMeetingsMapper,
        matchEventsMapper: CoreNetworkMapper,
        matchTeamsInfoMapper: MatchTeamsInfoMapper,
        matchStatisticsNewMapper: MatchStatisticsMapper,
        aboutMatchWidgetDataMapper: AboutMatchWidgetDataMapper,
        matchHelperMapper: MatchHelperMapper,
        matchTableMapper: MatchTableMapper,
        matchSquadDataMapper: MatchDataMapper,
    ): MatchDetailsMapper {
        return MatchDetailsMapper(
            penaltyShootoutMapper,
            matchTeamMeetingsMapper,
            matchEventsMapper,
            matchStatisticsNewMapper,
            matchTeamsInfoMapper,
            aboutMatchWidgetDataMapper,
            matchHelperMapper,
            matchTableMapper,
            matchSquadDataMapper
        )
    }

    /**
     * Constructor order is helper, teaser, players, statistics, events, common, table, tags. This
     * differs from the parameter list from the third argument on, so an added argument must be
     * placed according to the constructor.
     */
    fun provideMatchScreenMapper(
        matchHelperMapper: MatchHelperMapper,
        teaserMatchesMapper: TeaserMatchesMapper,
        commonMapper: CommonMapper,
        eventsMapper: CoreNetworkMapper,
        statisticsMapper: StatisticsMapper,
        playersMapper: PlayersMapper,
        tagsMapper: TagsMapper,
        tableMapper: TableMapper
    ): MatchScreenMapper {
        return MatchScreenMapper(
            matchHelperMapper,
            teaserMatchesMapper,
            playersMapper,
            statisticsMapper,
            eventsMapper,
            commonMapper,
            tableMapper,
            tagsMapper
        )
    }

    /**
     * dateFormat goes to the constructor third, before matchEventsMapper, although it is the last
     * parameter here.
     */
    fun provideMatchSquadDataMapper(commonMapper: CommonMapper, playersMapper: PlayersMapper,
                                matchEventsMapper: CoreNetworkMapper, dateFormat: DateFormat2): MatchDataMapper {
        return MatchDataMapper(commonMapper, playersMapper, dateFormat, matchEventsMapper)
    }

    /**
     * Despite the method name, this returns a MatchResponseMapper wrapping MatchHelperMapper and
     * the MatchDataMapper produced by provideMatchSquadDataMapper.
     */
    fun provideMatchSquadMapper(matchHelperMapper: MatchHelperMapper,
                                matchSquadDataMapper: MatchDataMapper): MatchResponseMapper {
        return MatchResponseMapper(matchHelperMapper, matchSquadDataMapper)
    }

    /**
     * StatisticsMapper has no inputs and is consumed here only by MatchScreenMapper.
     * MatchStatisticsMapper is a separate type that needs CommonMapper.
     */
    fun provideStatisticsMapper(): StatisticsMapper {
        return StatisticsMapper()
    }

    fun provideMatchStatisticsMapper(commonMapper: CommonMapper): MatchStatisticsMapper {
        return MatchStatisticsMapper(commonMapper)
    }

    /**
     * Despite the method name, this returns a MatchStatisticsTabDataMapper. It takes
     * MatchStatisticsMapper under the parameter name matchStatisticsNewMapper, the same name used
     * in provideMatchDetailsMapper.
     */
    fun provideMatchTeamMapper(
        matchTeamMeetingsMapper: MatchTeamMeetingsMapper,
        matchStatisticsNewMapper: MatchStatisticsMapper,
        matchTeamLastMatchesMapper: MatchTeamLastMatchesMapper
    ): MatchStatisticsTabDataMapper {
        return MatchStatisticsTabDataMapper(
            matchTeamMeetingsMapper,
            matchStatisticsNewMapper,
            matchTeamLastMatchesMapper
        )
    }

    /**
     * MatchTableMapper wraps only TableMapper. Both MatchTableTabDataMapper and MatchDetailsMapper
     * need it, so it must be built before either one.
     */
    fun provideMatchTableMapper(tableMapper: TableMapper): MatchTableMapper {
        return MatchTableMapper(tableMapper)
    }
}
