package etalon.sports.ru.season.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room database for season data, backed by one table, statistic_team_table, at schema version 5.
 */
public final class SeasonDatabase_Impl extends SeasonDatabase {
   private volatile SeasonDao seasonDao;

   @Override
   public SeasonDao getSeasonDao() {
      // Double-checked lazy init: the volatile read skips the lock once the DAO exists, and the
      // second null check under the lock keeps two threads from each building one.
      if (this.seasonDao != null) {
         return this.seasonDao;
      }
      synchronized (this) {
         if (this.seasonDao == null) {
            this.seasonDao = new SeasonDao_Impl(this);
         }
         return this.seasonDao;
      }
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      HashMap shadowTablesMap = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      // Only statistic_team_table is observed; no shadow or view tables exist, so both maps stay
      // empty.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"statistic_team_table"});
   }

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The version 5 passed here must rise whenever the table shape changes, or schema validation
      // fails on open.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `statistic_team_table` (`id` TEXT NOT NULL, `teamSeasons` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row id 42 holds the identity hash; it must equal the first hash given to
            // RoomOpenHelper, or opening an existing file is treated as a schema mismatch.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca37b0757f374d03cd4900b3d8d6e52d')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `statistic_team_table`");
            // mCallbacks is null when no callbacks were registered, so each loop is guarded.
            if(SeasonDatabase_Impl.this.mCallbacks != null) {
               int size = SeasonDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)SeasonDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
               }
            }

         }

         @Override
         protected void onCreate(SupportSQLiteDatabase db) {
            if(SeasonDatabase_Impl.this.mCallbacks != null) {
               int size = SeasonDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)SeasonDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
               }
            }

         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            // The live database is stored before the tracker is initialised and callbacks run, so
            // both see an open handle.
            SeasonDatabase_Impl.this.mDatabase = db;
            SeasonDatabase_Impl.this.internalInitInvalidationTracker(db);
            if(SeasonDatabase_Impl.this.mCallbacks != null) {
               int size = SeasonDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)SeasonDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
               }
            }

         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase db) {
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
            // FTS sync triggers are dropped before migrating; this database has no FTS tables, so
            // the call finds nothing to remove.
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap columns = new HashMap(2);
            // The fourth argument is the primary-key position: 1 marks id as the key, 0 means not
            // part of it.
            columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            columns.put("teamSeasons", new TableInfo.Column("teamSeasons", "TEXT", true, 0, null, 1));
            HashSet foreignKeys = new HashSet(0);
            HashSet indices = new HashSet(0);
            TableInfo expected = new TableInfo("statistic_team_table", columns, foreignKeys, indices);
            TableInfo existing = TableInfo.read(db, "statistic_team_table");
            // Any difference in columns, types, nullability or keys fails the open, and the
            // message shows expected against found.
            if(!expected.equals(existing)) {
               return new RoomOpenHelper.ValidationResult(false, "statistic_team_table(etalon.sports.ru.season.entity.StatisticTeamEntity).\n Expected:\n" + expected + "\n" + " Found:\n" + existing);
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "ca37b0757f374d03cd4900b3d8d6e52d", "dc775160203d591666e10b7b51c9578f");
      SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
      return configuration.sqliteOpenHelperFactory.create(helperConfig);
   }

   @Override
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap converters = new HashMap();
      // Lists the converter classes SeasonDao_Impl needs, so Room can check they were supplied
      // when the database is built.
      converters.put(SeasonDao.class, SeasonDao_Impl.getRequiredConverters());
      return converters;
   }
}
