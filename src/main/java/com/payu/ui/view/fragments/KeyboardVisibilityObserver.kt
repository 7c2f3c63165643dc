/*
 * Hides or shows the soft keyboard for a KeyboardFragment's activity as an observed Boolean
 * changes: true hides it from the focused view's window, false forces it to show.
 */
package com.payu.ui.view.fragments

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer

class KeyboardVisibilityObserver(private val fragment: KeyboardFragment) : Observer<Any> {

    override fun onChanged(any: Any) {
        // The observed value must be a Boolean, because any other type makes this cast throw.
        if (any as Boolean) {
            // Requires the fragment to be attached, since activity is dereferenced with !!.
            val activity: Activity = fragment.activity!!
            val focusedView: View? = fragment.focusedView
            if (!activity.isFinishing && !activity.isDestroyed) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(focusedView?.windowToken, 0)
            }
        } else {
            val activity: Activity = fragment.activity!!
            if (!activity.isFinishing && !activity.isDestroyed) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }
    }
}
