/*
 * Builds the SQLite storage for news and blog content. It gives Room an open helper whose delegate
 * creates, drops and checks news_table and blogs_table, tracks both tables for invalidation, and
 * hands out one NewsDao and one BlogDao, each built on first request. The database opens in a
 * fixed order: createAllTables for a fresh file, then the comparison of expected against actual
 * column layouts, then onOpen, which keeps the handle and starts invalidation tracking ahead of
 * user callbacks. The schema version 22, the CREATE statements, the expected column maps and the
 * two hashes must stay consistent with each other, or an existing file will fail to open.
 */
package etalon.sports.ru.content.db;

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

/**
 * Concrete ContentDatabase. Its only added state is the two cached DAOs; mCallbacks and mDatabase
 * are inherited fields that the delegate reads and sets.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDatabase_Impl extends ContentDatabase {
  // Cached news DAO. It is volatile so the unlocked read in newsDao never sees a partly built
  // object.
  private volatile NewsDao _newsDao;

  // Cached blog DAO, read and built the same way by contentDao.
  private volatile BlogDao _blogDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist in this schema, so both maps are empty.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables can invalidate observed queries; a table added to createAllTables must
    // also be listed here for its changes to be noticed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "news_table","blogs_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 22 is the schema version. A file recorded at a lower version goes through migration before
    // use.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // news_table has 30 columns keyed by id. The photo_ and profile_ columns are all nullable,
        // so a news row can exist with no photo or profile, while top_level_comments_list is a
        // required TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `structuredDescription` TEXT NOT NULL, `published` INTEGER NOT NULL, `source` TEXT NOT NULL, `author` TEXT NOT NULL, `tags` TEXT NOT NULL, `structuredBody` TEXT NOT NULL, `commentsCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `isLikedByUser` INTEGER NOT NULL, `link` TEXT, `advertisement` INTEGER NOT NULL, `url` TEXT NOT NULL, `isEditorial` INTEGER NOT NULL, `isUGC` INTEGER NOT NULL, `ugcType` TEXT, `userReaction` TEXT NOT NULL, `newsType` TEXT NOT NULL, `photo_url` TEXT, `photo_width` INTEGER, `photo_height` INTEGER, `profile_id` TEXT, `profile_name` TEXT, `profile_daysRegistered` INTEGER, `profile_roleList` TEXT, `profile_avatar_main` TEXT, `profile_banned_type` TEXT, `profile_banned_ban_time_type_until` TEXT, `top_level_comments_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // blogs_table has 22 columns keyed by id. Here the author id, name, daysRegistered and
        // roleList columns are NOT NULL, unlike the profile columns of news_table; the photo
        // columns and structuredDescription accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blogs_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `publicationTime` INTEGER NOT NULL, `structuredBody` TEXT NOT NULL, `structuredDescription` TEXT, `tags` TEXT NOT NULL, `commentsCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `userReaction` TEXT NOT NULL, `url` TEXT NOT NULL, `status` TEXT NOT NULL, `author_id` TEXT NOT NULL, `author_name` TEXT NOT NULL, `author_daysRegistered` INTEGER NOT NULL, `author_roleList` TEXT NOT NULL, `author_avatar_main` TEXT, `author_banned_type` TEXT, `author_banned_ban_time_type_until` TEXT, `photo_main` TEXT, `photo_metaInfo_width` INTEGER, `photo_metaInfo_height` INTEGER, `top_level_comments_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row with id 42 that records the identity hash of the
        // schema that built the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash given to RoomOpenHelper, or a later open treats the
        // file as belonging to another schema and refuses it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee8012bd48719393b3d94aa49c2818b9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called when the file is rebuilt without migrations. The two content tables are dropped
        // and every callback is then told through onDestructiveMigration, so any data kept only in
        // these tables is lost.
        _db.execSQL("DROP TABLE IF EXISTS `news_table`");
        _db.execSQL("DROP TABLE IF EXISTS `blogs_table`");
        // The callback list may be null when none were registered, so each loop over it checks
        // first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, for a new file only, after createAllTables, so callbacks can seed rows into
        // existing tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is assigned before tracker setup and callbacks, so callback code can use the
        // database, and writes made in onOpen callbacks are already tracked.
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
        // Clears FTS sync triggers before migration steps alter tables; the schema itself declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected table layout with the one found on disk.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // 30 entries, matching news_table column for column. Each Column gives name, type, NOT
        // NULL flag, primary key position (1 only for id), a null default and an origin flag for
        // entity-declared columns.
        final HashMap<String, TableInfo.Column> _columnsNewsTable = new HashMap<String, TableInfo.Column>(30);
        _columnsNewsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNewsTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsNewsTable.put("structuredDescription", new TableInfo.Column("structuredDescription", "TEXT", true, 0, null, 1));
        _columnsNewsTable.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, 1));
        _columnsNewsTable.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsNewsTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
        _columnsNewsTable.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        _columnsNewsTable.put("structuredBody", new TableInfo.Column("structuredBody", "TEXT", true, 0, null, 1));
        _columnsNewsTable.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, 1));
        _columnsNewsTable.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, 1));
        _columnsNewsTable.put("isLikedByUser", new TableInfo.Column("isLikedByUser", "INTEGER", true, 0, null, 1));
        _columnsNewsTable.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsNewsTable.put("advertisement", new TableInfo.Column("advertisement", "INTEGER", true, 0, null, 1));
        _columnsNewsTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsNewsTable.put("isEditorial", new TableInfo.Column("isEditorial", "INTEGER", true, 0, null, 1));
        _columnsNewsTable.put("isUGC", new TableInfo.Column("isUGC", "INTEGER", true, 0, null, 1));
        _columnsNewsTable.put("ugcType", new TableInfo.Column("ugcType", "TEXT", false, 0, null, 1));
        _columnsNewsTable.put("userReaction", new TableInfo.Column("userReaction", "TEXT", true, 0, null, 1));
        _columnsNewsTable.put("newsType", new TableInfo.Column("newsType", "TEXT", true, 0, null, 1));
        _columnsNewsTable.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, 1));
        _columnsNewsTable.put("photo_width", new TableInfo.Column("photo_width", "INTEGER", false, 0, null, 1));
        _columnsNewsTable.put("photo_height", new TableInfo.Column("photo_height", "INTEGER", false, 0, null, 1));
        _columnsNewsTable.put("profile_id", new TableInfo.Column("profile_id", "TEXT", false, 0, null, 1));
        _columnsNewsTable.put("profile_name", new TableInfo.Column("profile_name", "TEXT", false, 0, null, 1));
        _columnsNewsTable.put("profile_daysRegistered", new TableInfo.Column("profile_daysRegistered", "INTEGER", false, 0, null, 1));
        _columnsNewsTable.put("profile_roleList", new TableInfo.Column("profile_roleList", "TEXT", false, 0, null, 1));
        _columnsNewsTable.put("profile_avatar_main", new TableInfo.Column("profile_avatar_main", "TEXT", false, 0, null, 1));
        _columnsNewsTable.put("profile_banned_type", new TableInfo.Column("profile_banned_type", "TEXT", false, 0, null, 1));
        _columnsNewsTable.put("profile_banned_ban_time_type_until", new TableInfo.Column("profile_banned_ban_time_type_until", "TEXT", false, 0, null, 1));
        _columnsNewsTable.put("top_level_comments_list", new TableInfo.Column("top_level_comments_list", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsTable = new TableInfo("news_table", _columnsNewsTable, _foreignKeysNewsTable, _indicesNewsTable);
        // Reads the layout SQLite actually has for news_table.
        final TableInfo _existingNewsTable = TableInfo.read(_db, "news_table");
        // Any difference fails the check. For example, if photo_width were stored as TEXT instead
        // of INTEGER, the types would differ, equals would return false, and opening would fail
        // with the entity name plus both layouts.
        if (!_infoNewsTable.equals(_existingNewsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "news_table(etalon.sports.ru.content.entity.NewsEntity).\n"
                  + " Expected:\n" + _infoNewsTable + "\n"
                  + " Found:\n" + _existingNewsTable);
        }
        // Checked only after news_table passes, so a broken news_table hides any problem in
        // blogs_table until it is fixed.
        final HashMap<String, TableInfo.Column> _columnsBlogsTable = new HashMap<String, TableInfo.Column>(22);
        _columnsBlogsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBlogsTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsBlogsTable.put("publicationTime", new TableInfo.Column("publicationTime", "INTEGER", true, 0, null, 1));
        _columnsBlogsTable.put("structuredBody", new TableInfo.Column("structuredBody", "TEXT", true, 0, null, 1));
        _columnsBlogsTable.put("structuredDescription", new TableInfo.Column("structuredDescription", "TEXT", false, 0, null, 1));
        _columnsBlogsTable.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        _columnsBlogsTable.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, 1));
        _columnsBlogsTable.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, 1));
        _columnsBlogsTable.put("userReaction", new TableInfo.Column("userReaction", "TEXT", true, 0, null, 1));
        _columnsBlogsTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsBlogsTable.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsBlogsTable.put("author_id", new TableInfo.Column("author_id", "TEXT", true, 0, null, 1));
        _columnsBlogsTable.put("author_name", new TableInfo.Column("author_name", "TEXT", true, 0, null, 1));
        _columnsBlogsTable.put("author_daysRegistered", new TableInfo.Column("author_daysRegistered", "INTEGER", true, 0, null, 1));
        _columnsBlogsTable.put("author_roleList", new TableInfo.Column("author_roleList", "TEXT", true, 0, null, 1));
        _columnsBlogsTable.put("author_avatar_main", new TableInfo.Column("author_avatar_main", "TEXT", false, 0, null, 1));
        _columnsBlogsTable.put("author_banned_type", new TableInfo.Column("author_banned_type", "TEXT", false, 0, null, 1));
        _columnsBlogsTable.put("author_banned_ban_time_type_until", new TableInfo.Column("author_banned_ban_time_type_until", "TEXT", false, 0, null, 1));
        _columnsBlogsTable.put("photo_main", new TableInfo.Column("photo_main", "TEXT", false, 0, null, 1));
        _columnsBlogsTable.put("photo_metaInfo_width", new TableInfo.Column("photo_metaInfo_width", "INTEGER", false, 0, null, 1));
        _columnsBlogsTable.put("photo_metaInfo_height", new TableInfo.Column("photo_metaInfo_height", "INTEGER", false, 0, null, 1));
        _columnsBlogsTable.put("top_level_comments_list", new TableInfo.Column("top_level_comments_list", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlogsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlogsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlogsTable = new TableInfo("blogs_table", _columnsBlogsTable, _foreignKeysBlogsTable, _indicesBlogsTable);
        final TableInfo _existingBlogsTable = TableInfo.read(_db, "blogs_table");
        // A mismatch here reports BlogEntity, the entity class behind blogs_table, with the
        // expected and found layouts.
        if (!_infoBlogsTable.equals(_existingBlogsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "blogs_table(etalon.sports.ru.content.entity.BlogEntity).\n"
                  + " Expected:\n" + _infoBlogsTable + "\n"
                  + " Found:\n" + _existingBlogsTable);
        }
        // Both tables match what the entities declare.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "ee8012bd48719393b3d94aa49c2818b9", "03b4e7f4f0286e9d88e4b3c412dbcb5c");
    // The database name from the configuration selects the file; a null name gives an in-memory
    // database, which is lost when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration and does not open the file yet; the
    // delegate's methods run when a connection is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO interface, listing the converter classes its implementation requires. The
    // base class uses this list to check that those converters were provided when the database was
    // built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NewsDao.class, NewsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BlogDao.class, BlogDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public NewsDao newsDao() {
    // Double-checked locking on this database instance: the fast path skips the lock once the DAO
    // exists, and the second null check inside the lock makes sure only one NewsDaoImpl is ever
    // stored.
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDaoImpl(this);
        }
        return _newsDao;
      }
    }
  }

  @Override
  public BlogDao contentDao() {
    // Same pattern as newsDao, but for the blog DAO; both share the same lock, so building one
    // briefly blocks a first call that builds the other.
    if (_blogDao != null) {
      return _blogDao;
    } else {
      synchronized(this) {
        if(_blogDao == null) {
          _blogDao = new BlogDaoImpl(this);
        }
        return _blogDao;
      }
    }
  }
}
