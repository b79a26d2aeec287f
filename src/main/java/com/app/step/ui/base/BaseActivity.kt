/*
 * A template for the app's activities: subclasses give a layout and override hooks that onCreate
 * calls once, in a fixed order.
 */
package com.app.step.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Sets getLayoutId() as the content view, then calls initView, initAfterCreate and
 * setTabClickListeners in that order.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before any hook runs, so findViewById inside initView already
        // finds the layout's views.
        setContentView(getLayoutId())
        initView(savedInstanceState)
        initAfterCreate(savedInstanceState)
        setTabClickListeners()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initAfterCreate(savedInstanceState: Bundle?) {}

    open fun setTabClickListeners() {}
}
