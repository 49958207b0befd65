/*
 * Builds the home screen. onCreateView binds the layout's views, gives each tile a
 * NavClickListener option number, reads the stored user id, name, phone and email from the "MyPrf"
 * preferences, asks for banners and then calls refreshData. refreshData posts the user id to the
 * user-details endpoint. Its reply fills the wallet, withdraw, betting, share and phone fields
 * that the click listeners read later, shows or hides the betting sections, writes the status and
 * balance back to preferences and then calls loadGames. loadGames fetches the game list into items
 * and sets a new GamesAdapter on the recycler. onResume runs refreshData again, so the balance and
 * statuses are reloaded each time the screen comes back.
 */
package app.home

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.games.adapter.GamesAdapter
import app.games.model.GameResult
import com.app.network.api.ApiClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.e.kkmatka.R
import com.e.kkmatka.login
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ss.com.bannerslider.Slider

class HomeFragment : Fragment() {
    lateinit var bannerSlider: Slider
    lateinit var imageList: ArrayList<String?>
    lateinit var progressDialog: ProgressDialog
    lateinit var mainLayout:RelativeLayout
    lateinit var usernameText:TextView
    lateinit var walletBalanceText:TextView
    lateinit var whatsappLayout:RelativeLayout
    lateinit var callLayout:RelativeLayout
    lateinit var numberText:TextView
    lateinit var mailText:TextView
    lateinit var winHistoryLayout:LinearLayout
    lateinit var bidHistoryLayout:LinearLayout
    lateinit var gameRatesLayout:LinearLayout
    lateinit var howToPlayLayout:LinearLayout
    lateinit var contactUsLayout:LinearLayout
    lateinit var shareLayout:LinearLayout
    lateinit var rateAppLayout:LinearLayout
    lateinit var profileLayout:LinearLayout
    lateinit var logoutLayout:LinearLayout
    lateinit var walletLayout:RelativeLayout
    lateinit var optionsLayout:LinearLayout
    lateinit var addFundsLayout:RelativeLayout
    lateinit var walletRelay:RelativeLayout
    lateinit var withdrawRelay:RelativeLayout
    lateinit var gamesRecycler:RecyclerView

    /**
     * Holds the game rows handed to GamesAdapter. refreshData and loadGames both clear it before
     * refilling, so after a games reply it holds only that reply's games.
     */
    val items: ArrayList<GameResult> =  ArrayList()
    /**
     * Read from preferences in onCreateView and sent with every user-details and games request. If
     * the key is absent, Kotlin's toString on the null result gives the text "null".
     */
    var userId: String = ""
    var userName: String = ""
    /**
     * Set from each user-details reply. "0" hides the betting sections, and any other value shows
     * them. loadGames passes it to GamesAdapter.
     */
    var bettingStatus: String = ""
    var walletAmount: String = ""
    /**
     * Stays empty until a user-details reply arrives. NavClickListener option 11 opens nothing
     * while it is empty.
     */
    var appLink:String = ""
    var shareMessage:String = ""
    /**
     * Filled from the reply's mobile_no, not from the stored "mobileno" that numberText shows.
     * NavClickListener options 1 and 2 build their links from it when clicked.
     */
    var mobileNo:String = ""
    var email:String = ""
    /**
     * "0" makes the withdraw tile show a toast, and any other value lets it open the withdraw
     * screen.
     */
    var withdrawStatus:String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val v = inflater.inflate(R.layout.fragment_main, container, false)
        bannerSlider = v.findViewById(R.id.banner_slider)
        mainLayout = v.findViewById(R.id.mainrelay)
        usernameText = v.findViewById(R.id.tvusername)
        walletBalanceText = v.findViewById(R.id.walletbalancee)
        whatsappLayout = v.findViewById(R.id.lvwhatsapp)
        callLayout = v.findViewById(R.id.lvcallme)
        numberText = v.findViewById(R.id.tvnumberr)
        mailText = v.findViewById(R.id.mailid)
        winHistoryLayout = v.findViewById(R.id.winhistoryll)
        bidHistoryLayout =v.findViewById(R.id.bidhistoryll)
        gameRatesLayout = v.findViewById(R.id.gameratesll)
        howToPlayLayout = v.findViewById(R.id.howtoplayll)
        contactUsLayout = v.findViewById(R.id.contactusll)
        shareLayout = v.findViewById(R.id.sharewithfriendsll)
        rateAppLayout = v.findViewById(R.id.rateappll)
        profileLayout = v.findViewById(R.id.profilell)
        logoutLayout = v.findViewById(R.id.logoutll)
        walletLayout = v.findViewById(R.id.walletll)
        optionsLayout = v.findViewById(R.id.optionsrelay)
        addFundsLayout = v.findViewById(R.id.addfundsrelay)
        walletRelay = v.findViewById(R.id.walletrelay)
        withdrawRelay = v.findViewById(R.id.withdraawrelay)
        gamesRecycler = v.findViewById(R.id.rvgames)
        // The layout manager is set here, and the adapter is set later, once loadGames has a
        // successful reply.
        gamesRecycler.layoutManager = LinearLayoutManager(activity!!)

        //button clicks
        addFundsLayout.setOnClickListener(NavClickListener(3, this))
        // These numbers select branches of NavClickListener's when: 3 opens add funds and 4 opens
        // the wallet.
        walletRelay.setOnClickListener(NavClickListener(4, this))
        // The "MyPrf" file is also written by logout, refreshData and loadGames.
        val sharedPreferences = activity!!.getSharedPreferences("MyPrf", Context.MODE_PRIVATE)
        userId = sharedPreferences.getString("user_id", null).toString()
        userName = sharedPreferences.getString("user_name", null).toString()
        numberText.text =  sharedPreferences.getString("mobileno", null).toString()
        // The default "N/A" covers a missing key. An empty stored email is replaced with "N/A" by
        // the check below.
        email = sharedPreferences.getString("email", "N/A").toString()
        usernameText.text = "Welcome $userName"
        if(email != ""){
            mailText.text = email
        } else{
            mailText.text = "N/A"
        }

        imageList = ArrayList()
        // Options 5 to 11 cover win history, bid history, rates, how to play, contact, share and
        // rate app.
        winHistoryLayout.setOnClickListener(NavClickListener(5, this))
        bidHistoryLayout.setOnClickListener(NavClickListener(6, this))
        gameRatesLayout.setOnClickListener(NavClickListener(7, this))
        howToPlayLayout.setOnClickListener(NavClickListener(8, this))
        contactUsLayout.setOnClickListener(NavClickListener(9, this))
        shareLayout.setOnClickListener(NavClickListener(10, this))
        rateAppLayout.setOnClickListener(NavClickListener(11, this))
        profileLayout.setOnClickListener(NavClickListener(0, this))
        // A new confirmation sheet is built on each click, so no dialog state carries over between
        // logouts.
        logoutLayout.setOnClickListener {
            val dialog = BottomSheetDialog(activity!!)
            val inflater: LayoutInflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(R.layout.dialoglogout, null, false)
            // The window background is made transparent so that the rounded drawable set on the
            // view shows its corners.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent);
            view.background = resources.getDrawable(R.drawable.roundalert)
            dialog.setContentView(view)
            // The buttons are looked up only after setContentView, because before it the sheet has
            // no content to search. The !! calls require dialoglogout to contain the ids yes and
            // no.
            val yesBtn: TextView? = dialog.findViewById(R.id.yes)
            val noBtn: TextView? = dialog.findViewById(R.id.no)
            dialog.show()
            yesBtn!!.setOnClickListener {
                dialog.dismiss()
                // The editor's clear empties the whole "MyPrf" file when it is applied, including
                // the three keys removed by name.
                val editor = activity!!.getSharedPreferences("MyPrf", Context.MODE_PRIVATE).edit()
                editor.remove("user_id")
                editor.remove("security")
                editor.remove("mobile")
                editor.clear()
                editor.apply()
                // The login screen is started and this activity finished, so back does not return
                // to the logged-out home screen.
                val intent = Intent(activity!!, login::class.java)
                startActivity(intent)
                activity!!.overridePendingTransition(R.anim.fadein, R.anim.fadeout)
                activity!!.finish()
            }
            noBtn!!.setOnClickListener(DismissClickListener(dialog))
        }
        // Options 1 and 2 read mobileNo at click time, so before the first reply they use an empty
        // number.
        whatsappLayout.setOnClickListener(NavClickListener(1, this))
        callLayout.setOnClickListener(NavClickListener(2, this))
        // progressDialog must be set before refreshData runs, because refreshData, called below
        // and from onResume, shows and dismisses it.
        progressDialog = ProgressDialog(activity!!)
        try {
            progressDialog.show()
            progressDialog.setCancelable(false)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setContentView(R.layout.layout_progress)
        } catch (e: Exception) {
            // setting up the progress view is best effort
        }
        // The dialog is closed right after setup and is shown again only when a request starts.
        progressDialog.dismiss()
        imageList.clear()
        // Banners are requested only when the device is connected, and the reply is handed to
        // SliderMessageCallback with this fragment. When offline, a snackbar on mainLayout reports
        // it.
        if (ApiClient.Connectivity.isConnected(activity!!)) {
            progressDialog.show()
            val json = JsonObject()
            json.addProperty("app_key", "YOUR_APP_KEY")
            val service: Call<JsonObject> = ApiClient.apiService.getBanners(json)
            service.enqueue(SliderMessageCallback(this))
        } else {
            progressDialog!!.dismiss()
            Snackbar.make(mainLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show()
        }
        // refreshData is called in both cases, so when offline the snackbar is followed by
        // refreshData's own toast.
        refreshData()
        return v
    }

    override fun onResume() {
        activity!!.getSharedPreferences("MyPrf", Context.MODE_PRIVATE)
        // This runs on every return to the screen, and also on first display after onCreateView
        // has already called refreshData.
        refreshData()
        super.onResume()
    }
    fun refreshData() {
        // The list is emptied before the request, so a failed or rejected reply leaves no rows in
        // items.
        items.clear()
        // The reply may come after the user has left this screen, so it keeps this activity.
        val activity = activity!!
        if (ApiClient.Connectivity.isConnected(
                activity!!
            )
        ) {
            // Every reply branch and onFailure dismiss this dialog.
            progressDialog.show()
            val json = JsonObject()
            json.addProperty("app_key", "YOUR_APP_KEY")
            json.addProperty("user_id", userId)
            val service: Call<JsonObject> =
                ApiClient.apiService.getUserDetails(json)
            service.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {
                        progressDialog!!.dismiss()
                        // The Gson body is turned into a string and parsed again with org.json. A
                        // successful response with no body makes the !! throw.
                        val jsonResponse = response.body()!!.toString()
                        val respp = JSONObject(jsonResponse)
                        Log.e("ttttt", respp.toString())
                        // Each getString throws JSONException when its key is missing, and nothing
                        // in this callback catches it.
                        walletAmount = respp.getString("wallet_amt")
                        withdrawStatus = respp.getString("withdraw_status")
                        bettingStatus = respp.getString("betting_status")
                        mobileNo = respp.getString("mobile_no")
                        shareMessage =  respp.getString("share_msg")
                        appLink = respp.getString("share_msg")
                        walletBalanceText.text = walletAmount
                        // The listener is replaced on every reply, so the withdraw tile always
                        // follows the latest status. "0" gives option 0 (a toast), and any other
                        // value gives option 1 (the withdraw screen).
                        if(withdrawStatus == "0"){
                            withdrawRelay.setOnClickListener(WithdrawClickListener(0, this@HomeFragment))
                        } else{
                            withdrawRelay.setOnClickListener(WithdrawClickListener(1, this@HomeFragment))
                        }
                        // The same six sections are hidden for "0" and shown for every other
                        // value, so repeated refreshes always leave them matching the latest
                        // status.
                        if(bettingStatus == "0"){
                            walletLayout.visibility = View.GONE
                            optionsLayout.visibility = View.GONE
                            winHistoryLayout.visibility = View.GONE
                            bidHistoryLayout.visibility = View.GONE
                            gameRatesLayout.visibility = View.GONE
                            howToPlayLayout.visibility = View.GONE
                        } else{
                            walletLayout.visibility = View.VISIBLE
                            optionsLayout.visibility = View.VISIBLE
                            winHistoryLayout.visibility = View.VISIBLE
                            bidHistoryLayout.visibility = View.VISIBLE
                            gameRatesLayout.visibility = View.VISIBLE
                            howToPlayLayout.visibility = View.VISIBLE                            }
                        // The status is checked only after the fields above have been read. A
                        // non-"true" status shows a toast but still saves the values and calls
                        // loadGames.
                        if (respp.getString("status") == "true") {
                            appLink = respp.getString("app_link")
                        } else {
                            progressDialog.dismiss()
                            Toast.makeText(
                                activity!!,
                                "Server has encountered a problem and needs to close. We are sorry for the inconvenience.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Saves the latest betting status under "rvstatus" and the balance under
                        // "wallet_amt" in "MyPrf".
                        val editor = activity!!.getSharedPreferences("MyPrf", Context.MODE_PRIVATE).edit()
                        editor.putString("rvstatus",bettingStatus)
                        editor.putString("wallet_amt", walletAmount)
                        editor.apply()
                        editor.commit()
                        // loadGames is chained here so the games adapter gets the bettingStatus
                        // this reply just set.
                        loadGames()
                    } else if (response.code() ==500) {
                        progressDialog.dismiss()
                        Toast.makeText(
                            activity!!,
                            "Internal server error",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        progressDialog.dismiss()
                        Toast.makeText(
                            activity!!,
                            "Server has encountered a problem and needs to close. We are sorry for the inconvenience.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // A transport or conversion failure closes the dialog and shows the throwable's
                // message. Games are not loaded.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    progressDialog!!.dismiss()
                    Toast.makeText(activity!!, t.message, Toast.LENGTH_SHORT).show()
                }
            })
        } else {
            // When offline, refreshData sends nothing, so the fields keep their previous values.
            progressDialog!!.dismiss()
            Toast.makeText(activity!!, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * This loads the games into items and lists them with the betting status; the reply's chart
     * link is stored under "chart" for the rows' calendar icons.
     */
    fun loadGames() {
        // Called from a reply that may come after the user has left this screen: then there is no
        // list to fill.
        val activity = activity ?: return
        // Unlike refreshData, this request shows no progress dialog and does no connectivity
        // check. In this class it is started from refreshData's successful reply.
        val json = JsonObject()
        json.addProperty("app_key", "YOUR_APP_KEY")
        json.addProperty("user_id", userId)
        ApiClient.apiService.getGames(json).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    val respp = JSONObject(response.body()!!.toString())
                    // On a non-"true" status, the reply's msg is shown on mainLayout and the
                    // current adapter is left as it is.
                    if (respp.getString("status") != "true") {
                        Snackbar.make(mainLayout, respp.getString("msg"), Snackbar.LENGTH_SHORT).show()
                        return
                    }
                    // The chart URL is saved before the rows are built, so it is stored even if
                    // parsing a row later throws.
                    activity.getSharedPreferences("MyPrf", Context.MODE_PRIVATE).edit()
                        .putString("chart", respp.getString("web_chart_url")).apply()
                    // Cleared again so that two overlapping replies do not add rows to each other.
                    // For example, two refreshes whose replies each hold three games leave three
                    // rows, not six.
                    items.clear()
                    val games = respp.getJSONArray("result")
                    for (index in 0 until games.length()) {
                        val game = games.getJSONObject(index)
                        // The rows keep the array order. msg_status is read with getInt, so a
                        // value that cannot be converted to a number throws JSONException.
                        items.add(GameResult(game.getString("game_id"), game.getString("game_name"),
                            game.getString("game_name_hindi"), game.getString("open_time"),
                            game.getString("open_time_sort"), game.getString("close_time"), game.getString("msg"),
                            game.getInt("msg_status"), game.getString("open_result"), game.getString("close_result")))
                    }
                    // A new adapter is set on every successful reply, with the bettingStatus that
                    // is current at that moment.
                    gamesRecycler.adapter = GamesAdapter(activity, items, bettingStatus)
                }
            }

            // A failed games request only shows a toast, because no progress dialog is open for
            // it.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Toast.makeText(activity, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
