/*
 * Adapts a View click to a parameterless OnClick callback, replacing any click listener the view
 * had.
 */
package com.app.step.ui.fragment

import android.view.View

object ClickHelper {
    interface OnClick {
        fun onClick()
    }

    fun bindClick(view: View, listener: OnClick) {
        view.setOnClickListener { listener.onClick() }
    }
}
