package fm.pelnofen.common.io

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelables to bytes and back, for passing them through blobs.
 */
object SerializationUtil {
    @JvmStatic
    fun toBlob(p: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        try {
            p.writeToParcel(parcel, 0)
            return parcel.marshall()
        } finally {
            // The parcel is recycled even when writeToParcel throws, and the marshalled array is
            // returned separately.
            parcel.recycle()
        }
    }

    /**
     * Reads the bytes with the class's CREATOR.
     */
    @JvmStatic
    fun <T : Parcelable> toParcelable(bytes: ByteArray, cls: Class<T>): T {
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // After unmarshall the position sits at the end, so reading must restart at 0.
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = cls.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
