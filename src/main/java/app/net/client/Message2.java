/*
 * Carries one decoded frame as a type byte plus payload bytes; a null or empty payload leaves the
 * defaults, type 0 and payload null.
 */
package app.net.client;

/**
 * 收到的消息
 *
 */
public final class Message2 {
	/**
	 * 类型
	 */
	public byte type = 0;

	/**
	 * 载荷
	 */
	public byte[] payload = null;

	public Message2(byte type2, byte[] payload2) {
		if (payload2 != null && payload2.length != 0) {
			this.type = type2;
			this.payload = payload2;
		}

	}
}
