package callback;

import java.net.HttpURLConnection;

/**
 * The connection of the download that is running, if any. The download callbacks close it before
 * they save settings and start the next download.
 */
public final class GameSession {
	public static GameSession instance = null;
	private HttpURLConnection connection;

	public GameSession(HttpURLConnection connection) {
		this.connection = connection;
		instance = this;
	}

	/** Disconnects, and clears instance when it is this session. */
	public final void close() {
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
		if (instance == this) {
			instance = null;
		}
	}
}
