/*
 * Application base that installs MultiDex while the base context is attached, then on create sets
 * up AutoSize for multiple processes with custom fragment sizing and passes itself to
 * initApplication.
 */
package pelnofen.fm.wear.framwork.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import pelnofen.fm.wear.framwork.utils.extend.initApplication

open class BaseApplication: Application() {


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        AutoSize.initCompatMultiProcess(this)
        AutoSizeConfig.getInstance().setCustomFragment(true)

        initApplication(this)
    }



}
