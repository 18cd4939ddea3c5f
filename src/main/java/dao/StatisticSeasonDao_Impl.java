package dao;

import androidx.room.RoomDatabase;
import etalon.valvorix.com.db_module.converters.CurrentTournamentsConverter;
import etalon.valvorix.com.db_module.converters.TeamSeasonConverter;
import java.util.Arrays;
import java.util.List;

public final class StatisticSeasonDao_Impl implements StatisticSeasonDao {
  private final RoomDatabase __db;

  public StatisticSeasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(TeamSeasonConverter.class, CurrentTournamentsConverter.class);
  }
}
