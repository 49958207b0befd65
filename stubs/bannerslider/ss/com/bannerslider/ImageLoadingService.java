/*
 * Stand-in for the banner slider library (ss.com.bannerslider), which no registry serves: loads
 * one slide's image into its view.
 */
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);
}
