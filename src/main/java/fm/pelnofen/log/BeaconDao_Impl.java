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
 * Implements BeaconDao over the `logs` table, written by hand in the form Room's compiler gives
 * it. An id of 0 is bound as NULL so SQLite assigns the next id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BeaconDao_Impl implements BeaconDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BeaconBean> __insertionAdapterOfBeaconBean;

  private final EntityDeletionOrUpdateAdapter<BeaconBean> __deletionAdapterOfBeaconBean;

  // Both adapters compile their SQL once and reuse it for every bean.
  public BeaconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeaconBean = new EntityInsertionAdapter<BeaconBean>(__db) {
      @Override
      public String createQuery() {
        // A non-zero id that already exists in the table makes the insert fail under ABORT.
        return "INSERT OR ABORT INTO `logs` (`id`,`type`,`content`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeaconBean value) {
        // The id is bound as it is; nullif in the SQL handles the 0 case.
        stmt.bindLong(1, value.getId());
        // type and content are non-null Kotlin properties, so a null is never bound here.
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getContent());
      }
    };
    this.__deletionAdapterOfBeaconBean = new EntityDeletionOrUpdateAdapter<BeaconBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `logs` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeaconBean value) {
        // Rows are matched by id only. Since 0 is never stored, a bean with id 0 deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final BeaconBean beaconBean) {
    // Blocking DAO calls must not run inside a suspending transaction, and Room asserts this.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeaconBean.insert(beaconBean);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only if setTransactionSuccessful ran; otherwise it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<BeaconBean> beaconBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order, and the batch commits either entirely or not at all.
      long[] _result = __insertionAdapterOfBeaconBean.insertAndReturnIdsArray(beaconBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<BeaconBean> beaconBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each bean is deleted by id in one transaction; ids that are not present are skipped
      // without error.
      __deletionAdapterOfBeaconBean.handleMultiple(beaconBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BeaconBean> query(final int count) {
    final String _sql = "SELECT * FROM logs LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQLite a negative LIMIT means no limit, so a negative count returns every row.
    _statement.bindLong(_argIndex, count);
    return read(_statement);
  }

  @Override
  public List<BeaconBean> queryAll() {
    final String _sql = "SELECT * FROM logs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return read(_statement);
  }

  // This is the shared row-to-bean mapping. Columns are looked up by name, so their order in the
  // table does not matter.
  private List<BeaconBean> read(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the whole result is read before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      // The list is sized by the row count so it does not grow while filling.
      final List<BeaconBean> _result = new ArrayList<BeaconBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BeaconBean _item = new BeaconBean();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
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
