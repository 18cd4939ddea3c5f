package dao;

import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

public final class StatisticMatchDao_Impl implements StatisticMatchDao {
  private final RoomDatabase __db;

  public StatisticMatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
