/*
 * Supplies the JSON text of three pet animations, either from bundled assets or from files
 * unpacked into the app's private LottieResource directory, and updates those files in the
 * background. On construction it picks the source once: extracted files are used if any of the
 * three is non-empty, otherwise assets are used. It then asks the campaign service for the newest
 * version for the stored pet level. When that differs from the version in config.txt, it downloads
 * a zip, unpacks it and records the new version. Clearing the context through destroy makes later
 * reads return null and stops a pending update before it writes any file.
 */
package fm.pelnofen.wear.pet

import android.content.Context
import android.text.TextUtils
import android.util.Log
import fm.pelnofen.wear.net.api.CampaignService
import fm.pelnofen.wear.util.QTSPUtils
import fm.pelnofen.wear.contentToString
import fm.pelnofen.wear.saveFileFromBytes
import fm.pelnofen.wear.unzipTo
import pelnofen.fm.wear.framwork.net.util.CommonUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.nio.charset.Charset

/**
 * Description: 提供宠物动画资源 <br>
 */

const val ANIM_BASE_PREFIX = "base.json"
/**
 * Like the base name, these serve as filename prefixes when searching assets and as exact file
 * names in the extracted directory.
 */
const val ANIM_TOUCH_PREFIX = "touch.json"
const val ANIM_POINT_PREFIX = "point.json"
/**
 * The downloaded archive is stored beside the extracted files and replaced on each download.
 */
const val ANIM_ZIP = "NewAimTmp.zip"
/**
 * Holds the version string of the installed download; if the file is absent, no download has been
 * recorded.
 */
const val ANIM_CONFIG = "config.txt"

class PetAnimProvider(private var context: Context?) {

    /**
     * Caches of the extracted JSON, first filled by useAssetsAnim and refilled on read whenever
     * null or empty.
     */
    private var baseJsonFromFile: String? = null
    private var touchJsonFromFile: String? = null
    private var pointJsonFromFile: String? = null
    private val TAG = "PetAnimProvider"
    /**
     * Fixed at construction, so if this instance started on assets, files unpacked by a later
     * download are read only by a provider built afterwards.
     */
    private var useAssets: Boolean = true
    init {
        // Must run before anything else reads the caches, since it fills all three.
        useAssets = useAssetsAnim()
        // When the stored level is not an Int, the safe cast yields null and no update check is
        // made.
        val petLevel = QTSPUtils.getParam(context, PET_LEVEL_KEY, -1) as? Int
        if (petLevel != null) {
            CampaignService.INSTANCE.checkNewAnimation(petLevel.toString()).subscribe({
                val currentVersion = getAnimVersion()
                val newVersion = it?.version
                // A missing or empty config.txt gives a null current version, so any version from
                // the server triggers a download. With config.txt holding "3\n" (trimmed to "3"),
                // a server version "3" is skipped and "4" is fetched.
                if (newVersion != null && newVersion != currentVersion) {
                    // Without a download URL, the update is abandoned for this run.
                    val url = it.download_url ?: return@subscribe
                    Log.d(TAG, "检测到动画文件有更新")
                    downloadAnimFile(url, newVersion)
                } else {
                    Log.d(TAG, "动画文件已经是最新")
                }
            }, {
                CommonUtils.handle(it)
            })
        }
    }

    fun destroy() {
        context = null
    }

    fun getBaseAnim(): String? = getAnimJson(ANIM_BASE_PREFIX)
    fun getTouchAnim(): String? = getAnimJson(ANIM_TOUCH_PREFIX)
    fun getPointAnim(): String? = getAnimJson(ANIM_POINT_PREFIX)
    /**
     * Asset mode reads assets on every call with no caching. File mode serves the cache and goes
     * back to disk only while the cached text is null or empty.
     */
    private fun getAnimJson(name: String): String? {
        val ctx = context ?: return null
        return when {
            useAssets -> getAssetsAnimJson(ctx, name)
            else -> when (name) {
                ANIM_BASE_PREFIX -> {
                    if (TextUtils.isEmpty(baseJsonFromFile)) {
                        baseJsonFromFile = getExtraAnimJson(ctx, ANIM_BASE_PREFIX)
                    }
                    baseJsonFromFile
                }
                ANIM_TOUCH_PREFIX -> {
                    if (TextUtils.isEmpty(touchJsonFromFile)) {
                        touchJsonFromFile = getExtraAnimJson(ctx, ANIM_TOUCH_PREFIX)
                    }
                    touchJsonFromFile
                }
                ANIM_POINT_PREFIX -> {
                    if (TextUtils.isEmpty(pointJsonFromFile)) {
                        pointJsonFromFile = getExtraAnimJson(ctx, ANIM_POINT_PREFIX)
                    }
                    pointJsonFromFile
                }
                else -> null
            }
        }
    }

    /**
     * Runs asynchronously through the enqueued callback; the context is checked inside because
     * destroy may have run by the time the response arrives.
     */
    private fun downloadAnimFile(url: String, version: String) {
        CampaignService.INSTANCE.downloadFile(url).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    Log.d(TAG, "动画文件下载成功")
                    val ctx = context ?: return
                    val zip = getAnimZip(ctx)
                    // Deleting and recreating leaves an empty archive, so the saved bytes never
                    // mix with a previous download.
                    if (zip.exists()) {
                        zip.delete()
                    }
                    if (!zip.exists()) {
                        if (!zip.parentFile.exists()) {
                            zip.parentFile.mkdirs()
                        }
                        zip.createNewFile()
                    }
                    // A successful response with a null body leaves the files and the version
                    // untouched.
                    response.body()?.let {
                        try {
                            zip.saveFileFromBytes(it.bytes())
                            zip.unzipTo(getExtraAnimDir(ctx))
                            // The version is written only after saving and unpacking succeed, so
                            // if either throws, config.txt keeps the old version and the next
                            // construction retries the download.
                            writeAnimVersion(version)
                            Log.d(TAG, "动画文件更新成功")
                        } catch (e: Exception) {
                            Log.d(TAG, "动画文件更新失败：$e")
                            Log.e(TAG, e.toString())
                        }
                    }
                } else {
                    Log.d(TAG, "动画文件下载失败：${response.code()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d(TAG, "动画文件下载失败：$t")
                CommonUtils.handle(t)
            }

        })
    }

    /**
     * Returns the trimmed contents of config.txt, or null when there is no context, no file or
     * empty text.
     */
    private fun getAnimVersion(): String? {
        val ctx = context ?: return null
        val config = getAnimConfigFile(ctx)
        if (config.exists()) {
            val str = config.contentToString()
            return if (TextUtils.isEmpty(str)) null else str.trim()
        }
        return null
    }

    /**
     * Errors are logged and swallowed; a failure here leaves the previous version in place, so the
     * same update is fetched again on a later construction.
     */
    private fun writeAnimVersion(version: String) {
        val ctx = context ?: return
        val configFile = getAnimConfigFile(ctx)
        try {
            if (!configFile.exists()) {
                if (!configFile.parentFile.exists()) {
                    configFile.parentFile.mkdirs()
                }
                configFile.createNewFile()
            }
            configFile.writeText(version, Charset.forName("UTF-8"))
        } catch (t: Throwable) {
            Log.e(TAG, t.toString())
        }
    }

    /**
     * Takes the first entry in the listing of assets/animation whose name starts with the given
     * name and ends in .json. Any error, including a missing folder, yields null.
     */
    private fun getAssetsAnimJson(ctx: Context, name: String): String? {
        try {
            val fileNames = ctx.assets.list("animation")
            if (fileNames != null) {
                val jsonFileNames = fileNames.filter {
                    it.startsWith(name) && it.endsWith(".json")
                }
                if (jsonFileNames.isNotEmpty()) {
                    val jsonFileName = jsonFileNames[0]
                    return ctx.assets.open("animation/$jsonFileName").contentToString()
                }
            }
        } catch (e: Exception) {
            // do nothing
        }
        return null
    }

    /**
     * Looks up the exact file name in the extracted directory; a missing file gives null.
     */
    private fun getExtraAnimJson(ctx: Context, name: String): String? {
        val file = File(getExtraAnimDir(ctx), name)
        if (file.exists()) {
            return file.contentToString()
        }
        return null
    }

    /**
     * Returns true only when all three extracted files are missing or empty. With no context it
     * returns false, and getAnimJson then returns null anyway.
     */
    private fun useAssetsAnim(): Boolean {
        val ctx = context ?: return false
        baseJsonFromFile = getExtraAnimJson(ctx, ANIM_BASE_PREFIX)
        touchJsonFromFile = getExtraAnimJson(ctx, ANIM_TOUCH_PREFIX)
        pointJsonFromFile = getExtraAnimJson(ctx, ANIM_POINT_PREFIX)
        return TextUtils.isEmpty(baseJsonFromFile) && TextUtils.isEmpty(touchJsonFromFile) && TextUtils.isEmpty(pointJsonFromFile)
    }

    private fun getAnimZip(ctx: Context): File = File(getExtraAnimDir(ctx), ANIM_ZIP)
    private fun getAnimConfigFile(ctx: Context): File = File(getExtraAnimDir(ctx), ANIM_CONFIG)

    /**
     * Creates the directory on each call if absent, so callers building paths inside it need no
     * separate check.
     */
    private fun getExtraAnimDir(ctx: Context): File {
        val animDir = File(ctx.filesDir, "LottieResource/")
        if (!animDir.exists()) {
            animDir.mkdirs()
        }
        return animDir
    }
}
