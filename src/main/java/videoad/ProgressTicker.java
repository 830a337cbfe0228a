/*
 * Passes the player's current position to the presenter's countdown update each time the countdown
 * timer runs it.
 */
package videoad;

public class ProgressTicker implements Runnable {

    public final VideoAdPresenter presenter;

    public ProgressTicker(VideoAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.updateCountdown(presenter.videoPlayer.getCurrentPosition());
    }
}
