/*
 * Builds the SQLite storage for comments. It supplies an open helper whose delegate creates, drops
 * and checks comment_table and child_comment_table, registers both tables for change tracking, and
 * lazily builds a single CommentDao. While the file opens, Room's open helper drives the delegate:
 * createAllTables runs for a new file, onValidateSchema compares the expected column layout with
 * the one on disk, and onOpen keeps the handle and starts invalidation tracking before any user
 * callback runs. The CREATE statements, the expected column maps, the schema version and both
 * hashes describe one schema, so they must change together.
 */
package etalon.sports.ru.comment.db;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentDatabase_Impl extends CommentDatabase {
  // Cached DAO. It is volatile so a thread that reads it without taking the lock in commentDao
  // sees an instance that another thread has fully built.
  private volatile CommentDao _commentDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so only the
    // two named tables are tracked.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Queries can be notified only about tables listed here; a new table left out of this list
    // would never invalidate observers that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "comment_table","child_comment_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 16 is the schema version. A file stored at another version has to go through migration, and
    // the two hash strings after the delegate identify the schema this code expects.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id is the primary key, so two comments cannot share an id. The columns threadId and
        // userReaction, the user avatar and ban columns, child_thread_list and the three
        // parent_object_ columns accept NULL; every other column rejects it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comment_table` (`id` TEXT NOT NULL, `newsId` TEXT NOT NULL, `objectType` TEXT NOT NULL, `time` INTEGER NOT NULL, `text` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `threadId` TEXT, `threadCommentsCount` INTEGER NOT NULL, `userReaction` TEXT, `isEdited` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_daysRegistered` INTEGER NOT NULL, `user_roleList` TEXT NOT NULL, `user_avatar_main` TEXT, `user_banned_type` TEXT, `user_banned_ban_time_type_until` TEXT, `child_thread_list` TEXT, `parent_object_id` TEXT, `parent_object_title` TEXT, `parent_object_type` TEXT, PRIMARY KEY(`id`))");
        // Unlike comment_table, threadId and userReaction are NOT NULL here, and parent_id is
        // required. No FOREIGN KEY clause exists, so SQLite does not check that parent_id refers
        // to any row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `child_comment_table` (`id` TEXT NOT NULL, `newsId` TEXT NOT NULL, `objectType` TEXT NOT NULL, `time` INTEGER NOT NULL, `text` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `threadId` TEXT NOT NULL, `userReaction` TEXT NOT NULL, `isEdited` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `child_user_id` TEXT NOT NULL, `child_user_name` TEXT NOT NULL, `child_user_daysRegistered` INTEGER NOT NULL, `child_user_roleList` TEXT NOT NULL, `child_user_avatar_main` TEXT, `child_user_banned_type` TEXT, `child_user_banned_ban_time_type_until` TEXT, `parent_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row, with id 42, that stores the identity hash of the schema
        // that created the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal must equal the first hash passed to RoomOpenHelper; on a later open, a
        // stored hash that matches neither hash stops the database from opening.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b6607dfcc2d587c77745e1bb226f4a3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the file is rebuilt without a migration path. Only the two data tables are
        // dropped here, and the callbacks are told afterwards so they can react to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `comment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `child_comment_table`");
        // mCallbacks can be null when the builder was given no callbacks, which is why each loop
        // that uses it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once for a brand-new file, after createAllTables has built the tables, so callbacks
        // can already insert rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first so the database object is usable, and tracking is set up
        // before callbacks run so that writes they make are seen by observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migrations and removes any FTS sync triggers so that they cannot fire while
        // tables are being altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected table layout with the one found on disk.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // One entry per column of the CREATE statement, 22 in all. The arguments are name, SQL
        // type, NOT NULL flag, position in the primary key (1 for id, 0 for the rest), no default
        // value, and a flag marking the column as coming from the entity.
        final HashMap<String, TableInfo.Column> _columnsCommentTable = new HashMap<String, TableInfo.Column>(22);
        _columnsCommentTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCommentTable.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 0, null, 1));
        _columnsCommentTable.put("objectType", new TableInfo.Column("objectType", "TEXT", true, 0, null, 1));
        _columnsCommentTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsCommentTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsCommentTable.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, 1));
        _columnsCommentTable.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, 1));
        _columnsCommentTable.put("threadCommentsCount", new TableInfo.Column("threadCommentsCount", "INTEGER", true, 0, null, 1));
        _columnsCommentTable.put("userReaction", new TableInfo.Column("userReaction", "TEXT", false, 0, null, 1));
        _columnsCommentTable.put("isEdited", new TableInfo.Column("isEdited", "INTEGER", true, 0, null, 1));
        _columnsCommentTable.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsCommentTable.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsCommentTable.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
        _columnsCommentTable.put("user_daysRegistered", new TableInfo.Column("user_daysRegistered", "INTEGER", true, 0, null, 1));
        _columnsCommentTable.put("user_roleList", new TableInfo.Column("user_roleList", "TEXT", true, 0, null, 1));
        _columnsCommentTable.put("user_avatar_main", new TableInfo.Column("user_avatar_main", "TEXT", false, 0, null, 1));
        _columnsCommentTable.put("user_banned_type", new TableInfo.Column("user_banned_type", "TEXT", false, 0, null, 1));
        _columnsCommentTable.put("user_banned_ban_time_type_until", new TableInfo.Column("user_banned_ban_time_type_until", "TEXT", false, 0, null, 1));
        _columnsCommentTable.put("child_thread_list", new TableInfo.Column("child_thread_list", "TEXT", false, 0, null, 1));
        _columnsCommentTable.put("parent_object_id", new TableInfo.Column("parent_object_id", "TEXT", false, 0, null, 1));
        _columnsCommentTable.put("parent_object_title", new TableInfo.Column("parent_object_title", "TEXT", false, 0, null, 1));
        _columnsCommentTable.put("parent_object_type", new TableInfo.Column("parent_object_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentTable = new TableInfo("comment_table", _columnsCommentTable, _foreignKeysCommentTable, _indicesCommentTable);
        // Reads the columns, foreign keys and indices actually on disk for this table.
        final TableInfo _existingCommentTable = TableInfo.read(_db, "comment_table");
        // A difference in any column fails the check. For example, if threadId on disk were NOT
        // NULL, the expected notNull false would not match true and the open would fail with both
        // layouts in the message.
        if (!_infoCommentTable.equals(_existingCommentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "comment_table(etalon.sports.ru.comment.entity.CommentEntity).\n"
                  + " Expected:\n" + _infoCommentTable + "\n"
                  + " Found:\n" + _existingCommentTable);
        }
        // The child table is checked only if comment_table passed, so at most one mismatch is
        // reported per open.
        final HashMap<String, TableInfo.Column> _columnsChildCommentTable = new HashMap<String, TableInfo.Column>(18);
        _columnsChildCommentTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChildCommentTable.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 0, null, 1));
        _columnsChildCommentTable.put("objectType", new TableInfo.Column("objectType", "TEXT", true, 0, null, 1));
        _columnsChildCommentTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsChildCommentTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsChildCommentTable.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, 1));
        _columnsChildCommentTable.put("threadId", new TableInfo.Column("threadId", "TEXT", true, 0, null, 1));
        _columnsChildCommentTable.put("userReaction", new TableInfo.Column("userReaction", "TEXT", true, 0, null, 1));
        _columnsChildCommentTable.put("isEdited", new TableInfo.Column("isEdited", "INTEGER", true, 0, null, 1));
        _columnsChildCommentTable.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsChildCommentTable.put("child_user_id", new TableInfo.Column("child_user_id", "TEXT", true, 0, null, 1));
        _columnsChildCommentTable.put("child_user_name", new TableInfo.Column("child_user_name", "TEXT", true, 0, null, 1));
        _columnsChildCommentTable.put("child_user_daysRegistered", new TableInfo.Column("child_user_daysRegistered", "INTEGER", true, 0, null, 1));
        _columnsChildCommentTable.put("child_user_roleList", new TableInfo.Column("child_user_roleList", "TEXT", true, 0, null, 1));
        _columnsChildCommentTable.put("child_user_avatar_main", new TableInfo.Column("child_user_avatar_main", "TEXT", false, 0, null, 1));
        _columnsChildCommentTable.put("child_user_banned_type", new TableInfo.Column("child_user_banned_type", "TEXT", false, 0, null, 1));
        _columnsChildCommentTable.put("child_user_banned_ban_time_type_until", new TableInfo.Column("child_user_banned_ban_time_type_until", "TEXT", false, 0, null, 1));
        _columnsChildCommentTable.put("parent_id", new TableInfo.Column("parent_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChildCommentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChildCommentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChildCommentTable = new TableInfo("child_comment_table", _columnsChildCommentTable, _foreignKeysChildCommentTable, _indicesChildCommentTable);
        final TableInfo _existingChildCommentTable = TableInfo.read(_db, "child_comment_table");
        if (!_infoChildCommentTable.equals(_existingChildCommentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "child_comment_table(etalon.sports.ru.comment.entity.ChildCommentEntity).\n"
                  + " Expected:\n" + _infoChildCommentTable + "\n"
                  + " Found:\n" + _existingChildCommentTable);
        }
        // Both tables match exactly, so opening goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "7b6607dfcc2d587c77745e1bb226f4a3", "05755d4a2790e2e864d8ed9a1d7cb9c7");
    // A null configuration.name gives an in-memory database; otherwise the name is the database
    // file opened on this context.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the configuration builds the helper. Creating it does not open the
    // file; the callback above runs on first access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so the base class
    // can check that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommentDao.class, CommentDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CommentDao getCommentDao() {
    // Delegates to commentDao so that both accessors return the same cached instance.
    return commentDao();
  }

  // Uses double-checked locking: the unlocked read serves most calls, and the check inside
  // synchronized stops two threads from both building a CommentDaoImpl.
  public CommentDao commentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDaoImpl(this);
        }
        return _commentDao;
      }
    }
  }
}
