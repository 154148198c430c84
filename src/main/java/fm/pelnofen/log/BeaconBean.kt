package fm.pelnofen.log

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One beacon log kept in plain text until the next beacon round.
 */
@Entity(tableName = "logs")
class BeaconBean() : Parcelable {
    /**
     * An id of 0 means unsaved; the insert binds it as NULL so SQLite assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var type: String = ""
    var content: String = ""

    constructor(type: String, content: String) : this() {
        this.type = type
        this.content = content
    }

    /**
     * The field order must match createFromParcel: id, type, content.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(type)
        dest.writeString(content)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BeaconBean> {
            override fun createFromParcel(source: Parcel): BeaconBean = BeaconBean().apply {
                id = source.readLong()
                // A null string read back becomes empty, which keeps it valid for the NOT NULL
                // columns.
                type = source.readString() ?: ""
                content = source.readString() ?: ""
            }

            override fun newArray(size: Int): Array<BeaconBean?> = arrayOfNulls(size)
        }
    }
}
