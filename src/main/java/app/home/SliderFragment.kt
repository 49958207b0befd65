/*
 * Inflates the slider tab and, when the device is online, posts a request for the slider images.
 * It shows a blocking progress dialog while the request runs. The reply goes to
 * SliderDataCallback, which gets this fragment. The public lateinit fields are all set in
 * onCreateView, so they exist only after the view is created.
 */
package app.home

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.app.network.api.ApiClient
import com.e.kkmatka.R
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import ss.com.bannerslider.Slider

/**
 * Slider tab: the slider images from the server.
 */
class SliderFragment : Fragment() {
    lateinit var progressDialog: ProgressDialog
    lateinit var mainLayout: RelativeLayout
    lateinit var bannerSlider: Slider
    lateinit var imageList: ArrayList<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_slider, container, false)
        mainLayout = v.findViewById(R.id.mainrelay)
        bannerSlider = v.findViewById(R.id.banner_slider)
        imageList = ArrayList()
        // activity!! throws if the fragment is detached; onCreateView runs while it is attached.
        progressDialog = ProgressDialog(activity!!)
        progressDialog.setCancelable(false)
        // When offline, no request is sent and the dialog is never shown, so the slider keeps no
        // images.
        if (ApiClient.Connectivity.isConnected(activity!!)) {
            progressDialog.show()
            val json = JsonObject()
            json.addProperty("app_key", "YOUR_APP_KEY")
            // The dialog stays up and cannot be cancelled by the user until the reply handling
            // dismisses it.
            ApiClient.apiService.getSliderImages(json).enqueue(SliderDataCallback(this))
        } else {
            Snackbar.make(mainLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show()
        }
        return v
    }
}
