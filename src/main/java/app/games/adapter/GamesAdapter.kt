/*
 * Binds GameResult rows to the gameshome layout. Each row shows its title and open and close
 * times, and spreads firstPart and secondPart across ten single-character cells, with x
 * placeholders and dash separators. It also switches between play and closed indicators according
 * to status. rvstatus is fixed at construction: when it is "0", every indicator is hidden, and
 * GameClickListener reads the same value to decide whether a tap does anything. context and result
 * are public so the listeners can reach them with the bound position.
 */
package app.games.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.e.kkmatka.R

import app.games.model.GameResult

/**
 * rvstatus is compared as a string, so only the exact value "0" switches rows to the inactive
 * display.
 */
class GamesAdapter(
        val context: Context,
        val result: ArrayList<GameResult>,
        val rvstatus: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gameshome, parent, false)
        return GameViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gameViewHolder = holder as GameViewHolder
        gameViewHolder.title.text = result[position].title
        gameViewHolder.openTime.text = "Open: " + result[position].openTime
        gameViewHolder.closeTime.text = "Close: " + result[position].closeTime

        // Both parts are empty, so every digit cell shows x, with dashes at cells 3 and 6 as in
        // the other branches.
        if (result[position].firstPart == "" && result[position].secondPart == "") {
            gameViewHolder.starText0.text = "x"
            gameViewHolder.starText1.text = "x"
            gameViewHolder.starText2.text = "x"
            gameViewHolder.starText3.text = "-"
            gameViewHolder.starText4.text = "x"
            gameViewHolder.starText5.text = "x"
            gameViewHolder.starText6.text = "-"
            gameViewHolder.starText7.text = "x"
            gameViewHolder.starText8.text = "x"
            gameViewHolder.starText9.text = "x"
        } else if ((result[position].firstPart != "" && result[position].secondPart != "") || (result[position].firstPart != "" || result[position].secondPart != "")) {
            // Only firstPart is present. Its characters at indices 0, 1, 2 and 4 fill cells 0–4,
            // index 3 is replaced by a dash, and cell 5 shows *. For example, "123-6" gives 1 2 3
            // - 6 * - x x x. firstPart needs at least five characters or substring throws.
            if (result[position].firstPart != "" && result[position].secondPart == "") {
                gameViewHolder.starText0.text = result[position].firstPart.substring(0, 1)
                gameViewHolder.starText1.text = result[position].firstPart.substring(1, 2)
                gameViewHolder.starText2.text = result[position].firstPart.substring(2, 3)
                gameViewHolder.starText3.text = "-"
                gameViewHolder.starText4.text = result[position].firstPart.substring(4, 5)
                gameViewHolder.starText5.text = "*"
                gameViewHolder.starText6.text = "-"
                gameViewHolder.starText7.text = "x"
                gameViewHolder.starText8.text = "x"
                gameViewHolder.starText9.text = "x"
            } else {
                // Here secondPart is non-empty. firstPart may still be empty, and in that case its
                // cells fall back to x.
                if (result[position].firstPart != "") {
                    gameViewHolder.starText0.text = result[position].firstPart.substring(0, 1)
                    gameViewHolder.starText1.text = result[position].firstPart.substring(1, 2)
                    gameViewHolder.starText2.text = result[position].firstPart.substring(2, 3)
                    gameViewHolder.starText3.text = "-"
                    gameViewHolder.starText4.text = result[position].firstPart.substring(4, 5)
                } else {
                    gameViewHolder.starText0.text = "x"
                    gameViewHolder.starText1.text = "x"
                    gameViewHolder.starText2.text = "x"
                    gameViewHolder.starText3.text = "-"
                    gameViewHolder.starText4.text = "x"
                }
                // secondPart is read at indices 0, 2, 3 and 4, and index 1 is shown as the dash in
                // cell 6. For example, "4-789" fills cells 5–9 with 4 - 7 8 9. It also needs at
                // least five characters.
                gameViewHolder.starText5.text = result[position].secondPart.substring(0, 1)
                gameViewHolder.starText6.text = "-"
                gameViewHolder.starText7.text = result[position].secondPart.substring(2, 3)
                gameViewHolder.starText8.text = result[position].secondPart.substring(3, 4)
                gameViewHolder.starText9.text = result[position].secondPart.substring(4, 5)
            }
        }
        // The animation is attached on every bind, so recycled rows receive it as well.
        gameViewHolder.starLayout.animation = AnimationUtils.loadAnimation(context, R.anim.bounce)

        // Status 1 shows the play image and text. Any other value shows the close image and stop
        // text instead.
        if (Integer.valueOf(result[position].status) == 1) {
            gameViewHolder.imageButton.visibility = View.VISIBLE
            gameViewHolder.playNowText.visibility = View.VISIBLE
            gameViewHolder.closeButton.visibility = View.GONE
            gameViewHolder.stopNowText.visibility = View.GONE
        } else {
            gameViewHolder.imageButton.visibility = View.GONE
            gameViewHolder.playNowText.visibility = View.GONE
            gameViewHolder.closeButton.visibility = View.VISIBLE
            gameViewHolder.stopNowText.visibility = View.VISIBLE
        }

        // Each listener captures this adapter and the position bound at this moment.
        gameViewHolder.calendarIcon.setOnClickListener(GameItemListener(this, position))
        // In rvstatus "0" mode, all four status indicators are hidden whatever the status, which
        // overrides the visibility set just above.
        if (rvstatus == "0") {
            gameViewHolder.playRelay.setOnClickListener(GameStatusListener(this))
            gameViewHolder.imageButton.visibility = View.GONE
            gameViewHolder.closeButton.visibility = View.GONE
            gameViewHolder.playNowText.visibility = View.GONE
            gameViewHolder.stopNowText.visibility = View.GONE
        }
        // This is assigned after the rvstatus branch, so it is the listener playRelay keeps in
        // every mode. The holder is passed so that a closed game can shake this exact row.
        gameViewHolder.playRelay.setOnClickListener(GameClickListener(this, position, gameViewHolder))
    }

    override fun getItemCount(): Int {
        return result.size
    }

    /**
     * Every child view is looked up once when the holder is created, so binding only sets text and
     * visibility. starText0 to starText9 are the ten result cells, from left to right.
     */
    class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.tvtitle)
        var openTime: TextView = itemView.findViewById(R.id.tvopentime)
        var closeTime: TextView = itemView.findViewById(R.id.tvclosetime)
        var playNowText: TextView = itemView.findViewById(R.id.playnowtext)
        var stopNowText: TextView = itemView.findViewById(R.id.stopnowtext)
        var calendarIcon: ImageView = itemView.findViewById(R.id.tvcalender)
        var imageButton: ImageView = itemView.findViewById(R.id.imgbtn)
        var closeButton: ImageView = itemView.findViewById(R.id.closebtn)
        var playRelay: RelativeLayout = itemView.findViewById(R.id.playrelay)
        var starLayout: LinearLayout = itemView.findViewById(R.id.lvstar)
        var starText0: TextView = itemView.findViewById(R.id.tvstar)
        var starText1: TextView = itemView.findViewById(R.id.tvstar1)
        var starText2: TextView = itemView.findViewById(R.id.tvstar2)
        var starText3: TextView = itemView.findViewById(R.id.tvstar3)
        var starText4: TextView = itemView.findViewById(R.id.tvstar4)
        var starText5: TextView = itemView.findViewById(R.id.tvstar5)
        var starText6: TextView = itemView.findViewById(R.id.tvstar6)
        var starText7: TextView = itemView.findViewById(R.id.tvstar7)
        var starText8: TextView = itemView.findViewById(R.id.tvstar8)
        var starText9: TextView = itemView.findViewById(R.id.tvstar9)
    }
}
