/*
 * Tests feedback against a test server that replays the given JSON replies in order. A code of 200
 * must give Success with the data, and another code or an unreachable server must give Error.
 * SettingActivity must open each stored agreement link and toast the feedback outcome.
 */
package com.yn.step.yunhe

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.app.step.ui.activity.SettingActivity
import com.base.lib.model.FeedbackBean
import com.base.lib.model.result.RequestResult
import core.util.app.helper.PrefsUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import remote.FeedbackRemoteDataSource
import repository.FeedbackRepository

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /**
     * runBlocking waits until the repository call finishes, so the result is final when send
     * returns.
     */
    private fun send(text: String) = runBlocking { FeedbackRepository(FeedbackRemoteDataSource()).feedback(FeedbackBean(text)) }

    @Test
    fun code200GivesSuccessWithTheData() {
        val server = appServer("""{"code":200,"message":"ok","data":"thanks"}""")
        val result = send("more steps")
        // Reads what the client actually sent, for the method, path and body checks below.
        val request = server.takeRequest()
        server.shutdown()
        assertEquals("thanks", (result as RequestResult.Success).data)
        assertEquals("POST /api/feedback", "${request.method} ${request.path}")
        // Gson writes FeedbackBean's single field, which gives exactly this body.
        assertEquals("""{"content":"more steps"}""", request.body.readUtf8())
    }

    @Test
    fun anotherCodeOrNoServerGivesError() {
        val server = appServer("""{"code":400,"message":"empty text","data":null}""")
        // The empty text meets the 400 reply, whose message must reach the exception.
        val refused = send("")
        server.shutdown()
        // endsWith allows text before the server's message in the exception message.
        assertTrue((refused as RequestResult.Error).exception.message!!.endsWith("empty text"))
        // The server is shut down by now, so the connection fails and the failure must come back
        // as Error instead of being thrown.
        assertTrue(send("x") is RequestResult.Error)
    }

    @Test
    fun settingsOpensTheStoredLinksAndShowsTheFeedbackResult() {
        val links = mapOf(R.id.tv_privacy to "privacy_agreement", R.id.tv_user to "user_agreement",
            R.id.tv_sdk_list to "sdk_list_agreement", R.id.tv_detailed_list to "detailed_list_agreement")
        // A distinct URL for each key lets every tap be matched to its own link.
        links.values.forEach { PrefsUtil.put(it, "https://h5.app.example/$it") }
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        for ((view, key) in links) {
            settings.findViewById<View>(view).performClick()
            // nextStartedActivity removes the intent it returns, so each pass sees only its own
            // tap.
            val opened = shadowOf(settings).nextStartedActivity
            assertEquals(listOf(Intent.ACTION_VIEW, "https://h5.app.example/$key"), listOf(opened.action, opened.dataString))
        }

        // Two replies are queued: the first send succeeds and the second gets code 400.
        val server = appServer("""{"code":200,"message":"ok","data":"thanks"}""", """{"code":400,"message":"empty text"}""")
        settings.findViewById<EditText>(R.id.et_feedback).setText("more steps")
        settings.findViewById<View>(R.id.btn_feedback).performClick()
        // The request leaves the main thread, so the test keeps idling until the toast shows
        // instead of idling once.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
        // Cleared so the next wait can't be satisfied by the first toast.
        ShadowToast.reset()
        settings.findViewById<EditText>(R.id.et_feedback).setText("")
        settings.findViewById<View>(R.id.btn_feedback).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The server is shut down only after the second reply has been used.
        server.shutdown()
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("empty text"))
    }
}
