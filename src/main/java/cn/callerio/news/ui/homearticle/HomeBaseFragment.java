package cn.callerio.news.ui.homearticle;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.ColorUtils;

import cn.callerio.news.basic.base.BaseFragment;

/**
 * Base of the home tabs. It turns resume/pause and show/hide into onVisible/onHidden, sets the
 * status bar colour of the tab when it becomes visible, and receives the tab bar's clicks.
 */
public abstract class HomeBaseFragment extends BaseFragment {

    private boolean fragmentVisible;

    /** Whether this tab shows inside HomeActivity (and so owns the status bar while visible). */
    protected boolean isHomeFragment() {
        return false;
    }

    /** The tab's name, used for reports and dialogs. */
    protected String getFragmentName() {
        return getClass().getSimpleName();
    }

    /** The page name reported with events shown on this tab. */
    public String getSensorsPageName() {
        String name = getFragmentName();
        return name == null ? getClass().getSimpleName() : name;
    }

    /** Called when the network comes back while this tab is current. */
    protected void notifyNetChange() {
    }

    /** The status bar colour of this tab. */
    protected int statusBarColor() {
        return Color.WHITE;
    }

    /** Colours the status bar for this tab; dark icons on a light colour. */
    public void initStatusBar() {
        Activity activity = getActivity();
        if (activity == null || !isHomeFragment()) return;
        Window window = activity.getWindow();
        int color = statusBarColor();
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (ColorUtils.calculateLuminance(color) > 0.5) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** The tab became visible (resumed and not hidden). */
    public void onVisible() {
    }

    /** The tab stopped being visible. */
    public void onHidden() {
    }

    public boolean isFragmentVisible() {
        return fragmentVisible;
    }

    /** The tab bar was clicked while this tab is (or becomes) current. */
    public void onTabClick(int lastPos, int curPos) {
    }

    /** The tab bar left this tab for another one. */
    public void onTabLeaveClick(int lastPos, int curPos) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible(!hidden && isResumed());
    }

    private void dispatchVisible(boolean visible) {
        if (visible == fragmentVisible) return;
        fragmentVisible = visible;
        if (visible) {
            initStatusBar();
            onVisible();
        } else {
            onHidden();
        }
    }
}
