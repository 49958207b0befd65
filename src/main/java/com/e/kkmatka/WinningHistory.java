/*
 * Winning history screen with two date fields. Each field opens its own date dialog built by
 * dateDialog. The OK listeners are given this activity and read the chosen date through
 * getDatePicker or getDatePicker1. Both dialogs are built once in onCreate and reused on every
 * tap.
 */
package com.e.kkmatka;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.DialogDismissListener;
import app.callbacks.WinningHistoryAltDateListener;
import app.callbacks.WinningHistoryDateListener;

/**
 * Winning history: a from and a to date, each picked in its own dialog.
 */
public final class WinningHistory extends AppCompatActivity {
    public TextView edtdob;
    public TextView edtdob1;
    public Dialog listDialog;
    public Dialog listDialog1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        edtdob = findViewById(R.id.edtdob);
        edtdob1 = findViewById(R.id.edtdob1);
        // Built once, so a reopened dialog keeps its last picked date.
        listDialog = dateDialog(this, new WinningHistoryDateListener(this));
        listDialog1 = dateDialog(this, new WinningHistoryAltDateListener(this));
        edtdob.setOnClickListener(v -> listDialog.show());
        edtdob1.setOnClickListener(v -> listDialog1.show());
    }

    /**
     * Both dialogs inflate dialog_date, so the picker id is the same. Each picker is looked up in
     * its own dialog so the two dates stay apart.
     */
    public DatePicker getDatePicker() {
        return listDialog.findViewById(R.id.datepicker);
    }

    public DatePicker getDatePicker1() {
        return listDialog1.findViewById(R.id.datepicker);
    }

    /** A dialog holding a DatePicker, whose OK button runs ok and whose cancel button closes it. */
    static Dialog dateDialog(Activity activity, View.OnClickListener ok) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_date);
        dialog.findViewById(R.id.btnok).setOnClickListener(ok);
        // Cancel only dismisses the dialog; the field keeps its earlier text.
        dialog.findViewById(R.id.btncancel).setOnClickListener(new DialogDismissListener(dialog));
        return dialog;
    }
}
