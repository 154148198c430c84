package fm.pelnofen.common.android.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * This only reports the grant and never requests a missing permission.
 */
object PermissionHelper {
    @JvmStatic
    fun hasSelfPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
