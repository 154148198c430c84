/*
 * Data access contract for play-history records keyed by channel id, offering synchronous queries
 * and LiveData variants for observing changes.
 */
package fm.pelnofen.wear.player

import androidx.lifecycle.LiveData

interface UserDao {
    fun insert(bean: UserHistoryBean): Long

    fun delete(history: UserHistoryBean): Int

    fun clearHistory()

    fun liveHistory(): LiveData<List<UserHistoryBean>>

    fun listHistory(): List<UserHistoryBean>

    fun findHistory(cid: Int): UserHistoryBean?

    fun findHistoryAsync(cid: Int): LiveData<UserHistoryBean?>

    fun deleteById(cid: Int)
}
