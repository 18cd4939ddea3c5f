/*
 * Writes one MatchEntity into match_table as a single flat row, replacing any conflicting row. The
 * constructor builds an insertion adapter whose bind step turns the entity, its two sides and its
 * optional bookmaker into one flat argument list. That list follows the exact order of the INSERT
 * column list. List-valued fields become JSON through converters fetched from the database. insert
 * wraps the adapter call in a transaction, so the write either commits whole or not at all.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import etalon.valvorix.com.db_module.converters.LastFiveConverters;
import etalon.valvorix.com.db_module.converters.MatchOddListConverter;
import etalon.valvorix.com.db_module.entity.match.BookmakerEntity;
import etalon.valvorix.com.db_module.entity.match.MatchEntity;
import etalon.valvorix.com.db_module.entity.match.MatchSideEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MatchDao_Impl implements MatchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MatchEntity> __insertionAdapterOfMatchEntity;

  public MatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter prepares its statement from createQuery and calls bind with each entity before
    // running the insert.
    this.__insertionAdapterOfMatchEntity = new EntityInsertionAdapter<MatchEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `match_table` (`id`,`status`,`currentMinute`,`scheduledAt`,`bettingOddList`,`home_score`,`home_penaltyScore`,`home_team_id`,`home_team_name`,`home_team_lastFiveList`,`home_team_logo_main`,`home_team_kit_main`,`away_score`,`away_penaltyScore`,`away_team_id`,`away_team_name`,`away_team_lastFiveList`,`away_team_logo_main`,`away_team_kit_main`,`season_id`,`season_name`,`season_tournament_name`,`season_tournament_countryFlag`,`bookmaker_id`,`bookmaker_matchWidget_url`,`bookmaker_matchWidget_bonusButton`,`bookmaker_matchWidget_bonusButtonText`,`bookmaker_matchWidget_bonusNoOddsText`,`bookmaker_matchWidget_primaryColor`,`bookmaker_matchWidget_secondaryColor`,`bookmaker_matchWidget_logo_url`,`bookmaker_matchWidget_logo_width`,`bookmaker_matchWidget_logo_height`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull MatchEntity entity) {
        // Parameters 1 to 5; a null odds list is bound as NULL instead of being passed to the
        // converter.
        List<Object> args = new ArrayList<>(Arrays.asList(entity.getId(), entity.getStatus(),
            entity.getCurrentMinute(), entity.getScheduledAt(), entity.getBettingOddList() == null ? null
                : __db.getTypeConverter(MatchOddListConverter.class).toJson(entity.getBettingOddList())));
        // Each side adds exactly seven values, so home fills parameters 6 to 12 and away fills 13
        // to 19, in the home_ and away_ column order.
        args.addAll(side(entity.getHome()));
        args.addAll(side(entity.getAway()));
        // Season and tournament fill parameters 20 to 23.
        args.addAll(Arrays.asList(entity.getSeasonId(), entity.getSeasonName(), entity.getTournamentName(),
            entity.getTournamentCountryFlag()));
        BookmakerEntity bookmaker = entity.getBookmaker();
        // A missing bookmaker adds ten nulls, so parameters 24 to 33 stay aligned and the total
        // stays at 5 + 7 + 7 + 4 + 10 = 33.
        args.addAll(bookmaker == null ? Arrays.asList(new Object[10]) : Arrays.asList(bookmaker.getId(),
            bookmaker.getUrl(), bookmaker.getBonusButton(), bookmaker.getBonusButtonText(),
            bookmaker.getBonusNoOddsText(), bookmaker.getPrimaryColor(), bookmaker.getSecondaryColor(),
            bookmaker.getLogoUrl(), bookmaker.getLogoWidth(), bookmaker.getLogoHeight()));
        // SimpleSQLiteQuery.bind binds element i at parameter i + 1 and picks the binding from the
        // element's runtime type, with null bound as NULL; an unsupported type throws
        // IllegalArgumentException.
        SimpleSQLiteQuery.bind(statement, args.toArray());
      }
    };
  }

  /**
   * Returns seven values in score, penalty score, team id, name, last five, logo, kit order, or
   * seven nulls when the side is absent. The last-five list goes through LastFiveConverters only
   * when present.
   */
  private List<Object> side(MatchSideEntity side) {
    if (side == null) {
      return Arrays.asList(new Object[7]);
    }
    return Arrays.asList(side.getScore(), side.getPenaltyScore(), side.getTeamId(), side.getTeamName(),
        side.getLastFiveList() == null ? null
            : __db.getTypeConverter(LastFiveConverters.class).toJson(side.getLastFiveList()),
        side.getTeamLogo(), side.getTeamKit());
  }

  @Override
  public void insert(final MatchEntity match) {
    // Fails fast when called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchEntity.insert(match);
      // Only this flag lets endTransaction commit; if the insert throws, this line is skipped and
      // the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * These are the converters this DAO fetches with getTypeConverter; the database must be given an
   * instance of each.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(MatchOddListConverter.class, LastFiveConverters.class);
  }
}
