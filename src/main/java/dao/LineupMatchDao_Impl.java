package dao;

import androidx.room.RoomDatabase;
import etalon.valvorix.com.db_module.converters.EventsConverters;
import etalon.valvorix.com.db_module.converters.LineupPositionLinesConverters;
import etalon.valvorix.com.db_module.converters.LineupsConverters;
import java.util.Arrays;
import java.util.List;

public final class LineupMatchDao_Impl implements LineupMatchDao {
  private final RoomDatabase __db;

  public LineupMatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(EventsConverters.class, LineupsConverters.class, LineupPositionLinesConverters.class);
  }
}
