package etalon.valvorix.com.db_module

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import chat.ChatEntity
import chat.ChatMessageEntity

import comment.CommentEntity
import comment.CommentThreadEntity

import dao.ChatDao
import dao.CommentDao
import dao.LineupDao
import dao.MatchDao
import dao.NewsDao
import dao.OddsDao
import dao.PlayerDao
import dao.PostDao
import dao.StandingDao
import dao.TeamDao
import dao.TournamentDao

import etalon.valvorix.com.db_module.converters.BodyConverters
import etalon.valvorix.com.db_module.converters.ChatListConverter
import etalon.valvorix.com.db_module.converters.ChatMessagesConverters
import etalon.valvorix.com.db_module.converters.CommentChildConverter
import etalon.valvorix.com.db_module.converters.CommentParentConverter
import etalon.valvorix.com.db_module.converters.CurrentTournamentsConverter
import etalon.valvorix.com.db_module.converters.EventsConverters
import etalon.valvorix.com.db_module.converters.LastFiveConverter
import etalon.valvorix.com.db_module.converters.LastFiveConverters
import etalon.valvorix.com.db_module.converters.LastMatchesConverter
import etalon.valvorix.com.db_module.converters.LineupPositionLinesConverters
import etalon.valvorix.com.db_module.converters.LineupsConverters
import etalon.valvorix.com.db_module.converters.MatchOddListConverter
import etalon.valvorix.com.db_module.converters.MatchStreams
import etalon.valvorix.com.db_module.converters.MatchesConverter
import etalon.valvorix.com.db_module.converters.NationalityConverter
import etalon.valvorix.com.db_module.converters.OtherTourMatchConverters
import etalon.valvorix.com.db_module.converters.PlayerCareersConverter
import etalon.valvorix.com.db_module.converters.PlayerSeasonStatConverter
import etalon.valvorix.com.db_module.converters.RefereesConverters
import etalon.valvorix.com.db_module.converters.RosterConverter
import etalon.valvorix.com.db_module.converters.StatByYearTeamConverter
import etalon.valvorix.com.db_module.converters.StatisticSeasonConverter
import etalon.valvorix.com.db_module.converters.StatisticTeamSeasonConverter
import etalon.valvorix.com.db_module.converters.SummaryStatisticSeasonConverter
import etalon.valvorix.com.db_module.converters.TagConverter
import etalon.valvorix.com.db_module.converters.TeamSeasonConverter
import etalon.valvorix.com.db_module.converters.TeamStandingLineConverters
import etalon.valvorix.com.db_module.converters.UserRoleTypeConverter

import lineup.LineupEntity

import match.MatchEntity
import match.MatchStatisticEntity

import news.NewsEntity
import news.NewsTagEntity

import odds.OddsEntity

import player.PlayerEntity

import post.PostEntity
import post.PostTagEntity

import standing.StandingEntity

import team.TeamEntity
import team.TeamStatisticEntity

import tournament.TournamentEntity

import user.UserEntity

/**
 * Raising version without adding a migration triggers the destructive fallback set in the builder,
 * which wipes all eighteen tables listed here. Adding, removing or changing an entity class
 * changes the schema, so the version has to move with it.
 */
@Database(
    entities = [
        ChatEntity::class,
        ChatMessageEntity::class,
        MatchEntity::class,
        OddsEntity::class,
        StandingEntity::class,
        LineupEntity::class,
        MatchStatisticEntity::class,
        TeamEntity::class,
        TeamStatisticEntity::class,
        PlayerEntity::class,
        CommentEntity::class,
        CommentThreadEntity::class,
        TournamentEntity::class,
        PostEntity::class,
        PostTagEntity::class,
        UserEntity::class,
        NewsEntity::class,
        NewsTagEntity::class],
    version = 37
)
/**
 * These classes are registered on the database, so any entity or DAO may use them. The order has
 * no effect. Each class that Room expects to be supplied at runtime must also be passed to
 * addTypeConverter in the builder, or Room fails when the database is built.
 */
@TypeConverters(
    ChatListConverter::class,
    UserRoleTypeConverter::class,
    MatchOddListConverter::class,
    ChatMessagesConverters::class,
    EventsConverters::class,
    LastFiveConverters::class,
    LineupPositionLinesConverters::class,
    LineupsConverters::class,
    MatchesConverter::class,
    OtherTourMatchConverters::class,
    RefereesConverters::class,
    SummaryStatisticSeasonConverter::class,
    TeamSeasonConverter::class,
    CommentChildConverter::class,
    TeamStandingLineConverters::class,
    LastMatchesConverter::class,
    NationalityConverter::class,
    PlayerCareersConverter::class,
    PlayerSeasonStatConverter::class,
    StatByYearTeamConverter::class,
    MatchStreams::class,
    CurrentTournamentsConverter::class,
    LastFiveConverter::class,
    RosterConverter::class,
    BodyConverters::class,
    TagConverter::class,
    CommentParentConverter::class,
    StatisticSeasonConverter::class,
    StatisticTeamSeasonConverter::class
)
/**
 * Room generates the implementation of this class and of each DAO accessor. Each accessor returns
 * a DAO bound to this database instance.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao
    abstract fun matchDao(): MatchDao
    abstract fun oddsDao(): OddsDao
    abstract fun standingDao(): StandingDao
    abstract fun lineupDao(): LineupDao
    abstract fun teamDao(): TeamDao
    abstract fun playerDao(): PlayerDao
    abstract fun commentDao(): CommentDao
    abstract fun tournamentDao(): TournamentDao
    abstract fun postDao(): PostDao
    abstract fun newsDao(): NewsDao

    companion object {

        /**
         * Read only inside the lazy builder. The context is kept for the lifetime of the process,
         * so passing an application context keeps a short-lived component such as an activity from
         * being retained.
         */
        private lateinit var applicationContext: Context

        /**
         * These lateinit fields hold converter instances between create() and the lazy build. They
         * are not read anywhere else in the companion.
         */
        private lateinit var chatListConverter: ChatListConverter
        private lateinit var userRoleTypeConverter: UserRoleTypeConverter
        private lateinit var matchOddsLisConverter: MatchOddListConverter
        private lateinit var chatMessagesConverters: ChatMessagesConverters
        private lateinit var eventsConverters: EventsConverters
        private lateinit var lastFiveConverters: LastFiveConverters
        private lateinit var lineupPositionLinesConverters: LineupPositionLinesConverters
        private lateinit var lineUpsConverter: LineupsConverters
        private lateinit var matchesConverter: MatchesConverter
        private lateinit var otherMatchesConverter: OtherTourMatchConverters
        private lateinit var refereesConverters: RefereesConverters
        private lateinit var summaryStatisticSeasonConverter: SummaryStatisticSeasonConverter
        private lateinit var teamSeasonConverter: TeamSeasonConverter
        private lateinit var commentChildConverter: CommentChildConverter
        private lateinit var teamStandingLineConverters: TeamStandingLineConverters
        private lateinit var lastMatchesConverter: LastMatchesConverter
        private lateinit var nationalityConverter: NationalityConverter
        private lateinit var playerCareersConverter: PlayerCareersConverter
        private lateinit var lastFiveConverter: LastFiveConverter
        private lateinit var playerSeasonStatConverter: PlayerSeasonStatConverter
        private lateinit var statByYearTeamConverter: StatByYearTeamConverter
        private lateinit var currentTournamentsConverter: CurrentTournamentsConverter
        private lateinit var rosterConverter: RosterConverter
        private lateinit var bodyConverters: BodyConverters
        private lateinit var tagConverter: TagConverter
        private lateinit var commentParentConverter: CommentParentConverter
        private lateinit var statisticTeamSeasonConverter: StatisticTeamSeasonConverter

        /**
         * Entry point for obtaining the database. Callers supply the context and one instance of
         * each converter, and every argument is stored before the shared instance is returned. The
         * file name on disk is fixed by the builder, so every instance opened through this
         * companion reads and writes the same database file.
         */
        fun create(
            context: Context,
            chatListConverter: ChatListConverter,
            userRoleTypeConverter: UserRoleTypeConverter,
            matchOddsLisConverter: MatchOddListConverter,
            chatMessagesConverters: ChatMessagesConverters,
            eventsConverters: EventsConverters,
            lineupPositionLinesConverters: LineupPositionLinesConverters,
            lineUpsConverter: LineupsConverters,
            matchesConverter: MatchesConverter,
            otherMatchesConverter: OtherTourMatchConverters,
            refereesConverters: RefereesConverters,
            summaryStatisticSeasonConverter: SummaryStatisticSeasonConverter,
            teamSeasonConverter: TeamSeasonConverter,
            commentChildConverter: CommentChildConverter,
            teamStandingLineConverters: TeamStandingLineConverters,
            lastMatchesConverter: LastMatchesConverter,
            nationalityConverter: NationalityConverter,
            playerCareersConverter: PlayerCareersConverter,
            playerSeasonStatConverter: PlayerSeasonStatConverter,
            statByYearTeamConverter: StatByYearTeamConverter,
            lastFiveConverter: LastFiveConverter,
            currentTournamentsConverter: CurrentTournamentsConverter,
            rosterConverter: RosterConverter,
            lastFiveConverters: LastFiveConverters,
            bodyConverters: BodyConverters,
            tagConverter: TagConverter,
            commentParentConverter: CommentParentConverter,
            statisticTeamSeasonConverter: StatisticTeamSeasonConverter
        ): AppDatabase {
            // Every converter is stored before getDatabase() runs because the lazy builder reads
            // these companion fields. If any lateinit field were still unset when the holder is
            // first read, the builder would throw UninitializedPropertyAccessException.
            this.applicationContext = context
            this.chatListConverter = chatListConverter
            this.userRoleTypeConverter = userRoleTypeConverter
            this.matchOddsLisConverter = matchOddsLisConverter
            this.chatMessagesConverters = chatMessagesConverters
            this.eventsConverters = eventsConverters
            this.lineupPositionLinesConverters = lineupPositionLinesConverters
            this.lineUpsConverter = lineUpsConverter
            this.matchesConverter = matchesConverter
            this.otherMatchesConverter = otherMatchesConverter
            this.refereesConverters = refereesConverters
            this.summaryStatisticSeasonConverter = summaryStatisticSeasonConverter
            this.teamSeasonConverter = teamSeasonConverter
            this.commentChildConverter = commentChildConverter
            this.teamStandingLineConverters = teamStandingLineConverters
            this.lastMatchesConverter = lastMatchesConverter
            this.nationalityConverter = nationalityConverter
            this.playerCareersConverter = playerCareersConverter
            this.playerSeasonStatConverter = playerSeasonStatConverter
            this.statByYearTeamConverter = statByYearTeamConverter
            this.lastFiveConverter = lastFiveConverter
            this.currentTournamentsConverter = currentTournamentsConverter
            this.rosterConverter = rosterConverter
            this.lastFiveConverters = lastFiveConverters
            this.bodyConverters = bodyConverters
            this.tagConverter = tagConverter
            this.commentParentConverter = commentParentConverter
            this.statisticTeamSeasonConverter = statisticTeamSeasonConverter
            // The holder is lazy, so only the first call to create() builds the database. A later
            // call overwrites the stored fields, but the instance it returns is the one built from
            // the first call's context and converters.
            return getDatabase()
        }

        // Built once, on first access, from the context and converters stored by create()
        private val databaseHolder: Lazy<AppDatabase> = lazy {
            // fallbackToDestructiveMigration means that when the stored schema version differs
            // from the version in the @Database annotation and no migration is registered, Room
            // drops every table and recreates them, so cached matches, chats, comments and news
            // are lost rather than carried over. Each converter instance is handed to Room here,
            // and Room matches each one to its class in the @TypeConverters list.
            Room.databaseBuilder(applicationContext, AppDatabase::class.java, "valvorix_int_database")
                .addTypeConverter(chatListConverter)
                .addTypeConverter(userRoleTypeConverter)
                .addTypeConverter(matchOddsLisConverter)
                .addTypeConverter(chatMessagesConverters)
                .addTypeConverter(eventsConverters)
                .addTypeConverter(lineupPositionLinesConverters)
                .addTypeConverter(lineUpsConverter)
                .addTypeConverter(matchesConverter)
                .addTypeConverter(otherMatchesConverter)
                .addTypeConverter(refereesConverters)
                .addTypeConverter(summaryStatisticSeasonConverter)
                .addTypeConverter(teamSeasonConverter)
                .addTypeConverter(teamStandingLineConverters)
                .addTypeConverter(commentChildConverter)
                .addTypeConverter(lastMatchesConverter)
                .addTypeConverter(nationalityConverter)
                .addTypeConverter(playerCareersConverter)
                .addTypeConverter(lastFiveConverter)
                .addTypeConverter(playerSeasonStatConverter)
                .addTypeConverter(statByYearTeamConverter)
                .addTypeConverter(currentTournamentsConverter)
                .addTypeConverter(rosterConverter)
                .addTypeConverter(bodyConverters)
                .addTypeConverter(tagConverter)
                .addTypeConverter(commentParentConverter)
                .addTypeConverter(statisticTeamSeasonConverter)
                .addTypeConverter(lastFiveConverters)
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * Lazy defaults to synchronized mode, so concurrent first callers block until one build
         * finishes and then all receive the same instance.
         */
        private fun getDatabase(): AppDatabase = databaseHolder.value
    }
}
