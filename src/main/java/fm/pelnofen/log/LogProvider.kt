/*
 * Content provider behind LogDB: it maps the temp_data and logs URIs, each with an optional
 * numeric segment, to the log and beacon DAOs of a Room database, and maps checkstate to a row
 * count. Beans arrive and leave as serialized blobs in a single "data" column, so callers never
 * see table columns. The database is created on first use. makeUri builds the same authority, the
 * package name plus AUTH_SUFFIX, so client and provider agree.
 */
package fm.pelnofen.log

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import fm.pelnofen.common.android.appContext
import fm.pelnofen.common.exception.ErrorUtil
import fm.pelnofen.common.io.SerializationUtil

const val CHECK_STATE_PATH = "checkstate"
private const val AUTH_SUFFIX = ".fm.pelnofen.log"
private const val CODE_LOG = 1
private const val CODE_BEACON = 2
private const val CODE_CHECK_STATE = 3

class LogProvider : ContentProvider() {

    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    /**
     * Filled on first access by the synchronized getter below, so concurrent calls share one
     * database instance.
     */
    private var databaseCache: LogDatabase? = null

    private val database: LogDatabase @Synchronized get() {
        var db = databaseCache
        if (db == null) {
            db = createDatabase(context)
            databaseCache = db
        }
        return db
    }

    override fun onCreate(): Boolean {
        // The authority is per package, matching makeUri; each table gets a bare pattern and a /#
        // pattern, both routed to the same code.
        val authority = context!!.packageName + AUTH_SUFFIX
        uriMatcher.let {
            it.addURI(authority, "temp_data", CODE_LOG)
            it.addURI(authority, "temp_data/#", CODE_LOG)
            it.addURI(authority, "logs", CODE_BEACON)
            it.addURI(authority, "logs/#", CODE_BEACON)
            it.addURI(authority, CHECK_STATE_PATH, CODE_CHECK_STATE)
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return when (uriMatcher.match(uri)) {
            CODE_LOG -> {
                val dao = database.logDao()
                // The trailing number is the row limit, e.g. temp_data/50 gives 50, and
                // temp_data/0 returns all rows via queryAll.
                val limit = ContentUris.parseId(uri).toInt()
                val data = if (limit == 0) dao.queryAll() else dao.query(limit)
                // Each bean is serialized again into one blob row, the shape LogDB reads back with
                // getBlob(0).
                val cursor = MatrixCursor(arrayOf("data"), data.size)
                for (logBean in data) {
                    cursor.addRow(arrayOf(SerializationUtil.toBlob(logBean)))
                }
                cursor
            }
            CODE_BEACON -> {
                val dao = database.beaconDao()
                val limit = ContentUris.parseId(uri).toInt()
                val data = if (limit == 0) dao.queryAll() else dao.query(limit)
                val cursor = MatrixCursor(arrayOf("data"), data.size)
                for (beaconBean in data) {
                    cursor.addRow(arrayOf(SerializationUtil.toBlob(beaconBean)))
                }
                cursor
            }
            CODE_CHECK_STATE -> {
                // Room's cursor is returned as it is; LogDB reads its first column as the count.
                database.logDao().checkState()
            }
            else -> throwUnknownUriException(uri)
        }
    }

    @SuppressLint("WrongConstant")
    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        return when (uriMatcher.match(uri)) {
            CODE_LOG -> {
                val dao = database.logDao()
                // Each row's "data" blob is decoded back into a bean; the return value is the
                // number of ids Room hands back for the batch.
                val ids = dao.insert(values.map {
                    SerializationUtil.toParcelable(it.getAsByteArray("data"), LogBean::class.java)
                })
                ids.size
            }
            CODE_BEACON -> {
                val dao = database.beaconDao()
                val ids = dao.insert(values.map {
                    SerializationUtil.toParcelable(it.getAsByteArray("data"), BeaconBean::class.java)
                })
                ids.size
            }
            else -> throwUnknownUriException(uri)
        }
    }

    @SuppressLint("WrongConstant")
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        assert(values != null)
        when (uriMatcher.match(uri)) {
            CODE_LOG -> {
                val dao = database.logDao()
                dao.insert(SerializationUtil.toParcelable(values!!.getAsByteArray("data"), LogBean::class.java))
            }
            CODE_BEACON -> {
                val dao = database.beaconDao()
                dao.insert(SerializationUtil.toParcelable(values!!.getAsByteArray("data"), BeaconBean::class.java))
            }
            else -> throwUnknownUriException(uri)
        }
        // Single-row insert; no URI for the new row is reported, so callers always get null.
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        when (uriMatcher.match(uri)) {
            CODE_LOG -> {
                // The selection is the comma-joined id list from LogDB, e.g. "3,7"; a null
                // selection throws here.
                val logIds = selection!!.split(",")
                val logBeans = logIds.mapNotNull {
                    try {
                        // Only the id is set on each stub bean handed to the DAO delete.
                        LogBean().apply {
                            id = it.toLong()
                        }
                    } catch (e: Exception) {
                        // A non-numeric entry is reported and, if that call returns, dropped from
                        // the batch.
                        ErrorUtil.throwInDebugMode("Wrong selection "+ selection, e)
                        null
                    }
                }
                database.logDao().delete(logBeans)
                // Returns the number of ids parsed, not a count taken from the database.
                return logBeans.size
            }
            CODE_BEACON -> {
                // Same parsing as the log branch, applied to BeaconBean stubs.
                val logIds = selection!!.split(",")
                val beaconBeans = logIds.mapNotNull {
                    try {
                        BeaconBean().apply {
                            id = it.toLong()
                        }
                    } catch (e: Exception) {
                        ErrorUtil.throwInDebugMode("Wrong selection "+ selection, e)
                        null
                    }
                }
                database.beaconDao().delete(beaconBeans)
                return beaconBeans.size
            }
            else -> throwUnknownUriException(uri)
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        // Updates are not offered by this provider; any call throws.
        throw UnsupportedOperationException()
    }

    override fun getType(uri: Uri): String? = null

    private fun throwUnknownUriException(uri: Uri): Nothing {
        throw IllegalArgumentException("Unknown uri " + uri)
    }
}

fun makeUri(tableName: String, limit: String? = null): Uri {
    val result = Uri.Builder().scheme("content")
        .authority(appContext.packageName + AUTH_SUFFIX).appendPath(tableName)
    if (limit != null) {
        result.appendPath(limit)
    }
    return result.build()
}
