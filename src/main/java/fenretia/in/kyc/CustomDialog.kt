package fenretia.`in`.kyc

import android.app.Dialog
import android.content.Context
import android.view.Window

class CustomDialog// Here we will initialize our resources
(
        context: Context?,
        //Mandatory parameter we will pas accept our layout resource ID and the pass it to the popup
        layoutId: Int) : Dialog(context!!) {

    // The title feature must be requested before setContentView, or the dialog throws.
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutId)
    }
}
