/*
 * Context extensions over the app's single preferences file for Long and Int values, plus a check
 * on whether a stored Unix time in seconds is less than a day old.
 */
package app.data.common.ext

import android.content.Context
import core.util.app.helper.PrefsUtil

/** Seconds stored by putSp(key, Long), such as "keepTime" and "stepKeepTime". */
fun Context.getSp(key: String, default: Long): Long = PrefsUtil.prefs(this).getLong(key, default)

/**
 * apply writes to disk in the background, but a getSp right after already sees the new value.
 */
fun Context.putSp(key: String, value: Long) {
    PrefsUtil.prefs(this).edit().putLong(key, value).apply()
}

fun Context.putSp(key: String, value: Int) {
    PrefsUtil.prefs(this).edit().putInt(key, value).apply()
}

/**
 * Returns 0 when the key was never stored.
 */
fun Context.getIntSp(key: String): Int = PrefsUtil.prefs(this).getInt(key, 0)

/** True while less than 24 h have passed since the given Unix time in seconds. */
fun timeUntil24HoursBool(seconds: Long): Boolean = System.currentTimeMillis() / 1000 - seconds < 24 * 60 * 60
