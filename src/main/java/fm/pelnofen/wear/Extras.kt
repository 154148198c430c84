/*
 * Collects the string keys under which intent and bundle extras, such as request and result codes,
 * ids, positions, protocol fields and login values, are stored and read, so the sending and
 * receiving sides agree on one spelling. Every member is a compile-time constant, so callers get
 * the literal at build time and need a rebuild to see a change. Renaming a string here breaks
 * reading of any data already saved or sent under the old key.
 */
package fm.pelnofen.wear

object Extras {
    //activity 请求
    const val ACTIVITY_REQUEST_CODE = "requestCode"
    const val ACTIVITY_RESULT_CODE = "resultCode"
    const val ACTIVITY_RESULT_DATA = "resultData"

    // 基
    const val DATA = "data"
    /**
     * Second payload key, for when one extra under DATA is not enough.
     */
    const val DATA2 = "data2"
    const val MAP = "map"
    const val LIST = "list"
    const val POSITION = "position"
    const val INDEX = "index"
    const val OK = "ok"
    const val CANCEL = "cancel"
    const val NAME = "name"
    const val TITLE = "title"
    const val SORT = "sort"
    const val CODE = "code"
    const val ID = "id"
    const val TYPE = "type"
    const val URL = "url"
    const val CMD = "cmd"
    const val ARG1 = "arg1"
    const val ARG2 = "arg2"
    const val ARG3 = "arg3"
    const val ERROR = "error"

    //协议
    const val CONTENT = "content"
    const val CALLBACK = "callback"
    const val ACTION_LINK = "actionLink"
    const val PAYLOAD = "payload"
    const val IMAGE_URL = "imageUrl"

    // app
    const val ACTION = "action"

    /**
     * 收藏标识
     */
    const val FLAG = "flag"

    /**
     * 用户名
     */
    const val USER_NAME = "userName"

    /**
     * 密码
     */
    const val PASSWORD = "password"

    /**
     * 价格
     */
    const val PRICE = "price"

    /**
     * id list
     */
    const val STOCK_CODES = "stockCodes"

    /**
     * 首页 tab id
     */
    const val TAB_ID = "tabId"

    /**
     *  频道ID
     */
    const val CHANNEL_ID = "channelId"

    /**
     *  单个节目 programID
     */
    const val PROGRAM_ID = "programId"

    /**
     *  获取分类 ID
     */
    const val CATEGORY_ID = "categoryId"
}
