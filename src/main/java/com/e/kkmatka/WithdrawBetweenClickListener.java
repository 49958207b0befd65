/*
 * Handles taps on the WithdrawBetween cards. The constructor fixes an action number and a target,
 * and onClick switches on the number and casts the target to WithdrawBetween. Actions 0 to 3 and 5
 * start another activity, and 4 shows a short toast. The numbers do not match
 * WalletClickListener's, where 4 opens Withdrawfund and 5 shows the toast.
 */
package com.e.kkmatka;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class WithdrawBetweenClickListener implements View.OnClickListener {

    public final Object target;
    public final int action;


    public WithdrawBetweenClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent((WithdrawBetween) this.target, bankdetails.class);
                ((WithdrawBetween) this.target).startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent((WithdrawBetween) this.target, Paytm.class);
                ((WithdrawBetween) this.target).startActivity(intent2);
                return;
            case 2:
                Intent intent3 = new Intent((WithdrawBetween) this.target, Phonepe.class);
                ((WithdrawBetween) this.target).startActivity(intent3);
                return;
            case 3:
                Intent intent4 = new Intent((WithdrawBetween) this.target, gpay.class);
                ((WithdrawBetween) this.target).startActivity(intent4);
                return;
            case 4:
                Toast.makeText((WithdrawBetween) this.target, "You can withdraw only in given time", 0).show();
                return;
            case 5:
                Intent intent5 = new Intent((WithdrawBetween) this.target, Withdrawfund.class);
                ((WithdrawBetween) this.target).startActivity(intent5);
                return;
            // Any other action number throws a NullPointerException through throw null; the cast
            // also throws ClassCastException if the target is not a WithdrawBetween.
            default:
                throw null;
        }
    }
}
