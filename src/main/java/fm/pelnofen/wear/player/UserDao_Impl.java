/*
 * Stores and reads playback history entries, each a UserHistoryBean, in the single `UserHistory`
 * table of a Room database. Writes use two adapters and two shared statements built once in the
 * constructor: insert-or-replace, delete by the bean's channelId, delete by a raw channelId, and
 * delete everything. Each write opens its own transaction on the shared `__db` and commits only
 * when the write finishes without an exception. Reads run `SELECT *` queries and copy every column
 * of a row into a new bean. The blocking variants release their query at once, while the LiveData
 * variants give a Callable to the invalidation tracker, which reruns it whenever `UserHistory`
 * changes.
 */
package fm.pelnofen.wear.player;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every member works through the one RoomDatabase passed to the constructor, so an instance serves
 * exactly that database and its `UserHistory` table.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Every transaction in this class begins and ends on this database, and every query runs against
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert-or-replace statement used by insert; holding it in a field lets
   * the statement be reused instead of rebuilt for each call.
   */
  private final EntityInsertionAdapter<UserHistoryBean> __insertionAdapterOfUserHistoryBean;

  /**
   * Builds and binds the delete-by-channelId statement used by delete.
   */
  private final EntityDeletionOrUpdateAdapter<UserHistoryBean> __deletionAdapterOfUserHistoryBean;

  /**
   * The SharedSQLiteStatement hands out a reusable compiled statement through acquire and takes it
   * back through release, so deleteById must pair the two calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reused by clearHistory through the same acquire and release pairing as the delete-by-id
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearHistory;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserHistoryBean = new EntityInsertionAdapter<UserHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with a unique or primary key already in the
        // table replaces the old row instead of failing. Saving the same entry twice therefore
        // overwrites it and does not throw.
        return "INSERT OR REPLACE INTO `UserHistory` (`playDuration`,`updateTime`,`channelId`,`programId`,`playTime`,`position`,`duration`,`programName`,`channelName`,`thumb`,`channelType`,`title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserHistoryBean value) {
        // Placeholder positions 1 to 12 must follow the column order in the INSERT text above.
        // Getters that return primitives are bound directly. Getters that can return null are
        // checked first and bound as SQL NULL. For example, a bean with a null channelId gets NULL
        // at position 3.
        stmt.bindLong(1, value.getPlayDuration());
        stmt.bindLong(2, value.getUpdateTime());
        // channelId and programId are boxed Integers, so null is checked before bindLong widens
        // the value to a long.
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getChannelId());
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getProgramId());
        }
        if (value.getPlayTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlayTime());
        }
        stmt.bindLong(6, value.getPosition());
        stmt.bindLong(7, value.getDuration());
        if (value.getProgramName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProgramName());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChannelName());
        }
        if (value.getThumb() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThumb());
        }
        if (value.getChannelType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChannelType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
      }
    };
    this.__deletionAdapterOfUserHistoryBean = new EntityDeletionOrUpdateAdapter<UserHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // In SQL, `channelId = NULL` is never true, so a bean whose channelId is null deletes
        // nothing and delete returns 0.
        return "DELETE FROM `UserHistory` WHERE `channelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserHistoryBean value) {
        // Only the channelId is bound, so every other field of the bean passed to delete is
        // ignored when matching rows.
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getChannelId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the same rows as the deletion adapter but takes a plain int, so the caller needs
        // no bean.
        final String _query = "DELETE FROM UserHistory  where channelId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every history row is removed.
        final String _query = "DELETE FROM UserHistory";
        return _query;
      }
    };
  }

  @Override
  public long insert(UserHistoryBean history) {
    // Room's check that this blocking call is not made from inside a suspending transaction, done
    // before the transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the inserted row. A row that replaced an
      // existing one gets a fresh row id.
      long _result = __insertionAdapterOfUserHistoryBean.insertAndReturnId(history);
      // The success mark must come before return. The endTransaction call in finally commits only
      // when the mark was set, and it rolls back if the insert threw.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(UserHistoryBean history) {
    // Starts at zero and gets the number of rows the adapter deleted. With one bean that is 0 when
    // nothing matched.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The handle call binds the bean's channelId and runs the DELETE, returning how many rows it
      // affected.
      _total +=__deletionAdapterOfUserHistoryBean.handle(history);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int channelId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The one placeholder sits at index 1; the int channelId is widened to long for binding.
    _stmt.bindLong(_argIndex, channelId);
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded, because the method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void clearHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearHistory.acquire();
    __db.beginTransaction();
    try {
      // Runs the unconditional DELETE; the row count it returns is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearHistory.release(_stmt);
    }
  }

  @Override
  public List<UserHistoryBean> listHistory() {
    final String _sql = "SELECT * FROM UserHistory";
    // The second argument is the number of bind arguments, zero here because the query has no
    // placeholders. The pooled query object is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false skips copying the cursor, and null means no cancellation signal, so the cursor
    // reads straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the row loop, so the loop does not
      // depend on the column order of `SELECT *`. A missing column throws here, before any bean is
      // built.
      final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // The list is sized from the row count. An empty table yields an empty list, never null.
      final List<UserHistoryBean> _result = new ArrayList<UserHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserHistoryBean _item;
        _item = new UserHistoryBean();
        final int _tmpPlayDuration;
        // Primitive fields are read with no null check, unlike channelId and programId below.
        _tmpPlayDuration = _cursor.getInt(_cursorIndexOfPlayDuration);
        _item.setPlayDuration(_tmpPlayDuration);
        final long _tmpUpdateTime;
        // updateTime is read as a long to match its setter; the other numeric fields use getInt.
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpChannelId;
        // The isNull test keeps a NULL channelId as null in the boxed Integer and does not turn it
        // into a number.
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final Integer _tmpProgramId;
        if (_cursor.isNull(_cursorIndexOfProgramId)) {
          _tmpProgramId = null;
        } else {
          _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
        }
        _item.setProgramId(_tmpProgramId);
        final String _tmpPlayTime;
        // String columns are passed to the setters exactly as getString returns them, with no null
        // check.
        _tmpPlayTime = _cursor.getString(_cursorIndexOfPlayTime);
        _item.setPlayTime(_tmpPlayTime);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpProgramName;
        _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
        _item.setProgramName(_tmpProgramName);
        final String _tmpChannelName;
        _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        _item.setChannelName(_tmpChannelName);
        final String _tmpThumb;
        _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        _item.setThumb(_tmpThumb);
        final String _tmpChannelType;
        _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
        _item.setChannelType(_tmpChannelType);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, and both happen even
      // if mapping a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UserHistoryBean>> liveHistory() {
    final String _sql = "SELECT * FROM UserHistory";
    // One query object is acquired here and reused by every rerun of the Callable, so call does
    // not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the table name means writes to `UserHistory` invalidate the LiveData, and Room then
    // reruns call to emit a fresh list. The false flag means the query is not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserHistory"}, false, new Callable<List<UserHistoryBean>>() {
      @Override
      public List<UserHistoryBean> call() throws Exception {
        // Each rerun opens a new cursor on the same bound query and maps it in the same way as
        // listHistory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // Each emission is a new list, empty when the table has no rows.
          final List<UserHistoryBean> _result = new ArrayList<UserHistoryBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserHistoryBean _item;
            _item = new UserHistoryBean();
            final int _tmpPlayDuration;
            _tmpPlayDuration = _cursor.getInt(_cursorIndexOfPlayDuration);
            _item.setPlayDuration(_tmpPlayDuration);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final Integer _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            }
            _item.setChannelId(_tmpChannelId);
            final Integer _tmpProgramId;
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _tmpProgramId = null;
            } else {
              _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
            }
            _item.setProgramId(_tmpProgramId);
            final String _tmpPlayTime;
            _tmpPlayTime = _cursor.getString(_cursorIndexOfPlayTime);
            _item.setPlayTime(_tmpPlayTime);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpProgramName;
            _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
            _item.setProgramName(_tmpProgramName);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            _item.setChannelName(_tmpChannelName);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            _item.setThumb(_tmpThumb);
            final String _tmpChannelType;
            _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
            _item.setChannelType(_tmpChannelType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query object must stay usable for the next
          // rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this Callable is garbage collected, which ties
        // its release to the LiveData no longer being referenced.
        _statement.release();
      }
    });
  }

  @Override
  public UserHistoryBean findHistory(int channelId) {
    final String _sql = "SELECT * FROM UserHistory where channelId = ?";
    // The second argument reserves one bind argument, for the channelId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The channelId is bound before the query runs; an int id is widened to long.
    _statement.bindLong(_argIndex, channelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final UserHistoryBean _result;
      // Only the first matching row is mapped, and any further rows are ignored. For example,
      // findHistory(7) with no row for channelId 7 returns null.
      if(_cursor.moveToFirst()) {
        _result = new UserHistoryBean();
        final int _tmpPlayDuration;
        _tmpPlayDuration = _cursor.getInt(_cursorIndexOfPlayDuration);
        _result.setPlayDuration(_tmpPlayDuration);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        final Integer _tmpProgramId;
        if (_cursor.isNull(_cursorIndexOfProgramId)) {
          _tmpProgramId = null;
        } else {
          _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
        }
        _result.setProgramId(_tmpProgramId);
        final String _tmpPlayTime;
        _tmpPlayTime = _cursor.getString(_cursorIndexOfPlayTime);
        _result.setPlayTime(_tmpPlayTime);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpProgramName;
        _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
        _result.setProgramName(_tmpProgramName);
        final String _tmpChannelName;
        _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        _result.setChannelName(_tmpChannelName);
        final String _tmpThumb;
        _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        _result.setThumb(_tmpThumb);
        final String _tmpChannelType;
        _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
        _result.setChannelType(_tmpChannelType);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
      } else {
        // A null result means no row has that channelId; callers must check for null before using
        // it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released, on both the found and not-found paths.
      _statement.release();
    }
  }

  @Override
  public LiveData<UserHistoryBean> findHistoryAsync(int channelId) {
    final String _sql = "SELECT * FROM UserHistory where channelId = ?";
    // One query object holds the channelId, and every rerun of the Callable reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The channelId is bound once, when the LiveData is created, so every rerun looks up that same
    // id.
    _statement.bindLong(_argIndex, channelId);
    // Any write to `UserHistory` reruns the lookup, even a write to a row with a different
    // channelId.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserHistory"}, false, new Callable<UserHistoryBean>() {
      @Override
      public UserHistoryBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final UserHistoryBean _result;
          // As in findHistory, only the first matching row is mapped, so the LiveData emits null
          // while no row has this channelId.
          if(_cursor.moveToFirst()) {
            _result = new UserHistoryBean();
            final int _tmpPlayDuration;
            _tmpPlayDuration = _cursor.getInt(_cursorIndexOfPlayDuration);
            _result.setPlayDuration(_tmpPlayDuration);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdateTime(_tmpUpdateTime);
            final Integer _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            }
            _result.setChannelId(_tmpChannelId);
            final Integer _tmpProgramId;
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _tmpProgramId = null;
            } else {
              _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
            }
            _result.setProgramId(_tmpProgramId);
            final String _tmpPlayTime;
            _tmpPlayTime = _cursor.getString(_cursorIndexOfPlayTime);
            _result.setPlayTime(_tmpPlayTime);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result.setPosition(_tmpPosition);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _result.setDuration(_tmpDuration);
            final String _tmpProgramName;
            _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
            _result.setProgramName(_tmpProgramName);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            _result.setChannelName(_tmpChannelName);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            _result.setThumb(_tmpThumb);
            final String _tmpChannelType;
            _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
            _result.setChannelType(_tmpChannelType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the bound query is kept for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only once this Callable is garbage collected, so it is held
        // for as long as the LiveData stays referenced.
        _statement.release();
      }
    });
  }
}
