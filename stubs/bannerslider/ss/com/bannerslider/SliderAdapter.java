/*
 * Stand-in for the banner slider library (ss.com.bannerslider), which no registry serves: what a
 * Slider shows, slide by slide.
 */
package ss.com.bannerslider;

import android.widget.ImageView;

/**
 * The library's onBindImageSlide gets a view holder to bind, whereas this stub passes the
 * ImageView itself.
 */
public abstract class SliderAdapter {
    public abstract int getItemCount();

    /** Shows the slide at position in imageView. */
    public abstract void onBindImageSlide(int position, ImageView imageView);
}
