/*
 * GL thread stand-in (stubs/, see README.md): a Robolectric shadow of GLSurfaceView. There is no
 * GL thread, so an event queued for it (libGDX's pause frame) runs at once on the caller's thread.
 */
package de.evdeno.zombies.host;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class StandInGLSurfaceView extends ShadowGLSurfaceView {
    @Implementation
    protected void queueEvent(Runnable event) {
        event.run();
    }
}
