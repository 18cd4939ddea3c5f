package dao;

import androidx.room.RoomDatabase;
import etalon.valvorix.com.db_module.converters.TeamStandingLineConverters;
import java.util.Arrays;
import java.util.List;

public final class TeamStandingDao_Impl implements TeamStandingDao {
  private final RoomDatabase __db;

  public TeamStandingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(TeamStandingLineConverters.class);
  }
}
