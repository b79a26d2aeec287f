/*
 * A dialog that holds only a spinner and can't be cancelled by the user; every show schedules its
 * own dismissal 500 ms later.
 */
package com.app.step.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** A small progress dialog that closes itself shortly after it shows. */
class LoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
        setCancelable(false)
    }

    override fun show() {
        super.show()
        // The isShowing check turns the delayed dismissal into a no-op if the dialog was already
        // closed.
        window?.decorView?.postDelayed({ if (isShowing) dismiss() }, 500)
    }
}
