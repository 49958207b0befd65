/*
 * Stand-in for the banner slider library (ss.com.bannerslider), which no registry serves: a view
 * that shows its adapter's slides one at a time, moves to the next one every interval (back to the
 * first only when looping), and reports taps on a slide to its click listener.
 */
package ss.com.bannerslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.event.OnSlideClickListener;

public class Slider extends FrameLayout {
    /** Loads the images of every Slider. */
    public static ImageLoadingService imageLoadingService;

    /**
     * Every slide is drawn into this one ImageView, with none of the indicators or slide animation
     * the library's slider has.
     */
    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = this::showNext;
    private SliderAdapter adapter;
    private OnSlideClickListener listener;
    private int interval;
    private int selected;
    private boolean loopSlides = true;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(v -> {
            if (listener != null && adapter != null) {
                listener.onSlideClick(selected);
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        setSelectedSlide(0);
    }

    public void setSelectedSlide(int position) {
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        selected = position;
        adapter.onBindImageSlide(position, imageView);
        schedule();
    }

    public void setInterval(int interval) {
        this.interval = interval;
        schedule();
    }

    public void setLoopSlides(boolean loopSlides) {
        this.loopSlides = loopSlides;
    }

    public void setOnSlideClickListener(OnSlideClickListener listener) {
        this.listener = listener;
    }

    private void schedule() {
        handler.removeCallbacks(advance);
        if (interval > 0 && adapter != null && adapter.getItemCount() > 1) {
            handler.postDelayed(advance, interval);
        }
    }

    private void showNext() {
        int next = selected + 1;
        if (next >= adapter.getItemCount()) {
            if (!loopSlides) {
                return;
            }
            next = 0;
        }
        setSelectedSlide(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
