/*
 * Maps ChatEntity to the 29 columns of chat_table: nine message fields, seven for its user, six
 * for the parent and seven for the parent's user. Binds use 1-based indices and cursor reads use
 * 0-based ones, so each field reads back one below where it was bound. bindUser and readUser
 * handle both users the same way.
 */
package dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import etalon.valvorix.com.db_module.converters.UserRoleTypeConverter;
import etalon.valvorix.com.db_module.entity.chat.ChatEntity;
import etalon.valvorix.com.db_module.entity.chat.ChatParentEntity;
import etalon.valvorix.com.db_module.entity.user.UserEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads rows by column position: SELECT * gives the columns of `chat_table` in the order that
 * AppDatabase_Impl creates them (the message, its user, then its parent with the parent's user).
 */
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; its statement has one placeholder per column.
   */
  private final EntityInsertionAdapter<ChatEntity> __insertionAdapterOfChatEntity;

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatEntity = new EntityInsertionAdapter<ChatEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `chat_table` VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChatEntity entity) {
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getChatId());
        stmt.bindString(3, entity.getText());
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getLikesCount());
        stmt.bindString(6, entity.getUserReaction());
        // Booleans are stored as 1 or 0 and read back as nonzero.
        stmt.bindLong(7, entity.isEdited() ? 1 : 0);
        stmt.bindLong(8, entity.isDeleted() ? 1 : 0);
        // The chat title may be null, so it goes through bindText.
        bindText(stmt, 9, entity.getChatTitle());
        bindUser(stmt, 10, entity.getUser());
        ChatParentEntity parent = entity.getParent();
        // A message with no parent sets all 13 parent columns, 17 to 29, to NULL and returns.
        // getMessages treats a null in cursor column 16, the parent id, as no parent.
        if (parent == null) {
          for (int i = 17; i <= 29; i++) {
            stmt.bindNull(i);
          }
          return;
        }
        stmt.bindString(17, parent.getId());
        stmt.bindString(18, parent.getChatId());
        stmt.bindString(19, parent.getText());
        stmt.bindLong(20, parent.getTime());
        stmt.bindLong(21, parent.isEdited() ? 1 : 0);
        stmt.bindLong(22, parent.isDeleted() ? 1 : 0);
        bindUser(stmt, 23, parent.getUser());
      }
    };
  }

  /**
   * Fetches the converter instance registered with the database on each call.
   */
  private UserRoleTypeConverter roles() {
    return __db.getTypeConverter(UserRoleTypeConverter.class);
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Writes a user into seven columns starting at first: id, name, days registered, the role list
   * as JSON, then avatar and the two ban fields, which may be null.
   */
  private void bindUser(SupportSQLiteStatement stmt, int first, UserEntity user) {
    stmt.bindString(first, user.getId());
    stmt.bindString(first + 1, user.getName());
    stmt.bindLong(first + 2, user.getDaysRegistered());
    stmt.bindString(first + 3, roles().toJson(user.getRoleList()));
    bindText(stmt, first + 4, user.getAvatar());
    bindText(stmt, first + 5, user.getBannedType());
    bindText(stmt, first + 6, user.getBannedUntil());
  }

  /**
   * Mirror of bindUser, reading seven columns from a 0-based start, so readUser(c, 9) reads what
   * bindUser wrote at 10.
   */
  private UserEntity readUser(Cursor c, int first) {
    return new UserEntity(c.getString(first), c.getString(first + 1), c.getInt(first + 2),
        roles().fromJson(c.getString(first + 3)), c.getString(first + 4), c.getString(first + 5), c.getString(first + 6));
  }

  @Override
  public void insertMessages(List<ChatEntity> messages) {
    // Room's guard against this blocking call running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All messages share one transaction, so a failure part way through leaves none of the batch
      // written.
      __insertionAdapterOfChatEntity.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatEntity> getMessages(String chatId) {
    __db.assertNotSuspendingTransaction();
    final Cursor c = __db.query("SELECT * FROM chat_table WHERE chatId = ? ORDER BY time", new Object[] {chatId});
    try {
      // Sized from the row count; a chat with no rows gives an empty list.
      final List<ChatEntity> result = new ArrayList<ChatEntity>(c.getCount());
      while (c.moveToNext()) {
        // Parent fields sit at cursor columns 16 to 21 and the parent's user at 22 to 28.
        ChatParentEntity parent = c.isNull(16) ? null : new ChatParentEntity(c.getString(16), c.getString(17),
            c.getString(18), c.getLong(19), c.getInt(20) != 0, c.getInt(21) != 0, readUser(c, 22));
        result.add(new ChatEntity(c.getString(0), c.getString(1), c.getString(2), c.getLong(3), c.getInt(4),
            c.getString(5), c.getInt(6) != 0, c.getInt(7) != 0, c.getString(8), readUser(c, 9), parent));
      }
      return result;
    } finally {
      c.close();
    }
  }

  /**
   * Lists the converter class this DAO fetches through getTypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(UserRoleTypeConverter.class);
  }
}
