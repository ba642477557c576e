/*
 * Runs the native game on the GLSurfaceView renderer thread: nativeInit when the surface is
 * created, then nativeRender every frame. The size passed to nativeInit and used for snapshots
 * comes from SetScreenSize, so it is 0x0 unless that call comes before the surface is created.
 * Touches are handed to the renderer thread through queueEvent. A snapshot request only sets a
 * flag, and the next frame reads the pixels and passes a bitmap to GameActivity.OnScreenShot.
 */
package com.welsatec.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.welsatec.popstar.GameActivity;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

// The screen of the native game (libgame): it gets the surface, each frame and each touch.
public class GameView extends GLSurfaceView implements GLSurfaceView.Renderer {

	/**
	 * Static and public so it can be set before the view exists; only read when the surface is
	 * created.
	 */
	public static int mRotation = 0;

	private int mWidth;
	private int mHeight;
	/**
	 * Volatile because SnapShot runs on the UI thread while onDrawFrame reads it on the renderer
	 * thread.
	 */
	private volatile boolean mSnapShot = false;

	public GameView(Context context) {
		super(context);
		setRenderer(this);
	}

	public void SetScreenSize(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	public void SnapShot() {
		mSnapShot = true;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		nativeInit(mWidth, mHeight, mRotation);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		nativeRender();
		// Clearing the flag before reading means each request yields one bitmap, taken right after
		// that frame is rendered.
		if (mSnapShot) {
			mSnapShot = false;
			GameActivity.OnScreenShot(readFrame(gl));
		}
	}

	// glReadPixels gives RGBA rows from the bottom up: turn them into upright ARGB rows.
	private Bitmap readFrame(GL10 gl) {
		int[] rgba = new int[mWidth * mHeight];
		gl.glReadPixels(0, 0, mWidth, mHeight, GL10.GL_RGBA,
				GL10.GL_UNSIGNED_BYTE, IntBuffer.wrap(rgba));
		int[] argb = new int[rgba.length];
		for (int y = 0; y < mHeight; y++) {
			for (int x = 0; x < mWidth; x++) {
				int p = rgba[y * mWidth + x];
				// Row y goes to row mHeight-1-y (height 4: row 0 lands in row 3). Alpha and green
				// stay in place, red and blue swap: 0xAABBGGRR becomes 0xAARRGGBB. The 0xff mask
				// drops the sign bits of the right shift.
				argb[(mHeight - 1 - y) * mWidth + x] = (p & 0xff00ff00)
						| ((p << 16) & 0x00ff0000) | ((p >> 16) & 0xff);
			}
		}
		return Bitmap.createBitmap(argb, mWidth, mHeight, Bitmap.Config.ARGB_8888);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getActionMasked();
		// The action index picks the pointer that changed, so a second finger's down or up reports
		// that finger's position.
		final float x = event.getX(event.getActionIndex());
		final float y = event.getY(event.getActionIndex());
		// The coordinates are read here because the event may be reused after this method returns;
		// the native call then runs on the renderer thread.
		queueEvent(new Runnable() {
			public void run() {
				nativeTouch(action, x, y);
			}
		});
		return true;
	}

	private static native void nativeInit(int width, int height, int rotation);

	private static native void nativeRender();

	private static native void nativeTouch(int action, float x, float y);
}
