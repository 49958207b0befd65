/*
 * Retrofit callback that loads banner image URLs into SliderFragment's list and sets up its slider
 * once the server answers. On a true status it appends each slider_image to the fragment's
 * imageList and installs the global image loader. It then configures the Slider in a fixed order:
 * adapter, first slide, interval, no looping, click handler. A false status shows the server's msg
 * in a Snackbar. A failed HTTP status or a transport error shows a toast, and every handled path
 * closes the fragment's progress dialog.
 */
package app.home;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.games.adapter.SliderImageAdapter;
import app.slider.SliderImageLoader;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.material.snackbar.Snackbar;

import ss.com.bannerslider.Slider;
import app.support.ResponseHelper;

public final class SliderDataCallback implements Callback<JsonObject> {
    /**
     * Supplies imageList, bannerSlider, mainLayout and the progress dialog; the callback writes
     * into the list and the slider and keeps no state of its own.
     */
    public final SliderFragment fragment;
    /**
     * The fragment's activity when the request is sent: the reply may come after the user has left
     * the fragment.
     */
    public final FragmentActivity activity;

    /**
     * getActivity is read once here, so a fragment that is not yet attached leaves activity null
     * for every later step.
     */
    public SliderDataCallback(SliderFragment fragment) { this.fragment = fragment; this.activity = fragment.getActivity(); }

    /**
     * On failure, closes the progress dialog and toasts the throwable's message.
     */
    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        this.fragment.getProgressDialog().dismiss();
        FragmentActivity activity = this.activity;
        // Throws when the fragment had no activity at construction; the dialog is already closed
        // at that point.
        Intrinsics.checkNotNull(activity);
        Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            // A reply that fails the helper's check is handled by the status-code branch at the
            // end.
            if (ResponseHelper.isSuccessful(call, "call", response, "response")) {
                JsonObject object = response.body();
                Intrinsics.checkNotNull(object);
                // Re-serialized and parsed with org.json so the keys below can be read with
                // getters that throw on absence.
                String str = object.toString();
                JSONObject jSONObject1 = new JSONObject(str);
                // Logs the Retrofit Response object, not its body, at error level under the tag
                // jsobslider.
                Log.e("jsobslider", response.toString());
                String str1 = jSONObject1.getString("status");
                // The dialog is dismissed inside each branch, so if reading status throws, the
                // dialog stays open; a boolean true also matches, since getString turns it into
                // text.
                if (str1.equals("true")) {
                    this.fragment.getProgressDialog().dismiss();
                    JSONArray sliderData = jSONObject1.getJSONArray("sliderdata");
                    int length = sliderData.length();
                    // URLs are appended and never cleared here, so a second successful reply adds
                    // its images after the first set; an empty array still builds the adapter from
                    // whatever the list holds.
                    for (int index = 0; index < length; index++) {
                        JSONObject jSONObject2 = sliderData.getJSONObject(index);
                        ArrayList<String> imageList = this.fragment.imageList;
                        if (imageList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imagelist");
                            throw null;
                        }
                        // Only slider_image is kept from each element; a missing key stops the
                        // loop with the earlier URLs already added.
                        imageList.add(jSONObject2.getString("slider_image"));
                    }
                    FragmentActivity activity = this.activity;
                    Intrinsics.checkNotNull(activity);
                    // The loader is static, so it applies to every Slider. It is set before
                    // the adapter is attached.
                    Slider.imageLoadingService = new SliderImageLoader(activity);
                    Slider slider = this.fragment.bannerSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("slider");
                        throw null;
                    }
                    // The setInterval(3000) call further down comes later, so 3000 ms is the last
                    // interval passed before this method returns.
                    slider.setInterval(1000);
                    Slider adapterSlider = this.fragment.bannerSlider;
                    if (adapterSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("slider");
                        throw null;
                    }
                    FragmentActivity adapterActivity = this.activity;
                    Intrinsics.checkNotNull(adapterActivity);
                    Intrinsics.checkNotNullExpressionValue(adapterActivity, "activity!!");
                    ArrayList<String> adapterImages = this.fragment.imageList;
                    if (adapterImages == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imagelist");
                        throw null;
                    }
                    // The adapter gets the fragment's list filled above and the activity captured
                    // at construction; the loader must already be set, as the comment above
                    // requires.
                    adapterSlider.setAdapter(new SliderImageAdapter(adapterActivity, adapterImages));
                    Slider selectSlider = this.fragment.bannerSlider;
                    if (selectSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("slider");
                        throw null;
                    }
                    // Display starts from index 0, the first URL appended.
                    selectSlider.setSelectedSlide(0);
                    Slider intervalSlider = this.fragment.bannerSlider;
                    if (intervalSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("slider");
                        throw null;
                    }
                    intervalSlider.setInterval(3000);
                    Slider loopSlider = this.fragment.bannerSlider;
                    if (loopSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("slider");
                        throw null;
                    }
                    loopSlider.setLoopSlides(false);
                    Slider clickSlider = this.fragment.bannerSlider;
                    if (clickSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("slider");
                        throw null;
                    }
                    // The shared INSTANCE is attached, so no listener is allocated per reply.
                    clickSlider.setOnSlideClickListener(SlideClickListener.INSTANCE);
                } else {
                    this.fragment.getProgressDialog().dismiss();
                    RelativeLayout relativeLayout = this.fragment.mainLayout;
                    if (relativeLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
                        throw null;
                    }
                    // A status other than true shows the reply's msg in a short Snackbar over
                    // mainLayout.
                    ResponseHelper.showMessage(jSONObject1, "msg", relativeLayout, Snackbar.LENGTH_SHORT);
                }
            } else {
                int code = response.raw().code();
                // HTTP 500 gets its own text; any other failing code shows the generic message,
                // and activity is not null-checked on this path.
                if (code == 500) {
                    this.fragment.getProgressDialog().dismiss();
                    Toast.makeText(this.activity, "Internal server error", Toast.LENGTH_SHORT).show();
                } else {
                    this.fragment.getProgressDialog().dismiss();
                    Toast.makeText(this.activity, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Throwable thrown) {
            // Rethrown as is; any dialog dismissal has already happened or is skipped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from JSON parsing) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
