/*
 * Handles a tap on a game row. While the adapter's rvstatus is anything but "0", an open game
 * (status 1) starts the Games activity with the row's title and id as extras. A closed game
 * vibrates the device for 500 ms and shakes that row's playRelay. Row data come from the adapter's
 * result list, at the position fixed when the row was bound.
 */
package app.games.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.AnimationUtils

import com.e.kkmatka.Games
import com.e.kkmatka.R

class GameClickListener(private val adapter: GamesAdapter, private val position: Int, private val holder: GamesAdapter.GameViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (adapter.rvstatus != "0") {
            if (Integer.valueOf(adapter.result[position].status) == 1) {
                val intent = Intent(adapter.context, Games::class.java)
                intent.putExtra("title", adapter.result[position].title)
                intent.putExtra("id", adapter.result[position].id)
                adapter.context.startActivity(intent)
            } else {
                val vibrator = adapter.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                // VibrationEffect exists only from API 26 (O), so older releases use the plain
                // millisecond overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(500)
                }

                val shake = AnimationUtils.loadAnimation(adapter.context, R.anim.shake)
                holder.playRelay.startAnimation(shake)
            }
        }
    }
}
