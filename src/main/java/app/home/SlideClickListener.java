/*
 * Stateless slide-click listener shared through INSTANCE; SliderDataCallback attaches it, and a
 * click changes no state.
 */
package app.home;

import ss.com.bannerslider.event.OnSlideClickListener;

public final class SlideClickListener implements OnSlideClickListener {
  public static final SlideClickListener INSTANCE = new SlideClickListener();
  
  @Override
  public final void onSlideClick(int position) {
    String.valueOf(position);
  }
}
