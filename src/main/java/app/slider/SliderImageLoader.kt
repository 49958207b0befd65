/*
 * The image loading service for the banner slider, which fetches each slide with Picasso into the
 * given view.
 */
package app.slider

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Picasso
import ss.com.bannerslider.ImageLoadingService

/**
 * Loads the banner slides with Picasso.
 */
class SliderImageLoader(val context: Context) : ImageLoadingService {
    override fun loadImage(url: String, imageView: ImageView) {
        // Picasso loads asynchronously and sets the image into imageView when done. A later
        // request for the same view replaces an earlier one.
        Picasso.with(context).load(url).into(imageView)
    }
}
