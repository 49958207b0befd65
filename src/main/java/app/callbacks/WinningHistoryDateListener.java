/*
 * Confirms the first date choice on the WinningHistory screen. On a click it copies the value of
 * getDatePicker into edtdob as year-month-day and closes listDialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.e.kkmatka.WinningHistory;

import kotlin.jvm.internal.Intrinsics;

public final class WinningHistoryDateListener implements View.OnClickListener {
    public final WinningHistory history;

    public WinningHistoryDateListener(WinningHistory history) {
        this.history = history;
    }

    @Override
    public final void onClick(View it) {
        TextView edtdob = this.history.edtdob;
        // edtdob is checked first, so a null view throws with the dialog still open.
        if (edtdob == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtdob");
            throw null;
        }
        // getMonth counts from 0, so index 3 and day 2 give 4-2 after the year, with no padding.
        edtdob.setText(String.valueOf(this.history.getDatePicker().getYear()) + "-" + (this.history.getDatePicker().getMonth() + 1) + "-" + this.history.getDatePicker().getDayOfMonth());
        Dialog dialog = this.history.listDialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            // If listDialog is null this throws after edtdob has already been updated.
            Intrinsics.throwUninitializedPropertyAccessException("listDialog");
            throw null;
        }
    }
}
