/*
 * A template fragment whose visibility hooks work both when it is resumed and when it is shown
 * with hide/show. Tab screens switch that way. Hiding calls no hook. The first-visible flag lives
 * in the instance, so a rebuilt fragment runs onFirstVisible again.
 */
package com.app.step.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutId(). Once the view exists: initView, then registerBus. Each time the fragment
 * shows (resumed while not hidden, or shown again after hide): onFirstVisible the first time, then
 * refreshAllStates.
 */
abstract class BaseFragment : Fragment() {
    /**
     * Cleared on the first onShown and never set back.
     */
    private var firstVisible = true

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerBus()
    }

    override fun onResume() {
        super.onResume()
        // A fragment that is resumed while hidden is not counted as shown here; it counts only
        // when onHiddenChanged later reports it visible.
        if (!isHidden) onShown()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) onShown()
    }

    private fun onShown() {
        if (firstVisible) {
            firstVisible = false
            onFirstVisible()
        }
        // Runs on every showing, and after onFirstVisible on the first one, so setup done there is
        // in place before the refresh.
        refreshAllStates()
    }

    open fun initView() {}

    open fun registerBus() {}

    open fun onFirstVisible() {}

    open fun refreshAllStates() {}
}
