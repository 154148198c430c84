/*
 * Client side of the log store: it serializes LogBean and BeaconBean lists into blobs under a
 * "data" key and sends them through the app's ContentResolver to URIs built by makeUri. It reads
 * them back by decoding column 0 of the returned cursor, deletes them by a comma-joined id string,
 * and asks for a row count via CHECK_STATE_PATH. The "temp_data" path carries LogBean rows and the
 * "logs" path carries BeaconBean rows.
 */
package fm.pelnofen.log

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import fm.pelnofen.common.android.appContext
import fm.pelnofen.common.exception.ErrorUtil
import fm.pelnofen.common.io.SerializationUtil
import java.util.Collections
import java.util.LinkedList

class LogDB {

    fun storeLog(list: List<LogBean>) {
        // Empty lists return before any provider call; otherwise each bean becomes one
        // ContentValues row and the whole batch goes out in a single bulkInsert.
        if (list.isEmpty()) return
        contentResolver()
            .bulkInsert(makeUri("temp_data"),
                list.map {
                    ContentValues().apply {
                        put("data", SerializationUtil.toBlob(it)) }
                }.toTypedArray())
    }

    fun storeBeacon(list: List<BeaconBean>) {
        if (list.isEmpty()) return
        contentResolver()
            .bulkInsert(makeUri("logs"),
                list.map {
                    ContentValues().apply {
                        put("data", SerializationUtil.toBlob(it)) }
                }.toTypedArray())
    }

    fun fetchLog(limit: Int): List<LogBean> {
        val result = LinkedList<LogBean>()
        try {
            // The limit travels as the last path segment, e.g. temp_data/50, and the provider
            // treats 0 as no limit; a null cursor yields an empty list.
            val cursor = contentResolver().query(makeUri("temp_data", limit.toString()), null, null, null, null) ?: return result
            cursor.use {
                while (it.moveToNext()) {
                    result.add(SerializationUtil.toParcelable(it.getBlob(0), LogBean::class.java))
                }
            }
        } catch (e: Throwable) {
            // Any failure, including a blob that will not decode, ends the reading; rows already
            // decoded are still returned.
            ErrorUtil.throwInDebugMode(e)
        }
        return result
    }

    fun fetchBeacon(limit: Int): List<BeaconBean> {
        val result = LinkedList<BeaconBean>()
        try {
            val cursor = contentResolver().query(makeUri("logs", limit.toString()), null, null, null, null) ?: return result
            cursor.use {
                while (it.moveToNext()) {
                    result.add(SerializationUtil.toParcelable(it.getBlob(0), BeaconBean::class.java))
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return result
    }

    fun removeLog(ids: List<Long>) {
        if (ids.isEmpty()) return
        // The ids travel as the selection string itself, e.g. [3, 7] becomes "3,7", which the
        // provider splits back into longs; it is not an SQL clause.
        val selection = TextUtils.join(",", ids)
        contentResolver().delete(
            makeUri("temp_data"),
            selection, null)
    }

    fun removeBeacon(ids: List<Long>) {
        if (ids.isEmpty()) return
        val selection = TextUtils.join(",", ids)
        contentResolver().delete(
            makeUri("logs"),
            selection, null)
    }

    fun checkState(): ErrorState? {
        val cursor = contentResolver().query(makeUri(CHECK_STATE_PATH), null, null, null, null)
            ?: return null
        return cursor.use {
            // Only the first column of the first row is read, the count from the provider's state
            // query, and it is stored as a string under totalCount; with no row the result is
            // null.
            if (it.moveToNext()) ErrorState("TooManyLog", Collections.singletonMap("totalCount", it.getInt(0).toString())) else null
        }
    }

    private fun contentResolver(): ContentResolver =
        appContext.contentResolver

}
