package cn.callerio.news.ui.littlevideo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cn.callerio.news.model.LittleVideoBean;

/**
 * A page of the little-video pager: its binding, the player it plays in (none for ad pages),
 * and how it shows a video.
 */
public abstract class LittleVideoTTViewHolder<B extends ViewDataBinding> extends BaseViewHolder {

    @NonNull
    public final B dataBinding;

    public LittleVideoTTViewHolder(@NonNull B dataBinding) {
        super(dataBinding.getRoot());
        this.dataBinding = dataBinding;
    }

    /** The player of this page, or null when it plays nothing (e.g. an ad). */
    @Nullable
    public abstract LittleVideoTTPlayer getVideoPlayer();

    /** Shows [data] on this page. */
    public abstract void convert(@NonNull LittleVideoBean data);
}
