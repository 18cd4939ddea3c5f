package etalon.sports.ru.standing.db;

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
 * Room database for standings, backed by team_standing_table at schema version 6, keyed by season
 * id.
 */
public final class StandingDatabase_Impl extends StandingDatabase {
   private volatile StandingDao standingDao;

   @Override
   public StandingDao getStandingDao() {
      // Double-checked lazy init: the volatile field makes the unlocked fast path see a fully
      // built DAO, and the locked recheck keeps the DAO single.
      if (this.standingDao != null) {
         return this.standingDao;
      }
      synchronized (this) {
         if (this.standingDao == null) {
            this.standingDao = new StandingDao_Impl(this);
         }
         return this.standingDao;
      }
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      HashMap shadowTablesMap = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      // Only team_standing_table is tracked for invalidation; the shadow-table and view maps are
      // empty.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"team_standing_table"});
   }

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Schema version 6; changing the table without raising it and supplying a migration fails
      // validation for existing installs.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            // totalList, homeList and awayList are NOT NULL TEXT, so each row must carry all three
            // values.
            db.execSQL("CREATE TABLE IF NOT EXISTS `team_standing_table` (`idSeason` TEXT NOT NULL, `totalList` TEXT NOT NULL, `homeList` TEXT NOT NULL, `awayList` TEXT NOT NULL, PRIMARY KEY(`idSeason`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The stored identity hash must match the first hash argument below; a mismatch on an
            // existing file fails the open.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2c724fac3de52e065d4af93ba1acb627')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `team_standing_table`");
            // A null mCallbacks means nothing was registered, so the destructive-migration notice
            // is skipped.
            if(StandingDatabase_Impl.this.mCallbacks != null) {
               int size = StandingDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)StandingDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
               }
            }

         }

         @Override
         protected void onCreate(SupportSQLiteDatabase db) {
            if(StandingDatabase_Impl.this.mCallbacks != null) {
               int size = StandingDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)StandingDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
               }
            }

         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            // The handle is set and the invalidation tracker started before user onOpen callbacks,
            // which may query tables at once.
            StandingDatabase_Impl.this.mDatabase = db;
            StandingDatabase_Impl.this.internalInitInvalidationTracker(db);
            if(StandingDatabase_Impl.this.mCallbacks != null) {
               int size = StandingDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  ((RoomDatabase.Callback)StandingDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
               }
            }

         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase db) {
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
            // Drops any FTS sync triggers before a migration runs; with no FTS tables here it
            // removes nothing.
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap columns = new HashMap(4);
            // idSeason has primary-key position 1; the three list columns use 0 and are not part
            // of the key.
            columns.put("idSeason", new TableInfo.Column("idSeason", "TEXT", true, 1, null, 1));
            columns.put("totalList", new TableInfo.Column("totalList", "TEXT", true, 0, null, 1));
            columns.put("homeList", new TableInfo.Column("homeList", "TEXT", true, 0, null, 1));
            columns.put("awayList", new TableInfo.Column("awayList", "TEXT", true, 0, null, 1));
            HashSet foreignKeys = new HashSet(0);
            HashSet indices = new HashSet(0);
            TableInfo expected = new TableInfo("team_standing_table", columns, foreignKeys, indices);
            TableInfo existing = TableInfo.read(db, "team_standing_table");
            // Validation compares the whole table description; any drift in columns or keys
            // rejects the database with both shapes in the message.
            if(!expected.equals(existing)) {
               return new RoomOpenHelper.ValidationResult(false, "team_standing_table(etalon.sports.ru.standing.entity.TeamStandingEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "2c724fac3de52e065d4af93ba1acb627", "6f8bd14afebf7a73d87a8d9506dc3de4");
      SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
      return configuration.sqliteOpenHelperFactory.create(helperConfig);
   }

   @Override
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap converters = new HashMap();
      // Maps StandingDao to the converter classes its generated code relies on, checked when the
      // database is built.
      converters.put(StandingDao.class, StandingDao_Impl.getRequiredConverters());
      return converters;
   }
}
