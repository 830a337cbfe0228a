package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Base class of the generated bindings. It finds the views of an inflated layout, keeps itself on
 * the root view and runs pending bindings on the main thread.
 */
public abstract class ViewDataBinding extends BaseObservable {
  private static final String LAYOUT_TAG_PREFIX = "layout/";

  private static final String BINDING_TAG_PREFIX = "binding_";

  private static Handler sMainHandler;

  final DataBindingComponent mBindingComponent;

  private final View mRoot;

  /**
   * The binding this one is included in, if any. Rebinds are then run by that binding.
   */
  ViewDataBinding mContainingBinding;

  // Contained bindings take local field ids from 0, in the order they are registered.
  private int mContainedCount;

  private boolean mPendingRebind;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      executeBindingsInternal();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = (DataBindingComponent) bindingComponent;
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // No binding here observes LiveData, so the owner is not needed.
  }

  /**
   * Schedules executeBindings on the main thread. Several requests before it runs give one pass.
   */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    mainHandler().post(mRebindRunnable);
  }

  private static synchronized Handler mainHandler() {
    if (sMainHandler == null) {
      sMainHandler = new Handler(Looper.getMainLooper());
    }
    return sMainHandler;
  }

  private void executeBindingsInternal() {
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  /**
   * Runs the pending bindings of an included binding, as part of its parent's pass.
   */
  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  /**
   * Makes binding a child of this one: its rebinds go through this binding, and its change
   * notifications reach onFieldChange under the next local field id.
   */
  protected void setContainedBinding(ViewDataBinding binding) {
    if (binding == null) {
      return;
    }
    binding.mContainingBinding = this;
    final int localFieldId = mContainedCount++;
    binding.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        if (onFieldChange(localFieldId, sender, propertyId)) {
          requestRebind();
        }
      }
    });
  }

  /**
   * Stores this binding as the root's tag, where DataBindingUtil.getBinding finds it.
   */
  protected void setRootTag(View view) {
    view.setTag(this);
  }

  protected void setRootTag(View[] views) {
    for (View view : views) {
      view.setTag(this);
    }
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  /**
   * Walks the view tree from root and returns the views by slot. The root's "layout/name_N" tag
   * and a "binding_N" tag put a view in slot N; otherwise its id is looked up in viewsWithIds. The
   * layouts included in a slot's view are bound into the slots that includes gives.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  /**
   * Same as above for a merge layout, whose roots are tagged "layout/name_0", "layout/name_1"...
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    for (View root : roots) {
      mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    }
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    int index = -1;
    Object tag = view.getTag();
    if (tag instanceof String) {
      String tagString = (String) tag;
      if (isRoot && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
        index = parseIndex(tagString.substring(tagString.lastIndexOf('_') + 1));
      } else if (tagString.startsWith(BINDING_TAG_PREFIX)) {
        index = parseIndex(tagString.substring(BINDING_TAG_PREFIX.length()));
      }
    }
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && bindings[index] == null) {
      bindings[index] = view;
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    boolean hasIncludes = index >= 0 && includes != null && includes.layouts[index] != null;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (hasIncludes && bindInclude(bindingComponent, child, bindings, includes, index)) {
        continue;
      }
      mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
    }
  }

  /**
   * Binds child into its slot if its tag names one of the layouts included in slot hostIndex.
   * The views of an included layout belong to its own binding, so they are not walked here.
   */
  private static boolean bindInclude(DataBindingComponent bindingComponent, View child,
      Object[] bindings, IncludedLayouts includes, int hostIndex) {
    Object tag = child.getTag();
    if (!(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
      return false;
    }
    String tagString = (String) tag;
    int end = tagString.lastIndexOf('_');
    if (end <= LAYOUT_TAG_PREFIX.length()) {
      return false;
    }
    String layoutName = tagString.substring(LAYOUT_TAG_PREFIX.length(), end);
    String[] layouts = includes.layouts[hostIndex];
    for (int i = 0; i < layouts.length; i++) {
      if (layouts[i].equals(layoutName)) {
        int slot = includes.indexes[hostIndex][i];
        if (bindings[slot] == null) {
          bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
              includes.layoutIds[hostIndex][i]);
        }
        return true;
      }
    }
    return false;
  }

  private static int parseIndex(String digits) {
    try {
      return Integer.parseInt(digits);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /**
   * The layouts included in each slot's view: their names, the slots their bindings go to and
   * their layout ids.
   */
  protected static class IncludedLayouts {
    public final String[][] layouts;

    public final int[][] indexes;

    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
