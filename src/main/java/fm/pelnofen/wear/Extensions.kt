/*
 * Gathers app-wide helpers: logging wrappers over Trace, a shared Gson serializer, activity
 * launching, data-binding adapters and file utilities for writing bytes, unzipping archives and
 * reading text. The page-state adapters work as a group. pageStatus looks up the loading, empty,
 * error and network-error layers under one root and passes each the same PageStatus. Each layer
 * then shows or hides itself, and the two error layers tell themselves apart by view id. Most
 * logging is gated on BuildConfig.DEBUG, but logi and loge also log in release builds.
 */
package fm.pelnofen.wear

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.util.zip.ZipFile

import kotlin.jvm.java
import kotlin.reflect.KClass

import pelnofen.fm.wear.framwork.bindingadapter.setVisibleOrGone
import pelnofen.fm.wear.framwork.image.core.ImageLoader
import pelnofen.fm.wear.framwork.utils.Trace
import pelnofen.fm.wear.framwork.utils.dp2px
import pelnofen.fm.wear.framwork.utils.emptyAction
import pelnofen.fm.wear.framwork.viewmodel.PageStatus
import pelnofen.fm.wear.framwork.viewmodel.isNetworkConnected

private const val TAG = "extensions"

/**
 * random() throws NoSuchElementException on an empty collection, so an empty collection yields
 * null here rather than crashing.
 */
fun <E> Collection<E>.randomOrNull(): E? = try {
    random()
} catch (e: Exception) {
    null
}

fun handleError(
    tag: String?,
    msg: String?,
    e: Throwable
) {
    Trace.e(tag ?: "handleError", msg ?: "", e)
}

fun handleError(e: Throwable) {
    handleError(null, null, e)
}

/**
 * One Gson instance is built once and reused by every stringify call.
 */
private val GSON = GsonBuilder().create()
fun Any.stringify(): String = GSON.toJson(this)

fun Context.startActivity(cls: KClass<*>, bundle: Bundle = Bundle.EMPTY) {
    val intent = Intent(this, cls.java)
    // NEW_TASK lets this run from a non-Activity context such as an application context, where
    // starting an activity without it throws.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtras(bundle)
    startActivity(intent)
}

@BindingAdapter(
    *[
        "marginL",
        "marginT",
        "marginR",
        "marginB"
    ],
    requireAll = false
)
fun View.margin(
    marginL: Float? = null,
    marginT: Float? = null,
    marginR: Float? = null,
    marginB: Float? = null
) {
    // The view's layoutParams must be MarginLayoutParams, or this cast throws. The params object
    // is changed in place, and only the margins that were bound are touched.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    marginL?.run {
        // The value is in dp, converted by dp2px and then truncated toward zero by toInt.
        params.leftMargin = context.dp2px(this).toInt()
    }
    marginR?.run {
        params.rightMargin = context.dp2px(this).toInt()
    }
    marginT?.run {
        params.topMargin = context.dp2px(this).toInt()
    }
    marginB?.run {
        params.bottomMargin = context.dp2px(this).toInt()
    }
}

@BindingAdapter(
    *[
        "htmlText"
    ]
)
fun TextView.htmlText(text: String?) {
    this.text = Html.fromHtml(text ?: "")
}

@BindingAdapter(
    *[
        "bgCornerRadius",
        "bgSolidColor",
        "bgStrokeWidth",
        "bgStrokeColor"
    ],
    requireAll = false
)
fun View.bgCornerRadius(
    radius: Float = 0f,
    color: Int?,
    strokeWidth: Float = 0f,
    strokeColor: Int?
) {
    val drawable = GradientDrawable()
    // The radius is used as given and is not passed through dp2px, unlike the margin adapter.
    drawable.cornerRadius = radius
    if (color != null) {
        drawable.setColor(color)
    }
    // A stroke needs both a positive width and a color; a width of 1.8 becomes 1 pixel. The new
    // drawable replaces any existing background.
    if (strokeWidth > 0 && strokeColor != null) {
        drawable.setStroke(strokeWidth.toInt(), strokeColor)
    }
    background = drawable
}

@BindingAdapter(
    *[
        "imageUrl",
        "placeholder",
        "error"
    ],
    requireAll = false
)
fun ImageView.imageUrl(
    url: String?,
    placeholder: Drawable?,
    error: Drawable?
) {
    // A null or empty url shows only the placeholder and starts no Glide request; a null
    // placeholder clears the image.
    if (TextUtils.isEmpty(url)) {
        this.setImageDrawable(placeholder)
        return
    }

    val builder = Glide.with(context).load(url)
    placeholder?.run {
        builder.placeholder(this)
    }

    error?.run {
        builder.error(this)
    }
    builder.into(this)
}

@BindingAdapter(
    *[
        "pageStatus",
        "onRefresh"
    ],
    requireAll = false
)
/**
 * findViewById also matches the receiver itself, so the root can be one of the layers. A layer
 * that is absent is just skipped.
 */
fun View.pageStatus(status: PageStatus?, onRefresh: (View.() -> Unit)? = emptyAction()) {
    findViewById<View>(R.id.layer_loading)?.apply {
        loadingStatus(status)
    }

    // One listener is shared by the empty and both error layers, and onRefresh runs with the
    // clicked layer as its receiver.
    val errorListener = View.OnClickListener { v ->
        onRefresh?.invoke(v)
    }

    findViewById<View>(R.id.layer_empty)?.apply {
        setOnClickListener(errorListener)
        emptyStatus(status)
    }

    findViewById<View>(R.id.layer_error)?.apply {
        setOnClickListener(errorListener)
        errorStatus(status)
    }

    findViewById<View>(R.id.layer_net_error)?.apply {
        setOnClickListener(errorListener)
        errorStatus(status)
    }
}

@BindingAdapter("loadingStatus")
fun View.loadingStatus(status: PageStatus?) {
    setVisibleOrGone(status == PageStatus.Loading)
    // playAnimation is called on every binding, whatever the status.
    findViewById<LottieAnimationView>(R.id.la_image)?.playAnimation()
}

@BindingAdapter("emptyStatus")
fun View.emptyStatus(status: PageStatus?) {
    setVisibleOrGone(status == PageStatus.EmptyData)
    // Consumes clicks on the action view
    findViewById<View>(R.id.tv_empty_action)?.setOnClickListener { }
}

@BindingAdapter("errorStatus")
fun View.errorStatus(status: PageStatus?) {
    // Both error layers call this adapter, so the view id picks which role applies; a view with
    // neither id is left as it is.
    val errorView = if (id == R.id.layer_error) this else null
    val networkErrorView = if (id == R.id.layer_net_error) this else null

    errorView?.setVisibleOrGone(false)
    networkErrorView?.setVisibleOrGone(false)

    // Both layers are hidden first, then at most one is shown. For example, Fail while online
    // shows layer_error, and Fail while offline shows layer_net_error.
    if (status == PageStatus.Error || status == PageStatus.Fail) {
        if (isNetworkConnected(context)) {
            errorView?.setVisibleOrGone(true)
        } else {
            networkErrorView?.setVisibleOrGone(true)
        }
    }
}

@BindingAdapter("contentStatus")
fun View.contentStatus(status: PageStatus?) {
    setVisibleOrGone(status == PageStatus.Content)
}

@BindingAdapter("imageResource")
fun ImageView.imageResource(drawable: Drawable) {
    ImageLoader.getInstance().load(drawable).into(this)
}

fun debug(body: () -> Unit) {
    if (BuildConfig.DEBUG) {
        body()
    }
}

val <T : Any> KClass<T>.TAG: String
    get() = this.java.simpleName

@JvmName("tagOf")
fun getTAG(cls: KClass<*>): String = cls.java.simpleName

@JvmName("tagOfReceiver")
fun KClass<*>.getTAG(): String = java.simpleName

fun Any.logd(
    tag: String? = null,
    msg: String
) {
    if (BuildConfig.DEBUG) {
        // Falls back to the receiver's simple class name when no tag is given; this runs in debug
        // builds only.
        Trace.d(tag ?: this::class.TAG, msg)
    }
}

fun Any.logi(
    tag: String? = null,
    msg: String
) {
    run {
        // Unlike logd and logw, this is not gated on BuildConfig.DEBUG.
        Trace.i(tag ?: this::class.TAG, msg)
    }
}

fun Any.logw(
    tag: String? = null,
    msg: String,
    e: Throwable
) {
    if (BuildConfig.DEBUG) {
        Trace.w(tag ?: this::class.TAG, msg, e)
    }
}

fun Any.loge(
    tag: String? = null,
    msg: String,
    e: Throwable
) {
    // The condition is always true, so this logs in release builds as well.
    if (BuildConfig.DEBUG || true) {
        if (e != null) {
            Trace.e(tag ?: this::class.TAG, msg, e)
        } else {
            Trace.e(tag ?: this::class.TAG, msg)
        }
    }
}

fun File.saveFileFromBytes(bytes: ByteArray?) {
    // Null bytes leave the file untouched, while non-null bytes replace any existing content.
    bytes?.let {
        FileOutputStream(this).use { stream ->
            stream.write(bytes)
        }
    }
}

fun File.unzipTo(dir: File) {
    if (!dir.exists()) dir.mkdirs()
    ZipFile(this).use { zipFile ->
        val entries = zipFile.entries()
        while (entries.hasMoreElements()) {
            val entry = entries.nextElement()
            val targetFile = File(dir, entry.name)
            // The separator is appended so that a sibling such as out2 is not accepted for out.
            // For example, the entry ../out2/x resolves to /a/out2/x, which does not start with
            // /a/out/, so it is skipped.
            try {
                // Skip entries that would land outside the target directory
                if (!targetFile.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                    Log.e(TAG, "unzip skipped entry outside target dir: ${entry.name}")
                    continue
                }
                if (entry.isDirectory) {
                    targetFile.mkdirs()
                    continue
                }
                // parentFile is non-null here because the path check above placed the target under
                // dir.
                targetFile.parentFile.mkdirs()
                zipFile.getInputStream(entry).use { input ->
                    FileOutputStream(targetFile).use { output ->
                        val buf = ByteArray(1024)
                        var len = input.read(buf)
                        // read returns -1 at end of entry, and it returns at least one byte
                        // otherwise because the buffer is non-empty.
                        while (len >= 0) {
                            output.write(buf, 0, len)
                            len = input.read(buf)
                        }
                    }
                }
            } catch (e: Exception) {
                // The failure is rethrown after logging, so files already extracted stay on disk;
                // use still closes the zip.
                Log.e(TAG, "unzip failed:$e")
                throw e
            }
        }
    }
}

fun InputStream.contentToString(): String = try {
    use {
        InputStreamReader(this).use { isr ->
            BufferedReader(isr).use { br ->
                StringBuilder().apply {
                    // A newline is appended after every line, including the last, so "a\r\nb"
                    // becomes "a\nb\n". Text is decoded with the platform default charset.
                    var inputLine: String? = br.readLine()
                    while (inputLine != null) {
                        this.append(inputLine).append("\n")
                        inputLine = br.readLine()
                    }
                }.toString()
            }
        }
    }
} catch (e: Exception) {
    ""
}

fun File.contentToString(): String {
    // A missing file and an unreadable stream both yield an empty string, the same as an empty
    // file.
    return if (exists()) FileInputStream(this).contentToString() else ""
}
