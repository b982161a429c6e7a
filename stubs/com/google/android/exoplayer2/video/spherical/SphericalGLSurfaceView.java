// Stand-in for ExoPlayer's spherical (360°) video view, which the build doesn't hold (the app plays
// video with Android's MediaPlayer): the view and its renderer's touch and orientation state
// (a_2: h the touch pitch, g the touch yaw matrix, b() recomputes the pitch matrix), which the
// app's touch and orientation listeners in this package drive. Nothing is drawn.
package com.google.android.exoplayer2.video.spherical;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

public final class SphericalGLSurfaceView extends GLSurfaceView {

    public SphericalGLSurfaceView(Context context) {
        super(context);
    }

    public static final class a_2 implements b_2.a_2, com.google.android.exoplayer2.video.spherical.a_2.a_3 {
        public final SphericalGLSurfaceView this$0;
        public final float[] g = new float[16];
        public final float[] pitchMatrix = new float[16];
        public final float[] deviceOrientationMatrix = new float[16];
        public float h;
        public float deviceRoll;

        public a_2(SphericalGLSurfaceView view) {
            this.this$0 = view;
            Matrix.setIdentityM(g, 0);
            Matrix.setIdentityM(pitchMatrix, 0);
            Matrix.setIdentityM(deviceOrientationMatrix, 0);
        }

        /** The device turned: its orientation matrix and roll. */
        @Override
        public synchronized void a(float[] matrix, float roll) {
            System.arraycopy(matrix, 0, deviceOrientationMatrix, 0, deviceOrientationMatrix.length);
            deviceRoll = -roll;
            b();
        }

        /** The pitch rotates about the axis the device's roll gives. */
        public void b() {
            Matrix.setRotateM(pitchMatrix, 0, -h, (float) Math.cos(deviceRoll), (float) Math.sin(deviceRoll), 0);
        }
    }
}
