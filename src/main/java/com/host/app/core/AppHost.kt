/*
 * The Application subclass stores itself in a static field, so helpers can reach a Context without
 * being passed one. At each launch it starts the SDKs once consent has been recorded.
 */
package com.host.app.core

import android.app.Application
import android.content.Context
import module.agreement.data.local.prefs.AgreementState

/** The Application. Its initSdk() is a stand-in: this build has no third-party SDK to start. */
class AppHost : Application() {
    override fun onCreate() {
        super.onCreate()
        // This must run first in onCreate: currentContext throws
        // UninitializedPropertyAccessException until it has run, and PrefsUtil's default context
        // depends on it.
        instance = this
        // The splash initialises the SDKs on consent; after that, each start does it here.
        if (AgreementState.isAgreed()) initSdk()
    }

    /**
     * Stand-in: the third-party SDKs started here after consent are not part of this build, so
     * there is none to start.
     */
    fun initSdk() {}

    companion object {
        private lateinit var instance: AppHost

        fun currentContext(): Context = instance
    }
}
