/*
 * Linear interpolation between BigDecimals for animators: fraction 0.5 between 0 and 100 gives
 * 50.0.
 */
package module.ui.view.common.anim

import android.animation.TypeEvaluator
import java.math.BigDecimal

class BigDecimalEvaluator : TypeEvaluator<BigDecimal> {
    override fun evaluate(fraction: Float, startValue: BigDecimal, endValue: BigDecimal): BigDecimal =
        startValue + fraction.toBigDecimal() * (endValue - startValue)
}
