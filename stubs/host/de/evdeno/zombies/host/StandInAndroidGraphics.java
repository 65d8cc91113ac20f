/*
 * EGL stand-in (stubs/, see README.md): a Robolectric shadow of libGDX's AndroidGraphics. There is
 * no EGL under Robolectric, so an ES 2.0 config always exists and the surface is set up without
 * an EGL context. With no GL thread, the frame that takes a destroy request runs at once.
 */
package de.evdeno.zombies.host;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@Implements(AndroidGraphics.class)
public class StandInAndroidGraphics {
    @RealObject
    private AndroidGraphics graphics;

    /**
     * Always true here. libGDX's own check asks EGL for an ES 2.0 config.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ReflectionHelpers.callInstanceMethod(graphics, "setupGL", ReflectionHelpers.ClassParameter.from(GL10.class, gl));
        ReflectionHelpers.setField(graphics, "lastFrameTime", ShadowSystem.nanoTime());
    }

    @Implementation
    protected void destroy() {
        ReflectionHelpers.setField(graphics, "running", false);
        ReflectionHelpers.setField(graphics, "destroy", true);
        graphics.onDrawFrame(null);
    }
}
