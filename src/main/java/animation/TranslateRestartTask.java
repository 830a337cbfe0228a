/*
 * Runs the next wobble with the settings captured by its listener, so the reversed Y direction
 * stays the same on every run.
 */
package animation;

public class TranslateRestartTask implements Runnable {

    public final TranslateEndListener listener;

    public TranslateRestartTask(TranslateEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AnimHelper.playWobble(listener.view, listener.rotateView, listener.reverse, listener.holder, listener.values);
    }
}
