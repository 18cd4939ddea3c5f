/*
 * Room insert for one match summary, replacing any row it conflicts with.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import etalon.valvorix.com.db_module.entity.match.summary.SummaryMatchDataEntity

@Dao
interface SummaryMatchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(summary: SummaryMatchDataEntity)
}
