/*
 * Shows step, distance and calorie figures plus four check-in controls: water cups, a day check,
 * and morning and night checks limited to time windows. onFirstVisible registers the fragment on
 * the bus, and each StepCountEvent then rewrites the three figures. Click handlers bound in
 * bindClickListeners change an integer in PrefsUtil, open a loading dialog and call the matching
 * update method. Each update method redraws its icon and tick only from the stored value and, for
 * morning and night, from TimeSlotHelper.timeSlot. onFirstVisible calls the same update methods,
 * so stored state is drawn when the screen first appears.
 */
package com.app.step.ui.fragment

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.app.step.ui.activity.SettingActivity
import com.app.step.ui.base.BaseFragment
import com.common.model.event.StepCountEvent
import com.yn.step.yunhe.R
import core.permission.request.util.ActivityRecognitionPermissionRequester
import core.util.app.helper.NumberHelper
import core.util.app.helper.TimeSlotHelper
import core.util.app.helper.PrefsUtil
import core.util.app.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Step, distance and calorie figures arrive over EventBus; the water and check-in states are
 * stored through PrefsUtil and redrawn from there.
 */
class HomeFragment : BaseFragment() {
    /**
     * Holds the latest dialog made by showLoadingDialog; each call replaces the reference.
     */
    private var loadingDialog: LoadingDialog? = null
    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * bindClickListeners finds views through requireView, so the fragment's view must already
     * exist when initView runs.
     */
    override fun initView() {
        bindClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onFirstVisible so that the bus drops its reference to
        // this fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery is needed because the handler writes to views, which must happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: StepCountEvent) {
        // Views are looked up on every event, and requireView throws if the fragment has no view,
        // so events must only arrive while the view exists.
        val tv_step_number = requireView().findViewById<AppCompatTextView>(R.id.tv_step_number)
        tv_step_number.text = messageEvent.number.toString()
        val tv_kilometre = requireView().findViewById<AppCompatTextView>(R.id.tv_kilometre)
        // 0.5 * number is a Double, so the division does not truncate: 1234 steps give 0.617
        // before NumberHelper.round.
        tv_kilometre.text = NumberHelper.round(0.5 * messageEvent.number / 1000, 2).toString()
        val tv_calorie = requireView().findViewById<AppCompatTextView>(R.id.tv_calorie)
        // Multiplies the raw count by the factor and rounds to two places, e.g. 1000 steps give
        // 45.0 and 1234 give 55.53.
        tv_calorie.text = NumberHelper.round(0.045 * messageEvent.number, 2).toString()
    }

    fun bindClickListeners() {
        val imSetting = requireView().findViewById<AppCompatImageView>(R.id.im_setting)
        ClickHelper.bindClick(imSetting, object : ClickHelper.OnClick {
            override fun onClick() {
                startActivity(Intent(requireActivity(), SettingActivity::class.java))
            }
        })
        val tvSyncStep = requireView().findViewById<AppCompatTextView>(R.id.tv_sync_step)
        ClickHelper.bindClick(tvSyncStep, object : ClickHelper.OnClick {
            override fun onClick() {
                // ACTIVITY_RECOGNITION became a runtime permission in API 29, so older versions
                // skip the request and show the same toast that ShowLoadingAction shows.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ActivityRecognitionPermissionRequester.request(
                        requireActivity(), ActivityRecognitionPermissionRequester.permissions(), 4, ShowLoadingAction
                    )
                } else {
                    ToastHelper.show("同步中...")
                }
            }
        })
        val imWaterState = requireView().findViewById<AppCompatImageView>(R.id.im_water_state)
        ClickHelper.bindClick(imWaterState, object : ClickHelper.OnClick {
            override fun onClick() {
                // Caps the stored count at 8, so taps at 8 do nothing and the stored value stays
                // at 8.
                if (PrefsUtil.getInt("waterNumebr", 0) < 8) {
                    showLoadingDialog()
                    // Reads the value again and stores it plus one, e.g. 3 becomes 4, before the
                    // redraw reads it.
                    PrefsUtil.putInt("waterNumebr", PrefsUtil.getInt("waterNumebr", 0) + 1)
                    updateWaterState()
                }
            }
        })
        val imDayState = requireView().findViewById<AppCompatImageView>(R.id.im_day_state)
        ClickHelper.bindClick(imDayState, object : ClickHelper.OnClick {
            override fun onClick() {
                // Only a stored 0 lets the tap go through, and this handler only ever writes 1.
                if (PrefsUtil.getInt("isDayHourClock", 0) == 0) {
                    showLoadingDialog()
                    PrefsUtil.putInt("isDayHourClock", 1)
                    updateDayState()
                }
            }
        })
        val imMorningState = requireView().findViewById<AppCompatImageView>(R.id.im_morning_state)
        ClickHelper.bindClick(imMorningState, object : ClickHelper.OnClick {
            override fun onClick() {
                // A result of -1 shows the window toast, 0 allows the check-in, and any other
                // result, such as 1, makes the tap do nothing.
                when (TimeSlotHelper.timeSlot(7, 9)) {
                    -1 -> ToastHelper.show("必须早上7:00-9:00区间打卡")
                    0 -> {
                        // A stored 1 makes repeat taps inside the window do nothing.
                        if (PrefsUtil.getInt("isMorningClock", 0) == 0) {
                            showLoadingDialog()
                            PrefsUtil.putInt("isMorningClock", 1)
                            updateMorningState()
                        }
                    }
                }
            }
        })
        val imNightState = requireView().findViewById<AppCompatImageView>(R.id.im_night_state)
        ClickHelper.bindClick(imNightState, object : ClickHelper.OnClick {
            override fun onClick() {
                // Same rules as the morning check, with a 20 to 22 window and its own key.
                when (TimeSlotHelper.timeSlot(20, 22)) {
                    -1 -> ToastHelper.show("必须晚上20:00-22:00区间打卡")
                    0 -> {
                        if (PrefsUtil.getInt("isNightClock", 0) == 0) {
                            showLoadingDialog()
                            PrefsUtil.putInt("isNightClock", 1)
                            updateNightState()
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds a new dialog on the hosting activity each time it is called.
     */
    fun showLoadingDialog() {
        loadingDialog = LoadingDialog(requireActivity())
        loadingDialog?.show()
    }

    private fun updateWaterState() {
        // Only a count of exactly 8 shows the met icon and tick, and counts 0 to 7 show the short
        // icon.
        if (PrefsUtil.getInt("waterNumebr", 0) == 8) {
            requireView().findViewById<AppCompatImageView>(R.id.im_water_state).setImageResource(R.mipmap.ic_water_met)
            requireView().findViewById<ImageView>(R.id.im_need_water_sucess).visibility = View.VISIBLE
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.im_water_state).setImageResource(R.mipmap.ic_water_short)
            requireView().findViewById<ImageView>(R.id.im_need_water_sucess).visibility = View.INVISIBLE
        }
        // Shows how many cups remain as 8 minus the stored count, e.g. 3 cups give 5.
        requireView().findViewById<AppCompatTextView>(R.id.tv_need_water_number).text =
            "还差${8 - PrefsUtil.getInt("waterNumebr", 0)}杯水达标"
    }

    private fun updateDayState() {
        // Redraws from the flag alone: 1 gives the checked icon with a tick, and any other value
        // gives the normal icon.
        if (PrefsUtil.getInt("isDayHourClock", 0) == 1) {
            requireView().findViewById<AppCompatImageView>(R.id.im_day_state).setImageResource(R.mipmap.ic_day_checked)
            requireView().findViewById<ImageView>(R.id.im_day_sucess).visibility = View.VISIBLE
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.im_day_state).setImageResource(R.mipmap.ic_day_normal)
            requireView().findViewById<ImageView>(R.id.im_day_sucess).visibility = View.INVISIBLE
        }
    }

    private fun updateMorningState() {
        val isMorningClock = PrefsUtil.getInt("isMorningClock", 0)
        // Result -1 draws the normal icon whatever is stored, and 0 draws checked with a tick only
        // when the stored flag is nonzero.
        when (TimeSlotHelper.timeSlot(7, 9)) {
            -1 -> {
                requireView().findViewById<AppCompatImageView>(R.id.im_morning_state).setImageResource(R.mipmap.ic_morning_normal)
                requireView().findViewById<ImageView>(R.id.im_morning_sucess).visibility = View.INVISIBLE
            }
            0 -> {
                if (isMorningClock == 0) {
                    requireView().findViewById<AppCompatImageView>(R.id.im_morning_state).setImageResource(R.mipmap.ic_morning_normal)
                    requireView().findViewById<ImageView>(R.id.im_morning_sucess).visibility = View.INVISIBLE
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.im_morning_state).setImageResource(R.mipmap.ic_morning_checked)
                    requireView().findViewById<ImageView>(R.id.im_morning_sucess).visibility = View.VISIBLE
                }
            }
            // For result 1 the tick is always hidden, and the icon tells a missed check-in
            // (passed) apart from one made earlier (checked).
            1 -> {
                requireView().findViewById<ImageView>(R.id.im_morning_sucess).visibility = View.INVISIBLE
                if (isMorningClock == 0) {
                    requireView().findViewById<AppCompatImageView>(R.id.im_morning_state).setImageResource(R.mipmap.ic_morning_passed)
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.im_morning_state).setImageResource(R.mipmap.ic_morning_checked)
                }
            }
        }
    }

    private fun updateNightState() {
        val isNightClock = PrefsUtil.getInt("isNightClock", 0)
        // Uses the same three branches as updateMorningState, with night icons and the 20 to 22
        // window.
        when (TimeSlotHelper.timeSlot(20, 22)) {
            -1 -> {
                requireView().findViewById<AppCompatImageView>(R.id.im_night_state).setImageResource(R.mipmap.ic_night_normal)
                requireView().findViewById<ImageView>(R.id.im_night_sucess).visibility = View.INVISIBLE
            }
            0 -> {
                if (isNightClock == 0) {
                    requireView().findViewById<AppCompatImageView>(R.id.im_night_state).setImageResource(R.mipmap.ic_night_normal)
                    requireView().findViewById<ImageView>(R.id.im_night_sucess).visibility = View.INVISIBLE
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.im_night_state).setImageResource(R.mipmap.ic_night_checked)
                    requireView().findViewById<ImageView>(R.id.im_night_sucess).visibility = View.VISIBLE
                }
            }
            1 -> {
                requireView().findViewById<ImageView>(R.id.im_night_sucess).visibility = View.INVISIBLE
                if (isNightClock == 0) {
                    requireView().findViewById<AppCompatImageView>(R.id.im_night_state).setImageResource(R.mipmap.ic_night_passed)
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.im_night_state).setImageResource(R.mipmap.ic_night_checked)
                }
            }
        }
    }

    /**
     * Registering here, paired with unregistering in onDestroy, starts step updates, then the four
     * calls draw the stored check-in state.
     */
    override fun onFirstVisible() {
        EventBus.getDefault().register(this)
        updateWaterState()
        updateDayState()
        updateMorningState()
        updateNightState()
    }
}
