package fm.pelnofen.wear.player

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Where a program was left off (seconds), one row per program.
 */
@Entity(tableName = "ProgramRecord")
class ProgramRecord {
    @PrimaryKey
    var pid: Int = 0

    var cid: Int = 0

    var position: Int = 0

    var duration: Int = 0

    @ColumnInfo(name = "update_time")
    var updateTime: Long = System.currentTimeMillis()
}
