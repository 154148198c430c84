package pelnofen.fm.wear.framwork.net.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import pelnofen.fm.wear.framwork.entity.BaseEntity
import pelnofen.fm.wear.framwork.net.config.newParameterizedType
import pelnofen.fm.wear.framwork.net.converter.JSONObjectConverterFactory
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Gson is shared for parsing and conversion; Gson instances are thread-safe.
 */
private val gson = Gson()

/**
 * The result is not checked against T; a mismatch fails later with ClassCastException.
 */
fun <T> String.parseJson(type: Type): T = gson.fromJson(this, type)

/**
 * A Retrofit on the given client with Gson (honouring SplitBaseEntity) and RxJava 2. Calls run on
 * the io scheduler and deliver on the main thread unless the method is marked NoSchedulers.
 */
fun newPlainRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
    // Converters are tried in order; SplitBaseEntity must precede Gson, which accepts any type.
    // SchedulersCallAdapterFactory precedes RxJava2 so it sees each call first.
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(JSONObjectConverterFactory())
        .addConverterFactory(SplitBaseEntityConverterFactory)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(SchedulersCallAdapterFactory)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}

private object SplitBaseEntityConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Methods without the annotation get null, so the next factory handles them.
        val split = annotations.firstOrNull { it is SplitBaseEntity } as SplitBaseEntity? ?: return null
        // A method declared to return User reads the body as BaseEntity<User>.
        val wrapperType = newParameterizedType(BaseEntity::class.java, type)
        val adapter = gson.getAdapter(TypeToken.get(wrapperType))
        return Converter<ResponseBody, Any?> { body ->
            val entity = body.use { adapter.fromJson(it.charStream()) } as BaseEntity<*>
            // Without strict, data is returned as is, possibly null, and errorno is ignored.
            if (split.strict && (entity.errorno != 0 || entity.data == null)) {
                throw QTApiException(entity.errormsg, entity.errorno)
            }
            entity.data
        }
    }
}

private object SchedulersCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Methods marked NoSchedulers skip this adapter, leaving threading to the caller.
        if (annotations.any { it is NoSchedulers }) return null
        when (getRawType(returnType)) {
            // Only RxJava 2 types are wrapped; other return types go to the next factory.
            Observable::class.java, Single::class.java, Maybe::class.java, Flowable::class.java, Completable::class.java -> Unit
            else -> return null
        }
        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Any>
        return object : CallAdapter<Any, Any> {
            // The delegate's type is kept, so converters see User for a Single<User>.
            override fun responseType(): Type = delegate.responseType()

            override fun adapt(call: retrofit2.Call<Any>): Any {
                val io = Schedulers.io()
                val main = AndroidSchedulers.mainThread()
                // subscribeOn(io) runs the HTTP call off the main thread; observeOn(main) moves
                // results and errors onto it.
                return when (val rx = delegate.adapt(call)) {
                    is Observable<*> -> rx.subscribeOn(io).observeOn(main)
                    is Single<*> -> rx.subscribeOn(io).observeOn(main)
                    is Maybe<*> -> rx.subscribeOn(io).observeOn(main)
                    is Flowable<*> -> rx.subscribeOn(io).observeOn(main)
                    is Completable -> rx.subscribeOn(io).observeOn(main)
                    else -> rx
                }
            }
        }
    }
}
