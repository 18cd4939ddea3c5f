/*
 * Implements ChildCommentDao, which has no queries; it only keeps the database.
 */
package dao;

import androidx.room.RoomDatabase;
import etalon.valvorix.com.db_module.converters.UserRoleTypeConverter;
import java.util.Arrays;
import java.util.List;

public final class ChildCommentDao_Impl implements ChildCommentDao {
  private final RoomDatabase __db;

  public ChildCommentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Declares UserRoleTypeConverter as the converter this DAO requires.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(UserRoleTypeConverter.class);
  }
}
