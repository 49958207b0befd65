/*
 * Builds a screen of five cards and gives each a WithdrawBetweenClickListener whose action number
 * decides what a tap does. Four cards always open fixed screens. The withdraw card depends on the
 * withdrawstatus text, read once from the SharedPreferences file "MyPrf". Only the exact text "0"
 * blocks it with a toast; every other value, including the text "null" that String.valueOf makes
 * of a missing key, opens Withdrawfund. Wallet reads the same key but enables withdrawal only on
 * "1", so for values such as "2" or a missing key this screen opens Withdrawfund where Wallet
 * shows its toast.
 */
package com.e.kkmatka;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawBetween extends AppCompatActivity {

    public CardView bankcard;
    public CardView paytmcard;
    public CardView phonepecard;
    public CardView googlepaycard;
    public CardView withdrawcard;
    /**
     * Holds the preference text after onCreate and is null only until then.
     */
    public String withdrawstaus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first, then the lookups; each checkNotNullExpressionValue throws if an
        // id is absent from this layout.
        setContentView(R.layout.activity_withdraw_between);
        View findViewById = findViewById(R.id.bankcard);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.bankcard)");
        this.bankcard = (CardView) findViewById;
        View findViewById2 = findViewById(R.id.paytmcard);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.paytmcard)");
        this.paytmcard = (CardView) findViewById2;
        View findViewById3 = findViewById(R.id.phonepecard);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.phonepecard)");
        this.phonepecard = (CardView) findViewById3;
        View findViewById4 = findViewById(R.id.googlepaycard);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.googlepaycard)");
        this.googlepaycard = (CardView) findViewById4;
        View findViewById5 = findViewById(R.id.withdrawcard);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.withdrawcard)");
        this.withdrawcard = (CardView) findViewById5;
        // Mode 0 is Context.MODE_PRIVATE, as the check message shows.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrf", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\"My\u2026f\", Context.MODE_PRIVATE)");
        this.withdrawstaus = String.valueOf(sharedPreferences.getString("withdrawstatus", (String) null));
        CardView cardView = this.bankcard;
        if (cardView != null) {
            // Fixed actions: bankcard 0, paytmcard 1, phonepecard 2 and googlepaycard 3, each
            // opening its own screen.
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
                        // String.valueOf never yields null, so once the field is set above this
                        // check always passes and only the comparison decides.
                        if (str != null) {
                            // For example, "0" gives action 4, the toast about withdrawal hours,
                            // while "1", "2" or "null" give action 5, which opens Withdrawfund.
                            if (Intrinsics.areEqual(str, "0")) {
                                CardView cardView5 = this.withdrawcard;
                                if (cardView5 != null) {
                                    cardView5.setOnClickListener(new WithdrawBetweenClickListener(4, this));
                                    // Returning here or falling through to the end of the else
                                    // branch has the same effect, since nothing follows the
                                    // wiring.
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("withdrawcard");
                                    throw null;
                                }
                            } else {
                                CardView cardView6 = this.withdrawcard;
                                if (cardView6 != null) {
                                    cardView6.setOnClickListener(new WithdrawBetweenClickListener(5, this));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("withdrawcard");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("withdrawstaus");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("googlepaycard");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("phonepecard");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("paytmcard");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bankcard");
            throw null;
        }
    }
}
