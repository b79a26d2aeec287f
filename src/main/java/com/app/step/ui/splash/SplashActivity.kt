/*
 * Shows a splash screen that first stores the agreement URLs for the install channel. If the
 * agreement was already accepted it proceeds at once; otherwise a policy dialog either finishes
 * the activity on refusal or records acceptance, initializes the SDKs and proceeds. Proceeding
 * posts a three-second delayed runnable that opens MainActivity and, alongside it, animates the
 * progress bar from 0 to 100 over the same three seconds. onDestroy clears the handlers and
 * cancels the animator, so neither navigation nor progress updates run after the activity is gone.
 */
package com.app.step.ui.splash

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import com.host.app.core.AppHost
import com.pridevel.lkjehhsh.tersjjs.MainActivity
import com.app.step.ui.base.BaseActivity
import com.yn.step.yunhe.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import module.agreement.data.local.prefs.AgreementState
import module.ui.view.common.dialog.policy.PolicyDialog
import module.ui.view.common.dialog.policy.PolicyListener
import core.util.app.helper.PrefsUtil
import module.util.common.helper.ChannelHelper
import app.network.api.client.ApiClient
import module.ui.view.common.anim.BigDecimalEvaluator

class SplashActivity : BaseActivity() {
    private val handler = Handler()
    private var progressAnimator: ValueAnimator? = null
    /**
     * Kept as a field so this exact instance is what the handler posts and what onDestroy removes.
     */
    private val launchRunnable = Runnable {
        navigateToMain()
    }

    @SuppressLint("CheckResult")
    fun proceedToNext() {
        startCountdown()
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task has the activities
        // above it cleared, and finish() drops the splash so back cannot return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    private fun startCountdown() {
        // The 3000 ms delay matches the animator's duration, so the bar reaches 100 at about the
        // moment navigation fires.
        handler.postDelayed(launchRunnable, 3000)
        startProgressAnimation()
    }

    private fun startProgressAnimation() {
        progressAnimator = ValueAnimator.ofObject(
            BigDecimalEvaluator(), BigDecimal(0), BigDecimal(100)
        )
        progressAnimator?.duration = 3000L
        progressAnimator?.interpolator = AccelerateDecelerateInterpolator()
        // Each frame rounds the BigDecimal to a whole percent, half-up, so 49.5 shows as 50 and
        // 49.4 as 49.
        progressAnimator?.addUpdateListener { animation ->
            val value = (animation.animatedValue as BigDecimal)
                .setScale(0, RoundingMode.HALF_UP)
                .toInt()
            findViewById<ProgressBar>(R.id.pb_progress).progress = value
        }
        progressAnimator?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
        // A null token removes every pending callback, including launchRunnable, so MainActivity
        // is not opened after the splash is destroyed.
        handler.removeCallbacksAndMessages(null)
        // Cancelling stops the update listener from calling findViewById on a destroyed activity.
        progressAnimator?.cancel()
    }

    override fun getLayoutId() = R.layout.activity_splash

    override fun initView(savedInstanceState: Bundle?) {
        // Called before the agreement check, but in the network branch the prefs are written only
        // when the response arrives, so the dialog can appear before the fetched URLs are stored.
        loadAgreementUrls()

        if (AgreementState.isAgreed()) {
            proceedToNext()
        } else {
            PolicyDialog.show(this, object : PolicyListener {
                override fun onRefuse() {
                    finish()
                }

                override fun onAccept() {
                    AgreementState.setAccepted(true)
                    // Initialize the SDKs once the user has agreed
                    val host = AppHost.currentContext() as AppHost
                    host.initSdk()
                    proceedToNext()
                }
            })
        }

        // Hide the navigation bar
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.decorView.systemUiVisibility = uiOptions
        // Whenever the system bars become visible again, for example after a swipe, the immersive
        // sticky flags are reapplied so they hide again.
        window.decorView.setOnSystemUiVisibilityChangeListener {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun loadAgreementUrls() {
        // One channel value gets fixed URLs written directly; every other channel fetches the list
        // from the server.
        when (ChannelHelper.getChannel(this)) {
            "baidu" -> {
                PrefsUtil.put(
                    "privacy_agreement",
                    "https://h5.app.example/protocol/privacy.html"
                )
                PrefsUtil.put(
                    "user_agreement",
                    "https://h5.app.example/protocol/user.html"
                )
                PrefsUtil.put(
                    "sdk_list_agreement",
                    "https://h5.app.example/protocol/sdk_list.html"
                )
                PrefsUtil.put(
                    "detailed_list_agreement",
                    "https://h5.app.example/protocol/detailed_list.html"
                )
            }
            else -> {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val resp = ApiClient(1).getService().getProtocolList()
                        // Only a code of 200 with non-null data touches prefs; any other response
                        // leaves the previously stored URLs as they were.
                        if (resp.code == 200 && resp.data != null) {
                            for (item in resp.data!!) {
                                // protocolType 1 maps to privacy, 2 to user, 7 to the SDK list and
                                // 8 to the detailed list. Null items and other types are skipped,
                                // and a later item of the same type overwrites an earlier one.
                                if (item?.protocolType == 1) PrefsUtil.put("privacy_agreement", item.protocolUrl)
                                if (item?.protocolType == 2) PrefsUtil.put("user_agreement", item.protocolUrl)
                                if (item?.protocolType == 7) PrefsUtil.put("sdk_list_agreement", item.protocolUrl)
                                if (item?.protocolType == 8) PrefsUtil.put("detailed_list_agreement", item.protocolUrl)
                            }
                        }
                    } catch (e: Exception) {
                        // Agreement URLs stay unchanged when the request fails
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Swallow the back key while the splash is shown
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        // Keys other than back fall through to the default handling.
        return super.onKeyDown(keyCode, event)
    }
}
