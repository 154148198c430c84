package fm.pelnofen.wear.player;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ProgramRecordDao over the ProgramRecord table, one row per program id.
 */
public final class ProgramRecordDao_Impl implements ProgramRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProgramRecord> __insertionAdapterOfProgramRecord;

  private final EntityDeletionOrUpdateAdapter<ProgramRecord> __deletionAdapterOfProgramRecord;

  public ProgramRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProgramRecord = new EntityInsertionAdapter<ProgramRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a second insert with the same pid overwrites the row, so each program keeps
        // only its latest position.
        return "INSERT OR REPLACE INTO `ProgramRecord` (`pid`,`cid`,`position`,`duration`,`update_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramRecord value) {
        stmt.bindLong(1, value.getPid());
        stmt.bindLong(2, value.getCid());
        stmt.bindLong(3, value.getPosition());
        stmt.bindLong(4, value.getDuration());
        stmt.bindLong(5, value.getUpdateTime());
      }
    };
    this.__deletionAdapterOfProgramRecord = new EntityDeletionOrUpdateAdapter<ProgramRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProgramRecord` WHERE `pid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramRecord value) {
        stmt.bindLong(1, value.getPid());
      }
    };
  }

  @Override
  public long insert(ProgramRecord bean) {
    // Throws inside a suspending transaction, where blocking calls like this are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // pid is an INTEGER primary key, which makes it the rowid, so the returned id equals pid.
      // Inserting pid 42 returns 42.
      long _result = __insertionAdapterOfProgramRecord.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(ProgramRecord bean) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted: 0 when no row has that pid, otherwise 1.
      _total +=__deletionAdapterOfProgramRecord.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ProgramRecord>> listAlbumProgramRecordAsync(int cid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ProgramRecord WHERE cid = ? ORDER BY update_time DESC", 1);
    _statement.bindLong(1, cid);
    // false means the query runs outside a transaction. The LiveData re-queries whenever
    // ProgramRecord changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProgramRecord"}, false, new Callable<List<ProgramRecord>>() {
      @Override
      public List<ProgramRecord> call() throws Exception {
        // The statement is not released here because every refresh reuses it. It is released only
        // when the callable is collected.
        return __query(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ProgramRecord> listAlbumProgramRecord(int cid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ProgramRecord WHERE cid = ? ORDER BY update_time DESC", 1);
    _statement.bindLong(1, cid);
    __db.assertNotSuspendingTransaction();
    // One-shot query, so the statement is released after reading.
    return __query(_statement, true);
  }

  @Override
  public LiveData<ProgramRecord> findProgramRecord(int pid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ProgramRecord WHERE pid = ? LIMIT 1", 1);
    _statement.bindLong(1, pid);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProgramRecord"}, false, new Callable<ProgramRecord>() {
      @Override
      public ProgramRecord call() throws Exception {
        final List<ProgramRecord> _list = __query(_statement, false);
        // No row for the pid yields null, not an empty list.
        return _list.isEmpty() ? null : _list.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ProgramRecord>> listProgramRecord() {
    // No arguments, so every record is listed, newest first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ProgramRecord  ORDER BY update_time DESC", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProgramRecord"}, false, new Callable<List<ProgramRecord>>() {
      @Override
      public List<ProgramRecord> call() throws Exception {
        return __query(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads every row of the statement's result; a one-shot statement is released afterwards.
   */
  private List<ProgramRecord> __query(RoomSQLiteQuery _statement, boolean _release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws IllegalArgumentException instead of reading from index -1.
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // The row count is only an initial capacity. The loop decides how many items are added.
      final List<ProgramRecord> _result = new ArrayList<ProgramRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProgramRecord _item = new ProgramRecord();
        _item.setPid(_cursor.getInt(_cursorIndexOfPid));
        _item.setCid(_cursor.getInt(_cursorIndexOfCid));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes even if reading a row throws.
      _cursor.close();
      if (_release) {
        _statement.release();
      }
    }
  }
}
