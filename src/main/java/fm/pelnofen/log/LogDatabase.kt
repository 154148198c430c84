package fm.pelnofen.log

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * No migrations are registered. A schema change with a new version cannot open existing files
 * unless a migration or destructive fallback is added.
 */
@Database(entities = [LogBean::class, BeaconBean::class], version = 1, exportSchema = false)
abstract class LogDatabase : RoomDatabase() {
    abstract fun logDao(): LogDao
    abstract fun beaconDao(): BeaconDao
}

/**
 * This throws on a null context because of the !!. build() only configures the database; the file
 * is opened on first use.
 */
fun createDatabase(context: Context?): LogDatabase =
    Room.databaseBuilder(context!!, LogDatabase::class.java, "pelnofen_log.db").build()
