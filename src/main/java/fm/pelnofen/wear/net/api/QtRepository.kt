/*
 * Wraps the Retrofit media and user services and the local history database in Rx Single calls for
 * favourites, play records and listening history. Favourite changes convert the album and hand it
 * to FavRepository. Play records are built into a parameter map with device details and then
 * posted. History deletion removes the local row first and syncs the server only for a logged-in
 * account. A synchronized companion holds one shared instance, which the history methods fetch
 * through get rather than using this.
 */
package fm.pelnofen.wear.net.api

import android.app.Application
import android.os.Build
import fm.pelnofen.wear.logd
import fm.pelnofen.wear.QtWearApp
import fm.pelnofen.wear.R
import fm.pelnofen.wear.entity.OperatorInfo
import fm.pelnofen.wear.entity.media.AlbumBean
import fm.pelnofen.wear.entity.media.SimpleChannel
import fm.pelnofen.wear.net.getDefaultRetrofit
import fm.pelnofen.wear.net.repository.FavRepository
import fm.pelnofen.wear.player.AppDatabase
import fm.pelnofen.wear.player.UserHistoryBean
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.util.DeviceInfo
import fm.pelnofen.wear.util.QTUtils
import fm.pelnofen.wear.util.subscribeLoginFilter
import io.reactivex.Single
import pelnofen.fm.wear.framwork.utils.Payload
import pelnofen.fm.wear.framwork.utils.Trace

class QtRepository(val context: Application) {
	val mediaService: MediaService = getDefaultRetrofit().create(MediaService::class.java)
	val userService: UserService = getDefaultRetrofit().create(UserService::class.java)

	fun addFavor(channel: AlbumBean): Single<Payload<List<SimpleChannel>>> {
		return FavRepository.addFavor(FavRepository.trasformToSimpleChannel(channel))
	}

	fun delFavor(channel: AlbumBean): Single<Payload<List<SimpleChannel>>> {
		return FavRepository.delFavor(FavRepository.trasformToSimpleChannel(channel))
	}

	fun addPlayRecord(bean: UserHistoryBean): Single<Payload<Void>> {
		// Null ids become 0, and a zero program id is later left out of the request. Both values
		// are scaled by 1000 because the other overload divides by 1000 again, so a duration of 12
		// becomes 12000 and is sent as 12.0.
		return addPlayRecord(bean.channelId ?: 0, bean.programId ?: 0, bean.playDuration * 1000L,
				bean.position * 1000L)
	}

	fun delHistory(channelId: Int): Single<Payload<Void>> {
		// The delete runs inside flatMap, so it happens only when the Single is subscribed.
		return Single.just(QtWearApp.appCtx).flatMap {
			AppDatabase.get(it).userDao().deleteById(channelId)
			val user = AccountCache.getInstance()
			// A logged-in user gets a server sync that carries only a delete list. For a guest,
			// removing the local row is all there is to do, so an ok payload is returned.
			if (user.isLogin) {
				get(it).synHistory(null, listOf(channelId))
			} else {
				Single.just(Payload.ok())
			}
		}
	}

	fun addPlayRecord(channelId: Int, programId: Int, playDuration: Long, position: Long,
			ts: Long = System.currentTimeMillis()): Single<Payload<Void>> {
		val params = HashMap<String, Any>()
		// The millisecond timestamp is truncated to whole seconds, so 5999 becomes 5.
		params["ts"] = (ts / 1000).toInt()
		params["channel_id"] = channelId
		if (programId != 0) {
			params["program_id"] = programId
		}
		params["play_duration"] = QTUtils.getFormatFloat(playDuration / 1000.0f)
		params["position"] = QTUtils.getFormatFloat(position / 1000.0f)

		// If a lookup throws SecurityException, the fields set before it stay in the map, later
		// ones are skipped, and the record is still posted.
		try {
			params["app_name"] = context.getString(R.string.app_name)
			params["app_version"] = DeviceInfo.getAppVersion(context)
			params["os"] = "Android"
			params["os_version"] = Build.VERSION.RELEASE
			params["device_model"] = Build.MODEL
			params["ip"] = DeviceInfo.getLocalIpAddress()
			params["isp"] = OperatorInfo.OperatorToStr(OperatorInfo.getOperator(context))
		} catch (e: SecurityException) {
			Trace.e(e)
		}

		logd(TAG, "addPlayRecord:$params")
		return mediaService.addPlayRecord(params)
	}

	fun uploadHistory(app: Application): Single<Payload<Void>> {
		return Single.just(app).flatMap {
			// All local history is sent as the add list. If the table is empty, the add_list key
			// is omitted.
			val list = AppDatabase.get(QtWearApp.appCtx).userDao().listHistory()
			get(QtWearApp.appCtx).synHistory(list, null)
		}
	}

	fun clearHistory(app: Application): Single<Unit> {
		return Single.just(app).map {
			// Only the local table is cleared; no server call is made.
			AppDatabase.get(app).userDao().clearHistory()
		}
	}

	fun synHistory(add: List<UserHistoryBean>? = null, del: List<Int>? = null): Single<Payload<Void>> {
		val map = HashMap<String, Any>()
		// Null and empty lists are both left out, so calling with no arguments posts an empty map.
		if (add?.isNotEmpty() == true) {
			map["add_list"] = add
		}
		if (del?.isNotEmpty() == true) {
			map["del_list"] = del
		}
		return userService.synHistory(map).subscribeLoginFilter()
	}

	companion object {
		var TAG = QtRepository::class.java.simpleName
		var repo: QtRepository? = null

		/**
		 * Synchronized so concurrent first calls create a single instance. With rebuild, the
		 * instance is replaced, but callers already holding the old one keep its services.
		 */
		@Synchronized
		fun get(ctx: Application, rebuild: Boolean = false): QtRepository {
			if (repo == null || rebuild) {
				repo = QtRepository(ctx)
			}
			return repo!!
		}

		//媒体相关接口
		fun mediaApi(ctx: Application) = get(ctx).mediaService

		//用户相关接口
		fun userApi(ctx: Application) = get(ctx).userService
	}
}
