/*
 * Binds StarlineResult rows to the starlinegameshome layout. Each row shows its title, five result
 * cells taken from firstPart, and either play or expired indicators according to status. Each
 * row's playRelay gets a StarlineClickListener holding this adapter and the bound position, and
 * the listener reads context and result back from the adapter.
 */
package app.games.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.e.kkmatka.R

import app.games.model.StarlineResult

class StarlineAdapter(val context: Context, val result: ArrayList<StarlineResult>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.starlinegameshome, parent, false)
        return StarlineViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val starlineViewHolder = holder as StarlineViewHolder
        starlineViewHolder.mainText.text = result[position].title
        // The whole condition reduces to firstPart being empty, which fills the cells with *
        // placeholders. secondPart is never displayed by this adapter.
        if (result[position].firstPart == "" && result[position].secondPart == "" || (result[position].firstPart == "" || result[position].secondPart == "") && result[position].firstPart == "") {
            starlineViewHolder.starText0.text = "*"
            starlineViewHolder.starText1.text = "*"
            starlineViewHolder.starText2.text = "*"
            starlineViewHolder.starText3.text = "-"
            starlineViewHolder.starText4.text = "*"
        } else {
            // The characters at indices 0, 1, 2 and 4 fill the cells, and index 3 is replaced by a
            // dash. For example, "123-6" shows 1 2 3 - 6. A firstPart shorter than five characters
            // makes substring throw.
            starlineViewHolder.starText0.text = result[position].firstPart.substring(0, 1)
            starlineViewHolder.starText1.text = result[position].firstPart.substring(1, 2)
            starlineViewHolder.starText2.text = result[position].firstPart.substring(2, 3)
            starlineViewHolder.starText3.text = "-"
            starlineViewHolder.starText4.text = result[position].firstPart.substring(4, 5)
        }

        // Status 1 shows the play image and text. Any other value shows expiredImage and the stop
        // text.
        if (Integer.valueOf(result[position].status) == 1) {
            starlineViewHolder.playNowText.visibility = View.VISIBLE
            starlineViewHolder.imageButton.visibility = View.VISIBLE
            starlineViewHolder.expiredImage.visibility = View.GONE
            starlineViewHolder.stopNowText.visibility = View.GONE
        } else {
            starlineViewHolder.imageButton.visibility = View.GONE
            starlineViewHolder.playNowText.visibility = View.GONE
            starlineViewHolder.expiredImage.visibility = View.VISIBLE
            starlineViewHolder.stopNowText.visibility = View.VISIBLE
        }

        // The listener keeps this adapter and the position, then looks up context and the row data
        // from the adapter when tapped.
        starlineViewHolder.playRelay.setOnClickListener(StarlineClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return result.size
    }

    /**
     * Child views are looked up once per holder. starText0 to starText4 are the five result cells,
     * from left to right.
     */
    class StarlineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var playRelay: RelativeLayout = itemView.findViewById(R.id.playrelay)
        var playNowText: TextView = itemView.findViewById(R.id.playnowtext)
        var imageButton: ImageView = itemView.findViewById(R.id.imgbtn)
        var starText0: TextView = itemView.findViewById(R.id.tvstar)
        var starText1: TextView = itemView.findViewById(R.id.tvstar1)
        var starText2: TextView = itemView.findViewById(R.id.tvstar2)
        var starText3: TextView = itemView.findViewById(R.id.tvstar3)
        var starText4: TextView = itemView.findViewById(R.id.tvstar4)
        var expiredImage: ImageView = itemView.findViewById(R.id.expiredimg)
        var stopNowText: TextView = itemView.findViewById(R.id.stopnowtxt)
        var mainText: TextView = itemView.findViewById(R.id.tv1)
    }
}
