/*
 * Saves and loads StatisticTeamSeasonsTablesEntity rows in statistic_team_seasons_tables. The
 * seasons list is stored as JSON through a StatisticSeasonConverter that this DAO creates itself
 * instead of fetching it from the database. Reads look columns up by name, so they do not depend
 * on column order.
 */
package dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import etalon.valvorix.com.db_module.converters.CurrentTournamentsConverter;
import etalon.valvorix.com.db_module.converters.StatisticSeasonConverter;
import etalon.valvorix.com.db_module.converters.TeamSeasonConverter;
import etalon.valvorix.com.db_module.entity.seasons.StatisticTeamSeasonsTablesEntity;
import java.util.Arrays;
import java.util.List;

public final class StatisticSeasonDao_Impl implements StatisticSeasonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StatisticTeamSeasonsTablesEntity> __insertionAdapterOfStatisticTeamSeasonsTablesEntity;

  /**
   * Created once here and shared by the insert adapter and getSeasons.
   */
  private final StatisticSeasonConverter __statisticSeasonConverter = new StatisticSeasonConverter();

  public StatisticSeasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatisticTeamSeasonsTablesEntity = new EntityInsertionAdapter<StatisticTeamSeasonsTablesEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `statistic_team_seasons_tables` (`id`,`seasons`,`selectedPosition`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, StatisticTeamSeasonsTablesEntity entity) {
        // The id and the converted seasons go through bindString with no null branch, so both must
        // be non-null.
        statement.bindString(1, entity.getId());
        statement.bindString(2, __statisticSeasonConverter.toJson(entity.getSeasons()));
        // selectedPosition is stored as an integer and read back with getInt.
        statement.bindLong(3, entity.getSelectedPosition());
      }
    };
  }

  @Override
  public void insertSeasons(final StatisticTeamSeasonsTablesEntity seasons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatisticTeamSeasonsTablesEntity.insert(seasons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public StatisticTeamSeasonsTablesEntity getSeasons(final String id) {
    // The statement comes from Room's pool; the finally block releases it after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM statistic_team_seasons_tables WHERE id = ?", 1);
    _statement.bindString(1, id);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row for the id gives null.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // getColumnIndexOrThrow throws when a column is missing, so a missing column never falls
      // back to a wrong index.
      return new StatisticTeamSeasonsTablesEntity(
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
          __statisticSeasonConverter.fromJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "seasons"))),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "selectedPosition")));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(TeamSeasonConverter.class, CurrentTournamentsConverter.class);
  }
}
