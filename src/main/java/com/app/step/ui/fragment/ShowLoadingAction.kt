/*
 * Shows the same syncing toast that HomeFragment uses below API 29.
 */
package com.app.step.ui.fragment

import core.util.app.helper.ToastHelper

object ShowLoadingAction: () -> Unit {
    override fun invoke() {
        ToastHelper.show("同步中...")
    }
}
