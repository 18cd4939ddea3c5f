/*
 * Implements the empty team DAO. It keeps the database it is built with and declares which
 * converters Room must provide for it.
 */
package dao;

import androidx.room.RoomDatabase;
import etalon.valvorix.com.db_module.converters.CurrentTournamentsConverter;
import etalon.valvorix.com.db_module.converters.LastFiveConverter;
import etalon.valvorix.com.db_module.converters.RosterConverter;
import java.util.Arrays;
import java.util.List;

public final class TeamDao_Impl implements TeamDao {
  private final RoomDatabase __db;

  public TeamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * The database must be given an instance of each of these converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(CurrentTournamentsConverter.class, LastFiveConverter.class, RosterConverter.class);
  }
}
