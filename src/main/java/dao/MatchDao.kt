/*
 * Room insert for one match row that replaces any row it conflicts with.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import etalon.valvorix.com.db_module.entity.match.MatchEntity

@Dao
interface MatchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(match: MatchEntity)
}
