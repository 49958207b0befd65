/*
 * Handles a tap on a starline row. Status 1 opens the starlinegames activity with the row's title
 * and id as extras, and any other status vibrates the device for 500 ms. Row data come from the
 * adapter's result list, at the position fixed when the row was bound.
 */
package app.games.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.AnimationUtils

import com.e.kkmatka.R
import com.e.kkmatka.starlinegames

class StarlineClickListener(private val adapter: StarlineAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (Integer.valueOf(adapter.result[position].status) == 1) {
            val intent = Intent(adapter.context, starlinegames::class.java)
            intent.putExtra("title", adapter.result[position].title)
            intent.putExtra("id", adapter.result[position].id)
            adapter.context.startActivity(intent)
        } else {
            val vibrator = adapter.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator


            // VibrationEffect needs API 26 (O), so earlier releases call the older overload that
            // takes a duration in milliseconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(500)
            }

            val shake = AnimationUtils.loadAnimation(adapter.context, R.anim.shake)

        }
    }
}
