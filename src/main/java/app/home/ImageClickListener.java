/*
 * Stateless slide-click listener shared through INSTANCE; SliderMessageCallback attaches it, and a
 * click changes no state.
 */
package app.home;

import ss.com.bannerslider.event.OnSlideClickListener;

public final class ImageClickListener implements OnSlideClickListener {
  public static final ImageClickListener INSTANCE = new ImageClickListener();
  
  @Override
  public final void onSlideClick(int position) {
    String.valueOf(position);
  }
}
