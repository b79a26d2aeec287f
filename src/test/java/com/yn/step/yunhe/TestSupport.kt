/*
 * Shared helpers for the Robolectric tests. They reach the sensor manager and register a step
 * counter, serve scripted API responses, pump the main looper while waiting on other threads, and
 * fix the local hour through the default time zone.
 */
package com.yn.step.yunhe

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import com.host.app.core.AppHost
import java.net.InetAddress
import java.net.URL
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor

fun sensorManager(): SensorManager = AppHost.currentContext().getSystemService(SensorManager::class.java)

/** The device's step counter: Robolectric's sensor manager serves it. */
fun addStepSensor() {
    shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
}

/** A MockWebServer on the address the api_base_url setting names, answering [bodies] in turn. */
fun appServer(vararg bodies: String): MockWebServer {
    val url = URL(AppHost.currentContext().getString(R.string.api_base_url))
    return MockWebServer().apply {
        bodies.forEach { enqueue(MockResponse().setBody(it)) }
        // Binding to the configured host and port lets the app reach this server without changing
        // its settings. Each request takes the next queued body.
        start(InetAddress.getByName(url.host), url.port)
    }
}

/** Runs main-looper work until [done] holds (network answers arrive on other threads). */
fun idleUntil(done: () -> Boolean) {
    // On timeout the loop returns quietly, leaving the caller's assertion to fail.
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Sets the default time zone so that the local hour now is [hour]. */
fun atLocalHour(hour: Int) {
    val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
    // The offset is the gap in hours. For example, UTC 22 with hour 1 gives -21 h, so local time
    // reads 01. Minutes are unchanged.
    TimeZone.setDefault(SimpleTimeZone((hour - utcHour) * 3_600_000, "test"))
}
