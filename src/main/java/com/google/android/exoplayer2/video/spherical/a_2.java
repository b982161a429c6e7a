/*
 * Turns rotation-vector sensor readings into a 4x4 orientation matrix plus a roll angle and hands
 * both to every registered a_3 listener. onSensorChanged fills a from the event, remaps it for the
 * current display rotation, and extracts orientation angles into d through the scratch matrix b.
 * On the first reading it calls AuditionPresenter.setInitialOffset to fill c, which is then
 * multiplied into every later matrix. The arrays are reused on each event, so listeners receive
 * the same a instance every time.
 */
package com.google.android.exoplayer2.video.spherical;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

import common.AuditionPresenter;

public final class a_2 implements SensorEventListener {

    public final Display e;

    public final a_3[] f;

    public final float[] a;

    public final float[] b;

    public final float[] c;

    public final float[] d;

    /**
     * False until the first sensor event has filled c; never reset afterwards.
     */
    public boolean g;

    public a_2(Display display, a_3... listeners) {
        this.a = new float[16];
        this.b = new float[16];
        this.c = new float[16];
        this.d = new float[3];
        this.e = display;
        this.f = listeners;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(a, event.values);
        float[] rotationMatrix = a;
        int rotation = this.e.getRotation();
        // Display rotation 0 needs no remap; 1 to 3 each pick an axis pair, and any other value
        // throws.
        if (rotation != 0) {
            int axisX;
            int axisY;
            if (rotation == 1) {
                axisX = 2;
                axisY = 129;
            } else if (rotation == 2) {
                axisX = 129;
                axisY = 130;
            } else if (rotation == 3) {
                axisX = 130;
                axisY = 1;
            } else {
                throw new IllegalStateException();
            }
            // remapCoordinateSystem needs distinct input and output arrays, so a is copied to b
            // and remapped back into a.
            System.arraycopy(rotationMatrix, 0, this.b, 0, this.b.length);
            SensorManager.remapCoordinateSystem(this.b, axisX, axisY, rotationMatrix);
        }
        // This remap goes into b so that a keeps the display-adjusted matrix for the rotation
        // below.
        SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z,
                this.b);
        SensorManager.getOrientation(this.b, d);
        // Roll angle from the orientation result.
        float mapRoll = d[2];
        Matrix.rotateM(rotationMatrix, 0, 90.0f,
                1.0f, 0.0f, 0.0f);
        float[] mapRotationMatrix = rotationMatrix;
        // The first reading fixes the reference offset.
        if (!this.g) {
            AuditionPresenter.setInitialOffset(c, mapRotationMatrix);
            this.g = true;
        }
        // b gets a copy because multiplyMM writes its result into a, giving a = b × c.
        System.arraycopy(mapRotationMatrix, 0, b, 0, b.length);
        Matrix.multiplyMM(mapRotationMatrix, 0, b, 0, c,
                0);
        for (a_3 orientationListener : this.f) {
            orientationListener.a(mapRotationMatrix, mapRoll);
        }
    }

    public interface a_3 {
        void a(float[] matrix, float roll);
    }
}
