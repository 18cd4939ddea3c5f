package dao;

import androidx.room.RoomDatabase;
import etalon.valvorix.com.db_module.converters.LastFiveConverters;
import etalon.valvorix.com.db_module.converters.MatchOddListConverter;
import java.util.Arrays;
import java.util.List;

public final class MatchDao_Impl implements MatchDao {
  private final RoomDatabase __db;

  public MatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(MatchOddListConverter.class, LastFiveConverters.class);
  }
}
