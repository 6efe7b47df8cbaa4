/*
 * Decodes one building slot from a stream and turns its remaining seconds into an absolute
 * completion time in milliseconds.
 */
package app.data.model;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class BuildingSlot {
	public static final byte[] symbols = { 52, 53, 54, 55, 56, 57, 58, 59, 60,
			61, 62 };
	public byte building;
	public byte level;
	public byte pos;
	public long completeTime;

	/**
	 * Reads 7 bytes in this order: building, level, pos, then a 4-byte int. The stream must
	 * already be positioned at the record.
	 */
	public final void readFrom(DataInputStream dis) throws IOException {
		this.building = dis.readByte();
		this.level = dis.readByte();
		this.pos = dis.readByte();
		int remainSeconds = dis.readInt();
		// Multiplying by 1000L makes the product a long, so large counts do not overflow. For
		// example, 90 seconds left gives now plus 90000 ms, and a negative count gives a time in
		// the past.
		this.completeTime = System.currentTimeMillis() + remainSeconds * 1000L;
	}

	/**
	 * The completion time is formatted in the device's default time zone.
	 */
	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuffer().append("building=").append(this.building)
				.append(" ").toString());
		sb.append(new StringBuffer().append("level=").append(this.level)
				.append(" ").toString());
		sb.append(new StringBuffer().append("pos=").append(this.pos)
				.append(" ").toString());
		sb.append(new StringBuffer().append("completeTime=")
				.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(new Date(this.completeTime))).toString());
		return sb.toString();
	}
}
