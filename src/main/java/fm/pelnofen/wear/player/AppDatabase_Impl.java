package fm.pelnofen.wear.player;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Creates the ProgramRecord and UserHistory tables and hands out their DAOs. The schema is not
 * validated on open; a version change drops and recreates both tables.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile ProgramRecordDao _programRecordDao;

  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. Opening a file with any other version runs dropAllTables and then
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // pid is the primary key. Saving a record for the same program replaces its row instead of
        // adding one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramRecord` (`pid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`pid`))");
        // channelId is the primary key, so the table keeps one history row per channel.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserHistory` (`playDuration` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `channelId` INTEGER, `programId` INTEGER, `playTime` TEXT, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `programName` TEXT, `channelName` TEXT, `thumb` TEXT, `channelType` TEXT, `title` TEXT, PRIMARY KEY(`channelId`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ProgramRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `UserHistory`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the callbacks run, so they can already use the database through this
        // object.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "", "");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both tables are tracked, so LiveData queries on them re-run after a write through this
    // database.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "ProgramRecord","UserHistory");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ProgramRecord`");
      _db.execSQL("DELETE FROM `UserHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, so the deleted pages are written out of the WAL file
      // before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProgramRecordDao recordDao() {
    // The volatile field lets this unlocked read see only a fully built DAO. The lock ensures only
    // one is ever created.
    if (_programRecordDao != null) {
      return _programRecordDao;
    } else {
      synchronized(this) {
        if(_programRecordDao == null) {
          _programRecordDao = new ProgramRecordDao_Impl(this);
        }
        return _programRecordDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
