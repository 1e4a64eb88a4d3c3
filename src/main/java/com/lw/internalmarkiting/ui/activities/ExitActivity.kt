/*
 * Shows an exit-confirmation screen that a caller opens for a result. Quit returns RESULT_OK,
 * Cancel closes without setting a result so the caller receives RESULT_CANCELED, and Rate us
 * leaves the screen open.
 */
package com.lw.internalmarkiting.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.lw.internalmarkiting.R
import com.lw.internalmarkiting.ui.Common

class ExitActivity : ContextualActivity(), View.OnClickListener {

    companion object {
        const val CODE_EXIT = 302

        @JvmStatic
        @JvmOverloads
        fun startActivityForResult(activity: Activity, code: Int = CODE_EXIT) {
            activity.startActivityForResult(Intent(activity, ExitActivity::class.java), code)
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class RequestCode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exit)
        findViewById<Button>(R.id.viewRateUs).setOnClickListener(this)
        findViewById<Button>(R.id.viewCancel).setOnClickListener(this)
        findViewById<Button>(R.id.viewQuit).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch and is ignored.
        when (v?.id) {
            R.id.viewRateUs -> Common.rateUs(context)
            R.id.viewCancel -> finish()
            R.id.viewQuit -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
