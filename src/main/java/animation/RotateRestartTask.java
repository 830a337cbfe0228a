/*
 * Starts the next shake run on the listener's view and holder once the posted delay elapses.
 */
package animation;

public class RotateRestartTask implements Runnable{

    public final RotateEndListener listener;

    public RotateRestartTask(RotateEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AnimHelper.shakeRotation(listener.view, listener.holder);
    }

}
