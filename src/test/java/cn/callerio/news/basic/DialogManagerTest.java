/*
 * Tests DialogManager's queue through BaseDialog subclasses with a fixed priority and
 * single-instance flag. While one dialog of an activity shows, show() on another queues it, and
 * each dismiss brings up the waiting dialog with the lowest priority number. The manager is a
 * shared singleton, so each test notes the queue size first and checks it comes back, rather than
 * expecting an empty queue.
 */
package cn.callerio.news.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.callerio.news.basic.base.BaseDialog;
import cn.callerio.news.basic.base.DialogManager;

/** The home popups' queue: one dialog of a screen at a time, the next by priority. */
@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    private static BaseDialog dialog(Activity activity, int priority, boolean singleIns) {
        // An anonymous subclass lets each test set priority and the single-instance flag per
        // dialog without a class of its own.
        return new BaseDialog(activity) {
            @Override
            public int getPriority() {
                return priority;
            }

            @Override
            public boolean isSingleIns() {
                return singleIns;
            }
        };
    }

    @Test
    public void queuedDialogsShowOneAfterAnotherByPriority() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int before = DialogManager.INSTANCE.getDialogQueueSize();
        BaseDialog first = dialog(activity, 10, false);
        BaseDialog late = dialog(activity, 30, false);
        BaseDialog urgent = dialog(activity, 5, false);
        first.show();
        late.show();
        urgent.show();
        // Only the first dialog shown appears; the two later ones wait in the queue.
        assertTrue(first.isShowing());
        assertFalse(late.isShowing());
        assertFalse(urgent.isShowing());

        first.dismiss();
        // A lower number goes first: urgent (5) shows before late (30), even though it was shown
        // after it.
        assertTrue(urgent.isShowing());
        assertFalse(late.isShowing());

        urgent.dismiss();
        assertTrue(late.isShowing());
        late.dismiss();
        assertEquals(before, DialogManager.INSTANCE.getDialogQueueSize());
    }

    /** A screen that closes while its popups wait: none of them shows, and all leave the queue. */
    @Test
    public void theWaitingDialogsOfAClosingScreenAreDroppedNotShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int before = DialogManager.INSTANCE.getDialogQueueSize();
        BaseDialog showing = dialog(activity, 10, false);
        BaseDialog waiting = dialog(activity, 20, false);
        BaseDialog last = dialog(activity, 30, false);
        showing.show();
        waiting.show();
        last.show();
        // The activity finishes before the showing dialog leaves, so the hand-over finds the
        // screen closing.
        activity.finish();
        showing.dismiss();
        assertFalse(waiting.isShowing());
        assertFalse(last.isShowing());
        assertEquals(before, DialogManager.INSTANCE.getDialogQueueSize());
    }

    /** One class, so the queue sees two of a kind. */
    static class SinglePopup extends BaseDialog {
        SinglePopup(Activity activity) {
            super(activity);
        }

        @Override
        public boolean isSingleIns() {
            return true;
        }
    }

    @Test
    public void aSingleInstanceDialogIsDroppedWhileOneOfItsKindWaits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseDialog showing = dialog(activity, 10, false);
        showing.show();
        // Counted after the first dialog shows, so the size change below covers only the two
        // SinglePopups.
        int before = DialogManager.INSTANCE.getDialogQueueSize();
        SinglePopup waiting = new SinglePopup(activity);
        waiting.show();
        new SinglePopup(activity).show();
        // Only one of the two joins the queue: the second is dropped because a SinglePopup already
        // waits.
        assertEquals(before + 1, DialogManager.INSTANCE.getDialogQueueSize());

        showing.dismiss();
        assertTrue(waiting.isShowing());
        waiting.dismiss();
    }
}
