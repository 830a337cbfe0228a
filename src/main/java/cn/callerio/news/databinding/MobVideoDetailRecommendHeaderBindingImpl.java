package cn.callerio.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MobVideoDetailRecommendHeaderBindingImpl extends MobVideoDetailRecommendHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.callerio.news.R.id.media_container, 1);
        sViewsWithIds.put(cn.callerio.news.R.id.material_container, 2);
        sViewsWithIds.put(cn.callerio.news.R.id.material_root, 3);
        sViewsWithIds.put(cn.callerio.news.R.id.material_title, 4);
        sViewsWithIds.put(cn.callerio.news.R.id.material_picture, 5);
        sViewsWithIds.put(cn.callerio.news.R.id.material_marketing_widget, 6);
        sViewsWithIds.put(cn.callerio.news.R.id.material_platform, 7);
        sViewsWithIds.put(cn.callerio.news.R.id.material_info, 8);
        sViewsWithIds.put(cn.callerio.news.R.id.material_info_delete, 9);
        sViewsWithIds.put(cn.callerio.news.R.id.material_download_info, 10);
        sViewsWithIds.put(cn.callerio.news.R.id.material_company, 11);
        sViewsWithIds.put(cn.callerio.news.R.id.material_version, 12);
        sViewsWithIds.put(cn.callerio.news.R.id.material_publisher, 13);
        sViewsWithIds.put(cn.callerio.news.R.id.material_permission, 14);
        sViewsWithIds.put(cn.callerio.news.R.id.material_argument, 15);
        sViewsWithIds.put(cn.callerio.news.R.id.material_download, 16);
        sViewsWithIds.put(cn.callerio.news.R.id.material_download_delete, 17);
        sViewsWithIds.put(cn.callerio.news.R.id.template_container, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MobVideoDetailRecommendHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MobVideoDetailRecommendHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
