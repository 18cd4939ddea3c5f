/*
 * Sets up the chat database on top of ChatDatabase, backed by the chat_table and chat_room_table
 * tables. createOpenHelper wires a RoomOpenHelper delegate into the configured SQLite helper
 * factory. That delegate creates, drops, opens and validates the two tables, and passes each event
 * to any registered callbacks. createInvalidationTracker watches the same two tables. chatDao
 * hands out one lazily built ChatDaoImpl shared by all callers.
 */
package etalon.sports.ru.chat.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatDatabase_Impl extends ChatDatabase {
  /**
   * Volatile, so a DAO published inside the synchronized block is seen by threads that take the
   * unlocked fast path.
   */
  private volatile ChatDao _chatDao;

  @Override
  public ChatDao chatDao() {
    // Double-checked locking: the first read avoids the lock once the DAO exists, and the second
    // read under the lock stops two threads from each building one.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDaoImpl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables are mapped, so invalidation covers only these two table names.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "chat_table","chat_room_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate gets schema version 13. Its first trailing string equals the value
    // createAllTables writes into room_master_table, and RoomOpenHelper compares the stored value
    // with it on open, so the two literals must stay identical.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every parent_ column is nullable, so a message row can hold nulls across the whole
        // parent_ group. Among the user_ columns only user_avatar_main, user_banned_type and
        // user_banned_ban_time_type_until may be null. The column list must match onValidateSchema
        // exactly, or opening fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_table` (`id` TEXT NOT NULL, `chatId` TEXT NOT NULL, `text` TEXT NOT NULL, `time` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `userReaction` TEXT NOT NULL, `isEdited` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `chatTitle` TEXT, `user_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_daysRegistered` INTEGER NOT NULL, `user_roleList` TEXT NOT NULL, `user_avatar_main` TEXT, `user_banned_type` TEXT, `user_banned_ban_time_type_until` TEXT, `parent_id` TEXT, `parent_chatId` TEXT, `parent_text` TEXT, `parent_time` INTEGER, `parent_isEdited` INTEGER, `parent_isDeleted` INTEGER, `parent_user_id` TEXT, `parent_user_name` TEXT, `parent_user_daysRegistered` INTEGER, `parent_user_roleList` TEXT, `parent_user_avatar_main` TEXT, `parent_user_banned_type` TEXT, `parent_user_banned_ban_time_type_until` TEXT, PRIMARY KEY(`id`))");
        // messages_list is a single NOT NULL TEXT column, so any list stored for a room has to fit
        // into one string value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_room_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `pin` INTEGER NOT NULL, `hasNewMessage` INTEGER NOT NULL, `messages_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed id, so re-running creation
        // overwrites rather than duplicates it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96296d97b5b820c4c22f198192bbcf57')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two data tables are dropped here. Registered callbacks are told of the
        // destructive migration after both drops have run.
        db.execSQL("DROP TABLE IF EXISTS `chat_table`");
        db.execSQL("DROP TABLE IF EXISTS `chat_room_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        // Callbacks run in registration order; a null callback list simply skips notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned and the invalidation tracker initialised before callbacks run, so
        // a callback's onOpen already sees a tracked, usable database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before migration steps are applied to the database.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 29 matches the 29 expected columns. In each Column, the third argument is the
        // NOT NULL flag and the fourth is the primary-key position, so id has (true, 1) and every
        // other column 0.
        final HashMap<String, TableInfo.Column> _columnsChatTable = new HashMap<String, TableInfo.Column>(29);
        _columnsChatTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChatTable.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 0, null, 1));
        _columnsChatTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsChatTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsChatTable.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, 1));
        _columnsChatTable.put("userReaction", new TableInfo.Column("userReaction", "TEXT", true, 0, null, 1));
        _columnsChatTable.put("isEdited", new TableInfo.Column("isEdited", "INTEGER", true, 0, null, 1));
        _columnsChatTable.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsChatTable.put("chatTitle", new TableInfo.Column("chatTitle", "TEXT", false, 0, null, 1));
        _columnsChatTable.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsChatTable.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
        _columnsChatTable.put("user_daysRegistered", new TableInfo.Column("user_daysRegistered", "INTEGER", true, 0, null, 1));
        _columnsChatTable.put("user_roleList", new TableInfo.Column("user_roleList", "TEXT", true, 0, null, 1));
        _columnsChatTable.put("user_avatar_main", new TableInfo.Column("user_avatar_main", "TEXT", false, 0, null, 1));
        _columnsChatTable.put("user_banned_type", new TableInfo.Column("user_banned_type", "TEXT", false, 0, null, 1));
        _columnsChatTable.put("user_banned_ban_time_type_until", new TableInfo.Column("user_banned_ban_time_type_until", "TEXT", false, 0, null, 1));
        _columnsChatTable.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, 1));
        _columnsChatTable.put("parent_chatId", new TableInfo.Column("parent_chatId", "TEXT", false, 0, null, 1));
        _columnsChatTable.put("parent_text", new TableInfo.Column("parent_text", "TEXT", false, 0, null, 1));
        _columnsChatTable.put("parent_time", new TableInfo.Column("parent_time", "INTEGER", false, 0, null, 1));
        _columnsChatTable.put("parent_isEdited", new TableInfo.Column("parent_isEdited", "INTEGER", false, 0, null, 1));
        _columnsChatTable.put("parent_isDeleted", new TableInfo.Column("parent_isDeleted", "INTEGER", false, 0, null, 1));
        _columnsChatTable.put("parent_user_id", new TableInfo.Column("parent_user_id", "TEXT", false, 0, null, 1));
        _columnsChatTable.put("parent_user_name", new TableInfo.Column("parent_user_name", "TEXT", false, 0, null, 1));
        _columnsChatTable.put("parent_user_daysRegistered", new TableInfo.Column("parent_user_daysRegistered", "INTEGER", false, 0, null, 1));
        _columnsChatTable.put("parent_user_roleList", new TableInfo.Column("parent_user_roleList", "TEXT", false, 0, null, 1));
        _columnsChatTable.put("parent_user_avatar_main", new TableInfo.Column("parent_user_avatar_main", "TEXT", false, 0, null, 1));
        _columnsChatTable.put("parent_user_banned_type", new TableInfo.Column("parent_user_banned_type", "TEXT", false, 0, null, 1));
        _columnsChatTable.put("parent_user_banned_ban_time_type_until", new TableInfo.Column("parent_user_banned_ban_time_type_until", "TEXT", false, 0, null, 1));
        // Neither table declares foreign keys or indices, so the schema read back from the
        // database must have none either, or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatTable = new TableInfo("chat_table", _columnsChatTable, _foreignKeysChatTable, _indicesChatTable);
        // The expected description is compared with the one read from the live database. Any
        // difference in a column's type, nullability or key position, or an extra or absent
        // column, yields a failed result. That result's message prints both descriptions for
        // diagnosis.
        final TableInfo _existingChatTable = TableInfo.read(db, "chat_table");
        if (!_infoChatTable.equals(_existingChatTable)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_table(etalon.sports.ru.chat.data.entity.ChatEntity).\n"
                  + " Expected:\n" + _infoChatTable + "\n"
                  + " Found:\n" + _existingChatTable);
        }
        // Capacity 5 matches the five chat_room_table columns, with id again the only primary-key
        // column.
        final HashMap<String, TableInfo.Column> _columnsChatRoomTable = new HashMap<String, TableInfo.Column>(5);
        _columnsChatRoomTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChatRoomTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsChatRoomTable.put("pin", new TableInfo.Column("pin", "INTEGER", true, 0, null, 1));
        _columnsChatRoomTable.put("hasNewMessage", new TableInfo.Column("hasNewMessage", "INTEGER", true, 0, null, 1));
        _columnsChatRoomTable.put("messages_list", new TableInfo.Column("messages_list", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRoomTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRoomTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRoomTable = new TableInfo("chat_room_table", _columnsChatRoomTable, _foreignKeysChatRoomTable, _indicesChatRoomTable);
        final TableInfo _existingChatRoomTable = TableInfo.read(db, "chat_room_table");
        // chat_room_table is checked only after chat_table has passed, so a failure message names
        // just the first table that differs.
        if (!_infoChatRoomTable.equals(_existingChatRoomTable)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_room_table(etalon.sports.ru.chat.data.entity.ChatRoomEntity).\n"
                  + " Expected:\n" + _infoChatRoomTable + "\n"
                  + " Found:\n" + _existingChatRoomTable);
        }
        // Reached only when both tables match their expected descriptions, so no message is
        // needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing is restored after migration, since onPreMigrate leaves nothing that needs
      // re-creating here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "96296d97b5b820c4c22f198192bbcf57", "d38aff39c471b33c8827ff813185124b");
    // The helper keeps the configured database name and uses the RoomOpenHelper as its callback,
    // so all create, open and migrate events flow through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Maps each DAO class to the type converters it reports. Only ChatDao is registered, so
   * ChatDaoImpl.getRequiredConverters decides which converters the database must supply.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, ChatDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
