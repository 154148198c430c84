/*
 * Room data access for ProgramRecord rows, looked up by cid or pid, with every list query
 * returning the newest update_time first. The LiveData variants query asynchronously and re-emit
 * when the table changes; listAlbumProgramRecord returns directly, so it must run off the main
 * thread. insert replaces any row whose key conflicts.
 */
package fm.pelnofen.wear.player

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

@Dao
interface ProgramRecordDao {
    @Insert(onConflict = REPLACE)
    fun insert(bean: ProgramRecord): Long

    @Delete
    fun delete(bean: ProgramRecord): Int

    @Query("SELECT * FROM ProgramRecord WHERE cid = :cid ORDER BY update_time DESC")
    fun listAlbumProgramRecordAsync(cid: Int): LiveData<List<ProgramRecord>>

    @Query("SELECT * FROM ProgramRecord WHERE cid = :cid ORDER BY update_time DESC")
    fun listAlbumProgramRecord(cid: Int): List<ProgramRecord>

    @Query("SELECT * FROM ProgramRecord WHERE pid = :pid LIMIT 1")
    fun findProgramRecord(pid: Int): LiveData<ProgramRecord?>

    @Query("SELECT * FROM ProgramRecord  ORDER BY update_time DESC")
    fun listProgramRecord(): LiveData<List<ProgramRecord>>
}
