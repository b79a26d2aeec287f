/*
 * Every read and write goes to one private SharedPreferences file, by default through AppHost's
 * context, so all callers share one key space.
 */
package core.util.app.helper

import android.content.Context
import android.content.SharedPreferences
import com.host.app.core.AppHost

/** The app's stored values: one SharedPreferences file for every screen. */
object PrefsUtil {
    private const val FILE = "step_prefs"

    fun prefs(context: Context = AppHost.currentContext()): SharedPreferences =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * A null value removes the key; apply writes asynchronously, but a later get in the same
     * process already sees the value.
     */
    fun put(key: String, value: String?) {
        prefs().edit().putString(key, value).apply()
    }

    /**
     * Null when the key is absent.
     */
    fun get(key: String): String? = prefs().getString(key, null)

    fun getInt(key: String, default: Int): Int = prefs().getInt(key, default)

    fun putInt(key: String, value: Int) {
        prefs().edit().putInt(key, value).apply()
    }
}
