/*
 * Cancels an AnimHolder's animator and pending restart when the view it listens to detaches, which
 * ends loops that would otherwise restart forever.
 */
package animation;

import android.view.View;

public class DetachCanceller extends AnimHelper.SimpleAttachListener {

    public final AnimHelper.AnimHolder holder;

    public DetachCanceller(AnimHelper.AnimHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        holder.cancel();
    }

}
