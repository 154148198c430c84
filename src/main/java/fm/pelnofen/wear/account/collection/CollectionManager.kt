/*
 * Keeps an in-memory map of collected channels, keyed by channelId, so callers can ask whether a
 * channel is collected. init registers with the login status manager: a logout empties the map,
 * and a login success asks FavRepository for the user's favourites. If the account is already
 * logged in when init runs, the same request is made right away. Any errors from that request go
 * to CommonUtils.handle. Every query and mutation is @Synchronized on the single instance, so
 * callers on different threads work on one consistent map.
 */
package fm.pelnofen.wear.account.collection

import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.account.BaseStatusManager
import fm.pelnofen.wear.account.BaseStatusMonitor
import fm.pelnofen.wear.account.login.LoginStatusManager
import fm.pelnofen.wear.entity.media.SimpleChannel
import fm.pelnofen.wear.entity.status.CollectionStatus
import fm.pelnofen.wear.entity.status.LoginStatus
import fm.pelnofen.wear.net.repository.FavRepository
import pelnofen.fm.wear.framwork.net.util.CommonUtils

class CollectionManager private constructor() : BaseStatusManager<BaseStatusMonitor<CollectionStatus>, CollectionStatus>() {

    override fun init() {
        LoginStatusManager.instance.registerListener(object : BaseStatusMonitor<LoginStatus> {
            override fun onStatusUpdate(status: LoginStatus) {
                if (LoginStatus.loginOut == status.state) {
                    syncCollections(null)
                } else if (LoginStatus.loginSuccess == status.state) {
                    FavRepository.getUserFav().subscribe({ }, { CommonUtils.handle(it) })
                }
            }
        })
        // This covers an account that was already logged in before the listener could see a
        // loginSuccess update.
        if (AccountCache.getInstance().isLogin) {
            FavRepository.getUserFav().subscribe({ }, { CommonUtils.handle(it) })
        }
    }

    /**
     * Holder object: the instance is created on the first access to Inner, because Kotlin objects
     * are initialized on first use.
     */
    private object Inner {
        val collectionManager = CollectionManager()
    }

    companion object {

        val instance: CollectionManager
            get() = CollectionManager.Inner.collectionManager
    }

    /**
     * A later channel with the same channelId replaces the earlier entry.
     */
    private val collections = HashMap<Int, SimpleChannel>()

    @Synchronized
    fun isExisted(channelId: Int?): Boolean {
        if (channelId == null) {
            return false
        }
        return collections[channelId] != null
    }


    /**
     * This replaces the whole set by clearing first, so null or empty input leaves the map empty;
     * the logout path uses this.
     */
    @Synchronized
    fun syncCollections(collections: List<SimpleChannel>?) {
        this.collections.clear()
        if (collections == null || collections.isEmpty()) return
        // When ids repeat in the list, associateBy keeps the last one: [A(id 5), B(id 5)] becomes
        // {5: B}.
        this.collections.putAll(collections.associateBy {
            it.channelId
        })
    }

    /**
     * This merges into the existing entries without clearing; null or empty input changes nothing.
     */
    @Synchronized
    fun addCollection(collections: List<SimpleChannel>?) {
        if (collections == null || collections.isEmpty()) return
        this.collections.putAll(collections.associateBy {
            it.channelId
        })
    }


    /**
     * Calling the single-item overload enters the same monitor again, which JVM monitors allow
     * because they are reentrant.
     */
    @Synchronized
    fun delCollection(collections: List<SimpleChannel>?) {
        if (collections == null || collections.isEmpty()) return
        for (channel in collections) {
            delCollection(channel)
        }
    }

    @Synchronized
    fun delCollection(collection: SimpleChannel?) {
        if (collection == null) return
        // Removal goes by channelId, so any channel object with that id removes the entry; an id
        // that is absent is ignored.
        collections.remove(collection.channelId)
    }

    @Synchronized
    fun addCollection(collection: SimpleChannel?) {
        if (collection == null) return
        collections[collection.channelId] = collection
    }

    @Synchronized
    fun removeCollection(collection: SimpleChannel?) {
        if (collection == null) return
        collections.remove(collection.channelId)
    }


}
