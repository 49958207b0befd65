/*
 * Stand-in for the banner slider library (ss.com.bannerslider), which no registry serves: the
 * slide click listener under the name that the app's listeners implement.
 */
package m.a.a.i;

public interface b {
    /** Called with the position of the slide that was tapped. */
    void a(int position);
}
