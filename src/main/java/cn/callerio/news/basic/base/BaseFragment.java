package cn.callerio.news.basic.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base page: a hook for event subscriptions, subscriptions disposed with the page, and a way to
 * close the hosting screen.
 */
public class BaseFragment extends Fragment {

    /** The hosting activity, set on attach. */
    protected FragmentActivity mAct;

    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mAct = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onRegisterEvent();
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    /** Subscribe to bus events here; called once, from onCreate. */
    protected void onRegisterEvent() {
    }

    /** The hosting activity, null while detached. */
    @Nullable
    public Activity getBaseActivity() {
        return getActivity();
    }

    /** Closes the hosting screen. */
    public void finish() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
