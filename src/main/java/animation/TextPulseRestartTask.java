/*
 * Replays the text-and-icon pulse with the listener's text view, drawable and holder, and reads
 * the text size afresh when it runs.
 */
package animation;

public class TextPulseRestartTask implements Runnable {

    public final TextPulseEndListener listener;

    public TextPulseRestartTask(TextPulseEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AnimHelper.playTextPulse(listener.textView, listener.drawable, listener.holder);
    }

}
