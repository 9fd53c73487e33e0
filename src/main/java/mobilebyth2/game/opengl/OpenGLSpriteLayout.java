/*
 * Prepares one picture for OpenGL ES 1.0. It pads the bitmap to power-of-two sides, builds a quad
 * of the requested screen size centred on the origin plus texture coordinates for a source region,
 * and registers with the surface view. On each new surface the view calls loadTexture, which
 * stores a fresh name in mTexture; draw then binds that name and draws the quad moved and turned.
 * OpenGLFont uses the longer draw overload to pick per-glyph regions of one atlas.
 */
package mobilebyth2.game.opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A picture drawn width x height pixels on screen, taken from the region (x, y, w, h) of a
 * drawable decoded unscaled. Its texture is loaded by the surface view with each new surface.
 */
public class OpenGLSpriteLayout {
	/**
	 * The bitmap is kept after upload because every new surface uploads it again.
	 */
	final Bitmap mBitmap;
	/**
	 * Stays 0 until the first loadTexture, and each new surface replaces it.
	 */
	int mTexture;
	final FloatBuffer mVertices;
	private final FloatBuffer mTexCoords;

	public OpenGLSpriteLayout(OpenGLSurfaceView view, int width, int height, int drawableId, int x, int y, int w, int h) {
		this(view, width, height, decode(view, drawableId), x, y, w, h);
	}

	OpenGLSpriteLayout(OpenGLSurfaceView view, int width, int height, Bitmap picture, int x, int y, int w, int h) {
		// OpenGL ES 1.0 takes only power-of-two textures: another picture goes into the corner of one
		int tw = powerOfTwo(picture.getWidth()), th = powerOfTwo(picture.getHeight());
		// A 51 x 128 drawable becomes a 64 x 128 texture, with the picture at the top left and the
		// rest transparent.
		if (tw == picture.getWidth() && th == picture.getHeight()) {
			mBitmap = picture;
		} else {
			mBitmap = Bitmap.createBitmap(tw, th, Bitmap.Config.ARGB_8888);
			new Canvas(mBitmap).drawBitmap(picture, 0, 0, null);
		}
		// Centring on the origin means a translation places the centre and a rotation turns the
		// quad about it.
		mVertices = quad(-width / 2f, -height / 2f, width / 2f, height / 2f);
		mTexCoords = texCoords(x, y, w, h);
		view.addLayout(this);
	}

	private static Bitmap decode(OpenGLSurfaceView view, int drawableId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inScaled false the drawable keeps its own pixel size at any screen density, so
		// region coordinates are in the file's pixels.
		options.inScaled = false;
		return BitmapFactory.decodeResource(view.getResources(), drawableId, options);
	}

	private static int powerOfTwo(int size) {
		// Gives the smallest power of two that is not below size; 0 and 1 both give 1.
		int pot = 1;
		while (pot < size)
			pot *= 2;
		return pot;
	}

	/** Four corners as a triangle strip: left top, left bottom, right top, right bottom. */
	static FloatBuffer quad(float left, float top, float right, float bottom) {
		// A direct buffer in native byte order, the form GL reads vertex arrays from: 8 floats of
		// 4 bytes.
		FloatBuffer buffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// The position goes back to 0 so GL reads from the first float.
		buffer.put(new float[] { left, top, left, bottom, right, top, right, bottom }).position(0);
		return buffer;
	}

	/** The region (x, y, w, h) of the picture in texture coordinates. */
	FloatBuffer texCoords(float x, float y, float w, float h) {
		// Dividing by the padded texture size, not the picture size, keeps the region exact.
		// Region 0, 0, 51, 128 on a 64 x 128 texture spans 0 to 0.796875 across and 0 to 1 down.
		float tw = mBitmap.getWidth(), th = mBitmap.getHeight();
		return quad(x / tw, y / th, (x + w) / tw, (y + h) / th);
	}

	void loadTexture(GL10 gl) {
		int[] names = new int[1];
		// Runs on the GL thread with the new context current; names from a lost context are not
		// reused.
		gl.glGenTextures(1, names, 0);
		mTexture = names[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTexture);
		// A min filter without mipmaps is required here, because GL's default min filter expects
		// mipmap levels, none are uploaded, and the texture would be incomplete.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
	}

	/** Draws the picture centred on (x, y), turned by rotation degrees. */
	void draw(GL10 gl, float x, float y, float rotation) {
		draw(gl, x, y, rotation, mVertices, mTexCoords);
	}

	void draw(GL10 gl, float x, float y, float rotation, FloatBuffer vertices, FloatBuffer texCoords) {
		// Binding on every draw lets quads from different layouts alternate in any order.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTexture);
		// The push and pop confine the translation and rotation to this quad, so successive draws
		// do not add up.
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(rotation, 0, 0, 1);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}
}
