/*
 * Hosts a three-tab screen and a daily step counter. A tab click hides every fragment already
 * created, then shows the chosen one or adds it the first time, all in one transaction;
 * resetTabColors and the click handler together mark only that tab as selected. The step-counter
 * sensor is registered in onResume and dropped in onPause. Each reading becomes a count measured
 * from a stored baseline and is posted as a StepCountEvent on EventBus. The baseline and the daily
 * punch and water counters are kept through getSp/putSp and reset whenever timeUntil24HoursBool
 * returns false for their stored seconds timestamp.
 */
package com.pridevel.lkjehhsh.tersjjs

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentTransaction

import com.common.model.event.StepCountEvent
import com.hwqasd.rqsafs.bbarews.ThirdTabFragment
import com.app.step.ui.fragment.ExerciseClockFragment
import com.app.step.ui.fragment.HomeFragment
import com.app.step.ui.splash.SplashActivity
import com.app.step.ui.base.BaseActivity
import com.yn.step.yunhe.R

import org.greenrobot.eventbus.EventBus

import app.data.common.ext.getIntSp
import app.data.common.ext.getSp
import app.data.common.ext.putSp
import app.data.common.ext.timeUntil24HoursBool
import app.ui.common.ext.beforeExit
import app.ui.common.ext.beforeTabSwitch

class MainActivity : BaseActivity(), SensorEventListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Starts at 0, so the first back press always counts as outside the two-second window.
     */
    var lastBackPressTime: Long = 0
    /**
     * Created lazily by the tab handlers and kept, so switching tabs hides and shows the same
     * instances instead of rebuilding them.
     */
    var homeFragment: HomeFragment? = null
    var secondFragment: ExerciseClockFragment? = null
    var thirdFragment: ThirdTabFragment? = null

    //步数统计
    lateinit var sensorManager: SensorManager
    var stepSensor: Sensor? = null
    /**
     * Last raw value from the sensor, counted since boot rather than since the baseline.
     */
    var stepCount: Int = 0

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor == null) return
        if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
            // TYPE_STEP_COUNTER reports a running total as a float in values[0]; truncating to Int
            // drops no whole steps.
            stepCount = event.values[0].toInt()
            // When the stored stepKeepTime fails the check, today's baseline becomes the current
            // total. On first run getSp returns 0 for the timestamp.
            if (!timeUntil24HoursBool(getSp("stepKeepTime", 0))) {
                putSp("todayStartStep", stepCount)
                putSp("stepKeepTime", System.currentTimeMillis() / 1000)
            }
            // A reboot restarts the total from 0, below the baseline: count from boot.
            if (stepCount < getIntSp("todayStartStep")) putSp("todayStartStep", 0)
            // 发送 EventBus 消息
            val deviceSteps = stepCount - getIntSp("todayStartStep")
            EventBus.getDefault().post(StepCountEvent(deviceSteps))
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the fragment added with the "homeFragment" tag receives results. The other two tabs
        // are added without tags and are never found here.
        val fragment = supportFragmentManager.findFragmentByTag("homeFragment")
        fragment?.onActivityResult(requestCode, resultCode, data);
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: presses at 10000 ms and 11500 ms differ by 1500, so the second one exits. A gap
        // of 2500 shows the toast again and restarts the window.
        if (currentTime - lastBackPressTime > 2000) { // 2秒内是否按了两次
            Toast.makeText(this, "请再按一次退出程序", Toast.LENGTH_SHORT).show()
            lastBackPressTime = currentTime
        } else {
            // finish runs only inside the callback passed to beforeExit.
            beforeExit {
                finish()
            }
        }
    }

    override fun initAfterCreate(savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being recreated. It relaunches SplashActivity
        // with the task cleared, then continues setting up this instance.
        if (savedInstanceState != null) {
            val intent = Intent(this, SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        // Adds a fresh HomeFragment with the "homeFragment" tag that onActivityResult looks up.
        showHomeFragment()
        // 获取传感器管理器
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Null on devices without a step counter. onResume then registers nothing and
        // onSensorChanged is never called.
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        if (stepSensor == null) {
            println("计步传感器不可用")
        }
        initDailyCounters()
    }

    //各种打卡及喝水计数超过24小时重新置为0
    private fun initDailyCounters() {
        // Stored in seconds, matching the value written below.
        val keepTime = getSp("keepTime", 0) //持续存储用户打开app日期
        if (!timeUntil24HoursBool(keepTime)) {
            putSp("keepTime", System.currentTimeMillis() / 1000)  // 保存当前的Unix时间戳，以秒为单位
            // Every daily punch flag and the water count are zeroed together in the same branch as
            // the timestamp refresh, so they all restart in the same period.
            putSp("waterNumebr", 0)
            putSp("isDayHourClock", 0)
            putSp("isMorningClock", 0)
            putSp("isNightClock", 0)
            putSp("isWalkClock", 0)
            putSp("isRopeClock", 0)
            putSp("isRunningClock", 0)
            putSp("isRidingClock", 0)
            putSp("isHulaClock", 0)
            putSp("isSitupClock", 0)
        }
    }


    //监听步数强制每次显示都更新
    override fun onResume() {
        super.onResume()
        // Re-registering on every resume delivers the current total again, which reposts the step
        // event.
        stepSensor?.also { sensor ->
            sensorManager.registerListener(
                this, //回调给这个接口
                sensor, //监控计步传感器
                SensorManager.SENSOR_DELAY_NORMAL //设置传感器事件的采样频率，选择标准频率
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // 取消注册传感器回调
        sensorManager.unregisterListener(this)
    }


    override fun setTabClickListeners() {
        findViewById<LinearLayout>(R.id.ll_one).setOnClickListener {
            // resetTabColors must run before the lines that set the selected icon and color below,
            // or every tab would end up unselected.
            beforeTabSwitch()
            resetTabColors()
            val transaction = supportFragmentManager.beginTransaction()
            hideFragments(transaction)
            if (homeFragment == null) {
                homeFragment = HomeFragment()
                // The tag set here matches the one used in showHomeFragment and onActivityResult.
                transaction.add(R.id.frame, homeFragment!!, "homeFragment")
            } else {
                transaction.show(homeFragment!!)
            }
            findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.bot_tab_one_s)
            findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.color_FF8035))
            transaction.commit()
        }

        findViewById<LinearLayout>(R.id.ll_two).setOnClickListener {
            beforeTabSwitch()
            resetTabColors()
            val transaction = supportFragmentManager.beginTransaction()
            hideFragments(transaction)
            if (secondFragment == null) {
                secondFragment = ExerciseClockFragment()
                // Added without a tag, so only the secondFragment field keeps track of it.
                transaction.add(R.id.frame, secondFragment!!)
            } else {
                transaction.show(secondFragment!!)
            }
            findViewById<ImageView>(R.id.iv_two).setImageResource(R.mipmap.bot_tab_two_s)
            findViewById<TextView>(R.id.tv_two).setTextColor(resources.getColor(R.color.color_FF8035))
            transaction.commit()
        }

        findViewById<LinearLayout>(R.id.ll_three).setOnClickListener {
            beforeTabSwitch()
            resetTabColors()
            val transaction = supportFragmentManager.beginTransaction()
            hideFragments(transaction)
            if (thirdFragment == null) {
                thirdFragment = ThirdTabFragment()
                transaction.add(R.id.frame, thirdFragment!!)
            } else {
                transaction.show(thirdFragment!!)
            }
            findViewById<ImageView>(R.id.iv_three).setImageResource(R.mipmap.bot_tab_three_s)
            findViewById<TextView>(R.id.tv_three).setTextColor(resources.getColor(R.color.color_FF8035))
            transaction.commit()
        }
    }

    private fun showHomeFragment() {
        homeFragment = HomeFragment()
        findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.bot_tab_one_s)
        findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.color_FF8035))
        // Unlike the tab handlers, this always creates a new HomeFragment and does not hide any
        // other fragment first.
        supportFragmentManager.beginTransaction().add(R.id.frame, homeFragment!!, "homeFragment").commit()
    }

    private fun hideFragments(transaction: FragmentTransaction) {
        // Fragments that were never created stay null and are skipped, so a transaction only hides
        // fragments that were added.
        homeFragment?.let { transaction.hide(it) }
        secondFragment?.let { transaction.hide(it) }
        thirdFragment?.let { transaction.hide(it) }
    }

    /**
     * Paints all three tabs as unselected. The caller then marks the chosen one.
     */
    private fun resetTabColors() {
        findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.title_color))
        findViewById<TextView>(R.id.tv_two).setTextColor(resources.getColor(R.color.title_color))
        findViewById<TextView>(R.id.tv_three).setTextColor(resources.getColor(R.color.title_color))

        findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.bot_tab_one_o)
        findViewById<ImageView>(R.id.iv_two).setImageResource(R.mipmap.bot_tab_two_o)
        findViewById<ImageView>(R.id.iv_three).setImageResource(R.mipmap.bot_tab_three_o)
    }

}
