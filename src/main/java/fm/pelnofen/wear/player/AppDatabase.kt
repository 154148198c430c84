/*
 * Room database over the ProgramRecord and UserHistoryBean tables, exposing one DAO for each;
 * callers go through get(), which hands the builder lambda to lazySupplier.
 */
package fm.pelnofen.wear.player

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import fm.pelnofen.wear.LazySupplier

/**
 * 请使用{@link AppDatabase#get(Context)}获取数据库实体.
 */
@Database(entities = [ProgramRecord::class, UserHistoryBean::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun recordDao(): ProgramRecordDao

    abstract fun userDao(): UserDao

    companion object {
        val lazySupplier= LazySupplier<AppDatabase>()

        fun get(context: Context): AppDatabase {
            return lazySupplier.get {
                // With no migrations supplied, any schema version change makes Room drop and
                // recreate the tables, losing stored rows.
                Room.databaseBuilder(context, AppDatabase::class.java, "fm.pelnofen.wear.db")
                    .fallbackToDestructiveMigration()
                    .build()
            }
        }
    }
}
