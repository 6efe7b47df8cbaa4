package callback;

import game.GameView;
import game.StringTable;

/**
 * Progress reporting for a long task: start, progress, sub-range progress, text messages and
 * errors.
 */
public interface ProgressCallback {
	/** 开始。 */
	void onStart();

	/** 进度。 */
	void onProgress(int p);

	/** 范围内进度。 */
	void onProgressRange(int beginP, int endP);

	/** 信息。 */
	void onMessage(String info);

	/** 错误: shows the string with this id as a tip, as the game shows its other errors. */
	default void onError(int messageId) {
		GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(messageId), (byte) -1);
	}
}
