/*
 * Binds one feed item layout of 41 views so callers get typed widget fields instead of calling
 * findViewById. The public constructor walks the inflated tree once to collect the views, and the
 * private constructor casts them into the parent's fields. The layout has no variables or
 * expressions, so the binding's only state is a dirty-flag word guarded by the instance lock.
 * invalidateAll sets that word and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class MobArticleFeedItemBindingImpl extends MobArticleFeedItemBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing nested to
     * expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array. Slots run from 1 to 40, and slot
     * 0 is left for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id R.id.materialContainer lands in bindings[1], which the
        // private constructor casts to FrameLayout as its third view argument.
        sViewsWithIds.put(R.id.materialContainer, 1);
        sViewsWithIds.put(R.id.materialRoot, 2);
        sViewsWithIds.put(R.id.materialTitle, 3);
        sViewsWithIds.put(R.id.materialDisplay, 4);
        sViewsWithIds.put(R.id.materialPicture, 5);
        sViewsWithIds.put(R.id.materialVideo, 6);
        sViewsWithIds.put(R.id.materialPreferential, 7);
        sViewsWithIds.put(R.id.materialPlatform, 8);
        sViewsWithIds.put(R.id.materialShoppingAward, 9);
        sViewsWithIds.put(R.id.materialShoppingAwardIcon, 10);
        sViewsWithIds.put(R.id.materialShoppingAwardPrompt, 11);
        sViewsWithIds.put(R.id.materialMarketingWidget, 12);
        sViewsWithIds.put(R.id.materialVideoPlay, 13);
        sViewsWithIds.put(R.id.materialDownloadInfo, 14);
        sViewsWithIds.put(R.id.materialAppName, 15);
        sViewsWithIds.put(R.id.materialVersion, 16);
        sViewsWithIds.put(R.id.materialPublisher, 17);
        sViewsWithIds.put(R.id.materialPermission, 18);
        sViewsWithIds.put(R.id.materialArgument, 19);
        sViewsWithIds.put(R.id.materialDownloadActionView, 20);
        sViewsWithIds.put(R.id.materialDownloadAward, 21);
        sViewsWithIds.put(R.id.materialDownloadAwardAmount, 22);
        sViewsWithIds.put(R.id.materialDownloadAwardIcon, 23);
        sViewsWithIds.put(R.id.materialDownloadAwardActionShadow, 24);
        sViewsWithIds.put(R.id.materialDownloadAwardActionText, 25);
        sViewsWithIds.put(R.id.materialDownloadAction, 26);
        sViewsWithIds.put(R.id.materialInfo, 27);
        sViewsWithIds.put(R.id.materialDesc, 28);
        sViewsWithIds.put(R.id.materialInfoActionView, 29);
        sViewsWithIds.put(R.id.materialInfoAward, 30);
        sViewsWithIds.put(R.id.materialInfoAwardAmount, 31);
        sViewsWithIds.put(R.id.materialInfoAwardIcon, 32);
        sViewsWithIds.put(R.id.materialInfoAwardActionShadow, 33);
        sViewsWithIds.put(R.id.materialInfoAwardActionText, 34);
        sViewsWithIds.put(R.id.materialInfoAction, 35);
        sViewsWithIds.put(R.id.materialDelete, 36);
        sViewsWithIds.put(R.id.templateContainer, 37);
        sViewsWithIds.put(R.id.templateTitle, 38);
        sViewsWithIds.put(R.id.templateResult, 39);
        sViewsWithIds.put(R.id.templateClose, 40);
    }

    /**
     * mapBindings walks the tree under root once and fills a 41-slot array, which matches slots 0
     * through 40. That size must be at least one more than the highest slot put above, or that
     * view cannot be stored.
     */
    public MobArticleFeedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the widget type the parent constructor expects, in the parent's parameter
     * order, so the slot numbers do not run in sequence. For example, bindings[36]
     * (materialDelete) becomes the fourth view argument, an AppCompatImageView. A local field
     * count of 0 means no observable objects are tracked.
     */
    private MobArticleFeedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            );
        // Removes the tag that mapBindings uses to find this view, so the view tag is free for
        // other uses. setRootTag then stores this binding on the root.
        this.mediaContainer.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit, because it ran when super
        // returned. This call narrows the flags to bit 0x1 and schedules a first binding pass.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock, then calls requestRebind outside the lock to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any nonzero flag word. For example, it returns true right after
     * construction (0x1) until a binding pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With nothing to bind, a pass only resets the flags, after which hasPendingBindings returns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts every variable id, ignores the value and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Always returns false, because nothing is observed. No field change can mark this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
