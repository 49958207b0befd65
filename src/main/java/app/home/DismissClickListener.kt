package app.home

import android.view.View
import c.f.a.a.h.d

/**
 * This closes the given dialog and serves as the "no" button of the logout prompt.
 */
class DismissClickListener(private val dialog:d): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
