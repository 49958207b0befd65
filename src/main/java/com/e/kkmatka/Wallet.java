/*
 * Builds the wallet screen: onCreate inflates the layout, binds one back image and seven
 * RelativeLayout buttons, and gives each its own WalletClickListener whose action number decides
 * what a tap does. Five buttons get fixed actions. The transfer and withdraw buttons are wired
 * from two flags read from the SharedPreferences file "MyPrf", which Wallethistory and
 * WithdrawBetween also open. The flags are read only in onCreate, so a changed preference takes
 * effect the next time the activity is created, not on resume.
 */
package com.e.kkmatka;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Wallet extends AppCompatActivity {

    /**
     * Each view field is set once in onCreate. Every findViewById result first passes Kotlin's
     * checkNotNullExpressionValue, which throws a NullPointerException naming the call when the
     * layout lacks that id, so no field is left null after onCreate returns.
     */
    public ImageView imgback;
    public RelativeLayout transferbtn;
    public RelativeLayout withdrawbtn;
    public RelativeLayout bankbtn;
    public RelativeLayout paytmbtn;
    public RelativeLayout phonepebtn;
    public RelativeLayout gpaybtn;
    public RelativeLayout historybtn;

    /**
     * Holds the preference text copied in onCreate. Only the exact string "1" counts as enabled,
     * so "true", " 1" or the text "null" all select the blocked branch.
     */
    public String transferpointstatus = "";
    public String withdrawstatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById, or every lookup returns null and the
        // first non-null check throws.
        setContentView((int) R.layout.activity_wallet);
        View findViewById = findViewById(R.id.imgback);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.imgback)");
        ImageView imgBack = (ImageView) findViewById;
        this.imgback = imgBack;
        // Action 1 hands the tap to the back dispatcher, as a system back press would.
        imgBack.setOnClickListener(new WalletClickListener(1, this));
        View findViewById2 = findViewById(R.id.transferbtn);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.transferbtn)");
        this.transferbtn = (RelativeLayout) findViewById2;
        View findViewById3 = findViewById(R.id.withdrawbtn);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.withdrawbtn)");
        this.withdrawbtn = (RelativeLayout) findViewById3;
        View findViewById4 = findViewById(R.id.bankbtn);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.bankbtn)");
        this.bankbtn = (RelativeLayout) findViewById4;
        View findViewById5 = findViewById(R.id.paytmbtn);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.paytmbtn)");
        this.paytmbtn = (RelativeLayout) findViewById5;
        View findViewById6 = findViewById(R.id.phonepebtn);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.phonepebtn)");
        this.phonepebtn = (RelativeLayout) findViewById6;
        View findViewById7 = findViewById(R.id.gpaybtn);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.gpaybtn)");
        this.gpaybtn = (RelativeLayout) findViewById7;
        View findViewById8 = findViewById(R.id.historybtn);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.historybtn)");
        this.historybtn = (RelativeLayout) findViewById8;
        // Mode 0 is Context.MODE_PRIVATE, as the check message shows; the file name must match the
        // file these keys are stored in.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrf", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\"My\u2026f\", Context.MODE_PRIVATE)");
        // String.valueOf turns a missing key into the four-letter text "null", never a Java null,
        // so Intrinsics.areEqual always receives a string.
        this.transferpointstatus = String.valueOf(sharedPreferences.getString("transfer_point_status", null));
        this.withdrawstatus = String.valueOf(sharedPreferences.getString("withdrawstatus", null));
        // For the transfer button, "1" gives action 2, which opens the transfer screen, and
        // anything else gives action 3, a toast saying the user is not authorised. For example, a
        // stored "0" and no key at all both end in the toast.
        if (Intrinsics.areEqual(this.transferpointstatus, "1")) {
            RelativeLayout relativeLayout = this.transferbtn;
            if (relativeLayout != null) {
                relativeLayout.setOnClickListener(new WalletClickListener(2, this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("transferbtn");
                throw null;
            }
        } else {
            RelativeLayout relativeLayout2 = this.transferbtn;
            if (relativeLayout2 != null) {
                relativeLayout2.setOnClickListener(new WalletClickListener(3, this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("transferbtn");
                throw null;
            }
        }
        // The withdraw button follows the same rule: "1" gives action 4 (open Withdrawfund) and
        // anything else gives action 5 (a toast about withdrawal hours). WithdrawBetween reads the
        // same key but blocks only on "0", so a missing key blocks here and not there.
        if (Intrinsics.areEqual(this.withdrawstatus, "1")) {
            RelativeLayout relativeLayout3 = this.withdrawbtn;
            if (relativeLayout3 != null) {
                relativeLayout3.setOnClickListener(new WalletClickListener(4, this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("withdrawbtn");
                throw null;
            }
        } else {
            RelativeLayout relativeLayout4 = this.withdrawbtn;
            if (relativeLayout4 != null) {
                relativeLayout4.setOnClickListener(new WalletClickListener(5, this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("withdrawbtn");
                throw null;
            }
        }
        // The remaining five buttons are wired regardless of the flags: bankbtn 6, paytmbtn 7,
        // phonepebtn 8, gpaybtn 9 and historybtn 0. The nesting stops at the first field found
        // null and throws Kotlin's uninitialized-property exception naming it.
        RelativeLayout relativeLayout5 = this.bankbtn;
        if (relativeLayout5 != null) {
            relativeLayout5.setOnClickListener(new WalletClickListener(6, this));
            RelativeLayout relativeLayout6 = this.paytmbtn;
            if (relativeLayout6 != null) {
                relativeLayout6.setOnClickListener(new WalletClickListener(7, this));
                RelativeLayout relativeLayout7 = this.phonepebtn;
                if (relativeLayout7 != null) {
                    relativeLayout7.setOnClickListener(new WalletClickListener(8, this));
                    RelativeLayout relativeLayout8 = this.gpaybtn;
                    if (relativeLayout8 != null) {
                        relativeLayout8.setOnClickListener(new WalletClickListener(9, this));
                        RelativeLayout relativeLayout9 = this.historybtn;
                        if (relativeLayout9 != null) {
                            relativeLayout9.setOnClickListener(new WalletClickListener(0, this));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("historybtn");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gpaybtn");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("phonepebtn");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("paytmbtn");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bankbtn");
            throw null;
        }
    }
}
