package game.model;

import app.cache.FileStorage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * One pre-rendered animation fragment, noted by GameView while it caches the transformed
 * fragments of an animation (debug log only).
 */
public final class FragmentRecord {
	public String key;
	public int animId;
	public int frame;
	public short image;
	public short regionId;

	public FragmentRecord(String key, int animId, int frame, short image, short regionId) {
		this.key = key;
		this.animId = animId;
		this.frame = frame;
		this.image = image;
		this.regionId = regionId;
	}

	/**
	 * Writes the records, grouped by image id as GameView collects them, one line each:
	 * image id, fragment key, animation, frame, image index and region.
	 */
	public static void dump(HashMap records) {
		List lines = new ArrayList();
		Iterator ids = records.keySet().iterator();
		while (ids.hasNext()) {
			Object imageId = ids.next();
			List list = (List) records.get(imageId);
			for (int i = 0; list != null && i < list.size(); i++) {
				FragmentRecord r = (FragmentRecord) list.get(i);
				lines.add(imageId + " " + r.key + " " + r.animId + " " + r.frame + " " + r.image + " " + r.regionId);
			}
		}
		try {
			FileStorage.writeLines((String[]) lines.toArray(new String[lines.size()]), "fragment/frLog");
		} catch (IOException e) {
		}
	}
}
