package app.home;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.games.adapter.SliderImageAdapter;
import app.slider.SliderImageLoader;
import c.f.b.r;

import java.util.ArrayList;

import l.a0;

import org.json.JSONArray;
import org.json.JSONObject;

import ss.com.bannerslider.Slider;
import support.ResponseHelper;

/**
 * Loads the banner slider for HomeFragment. A status other than "true" shows the reply's "msg" on
 * the fragment's main layout.
 */
public final class SliderMessageCallback implements l.f_2<c.f.b.r> {
  public final HomeFragment fragment;
  
  public SliderMessageCallback(HomeFragment fragment) { this.fragment = fragment; }
  
  /**
   * On failure, dismisses the dialog and toasts the throwable's message. 0 is Toast.LENGTH_SHORT.
   */
  @Override
  public void a(l.d<r> call, Throwable throwable) {
    i.n.c.g_2.e(call, "call");
    i.n.c.g_2.e(throwable, "t");
    this.fragment.getProgressDialog().dismiss();
    g.k.a.e activity = this.fragment.e();
    i.n.c.g_2.c(activity);
    Toast.makeText(activity, throwable.getMessage(), 0).show();
  }
  
  @Override
  public void b(l.d<r> call, a0<r> response) {
    try {
      if (ResponseHelper.isSuccessful(call, "call", response, "response")) {
        Object object = response.b;
        i.n.c.g_2.c(object);
        String str = ((r) object).toString();
        // Non-JSON text or a missing "status" throws before any dismiss, which leaves the dialog
        // showing. The error is rethrown below.
        JSONObject jSONObject1 = new JSONObject(str);
        Log.e("jsobslider", response.toString());
        String str1 = jSONObject1.getString("status");
        if (str1.equals("true")) {
          this.fragment.getProgressDialog().dismiss();
          JSONArray sliderData = jSONObject1.getJSONArray("sliderdata");
          int length = sliderData.length();
          // Appends to imageList without clearing it, so a repeated reply adds the same images
          // again.
          for (int index = 0; index < length; index++) {
            JSONObject jSONObject2 = sliderData.getJSONObject(index);
            ArrayList<String> imageList = this.fragment.imageList;
            if (imageList == null) {
              i.n.c.g_2.k("imagelist");
              throw null;
            } 
            imageList.add(jSONObject2.getString("slider_image"));
          } 
          g.k.a.e activity = this.fragment.e();
          i.n.c.g_2.c(activity);
          // Static field: the loader set here is shared by every Slider instance, not just this
          // fragment's.
          Slider.n = new SliderImageLoader(activity);
          Slider slider = this.fragment.bannerSlider;
          if (slider == null) {
            i.n.c.g_2.k("slider");
            throw null;
          } 
          slider.setInterval(1000);
          Slider adapterSlider = this.fragment.bannerSlider;
          if (adapterSlider == null) {
            i.n.c.g_2.k("slider");
            throw null;
          } 
          g.k.a.e adapterActivity = this.fragment.e();
          i.n.c.g_2.c(adapterActivity);
          i.n.c.g_2.d(adapterActivity, "activity!!");
          ArrayList<String> scrollWithAdapter = this.fragment.imageList;
          if (scrollWithAdapter == null) {
            i.n.c.g_2.k("imagelist");
            throw null;
          } 
          adapterSlider.setAdapter(new SliderImageAdapter(adapterActivity, scrollWithAdapter));
          Slider selectSlider = this.fragment.bannerSlider;
          if (selectSlider == null) {
            i.n.c.g_2.k("slider");
            throw null;
          } 
          selectSlider.setSelectedSlide(0);
          Slider intervalSlider = this.fragment.bannerSlider;
          if (intervalSlider == null) {
            i.n.c.g_2.k("slider");
            throw null;
          } 
          intervalSlider.setInterval(3000);
          Slider loopSlider = this.fragment.bannerSlider;
          if (loopSlider == null) {
            i.n.c.g_2.k("slider");
            throw null;
          } 
          loopSlider.setLoopSlides(false);
          Slider clickSlider = this.fragment.bannerSlider;
          if (clickSlider == null) {
            i.n.c.g_2.k("slider");
            throw null;
          } 
          clickSlider.setOnSlideClickListener(ImageClickListener.INSTANCE);
        } else {
          this.fragment.getProgressDialog().dismiss();
          RelativeLayout relativeLayout = this.fragment.mainLayout;
          if (relativeLayout == null) {
            i.n.c.g_2.k("mainrelay");
            throw null;
          } 
          ResponseHelper.showMessage(jSONObject1, "msg", relativeLayout, -1);
        } 
      } else {
        // Only 500 is singled out. All other failing codes share one message.
        int code = response.a.e;
        if (code == 500) {
          this.fragment.getProgressDialog().dismiss();
          Toast.makeText(this.fragment.e(), "Internal server error", 0).show();
        } else {
          this.fragment.getProgressDialog().dismiss();
          Toast.makeText(this.fragment.e(), "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", 0).show();
        } 
      } 
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  // rethrows checked exceptions (e.g. from JSON parsing) without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
