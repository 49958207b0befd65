/*
 * Confirms a date choice on the starlinebidhistory screen. On a click it writes the value of the
 * first date picker into edtdob1 as year-month-day, then closes listDialog1.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.e.kkmatka.starlinebidhistory;

import kotlin.jvm.internal.Intrinsics;

public final class StarlineBidHistoryDateListener implements View.OnClickListener {
    public final starlinebidhistory activity;

    public StarlineBidHistoryDateListener(starlinebidhistory activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        TextView edtdob1 = this.activity.edtdob1;
        // edtdob1 is checked first, so an uninitialised view throws and listDialog1 stays open.
        if (edtdob1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtdob1");
            throw null;
        }
        // DatePicker months start at zero, hence the +1. Month index 2 and day 5 give text ending
        // in -3-5, with no zero padding.
        edtdob1.setText(String.valueOf(this.activity.getDatePicker1().getYear()) + "-" + (this.activity.getDatePicker1().getMonth() + 1) + "-" + this.activity.getDatePicker1().getDayOfMonth());
        Dialog dialog = this.activity.listDialog1;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            // The text has already been written when a missing dialog throws here.
            Intrinsics.throwUninitializedPropertyAccessException("listDialog1");
            throw null;
        }
    }
}
