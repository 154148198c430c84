package pelnofen.fm.wear.framwork.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    /**
     * Server time text such as "2024-01-05 08:30:00" to epoch milliseconds; an empty or
     * unparsable text gives 0.
     */
    @JvmStatic
    fun dateToMS(date: String?): Long = try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date ?: "")?.time ?: 0L
    } catch (e: Exception) {
        0L
    }

    /**
     * Epoch milliseconds as a day, e.g. "2024-01-05".
     */
    @JvmStatic
    fun msToDate2(ms: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(ms))
}
