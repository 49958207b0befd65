package app.home;

/**
 * Holds no state, so one shared INSTANCE serves every slider using it.
 */
public final class SlideClickListener implements m.a.a.i.b {
  public static final SlideClickListener INSTANCE = new SlideClickListener();
  
  @Override
  public final void a(int position) {
    String.valueOf(position);
  }
}
