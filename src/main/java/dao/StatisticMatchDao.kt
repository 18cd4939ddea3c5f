/*
 * Room insert for one match statistics row that replaces any row it conflicts with.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import etalon.valvorix.com.db_module.entity.match.statistic.StatisticMatchEntity

@Dao
interface StatisticMatchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(statistic: StatisticMatchEntity)
}
