/*
 * Checks how the Wallet screen's buttons route, based only on the flags it reads from the "MyPrf"
 * preferences. Each case writes the flags with commit(), builds a fresh Wallet and clicks a
 * button. It then reads either the next started intent from the shadow or, when a flag is "0", the
 * absence of one plus the latest toast. No server is started here.
 */
package com.e.kkmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Writes only transfer_point_status. Other keys keep whatever earlier writes in the same test
     * left.
     */
    private Wallet open(String transferPointStatus) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf", Context.MODE_PRIVATE).edit()
                .putString("transfer_point_status", transferPointStatus).commit();
        return Robolectric.buildActivity(Wallet.class).setup().get();
    }

    @Test
    public void transferButtonFollowsTheStoredStatusAndHistoryOpens() {
        Wallet wallet = open("1");
        wallet.findViewById(R.id.transferbtn).performClick();
        assertEquals(transferpoins.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.historybtn).performClick();
        assertEquals(Wallethistory.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

        // A second Wallet is built after the flag turns "0", because the screen reads the flag
        // when it is built.
        Wallet refused = open("0");
        refused.findViewById(R.id.transferbtn).performClick();
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals("You are not authorised to tranfer points, Please Contact to Admin", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawFollowsItsStatusAndTheOtherButtonsOpenTheirScreens() {
        // withdrawstatus must be "1" before open(), since the first button in the loop is
        // withdraw.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf", Context.MODE_PRIVATE).edit()
                .putString("withdrawstatus", "1").commit();
        Wallet wallet = open("1");
        // Paired by index with screens; each click's intent is taken before the next click.
        int[] buttons = {R.id.withdrawbtn, R.id.bankbtn, R.id.paytmbtn, R.id.phonepebtn, R.id.gpaybtn};
        Class<?>[] screens = {Withdrawfund.class, bankdetails.class, Paytm.class, Phonepe.class, gpay.class};
        for (int i = 0; i < buttons.length; i++) {
            wallet.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        }
        wallet.imgback.performClick();
        assertTrue(wallet.isFinishing());

        // Changing withdrawstatus to "0" needs a new Wallet, so closed is built after the write.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf", Context.MODE_PRIVATE).edit()
                .putString("withdrawstatus", "0").commit();
        Wallet closed = open("1");
        closed.findViewById(R.id.withdrawbtn).performClick();
        assertNull(shadowOf(closed).getNextStartedActivity());
        assertEquals("You can withdraw only in given time", ShadowToast.getTextOfLatestToast());
    }
}
