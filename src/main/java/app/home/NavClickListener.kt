/*
 * Sends a click to one of twelve actions, chosen by the option number fixed at construction.
 * Options 0 and 3 to 9 start the app's own screens. Options 1 and 2 open a chat link and the
 * dialer for the fragment's mobileNo. Option 10 shares shareMessage as plain text, and option 11
 * opens appLink. The fragment's fields are read when the click happens, not when the listener is
 * created, so the values from the latest user-details reply are used. Any other option number
 * throws.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.view.View
import com.e.kkmatka.AddFunds
import com.e.kkmatka.Bidhistory
import com.e.kkmatka.Contactus
import com.e.kkmatka.GameRates
import com.e.kkmatka.Profile
import com.e.kkmatka.Wallet
import com.e.kkmatka.WinningHistory
import com.e.kkmatka.howtoplay

class NavClickListener(private val option: Int, private val fragment: HomeFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        when(option){
            0 -> {
                val intent = Intent(fragment.activity!!, Profile::class.java)
                fragment.startActivity(intent)
            }
            1 ->{
                // mobileNo is inserted as it is. Before the first reply it is empty, so the link
                // carries an empty phone parameter.
                val URL = "https://api.whatsapp.com/send?phone=${fragment.mobileNo}"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(URL)
                fragment.startActivity(intent)
            }
            2 ->{
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does
                // not place the call, so no call permission is involved.
                val u: Uri =
                    Uri.parse("tel:${fragment.mobileNo}")

                // Create the intent and set the data for the
                // intent as the phone number.
                val i = Intent(Intent.ACTION_DIAL, u)
                fragment.startActivity(i)
            }
            3 -> {
                val intent = Intent(fragment.activity!!, AddFunds::class.java)
                fragment.startActivity(intent)
            }
            4 ->{
                val intent = Intent(fragment.activity!!, Wallet::class.java)
                fragment.startActivity(intent)
            }
            5 -> {
                val intent = Intent(fragment.activity!!, WinningHistory::class.java)
                fragment.startActivity(intent)
            }
            6 -> {
                val intent = Intent(fragment.activity!!, Bidhistory::class.java)
                fragment.startActivity(intent)
            }
            7 -> {
                val intent = Intent(fragment.activity!!, GameRates::class.java)
                fragment.startActivity(intent)
            }
            8 -> {
                val intent = Intent(fragment.activity!!, howtoplay::class.java)
                fragment.startActivity(intent)
            }
            9 -> {
                val intent = Intent(fragment.activity, Contactus::class.java)
                fragment.startActivity(intent)
            }
            10 -> {
                // The intent is sent without a chooser. The "text/plain" type lets any app that
                // accepts shared text handle it.
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                // Put text as extra
                sharingIntent.putExtra(Intent.EXTRA_TEXT, fragment.shareMessage)
                sharingIntent.type = "text/plain"
                fragment.startActivity(sharingIntent)
            }
            11 -> {
                // Before the first successful response appLink is empty: there is nothing to open.
                if (fragment.appLink.isEmpty()) return
                val intent = Intent(Intent.ACTION_VIEW)
                // The link is whatever the latest user-details reply stored in appLink.
                intent.data = Uri.parse(fragment.appLink)
                fragment.startActivity(intent)
            }
            else -> throw NullPointerException()
        }
    }
}
