/*
 * Checks and requests runtime permissions through the activity's result registry, and runs a
 * callback only when all of them are granted.
 */
package core.permission.request.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object ActivityRecognitionPermissionRequester {
    /**
     * The permission set callers pass to request.
     */
    fun permissions(): Array<String> = arrayOf(Manifest.permission.ACTIVITY_RECOGNITION)

    /** Runs [action] when every permission is granted: at once, or once the system grants them. */
    fun request(activity: ComponentActivity, permissions: Array<String>, requestCode: Int, action: () -> Unit) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            action()
            return
        }
        // Declared before register so that the callback can unregister its own launcher after the
        // one result.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // The registry key is built from requestCode, so different request codes get separate
        // entries.
        launcher = activity.activityResultRegistry.register(
            "permissions_$requestCode", ActivityResultContracts.RequestMultiplePermissions()
        ) { granted ->
            launcher?.unregister()
            // A partial grant or a dismissed prompt yields a false value, so action is skipped and
            // nothing reports the refusal.
            if (granted.values.all { it }) action()
        }
        launcher.launch(permissions)
    }
}
