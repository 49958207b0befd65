/*
 * Confirms the second date choice on the WinningHistory screen. On a click it writes the value of
 * getDatePicker1 into edtdob1 as year-month-day and closes listDialog1.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.e.kkmatka.WinningHistory;

import kotlin.jvm.internal.Intrinsics;

public final class WinningHistoryAltDateListener implements View.OnClickListener {
    public final WinningHistory history;

    public WinningHistoryAltDateListener(WinningHistory history) {
        this.history = history;
    }

    @Override
    public final void onClick(View it) {
        TextView edtdob1 = this.history.edtdob1;
        // A null edtdob1 throws before the picker is read, so the dialog stays open.
        if (edtdob1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtdob1");
            throw null;
        }
        // DatePicker months are zero-based, hence the +1. Month index 6 and day 14 give 7-14 after
        // the year, unpadded.
        edtdob1.setText(String.valueOf(this.history.getDatePicker1().getYear()) + "-" + (this.history.getDatePicker1().getMonth() + 1) + "-" + this.history.getDatePicker1().getDayOfMonth());
        Dialog dialog = this.history.listDialog1;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            // The date text is already set by the time a missing dialog throws here.
            Intrinsics.throwUninitializedPropertyAccessException("listDialog1");
            throw null;
        }
    }
}
