/*
 * Provides the concrete Room database for match data: it opens or creates the SQLite file through
 * a RoomOpenHelper, creates five tables for seasons, match statistics, summaries, lineups and
 * matches, and on open checks that the stored schema still matches the one these tables expect.
 * The delegate passed to the open helper sets the order of work: createAllTables runs for a new
 * file, onValidateSchema compares expected and actual columns, and onOpen records the open
 * connection and starts the invalidation tracker before any user callbacks run. The tracker built
 * in createInvalidationTracker watches the same five table names, so queries observing them are
 * told when rows change. getMatchDao lazily builds one MatchDaoImpl bound to this database, and
 * getRequiredTypeConverters reports which converter classes that DAO needs.
 */
package etalon.sports.ru.match.db;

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
 * Each override below is a hook that the MatchDatabase base class calls while it builds, opens and
 * tracks the database, so none of these methods needs to be called directly by application code.
 */
@SuppressWarnings("unchecked")
public final class MatchDatabase_Impl extends MatchDatabase {

    /**
     * Cached DAO instance. It is volatile so that a thread which sees a non-null value on the
     * unlocked fast path also sees the fully constructed MatchDaoImpl that was published inside
     * the lock.
     */
    private volatile MatchDao _matchDao;

    /**
     * Returns the same MatchDaoImpl on every call after the first by using double-checked locking.
     * An unlocked read serves the common case, and the lock is taken only while the field is still
     * null, so the DAO is built at most once.
     */
    @Override
    public MatchDao getMatchDao() {
        // Fast path. Once the DAO exists, callers return here without ever taking the monitor.
        if(_matchDao != null){
            return _matchDao;
        }

        // Locks on this database instance. Any other code that synchronizes on the same object
        // will contend with the first DAO creation.
        synchronized (this) {
            // The field is checked again because another thread may have created the DAO between
            // the first check and acquiring the lock. Without this second check, two DAOs could be
            // built and one would overwrite the other.
            if (_matchDao == null) {
                // The DAO is given this database instance, so it works against the open helper and
                // invalidation tracker that this class sets up.
                _matchDao = new MatchDaoImpl(this);
            }
            // Returning inside the lock reads the value that this thread or the winning thread
            // stored, never a null.
            return _matchDao;
        }
    }

    /**
     * Builds the tracker that records which of this database's tables have changed, so that
     * observers of those tables can be notified after writes.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No table here is backed by a shadow content table, so the shadow-table map stays empty
        // with an initial capacity of 0.
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        // The schema declares no views, so there is no mapping from a view name to the tables it
        // reads.
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);

        // These five names must match the tables created in createAllTables. A table left out of
        // this list would change without the tracker noticing, and queries that observe it would
        // not refresh.
        return new InvalidationTracker(this, shadowTablesMap, viewTables,
                "statistic_season_table","statistic_match_table","summary_match_table","lineup_match_table",
                "match_table");
    }

    /**
     * Builds the SQLite open helper from the builder's configuration. The RoomOpenHelper callback
     * created here decides, the first time the database is opened, whether to create, migrate or
     * only validate the schema.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with schema version 21. When an existing file reports a lower
        // version, RoomOpenHelper applies migrations from the configuration before it validates
        // the schema; when the file is new, it creates the tables instead.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
            // Runs when the file is new, or after dropAllTables during a destructive migration. IF
            // NOT EXISTS keeps each statement harmless if the table is already present.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Four columns keyed by a text id. Three columns are NOT NULL, so inserting a row
                // with a null in any of them fails with a constraint error; only
                // home_tournament_current_season_id may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `statistic_season_table` (`id` TEXT NOT NULL, `teamSeasonList` TEXT NOT NULL, `currentTournaments` TEXT NOT NULL, `home_tournament_current_season_id` TEXT, PRIMARY KEY(`id`))");
                // Twenty-five columns split into home_ and away_ groups. Every column except id is
                // nullable, so a row can be stored with only some of its statistics filled in.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `statistic_match_table` (`id` TEXT NOT NULL, `home_team_id` TEXT, `home_team_logo_main` TEXT, `home_team_kit_main` TEXT, `home_stat_offsides` INTEGER, `home_stat_shotsOnTarget` INTEGER, `home_stat_shotsOffTarget` INTEGER, `home_stat_cornerKicks` INTEGER, `home_stat_fouls` INTEGER, `home_stat_yellowCards` INTEGER, `home_stat_redCards` INTEGER, `home_stat_penaltiesMissed` INTEGER, `home_stat_ballPossession` INTEGER, `away_team_id` TEXT, `away_team_logo_main` TEXT, `away_team_kit_main` TEXT, `away_stat_offsides` INTEGER, `away_stat_shotsOnTarget` INTEGER, `away_stat_shotsOffTarget` INTEGER, `away_stat_cornerKicks` INTEGER, `away_stat_fouls` INTEGER, `away_stat_yellowCards` INTEGER, `away_stat_redCards` INTEGER, `away_stat_penaltiesMissed` INTEGER, `away_stat_ballPossession` INTEGER, PRIMARY KEY(`id`))");
                // Forty-two columns. id, chatMessages, statisticSeason, statistic_id,
                // statistic_status, statistic_currentMinute and statistic_scheduledAt are NOT
                // NULL; every other column, including all the home, away and total statistics, may
                // be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `summary_match_table` (`id` TEXT NOT NULL, `chatMessages` TEXT NOT NULL, `statisticSeason` TEXT NOT NULL, `statistic_id` TEXT NOT NULL, `statistic_status` TEXT NOT NULL, `statistic_currentMinute` TEXT NOT NULL, `statistic_referees` TEXT, `statistic_scheduledAt` INTEGER NOT NULL, `statistic_events` TEXT, `statistic_tourMatchList` TEXT, `statistic_bettingOdds` TEXT, `statistic_venue_name` TEXT, `statistic_season_tournament_id` TEXT, `statistic_season_tournament_name` TEXT, `statistic_totalStat_stat_matches` INTEGER, `statistic_totalStat_stat_win` INTEGER, `statistic_totalStat_stat_draw` INTEGER, `statistic_totalStat_stat_loss` INTEGER, `statistic_totalStat_matches` TEXT, `statistic_home_score` INTEGER, `statistic_home_penaltyScore` INTEGER, `statistic_home_team_id` TEXT, `statistic_home_team_name` TEXT, `statistic_home_team_lastFiveList` TEXT, `statistic_home_team_type` TEXT, `statistic_home_team_logo_main` TEXT, `statistic_home_team_kit_main` TEXT, `statistic_home_stat_shotsOnTarget` INTEGER, `statistic_home_stat_shotsOffTarget` INTEGER, `statistic_home_stat_ballPossession` INTEGER, `statistic_away_score` INTEGER, `statistic_away_penaltyScore` INTEGER, `statistic_away_team_id` TEXT, `statistic_away_team_name` TEXT, `statistic_away_team_lastFiveList` TEXT, `statistic_away_team_type` TEXT, `statistic_away_team_logo_main` TEXT, `statistic_away_team_kit_main` TEXT, `statistic_away_stat_shotsOnTarget` INTEGER, `statistic_away_stat_shotsOffTarget` INTEGER, `statistic_away_stat_ballPossession` INTEGER, `statistic_tournament_round_number` INTEGER, PRIMARY KEY(`id`))");
                // Fourteen columns, and only id is NOT NULL. The home and away groups each hold a
                // lineup list, team fields and formation fields.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `lineup_match_table` (`id` TEXT NOT NULL, `eventList` TEXT, `home_lineupList` TEXT, `home_team_id` TEXT, `home_team_name` TEXT, `home_team_type` TEXT, `home_formation_code` TEXT, `home_formation_positionLineList` TEXT, `away_lineupList` TEXT, `away_team_id` TEXT, `away_team_name` TEXT, `away_team_type` TEXT, `away_formation_code` TEXT, `away_formation_positionLineList` TEXT, PRIMARY KEY(`id`))");
                // Twenty-three columns. id, status, currentMinute and scheduledAt are NOT NULL,
                // while scores, team fields and season fields are nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `match_table` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `currentMinute` TEXT NOT NULL, `scheduledAt` INTEGER NOT NULL, `bettingOddList` TEXT, `home_score` INTEGER, `home_penaltyScore` INTEGER, `home_team_id` TEXT, `home_team_name` TEXT, `home_team_lastFiveList` TEXT, `home_team_logo_main` TEXT, `home_team_kit_main` TEXT, `away_score` INTEGER, `away_penaltyScore` INTEGER, `away_team_id` TEXT, `away_team_name` TEXT, `away_team_lastFiveList` TEXT, `away_team_logo_main` TEXT, `away_team_kit_main` TEXT, `season_id` TEXT, `season_name` TEXT, `season_tournament_name` TEXT, `season_tournament_countryFlag` TEXT, PRIMARY KEY(`id`))");
                // This bookkeeping table holds the identity hash that RoomOpenHelper reads on
                // later opens. Comparing it lets Room detect a schema that changed without a
                // version change.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps exactly one row in the table. The hash
                // written here must equal the first hash passed to RoomOpenHelper below, or the
                // next open reports an identity mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4278e771dcca6946d295e7c80e2571e9')");
            }

            // Called during a destructive migration before the tables are recreated. It drops the
            // five entity tables but not room_master_table, whose single row createAllTables later
            // replaces.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets the drop succeed even when a table was never created in this
                // file.
                _db.execSQL("DROP TABLE IF EXISTS `statistic_season_table`");
                _db.execSQL("DROP TABLE IF EXISTS `statistic_match_table`");
                _db.execSQL("DROP TABLE IF EXISTS `summary_match_table`");
                _db.execSQL("DROP TABLE IF EXISTS `lineup_match_table`");
                _db.execSQL("DROP TABLE IF EXISTS `match_table`");
                // mCallbacks stays null when no callbacks were registered on the builder, so every
                // loop over it is guarded.
                if (mCallbacks != null) {
                    // An indexed loop with the size cached up front visits each callback once, in
                    // the order they were registered.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks are told after all five tables are gone, so they see the
                        // emptied schema.
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs once for a brand-new database, after createAllTables, and forwards the event to
            // each registered callback.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Each callback receives the same connection that the tables were just
                        // created on.
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after creation, migration or validation has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored in the base class first, so that anything reached from
                // the tracker setup or from the callbacks can already use the open database.
                mDatabase = _db;
                // Tracking is set up on this connection before the callbacks run, so the tracker
                // is ready by the time any callback code touches the tables.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks get the open connection last, once the stored connection and
                        // the tracker are both in place.
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before any migration step. It removes the triggers Room uses to keep full-text
            // tables in sync, so that migrations can change tables without those triggers getting
            // in the way.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No work follows the migrations for this schema. Validation of the result happens
            // separately, in onValidateSchema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected TableInfo for each table in a fixed order and compares it with
            // what the file actually holds. It returns on the first mismatch, so a failure in an
            // earlier table hides any later ones; RoomOpenHelper turns a false result into an
            // error that stops the open.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes a name, a declared type, a NOT NULL flag, a position in the
                // primary key, a default value and its origin. Position 1 marks id as the only key
                // column, and 0 means the column is not part of the key. The capacity of 4 equals
                // the number of columns.
                final HashMap<String, TableInfo.Column> _columnsStatisticSeasonTable = new HashMap<String, TableInfo.Column>(4);
                _columnsStatisticSeasonTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticSeasonTable.put("teamSeasonList", new TableInfo.Column("teamSeasonList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticSeasonTable.put("currentTournaments", new TableInfo.Column("currentTournaments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // This is the table's only nullable column, so its flag is false. If the file
                // declared this column NOT NULL, the comparison would fail.
                _columnsStatisticSeasonTable.put("home_tournament_current_season_id", new TableInfo.Column("home_tournament_current_season_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty foreign-key and index sets mean the existing table must have none. An
                // index added to the file by hand would make the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticSeasonTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStatisticSeasonTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStatisticSeasonTable = new TableInfo("statistic_season_table", _columnsStatisticSeasonTable, _foreignKeysStatisticSeasonTable, _indicesStatisticSeasonTable);
                // Reads the live column, key and index layout from the file. A table that is
                // absent reads back with no columns and therefore never equals the expected table.
                final TableInfo _existingStatisticSeasonTable = TableInfo.read(_db, "statistic_season_table");
                // The comparison covers the table name, the columns, the foreign keys and the
                // indices together.
                if (! _infoStatisticSeasonTable.equals(_existingStatisticSeasonTable)) {
                    // The message shows the entity class along with both the expected and the
                    // found layouts, so the differing column can be located.
                    return new RoomOpenHelper.ValidationResult(false, "statistic_season_table(etalon.sports.ru.match.entity.StatisticSeasonEntity).\n"
                            + " Expected:\n" + _infoStatisticSeasonTable + "\n"
                            + " Found:\n" + _existingStatisticSeasonTable);
                }
                // Capacity 25 is 1 id column, plus 3 home team columns and 9 home stat columns,
                // plus 3 away team columns and 9 away stat columns.
                final HashMap<String, TableInfo.Column> _columnsStatisticMatchTable = new HashMap<String, TableInfo.Column>(25);
                _columnsStatisticMatchTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("home_team_id", new TableInfo.Column("home_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("home_team_logo_main", new TableInfo.Column("home_team_logo_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("home_team_kit_main", new TableInfo.Column("home_team_kit_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // All stat columns are INTEGER and nullable, matching the CREATE statement. A NOT
                // NULL flag set to true here would make validation fail against tables that
                // createAllTables built.
                _columnsStatisticMatchTable.put("home_stat_offsides", new TableInfo.Column("home_stat_offsides", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("home_stat_shotsOnTarget", new TableInfo.Column("home_stat_shotsOnTarget", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("home_stat_shotsOffTarget", new TableInfo.Column("home_stat_shotsOffTarget", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("home_stat_cornerKicks", new TableInfo.Column("home_stat_cornerKicks", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("home_stat_fouls", new TableInfo.Column("home_stat_fouls", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("home_stat_yellowCards", new TableInfo.Column("home_stat_yellowCards", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("home_stat_redCards", new TableInfo.Column("home_stat_redCards", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("home_stat_penaltiesMissed", new TableInfo.Column("home_stat_penaltiesMissed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("home_stat_ballPossession", new TableInfo.Column("home_stat_ballPossession", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("away_team_id", new TableInfo.Column("away_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("away_team_logo_main", new TableInfo.Column("away_team_logo_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("away_team_kit_main", new TableInfo.Column("away_team_kit_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("away_stat_offsides", new TableInfo.Column("away_stat_offsides", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("away_stat_shotsOnTarget", new TableInfo.Column("away_stat_shotsOnTarget", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("away_stat_shotsOffTarget", new TableInfo.Column("away_stat_shotsOffTarget", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("away_stat_cornerKicks", new TableInfo.Column("away_stat_cornerKicks", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("away_stat_fouls", new TableInfo.Column("away_stat_fouls", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("away_stat_yellowCards", new TableInfo.Column("away_stat_yellowCards", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("away_stat_redCards", new TableInfo.Column("away_stat_redCards", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("away_stat_penaltiesMissed", new TableInfo.Column("away_stat_penaltiesMissed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticMatchTable.put("away_stat_ballPossession", new TableInfo.Column("away_stat_ballPossession", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticMatchTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStatisticMatchTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStatisticMatchTable = new TableInfo("statistic_match_table", _columnsStatisticMatchTable, _foreignKeysStatisticMatchTable, _indicesStatisticMatchTable);
                final TableInfo _existingStatisticMatchTable = TableInfo.read(_db, "statistic_match_table");
                if (! _infoStatisticMatchTable.equals(_existingStatisticMatchTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "statistic_match_table(etalon.sports.ru.match.entity.statistic.StatisticMatchEntity).\n"
                            + " Expected:\n" + _infoStatisticMatchTable + "\n"
                            + " Found:\n" + _existingStatisticMatchTable);
                }
                // Capacity 42 equals the number of column entries that follow for
                // summary_match_table.
                final HashMap<String, TableInfo.Column> _columnsSummaryMatchTable = new HashMap<String, TableInfo.Column>(42);
                _columnsSummaryMatchTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // The text columns marked true here must match the NOT NULL columns in the CREATE
                // statement exactly; the nullability flag takes part in the equality check.
                _columnsSummaryMatchTable.put("chatMessages", new TableInfo.Column("chatMessages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statisticSeason", new TableInfo.Column("statisticSeason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_id", new TableInfo.Column("statistic_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_status", new TableInfo.Column("statistic_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_currentMinute", new TableInfo.Column("statistic_currentMinute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_referees", new TableInfo.Column("statistic_referees", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The one INTEGER column in this table that is NOT NULL.
                _columnsSummaryMatchTable.put("statistic_scheduledAt", new TableInfo.Column("statistic_scheduledAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_events", new TableInfo.Column("statistic_events", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_tourMatchList", new TableInfo.Column("statistic_tourMatchList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_bettingOdds", new TableInfo.Column("statistic_bettingOdds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_venue_name", new TableInfo.Column("statistic_venue_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_season_tournament_id", new TableInfo.Column("statistic_season_tournament_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_season_tournament_name", new TableInfo.Column("statistic_season_tournament_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_totalStat_stat_matches", new TableInfo.Column("statistic_totalStat_stat_matches", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_totalStat_stat_win", new TableInfo.Column("statistic_totalStat_stat_win", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_totalStat_stat_draw", new TableInfo.Column("statistic_totalStat_stat_draw", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_totalStat_stat_loss", new TableInfo.Column("statistic_totalStat_stat_loss", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_totalStat_matches", new TableInfo.Column("statistic_totalStat_matches", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_home_score", new TableInfo.Column("statistic_home_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_home_penaltyScore", new TableInfo.Column("statistic_home_penaltyScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_home_team_id", new TableInfo.Column("statistic_home_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_home_team_name", new TableInfo.Column("statistic_home_team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_home_team_lastFiveList", new TableInfo.Column("statistic_home_team_lastFiveList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_home_team_type", new TableInfo.Column("statistic_home_team_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_home_team_logo_main", new TableInfo.Column("statistic_home_team_logo_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_home_team_kit_main", new TableInfo.Column("statistic_home_team_kit_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_home_stat_shotsOnTarget", new TableInfo.Column("statistic_home_stat_shotsOnTarget", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_home_stat_shotsOffTarget", new TableInfo.Column("statistic_home_stat_shotsOffTarget", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_home_stat_ballPossession", new TableInfo.Column("statistic_home_stat_ballPossession", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_away_score", new TableInfo.Column("statistic_away_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_away_penaltyScore", new TableInfo.Column("statistic_away_penaltyScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_away_team_id", new TableInfo.Column("statistic_away_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_away_team_name", new TableInfo.Column("statistic_away_team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_away_team_lastFiveList", new TableInfo.Column("statistic_away_team_lastFiveList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_away_team_type", new TableInfo.Column("statistic_away_team_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_away_team_logo_main", new TableInfo.Column("statistic_away_team_logo_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_away_team_kit_main", new TableInfo.Column("statistic_away_team_kit_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_away_stat_shotsOnTarget", new TableInfo.Column("statistic_away_stat_shotsOnTarget", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_away_stat_shotsOffTarget", new TableInfo.Column("statistic_away_stat_shotsOffTarget", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_away_stat_ballPossession", new TableInfo.Column("statistic_away_stat_ballPossession", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSummaryMatchTable.put("statistic_tournament_round_number", new TableInfo.Column("statistic_tournament_round_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSummaryMatchTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSummaryMatchTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSummaryMatchTable = new TableInfo("summary_match_table", _columnsSummaryMatchTable, _foreignKeysSummaryMatchTable, _indicesSummaryMatchTable);
                final TableInfo _existingSummaryMatchTable = TableInfo.read(_db, "summary_match_table");
                if (! _infoSummaryMatchTable.equals(_existingSummaryMatchTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "summary_match_table(etalon.sports.ru.match.entity.summary.SummaryMatchDataEntity).\n"
                            + " Expected:\n" + _infoSummaryMatchTable + "\n"
                            + " Found:\n" + _existingSummaryMatchTable);
                }
                // Capacity 14: the id column plus an event list and six columns for each of the
                // home and away sides.
                final HashMap<String, TableInfo.Column> _columnsLineupMatchTable = new HashMap<String, TableInfo.Column>(14);
                _columnsLineupMatchTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLineupMatchTable.put("eventList", new TableInfo.Column("eventList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLineupMatchTable.put("home_lineupList", new TableInfo.Column("home_lineupList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLineupMatchTable.put("home_team_id", new TableInfo.Column("home_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLineupMatchTable.put("home_team_name", new TableInfo.Column("home_team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLineupMatchTable.put("home_team_type", new TableInfo.Column("home_team_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLineupMatchTable.put("home_formation_code", new TableInfo.Column("home_formation_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLineupMatchTable.put("home_formation_positionLineList", new TableInfo.Column("home_formation_positionLineList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLineupMatchTable.put("away_lineupList", new TableInfo.Column("away_lineupList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLineupMatchTable.put("away_team_id", new TableInfo.Column("away_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLineupMatchTable.put("away_team_name", new TableInfo.Column("away_team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLineupMatchTable.put("away_team_type", new TableInfo.Column("away_team_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLineupMatchTable.put("away_formation_code", new TableInfo.Column("away_formation_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLineupMatchTable.put("away_formation_positionLineList", new TableInfo.Column("away_formation_positionLineList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLineupMatchTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLineupMatchTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLineupMatchTable = new TableInfo("lineup_match_table", _columnsLineupMatchTable, _foreignKeysLineupMatchTable, _indicesLineupMatchTable);
                final TableInfo _existingLineupMatchTable = TableInfo.read(_db, "lineup_match_table");
                if (! _infoLineupMatchTable.equals(_existingLineupMatchTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "lineup_match_table(etalon.sports.ru.match.entity.lineup.LineupMatchEntity).\n"
                            + " Expected:\n" + _infoLineupMatchTable + "\n"
                            + " Found:\n" + _existingLineupMatchTable);
                }
                // Capacity 23 equals the number of column entries that follow for match_table.
                final HashMap<String, TableInfo.Column> _columnsMatchTable = new HashMap<String, TableInfo.Column>(23);
                _columnsMatchTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("currentMinute", new TableInfo.Column("currentMinute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // An INTEGER NOT NULL column, unlike the nullable scores that follow.
                _columnsMatchTable.put("scheduledAt", new TableInfo.Column("scheduledAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("bettingOddList", new TableInfo.Column("bettingOddList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("home_score", new TableInfo.Column("home_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("home_penaltyScore", new TableInfo.Column("home_penaltyScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("home_team_id", new TableInfo.Column("home_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("home_team_name", new TableInfo.Column("home_team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("home_team_lastFiveList", new TableInfo.Column("home_team_lastFiveList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("home_team_logo_main", new TableInfo.Column("home_team_logo_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("home_team_kit_main", new TableInfo.Column("home_team_kit_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("away_score", new TableInfo.Column("away_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("away_penaltyScore", new TableInfo.Column("away_penaltyScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("away_team_id", new TableInfo.Column("away_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("away_team_name", new TableInfo.Column("away_team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("away_team_lastFiveList", new TableInfo.Column("away_team_lastFiveList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("away_team_logo_main", new TableInfo.Column("away_team_logo_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("away_team_kit_main", new TableInfo.Column("away_team_kit_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("season_id", new TableInfo.Column("season_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("season_name", new TableInfo.Column("season_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("season_tournament_name", new TableInfo.Column("season_tournament_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMatchTable.put("season_tournament_countryFlag", new TableInfo.Column("season_tournament_countryFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMatchTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMatchTable = new HashSet<TableInfo.Index>(0);
                // match_table is checked last, so it is reached only when the four earlier tables
                // have all matched.
                final TableInfo _infoMatchTable = new TableInfo("match_table", _columnsMatchTable, _foreignKeysMatchTable, _indicesMatchTable);
                final TableInfo _existingMatchTable = TableInfo.read(_db, "match_table");
                if (! _infoMatchTable.equals(_existingMatchTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "match_table(etalon.sports.ru.match.entity.MatchEntity).\n"
                            + " Expected:\n" + _infoMatchTable + "\n"
                            + " Found:\n" + _existingMatchTable);
                }
                // All five tables matched, so the result is valid and carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4278e771dcca6946d295e7c80e2571e9", "1f22757e146b3a44e9b6e17b6db02dfd");
        // The helper configuration carries the context, the file name and the callback above; the
        // callback is what connects the helper's open events to the delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory taken from the configuration decides which SQLite implementation backs the
        // helper. The delegate's methods run when that helper first opens the database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Reports, for each DAO class, the type converter classes its implementation needs, so the
     * converters supplied through the configuration can be checked against them when the database
     * is initialized.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The entry is keyed by the MatchDao class, and its list comes from MatchDaoImpl itself.
        _typeConvertersMap.put(MatchDao.class, MatchDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
