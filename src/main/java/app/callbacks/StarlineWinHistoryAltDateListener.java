/*
 * Confirms the second date choice on the starlinewinhistory screen. On a click it copies the value
 * of getDatePicker1 into edtdob1 as year-month-day and closes listDialog1.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.e.kkmatka.starlinewinhistory;

import kotlin.jvm.internal.Intrinsics;

public final class StarlineWinHistoryAltDateListener implements View.OnClickListener {
    public final starlinewinhistory activity;

    public StarlineWinHistoryAltDateListener(starlinewinhistory activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        TextView edtdob1 = this.activity.edtdob1;
        // The view is checked before the picker is read, so a null edtdob1 throws and leaves the
        // dialog showing.
        if (edtdob1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtdob1");
            throw null;
        }
        // getMonth is zero-based, so index 11 with day 9 becomes 12-9 after the year. Single
        // digits are not padded.
        edtdob1.setText(String.valueOf(this.activity.getDatePicker1().getYear()) + "-" + (this.activity.getDatePicker1().getMonth() + 1) + "-" + this.activity.getDatePicker1().getDayOfMonth());
        Dialog dialog = this.activity.listDialog1;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            // Reached only after the date text is set, so that update stays even though this
            // throws.
            Intrinsics.throwUninitializedPropertyAccessException("listDialog1");
            throw null;
        }
    }
}
