/*
 * Implements ChatRoomDao, which has no queries, holding only the database.
 */
package dao;

import androidx.room.RoomDatabase;
import etalon.valvorix.com.db_module.converters.ChatListConverter;
import java.util.Arrays;
import java.util.List;

public final class ChatRoomDao_Impl implements ChatRoomDao {
  private final RoomDatabase __db;

  public ChatRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Names ChatListConverter as the converter this DAO requires from the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(ChatListConverter.class);
  }
}
