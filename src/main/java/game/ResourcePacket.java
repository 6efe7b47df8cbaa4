package game;

/**
 * One resource answer read by GameProtocol.parseResourceResponse. Kind 0 is a single image
 * (resourceId, data, width, height, flags); any other kind is a piece of a group, which adds
 * groupId, origin, compressed, version and name. The two statics count the kilobytes received.
 */
public final class ResourcePacket {
	public static int totalSizeKb = 0;
	public static int previousSizeKb = 0;
	public byte kind = 0;
	public int resourceId = 0;
	public byte[] data = null;
	public short width = 0;
	public short height = 0;
	public int flags = 0;
	public int groupId = 0;
	public short originX = 0;
	public short originY = 0;
	public boolean compressed = false;
	public int version = 0;
	public String name = null;
}
