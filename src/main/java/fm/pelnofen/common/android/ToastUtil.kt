/*
 * Shows a Toast from text or a string resource, short unless isLong is true. @JvmOverloads also
 * gives Java callers overloads without isLong.
 */
package fm.pelnofen.common.android

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

@JvmOverloads
fun toastText(context: Context, text: CharSequence, isLong: Boolean = false) {
    Toast.makeText(context, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

@JvmOverloads
fun toastText(context: Context, @StringRes resId: Int, isLong: Boolean = false) {
    Toast.makeText(context, resId, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}
