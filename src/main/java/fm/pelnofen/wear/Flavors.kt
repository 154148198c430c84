/*
 * Derives build and device switches from the product flavor, compared in lower case, and from the
 * device product name; each top-level value is computed once.
 */
package fm.pelnofen.wear

import android.os.Build

/**
 * @description : (主页面搜索是否显示)
 */

val isHomeSearchVisible: Boolean = when {
    BuildConfig.FLAVOR.lowercase() == "xiaoxun" -> false
    BuildConfig.FLAVOR.lowercase() == "huaweikid" -> false
    BuildConfig.FLAVOR.lowercase() == "sanliuling" -> false
    BuildConfig.FLAVOR.lowercase() == "jianyou" -> false
    else -> true
}

/**
 * 是否是天才
 */
val isFlavorXTC: Boolean = BuildConfig.FLAVOR.lowercase() == "xiaotiancai"

val isFlavorHuawei:Boolean = BuildConfig.FLAVOR.lowercase() == "huaweikid"

/**
 * Matched ignoring case; false on every other device.
 */
val showStatusBar = Build.PRODUCT.equals("MiKidsSmartWatch_4PRO",true)
