/*
 * Click handler with an empty body, so a tap on the view it is set on has no effect.
 */
package app.games.adapter

import android.view.View

/**
 * Play area while betting is off: the tap is ignored.
 */
class GameStatusListener(private val adapter: GamesAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
