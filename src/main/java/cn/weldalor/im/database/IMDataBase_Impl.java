/*
 * Builds the Room database for the chat_info and chat_message tables. createOpenHelper supplies a
 * delegate that creates, drops, opens and validates the schema at version 7.
 * createInvalidationTracker watches both tables, and each DAO getter lazily builds one shared
 * implementation bound to this database. clearAllTables empties both tables in one transaction,
 * then checkpoints and vacuums. The SQL in createAllTables, the expected TableInfo objects in
 * onValidateSchema and the identity hash must describe the same tables, or validation fails on
 * open.
 */
package cn.weldalor.im.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

public final class IMDataBase_Impl extends IMDataBase {
  /**
   * volatile so that a DAO published through the double-checked lock in chatInfoDataDao is seen
   * fully built by other threads.
   */
  private volatile ChatInfoDataDao _chatInfoDataDao;

  private volatile ChatMessageDataDao _chatMessageDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 7. The first string after the delegate is also written into room_master_table
    // below. Both copies must stay identical, or Room treats the stored schema as different on the
    // next open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column types, NOT NULL flags and primary keys here must match the TableInfo expected in
        // onValidateSchema, or opening the database reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_info` (`_id` INTEGER NOT NULL, `range_time` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`_id` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `time` INTEGER NOT NULL, `data` TEXT NOT NULL, `group` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Both indexes are also listed in onValidateSchema; adding or renaming one here without
        // changing it there fails validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_sid` ON `chat_message` (`sid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_cid_time` ON `chat_message` (`cid`, `time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9ae2ab098310409028926c628389e42')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the two entity tables, then notifies each registered callback of the
        // destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `chat_info`");
        db.execSQL("DROP TABLE IF EXISTS `chat_message`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          // Runs after createAllTables on a newly created file and only forwards to the callbacks.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The order is fixed: mDatabase is stored, the invalidation tracker is initialised on this
        // connection, and then each callback's onOpen runs.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks chat_info and then chat_message against the expected layout and returns the first
      // mismatch, with both layouts in the message; the result is valid only when both tables
      // match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsChatInfo = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, SQL type, not-null, primary-key position (1 for _id, 0
        // otherwise), default value and the source the column was created from.
        _columnsChatInfo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsChatInfo.put("range_time", new TableInfo.Column("range_time", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatInfo = new TableInfo("chat_info", _columnsChatInfo, _foreignKeysChatInfo, _indicesChatInfo);
        final TableInfo _existingChatInfo = TableInfo.read(db, "chat_info");
        if (!_infoChatInfo.equals(_existingChatInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_info(cn.weldalor.im.database.ChatInfoData).\n"
                  + " Expected:\n" + _infoChatInfo + "\n"
                  + " Found:\n" + _existingChatInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(6);
        _columnsChatMessage.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsChatMessage.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("group", new TableInfo.Column("group", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(2);
        _indicesChatMessage.add(new TableInfo.Index("idx_sid", false, Arrays.asList("sid"), Arrays.asList("ASC")));
        _indicesChatMessage.add(new TableInfo.Index("idx_cid_time", false, Arrays.asList("cid", "time"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoChatMessage = new TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        final TableInfo _existingChatMessage = TableInfo.read(db, "chat_message");
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_message(cn.weldalor.im.database.ChatMessageData).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f9ae2ab098310409028926c628389e42", "8bf42ff84dc64b924ba4cace5298d59d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or view tables; observers are notified only of changes to
    // chat_info and chat_message.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_info","chat_message");
  }

  @Override
  public void clearAllTables() {
    // This is a blocking bulk delete, so it refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETE statements share one transaction: if either fails, neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chat_info`");
      _db.execSQL("DELETE FROM `chat_message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even when the deletes roll back; VACUUM is
      // skipped while an outer transaction is still open, because SQLite cannot vacuum inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to the converter list its implementation reports; the list from
    // ChatInfoDataDaoImpl is empty.
    _typeConvertersMap.put(ChatInfoDataDao.class, ChatInfoDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageDataDao.class, ChatMessageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty fixed-size list, so no version step has an auto-migration.
    final List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  @Override
  public ChatInfoDataDao chatInfoDataDao() {
    // The fast path reads the volatile field without locking; the synchronized block checks again
    // so that two racing threads still create only one ChatInfoDataDaoImpl.
    if (_chatInfoDataDao != null) {
      return _chatInfoDataDao;
    } else {
      synchronized(this) {
        if(_chatInfoDataDao == null) {
          _chatInfoDataDao = new ChatInfoDataDaoImpl(this);
        }
        return _chatInfoDataDao;
      }
    }
  }

  @Override
  public ChatMessageDataDao chatMessageDataDao() {
    // Same double-checked lazy creation as chatInfoDataDao, holding the same lock on this
    // database.
    if (_chatMessageDataDao != null) {
      return _chatMessageDataDao;
    } else {
      synchronized(this) {
        if(_chatMessageDataDao == null) {
          _chatMessageDataDao = new ChatMessageDaoImpl(this);
        }
        return _chatMessageDataDao;
      }
    }
  }
}
