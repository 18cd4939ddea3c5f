/*
 * Implements LineupMatchDao by flattening a LineupMatchEntity into the 14 columns of
 * lineup_match_table: the id, the event list as JSON, then six columns per side, home first. bind
 * collects the values into one list in that column order and hands them to SimpleSQLiteQuery.bind,
 * which binds each by position.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import etalon.valvorix.com.db_module.converters.EventsConverters;
import etalon.valvorix.com.db_module.converters.LineupPositionLinesConverters;
import etalon.valvorix.com.db_module.converters.LineupsConverters;
import etalon.valvorix.com.db_module.entity.match.lineup.LineupMatchEntity;
import etalon.valvorix.com.db_module.entity.match.lineup.LineupSideEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LineupMatchDao_Impl implements LineupMatchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LineupMatchEntity> __insertionAdapterOfLineupMatchEntity;

  public LineupMatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLineupMatchEntity = new EntityInsertionAdapter<LineupMatchEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `lineup_match_table` (`id`,`eventList`,`home_lineupList`,`home_team_id`,`home_team_name`,`home_team_type`,`home_formation_code`,`home_formation_positionLineList`,`away_lineupList`,`away_team_id`,`away_team_name`,`away_team_type`,`away_formation_code`,`away_formation_positionLineList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull LineupMatchEntity entity) {
        // Arrays.asList is fixed size, so it is copied into an ArrayList before the sides are
        // appended. A null event list stays SQL NULL instead of going through the converter.
        List<Object> args = new ArrayList<>(Arrays.asList(entity.getId(), entity.getEventList() == null ? null
            : __db.getTypeConverter(EventsConverters.class).toJson(entity.getEventList())));
        args.addAll(side(entity.getHome()));
        args.addAll(side(entity.getAway()));
        SimpleSQLiteQuery.bind(statement, args.toArray());
      }
    };
  }

  /**
   * Values come in the column order lineup list, team id, name, type, formation code, position
   * lines; home fills columns 3 to 8 and away fills 9 to 14.
   */
  private List<Object> side(LineupSideEntity side) {
    if (side == null) {
      // A lone Object[] is taken as the varargs array itself, giving six nulls, so a missing side
      // leaves all its columns NULL.
      return Arrays.asList(new Object[6]);
    }
    return Arrays.asList(side.getLineupList() == null ? null
            : __db.getTypeConverter(LineupsConverters.class).toJson(side.getLineupList()),
        side.getTeamId(), side.getTeamName(), side.getTeamType(), side.getFormationCode(),
        side.getPositionLineList() == null ? null
            : __db.getTypeConverter(LineupPositionLinesConverters.class).toJson(side.getPositionLineList()));
  }

  @Override
  public void insert(final LineupMatchEntity lineup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The insert runs in its own transaction and is rolled back if it throws.
    try {
      __insertionAdapterOfLineupMatchEntity.insert(lineup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists the converter classes that bind fetches through getTypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(EventsConverters.class, LineupsConverters.class, LineupPositionLinesConverters.class);
  }
}
