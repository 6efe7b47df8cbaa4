/*
 * Worker thread for an AudioPlayer that handles queued requests one at a time: type 1 starts
 * playback, type 2 stops and releases the player.
 */
package game;

final class SendThread
		extends Thread {
	private AudioPlayer owner;

	SendThread(AudioPlayer audioPlayer) {
		super("MMO2Player-" + audioPlayer.tag);
		this.owner = audioPlayer;
	}

	public final void run() {
		for (; ; ) {
			PlayRequest request;
			synchronized (this.owner.queue) {
				request = (PlayRequest) this.owner.queue.removeFirst();
			}
			switch (request.type) {
				case 1:
					AudioPlayer.startPlayback(this.owner, request);
					break;
				case 2:
					if (this.owner.player != null) {
						this.owner.player.stop();
						this.owner.player.release();
						this.owner.player = null;
					}
					break;
			}
			// Clears the worker and releases the wake lock under the queue lock once the queue is
			// empty.
			synchronized (this.owner.queue) {
				if (this.owner.queue.size() == 0) {
					this.owner.worker = null;
					AudioPlayer.releaseWakeLock(this.owner);
					return;
				}
			}
		}
	}
}
