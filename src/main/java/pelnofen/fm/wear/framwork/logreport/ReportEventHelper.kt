/*
 * Builds the JSON records that ReportEvent sends. Each public builder delegates to buildContent
 * with a label of enter, click or view, and click and view also nest a post object built from
 * their optional fields. buildContent stamps every record with the ids stored on ReportEvent and
 * the current time, so ReportEvent.init must have run first. buildEventArray joins several records
 * into one JSON array string.
 */
package pelnofen.fm.wear.framwork.logreport

import org.json.JSONArray
import org.json.JSONObject

/**
 * Log type that LogReport uses when reportLog gets no explicit type.
 */
const val LOG_TYPE = "ChildrenWatch"

fun buildEnterEvent(
        pageType: String
) = buildContent(pageType, null, "enter")

fun buildClickEvent(
        pageType: String,
        postType: String,
        name: String? = null,
        seq: Int? = null,
        channelId: Int? = null,
        programId: Int? = null,
        state: String? = null
) = buildContent(pageType,
        buildPost(postType, name, seq, channelId, programId, state), "click")

fun buildViewEvent(
        pageType: String,
        postType: String,
        name: String? = null,
        seq: Int? = null,
        channelId: Int? = null,
        programId: Int? = null,
        state: String? = null
) = buildContent(pageType,
        buildPost(postType, name, seq, channelId, programId, state), "view")

/**
 * An empty collection yields "[]".
 */
fun buildEventArray(jsonList: Collection<JSONObject>): String {
    val arr = JSONArray()
    jsonList.forEach {
        arr.put(it)
    }
    return arr.toString()
}


private fun buildPost(
        type: String,
        name: String?,
        seq: Int?,
        channelId: Int?,
        programId: Int?,
        state: String?
) =
        JSONObject().apply {
            put("type", type)
            // JSONObject.put with a null value removes the key, so optional fields left null are
            // omitted rather than written as null.
            put("name", name)
            put("seq", seq)
            put("channel_id", channelId)
            put("program_id", programId)
            put("state", state)
        }

private fun buildContent(
        pageType: String,
        post: JSONObject?,
        label: String
): JSONObject {
    return JSONObject().apply {
        put("client_id", ReportEvent.clientId)
        put("device_id", ReportEvent.deviceId)
        // Epoch milliseconds at build time, not send time.
        put("ts", System.currentTimeMillis())
        put("page_type", pageType)
        // Enter events pass null here, so they carry no pos key at all.
        put("pos", post)
        put("label", label)
    }

}
