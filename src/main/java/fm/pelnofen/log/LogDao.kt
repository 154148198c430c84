/*
 * Room queries on the temp_data table used by the provider: the list insert returns one row id per
 * bean, query caps rows with LIMIT, and checkState hands back a raw cursor whose single column is
 * totalCount.
 */
package fm.pelnofen.log

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LogDao {

    @Insert
    fun insert(logBean: LogBean)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(logBeans: List<LogBean>): LongArray

    @Query("SELECT * FROM temp_data LIMIT :count")
    fun query(count: Int): List<LogBean>

    @Query("SELECT * FROM temp_data")
    fun queryAll(): List<LogBean>

    @Delete
    fun delete(logBeans: List<LogBean>)

    @Query("SELECT COUNT(*) as totalCount FROM temp_data")
    fun checkState(): Cursor
}
