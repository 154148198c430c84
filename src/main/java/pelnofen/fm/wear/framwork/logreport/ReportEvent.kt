/*
 * Entry point for app analytics events. init creates a LogReport, sets up its log pipeline and
 * stores the client and device ids that the helper builders stamp on every event. Each event
 * method turns its arguments into a JSON record through those builders and passes the text to the
 * ReportCore under the default log type. reportOtherLog passes a caller-chosen type and content
 * straight through. init must run before any other call, because the lateinit fields throw until
 * they are assigned.
 */
package pelnofen.fm.wear.framwork.logreport

import android.content.Context

import pelnofen.fm.wear.framwork.logreport.core.LogReport
import pelnofen.fm.wear.framwork.logreport.core.ReportCore
import pelnofen.fm.wear.framwork.utils.DeviceInfo

object ReportEvent {

    /**
     * Internal rather than private so buildContent in the helper file can read it as client_id.
     */
    internal lateinit var clientId: String
    internal lateinit var deviceId: String
    private lateinit var reportCore: ReportCore

    fun init(
        ctx: Context,
        versionName: String,
        versionCode: Int,
        applicationId: String,
        clientId: String
    ) {
        reportCore = LogReport()
        reportCore.initReport(ctx, versionName, versionCode, applicationId)
        // Assigned after initReport, so deviceId stays unset if initReport throws.
        deviceId = DeviceInfo.getUniqueId(ctx)
        this.clientId = clientId
    }

    fun enterEvent(pageType: String) {
        reportCore.reportLog(buildEnterEvent(pageType).toString())
    }

    fun clickEvent(
        pageType: String,
        postType: String,
        name: String? = null,
        seq: Int? = null,
        channelId: Int? = null,
        programId: Int? = null,
        state: String? = null
    ) {
        reportCore.reportLog(
            buildClickEvent(
                pageType,
                postType,
                name,
                seq,
                channelId,
                programId,
                state
            ).toString()
        )
    }

    fun viewEvent(
        pageType: String,
        postType: String,
        name: String? = null,
        seq: Int? = null,
        channelId: Int? = null,
        programId: Int? = null,
        state: String? = null
    ) {
        reportCore.reportLog(
            buildViewEvent(
                pageType,
                postType,
                null,
                seq,
                channelId,
                programId,
                state
            ).toString()
        )
    }

    /**
     * Bypasses the JSON builders, so content is sent exactly as given.
     */
    fun reportOtherLog(type: String, content: String) {
        reportCore.reportLog(
            type,
            content
        )
    }


}
