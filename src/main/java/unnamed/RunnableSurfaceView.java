/*
 * Render surface that registers itself as its view's renderer. Each time a surface is created, it
 * runs the supplied callback before the superclass handles that surface.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;

public final class RunnableSurfaceView extends RenderSurface {

  public final Runnable callback;

  public RunnableSurfaceView(final Context context, final Renderer renderer, final String s, final Runnable callback) {
    super(context, renderer, s);
    this.callback = callback;
    this.renderView.setRenderer(this);
  }

  @Override
  public final void onSurfaceCreated(final Surface surface) {
    callback.run();
    super.onSurfaceCreated(surface);
  }
}
