/*
 * The settings screen. initView ties four text views to agreement URLs stored in PrefsUtil, and
 * ties a button to sending the typed feedback. The feedback runs through FeedbackRepository in a
 * coroutine on the main dispatcher. It always ends in a toast, showing the success string or the
 * error's message.
 */
package com.app.step.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.app.step.ui.base.BaseActivity
import com.base.lib.model.FeedbackBean
import com.base.lib.model.result.RequestResult
import com.yn.step.yunhe.R
import core.util.app.helper.PrefsUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remote.FeedbackRemoteDataSource
import repository.FeedbackRepository

/** The four agreement links the splash stored, and the feedback form. */
class SettingActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initView(savedInstanceState: Bundle?) {
        // The keys must match those under which the agreement URLs were stored; PolicyDialog reads
        // user_agreement and privacy_agreement from the same file.
        bindLink(R.id.tv_privacy, "privacy_agreement")
        bindLink(R.id.tv_user, "user_agreement")
        bindLink(R.id.tv_sdk_list, "sdk_list_agreement")
        bindLink(R.id.tv_detailed_list, "detailed_list_agreement")
        findViewById<TextView>(R.id.btn_feedback).setOnClickListener {
            // The text is read when the button is tapped, so an empty field is still sent and the
            // server's reply decides the outcome.
            val bean = FeedbackBean(findViewById<EditText>(R.id.et_feedback).text.toString())
            // The coroutine runs on the main dispatcher, so the toast can be shown right after the
            // repository call resumes.
            CoroutineScope(Dispatchers.Main).launch {
                val text = when (val result = FeedbackRepository(FeedbackRemoteDataSource()).feedback(bean)) {
                    is RequestResult.Success -> getString(R.string.feedback_success)
                    is RequestResult.Error -> result.exception.message
                }
                Toast.makeText(this@SettingActivity, text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun bindLink(viewId: Int, key: String) {
        findViewById<TextView>(viewId).setOnClickListener {
            // A key with nothing stored makes the tap do nothing; a stored value is parsed as a
            // URI and opened with ACTION_VIEW.
            PrefsUtil.get(key)?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }
}
