/*
 * Shows a short toast through the application context, so no activity has to be at hand.
 */
package core.util.app.helper

import android.widget.Toast
import com.host.app.core.AppHost

object ToastHelper {
    fun show(text: CharSequence) {
        Toast.makeText(AppHost.currentContext(), text, Toast.LENGTH_SHORT).show()
    }
}
