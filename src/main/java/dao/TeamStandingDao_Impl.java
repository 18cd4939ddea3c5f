/*
 * Saves and loads TeamStandingEntity rows, storing each of the total, home and away standing lists
 * as a JSON string. Both the insert adapter and getStanding reach the converter through
 * __teamStandingLineConverters(). That getter fetches the converter from the database on first use
 * and reuses it afterwards. Reads find columns by name.
 */
package dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import etalon.valvorix.com.db_module.converters.TeamStandingLineConverters;
import etalon.valvorix.com.db_module.entity.standing.TeamStandingEntity;
import java.util.Arrays;
import java.util.List;

public final class TeamStandingDao_Impl implements TeamStandingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeamStandingEntity> __insertionAdapterOfTeamStandingEntity;

  /**
   * Null until first needed; only the synchronized getter below assigns it.
   */
  private TeamStandingLineConverters __teamStandingLineConverters;

  public TeamStandingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamStandingEntity = new EntityInsertionAdapter<TeamStandingEntity>(__db) {
      @Override
      protected String createQuery() {
        // Four parameters: the season id, then the three lists.
        return "INSERT OR REPLACE INTO `team_standing_table` (`idSeason`,`totalList`,`homeList`,`awayList`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, TeamStandingEntity entity) {
        // All four values use bindString, which has no null case, so the id and each converted
        // list must be non-null.
        statement.bindString(1, entity.getIdSeason());
        statement.bindString(2, __teamStandingLineConverters().toJson(entity.getTotalList()));
        statement.bindString(3, __teamStandingLineConverters().toJson(entity.getHomeList()));
        statement.bindString(4, __teamStandingLineConverters().toJson(entity.getAwayList()));
      }
    };
  }

  @Override
  public void insert(final TeamStandingEntity standing) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamStandingEntity.insert(standing);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TeamStandingEntity getStanding(final String idSeason) {
    // The statement comes from Room's pool and is released in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM team_standing_table WHERE idSeason = ?", 1);
    _statement.bindString(1, idSeason);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An unknown season gives null.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Each list is parsed back from the column of the same name; a missing column makes
      // getColumnIndexOrThrow throw.
      return new TeamStandingEntity(
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "idSeason")),
          __teamStandingLineConverters().fromJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "totalList"))),
          __teamStandingLineConverters().fromJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "homeList"))),
          __teamStandingLineConverters().fromJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "awayList"))));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(TeamStandingLineConverters.class);
  }

  /**
   * Synchronized, so concurrent first calls fetch and store the converter only once; later calls
   * return the cached instance.
   */
  private synchronized TeamStandingLineConverters __teamStandingLineConverters() {
    if (__teamStandingLineConverters == null) {
      __teamStandingLineConverters = __db.getTypeConverter(TeamStandingLineConverters.class);
    }
    return __teamStandingLineConverters;
  }
}
