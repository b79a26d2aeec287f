/*
 * Receives PolicyDialog's button choice: onAccept for the positive button, onRefuse for the
 * negative one.
 */
package module.ui.view.common.dialog.policy

interface PolicyListener {
    fun onRefuse()

    fun onAccept()
}
