/*
 * Serves every clickable view of Wallet through one class. The constructor stores an action number
 * and a target, and onClick switches on the number and casts the target to Wallet, so a target of
 * another type throws ClassCastException on the first tap. Actions 0, 2, 4 and 6 to 9 start
 * another activity from the Wallet, 1 triggers its back dispatcher, and 3 and 5 show a short toast
 * instead of opening a screen.
 */
package com.e.kkmatka;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class WalletClickListener implements View.OnClickListener {

    public final Object target;
    /**
     * Valid values are 0 to 9. The number is fixed per instance, so Wallet chooses the behaviour
     * when it creates the listener.
     */
    public final int action;


    public WalletClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intent intent = new Intent((Wallet) this.target, Wallethistory.class);
                ((Wallet) this.target).startActivity(intent);
                return;
            case 1:
                ((Wallet) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                Intent intent2 = new Intent((Wallet) this.target, transferpoins.class);
                ((Wallet) this.target).startActivity(intent2);
                return;
            case 3:
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText((Wallet) this.target, "You are not authorised to tranfer points, Please Contact to Admin", 0).show();
                return;
            case 4:
                Intent intent3 = new Intent((Wallet) this.target, Withdrawfund.class);
                ((Wallet) this.target).startActivity(intent3);
                return;
            case 5:
                Toast.makeText((Wallet) this.target, "You can withdraw only in given time", 0).show();
                return;
            case 6:
                Intent intent4 = new Intent((Wallet) this.target, bankdetails.class);
                ((Wallet) this.target).startActivity(intent4);
                return;
            case 7:
                Intent intent5 = new Intent((Wallet) this.target, Paytm.class);
                ((Wallet) this.target).startActivity(intent5);
                return;
            case 8:
                Intent intent6 = new Intent((Wallet) this.target, Phonepe.class);
                ((Wallet) this.target).startActivity(intent6);
                return;
            case 9:
                Intent intent7 = new Intent((Wallet) this.target, gpay.class);
                ((Wallet) this.target).startActivity(intent7);
                return;
            // Any other action number throws a NullPointerException through throw null.
            default:
                throw null;
        }
    }
}
