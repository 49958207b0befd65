/*
 * Confirms the first date choice on the starlinewinhistory screen. On a click it copies the value
 * of getDatePicker into edtdob as year-month-day and closes listDialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.e.kkmatka.starlinewinhistory;

import kotlin.jvm.internal.Intrinsics;

public final class StarlineWinHistoryDateListener implements View.OnClickListener {
    public final starlinewinhistory activity;

    public StarlineWinHistoryDateListener(starlinewinhistory activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        TextView edtdob = this.activity.edtdob;
        // A null edtdob throws before the picker is read or the dialog is touched.
        if (edtdob == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtdob");
            throw null;
        }
        // Months from getMonth run 0 to 11, so index 0 and day 1 become 1-1 after the year.
        // Numbers are not zero-padded.
        edtdob.setText(String.valueOf(this.activity.getDatePicker().getYear()) + "-" + (this.activity.getDatePicker().getMonth() + 1) + "-" + this.activity.getDatePicker().getDayOfMonth());
        Dialog dialog = this.activity.listDialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            // If listDialog is null the date text is already set, and this throws.
            Intrinsics.throwUninitializedPropertyAccessException("listDialog");
            throw null;
        }
    }
}
