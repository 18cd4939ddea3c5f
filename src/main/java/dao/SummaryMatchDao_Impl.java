/*
 * Flattens a SummaryMatchDataEntity into one 42-column row of summary_match_table, together with
 * its statistic block, the statistic's total and its two sides. bind builds the values in the
 * order of the INSERT column list. Each list or nested object becomes JSON through a converter
 * fetched from the database. The values are then bound by type with SimpleSQLiteQuery.bind. Absent
 * optional parts are padded with nulls of the same width, so later columns never shift. insert
 * runs the write in a transaction that commits only when the adapter call returns.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import etalon.valvorix.com.db_module.converters.ChatMessagesConverters;
import etalon.valvorix.com.db_module.converters.EventsConverters;
import etalon.valvorix.com.db_module.converters.LastFiveConverters;
import etalon.valvorix.com.db_module.converters.MatchOddListConverter;
import etalon.valvorix.com.db_module.converters.MatchesConverter;
import etalon.valvorix.com.db_module.converters.OtherTourMatchConverters;
import etalon.valvorix.com.db_module.converters.RefereesConverters;
import etalon.valvorix.com.db_module.converters.SummaryStatisticSeasonConverter;
import etalon.valvorix.com.db_module.entity.match.summary.SummaryMatchDataEntity;
import etalon.valvorix.com.db_module.entity.match.summary.SummarySideEntity;
import etalon.valvorix.com.db_module.entity.match.summary.SummaryStatisticEntity;
import etalon.valvorix.com.db_module.entity.match.summary.TotalStatEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SummaryMatchDao_Impl implements SummaryMatchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SummaryMatchDataEntity> __insertionAdapterOfSummaryMatchDataEntity;

  public SummaryMatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSummaryMatchDataEntity = new EntityInsertionAdapter<SummaryMatchDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `summary_match_table` (`id`,`chatMessages`,`statisticSeason`,`statistic_id`,`statistic_status`,`statistic_currentMinute`,`statistic_referees`,`statistic_scheduledAt`,`statistic_events`,`statistic_tourMatchList`,`statistic_bettingOdds`,`statistic_venue_name`,`statistic_season_tournament_id`,`statistic_season_tournament_name`,`statistic_totalStat_stat_matches`,`statistic_totalStat_stat_win`,`statistic_totalStat_stat_draw`,`statistic_totalStat_stat_loss`,`statistic_totalStat_matches`,`statistic_home_score`,`statistic_home_penaltyScore`,`statistic_home_team_id`,`statistic_home_team_name`,`statistic_home_team_lastFiveList`,`statistic_home_team_type`,`statistic_home_team_logo_main`,`statistic_home_team_kit_main`,`statistic_home_stat_shotsOnTarget`,`statistic_home_stat_shotsOffTarget`,`statistic_home_stat_ballPossession`,`statistic_away_score`,`statistic_away_penaltyScore`,`statistic_away_team_id`,`statistic_away_team_name`,`statistic_away_team_lastFiveList`,`statistic_away_team_type`,`statistic_away_team_logo_main`,`statistic_away_team_kit_main`,`statistic_away_stat_shotsOnTarget`,`statistic_away_stat_shotsOffTarget`,`statistic_away_stat_ballPossession`,`statistic_tournament_round_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull SummaryMatchDataEntity entity) {
        // The statistic is used without a null check, so every entity must carry one.
        SummaryStatisticEntity match = entity.getStatistic();
        // Parameters 1 to 14 hold the id, the chat messages and season as JSON, then eleven
        // statistic columns up to the tournament name. Chat messages and season go to their
        // converters as they are. Referees, events, tour matches and odds are bound as NULL when
        // absent.
        List<Object> args = new ArrayList<>(Arrays.asList(entity.getId(),
            __db.getTypeConverter(ChatMessagesConverters.class).toJson(entity.getChatMessages()),
            __db.getTypeConverter(SummaryStatisticSeasonConverter.class).toJson(entity.getStatisticSeason()),
            match.getId(), match.getStatus(), match.getCurrentMinute(), match.getReferees() == null ? null
                : __db.getTypeConverter(RefereesConverters.class).toJson(match.getReferees()),
            match.getScheduledAt(), match.getEvents() == null ? null
                : __db.getTypeConverter(EventsConverters.class).toJson(match.getEvents()),
            match.getTourMatchList() == null ? null
                : __db.getTypeConverter(OtherTourMatchConverters.class).toJson(match.getTourMatchList()),
            match.getBettingOdds() == null ? null
                : __db.getTypeConverter(MatchOddListConverter.class).toJson(match.getBettingOdds()),
            match.getVenue(), match.getTournamentId(), match.getTournamentName()));
        TotalStatEntity total = match.getTotalStat();
        // Parameters 15 to 19; a missing total becomes five nulls, and its matches list is
        // converted only when present.
        args.addAll(total == null ? Arrays.asList(new Object[5]) : Arrays.asList(total.getMatchesCount(),
            total.getWin(), total.getDraw(), total.getLoss(), total.getMatches() == null ? null
                : __db.getTypeConverter(MatchesConverter.class).toJson(total.getMatches())));
        // Home takes parameters 20 to 30 and away takes 31 to 41, eleven each.
        args.addAll(side(match.getHome()));
        args.addAll(side(match.getAway()));
        // The round number is parameter 42, the last column.
        args.add(match.getRoundNumber());
        // Element i is bound at parameter i + 1 by its runtime type, with null bound as NULL.
        SimpleSQLiteQuery.bind(statement, args.toArray());
      }
    };
  }

  /**
   * Eleven values in the order score, penalty score, team id, name, last five as JSON, type, logo,
   * kit, shots on target, shots off target, possession, matching the statistic_home_ and
   * statistic_away_ columns.
   */
  private List<Object> side(SummarySideEntity side) {
    if (side == null) {
      // A missing side still yields eleven entries, all null.
      return Arrays.asList(new Object[11]);
    }
    return Arrays.asList(side.getScore(), side.getPenaltyScore(), side.getTeamId(), side.getTeamName(),
        side.getLastFiveList() == null ? null
            : __db.getTypeConverter(LastFiveConverters.class).toJson(side.getLastFiveList()),
        side.getTeamType(), side.getTeamLogo(), side.getTeamKit(), side.getShotsOnTarget(),
        side.getShotsOffTarget(), side.getBallPossession());
  }

  @Override
  public void insert(final SummaryMatchDataEntity summary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSummaryMatchDataEntity.insert(summary);
      // The transaction commits only when the insert has returned; otherwise endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * These are the converters fetched in bind and side; the database must be given an instance of
   * each.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(ChatMessagesConverters.class, SummaryStatisticSeasonConverter.class, RefereesConverters.class, EventsConverters.class, OtherTourMatchConverters.class, MatchOddListConverter.class, MatchesConverter.class, LastFiveConverters.class);
  }
}
