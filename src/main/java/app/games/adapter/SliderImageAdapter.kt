/*
 * Feeds the banner slider one slide per entry of urls. The image loading itself is delegated to
 * the slider's shared image loading service.
 */
package app.games.adapter

import android.content.Context
import android.widget.ImageView
import ss.com.bannerslider.Slider
import ss.com.bannerslider.SliderAdapter

/**
 * One slide per image URL, each loaded by the slider's image loader.
 */
class SliderImageAdapter(val context: Context, val urls: ArrayList<String>) : SliderAdapter() {
    override fun getItemCount(): Int = urls.size

    override fun onBindImageSlide(position: Int, imageView: ImageView) {
        // The position indexes urls directly, so the slider must ask only for positions below
        // getItemCount.
        Slider.imageLoadingService.loadImage(urls[position], imageView)
    }
}
