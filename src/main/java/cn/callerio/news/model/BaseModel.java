package cn.callerio.news.model;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A model kept by {@link ZqModel}: attached when first loaded, detached when unregistered;
 * its requests are disposed on detach.
 */
public class BaseModel {
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    private boolean attached;

    public void onAttach() {
        attached = true;
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
    }

    public void onDetach() {
        attached = false;
        compositeDisposable.clear();
    }

    public boolean isAttached() {
        return attached;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
