/*
 * Turns drag gestures into yaw and pitch for a renderer and forwards single taps as clicks.
 * Touches go through the GestureDetector: onDown records the start point, and each onScroll
 * converts the pixel step to degrees. It rotates that step by the angle a() last stored in g,
 * accumulates it in c and pushes it to the renderer under the renderer's lock.
 */
package com.google.android.exoplayer2.video.spherical;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class b_2 extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, com.google.android.exoplayer2.video.spherical.a_2.a_3 {
    public final float e;
    public final PointF b = new PointF();
    public final PointF c = new PointF();
    public final a_2 d;
    public final GestureDetector f;
    /**
     * Angle in radians, π until a() first runs; volatile because a() writes it and onScroll reads
     * it.
     */
    public volatile float g;

    public b_2(Context context, a_2 listener) {
        this.d = listener;
        this.e = 25.0f;
        this.f = new GestureDetector(context, this);
        this.g = (float) Math.PI;
    }

    // OnTouchEvent listener
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return f.onTouchEvent(event);
    }

    // GestureDetector.SimpleOnGestureListener methods
    @Override
    public boolean onDown(MotionEvent e) {
        b.set(e.getX(), e.getY());
        // Must return true for subsequent events to be delivered.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // e is 25 pixels per degree, so a 50-pixel drag to the right gives dx = 2.
        float dx = (e2.getX() - b.x) / e;
        float dy = (e2.getY() - b.y) / e;
        b.set(e2.getX(), e2.getY());
        // Shift to real-world horizontal and vertical with yaw-offset.
        double yaw = g;
        float cosYaw = (float) Math.cos(yaw);
        float sinYaw = (float) Math.sin(yaw);
        // With g at its initial π, cos is -1 and sin is about 0, so c.x grows by dx and c.y
        // shrinks by dy.
        c.x -= dx * cosYaw - dy * sinYaw;
        c.y += dx * sinYaw + dy * cosYaw;
        // Pitch stays within ±45 degrees.
        c.y = Math.max(-45.0f, Math.min(45.0f, c.y));
        SphericalGLSurfaceView.a_2 renderer = (SphericalGLSurfaceView.a_2) d;
        synchronized (renderer) {
            renderer.h = c.y;
            renderer.b();
            Matrix.setRotateM(renderer.g, 0, -c.x, 0.0f, 1.0f, 0.0f);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return ((SphericalGLSurfaceView.a_2) d).this$0.performClick();
    }

    // a_2.a_3 methods
    @Override
    public void a(float[] rotationMatrix, float yaw) {
        this.g = -yaw;
    }

    public interface a_2 {}
}
