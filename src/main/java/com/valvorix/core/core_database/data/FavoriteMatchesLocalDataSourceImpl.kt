/*
 * Stores favourite matches in an SQLite file through SQLiteOpenHelper, which creates the table the
 * first time the file is opened; each method runs one statement on the helper's database.
 */
package com.valvorix.core.core_database.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_database.domain.FavoriteMatchesLocalDataSource

/**
 * Keeps the favourite matches in an SQLite table, one row per match, oldest start first.
 */
class FavoriteMatchesLocalDataSourceImpl(context: Context) :
    SQLiteOpenHelper(context, "favorite_matches.db", null, 1), FavoriteMatchesLocalDataSource {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE ($ID TEXT PRIMARY KEY, $START INTEGER NOT NULL, $NOTIFY INTEGER NOT NULL)")
    }

    /**
     * With version 1 and an empty onUpgrade, the created table is never altered.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    override suspend fun isMatchFavorite(matchId: String) =
        readableDatabase.query(TABLE, arrayOf(ID), "$ID = ?", arrayOf(matchId), null, null, null).use { it.count > 0 }

    /**
     * Rows come sorted by start_time, ascending. The sequence stops at the first false moveToNext,
     * and use closes the cursor after toList.
     */
    override suspend fun getFavoriteMatches() =
        readableDatabase.query(TABLE, arrayOf(ID, START, NOTIFY), null, null, null, null, START).use { cursor ->
            generateSequence {
                // Indexes 0, 1 and 2 follow the projection order; a stored 0 in to_notify reads as
                // false, and any other value as true.
                if (cursor.moveToNext()) FavoriteMatch(cursor.getString(0), cursor.getLong(1), cursor.getInt(2) != 0) else null
            }.toList()
        }

    override suspend fun saveFavoriteMatch(match: FavoriteMatch) {
        val values = ContentValues().apply {
            put(ID, match.matchId)
            put(START, match.startTime)
            put(NOTIFY, if (match.isToNotify) 1 else 0)
        }
        // CONFLICT_REPLACE turns a second save of the same match_id into a replacement of that
        // row.
        writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    override suspend fun removeFavoriteMatch(matchId: String) {
        // Deleting an id that is absent removes zero rows and raises nothing.
        writableDatabase.delete(TABLE, "$ID = ?", arrayOf(matchId))
    }

    private companion object {
        const val TABLE = "favorite_matches"
        const val ID = "match_id"
        const val START = "start_time"
        const val NOTIFY = "to_notify"
    }
}
