/*
 * Stand-in for the ads shown before exit and on tab switches: no ad service is part of this build,
 * so beforeExit goes straight on and beforeTabSwitch shows nothing.
 */
package app.ui.common.ext

import android.app.Activity

/**
 * Calls block at once on the caller's thread, so the exit step runs before this returns.
 */
fun Activity.beforeExit(block: () -> Unit) = block()

fun Activity.beforeTabSwitch() {}
