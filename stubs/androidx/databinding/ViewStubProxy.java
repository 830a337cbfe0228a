package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Stands in a binding for a ViewStub. Once the stub inflates, it holds the inflated view and, for
 * a binding layout, that view's binding.
 */
public class ViewStubProxy {
  private ViewStub mViewStub;

  private View mRoot;

  private ViewDataBinding mViewDataBinding;

  private ViewDataBinding mContainingBinding;

  public ViewStubProxy(ViewStub viewStub) {
    mViewStub = viewStub;
    mViewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
      @Override
      public void onInflate(ViewStub stub, View inflated) {
        mRoot = inflated;
        DataBindingComponent component =
            mContainingBinding == null ? null : mContainingBinding.mBindingComponent;
        mViewDataBinding = DataBindingUtil.bind(component, inflated, stub.getLayoutResource());
        if (mViewDataBinding != null) {
          mViewDataBinding.mContainingBinding = mContainingBinding;
        }
        mViewStub = null;
      }
    });
  }

  public void setContainingBinding(ViewDataBinding containingBinding) {
    mContainingBinding = containingBinding;
  }

  public boolean isInflated() {
    return mRoot != null;
  }

  /**
   * The inflated view, or null before the stub has inflated.
   */
  public View getRoot() {
    return mRoot;
  }

  public ViewDataBinding getBinding() {
    return mViewDataBinding;
  }

  /**
   * The stub, or null once it has inflated and left the view tree.
   */
  public ViewStub getViewStub() {
    return mViewStub;
  }
}
