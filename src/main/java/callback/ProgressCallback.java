package callback;

/**
 * Progress reporting for a long task: start, progress, sub-range progress and text messages.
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
}
