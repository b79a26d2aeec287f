/*
 * Tests MainActivity as a whole. It covers step counter totals turned into today's steps, distance
 * and calories. It also covers the daily reset of the water and check-in flags by keepTime, tab
 * switching, pressing back twice to exit, and the splash restart after recreate.
 */
package com.yn.step.yunhe

import android.hardware.Sensor
import app.data.common.ext.getSp
import app.data.common.ext.putSp
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.step.ui.fragment.ExerciseClockFragment
import com.app.step.ui.fragment.HomeFragment
import com.app.step.ui.splash.SplashActivity
import com.host.app.core.AppHost
import com.hwqasd.rqsafs.bbarews.ThirdTabFragment
import com.pridevel.lkjehhsh.tersjjs.MainActivity
import core.util.app.helper.PrefsUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Every flag the daily reset must zero.
     */
    private val flags = listOf("waterNumebr", "isDayHourClock", "isMorningClock", "isNightClock", "isWalkClock",
        "isRopeClock", "isRunningClock", "isRidingClock", "isHulaClock", "isSitupClock")

    /**
     * setup runs create, start, resume and visible, so fragments and sensor listeners exist before
     * events are sent.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun sendSteps(total: Float) {
        // The event carries the counter's running total since boot, as Android's step counter
        // reports it.
        val sensor = sensorManager().getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(total)).build())
    }

    @Test
    fun stepCounterEventsReachTheHomeTab() {
        addStepSensor()
        val main = start().get()
        // The first reading becomes the day's baseline, so 6234 − 5000 = 1234 steps.
        sendSteps(5000f)
        sendSteps(6234f)
        val text = { id: Int -> main.findViewById<TextView>(id).text.toString() }
        assertEquals("1234", text(R.id.tv_step_number))
        // Distance and calories are shown with two decimals.
        assertEquals("0.62", text(R.id.tv_kilometre))
        assertEquals("55.53", text(R.id.tv_calorie))
    }

    @Test
    fun aRebootBelowTheDailyBaselineCountsTheStepsSinceBoot() {
        addStepSensor()
        val main = start().get()
        sendSteps(5000f)
        // A step counter restarts from zero at reboot, so 300 falls below the 5000 baseline and
        // counts as 300 steps since boot.
        sendSteps(300f)
        assertEquals("300", main.findViewById<TextView>(R.id.tv_step_number).text.toString())
    }

    @Test
    fun keepTimeOver24HoursOldResetsWaterAndCheckIns() {
        val app = AppHost.currentContext()
        val now = System.currentTimeMillis() / 1000
        // 25 hours old is past the 24-hour limit, so starting must reset.
        app.putSp("keepTime", now - 25 * 3600)
        flags.forEach { PrefsUtil.putInt(it, 1) }
        start()
        assertEquals(flags.map { 0 }, flags.map { PrefsUtil.getInt(it, -1) })
        // The reset also stamps keepTime with the current time.
        assertTrue(app.getSp("keepTime", 0) >= now)

        // 23 hours old is still within the day, so a second start must keep the flags.
        app.putSp("keepTime", now - 23 * 3600)
        flags.forEach { PrefsUtil.putInt(it, 1) }
        start()
        assertEquals(flags.map { 1 }, flags.map { PrefsUtil.getInt(it, -1) })
    }

    @Test
    fun eachTabShowsItsFragmentAndMarksOnlyItsTab() {
        val main = start().get()
        val tabs = listOf(
            Tab(R.id.ll_two, R.id.tv_two, R.id.iv_two, R.mipmap.bot_tab_two_s, ExerciseClockFragment::class.java),
            Tab(R.id.ll_three, R.id.tv_three, R.id.iv_three, R.mipmap.bot_tab_three_s, ThirdTabFragment::class.java),
            Tab(R.id.ll_one, R.id.tv_one, R.id.iv_one, R.mipmap.bot_tab_one_s, HomeFragment::class.java)
        )
        // The selected tab's label takes this color, and no other label may match it.
        val orange = ContextCompat.getColor(main, R.color.color_FF8035)
        for (tab in tabs) {
            main.findViewById<View>(tab.layout).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Tabs are switched by hide/show, so exactly one added fragment must be visible.
            val shown = main.supportFragmentManager.fragments.filter { !it.isHidden }
            assertEquals(listOf(tab.fragment), shown.map { it.javaClass })
            for (other in tabs) {
                // Only the tapped tab may show the highlight color and its selected icon.
                assertEquals(other == tab, main.findViewById<TextView>(other.label).currentTextColor == orange)
                assertEquals(other == tab, shadowOf(main.findViewById<ImageView>(other.icon).drawable).createdFromResId == other.selectedIcon)
            }
        }
        // Each fragment is added once and reused, so three in total after visiting every tab.
        assertEquals(3, main.supportFragmentManager.fragments.size)
    }

    /**
     * The ids of the tab's container, label and icon, the selected icon's resource and the
     * fragment class it must show.
     */
    private class Tab(val layout: Int, val label: Int, val icon: Int, val selectedIcon: Int, val fragment: Class<*>)

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = start().get()
        /**
         * The first back press only warns and leaves the activity running.
         */
        main.onBackPressed()
        assertEquals("请再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        /**
         * Pressed again at once, well inside two seconds, so the activity finishes.
         */
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun recreatedMainActivityRestartsFromTheSplash() {
        val controller = start()
        // recreate destroys and rebuilds the activity, as after a configuration change; the
        // rebuilt one must start the splash.
        controller.recreate()
        // The intent the rebuilt activity started, which must target SplashActivity.
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
    }
}
