/*
 * When the observed Boolean is true, puts the search hint icon at the start of the fragment's
 * search field with 8dp padding; false does nothing.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.R

class SearchHintObserver(private val fragment: SearchFragment) : Observer<Any> {

    override fun onChanged(any: Any) {
        if (any as Boolean)
            fragment.searchField?.apply {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.payu_search_hint, 0, 0, 0)
                compoundDrawablePadding = fragment.activity!!.resources.getDimension(R.dimen.payu_dimen_8dp).toInt()
            }
    }
}
