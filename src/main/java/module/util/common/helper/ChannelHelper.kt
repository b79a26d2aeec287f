/*
 * Reads the CHANNEL string from the app's meta-data; the result is null when there is no meta-data
 * bundle or the value under that key isn't a string.
 */
package module.util.common.helper

import android.content.Context
import android.content.pm.PackageManager

/** The distribution channel: the manifest's CHANNEL meta-data. */
object ChannelHelper {
    fun getChannel(context: Context): String? = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString("CHANNEL")
}
