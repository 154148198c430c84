/*
 * Reads a channel id from a home item's URL scheme, returning null when that id is 0.
 */
package fm.pelnofen.wear.main

import android.net.Uri

import fm.pelnofen.wear.util.SchemeUtils

fun ItemMainData.getChannelId(): Int? {
    val id = SchemeUtils.getSchemePar(Uri.parse(this.data.url_scheme))[0]
    return if (id == 0) null else id
}
