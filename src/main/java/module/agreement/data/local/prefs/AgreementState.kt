/*
 * Stores the consent flag as a boolean that reads false until setAccepted writes it; AppHost
 * checks it at each launch.
 */
package module.agreement.data.local.prefs

import core.util.app.helper.PrefsUtil

/** Whether the user accepted the privacy policy, in the app's one preferences file. */
object AgreementState {
    private const val KEY = "privacy_agreed"

    fun isAgreed(): Boolean = PrefsUtil.prefs().getBoolean(KEY, false)

    fun setAccepted(accepted: Boolean) {
        PrefsUtil.prefs().edit().putBoolean(KEY, accepted).apply()
    }
}
