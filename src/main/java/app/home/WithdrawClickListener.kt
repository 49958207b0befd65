/*
 * Handles the withdraw tile. Option 0, which HomeFragment sets when withdraw_status is "0", shows
 * a toast about the allowed time. Option 1 opens the withdraw screen, and any other value throws.
 */
package app.home

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.e.kkmatka.Withdrawfund

class WithdrawClickListener(private val option:Int, private val fragment: HomeFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        when(option){
            0 ->{
                Toast.makeText(fragment.activity!!,"You can withdraw only in Given Time",Toast.LENGTH_SHORT).show()
            }
            1->{
                val intent = Intent(fragment.activity!!, Withdrawfund::class.java)
                fragment.startActivity(intent)
            }
            else -> throw NullPointerException()
        }
    }
}
