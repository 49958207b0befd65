/*
 * Builds the starline tab: four rate labels, a list of starline games, and three links. The links
 * are the chart URL from preferences and the bid and win history screens. When online, it shows
 * one progress dialog and sends two requests at once with the same body. The rates reply goes to
 * GameRatesCallback and the games reply to StarlineChartCallback, each given this fragment. They
 * can reach the labels, recyclerView, starlineChartUrl and starlineResults through the public
 * fields.
 */
package app.home

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.games.model.StarlineResult
import com.app.network.api.ApiClient
import com.e.kkmatka.R
import com.e.kkmatka.starlinebidhistory
import com.e.kkmatka.starlinewinhistory
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject

/**
 * Starline tab: the game rates, the starline games and links to their chart and histories.
 */
class StarlineFragment : Fragment() {
    lateinit var progressDialog: ProgressDialog
    lateinit var mainLayout: RelativeLayout
    lateinit var singleDigitText: TextView
    lateinit var singlePanaText: TextView
    lateinit var doublePanaText: TextView
    lateinit var triplePanaText: TextView
    lateinit var recyclerView: RecyclerView
    @JvmField var starlineChartUrl: String = ""
    /**
     * A val list, so code outside can add to it or clear it but never replace it. The list
     * survives view recreation because it belongs to the fragment instance.
     */
    @JvmField val starlineResults: ArrayList<StarlineResult> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_starline, container, false)
        mainLayout = v.findViewById(R.id.mainrelay)
        singleDigitText = v.findViewById(R.id.tvsinglevalue)
        singlePanaText = v.findViewById(R.id.tvsinglepana)
        doublePanaText = v.findViewById(R.id.tvdoublepana)
        triplePanaText = v.findViewById(R.id.tvtriplepana)
        recyclerView = v.findViewById(R.id.rvstarline)
        // A RecyclerView shows nothing without a layout manager, so it is set before any adapter
        // can be attached.
        recyclerView.layoutManager = LinearLayoutManager(activity!!)
        v.findViewById<View>(R.id.starlinechart).setOnClickListener {
            // The chart link is read at tap time, so the last value stored under "starlinechart"
            // is used, not one captured at creation.
            val chart = activity!!.getSharedPreferences("MyPrf", Context.MODE_PRIVATE).getString("starlinechart", "")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(chart)))
        }
        v.findViewById<View>(R.id.starlinebidhistoryll).setOnClickListener {
            startActivity(Intent(activity!!, starlinebidhistory::class.java))
        }
        v.findViewById<View>(R.id.starlinewinhistoryll).setOnClickListener {
            startActivity(Intent(activity!!, starlinewinhistory::class.java))
        }
        // The dialog is created before the connectivity check so the field is always set, even
        // when offline.
        progressDialog = ProgressDialog(activity!!)
        progressDialog.setCancelable(false)
        if (ApiClient.Connectivity.isConnected(activity!!)) {
            progressDialog.show()
            val json = JsonObject()
            json.addProperty("app_key", "YOUR_APP_KEY")
            // Both calls share one JsonObject and one dialog. Their replies can arrive in either
            // order, so each handler works only on its own fields.
            ApiClient.apiService.getGameRates(json).enqueue(GameRatesCallback(this))
            ApiClient.apiService.getStarlineGames(json).enqueue(StarlineChartCallback(this))
        } else {
            Snackbar.make(mainLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show()
        }
        return v
    }
}
