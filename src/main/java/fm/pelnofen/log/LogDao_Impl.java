package fm.pelnofen.log;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LogDao over the `temp_data` table, written by hand in the form Room's compiler gives
 * it. An id of 0 is bound as NULL so SQLite assigns the next id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDao_Impl implements LogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogBean> __insertionAdapterOfLogBean;

  private final EntityDeletionOrUpdateAdapter<LogBean> __deletionAdapterOfLogBean;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogBean = new EntityInsertionAdapter<LogBean>(__db) {
      @Override
      public String createQuery() {
        // A non-zero id that already exists in the table makes the insert fail under ABORT.
        return "INSERT OR ABORT INTO `temp_data` (`id`,`type`,`content`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogBean value) {
        // The id is bound as it is; nullif in the SQL turns 0 into NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getType());
        // The content is the encrypted bytes, stored as a BLOB without any text conversion.
        stmt.bindBlob(3, value.getContent());
      }
    };
    this.__deletionAdapterOfLogBean = new EntityDeletionOrUpdateAdapter<LogBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `temp_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogBean value) {
        // Rows are matched by id only. Since 0 is never stored, a bean with id 0 deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final LogBean logBean) {
    // Blocking DAO calls must not run inside a suspending transaction, and Room asserts this.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogBean.insert(logBean);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only if setTransactionSuccessful ran; otherwise it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<LogBean> logBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order, and the batch commits either entirely or not at all.
      long[] _result = __insertionAdapterOfLogBean.insertAndReturnIdsArray(logBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<LogBean> logBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each bean is deleted by id in one transaction; ids that are not present are skipped
      // without error.
      __deletionAdapterOfLogBean.handleMultiple(logBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LogBean> query(final int count) {
    final String _sql = "SELECT * FROM temp_data LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQLite a negative LIMIT means no limit, so a negative count returns every row.
    _statement.bindLong(_argIndex, count);
    return read(_statement);
  }

  @Override
  public List<LogBean> queryAll() {
    final String _sql = "SELECT * FROM temp_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return read(_statement);
  }

  // The caller owns the returned cursor and must close it. It holds one row whose column
  // totalCount is the number of stored logs.
  @Override
  public Cursor checkState() {
    final String _sql = "SELECT COUNT(*) as totalCount FROM temp_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _tmpResult = __db.query(_statement);
    return _tmpResult;
  }

  // This is the shared row-to-bean mapping. Columns are looked up by name, so their order in the
  // table does not matter.
  private List<LogBean> read(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the whole result is read before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      // The list is sized by the row count so it does not grow while filling.
      final List<LogBean> _result = new ArrayList<LogBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogBean _item = new LogBean();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setContent(_cursor.getBlob(_cursorIndexOfContent));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
