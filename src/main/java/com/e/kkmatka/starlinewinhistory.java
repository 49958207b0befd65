/*
 * Shows two date fields, each opening its own dialog from WinningHistory.dateDialog with a
 * different listener that receives this activity; the two getters expose the picker inside each
 * dialog.
 */
package com.e.kkmatka;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.StarlineWinHistoryAltDateListener;
import app.callbacks.StarlineWinHistoryDateListener;

/**
 * Starline winning history: a from and a to date, each picked in its own dialog.
 */
public final class starlinewinhistory extends AppCompatActivity {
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
        listDialog = WinningHistory.dateDialog(this, new StarlineWinHistoryDateListener(this));
        // A second dialog rather than a shared one, so each field has its own picker and its own
        // listener.
        listDialog1 = WinningHistory.dateDialog(this, new StarlineWinHistoryAltDateListener(this));
        edtdob.setOnClickListener(v -> listDialog.show());
        edtdob1.setOnClickListener(v -> listDialog1.show());
    }

    public DatePicker getDatePicker() {
        return listDialog.findViewById(R.id.datepicker);
    }

    /**
     * Looks inside listDialog1, not listDialog, so it gives the picker behind the edtdob1 field.
     */
    public DatePicker getDatePicker1() {
        return listDialog1.findViewById(R.id.datepicker);
    }
}
