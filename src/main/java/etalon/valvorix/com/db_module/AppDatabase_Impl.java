/*
 * Wires the app's Room database to SQLite: it builds the open helper whose delegate creates, drops
 * and validates eighteen tables, registers those tables for change tracking, empties them on
 * request, and hands out twelve lazily built DAOs. When a database is opened, RoomOpenHelper
 * drives the delegate. It calls createAllTables and onCreate for a new file, dropAllTables during
 * a destructive migration, onValidateSchema to compare every table with the shape declared here,
 * and then onOpen. The same table list is repeated in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so adding, renaming or reshaping
 * a table means touching all five together with the version number and identity hash. The twelve
 * DAO fields are the only fields the class declares; each is assigned at most once, under the
 * instance lock.
 */
package etalon.valvorix.com.db_module;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ChatDao;
import dao.ChatDao_Impl;
import dao.ChatRoomDao;
import dao.ChatRoomDao_Impl;
import dao.ChildCommentDao;
import dao.ChildCommentDao_Impl;
import dao.CommentDao;
import dao.CommentDao_Impl;
import dao.LineupMatchDao;
import dao.LineupMatchDao_Impl;
import dao.MatchDao;
import dao.MatchDao_Impl;
import dao.PlayerDao;
import dao.PlayerDao_Impl;
import dao.StatisticMatchDao;
import dao.StatisticMatchDao_Impl;
import dao.StatisticSeasonDao;
import dao.StatisticSeasonDao_Impl;
import dao.SummaryMatchDao;
import dao.SummaryMatchDao_Impl;
import dao.TeamDao;
import dao.TeamDao_Impl;
import dao.TeamStandingDao;
import dao.TeamStandingDao_Impl;

/**
 * Concrete AppDatabase that supplies everything the Room base class asks its subclass for: the
 * open helper, the invalidation tracker, the full table wipe, the DAO getters, auto-migration data
 * and the converter map. Every DAO receives this instance, so all of them run their queries and
 * transactions through the same open helper and the same invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the single SummaryMatchDao_Impl for this database, or null until getSummaryMatchDao
  // first runs. It is volatile so the unlocked read at the top of the getter sees a fully assigned
  // reference once another thread has published it inside the lock.
  private volatile SummaryMatchDao _summaryMatchDao;

  // Cached ChatDao, or null before the first getChatDao call; volatile for the same unlocked first
  // read that every DAO getter here performs.
  private volatile ChatDao _chatDao;

  // Cached StatisticSeasonDao, filled once by getStatisticSeasonDao and never reset while this
  // database object lives.
  private volatile StatisticSeasonDao _statisticSeasonDao;

  // Cached ChatRoomDao, or null before the first getChatRoomDao call; volatile so the unlocked
  // fast path in that getter sees a fully published object.
  private volatile ChatRoomDao _chatRoomDao;

  // Cached StatisticMatchDao, filled once by getStatisticMatchDao; every later call returns this
  // same object.
  private volatile StatisticMatchDao _statisticMatchDao;

  // Cached LineupMatchDao, or null until getLineupMatchDao first runs.
  private volatile LineupMatchDao _lineupMatchDao;

  // Cached MatchDao, filled once by getMatchDao and shared by every caller and thread from then
  // on.
  private volatile MatchDao _matchDao;

  // Cached CommentDao, or null before the first getCommentDao call.
  private volatile CommentDao _commentDao;

  // Cached ChildCommentDao, filled once by getChildCommentDao.
  private volatile ChildCommentDao _childCommentDao;

  // Cached TeamStandingDao, or null until getTeamStandingDao first runs.
  private volatile TeamStandingDao _teamStandingDao;

  // Cached TeamDao, filled once by getTeamDao and reused afterwards.
  private volatile TeamDao _teamDao;

  // Cached PlayerDao, or null before the first getPlayerDao call; like the other eleven fields,
  // nothing in this class sets it back to null.
  private volatile PlayerDao _playerDao;

  // Called by the Room base class while it is being set up, and before anything touches the
  // database. It wraps an anonymous RoomOpenHelper.Delegate in a RoomOpenHelper callback and asks
  // the configured factory for a SupportSQLiteOpenHelper that uses that callback. The helper it
  // returns opens the file later, when a readable or writable database is first requested; only
  // then do the delegate methods run.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 37 is the schema version this delegate declares. RoomOpenHelper compares it with the
    // version stored in the database file to decide whether to create, migrate or simply open it,
    // so it must be raised whenever a table shape below changes. The two hash strings passed after
    // the delegate are checked against room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(37) {
      // Runs when RoomOpenHelper finds a new database file, and again after dropAllTables during a
      // destructive migration. Every statement uses IF NOT EXISTS, so running it against a file
      // where some tables already exist leaves those tables untouched instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // chat_table has 29 columns keyed by the text id. The user_ columns that must be present
        // (id, name, daysRegistered, roleList) are NOT NULL. All parent_ columns are nullable, so
        // a message with no parent stores NULL in every one of them. Flags such as isEdited and
        // isDeleted are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_table` (`id` TEXT NOT NULL, `chatId` TEXT NOT NULL, `text` TEXT NOT NULL, `time` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `userReaction` TEXT NOT NULL, `isEdited` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `chatTitle` TEXT, `user_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_daysRegistered` INTEGER NOT NULL, `user_roleList` TEXT NOT NULL, `user_avatar_main` TEXT, `user_banned_type` TEXT, `user_banned_ban_time_type_until` TEXT, `parent_id` TEXT, `parent_chatId` TEXT, `parent_text` TEXT, `parent_time` INTEGER, `parent_isEdited` INTEGER, `parent_isDeleted` INTEGER, `parent_user_id` TEXT, `parent_user_name` TEXT, `parent_user_daysRegistered` INTEGER, `parent_user_roleList` TEXT, `parent_user_avatar_main` TEXT, `parent_user_banned_type` TEXT, `parent_user_banned_ban_time_type_until` TEXT, PRIMARY KEY(`id`))");
        // chat_room_table keeps a room's messages in the single TEXT column messages_list, so
        // reading and writing that column depends on a type converter. This is one reason
        // ChatRoomDao appears in getRequiredTypeConverters. The pin and hasNewMessage flags are
        // NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_room_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `pin` INTEGER NOT NULL, `hasNewMessage` INTEGER NOT NULL, `messages_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // statistic_season_table keeps two list-like values as NOT NULL TEXT columns. Only
        // home_tournament_current_season_id may be NULL, so rows without that value can still be
        // stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statistic_season_table` (`id` TEXT NOT NULL, `teamSeasonList` TEXT NOT NULL, `currentTournaments` TEXT NOT NULL, `home_tournament_current_season_id` TEXT, PRIMARY KEY(`id`))");
        // statistic_match_table has 25 columns: the id plus twelve home_ and twelve away_ columns
        // in matching order. Every column except id is nullable, including each stat counter, so a
        // row may hold only an id and missing stats read back as NULL rather than zero.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statistic_match_table` (`id` TEXT NOT NULL, `home_team_id` TEXT, `home_team_logo_main` TEXT, `home_team_kit_main` TEXT, `home_stat_offsides` INTEGER, `home_stat_shotsOnTarget` INTEGER, `home_stat_shotsOffTarget` INTEGER, `home_stat_cornerKicks` INTEGER, `home_stat_fouls` INTEGER, `home_stat_yellowCards` INTEGER, `home_stat_redCards` INTEGER, `home_stat_penaltiesMissed` INTEGER, `home_stat_ballPossession` INTEGER, `away_team_id` TEXT, `away_team_logo_main` TEXT, `away_team_kit_main` TEXT, `away_stat_offsides` INTEGER, `away_stat_shotsOnTarget` INTEGER, `away_stat_shotsOffTarget` INTEGER, `away_stat_cornerKicks` INTEGER, `away_stat_fouls` INTEGER, `away_stat_yellowCards` INTEGER, `away_stat_redCards` INTEGER, `away_stat_penaltiesMissed` INTEGER, `away_stat_ballPossession` INTEGER, PRIMARY KEY(`id`))");
        // summary_match_table has 42 columns. Only id, chatMessages, statisticSeason and the
        // statistic_ id, status, currentMinute and scheduledAt columns are NOT NULL; every team,
        // score, stat, venue and round column may be NULL. statistic_id is a separate column from
        // the primary key id, and the two need not hold the same value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `summary_match_table` (`id` TEXT NOT NULL, `chatMessages` TEXT NOT NULL, `statisticSeason` TEXT NOT NULL, `statistic_id` TEXT NOT NULL, `statistic_status` TEXT NOT NULL, `statistic_currentMinute` TEXT NOT NULL, `statistic_referees` TEXT, `statistic_scheduledAt` INTEGER NOT NULL, `statistic_events` TEXT, `statistic_tourMatchList` TEXT, `statistic_bettingOdds` TEXT, `statistic_venue_name` TEXT, `statistic_season_tournament_id` TEXT, `statistic_season_tournament_name` TEXT, `statistic_totalStat_stat_matches` INTEGER, `statistic_totalStat_stat_win` INTEGER, `statistic_totalStat_stat_draw` INTEGER, `statistic_totalStat_stat_loss` INTEGER, `statistic_totalStat_matches` TEXT, `statistic_home_score` INTEGER, `statistic_home_penaltyScore` INTEGER, `statistic_home_team_id` TEXT, `statistic_home_team_name` TEXT, `statistic_home_team_lastFiveList` TEXT, `statistic_home_team_type` TEXT, `statistic_home_team_logo_main` TEXT, `statistic_home_team_kit_main` TEXT, `statistic_home_stat_shotsOnTarget` INTEGER, `statistic_home_stat_shotsOffTarget` INTEGER, `statistic_home_stat_ballPossession` INTEGER, `statistic_away_score` INTEGER, `statistic_away_penaltyScore` INTEGER, `statistic_away_team_id` TEXT, `statistic_away_team_name` TEXT, `statistic_away_team_lastFiveList` TEXT, `statistic_away_team_type` TEXT, `statistic_away_team_logo_main` TEXT, `statistic_away_team_kit_main` TEXT, `statistic_away_stat_shotsOnTarget` INTEGER, `statistic_away_stat_shotsOffTarget` INTEGER, `statistic_away_stat_ballPossession` INTEGER, `statistic_tournament_round_number` INTEGER, PRIMARY KEY(`id`))");
        // lineup_match_table has 14 columns, and every one except id is nullable. Home and away
        // each keep a lineup list, team fields and formation fields, so a row can exist before
        // either side's lineup is known.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lineup_match_table` (`id` TEXT NOT NULL, `eventList` TEXT, `home_lineupList` TEXT, `home_team_id` TEXT, `home_team_name` TEXT, `home_team_type` TEXT, `home_formation_code` TEXT, `home_formation_positionLineList` TEXT, `away_lineupList` TEXT, `away_team_id` TEXT, `away_team_name` TEXT, `away_team_type` TEXT, `away_formation_code` TEXT, `away_formation_positionLineList` TEXT, PRIMARY KEY(`id`))");
        // match_table has 33 columns. status and currentMinute are NOT NULL TEXT, so the minute is
        // stored as text rather than a number. scheduledAt is a NOT NULL INTEGER. The score, team,
        // season and bookmaker widget columns are all nullable; the widget colours are TEXT and
        // the widget logo width and height are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_table` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `currentMinute` TEXT NOT NULL, `scheduledAt` INTEGER NOT NULL, `bettingOddList` TEXT, `home_score` INTEGER, `home_penaltyScore` INTEGER, `home_team_id` TEXT, `home_team_name` TEXT, `home_team_lastFiveList` TEXT, `home_team_logo_main` TEXT, `home_team_kit_main` TEXT, `away_score` INTEGER, `away_penaltyScore` INTEGER, `away_team_id` TEXT, `away_team_name` TEXT, `away_team_lastFiveList` TEXT, `away_team_logo_main` TEXT, `away_team_kit_main` TEXT, `season_id` TEXT, `season_name` TEXT, `season_tournament_name` TEXT, `season_tournament_countryFlag` TEXT, `bookmaker_id` TEXT, `bookmaker_matchWidget_url` TEXT, `bookmaker_matchWidget_bonusButton` TEXT, `bookmaker_matchWidget_bonusButtonText` TEXT, `bookmaker_matchWidget_bonusNoOddsText` TEXT, `bookmaker_matchWidget_primaryColor` TEXT, `bookmaker_matchWidget_secondaryColor` TEXT, `bookmaker_matchWidget_logo_url` TEXT, `bookmaker_matchWidget_logo_width` INTEGER, `bookmaker_matchWidget_logo_height` INTEGER, PRIMARY KEY(`id`))");
        // comment_table has 22 columns. Here threadId and userReaction are nullable while
        // threadCommentsCount is NOT NULL, which differs from child_comment_table. The
        // parent_object_ columns and child_thread_list may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comment_table` (`id` TEXT NOT NULL, `newsId` TEXT NOT NULL, `objectType` TEXT NOT NULL, `time` INTEGER NOT NULL, `text` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `threadId` TEXT, `threadCommentsCount` INTEGER NOT NULL, `userReaction` TEXT, `isEdited` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_daysRegistered` INTEGER NOT NULL, `user_roleList` TEXT NOT NULL, `user_avatar_main` TEXT, `user_banned_type` TEXT, `user_banned_ban_time_type_until` TEXT, `child_thread_list` TEXT, `parent_object_id` TEXT, `parent_object_title` TEXT, `parent_object_type` TEXT, PRIMARY KEY(`id`))");
        // child_comment_table has 18 columns. threadId, userReaction and parent_id are NOT NULL,
        // so each stored reply must carry a thread and a parent. Its author columns use the
        // child_user_ prefix instead of user_.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `child_comment_table` (`id` TEXT NOT NULL, `newsId` TEXT NOT NULL, `objectType` TEXT NOT NULL, `time` INTEGER NOT NULL, `text` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `threadId` TEXT NOT NULL, `userReaction` TEXT NOT NULL, `isEdited` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `child_user_id` TEXT NOT NULL, `child_user_name` TEXT NOT NULL, `child_user_daysRegistered` INTEGER NOT NULL, `child_user_roleList` TEXT NOT NULL, `child_user_avatar_main` TEXT, `child_user_banned_type` TEXT, `child_user_banned_ban_time_type_until` TEXT, `parent_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // team_standing_table is keyed by idSeason rather than id, so standings are stored one row
        // per season. The total, home and away lists each sit in a NOT NULL TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_standing_table` (`idSeason` TEXT NOT NULL, `totalList` TEXT NOT NULL, `homeList` TEXT NOT NULL, `awayList` TEXT NOT NULL, PRIMARY KEY(`idSeason`))");
        // team_table has 22 columns, and onValidateSchema checks it against PlayerTeamEntity. All
        // career_player_ columns and all stat_ columns are NOT NULL. The career_team_ columns,
        // including both loan pairs, are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_table` (`id` TEXT NOT NULL, `career_jerseyNumber` TEXT NOT NULL, `career_team_id` TEXT, `career_team_name` TEXT, `career_team_type` TEXT, `career_team_logo_main` TEXT, `career_team_kit_main` TEXT, `career_team_loan_in_id` TEXT, `career_team_loan_in_name` TEXT, `career_team_loan_out_id` TEXT, `career_team_loan_out_name` TEXT, `career_player_id` TEXT NOT NULL, `career_player_name` TEXT NOT NULL, `career_player_firstName` TEXT NOT NULL, `career_player_lastName` TEXT NOT NULL, `career_player_position` TEXT NOT NULL, `career_player_avatar_main` TEXT NOT NULL, `stat_matchesPlayed` INTEGER NOT NULL, `stat_goalsScored` INTEGER NOT NULL, `stat_assists` INTEGER NOT NULL, `stat_cleanSheet` INTEGER NOT NULL, `stat_avgGoalsConceded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // player_table has 18 columns, and nationality is the only one that may be NULL. The stat,
        // lastMatches, careers and statByYearTeam columns each hold a structured value in one TEXT
        // field, while the five totalStat_ counters are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `player_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `position` TEXT NOT NULL, `dateOfBirth` TEXT NOT NULL, `nationality` TEXT, `stat` TEXT NOT NULL, `lastMatches` TEXT NOT NULL, `careers` TEXT NOT NULL, `statByYearTeam` TEXT NOT NULL, `avatar_main` TEXT NOT NULL, `picture_main` TEXT NOT NULL, `totalStat_matchesPlayed` INTEGER NOT NULL, `totalStat_goalsScored` INTEGER NOT NULL, `totalStat_assists` INTEGER NOT NULL, `totalStat_cleanSheet` INTEGER NOT NULL, `totalStat_avgGoalsConceded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // statistic_team_table stores three list values for a team id, each as NOT NULL TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statistic_team_table` (`id` TEXT NOT NULL, `currentTournamentsList` TEXT NOT NULL, `lastFiveList` TEXT NOT NULL, `rosterList` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // news_table has 30 columns. published is a NOT NULL INTEGER, and flags such as
        // isLikedByUser, advertisement, isEditorial and isUGC are NOT NULL integers. The photo_
        // and profile_ columns are all nullable, so a news row may lack both a photo and a
        // profile. top_level_comments_list is NOT NULL TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `structuredDescription` TEXT NOT NULL, `published` INTEGER NOT NULL, `source` TEXT NOT NULL, `author` TEXT NOT NULL, `tags` TEXT NOT NULL, `structuredBody` TEXT NOT NULL, `commentsCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `isLikedByUser` INTEGER NOT NULL, `link` TEXT, `advertisement` INTEGER NOT NULL, `url` TEXT NOT NULL, `isEditorial` INTEGER NOT NULL, `isUGC` INTEGER NOT NULL, `ugcType` TEXT, `userReaction` TEXT NOT NULL, `newsType` TEXT NOT NULL, `photo_url` TEXT, `photo_width` INTEGER, `photo_height` INTEGER, `profile_id` TEXT, `profile_name` TEXT, `profile_daysRegistered` INTEGER, `profile_roleList` TEXT, `profile_avatar_main` TEXT, `profile_banned_type` TEXT, `profile_banned_ban_time_type_until` TEXT, `top_level_comments_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // blogs_table has 22 columns. Unlike news_table, its author_ id, name, daysRegistered and
        // roleList columns are NOT NULL, while structuredDescription and the photo_ columns may be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blogs_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `publicationTime` INTEGER NOT NULL, `structuredBody` TEXT NOT NULL, `structuredDescription` TEXT, `tags` TEXT NOT NULL, `commentsCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `userReaction` TEXT NOT NULL, `url` TEXT NOT NULL, `status` TEXT NOT NULL, `author_id` TEXT NOT NULL, `author_name` TEXT NOT NULL, `author_daysRegistered` INTEGER NOT NULL, `author_roleList` TEXT NOT NULL, `author_avatar_main` TEXT, `author_banned_type` TEXT, `author_banned_ban_time_type_until` TEXT, `photo_main` TEXT, `photo_metaInfo_width` INTEGER, `photo_metaInfo_height` INTEGER, `top_level_comments_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // tags_table stores one row per tag id. The NOT NULL integer selected marks the tag's
        // selection state, and countryName is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `smallName` TEXT NOT NULL, `image` TEXT NOT NULL, `type` TEXT NOT NULL, `selected` INTEGER NOT NULL, `countryName` TEXT, PRIMARY KEY(`id`))");
        // statistic_team_seasons_table has three columns: id, the teamSeasons text and a NOT NULL
        // integer selectedPosition.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statistic_team_seasons_table` (`id` TEXT NOT NULL, `teamSeasons` TEXT NOT NULL, `selectedPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // statistic_team_seasons_tables differs from the previous table's name only by the
        // trailing s and stores a column named seasons instead of teamSeasons. The two are
        // separate tables validated against separate entity classes, so do not merge or rename one
        // of them without changing every list in this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statistic_team_seasons_tables` (`id` TEXT NOT NULL, `seasons` TEXT NOT NULL, `selectedPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Creates room_master_table, the table RoomOpenHelper reads on open to check the identity
        // hash. It is not in dropAllTables, clearAllTables or the tracked table list, so it
        // survives both a destructive drop and a full wipe.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps exactly one row in the table. The hash written
        // here must equal the first hash string passed to RoomOpenHelper with this delegate; if
        // the two differ, the check on the next open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16c889814e79c87d80696bc80fd81421')");
      }

      // RoomOpenHelper calls this during a destructive migration, before createAllTables rebuilds
      // the schema. It drops the same eighteen tables that createAllTables makes, so all their
      // rows are lost, and afterwards it notifies the registered callbacks.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `chat_table`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_room_table`");
        _db.execSQL("DROP TABLE IF EXISTS `statistic_season_table`");
        _db.execSQL("DROP TABLE IF EXISTS `statistic_match_table`");
        _db.execSQL("DROP TABLE IF EXISTS `summary_match_table`");
        _db.execSQL("DROP TABLE IF EXISTS `lineup_match_table`");
        _db.execSQL("DROP TABLE IF EXISTS `match_table`");
        _db.execSQL("DROP TABLE IF EXISTS `comment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `child_comment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `team_standing_table`");
        _db.execSQL("DROP TABLE IF EXISTS `team_table`");
        _db.execSQL("DROP TABLE IF EXISTS `player_table`");
        _db.execSQL("DROP TABLE IF EXISTS `statistic_team_table`");
        _db.execSQL("DROP TABLE IF EXISTS `news_table`");
        _db.execSQL("DROP TABLE IF EXISTS `blogs_table`");
        _db.execSQL("DROP TABLE IF EXISTS `tags_table`");
        _db.execSQL("DROP TABLE IF EXISTS `statistic_team_seasons_table`");
        _db.execSQL("DROP TABLE IF EXISTS `statistic_team_seasons_tables`");
        // mCallbacks may be null when no callbacks were registered, hence the guard. Each callback
        // gets onDestructiveMigration only after every drop has run, so a callback sees the
        // database with its tables already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a newly created file, after createAllTables. It just forwards onCreate to
      // each registered callback, in list order, so callbacks can seed the new tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after creation or migration and after validation has
      // passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the base class before anything else, so later work on this
        // instance, including the callbacks below, uses this connection.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection before user callbacks run, so writes
        // a callback makes are seen by observers of the eighteen tracked tables.
        internalInitInvalidationTracker(_db);
        // The callbacks get onOpen last, once both the connection and the tracker are ready; a
        // null list means none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Runs before migrations are applied to an existing file.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers Room may have installed, so a migration that
        // alters tables is not blocked by triggers that refer to them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Intentionally has no work after migration; any step that needs to follow a migration would
      // go here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after creation or migration and before onOpen. It builds the expected TableInfo for
      // each of the eighteen tables in the same order as createAllTables and compares it with what
      // TableInfo.read finds in the file. It returns at the first mismatch, so the failure message
      // names only that table and tables after it are not checked. A false result makes
      // RoomOpenHelper reject the open instead of handing out a database whose shape differs from
      // the entities.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map's initial capacity is that table's column count, here 29; keep it in step with
        // the number of put calls when columns change.
        final HashMap<String, TableInfo.Column> _columnsChatTable = new HashMap<String, TableInfo.Column>(29);
        // The Column arguments are name, declared type, notNull flag, position in the primary key,
        // default value and origin. A position of 1 marks id as the first and only key column, 0
        // marks a column outside the key, and null means no default. An example: a new nullable
        // TEXT column would need false, 0 and null, matching a CREATE TABLE entry without NOT
        // NULL.
        _columnsChatTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("userReaction", new TableInfo.Column("userReaction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("isEdited", new TableInfo.Column("isEdited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // chatTitle is the first column here declared with notNull false, matching its plain TEXT
        // entry in createAllTables; the flag must mirror the NOT NULL keyword exactly or
        // validation fails.
        _columnsChatTable.put("chatTitle", new TableInfo.Column("chatTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("user_daysRegistered", new TableInfo.Column("user_daysRegistered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("user_roleList", new TableInfo.Column("user_roleList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("user_avatar_main", new TableInfo.Column("user_avatar_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("user_banned_type", new TableInfo.Column("user_banned_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("user_banned_ban_time_type_until", new TableInfo.Column("user_banned_ban_time_type_until", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here down, every parent_ column is declared nullable, consistent with CREATE TABLE,
        // so chat rows with no parent message pass validation.
        _columnsChatTable.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("parent_chatId", new TableInfo.Column("parent_chatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("parent_text", new TableInfo.Column("parent_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("parent_time", new TableInfo.Column("parent_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("parent_isEdited", new TableInfo.Column("parent_isEdited", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("parent_isDeleted", new TableInfo.Column("parent_isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("parent_user_id", new TableInfo.Column("parent_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("parent_user_name", new TableInfo.Column("parent_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("parent_user_daysRegistered", new TableInfo.Column("parent_user_daysRegistered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("parent_user_roleList", new TableInfo.Column("parent_user_roleList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("parent_user_avatar_main", new TableInfo.Column("parent_user_avatar_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("parent_user_banned_type", new TableInfo.Column("parent_user_banned_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTable.put("parent_user_banned_ban_time_type_until", new TableInfo.Column("parent_user_banned_ban_time_type_until", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table in this database declares foreign keys or indices, so every table gets empty
        // sets of capacity 0. Adding either to an entity means filling these sets and the matching
        // CREATE statements.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatTable = new HashSet<TableInfo.Index>(0);
        // Assembles the expected description from the name, the column map and the two empty sets;
        // equals on this object is what decides the check.
        final TableInfo _infoChatTable = new TableInfo("chat_table", _columnsChatTable, _foreignKeysChatTable, _indicesChatTable);
        // Reads the table's actual columns, keys and indices from the open file. For a table
        // missing from the file, the result has no columns and fails the comparison below.
        final TableInfo _existingChatTable = TableInfo.read(_db, "chat_table");
        // On a mismatch, validation stops here and returns a failure; on a match it moves on to
        // the next table.
        if (! _infoChatTable.equals(_existingChatTable)) {
          // The message gives the table name, the entity class it belongs to, then both
          // descriptions after Expected and Found, which is usually enough to spot the single
          // differing column.
          return new RoomOpenHelper.ValidationResult(false, "chat_table(etalon.valvorix.com.db_module.entity.chat.ChatEntity).\n"
                  + " Expected:\n" + _infoChatTable + "\n"
                  + " Found:\n" + _existingChatTable);
        }
        // chat_room_table check: five columns, all NOT NULL, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsChatRoomTable = new HashMap<String, TableInfo.Column>(5);
        _columnsChatRoomTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomTable.put("pin", new TableInfo.Column("pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomTable.put("hasNewMessage", new TableInfo.Column("hasNewMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // messages_list is checked as NOT NULL TEXT, so a stored room must always carry a messages
        // value, even if its text encodes an empty list.
        _columnsChatRoomTable.put("messages_list", new TableInfo.Column("messages_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRoomTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRoomTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRoomTable = new TableInfo("chat_room_table", _columnsChatRoomTable, _foreignKeysChatRoomTable, _indicesChatRoomTable);
        final TableInfo _existingChatRoomTable = TableInfo.read(_db, "chat_room_table");
        if (! _infoChatRoomTable.equals(_existingChatRoomTable)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_room_table(etalon.valvorix.com.db_module.entity.chat.ChatRoomEntity).\n"
                  + " Expected:\n" + _infoChatRoomTable + "\n"
                  + " Found:\n" + _existingChatRoomTable);
        }
        // statistic_season_table check: four columns, with only home_tournament_current_season_id
        // allowed to be NULL.
        final HashMap<String, TableInfo.Column> _columnsStatisticSeasonTable = new HashMap<String, TableInfo.Column>(4);
        _columnsStatisticSeasonTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticSeasonTable.put("teamSeasonList", new TableInfo.Column("teamSeasonList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticSeasonTable.put("currentTournaments", new TableInfo.Column("currentTournaments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticSeasonTable.put("home_tournament_current_season_id", new TableInfo.Column("home_tournament_current_season_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticSeasonTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticSeasonTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticSeasonTable = new TableInfo("statistic_season_table", _columnsStatisticSeasonTable, _foreignKeysStatisticSeasonTable, _indicesStatisticSeasonTable);
        final TableInfo _existingStatisticSeasonTable = TableInfo.read(_db, "statistic_season_table");
        if (! _infoStatisticSeasonTable.equals(_existingStatisticSeasonTable)) {
          // The entity name in this message sits in a match package, which helps locate the class
          // whose fields must change together with this table.
          return new RoomOpenHelper.ValidationResult(false, "statistic_season_table(etalon.valvorix.com.db_module.entity.match.StatisticSeasonEntity).\n"
                  + " Expected:\n" + _infoStatisticSeasonTable + "\n"
                  + " Found:\n" + _existingStatisticSeasonTable);
        }
        // statistic_match_table check with 25 columns. Only id is notNull; every team and stat
        // column below is declared with false, matching the plain INTEGER and TEXT entries in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsStatisticMatchTable = new HashMap<String, TableInfo.Column>(25);
        _columnsStatisticMatchTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticMatchTable.put("home_team_id", new TableInfo.Column("home_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticMatchTable.put("home_team_logo_main", new TableInfo.Column("home_team_logo_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticMatchTable.put("home_team_kit_main", new TableInfo.Column("home_team_kit_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticMatchTable.put("home_stat_offsides", new TableInfo.Column("home_stat_offsides", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticMatchTable.put("home_stat_shotsOnTarget", new TableInfo.Column("home_stat_shotsOnTarget", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticMatchTable.put("home_stat_shotsOffTarget", new TableInfo.Column("home_stat_shotsOffTarget", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticMatchTable.put("home_stat_cornerKicks", new TableInfo.Column("home_stat_cornerKicks", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticMatchTable.put("home_stat_fouls", new TableInfo.Column("home_stat_fouls", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticMatchTable.put("home_stat_yellowCards", new TableInfo.Column("home_stat_yellowCards", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticMatchTable.put("home_stat_redCards", new TableInfo.Column("home_stat_redCards", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticMatchTable.put("home_stat_penaltiesMissed", new TableInfo.Column("home_stat_penaltiesMissed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticMatchTable.put("home_stat_ballPossession", new TableInfo.Column("home_stat_ballPossession", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The away_ columns repeat the home_ set one for one; a stat added for one side needs
        // adding for the other in both this map and the CREATE statement, or the counts and the
        // comparison drift apart.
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
          return new RoomOpenHelper.ValidationResult(false, "statistic_match_table(etalon.valvorix.com.db_module.entity.match.statistic.StatisticMatchEntity).\n"
                  + " Expected:\n" + _infoStatisticMatchTable + "\n"
                  + " Found:\n" + _existingStatisticMatchTable);
        }
        // summary_match_table check with capacity 42, the largest table here; the seven notNull
        // true entries below must match the seven NOT NULL columns of its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSummaryMatchTable = new HashMap<String, TableInfo.Column>(42);
        _columnsSummaryMatchTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMatchTable.put("chatMessages", new TableInfo.Column("chatMessages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMatchTable.put("statisticSeason", new TableInfo.Column("statisticSeason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMatchTable.put("statistic_id", new TableInfo.Column("statistic_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMatchTable.put("statistic_status", new TableInfo.Column("statistic_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMatchTable.put("statistic_currentMinute", new TableInfo.Column("statistic_currentMinute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMatchTable.put("statistic_referees", new TableInfo.Column("statistic_referees", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // statistic_scheduledAt is the only INTEGER column in this table that is notNull, so every
        // stored summary must carry a scheduled time.
        _columnsSummaryMatchTable.put("statistic_scheduledAt", new TableInfo.Column("statistic_scheduledAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMatchTable.put("statistic_events", new TableInfo.Column("statistic_events", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMatchTable.put("statistic_tourMatchList", new TableInfo.Column("statistic_tourMatchList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMatchTable.put("statistic_bettingOdds", new TableInfo.Column("statistic_bettingOdds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMatchTable.put("statistic_venue_name", new TableInfo.Column("statistic_venue_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMatchTable.put("statistic_season_tournament_id", new TableInfo.Column("statistic_season_tournament_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryMatchTable.put("statistic_season_tournament_name", new TableInfo.Column("statistic_season_tournament_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The statistic_totalStat_stat_ counters and the statistic_totalStat_matches text are all
        // nullable, so a summary without head-to-head totals still validates and stores NULLs.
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
        // statistic_tournament_round_number is the last of the 42 columns and is nullable, so
        // summaries without a round number are accepted.
        _columnsSummaryMatchTable.put("statistic_tournament_round_number", new TableInfo.Column("statistic_tournament_round_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSummaryMatchTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSummaryMatchTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSummaryMatchTable = new TableInfo("summary_match_table", _columnsSummaryMatchTable, _foreignKeysSummaryMatchTable, _indicesSummaryMatchTable);
        final TableInfo _existingSummaryMatchTable = TableInfo.read(_db, "summary_match_table");
        if (! _infoSummaryMatchTable.equals(_existingSummaryMatchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "summary_match_table(etalon.valvorix.com.db_module.entity.match.summary.SummaryMatchDataEntity).\n"
                  + " Expected:\n" + _infoSummaryMatchTable + "\n"
                  + " Found:\n" + _existingSummaryMatchTable);
        }
        // lineup_match_table check: 14 columns, with every column except id declared nullable.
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
          return new RoomOpenHelper.ValidationResult(false, "lineup_match_table(etalon.valvorix.com.db_module.entity.match.lineup.LineupMatchEntity).\n"
                  + " Expected:\n" + _infoLineupMatchTable + "\n"
                  + " Found:\n" + _existingLineupMatchTable);
        }
        // match_table check with 33 columns, of which only id, status, currentMinute and
        // scheduledAt are notNull.
        final HashMap<String, TableInfo.Column> _columnsMatchTable = new HashMap<String, TableInfo.Column>(33);
        _columnsMatchTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchTable.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchTable.put("currentMinute", new TableInfo.Column("currentMinute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // The eleven bookmaker_ columns are all nullable, so a match row without bookmaker data
        // stores NULL in every one and still passes.
        _columnsMatchTable.put("bookmaker_id", new TableInfo.Column("bookmaker_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchTable.put("bookmaker_matchWidget_url", new TableInfo.Column("bookmaker_matchWidget_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchTable.put("bookmaker_matchWidget_bonusButton", new TableInfo.Column("bookmaker_matchWidget_bonusButton", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchTable.put("bookmaker_matchWidget_bonusButtonText", new TableInfo.Column("bookmaker_matchWidget_bonusButtonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchTable.put("bookmaker_matchWidget_bonusNoOddsText", new TableInfo.Column("bookmaker_matchWidget_bonusNoOddsText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchTable.put("bookmaker_matchWidget_primaryColor", new TableInfo.Column("bookmaker_matchWidget_primaryColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchTable.put("bookmaker_matchWidget_secondaryColor", new TableInfo.Column("bookmaker_matchWidget_secondaryColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchTable.put("bookmaker_matchWidget_logo_url", new TableInfo.Column("bookmaker_matchWidget_logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchTable.put("bookmaker_matchWidget_logo_width", new TableInfo.Column("bookmaker_matchWidget_logo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchTable.put("bookmaker_matchWidget_logo_height", new TableInfo.Column("bookmaker_matchWidget_logo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchTable = new TableInfo("match_table", _columnsMatchTable, _foreignKeysMatchTable, _indicesMatchTable);
        final TableInfo _existingMatchTable = TableInfo.read(_db, "match_table");
        if (! _infoMatchTable.equals(_existingMatchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "match_table(etalon.valvorix.com.db_module.entity.match.MatchEntity).\n"
                  + " Expected:\n" + _infoMatchTable + "\n"
                  + " Found:\n" + _existingMatchTable);
        }
        // comment_table check with 22 columns. threadId and userReaction are declared nullable
        // here, unlike in child_comment_table.
        final HashMap<String, TableInfo.Column> _columnsCommentTable = new HashMap<String, TableInfo.Column>(22);
        _columnsCommentTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("objectType", new TableInfo.Column("objectType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // threadCommentsCount is notNull, so every stored top-level comment carries a reply count,
        // even if that count is zero.
        _columnsCommentTable.put("threadCommentsCount", new TableInfo.Column("threadCommentsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("userReaction", new TableInfo.Column("userReaction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("isEdited", new TableInfo.Column("isEdited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("user_daysRegistered", new TableInfo.Column("user_daysRegistered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("user_roleList", new TableInfo.Column("user_roleList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("user_avatar_main", new TableInfo.Column("user_avatar_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("user_banned_type", new TableInfo.Column("user_banned_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("user_banned_ban_time_type_until", new TableInfo.Column("user_banned_ban_time_type_until", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("child_thread_list", new TableInfo.Column("child_thread_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("parent_object_id", new TableInfo.Column("parent_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("parent_object_title", new TableInfo.Column("parent_object_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentTable.put("parent_object_type", new TableInfo.Column("parent_object_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentTable = new TableInfo("comment_table", _columnsCommentTable, _foreignKeysCommentTable, _indicesCommentTable);
        final TableInfo _existingCommentTable = TableInfo.read(_db, "comment_table");
        if (! _infoCommentTable.equals(_existingCommentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "comment_table(etalon.valvorix.com.db_module.entity.comment.CommentEntity).\n"
                  + " Expected:\n" + _infoCommentTable + "\n"
                  + " Found:\n" + _existingCommentTable);
        }
        // child_comment_table check with 18 columns. Its notNull flags differ from comment_table
        // for threadId and userReaction, and it requires parent_id.
        final HashMap<String, TableInfo.Column> _columnsChildCommentTable = new HashMap<String, TableInfo.Column>(18);
        _columnsChildCommentTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("objectType", new TableInfo.Column("objectType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("threadId", new TableInfo.Column("threadId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("userReaction", new TableInfo.Column("userReaction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("isEdited", new TableInfo.Column("isEdited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("child_user_id", new TableInfo.Column("child_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("child_user_name", new TableInfo.Column("child_user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("child_user_daysRegistered", new TableInfo.Column("child_user_daysRegistered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("child_user_roleList", new TableInfo.Column("child_user_roleList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("child_user_avatar_main", new TableInfo.Column("child_user_avatar_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("child_user_banned_type", new TableInfo.Column("child_user_banned_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildCommentTable.put("child_user_banned_ban_time_type_until", new TableInfo.Column("child_user_banned_ban_time_type_until", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // parent_id is notNull, so a child comment cannot be stored without the id of the comment
        // it belongs to.
        _columnsChildCommentTable.put("parent_id", new TableInfo.Column("parent_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChildCommentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChildCommentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChildCommentTable = new TableInfo("child_comment_table", _columnsChildCommentTable, _foreignKeysChildCommentTable, _indicesChildCommentTable);
        final TableInfo _existingChildCommentTable = TableInfo.read(_db, "child_comment_table");
        if (! _infoChildCommentTable.equals(_existingChildCommentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "child_comment_table(etalon.valvorix.com.db_module.entity.comment.ChildCommentEntity).\n"
                  + " Expected:\n" + _infoChildCommentTable + "\n"
                  + " Found:\n" + _existingChildCommentTable);
        }
        // team_standing_table check: the key column is idSeason with primary key position 1, and
        // all four columns are notNull.
        final HashMap<String, TableInfo.Column> _columnsTeamStandingTable = new HashMap<String, TableInfo.Column>(4);
        _columnsTeamStandingTable.put("idSeason", new TableInfo.Column("idSeason", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamStandingTable.put("totalList", new TableInfo.Column("totalList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamStandingTable.put("homeList", new TableInfo.Column("homeList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamStandingTable.put("awayList", new TableInfo.Column("awayList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamStandingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamStandingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamStandingTable = new TableInfo("team_standing_table", _columnsTeamStandingTable, _foreignKeysTeamStandingTable, _indicesTeamStandingTable);
        final TableInfo _existingTeamStandingTable = TableInfo.read(_db, "team_standing_table");
        if (! _infoTeamStandingTable.equals(_existingTeamStandingTable)) {
          return new RoomOpenHelper.ValidationResult(false, "team_standing_table(etalon.valvorix.com.db_module.entity.standing.TeamStandingEntity).\n"
                  + " Expected:\n" + _infoTeamStandingTable + "\n"
                  + " Found:\n" + _existingTeamStandingTable);
        }
        // team_table check with 22 columns. The failure message below names PlayerTeamEntity,
        // which is the class to edit when this table's shape changes.
        final HashMap<String, TableInfo.Column> _columnsTeamTable = new HashMap<String, TableInfo.Column>(22);
        _columnsTeamTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_jerseyNumber", new TableInfo.Column("career_jerseyNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_team_id", new TableInfo.Column("career_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_team_name", new TableInfo.Column("career_team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_team_type", new TableInfo.Column("career_team_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_team_logo_main", new TableInfo.Column("career_team_logo_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_team_kit_main", new TableInfo.Column("career_team_kit_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_team_loan_in_id", new TableInfo.Column("career_team_loan_in_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_team_loan_in_name", new TableInfo.Column("career_team_loan_in_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_team_loan_out_id", new TableInfo.Column("career_team_loan_out_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_team_loan_out_name", new TableInfo.Column("career_team_loan_out_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The career_player_ columns from here on, and every stat_ column, are notNull, while the
        // career_team_ columns above them are nullable.
        _columnsTeamTable.put("career_player_id", new TableInfo.Column("career_player_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_player_name", new TableInfo.Column("career_player_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_player_firstName", new TableInfo.Column("career_player_firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_player_lastName", new TableInfo.Column("career_player_lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_player_position", new TableInfo.Column("career_player_position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("career_player_avatar_main", new TableInfo.Column("career_player_avatar_main", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("stat_matchesPlayed", new TableInfo.Column("stat_matchesPlayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("stat_goalsScored", new TableInfo.Column("stat_goalsScored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("stat_assists", new TableInfo.Column("stat_assists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamTable.put("stat_cleanSheet", new TableInfo.Column("stat_cleanSheet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // stat_avgGoalsConceded is declared INTEGER, exactly as in its CREATE statement; changing
        // the entity field's type would change the declared type and fail this comparison.
        _columnsTeamTable.put("stat_avgGoalsConceded", new TableInfo.Column("stat_avgGoalsConceded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamTable = new TableInfo("team_table", _columnsTeamTable, _foreignKeysTeamTable, _indicesTeamTable);
        final TableInfo _existingTeamTable = TableInfo.read(_db, "team_table");
        if (! _infoTeamTable.equals(_existingTeamTable)) {
          return new RoomOpenHelper.ValidationResult(false, "team_table(etalon.valvorix.com.db_module.entity.player.PlayerTeamEntity).\n"
                  + " Expected:\n" + _infoTeamTable + "\n"
                  + " Found:\n" + _existingTeamTable);
        }
        // player_table check with 18 columns, of which only nationality is nullable.
        final HashMap<String, TableInfo.Column> _columnsPlayerTable = new HashMap<String, TableInfo.Column>(18);
        _columnsPlayerTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("stat", new TableInfo.Column("stat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("lastMatches", new TableInfo.Column("lastMatches", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("careers", new TableInfo.Column("careers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("statByYearTeam", new TableInfo.Column("statByYearTeam", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("avatar_main", new TableInfo.Column("avatar_main", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("picture_main", new TableInfo.Column("picture_main", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("totalStat_matchesPlayed", new TableInfo.Column("totalStat_matchesPlayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("totalStat_goalsScored", new TableInfo.Column("totalStat_goalsScored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("totalStat_assists", new TableInfo.Column("totalStat_assists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("totalStat_cleanSheet", new TableInfo.Column("totalStat_cleanSheet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("totalStat_avgGoalsConceded", new TableInfo.Column("totalStat_avgGoalsConceded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerTable = new TableInfo("player_table", _columnsPlayerTable, _foreignKeysPlayerTable, _indicesPlayerTable);
        final TableInfo _existingPlayerTable = TableInfo.read(_db, "player_table");
        if (! _infoPlayerTable.equals(_existingPlayerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "player_table(etalon.valvorix.com.db_module.entity.player.PlayerEntity).\n"
                  + " Expected:\n" + _infoPlayerTable + "\n"
                  + " Found:\n" + _existingPlayerTable);
        }
        // statistic_team_table check: four columns, all notNull.
        final HashMap<String, TableInfo.Column> _columnsStatisticTeamTable = new HashMap<String, TableInfo.Column>(4);
        _columnsStatisticTeamTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticTeamTable.put("currentTournamentsList", new TableInfo.Column("currentTournamentsList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticTeamTable.put("lastFiveList", new TableInfo.Column("lastFiveList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticTeamTable.put("rosterList", new TableInfo.Column("rosterList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticTeamTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticTeamTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticTeamTable = new TableInfo("statistic_team_table", _columnsStatisticTeamTable, _foreignKeysStatisticTeamTable, _indicesStatisticTeamTable);
        final TableInfo _existingStatisticTeamTable = TableInfo.read(_db, "statistic_team_table");
        if (! _infoStatisticTeamTable.equals(_existingStatisticTeamTable)) {
          return new RoomOpenHelper.ValidationResult(false, "statistic_team_table(etalon.valvorix.com.db_module.entity.team.StatisticTeamEntity).\n"
                  + " Expected:\n" + _infoStatisticTeamTable + "\n"
                  + " Found:\n" + _existingStatisticTeamTable);
        }
        // news_table check with 30 columns. The flags declared INTEGER and notNull match the NOT
        // NULL INTEGER entries in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsNewsTable = new HashMap<String, TableInfo.Column>(30);
        _columnsNewsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("structuredDescription", new TableInfo.Column("structuredDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("structuredBody", new TableInfo.Column("structuredBody", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("isLikedByUser", new TableInfo.Column("isLikedByUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("advertisement", new TableInfo.Column("advertisement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("isEditorial", new TableInfo.Column("isEditorial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("isUGC", new TableInfo.Column("isUGC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("ugcType", new TableInfo.Column("ugcType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("userReaction", new TableInfo.Column("userReaction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("newsType", new TableInfo.Column("newsType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The photo_ and profile_ columns are all nullable, so news rows without a photo or a
        // profile pass validation.
        _columnsNewsTable.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("photo_width", new TableInfo.Column("photo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("photo_height", new TableInfo.Column("photo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("profile_id", new TableInfo.Column("profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("profile_name", new TableInfo.Column("profile_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("profile_daysRegistered", new TableInfo.Column("profile_daysRegistered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("profile_roleList", new TableInfo.Column("profile_roleList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("profile_avatar_main", new TableInfo.Column("profile_avatar_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("profile_banned_type", new TableInfo.Column("profile_banned_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("profile_banned_ban_time_type_until", new TableInfo.Column("profile_banned_ban_time_type_until", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsTable.put("top_level_comments_list", new TableInfo.Column("top_level_comments_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsTable = new TableInfo("news_table", _columnsNewsTable, _foreignKeysNewsTable, _indicesNewsTable);
        final TableInfo _existingNewsTable = TableInfo.read(_db, "news_table");
        if (! _infoNewsTable.equals(_existingNewsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "news_table(etalon.valvorix.com.db_module.entity.content.NewsEntity).\n"
                  + " Expected:\n" + _infoNewsTable + "\n"
                  + " Found:\n" + _existingNewsTable);
        }
        // blogs_table check with 22 columns. structuredDescription is nullable here, while it is
        // notNull in news_table.
        final HashMap<String, TableInfo.Column> _columnsBlogsTable = new HashMap<String, TableInfo.Column>(22);
        _columnsBlogsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("publicationTime", new TableInfo.Column("publicationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("structuredBody", new TableInfo.Column("structuredBody", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("structuredDescription", new TableInfo.Column("structuredDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("userReaction", new TableInfo.Column("userReaction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The first four author_ columns are notNull, and the avatar and banned columns after them
        // are nullable.
        _columnsBlogsTable.put("author_id", new TableInfo.Column("author_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("author_name", new TableInfo.Column("author_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("author_daysRegistered", new TableInfo.Column("author_daysRegistered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("author_roleList", new TableInfo.Column("author_roleList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("author_avatar_main", new TableInfo.Column("author_avatar_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("author_banned_type", new TableInfo.Column("author_banned_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("author_banned_ban_time_type_until", new TableInfo.Column("author_banned_ban_time_type_until", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("photo_main", new TableInfo.Column("photo_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("photo_metaInfo_width", new TableInfo.Column("photo_metaInfo_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("photo_metaInfo_height", new TableInfo.Column("photo_metaInfo_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogsTable.put("top_level_comments_list", new TableInfo.Column("top_level_comments_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlogsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlogsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlogsTable = new TableInfo("blogs_table", _columnsBlogsTable, _foreignKeysBlogsTable, _indicesBlogsTable);
        final TableInfo _existingBlogsTable = TableInfo.read(_db, "blogs_table");
        if (! _infoBlogsTable.equals(_existingBlogsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "blogs_table(etalon.valvorix.com.db_module.entity.content.BlogEntity).\n"
                  + " Expected:\n" + _infoBlogsTable + "\n"
                  + " Found:\n" + _existingBlogsTable);
        }
        // tags_table check: seven columns, with only countryName nullable.
        final HashMap<String, TableInfo.Column> _columnsTagsTable = new HashMap<String, TableInfo.Column>(7);
        _columnsTagsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagsTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagsTable.put("smallName", new TableInfo.Column("smallName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagsTable.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagsTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagsTable.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagsTable.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagsTable = new TableInfo("tags_table", _columnsTagsTable, _foreignKeysTagsTable, _indicesTagsTable);
        final TableInfo _existingTagsTable = TableInfo.read(_db, "tags_table");
        if (! _infoTagsTable.equals(_existingTagsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "tags_table(etalon.valvorix.com.db_module.entity.personalize.TagEntity).\n"
                  + " Expected:\n" + _infoTagsTable + "\n"
                  + " Found:\n" + _existingTagsTable);
        }
        // statistic_team_seasons_table check, with the teamSeasons column and selectedPosition.
        final HashMap<String, TableInfo.Column> _columnsStatisticTeamSeasonsTable = new HashMap<String, TableInfo.Column>(3);
        _columnsStatisticTeamSeasonsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticTeamSeasonsTable.put("teamSeasons", new TableInfo.Column("teamSeasons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticTeamSeasonsTable.put("selectedPosition", new TableInfo.Column("selectedPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticTeamSeasonsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticTeamSeasonsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticTeamSeasonsTable = new TableInfo("statistic_team_seasons_table", _columnsStatisticTeamSeasonsTable, _foreignKeysStatisticTeamSeasonsTable, _indicesStatisticTeamSeasonsTable);
        final TableInfo _existingStatisticTeamSeasonsTable = TableInfo.read(_db, "statistic_team_seasons_table");
        if (! _infoStatisticTeamSeasonsTable.equals(_existingStatisticTeamSeasonsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "statistic_team_seasons_table(etalon.valvorix.com.db_module.entity.seasons.StatisticTeamSeasonsEntity).\n"
                  + " Expected:\n" + _infoStatisticTeamSeasonsTable + "\n"
                  + " Found:\n" + _existingStatisticTeamSeasonsTable);
        }
        // statistic_team_seasons_tables check, with the seasons column and selectedPosition; it is
        // validated on its own, separately from the similarly named table above.
        final HashMap<String, TableInfo.Column> _columnsStatisticTeamSeasonsTables = new HashMap<String, TableInfo.Column>(3);
        _columnsStatisticTeamSeasonsTables.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticTeamSeasonsTables.put("seasons", new TableInfo.Column("seasons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticTeamSeasonsTables.put("selectedPosition", new TableInfo.Column("selectedPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticTeamSeasonsTables = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticTeamSeasonsTables = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticTeamSeasonsTables = new TableInfo("statistic_team_seasons_tables", _columnsStatisticTeamSeasonsTables, _foreignKeysStatisticTeamSeasonsTables, _indicesStatisticTeamSeasonsTables);
        final TableInfo _existingStatisticTeamSeasonsTables = TableInfo.read(_db, "statistic_team_seasons_tables");
        if (! _infoStatisticTeamSeasonsTables.equals(_existingStatisticTeamSeasonsTables)) {
          return new RoomOpenHelper.ValidationResult(false, "statistic_team_seasons_tables(etalon.valvorix.com.db_module.entity.seasons.StatisticTeamSeasonsTablesEntity).\n"
                  + " Expected:\n" + _infoStatisticTeamSeasonsTables + "\n"
                  + " Found:\n" + _existingStatisticTeamSeasonsTables);
        }
        // Reached only when all eighteen comparisons matched; this success result lets
        // RoomOpenHelper continue to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "16c889814e79c87d80696bc80fd81421", "edbf05621932fb771d1ca08ae51e7c8d");
    // Builds the open-helper settings from the Room configuration: its context, its database name
    // and the RoomOpenHelper that wraps the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses the factory configured for Room rather than building a helper directly, so whichever
    // SQLite helper implementation the configuration supplies is used. The result is returned
    // without being opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that lets observers and reactive queries learn when rows in any of the
  // named tables change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables, which would pair full-text tables with content tables, so the
    // map is empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // The database defines no views, so no view maps to the tables beneath it and this map stays
    // empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracked names must match the tables created above exactly. Writes to a table left out of
    // this list would not notify observers, and a name not in the schema would fail when the
    // tracker sets itself up.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_table","chat_room_table","statistic_season_table","statistic_match_table","summary_match_table","lineup_match_table","match_table","comment_table","child_comment_table","team_standing_table","team_table","player_table","statistic_team_table","news_table","blogs_table","tags_table","statistic_team_seasons_table","statistic_team_seasons_tables");
  }

  // Deletes every row from all eighteen tables in one transaction, keeping the tables themselves
  // and the room_master_table row. It must not run on the main thread, and it ends by
  // checkpointing the write-ahead log and, when possible, compacting the file.
  @Override
  public void clearAllTables() {
    // Checks first, before any database work, that this is not the main thread, so a wipe is never
    // run on the main thread.
    super.assertNotMainThread();
    // Gets the writable connection from the helper built in createOpenHelper, opening the file
    // first if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Opening the transaction through the base class rather than the raw connection keeps its
      // invalidation handling involved, so observers of the wiped tables can be notified.
      super.beginTransaction();
      // DELETE without WHERE removes all rows but leaves the table and its columns in place, so no
      // recreation or validation is needed afterwards.
      _db.execSQL("DELETE FROM `chat_table`");
      _db.execSQL("DELETE FROM `chat_room_table`");
      _db.execSQL("DELETE FROM `statistic_season_table`");
      _db.execSQL("DELETE FROM `statistic_match_table`");
      _db.execSQL("DELETE FROM `summary_match_table`");
      _db.execSQL("DELETE FROM `lineup_match_table`");
      _db.execSQL("DELETE FROM `match_table`");
      _db.execSQL("DELETE FROM `comment_table`");
      _db.execSQL("DELETE FROM `child_comment_table`");
      _db.execSQL("DELETE FROM `team_standing_table`");
      _db.execSQL("DELETE FROM `team_table`");
      _db.execSQL("DELETE FROM `player_table`");
      _db.execSQL("DELETE FROM `statistic_team_table`");
      _db.execSQL("DELETE FROM `news_table`");
      _db.execSQL("DELETE FROM `blogs_table`");
      _db.execSQL("DELETE FROM `tags_table`");
      _db.execSQL("DELETE FROM `statistic_team_seasons_table`");
      _db.execSQL("DELETE FROM `statistic_team_seasons_tables`");
      // Only marks success after all eighteen deletes have run. If any delete throws,
      // endTransaction rolls every delete back and the tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally means it is closed even when a delete throws.
      super.endTransaction();
      // Runs a full checkpoint of the write-ahead log and closes the returned cursor at once, so
      // the deleted pages are written back into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller was already in an outer transaction,
      // endTransaction above does not finish it, so compaction is skipped rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the one SummaryMatchDao_Impl for this database, creating it on first use. It uses
  // double-checked locking: an unlocked read of the volatile field serves every call after the
  // first, and the synchronized block makes sure that two threads racing on the first call still
  // build only one instance.
  @Override
  public SummaryMatchDao getSummaryMatchDao() {
    // This is the fast path; once the field is set, no lock is taken.
    if (_summaryMatchDao != null) {
      return _summaryMatchDao;
    } else {
      // The lock is this database object, the same monitor every DAO getter here uses, so
      // first-time creation of different DAOs is serialised too.
      synchronized(this) {
        // Checks the field again inside the lock, because another thread may have assigned it
        // between the unlocked read and acquiring the lock.
        if(_summaryMatchDao == null) {
          // The DAO keeps a reference to this database and runs its statements through it.
          _summaryMatchDao = new SummaryMatchDao_Impl(this);
        }
        return _summaryMatchDao;
      }
    }
  }

  // Returns the shared ChatDao, building ChatDao_Impl over this database the first time. It uses
  // the same unlocked check followed by a locked recheck, so concurrent first calls still create
  // only one instance.
  @Override
  public ChatDao getChatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        // Without this second check, a thread that waited on the lock would overwrite the DAO
        // another thread had just published.
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  // Returns the shared StatisticSeasonDao, building it once under the instance lock and returning
  // the cached field on every later call.
  @Override
  public StatisticSeasonDao getStatisticSeasonDao() {
    if (_statisticSeasonDao != null) {
      return _statisticSeasonDao;
    } else {
      synchronized(this) {
        if(_statisticSeasonDao == null) {
          _statisticSeasonDao = new StatisticSeasonDao_Impl(this);
        }
        return _statisticSeasonDao;
      }
    }
  }

  // Returns the shared ChatRoomDao. The first caller creates ChatRoomDao_Impl inside the lock, and
  // later callers return the volatile field without locking.
  @Override
  public ChatRoomDao getChatRoomDao() {
    if (_chatRoomDao != null) {
      return _chatRoomDao;
    } else {
      synchronized(this) {
        if(_chatRoomDao == null) {
          _chatRoomDao = new ChatRoomDao_Impl(this);
        }
        return _chatRoomDao;
      }
    }
  }

  // Returns the shared StatisticMatchDao, creating StatisticMatchDao_Impl over this database only
  // when the field is still null inside the lock.
  @Override
  public StatisticMatchDao getStatisticMatchDao() {
    if (_statisticMatchDao != null) {
      return _statisticMatchDao;
    } else {
      synchronized(this) {
        if(_statisticMatchDao == null) {
          _statisticMatchDao = new StatisticMatchDao_Impl(this);
        }
        return _statisticMatchDao;
      }
    }
  }

  // Returns the shared LineupMatchDao, built lazily on first request and cached for the lifetime
  // of this database object.
  @Override
  public LineupMatchDao getLineupMatchDao() {
    if (_lineupMatchDao != null) {
      return _lineupMatchDao;
    } else {
      synchronized(this) {
        if(_lineupMatchDao == null) {
          _lineupMatchDao = new LineupMatchDao_Impl(this);
        }
        return _lineupMatchDao;
      }
    }
  }

  // Returns the shared MatchDao. Creation happens at most once because the null check is repeated
  // while holding the lock on this database.
  @Override
  public MatchDao getMatchDao() {
    if (_matchDao != null) {
      return _matchDao;
    } else {
      synchronized(this) {
        if(_matchDao == null) {
          _matchDao = new MatchDao_Impl(this);
        }
        return _matchDao;
      }
    }
  }

  // Returns the shared CommentDao, lazily building CommentDao_Impl with this database as its
  // backing connection source.
  @Override
  public CommentDao getCommentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }

  // Returns the shared ChildCommentDao. It follows the same unlocked read, locked recheck and
  // single assignment as the other getters.
  @Override
  public ChildCommentDao getChildCommentDao() {
    if (_childCommentDao != null) {
      return _childCommentDao;
    } else {
      synchronized(this) {
        if(_childCommentDao == null) {
          _childCommentDao = new ChildCommentDao_Impl(this);
        }
        return _childCommentDao;
      }
    }
  }

  // Returns the shared TeamStandingDao, constructing it on the first call and returning the cached
  // object on every later call.
  @Override
  public TeamStandingDao getTeamStandingDao() {
    if (_teamStandingDao != null) {
      return _teamStandingDao;
    } else {
      synchronized(this) {
        if(_teamStandingDao == null) {
          _teamStandingDao = new TeamStandingDao_Impl(this);
        }
        return _teamStandingDao;
      }
    }
  }

  // Returns the shared TeamDao, built lazily over this database under the instance lock the first
  // time it is needed.
  @Override
  public TeamDao getTeamDao() {
    if (_teamDao != null) {
      return _teamDao;
    } else {
      synchronized(this) {
        if(_teamDao == null) {
          _teamDao = new TeamDao_Impl(this);
        }
        return _teamDao;
      }
    }
  }

  // Returns the shared PlayerDao; concurrent first calls create only one PlayerDao_Impl because of
  // the recheck inside the synchronized block.
  @Override
  public PlayerDao getPlayerDao() {
    if (_playerDao != null) {
      return _playerDao;
    } else {
      synchronized(this) {
        if(_playerDao == null) {
          _playerDao = new PlayerDao_Impl(this);
        }
        return _playerDao;
      }
    }
  }

  // No automatic migrations are defined, so Room gets an empty list and any version change must be
  // covered by manual migrations supplied through the configuration, or by a destructive rebuild.
  // The spec map passed in is ignored.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Each call builds a new, empty fixed-size list; any migration added here would be returned in
    // this list.
    return Arrays.asList();
  }

  // Because there are no automatic migrations, no spec classes are required; each call returns a
  // new empty set.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists the type converters each DAO needs so that Room can check at build time that they were
    // supplied. Only the twelve DAOs exposed here appear.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry maps a DAO interface to the converter classes its implementation reports through
    // its static getRequiredConverters method; the map is keyed by interface, so each DAO has at
    // most one entry.
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatRoomDao.class, ChatRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatisticSeasonDao.class, StatisticSeasonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamStandingDao.class, TeamStandingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChildCommentDao.class, ChildCommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchDao.class, MatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamDao.class, TeamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatisticMatchDao.class, StatisticMatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SummaryMatchDao.class, SummaryMatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LineupMatchDao.class, LineupMatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentDao.class, CommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayerDao.class, PlayerDao_Impl.getRequiredConverters());
    // Returns a newly built map on each call; its HashMap order carries no meaning, since Room
    // looks entries up by DAO class.
    return _typeConvertersMap;
  }
}
