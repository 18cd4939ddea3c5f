package etalon.sports.ru.team.db;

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
 * Room database for team data at schema version 6; it reuses the name statistic_team_table, but
 * with roster, form and tournament columns.
 */
public final class TeamDatabase_Impl extends TeamDatabase {
   private volatile TeamDao teamDao;

   @Override
   public TeamDao getTeamDao() {
      // Lock-free fast path once the DAO exists; the synchronized recheck ensures only one
      // TeamDao_Impl is created.
      if (this.teamDao != null) {
         return this.teamDao;
      }
      synchronized (this) {
         if (this.teamDao == null) {
            this.teamDao = new TeamDao_Impl(this);
         }
         return this.teamDao;
      }
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      HashMap shadowTablesMap = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      // Observers of statistic_team_table are told of changes; no shadow or view tables are
      // involved.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"statistic_team_table"});
   }

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Version 6 must be raised together with any change to the create statement or expected
      // columns.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            // All four columns are NOT NULL TEXT, so an insert lacking any list value fails.
            db.execSQL("CREATE TABLE IF NOT EXISTS `statistic_team_table` (`id` TEXT NOT NULL, `currentTournamentsList` TEXT NOT NULL, `lastFiveList` TEXT NOT NULL, `rosterList` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Identity hash at fixed row id 42, matched against the first hash argument when an
            // existing file is opened.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13535cde893cb09eb211aec553c28c74')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `statistic_team_table`");
            // Callbacks are optional; a null list skips notification after the table is dropped.
            if(TeamDatabase_Impl.this.mCallbacks != null) {
               int size = TeamDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)TeamDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
               }
            }

         }

         @Override
         protected void onCreate(SupportSQLiteDatabase db) {
            if(TeamDatabase_Impl.this.mCallbacks != null) {
               int size = TeamDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)TeamDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
               }
            }

         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            // Stores the open handle and starts change tracking before callbacks, so they can
            // safely use the database.
            TeamDatabase_Impl.this.mDatabase = db;
            TeamDatabase_Impl.this.internalInitInvalidationTracker(db);
            if(TeamDatabase_Impl.this.mCallbacks != null) {
               int size = TeamDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)TeamDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
               }
            }

         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase db) {
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
            // Clears FTS sync triggers ahead of migration; this schema has no FTS tables, so it is
            // a no-op here.
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap columns = new HashMap(4);
            // Only id has a nonzero primary-key position, so id alone is the key.
            columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            columns.put("currentTournamentsList", new TableInfo.Column("currentTournamentsList", "TEXT", true, 0, null, 1));
            columns.put("lastFiveList", new TableInfo.Column("lastFiveList", "TEXT", true, 0, null, 1));
            columns.put("rosterList", new TableInfo.Column("rosterList", "TEXT", true, 0, null, 1));
            HashSet foreignKeys = new HashSet(0);
            HashSet indices = new HashSet(0);
            TableInfo expected = new TableInfo("statistic_team_table", columns, foreignKeys, indices);
            TableInfo existing = TableInfo.read(db, "statistic_team_table");
            // Any mismatch with the expected columns fails the open, reporting the entity class
            // and both table shapes.
            if(!expected.equals(existing)) {
               return new RoomOpenHelper.ValidationResult(false, "statistic_team_table(etalon.sports.ru.team.entity.StatisticTeamEntity).\n Expected:\n" + expected + "\n" + " Found:\n" + existing);
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "13535cde893cb09eb211aec553c28c74", "d3c880910cf419181576dbed4592c93d");
      SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
      return configuration.sqliteOpenHelperFactory.create(helperConfig);
   }

   @Override
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap converters = new HashMap();
      // Registers the converters TeamDao_Impl requires so a missing one is detected when the
      // database is built.
      converters.put(TeamDao.class, TeamDao_Impl.getRequiredConverters());
      return converters;
   }
}
