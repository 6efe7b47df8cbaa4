/*
 * Plain record for one placed map object: pixel position, type, image id and draw transform, which
 * MapLayer sorts by bottom edge and draws.
 */
package map;

public final class MapObject {
	public int posX = 0;
        public int posY = 0;
        public int type = 0;
        public int imageId = 0;
        public int transform = 0;

	@Override
	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(" type=" + type).append("posX=" + posX)
				.append(" posY=" + posY).append(" imageID=" + imageId)
				.append(" transform=" + transform);
		return buffer.toString();
	}
}
