/*
 * Stand-in for the banner slider library (ss.com.bannerslider), which no registry serves: the
 * listener that a Slider tells of taps on its slides.
 */
package ss.com.bannerslider.event;

public interface OnSlideClickListener {
    /** Called with the position of the slide that was tapped. */
    void onSlideClick(int position);
}
