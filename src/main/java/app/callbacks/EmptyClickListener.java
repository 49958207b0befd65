package app.callbacks;

import android.view.View;

import com.e.kkmatka.CrashReport;

/**
 * Stateless, so the one shared INSTANCE can serve any number of views.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View it) {
        // Only reads the field; the click has no other effect
        int value = CrashReport.status;
    }
}
