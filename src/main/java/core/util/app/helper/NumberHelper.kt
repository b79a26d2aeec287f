/*
 * Decimal rounding through BigDecimal.valueOf, which rounds the double's shortest decimal string
 * rather than its exact binary value.
 */
package core.util.app.helper

import java.math.BigDecimal
import java.math.RoundingMode

object NumberHelper {
    /** [value] rounded half up to [scale] decimals: 0.617 to 2 gives 0.62. */
    fun round(value: Double, scale: Int): Double =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toDouble()
}
