/*
 * Sets up the application process. Refresh header and footer factories are registered at
 * construction. onCreate then stores the instance for global access and initialises reporting, the
 * image loader and load-state callbacks. Account and collection data are initialised only when the
 * process check passes. checkInit sends one app-open report per process lifetime, guarded by a
 * volatile flag, and needs onCreate to have run first because the report setup happens there. The
 * memory callbacks pass trim and clear requests on to Glide's memory cache.
 */
package fm.pelnofen.wear

import com.bumptech.glide.Glide
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.account.collection.CollectionManager
import fm.pelnofen.wear.config.AppConfig
import fm.pelnofen.wear.entity.BasicInfoLog
import fm.pelnofen.wear.util.QTSPUtils
import fm.pelnofen.wear.view.loadstate.DefaultEmptyCallback
import fm.pelnofen.wear.view.loadstate.DefaultErrorCallback
import fm.pelnofen.wear.view.loadstate.DefaultLoadingCallBack
import fm.pelnofen.wear.view.loadstate.DefaultNetErrorCallback
import pelnofen.fm.wear.framwork.base.BaseApplication
import pelnofen.fm.wear.framwork.image.core.ImageLoader
import pelnofen.fm.wear.framwork.image.loader.glide.GlideLoader
import pelnofen.fm.wear.framwork.logreport.ReportEvent
import pelnofen.fm.wear.framwork.utils.LogcatUtil
import pelnofen.fm.wear.framwork.utils.ProgressUtil
import pelnofen.fm.wear.framwork.utils.Trace
import pelnofen.fm.wear.framwork.views.header.MainRefreshFooter
import pelnofen.fm.wear.framwork.views.header.SecondRefreshHeader

class QtWearApp : BaseApplication() {

    companion object {
        val TAG: String = QtWearApp::class.java.simpleName

        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appCtx: QtWearApp
    }

    @Volatile
    private var firstInit = true

    init {
        // Runs in the constructor, before onCreate, so the defaults are in place before any
        // SmartRefreshLayout is created.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, refreshLayout ->
            refreshLayout.setHeaderTriggerRate(0f)
            refreshLayout.setEnableOverScrollDrag(true)
            SecondRefreshHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            MainRefreshFooter(context)
        }
    }

    override fun onCreate() {
        super.onCreate()
        appCtx = this
        fm.pelnofen.common.android.initApplication(appCtx)
        ReportEvent.init(
            this,
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE,
            BuildConfig.APPLICATION_ID,
            AppConfig.clientId
        )
        // Saves the launch time in shared preferences under log_time.
        QTSPUtils.setParam(appCtx, "log_time", System.currentTimeMillis() )
        ImageLoader.getInstance().setGlobalImageLoader(GlideLoader())
        // Account and collection caches load only when ProgressUtil.isCurrentProcess matches the
        // package name.
        if (ProgressUtil.isCurrentProcess(this, packageName)) {
            AccountCache.getInstance().init()
            CollectionManager.instance.init()
        }

        // Loading is the default state that LoadSir-managed views show until another callback is
        // switched in.
        LoadSir.beginBuilder()
            .addCallback(DefaultErrorCallback())
            .addCallback(DefaultEmptyCallback())
            .addCallback(DefaultLoadingCallBack())
            .addCallback(DefaultNetErrorCallback())
            .setDefaultCallback(DefaultLoadingCallBack::class.java)
            .commit()

        LogcatUtil.debug = false
        Trace.setDebug(false)
        Trace.init(this)
    }

    fun checkInit() {
        // The flag is cleared before reporting, so later calls return at once.
        if (firstInit) {
            firstInit = false
            ReportEvent.reportOtherLog(
                "UserOpenApp",BasicInfoLog().toString()
            )
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }
}
