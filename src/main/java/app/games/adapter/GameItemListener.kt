/*
 * Opens a game's chart page in whatever app handles the link when a row is tapped. The URI is the
 * stored "chart" prefix followed by that row's game id.
 */
package app.games.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Opens the chart page of the row's game: the chart link of the games reply, stored under
 * "chart", with the game id.
 */
class GameItemListener(private val adapter: GamesAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val chart = adapter.context.getSharedPreferences("MyPrf", Context.MODE_PRIVATE).getString("chart", "")
        val intent = Intent(Intent.ACTION_VIEW)
        // The id is appended with no separator. For example, a stored prefix ending "?id=" and a
        // game id "12" give a URI ending "?id=12". If nothing is stored under "chart", the URI is
        // the bare id. The row is the position given when the listener was made.
        intent.data = Uri.parse(chart + adapter.result[position].id)
        adapter.context.startActivity(intent)
    }
}
