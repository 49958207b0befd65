/*
 * Closes the bottom sheet it was given when the view it is attached to is clicked.
 */
package app.home

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(private val dialog:BottomSheetDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
