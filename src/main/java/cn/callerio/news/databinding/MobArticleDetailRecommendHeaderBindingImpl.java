/*
 * Binds the views of a recommendation header layout to typed references and tracks whether a
 * rebind is pending. The static table gives each view with an id a slot. mapBindings fills a
 * 35-slot array from those slots, and the private constructor casts each slot to a widget type and
 * hands it to the superclass by position. One dirty-flag field is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, each time inside a block synchronized on this
 * instance. No variable or observed field feeds the flag, so a rebind pass only clears it.
 */
package cn.callerio.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.callerio.news.R;

public class MobArticleDetailRecommendHeaderBindingImpl extends MobArticleDetailRecommendHeaderBinding {

    /**
     * Stays null, so mapBindings gets no included-layout information and fills slots from
     * sViewsWithIds alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps each view id to its slot in the bindings array
    static {
        sIncludes = null;
        // No id maps to slot 0. mapBindings fills that slot itself, and the constructor reads
        // bindings[0] as a ConstraintLayout; the ids here take slots 1 through 34.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materialContainer, 1);
        sViewsWithIds.put(R.id.materialRoot, 2);
        sViewsWithIds.put(R.id.materialDisplay, 3);
        sViewsWithIds.put(R.id.materialPicture, 4);
        sViewsWithIds.put(R.id.materialVideo, 5);
        sViewsWithIds.put(R.id.materialPreferential, 6);
        sViewsWithIds.put(R.id.materialShoppingAward, 7);
        sViewsWithIds.put(R.id.materialShoppingAwardIcon, 8);
        sViewsWithIds.put(R.id.materialShoppingAwardPrompt, 9);
        sViewsWithIds.put(R.id.materialMarketingWidget, 10);
        sViewsWithIds.put(R.id.materialVideoPlay, 11);
        sViewsWithIds.put(R.id.shareViewContainer, 12);
        sViewsWithIds.put(R.id.materialDelete, 13);
        sViewsWithIds.put(R.id.materialPlatform, 14);
        sViewsWithIds.put(R.id.materialInfo, 15);
        sViewsWithIds.put(R.id.materialTitle, 16);
        sViewsWithIds.put(R.id.materialDesc, 17);
        sViewsWithIds.put(R.id.materialInfoActionView, 18);
        sViewsWithIds.put(R.id.materialInfoAward, 19);
        sViewsWithIds.put(R.id.materialInfoAwardAmount, 20);
        sViewsWithIds.put(R.id.materialInfoAwardIcon, 21);
        sViewsWithIds.put(R.id.materialInfoAwardAction, 22);
        sViewsWithIds.put(R.id.materialInfoAwardActionShadow, 23);
        sViewsWithIds.put(R.id.materialInfoAwardActionText, 24);
        sViewsWithIds.put(R.id.materialInfoAction, 25);
        sViewsWithIds.put(R.id.materialMoreInfo, 26);
        sViewsWithIds.put(R.id.materialPublisher, 27);
        sViewsWithIds.put(R.id.materialPermission, 28);
        sViewsWithIds.put(R.id.materialArgument, 29);
        sViewsWithIds.put(R.id.materialVersion, 30);
        sViewsWithIds.put(R.id.templateContainer, 31);
        sViewsWithIds.put(R.id.templateTitle, 32);
        sViewsWithIds.put(R.id.templateResult, 33);
        sViewsWithIds.put(R.id.templateClose, 34);
    }

    public MobArticleDetailRecommendHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array length, one more than the highest slot, 34. A view added at slot 35
        // needs this raised to 36, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private MobArticleDetailRecommendHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by position, so this argument order must match the superclass
        // constructor's parameter order exactly. The leading 0 is the number of observed local
        // fields, which is why onFieldChange never reacts. A slot whose view has another type
        // throws ClassCastException here, at construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            );
        // Clears the tag on this container before setRootTag attaches this binding to the root
        // view.
        this.mediaContainer.setTag(null);
        setRootTag(root);
        // The field initializer ran right after the super call, so this replaces its all-ones
        // start value with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, after the all-ones start value, because this binding
                // has no variables or fields needing their own bits.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a pass that ends in executeBindings, which clears the flag
        // again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a rebind is still due. Once executeBindings has run, this returns
        // false until invalidateAll sets the flag again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id, known or not, is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a rebind pass only resets the flag to 0, which
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
