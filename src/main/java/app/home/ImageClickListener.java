package app.home;

/**
 * Holds no state, so one shared INSTANCE serves every slider using it.
 */
public final class ImageClickListener implements m.a.a.i.b {
  public static final ImageClickListener INSTANCE = new ImageClickListener();
  
  @Override
  public final void a(int position) {
    String.valueOf(position);
  }
}
