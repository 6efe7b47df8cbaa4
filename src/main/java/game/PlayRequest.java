package game;

import android.content.Context;
import android.net.Uri;

/**
 * A request in AudioPlayer's queue: type 1 plays uri, type 2 stops the player.
 */
final class PlayRequest {
	int type = 0;
	Context context = null;
	Uri uri = null;
	boolean looping = false;
	int streamType = 0;
}
