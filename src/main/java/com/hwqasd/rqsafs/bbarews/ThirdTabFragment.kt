/*
 * A tab fragment that only supplies its layout and uses none of BaseFragment's hooks.
 */
package com.hwqasd.rqsafs.bbarews

import com.app.step.ui.base.BaseFragment
import com.yn.step.yunhe.R

/** The main screen's third tab. */
class ThirdTabFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_third
}
