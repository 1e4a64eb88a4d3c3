/*
 * Posts the subclass's action after its delay on each resume, cancelling it on pause.
 */
package com.lw.internalmarkiting.ui.activities

import androidx.databinding.ViewDataBinding

abstract class AbsSplashActivity<T : ViewDataBinding> : FullScreenActivity<T>() {

    /**
     * Must return one fixed instance, so that removal in onPause matches the posted one.
     */
    abstract val action: Runnable

    abstract val delay: Long

    override fun onResume() {
        super.onResume()
        handler.postDelayed(action, delay)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(action)
    }
}
