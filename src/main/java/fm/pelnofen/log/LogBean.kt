package fm.pelnofen.log

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One encrypted log waiting to be sent; id, type and content all travel through the parcel so the
 * row can be deleted by id once it is sent.
 */
@Entity(tableName = "temp_data")
class LogBean() : Parcelable {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var type: String = ""
    var content: ByteArray = ByteArray(0)

    constructor(type: String, content: ByteArray) : this() {
        this.type = type
        this.content = content
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(type)
        dest.writeByteArray(content)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogBean> {
            override fun createFromParcel(source: Parcel): LogBean = LogBean().apply {
                id = source.readLong()
                type = source.readString() ?: ""
                content = source.createByteArray() ?: ByteArray(0)
            }

            override fun newArray(size: Int): Array<LogBean?> = arrayOfNulls(size)
        }
    }
}
