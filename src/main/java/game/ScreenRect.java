/*
 * Mutable rectangle with public position and size; toString prints them as x, y, w and h.
 */
package game;

public final class ScreenRect {
	public int x;
	public int y;
	public int width;
	public int height;

	public ScreenRect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("x=").append(this.x).append(" y=").append(this.y).append(" w=").append(this.width).append(" h=").append(this.height);
		return buffer.toString();
	}
}
