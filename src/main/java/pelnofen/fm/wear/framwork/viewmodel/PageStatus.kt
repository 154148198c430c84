/*
 * Maps a Payload or a Throwable to the page state a view shows.
 */
package pelnofen.fm.wear.framwork.viewmodel

import pelnofen.fm.wear.framwork.utils.Payload

/**
 *<pre>
 * view show status
 *</pre>*/
enum class PageStatus {
    Loading, Content, EmptyData, Fail, Error;

    companion object {
        fun <T> from(payload: Payload<T>): PageStatus =
                if (payload.isOk()) {
                    // An ok payload whose data is null or an empty List gives EmptyData, so
                    // emptyList() gives EmptyData. Any other data gives Content, including an
                    // empty collection that is not a List.
                    payload.data?.let {
                        if (it is List<*> && it.isEmpty()) {
                            EmptyData
                        } else {
                            Content
                        }
                    } ?: EmptyData
                } else {
                    Fail
                }

        fun from(throwable: Throwable): PageStatus {
            return Error
        }

    }
}
