package cn.callerio.news.basic.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.callerio.news.basic.base.interfaces.ImmersiveBarInfo;
import cn.callerio.news.basic.utils.immersionbar.ImmersionBar;
import cn.callerio.news.basic.widget.dialog.LoadingDialog;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base screen: applies the screen's system bar wishes, owns one loading dialog and disposes its
 * subscriptions when destroyed.
 */
public class BaseActivity extends AppCompatActivity {

    /** This screen, for subclasses that pass it on as a context. */
    protected FragmentActivity mAct = this;

    /** The same screen under the name Kotlin screens use. */
    protected FragmentActivity mActivity = this;

    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /** The page currently shown, for screens that switch between pages. */
    protected Fragment mCurrentFragment;

    private LoadingDialog loadingDialog;

    /** Screens that want immersive bars return them here; null leaves the theme's bars. */
    @Nullable
    public ImmersiveBarInfo getImmersiveBarInfo() {
        return null;
    }

    public FragmentActivity getActivity() {
        return this;
    }

    /** This screen as a context (Kotlin callers write `context`). */
    public Context getContext() {
        return this;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    /** Colour resource of this screen's status bar; 0 keeps the theme's. */
    public int statusBarColor() {
        return 0;
    }

    /** True once the screen is finishing or destroyed. */
    public boolean isActFinish() {
        return isFinishing() || isDestroyed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveBarInfo info = getImmersiveBarInfo();
        if (info != null) {
            ImmersionBar.apply(this, info);
        } else if (statusBarColor() != 0) {
            ImmersionBar.applyStatusBarColor(this, ContextCompat.getColor(this, statusBarColor()));
        }
        onRegisterEvent();
    }

    /** Subscribe to bus events here; called once, from onCreate. */
    protected void onRegisterEvent() {
    }

    public void showLoading() {
        showLoading(null, true, false);
    }

    public void showLoading(String message) {
        showLoading(message, true, false);
    }

    public void showLoading(String message, boolean cancelable) {
        showLoading(message, cancelable, false);
    }

    /** Shows (or updates) the loading dialog; nothing happens on a finishing screen. */
    public void showLoading(String message, boolean cancelable, boolean canceledOnTouchOutside) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        loadingDialog = null;
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
