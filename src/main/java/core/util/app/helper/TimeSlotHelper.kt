/*
 * Places the current local hour against a window that includes startHour and excludes endHour.
 */
package core.util.app.helper

import java.util.Calendar

object TimeSlotHelper {
    /** -1 before [startHour], 0 inside [startHour, endHour), 1 from [endHour] on, by the local hour now. */
    fun timeSlot(startHour: Int, endHour: Int): Int {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when {
            hour < startHour -> -1
            // For example, with 20 and 22, hour 19 gives -1, 21 gives 0 and 22 gives 1.
            hour < endHour -> 0
            else -> 1
        }
    }
}
