package etalon.sports.ru.match.db

import androidx.room.Room

/**
 * Object that allows to create database
 */
internal object MatchDatabaseFactory {

    /**
     * Function that creates match database for room
     */
    fun create() =
        Room.databaseBuilder(
            MatchDatabase.applicationContext,
            MatchDatabase::class.java,
            "match_database"
        )
            .addTypeConverter(MatchDatabase.matchOddsLisConverter)
            .addTypeConverter(MatchDatabase.chatMessagesConverters)
            .addTypeConverter(MatchDatabase.eventsConverters)
            .addTypeConverter(MatchDatabase.lastFiveConverters)
            .addTypeConverter(MatchDatabase.lineupPositionLinesConverters)
            .addTypeConverter(MatchDatabase.lineUpsConverter)
            .addTypeConverter(MatchDatabase.matchesConverter)
            .addTypeConverter(MatchDatabase.otherMatchesConverter)
            .addTypeConverter(MatchDatabase.refereesConverters)
            .addTypeConverter(MatchDatabase.summaryStatisticSeasonConverter)
            .addTypeConverter(MatchDatabase.teamSeasonConverter)
            .fallbackToDestructiveMigration()
            .build()
}
