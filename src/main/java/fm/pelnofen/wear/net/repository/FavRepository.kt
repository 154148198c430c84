/*
 * Wraps the UserService favourite-channel calls and mirrors their results into the
 * CollectionManager singleton. Fetching replaces the local collection with the server list. Adding
 * and deleting send a single channel id through the same synFavor call, then on success update the
 * local collection and dispatch a CollectionStatus, or on error dispatch the matching error
 * status. Every returned stream ends with subscribeLoginFilter, and these side effects run only
 * once a caller subscribes.
 */
package fm.pelnofen.wear.net.repository

import fm.pelnofen.wear.account.collection.CollectionManager
import fm.pelnofen.wear.entity.media.AlbumBean
import fm.pelnofen.wear.entity.media.SimpleChannel
import fm.pelnofen.wear.entity.status.CollectionStatus
import fm.pelnofen.wear.net.api.UserService
import fm.pelnofen.wear.util.subscribeLoginFilter
import io.reactivex.Observable
import io.reactivex.Single
import java.util.HashMap
import pelnofen.fm.wear.framwork.entity.BaseEntity
import pelnofen.fm.wear.framwork.utils.Payload

object FavRepository {
    private var userService: UserService = UserService.INSTANCE()

    fun getUserFav(): Observable<BaseEntity<List<SimpleChannel>>> {
        return userService.requestFavChannel().doOnNext {
            // Only errorno 0 counts as success; any other code leaves the local collection
            // untouched.
            if (it != null && it.errorno == 0) {
                CollectionManager.instance.syncCollections(it.data)

            }
        }.doOnError { it.printStackTrace() }.subscribeLoginFilter()
    }

    fun addFavor(channel: SimpleChannel): Single<Payload<List<SimpleChannel>>> {
        val params = HashMap<String, Any>()
        // The add_list key marks this as an add, while delFavor sends del_list to the same
        // synFavor call; the id goes as a string.
        params["add_list"] = channel.channelId.toString()

        return userService.synFavor(params)
                .doOnSuccess {
                    // A payload that is not ok neither changes the local collection nor dispatches
                    // any status, so error statuses come only from thrown errors.
                    if (it.isOk()) {
                        CollectionManager.instance.addCollection(channel)
                        // The collection is updated before the dispatch, so listeners reading
                        // CollectionManager already see the new channel.
                        CollectionManager.instance.dispatchState(CollectionStatus(CollectionStatus.addCollection, channel))
                    }
                }
                .doOnError {
                    // The error status carries no channel, only the throwable.
                    CollectionManager.instance.dispatchState(CollectionStatus(CollectionStatus.addCollectionError, null, it))
                }.subscribeLoginFilter()
    }

    fun delFavor(channel: SimpleChannel): Single<Payload<List<SimpleChannel>>> {
        val params = HashMap<String, Any>()
        params["del_list"] = channel.channelId.toString()

        return userService.synFavor(params)
                .doOnSuccess {
                    if (it.isOk()) {
                        CollectionManager.instance.delCollection(channel)
                        CollectionManager.instance.dispatchState(CollectionStatus(CollectionStatus.removeCollection, channel))
                    }
                }
                .doOnError {
                    CollectionManager.instance.dispatchState(CollectionStatus(CollectionStatus.removeCollectionError, null, it))
                }.subscribeLoginFilter()
    }

    /**
     * Both channelId and id come from the album id, so an album with a null id gives a channel
     * whose ids are both 0.
     */
    fun trasformToSimpleChannel(albumBean: AlbumBean): SimpleChannel {
        val channel = SimpleChannel()
        channel.channelId = albumBean.id ?: 0
        channel.description = albumBean.description
        channel.id = albumBean.id ?: 0
        return channel
    }
}
