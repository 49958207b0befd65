/*
 * Shows one date field whose taps open a date dialog made by WinningHistory.dateDialog with a
 * StarlineBidHistoryDateListener for this activity, and exposes the picker inside that dialog.
 */
package com.e.kkmatka;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.StarlineBidHistoryDateListener;

/**
 * Starline bid history: one date, picked in a dialog.
 */
public final class starlinebidhistory extends AppCompatActivity {
    public TextView edtdob1;
    public Dialog listDialog1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starlinebidhistory);
        edtdob1 = findViewById(R.id.edtdob1);
        // Built once per onCreate and reused by every tap, so the picker keeps its last date while
        // the activity lives.
        listDialog1 = WinningHistory.dateDialog(this, new StarlineBidHistoryDateListener(this));
        edtdob1.setOnClickListener(v -> listDialog1.show());
    }

    public DatePicker getDatePicker1() {
        return listDialog1.findViewById(R.id.datepicker);
    }
}
