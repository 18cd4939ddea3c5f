/*
 * Writes a StatisticMatchEntity as one flat row of statistic_match_table: the id, then twelve
 * columns for the home side and twelve for the away side. bind assembles the values in column
 * order and hands them to SimpleSQLiteQuery.bind, which picks each binding from the value's type.
 * No converters are involved. insert runs the adapter inside a transaction that commits only on
 * success.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import etalon.valvorix.com.db_module.entity.match.statistic.MatchStatEntity;
import etalon.valvorix.com.db_module.entity.match.statistic.StatisticMatchEntity;
import etalon.valvorix.com.db_module.entity.match.statistic.StatisticSideEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StatisticMatchDao_Impl implements StatisticMatchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StatisticMatchEntity> __insertionAdapterOfStatisticMatchEntity;

  public StatisticMatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatisticMatchEntity = new EntityInsertionAdapter<StatisticMatchEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `statistic_match_table` (`id`,`home_team_id`,`home_team_logo_main`,`home_team_kit_main`,`home_stat_offsides`,`home_stat_shotsOnTarget`,`home_stat_shotsOffTarget`,`home_stat_cornerKicks`,`home_stat_fouls`,`home_stat_yellowCards`,`home_stat_redCards`,`home_stat_penaltiesMissed`,`home_stat_ballPossession`,`away_team_id`,`away_team_logo_main`,`away_team_kit_main`,`away_stat_offsides`,`away_stat_shotsOnTarget`,`away_stat_shotsOffTarget`,`away_stat_cornerKicks`,`away_stat_fouls`,`away_stat_yellowCards`,`away_stat_redCards`,`away_stat_penaltiesMissed`,`away_stat_ballPossession`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull StatisticMatchEntity entity) {
        // The id takes parameter 1; home then fills parameters 2 to 13 and away fills 14 to 25.
        List<Object> args = new ArrayList<>(Collections.singletonList(entity.getId()));
        args.addAll(side(entity.getHome()));
        args.addAll(side(entity.getAway()));
        SimpleSQLiteQuery.bind(statement, args.toArray());
      }
    };
  }

  /**
   * Always returns exactly twelve values, so the away side starts at the same parameter whatever
   * the home side holds.
   */
  private static List<Object> side(StatisticSideEntity side) {
    if (side == null) {
      // A missing side becomes twelve nulls.
      return Arrays.asList(new Object[12]);
    }
    MatchStatEntity stat = side.getStat();
    // Team id, logo and kit come first, matching the home_team_ and away_team_ columns.
    List<Object> columns = new ArrayList<>(Arrays.asList(side.getTeamId(), side.getTeamLogo(), side.getTeamKit()));
    // A missing stat adds nine nulls after the team columns, keeping the total at 3 + 9 = 12.
    columns.addAll(stat == null ? Arrays.asList(new Object[9]) : Arrays.asList(stat.getOffsides(),
        stat.getShotsOnTarget(), stat.getShotsOffTarget(), stat.getCornerKicks(), stat.getFouls(),
        stat.getYellowCards(), stat.getRedCards(), stat.getPenaltiesMissed(), stat.getBallPossession()));
    return columns;
  }

  @Override
  public void insert(final StatisticMatchEntity statistic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatisticMatchEntity.insert(statistic);
      // Without this flag, endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
