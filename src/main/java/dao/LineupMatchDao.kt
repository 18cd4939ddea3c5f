/*
 * Room DAO that stores a match lineup, replacing any stored row it clashes with.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import etalon.valvorix.com.db_module.entity.match.lineup.LineupMatchEntity

@Dao
interface LineupMatchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lineup: LineupMatchEntity)
}
