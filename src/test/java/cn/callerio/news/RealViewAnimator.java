package cn.callerio.news;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host fix (robolectric.properties): Robolectric's own ViewAnimator shadow keeps the shown child in a
 * field of its own, so ViewSwitcher.getNextView(), which reads the real one, always answers the
 * second child and a TextSwitcher writes each new text into a hidden view. This shadow leaves
 * ViewAnimator's real code in force.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
