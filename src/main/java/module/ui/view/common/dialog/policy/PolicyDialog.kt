/*
 * Builds the consent message with two agreement links taken from stored URLs. It shows the message
 * in an AlertDialog that can't be cancelled and passes the button choice to a PolicyListener.
 */
package module.ui.view.common.dialog.policy

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.yn.step.yunhe.R
import core.util.app.helper.PrefsUtil

/** The consent dialog: it can't be cancelled; 同意 calls onAccept, 不同意 onRefuse. */
object PolicyDialog {
    fun show(activity: Activity, listener: PolicyListener) {
        val message = SpannableStringBuilder("欢迎使用！请您仔细阅读")
        // If no URL is stored, the label stays plain text with no link.
        appendLink(message, "《用户协议》", PrefsUtil.get("user_agreement"))
        message.append("和")
        appendLink(message, "《隐私政策》", PrefsUtil.get("privacy_agreement"))
        message.append("，同意后开始使用我们的服务。")
        // show() returns the dialog, which is needed to reach its message view below.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.policy_title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.policy_agree) { _, _ -> listener.onAccept() }
            .setNegativeButton(R.string.policy_refuse) { _, _ -> listener.onRefuse() }
            .show()
        // This must come after show, because the message view exists only then; without a
        // LinkMovementMethod the URLSpans can't be tapped.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun appendLink(text: SpannableStringBuilder, label: String, url: String?) {
        // start is taken before appending, so the span covers exactly the label.
        val start = text.length
        text.append(label)
        // Exclusive at both ends, so text appended after the label doesn't join the link.
        if (url != null) text.setSpan(URLSpan(url), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
