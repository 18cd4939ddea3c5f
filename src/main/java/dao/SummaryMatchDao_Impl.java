package dao;

import androidx.room.RoomDatabase;
import etalon.valvorix.com.db_module.converters.ChatMessagesConverters;
import etalon.valvorix.com.db_module.converters.EventsConverters;
import etalon.valvorix.com.db_module.converters.LastFiveConverters;
import etalon.valvorix.com.db_module.converters.MatchOddListConverter;
import etalon.valvorix.com.db_module.converters.MatchesConverter;
import etalon.valvorix.com.db_module.converters.OtherTourMatchConverters;
import etalon.valvorix.com.db_module.converters.RefereesConverters;
import etalon.valvorix.com.db_module.converters.SummaryStatisticSeasonConverter;
import java.util.Arrays;
import java.util.List;

public final class SummaryMatchDao_Impl implements SummaryMatchDao {
  private final RoomDatabase __db;

  public SummaryMatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(ChatMessagesConverters.class, SummaryStatisticSeasonConverter.class, RefereesConverters.class, EventsConverters.class, OtherTourMatchConverters.class, MatchOddListConverter.class, MatchesConverter.class, LastFiveConverters.class);
  }
}
