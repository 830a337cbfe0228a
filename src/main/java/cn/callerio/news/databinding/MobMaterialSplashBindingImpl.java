/*
 * Concrete binding for R.layout.mob_material_splash, which finds the root and the twenty id-tagged
 * views in one pass, hands them to MobMaterialSplashBinding and runs an empty binding cycle.
 * mapBindings fills a 21-slot array: slot 0 is the root and slots 1 to 20 come from sViewsWithIds.
 * The private constructor then casts each slot to its field type. The layout declares no variables
 * or observables, so the dirty-flag state only records whether the first pass after invalidateAll
 * has run.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

@SuppressWarnings("unchecked")
public class MobMaterialSplashBindingImpl extends MobMaterialSplashBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay unique and below the 21 passed to mapBindings; each is read back
        // in the private constructor, e.g. R.id.cl_material_splash_action lands in slot 17 and
        // becomes clMaterialSplashAction.
        sViewsWithIds.put(R.id.fl_splash_material_container, 1);
        sViewsWithIds.put(R.id.cl_splash_material_result, 2);
        sViewsWithIds.put(R.id.cl_splash_material_picture, 3);
        sViewsWithIds.put(R.id.iv_splash_material_background, 4);
        sViewsWithIds.put(R.id.iv_splash_material_picture, 5);
        sViewsWithIds.put(R.id.fl_splash_material_video, 6);
        sViewsWithIds.put(R.id.pb_splash_material_loading, 7);
        sViewsWithIds.put(R.id.iv_splash_material_platform, 8);
        sViewsWithIds.put(R.id.cl_splash_material_detail, 9);
        sViewsWithIds.put(R.id.iv_splash_material_app, 10);
        sViewsWithIds.put(R.id.tv_splash_material_title, 11);
        sViewsWithIds.put(R.id.tv_splash_material_description, 12);
        sViewsWithIds.put(R.id.tv_splash_material_action, 13);
        sViewsWithIds.put(R.id.iv_splash_material_ripple, 14);
        sViewsWithIds.put(R.id.fl_splash_material_template, 15);
        sViewsWithIds.put(R.id.shareViewContainer, 16);
        sViewsWithIds.put(R.id.cl_material_splash_action, 17);
        sViewsWithIds.put(R.id.tv_material_splash_count_down, 18);
        sViewsWithIds.put(R.id.tv_material_splash_close, 19);
        sViewsWithIds.put(R.id.vi_material_splash_divider, 20);
    }

    /**
     * Root ConstraintLayout from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public MobMaterialSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus the twenty mapped ids; the lookup happens in this delegating call so
        // the views exist before the base constructor needs them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private MobMaterialSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.FrameLayout) bindings[1], (android.widget.FrameLayout) bindings[15], (android.widget.FrameLayout) bindings[6], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[8], (android.view.View) bindings[14], (android.widget.ProgressBar) bindings[7], (android.widget.FrameLayout) bindings[16], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[11], (android.view.View) bindings[20]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for data binding; setRootTag then stores this
        // binding on the root so later lookups from that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables that would need bits of their
                // own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means executeBindings has not run since
            // the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and the id is never examined.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notifications never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the pending state is reset under the same lock that hasPendingBindings reads;
            // there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
