package fm.pelnofen.log

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BeaconDao {

    @Insert
    fun insert(beaconBean: BeaconBean)

    /**
     * ABORT on a duplicate id fails the statement, and the whole batch is rolled back with the
     * transaction.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(beaconBeans: List<BeaconBean>): LongArray

    /**
     * The query has no ORDER BY, so which rows come back is not fixed.
     */
    @Query("SELECT * FROM logs LIMIT :count")
    fun query(count: Int): List<BeaconBean>

    @Query("SELECT * FROM logs")
    fun queryAll(): List<BeaconBean>

    @Delete
    fun delete(beaconBeans: List<BeaconBean>)
}
