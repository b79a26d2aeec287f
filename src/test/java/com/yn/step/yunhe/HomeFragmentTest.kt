/*
 * Tests the home tab of a freshly created MainActivity. It covers the water counter toward eight
 * cups and the day, morning and night check-ins with their hour windows. It also covers the sync
 * permission path and the settings button. The activity is built per test instance, so each test
 * starts from empty preferences.
 */
package com.yn.step.yunhe

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.step.ui.activity.SettingActivity
import com.pridevel.lkjehhsh.tersjjs.MainActivity
import core.util.app.helper.PrefsUtil
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The home tab as MainActivity creates it. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Saved when the test instance is created, before a test can shift the zone, so that
     * restoreZone can put it back.
     */
    private val defaultZone = TimeZone.getDefault()
    /**
     * JUnit creates one test instance per test, so each test gets its own MainActivity, already
     * resumed.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Restores the default time zone, so an hour set for one test doesn't leak into later tests.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    private fun tap(id: Int) {
        main.findViewById<View>(id).performClick()
        // Idles the main looper, so UI updates posted by the tap finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun icon(id: Int) = shadowOf(main.findViewById<ImageView>(id).drawable).createdFromResId

    private fun shown(id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun waterTapsCountUpToEightCups() {
        // With nothing stored, all eight cups are still missing.
        assertEquals("还差8杯水达标", main.findViewById<TextView>(R.id.tv_need_water_number).text.toString())
        // Three cups: 8 − 3 = 5 remain, the icon shows short and the success mark stays hidden.
        repeat(3) { tap(R.id.im_water_state) }
        assertEquals("还差5杯水达标", main.findViewById<TextView>(R.id.tv_need_water_number).text.toString())
        assertEquals(listOf(R.mipmap.ic_water_short, false), listOf(icon(R.id.im_water_state), shown(R.id.im_need_water_sucess)))
        // Six more taps make nine in all, yet the stored count must stop at 8.
        repeat(6) { tap(R.id.im_water_state) }
        assertEquals(8, PrefsUtil.getInt("waterNumebr", 0))
        assertEquals("还差0杯水达标", main.findViewById<TextView>(R.id.tv_need_water_number).text.toString())
        // Reaching the goal switches the icon to met and shows the success mark.
        assertEquals(listOf(R.mipmap.ic_water_met, true), listOf(icon(R.id.im_water_state), shown(R.id.im_need_water_sucess)))
    }

    @Test
    fun dayCheckIn() {
        assertEquals(R.mipmap.ic_day_normal, icon(R.id.im_day_state))
        // One tap records the day check-in with no time window.
        tap(R.id.im_day_state)
        assertEquals(listOf(1, R.mipmap.ic_day_checked, true),
            listOf(PrefsUtil.getInt("isDayHourClock", 0), icon(R.id.im_day_state), shown(R.id.im_day_sucess)))
    }

    @Test
    fun morningAndNightCheckInsKeepToTheirWindows() {
        // 6 is before the 7:00–9:00 window, so the tap only shows the window toast.
        atLocalHour(6)
        tap(R.id.im_morning_state)
        assertEquals("必须早上7:00-9:00区间打卡", ShadowToast.getTextOfLatestToast())
        // 8 is inside the window, so the tap stores 1, checks the icon and shows the mark.
        atLocalHour(8)
        tap(R.id.im_morning_state)
        assertEquals(listOf(1, R.mipmap.ic_morning_checked, true),
            listOf(PrefsUtil.getInt("isMorningClock", 0), icon(R.id.im_morning_state), shown(R.id.im_morning_sucess)))

        // 19 is before the 20:00–22:00 window.
        atLocalHour(19)
        tap(R.id.im_night_state)
        assertEquals("必须晚上20:00-22:00区间打卡", ShadowToast.getTextOfLatestToast())
        // Cleared so the next check sees only toasts from the 22 o'clock tap.
        ShadowToast.reset()
        // 22 is the window's excluded end: the tap must neither toast nor store anything.
        atLocalHour(22)
        tap(R.id.im_night_state)
        assertNull(ShadowToast.getLatestToast())
        assertEquals(0, PrefsUtil.getInt("isNightClock", 0))
        // 21 is inside, so the night check-in is stored.
        atLocalHour(21)
        tap(R.id.im_night_state)
        assertEquals(listOf(1, R.mipmap.ic_night_checked, true),
            listOf(PrefsUtil.getInt("isNightClock", 0), icon(R.id.im_night_state), shown(R.id.im_night_sucess)))
    }

    @Test
    fun syncAsksForActivityRecognitionAndToastsOnceGranted() {
        // Without the permission, the tap requests ACTIVITY_RECOGNITION and shows no toast yet.
        tap(R.id.tv_sync_step)
        assertNull(ShadowToast.getLatestToast())
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), request.requestedPermissions.toList())
        // Delivering the grant completes the pending request, after which the sync toast must
        // show.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("同步中...", ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        // Once the permission is already granted, a tap must sync at once without asking.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        tap(R.id.tv_sync_step)
        assertEquals("同步中...", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsButtonOpensSettings() {
        // The settings icon must start SettingActivity.
        tap(R.id.im_setting)
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
