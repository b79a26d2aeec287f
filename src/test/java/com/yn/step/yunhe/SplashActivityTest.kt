/*
 * Drives SplashActivity under Robolectric through the consent dialog and the setup of the protocol
 * URLs. Each test builds the activity with start(). It then pumps the main looper so that posted
 * clicks, the progress animation and network callbacks run. Only then does it check stored
 * consent, saved URLs, the next started activity or whether the splash is finishing. Where a test
 * needs earlier state, such as stored consent or old URLs, it sets that before start().
 */
package com.yn.step.yunhe

import android.os.Looper
import android.view.KeyEvent
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.app.step.ui.splash.SplashActivity
import com.host.app.core.AppHost
import com.pridevel.lkjehhsh.tersjjs.MainActivity
import core.util.app.helper.PrefsUtil
import java.time.Duration
import module.agreement.data.local.prefs.AgreementState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * The keys are listed in the order that server protocol types 1, 2, 7 and 8 fill them, as the
     * list test asserts. The fixed-channel test builds each expected URL name by dropping the
     * suffix, so privacy_agreement gives privacy.
     */
    private val keys = listOf("privacy_agreement", "user_agreement", "sdk_list_agreement", "detailed_list_agreement")

    /**
     * setup() runs create, start and resume, so any dialog or fetch has already begun when this
     * returns.
     */
    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Casts the newest dialog, so call it only after start() has shown the policy dialog.
     */
    private fun policyDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun press(button: Int) {
        policyDialog().getButton(button).performClick()
        // Idling runs the work that the click posts, so the next assertion sees stored consent or
        // finishing.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun acceptStoresConsentAndOpensMainAfterTheCountdown() {
        val splash = start()
        assertTrue(policyDialog().isShowing)
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(AgreementState.isAgreed())
        // Robolectric's choreographer runs the 3 s progress animation frame by frame, moving the clock on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(100, splash.findViewById<ProgressBar>(R.id.pb_progress).progress)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refuseClosesTheApp() {
        val splash = start()
        press(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(splash.isFinishing)
        assertFalse(AgreementState.isAgreed())
    }

    @Test
    fun agreedStartShowsNoDialogAndSwallowsBack() {
        AgreementState.setAccepted(true)
        val splash = start()
        // Consent is already stored, so no dialog is created and the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog())
        // A true result means the back key was consumed rather than closing the splash.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun baiduChannelStoresTheFixedUrls() {
        val context = AppHost.currentContext()
        // Writes the CHANNEL metadata into the package info before start(), so setup already sees
        // the fixed channel.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo!!.metaData.putString("CHANNEL", "baidu")
        start()
        assertEquals(
            keys.map { "https://h5.app.example/protocol/${it.removeSuffix("_agreement")}.html" },
            keys.map { PrefsUtil.get(it) }
        )
    }

    @Test
    fun otherChannelStoresTypes1278OfTheServerList() {
        // Types 3 and 9 and the trailing null entry must be ignored. Only types 1, 2, 7 and 8 land
        // in the four keys.
        val items = listOf(1 to "p", 2 to "u", 3 to "x", 7 to "s", 8 to "d", 9 to "y")
            .joinToString(",") { (type, url) -> """{"protocolType":$type,"protocolUrl":"$url"}""" }
        val server = appServer("""{"code":200,"message":"ok","data":[$items,null]}""")
        start()
        idleUntil { PrefsUtil.get("detailed_list_agreement") != null }
        // The request is already recorded, so takeRequest still returns it after shutdown.
        server.shutdown()
        assertEquals("/api/protocol/list", server.takeRequest().path)
        assertEquals(listOf("p", "u", "s", "d"), keys.map { PrefsUtil.get(it) })
    }

    @Test
    fun failedFetchLeavesTheUrlsAsTheyWere() {
        keys.forEach { PrefsUtil.put(it, "old") }
        // The first start gets an error code and the second gets a body that is not JSON. Both
        // must leave the old values in place.
        val server = appServer("""{"code":500,"message":"busy","data":[{"protocolType":1,"protocolUrl":"new"}]}""", "not json")
        start()
        start()
        idleUntil { server.requestCount == 2 }
        // Waiting on the request count does not cover handling the responses. The pause and the
        // idle let any callback posted to the main looper run before the check.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        server.shutdown()
        assertEquals(keys.map { "old" }, keys.map { PrefsUtil.get(it) })
    }
}
