package com.e.kkmatka;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import g.b.c.h_2;

import i.n.c.g_2;

/**
 * Withdraw method chooser. Four cards open the payment detail screens. The fifth either opens
 * Withdrawfund or shows a toast, depending on the stored withdrawstatus.
 */
public final class WithdrawBetween extends h_2 {

    public CardView bankcard;
    public CardView paytmcard;
    public CardView phonepecard;
    public CardView googlepaycard;
    public CardView withdrawcard;
    public String withdrawstaus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_between);
        View findViewById = findViewById(R.id.bankcard);
        g_2.d(findViewById, "findViewById(R.id.bankcard)");
        this.bankcard = (CardView) findViewById;
        View findViewById2 = findViewById(R.id.paytmcard);
        g_2.d(findViewById2, "findViewById(R.id.paytmcard)");
        this.paytmcard = (CardView) findViewById2;
        View findViewById3 = findViewById(R.id.phonepecard);
        g_2.d(findViewById3, "findViewById(R.id.phonepecard)");
        this.phonepecard = (CardView) findViewById3;
        View findViewById4 = findViewById(R.id.googlepaycard);
        g_2.d(findViewById4, "findViewById(R.id.googlepaycard)");
        this.googlepaycard = (CardView) findViewById4;
        View findViewById5 = findViewById(R.id.withdrawcard);
        g_2.d(findViewById5, "findViewById(R.id.withdrawcard)");
        this.withdrawcard = (CardView) findViewById5;
        // Mode 0 is Context.MODE_PRIVATE. The status is read once per creation, so a later change
        // applies only when the activity is created again.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrf", 0);
        g_2.d(sharedPreferences, "getSharedPreferences(\"My\u2026f\", Context.MODE_PRIVATE)");
        // String.valueOf turns a missing key into the text "null", so withdrawstaus is never null
        // after this line.
        this.withdrawstaus = String.valueOf(sharedPreferences.getString("withdrawstatus", (String) null));
        CardView cardView = this.bankcard;
        if (cardView != null) {
            cardView.setOnClickListener(new WithdrawBetweenClickListener(0, this));
            CardView cardView2 = this.paytmcard;
            if (cardView2 != null) {
                cardView2.setOnClickListener(new WithdrawBetweenClickListener(1, this));
                CardView cardView3 = this.phonepecard;
                if (cardView3 != null) {
                    cardView3.setOnClickListener(new WithdrawBetweenClickListener(2, this));
                    CardView cardView4 = this.googlepaycard;
                    if (cardView4 != null) {
                        cardView4.setOnClickListener(new WithdrawBetweenClickListener(3, this));
                        String str = this.withdrawstaus;
                        if (str != null) {
                            // Wallet tests the same key against "1", with toast and Withdrawfund
                            // the other way round. So here the else branch opens Withdrawfund,
                            // while in Wallet the else branch shows the toast. Keep both in mind
                            // when changing the stored values.
                            if (g_2.a(str, "0")) {
                                CardView cardView5 = this.withdrawcard;
                                if (cardView5 != null) {
                                    cardView5.setOnClickListener(new WithdrawBetweenClickListener(4, this));
                                    return;
                                } else {
                                    g_2.k("withdrawcard");
                                    throw null;
                                }
                            } else {
                                CardView cardView6 = this.withdrawcard;
                                if (cardView6 != null) {
                                    cardView6.setOnClickListener(new WithdrawBetweenClickListener(5, this));
                                } else {
                                    g_2.k("withdrawcard");
                                    throw null;
                                }
                            }
                        } else {
                            g_2.k("withdrawstaus");
                            throw null;
                        }
                    } else {
                        g_2.k("googlepaycard");
                        throw null;
                    }
                } else {
                    g_2.k("phonepecard");
                    throw null;
                }
            } else {
                g_2.k("paytmcard");
                throw null;
            }
        } else {
            g_2.k("bankcard");
            throw null;
        }
    }
}
