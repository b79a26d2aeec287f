/*
 * Shows clock-in icons for six exercises (walk, rope, running, riding, hula and sit-up), each
 * drawn checked or normal from its own integer flag in PrefsUtil. refreshAllStates puts a tap
 * handler on every icon and then redraws every icon from its stored flag. A tap on an icon whose
 * flag is 0 opens a LoadingDialog, stores 1 and redraws only that icon, so an exercise can be
 * clocked in just once while its flag stays 1. The fragment subscribes to EventBus in registerBus
 * and unsubscribes in onDestroy.
 */
package com.app.step.ui.fragment

import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import com.app.step.ui.base.BaseFragment
import com.common.event.bean.SportEvent
import com.yn.step.yunhe.R
import core.util.app.helper.PrefsUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExerciseClockFragment : BaseFragment() {
    /**
     * Holds the dialog from the latest showLoadingDialog call and stays null until the first tap
     * that clocks an exercise in.
     */
    var loadingDialog: LoadingDialog? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The unregister happens here and not in onDestroyView, so the subscription outlives the view
     * until the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exercise
    }

    /**
     * Only the value 1 selects the checked image; 0, which is also the default for a key never
     * stored, or any other value selects the normal one. requireView throws when there is no view,
     * and the same holds for every update method here.
     */
    fun updateRunningState() {
        if (PrefsUtil.getInt("isRunningClock", 0) == 1) {
            requireView().findViewById<AppCompatImageView>(R.id.im_running_state).setImageResource(R.mipmap.ic_running_checked)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.im_running_state).setImageResource(R.mipmap.ic_running_normal)
        }
    }

    /**
     * Listeners are bound before the icons are drawn, and both steps call requireView, so this
     * must run only while the fragment's view exists.
     */
    override fun refreshAllStates() {
        bindClickListeners()
        updateWalkState()
        updateRopeState()
        updateRunningState()
        updateRidingState()
        updateHulaState()
        updateSitupState()
    }

    /**
     * Pairs with the unregister call in onDestroy.
     */
    override fun registerBus() {
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun updateHulaState() {
        if (PrefsUtil.getInt("isHulaClock", 0) == 1) {
            requireView().findViewById<AppCompatImageView>(R.id.im_hula_state).setImageResource(R.mipmap.ic_hula_checked)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.im_hula_state).setImageResource(R.mipmap.ic_hula_normal)
        }
    }

    fun updateSitupState() {
        if (PrefsUtil.getInt("isSitupClock", 0) == 1) {
            requireView().findViewById<AppCompatImageView>(R.id.im_situp_state).setImageResource(R.mipmap.ic_situp_checked)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.im_situp_state).setImageResource(R.mipmap.ic_situp_normal)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: SportEvent) {
    }

    /**
     * Builds a new dialog on every call and replaces whatever the field held before.
     */
    fun showLoadingDialog() {
        loadingDialog = LoadingDialog(requireActivity())
        loadingDialog?.show()
    }

    fun updateWalkState() {
        if (PrefsUtil.getInt("isWalkClock", 0) == 1) {
            requireView().findViewById<AppCompatImageView>(R.id.im_walk_state).setImageResource(R.mipmap.ic_walk_checked)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.im_walk_state).setImageResource(R.mipmap.ic_walk_normal)
        }
    }

    fun updateRidingState() {
        if (PrefsUtil.getInt("isRidingClock", 0) == 1) {
            requireView().findViewById<AppCompatImageView>(R.id.im_riding_state).setImageResource(R.mipmap.ic_riding_checked)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.im_riding_state).setImageResource(R.mipmap.ic_riding_normal)
        }
    }

    // A tap clocks an exercise in once: shows the dialog, stores the flag and refreshes its icon.
    fun bindClickListeners() {
        // Example: with no isWalkClock key stored, getInt returns 0, so the dialog opens, 1 is
        // stored and the walk icon turns checked. A second tap reads 1 and does nothing. The flag
        // is written before updateWalkState so that the redraw reads the new value.
        ClickHelper.bindClick(requireView().findViewById<AppCompatImageView>(R.id.im_walk_state), object : ClickHelper.OnClick {
            override fun onClick() {
                val isWalkClock = PrefsUtil.getInt("isWalkClock", 0)
                if (isWalkClock == 0) {
                    showLoadingDialog()
                    PrefsUtil.putInt("isWalkClock", 1)
                    updateWalkState()
                }
            }
        })
        // Follows the same steps as the walk handler, keyed on isRopeClock and the rope icon.
        ClickHelper.bindClick(requireView().findViewById<AppCompatImageView>(R.id.im_rope_state), object : ClickHelper.OnClick {
            override fun onClick() {
                val isRopeClock = PrefsUtil.getInt("isRopeClock", 0)
                if (isRopeClock == 0) {
                    showLoadingDialog()
                    PrefsUtil.putInt("isRopeClock", 1)
                    updateRopeState()
                }
            }
        })
        ClickHelper.bindClick(requireView().findViewById<AppCompatImageView>(R.id.im_running_state), object : ClickHelper.OnClick {
            override fun onClick() {
                val isRunningClock = PrefsUtil.getInt("isRunningClock", 0)
                if (isRunningClock == 0) {
                    showLoadingDialog()
                    PrefsUtil.putInt("isRunningClock", 1)
                    updateRunningState()
                }
            }
        })
        ClickHelper.bindClick(requireView().findViewById<AppCompatImageView>(R.id.im_riding_state), object : ClickHelper.OnClick {
            override fun onClick() {
                val isRidingClock = PrefsUtil.getInt("isRidingClock", 0)
                if (isRidingClock == 0) {
                    showLoadingDialog()
                    PrefsUtil.putInt("isRidingClock", 1)
                    updateRidingState()
                }
            }
        })
        ClickHelper.bindClick(requireView().findViewById<AppCompatImageView>(R.id.im_hula_state), object : ClickHelper.OnClick {
            override fun onClick() {
                val isHulaClock = PrefsUtil.getInt("isHulaClock", 0)
                if (isHulaClock == 0) {
                    showLoadingDialog()
                    PrefsUtil.putInt("isHulaClock", 1)
                    updateHulaState()
                }
            }
        })
        // The sit-up handler closes the set of six; a tap on an icon whose flag holds any value
        // other than 0 is ignored.
        ClickHelper.bindClick(requireView().findViewById<AppCompatImageView>(R.id.im_situp_state), object : ClickHelper.OnClick {
            override fun onClick() {
                val isSitupClock = PrefsUtil.getInt("isSitupClock", 0)
                if (isSitupClock == 0) {
                    showLoadingDialog()
                    PrefsUtil.putInt("isSitupClock", 1)
                    updateSitupState()
                }
            }
        })
    }

    /**
     * Applies the same rule to the rope icon: 1 in isRopeClock gives the checked image, and
     * anything else gives the normal one.
     */
    fun updateRopeState() {
        if (PrefsUtil.getInt("isRopeClock", 0) == 1) {
            requireView().findViewById<AppCompatImageView>(R.id.im_rope_state).setImageResource(R.mipmap.ic_rope_checked)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.im_rope_state).setImageResource(R.mipmap.ic_rope_normal)
        }
    }
}
