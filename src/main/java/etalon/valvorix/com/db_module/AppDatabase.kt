/*
 * Declares the Room database over the listed entity tables and a companion that hands out one
 * shared instance of it. Callers pass a context and converter instances to create(), which stores
 * them in companion fields and then reads a lazy holder. The holder's block runs only on its first
 * read and passes those stored values to Room's builder. Since the holder keeps that first result,
 * the context and converters from the first create() call stay with the database for the life of
 * the process. DAOs are then taken from the returned instance through abstract getters whose
 * bodies Room generates.
 */
package etalon.valvorix.com.db_module

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import dao.ChatDao
import dao.ChatRoomDao
import dao.ChildCommentDao
import dao.CommentDao
import dao.LineupMatchDao
import dao.MatchDao
import dao.PlayerDao
import dao.StatisticMatchDao
import dao.StatisticSeasonDao
import dao.SummaryMatchDao
import dao.TeamDao
import dao.TeamStandingDao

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

import etalon.valvorix.com.db_module.entity.chat.ChatEntity
import etalon.valvorix.com.db_module.entity.chat.ChatRoomEntity
import etalon.valvorix.com.db_module.entity.comment.ChildCommentEntity
import etalon.valvorix.com.db_module.entity.comment.CommentEntity
import etalon.valvorix.com.db_module.entity.content.BlogEntity
import etalon.valvorix.com.db_module.entity.content.NewsEntity
import etalon.valvorix.com.db_module.entity.match.MatchEntity
import etalon.valvorix.com.db_module.entity.match.StatisticSeasonEntity
import etalon.valvorix.com.db_module.entity.match.lineup.LineupMatchEntity
import etalon.valvorix.com.db_module.entity.match.statistic.StatisticMatchEntity
import etalon.valvorix.com.db_module.entity.match.summary.SummaryMatchDataEntity
import etalon.valvorix.com.db_module.entity.personalize.TagEntity
import etalon.valvorix.com.db_module.entity.player.PlayerEntity
import etalon.valvorix.com.db_module.entity.player.PlayerTeamEntity
import etalon.valvorix.com.db_module.entity.seasons.StatisticTeamSeasonsEntity
import etalon.valvorix.com.db_module.entity.seasons.StatisticTeamSeasonsTablesEntity
import etalon.valvorix.com.db_module.entity.standing.TeamStandingEntity
import etalon.valvorix.com.db_module.entity.team.StatisticTeamEntity

/**
 * Each listed class becomes one table. When any entity's columns change, the version number must
 * be raised too, or Room refuses to open the file because its stored schema hash no longer
 * matches. Raising the version without a registered migration lets the destructive fallback below
 * clear the stored data.
 */
@Database(
    entities = [
        ChatEntity::class,
        ChatRoomEntity::class,
        StatisticSeasonEntity::class,
        StatisticMatchEntity::class,
        SummaryMatchDataEntity::class,
        LineupMatchEntity::class,
        MatchEntity::class,
        CommentEntity::class,
        ChildCommentEntity::class,
        TeamStandingEntity::class,
        PlayerTeamEntity::class,
        PlayerEntity::class,
        StatisticTeamEntity::class,
        NewsEntity::class,
        BlogEntity::class,
        TagEntity::class,
        StatisticTeamSeasonsEntity::class,
        StatisticTeamSeasonsTablesEntity::class],
    version = 37
)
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
 * Room generates a concrete subclass of this abstract class at build time. Only
 * Room.databaseBuilder in the companion creates instances of it.
 */
abstract class AppDatabase : RoomDatabase() {
    // Room generates each DAO getter. Every DAO it returns runs its queries against the instance
    // it was called on, so all of them share one connection pool and one file.
    abstract fun getChatDao(): ChatDao
    abstract fun getMatchDao(): MatchDao
    abstract fun getSummaryMatchDao(): SummaryMatchDao
    abstract fun getTeamStandingDao(): TeamStandingDao
    abstract fun getLineupMatchDao(): LineupMatchDao
    abstract fun getTeamDao(): TeamDao
    abstract fun getStatisticMatchDao(): StatisticMatchDao
    abstract fun getCommentDao(): CommentDao
    abstract fun getStatisticSeasonDao(): StatisticSeasonDao
    abstract fun getChatRoomDao(): ChatRoomDao
    abstract fun getChildCommentDao(): ChildCommentDao
    abstract fun getPlayerDao(): PlayerDao

    // Companion state lives for the whole process. Its fields are written on every create() call
    // but read only once, when the lazy holder first builds the database.
    companion object {

        /**
         * Read only inside the lazy builder block. A context with a longer lifetime than a single
         * screen keeps the built database from holding on to a short-lived component.
         */
        private lateinit var applicationContext: Context

        /**
         * Each converter field holds the instance last passed to create(). The builder block reads
         * all of them once, on first access, and never again.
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
        private lateinit var lastFiveConverter: LastFiveConverter
        private lateinit var currentTournamentsConverter: CurrentTournamentsConverter
        private lateinit var rosterConverter: RosterConverter
        private lateinit var lastMatchesConverter: LastMatchesConverter
        private lateinit var nationalityConverter: NationalityConverter
        private lateinit var playerCareersConverter: PlayerCareersConverter
        private lateinit var playerSeasonStatConverter: PlayerSeasonStatConverter
        private lateinit var statByYearTeamConverter: StatByYearTeamConverter

        /**
         * Entry point for obtaining the database. Callers supply the context and one instance of
         * each converter that its DAOs require, and every argument is stored before the shared instance is returned. The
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
            lastFiveConverter: LastFiveConverter,
            currentTournamentsConverter: CurrentTournamentsConverter,
            rosterConverter: RosterConverter,
            lastFiveConverters: LastFiveConverters,
            lastMatchesConverter: LastMatchesConverter,
            nationalityConverter: NationalityConverter,
            playerCareersConverter: PlayerCareersConverter,
            playerSeasonStatConverter: PlayerSeasonStatConverter,
            statByYearTeamConverter: StatByYearTeamConverter
        ): AppDatabase {
            // Every field must be assigned before getDatabase() runs. Reading a lateinit field
            // before its assignment throws UninitializedPropertyAccessException inside the lazy
            // block, and this order is what prevents that.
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
            this.lastFiveConverter = lastFiveConverter
            this.currentTournamentsConverter = currentTournamentsConverter
            this.rosterConverter = rosterConverter
            // The stored instance for the plural LastFiveConverters sits apart from the singular
            // lastFiveConverter assigned a few lines earlier. The two are different classes, and
            // each is registered on its own with the builder.
            this.lastFiveConverters = lastFiveConverters
            this.lastMatchesConverter = lastMatchesConverter
            this.nationalityConverter = nationalityConverter
            this.playerCareersConverter = playerCareersConverter
            this.playerSeasonStatConverter = playerSeasonStatConverter
            this.statByYearTeamConverter = statByYearTeamConverter
            // On the first call this triggers the build. On later calls the fields above are
            // overwritten but the holder returns the instance it already built. For example, a
            // second create() with a new context still yields a database opened with the first
            // context and the first set of converters.
            return getDatabase()
        }

        // Built once, on first access, from the context and converters stored by create()
        private val databaseHolder: Lazy<AppDatabase> = lazy {
            // fallbackToDestructiveMigration means that when the stored schema version differs
            // from the version in the @Database annotation and no migration is registered, Room
            // drops every table and recreates them, so cached matches, chats, comments and news
            // are lost rather than carried over. Each converter instance is handed to Room here,
            // and Room matches each one to a converter class that a DAO requires.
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
                .addTypeConverter(lastFiveConverter)
                .addTypeConverter(currentTournamentsConverter)
                .addTypeConverter(rosterConverter)
                .addTypeConverter(lastFiveConverters)
                .addTypeConverter(lastMatchesConverter)
                .addTypeConverter(nationalityConverter)
                .addTypeConverter(playerCareersConverter)
                .addTypeConverter(playerSeasonStatConverter)
                .addTypeConverter(statByYearTeamConverter)
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * Kotlin's lazy uses synchronized mode by default, so two threads reaching this at once
         * still produce a single build. The function is private, so create() is the only way
         * callers reach the instance, and create() assigns the fields first.
         */
        private fun getDatabase(): AppDatabase = databaseHolder.value
    }
}
