/*
 * Contract the reporting facade depends on: one-time initialization, then sending log text under
 * the default or an explicit type.
 */
package pelnofen.fm.wear.framwork.logreport.core

import android.content.Context

interface ReportCore {
    fun initReport(context: Context, versionName: String, versionCode: Int, applicationId: String)

    fun reportLog(content: String)
    fun reportLog(type: String, content: String)
}
