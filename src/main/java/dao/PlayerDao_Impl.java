/*
 * Persists squad entries in team_table and full player profiles in player_table, and reads both
 * back. Writes go through two insertion adapters whose bind steps place values by parameter index.
 * String columns go through bindTexts, and the five stat numbers follow through bindStat. Reads
 * rebuild the entities from the same positions, with readStat mirroring bindStat. The write index
 * and read index of every value must therefore change together and match the table layout. Nested
 * lists are stored as JSON through converters fetched from the database.
 */
package dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import etalon.valvorix.com.db_module.converters.LastMatchesConverter;
import etalon.valvorix.com.db_module.converters.NationalityConverter;
import etalon.valvorix.com.db_module.converters.PlayerCareersConverter;
import etalon.valvorix.com.db_module.converters.PlayerSeasonStatConverter;
import etalon.valvorix.com.db_module.converters.StatByYearTeamConverter;
import etalon.valvorix.com.db_module.entity.player.PlayerEntity;
import etalon.valvorix.com.db_module.entity.player.PlayerStatEntity;
import etalon.valvorix.com.db_module.entity.player.PlayerTeamCareerEntity;
import etalon.valvorix.com.db_module.entity.player.PlayerTeamEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads rows by column position: SELECT * gives the columns in the order of the tables that
 * AppDatabase_Impl creates.
 */
public final class PlayerDao_Impl implements PlayerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlayerTeamEntity> __insertionAdapterOfPlayerTeamEntity;

  private final EntityInsertionAdapter<PlayerEntity> __insertionAdapterOfPlayerEntity;

  public PlayerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerTeamEntity = new EntityInsertionAdapter<PlayerTeamEntity>(__db) {
      @Override
      protected String createQuery() {
        // There is no column list, so the 22 values fill the table's columns in declaration order:
        // 17 texts, then 5 stats.
        return "INSERT OR REPLACE INTO `team_table` VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlayerTeamEntity entity) {
        // The career is used without a null check, so every squad entry must carry one.
        PlayerTeamCareerEntity career = entity.getCareer();
        String[] texts = {entity.getId(), career.getJerseyNumber(), career.getTeamId(), career.getTeamName(),
            career.getTeamType(), career.getTeamLogo(), career.getTeamKit(), career.getLoanInId(), career.getLoanInName(),
            career.getLoanOutId(), career.getLoanOutName(), career.getPlayerId(), career.getPlayerName(),
            career.getPlayerFirstName(), career.getPlayerLastName(), career.getPlayerPosition(), career.getPlayerAvatar()};
        // Parameters 1 to 17 take the row id, then the sixteen career fields.
        bindTexts(stmt, 1, texts);
        // Stats start right after the texts; with 17 texts they take parameters 18 to 22.
        bindStat(stmt, texts.length + 1, entity.getStat());
      }
    };
    this.__insertionAdapterOfPlayerEntity = new EntityInsertionAdapter<PlayerEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `player_table` VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlayerEntity entity) {
        // Parameters 1 to 13. Only nationality is null-checked before conversion; the other four
        // lists are handed to their converters as they are.
        bindTexts(stmt, 1, entity.getId(), entity.getName(), entity.getFirstName(), entity.getLastName(),
            entity.getPosition(), entity.getDateOfBirth(),
            entity.getNationality() == null ? null : converter(NationalityConverter.class).toJson(entity.getNationality()),
            converter(PlayerSeasonStatConverter.class).toJson(entity.getStat()),
            converter(LastMatchesConverter.class).toJson(entity.getLastMatches()),
            converter(PlayerCareersConverter.class).toJson(entity.getCareers()),
            converter(StatByYearTeamConverter.class).toJson(entity.getStatByYearTeam()),
            entity.getAvatar(), entity.getPicture());
        // The total stat takes parameters 14 to 18, right after the 13 texts above.
        bindStat(stmt, 14, entity.getTotalStat());
      }
    };
  }

  /**
   * Looks the converter up on the database on every call; no instance is cached here.
   */
  private <T> T converter(Class<T> type) {
    return __db.getTypeConverter(type);
  }

  /**
   * Binds values[i] at parameter first + i, so a null string becomes SQL NULL instead of going to
   * bindString.
   */
  private static void bindTexts(SupportSQLiteStatement stmt, int first, String... values) {
    for (int i = 0; i < values.length; i++) {
      if (values[i] == null) {
        stmt.bindNull(first + i);
      } else {
        stmt.bindString(first + i, values[i]);
      }
    }
  }

  /**
   * Writes five consecutive integer parameters starting at first. readStat reads them back in the
   * same order, so the two must change together.
   */
  private static void bindStat(SupportSQLiteStatement stmt, int first, PlayerStatEntity stat) {
    stmt.bindLong(first, stat.getMatchesPlayed());
    stmt.bindLong(first + 1, stat.getGoalsScored());
    stmt.bindLong(first + 2, stat.getAssists());
    stmt.bindLong(first + 3, stat.getCleanSheet());
    stmt.bindLong(first + 4, stat.getAvgGoalsConceded());
  }

  /**
   * Cursor columns are zero-based while statement parameters start at 1. A stat bound from
   * parameter 18 is therefore read from column 17.
   */
  private static PlayerStatEntity readStat(Cursor cursor, int first) {
    return new PlayerStatEntity(cursor.getInt(first), cursor.getInt(first + 1), cursor.getInt(first + 2),
        cursor.getInt(first + 3), cursor.getInt(first + 4));
  }

  @Override
  public void insertSquad(List<PlayerTeamEntity> squad) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayerTeamEntity.insert(squad);
      // The whole list shares one transaction, so a failing row rolls back the entries written
      // before it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PlayerTeamEntity> getSquad(String team) {
    __db.assertNotSuspendingTransaction();
    // The team id is bound twice, once per placeholder, so a row matches through either the team
    // column or the loan-in column.
    final Cursor c = __db.query("SELECT * FROM team_table WHERE career_team_id = ? OR career_team_loan_in_id = ?",
        new Object[] {team, team});
    try {
      // The list is presized from the row count; no rows gives an empty list, never null.
      final List<PlayerTeamEntity> result = new ArrayList<PlayerTeamEntity>(c.getCount());
      while (c.moveToNext()) {
        // Column 0 is the row id, columns 1 to 16 are the career fields in bind order, and columns
        // 17 to 21 are the stats.
        result.add(new PlayerTeamEntity(c.getString(0),
            new PlayerTeamCareerEntity(c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5),
                c.getString(6), c.getString(7), c.getString(8), c.getString(9), c.getString(10), c.getString(11),
                c.getString(12), c.getString(13), c.getString(14), c.getString(15), c.getString(16)),
            readStat(c, 17)));
      }
      return result;
    } finally {
      // Closing in finally releases the cursor even when a constructor or a read throws.
      c.close();
    }
  }

  @Override
  public void insertPlayer(PlayerEntity player) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayerEntity.insert(player);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PlayerEntity getPlayer(String id) {
    __db.assertNotSuspendingTransaction();
    final Cursor c = __db.query("SELECT * FROM player_table WHERE id = ?", new Object[] {id});
    try {
      // No row with that id gives null.
      if (!c.moveToFirst()) {
        return null;
      }
      // Parameter n is read from column n - 1. The texts bound at 1 to 13 come from columns 0 to
      // 12, and the total stat bound from 14 is read from column 13. A NULL nationality column
      // stays null instead of being parsed.
      return new PlayerEntity(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
          c.getString(5), c.isNull(6) ? null : converter(NationalityConverter.class).fromJson(c.getString(6)),
          converter(PlayerSeasonStatConverter.class).fromJson(c.getString(7)),
          converter(LastMatchesConverter.class).fromJson(c.getString(8)),
          converter(PlayerCareersConverter.class).fromJson(c.getString(9)),
          converter(StatByYearTeamConverter.class).fromJson(c.getString(10)),
          c.getString(11), c.getString(12), readStat(c, 13));
    } finally {
      c.close();
    }
  }

  /**
   * These are the converters fetched through converter(); the database must be given an instance
   * of each.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(LastMatchesConverter.class, NationalityConverter.class, PlayerCareersConverter.class,
        PlayerSeasonStatConverter.class, StatByYearTeamConverter.class);
  }
}
