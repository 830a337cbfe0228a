// Stand-in for BasePopup: a popup over android.widget.PopupWindow, with a tinted mask, show/dismiss animations and back handling.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final InnerPopup popup;
    private final FrameLayout decorView;
    private final View maskView;
    private final View contentView;
    private boolean outSideDismiss = true;
    private boolean outSideTouchable = false;
    private Animation maskShowAnimation;
    private Animation maskDismissAnimation;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = context;
        decorView = new FrameLayout(context) {
            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {
                super.onWindowFocusChanged(hasWindowFocus);
                BasePopupWindow.this.onWindowFocusChanged(this, hasWindowFocus);
            }
        };
        maskView = new View(context);
        maskView.setBackgroundColor(Color.parseColor("#8f000000"));
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideDismiss) {
                    dismiss();
                }
            }
        });
        decorView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popup = new InnerPopup(decorView);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView = onCreateContentView();
        if (contentView != null) {
            contentView.setClickable(true);
            decorView.addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            onViewCreated(contentView);
        }
    }

    public abstract View onCreateContentView();

    public void onViewCreated(View contentView) {
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, decorView, false);
    }

    public View getContentView() {
        return contentView;
    }

    public void setBackgroundColor(int color) {
        maskView.setBackgroundColor(color);
    }

    public boolean isOutSideDismiss() {
        return outSideDismiss;
    }

    public void setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
    }

    public boolean isOutSideTouchable() {
        return outSideTouchable;
    }

    /** True lets touches outside the content reach the window underneath (no full-screen mask). */
    public void setOutSideTouchable(boolean outSideTouchable) {
        this.outSideTouchable = outSideTouchable;
    }

    public void setClipChildren(boolean clipChildren) {
        decorView.setClipChildren(clipChildren);
    }

    public void setOverlayStatusbarMode(int mode) {
        popup.setClippingEnabled(mode == 0);
    }

    public void setMaskViewShowAnimation(Animation animation) {
        maskShowAnimation = animation;
    }

    public void setMaskViewDismissAnimation(Animation animation) {
        maskDismissAnimation = animation;
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Return false to cancel the show. */
    public boolean onBeforeShow() {
        return true;
    }

    /** Called on the back key while the popup has focus; true means handled. */
    public boolean onBackPressed() {
        dismiss();
        return true;
    }

    public void onWindowFocusChanged(View popupDecorViewProxy, boolean hasWindowFocus) {
    }

    public void showPopupWindow() {
        show(Gravity.CENTER, 0, 0);
    }

    public void showPopupWindow(int x, int y) {
        show(Gravity.NO_GRAVITY, x, y);
    }

    private void show(final int gravity, final int x, final int y) {
        if (popup.isShowing() || contentView == null) {
            return;
        }
        final View anchor = findAnchor();
        if (anchor == null) {
            return;
        }
        if (anchor.getWindowToken() == null) {
            // The activity window is not attached yet: show once it is.
            anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            show(gravity, x, y);
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return;
        }
        if (!onBeforeShow()) {
            return;
        }
        dismissing = false;
        if (outSideTouchable) {
            // Only the content takes touches; the rest of the screen stays usable.
            maskView.setVisibility(View.GONE);
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setFocusable(false);
            popup.setOutsideTouchable(outSideDismiss);
        } else {
            maskView.setVisibility(View.VISIBLE);
            popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setFocusable(true);
            popup.setOutsideTouchable(false);
        }
        popup.showAtLocation(anchor, gravity, x, y);
        if (maskShowAnimation != null && maskView.getVisibility() == View.VISIBLE) {
            maskView.startAnimation(maskShowAnimation);
        }
        Animation showAnimation = onCreateShowAnimation();
        if (showAnimation != null) {
            contentView.startAnimation(showAnimation);
        }
    }

    public void dismiss() {
        if (!popup.isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        if (maskDismissAnimation != null && maskView.getVisibility() == View.VISIBLE) {
            maskView.startAnimation(maskDismissAnimation);
        }
        Animation dismissAnimation = onCreateDismissAnimation();
        if (dismissAnimation == null) {
            popup.dismissNow();
            return;
        }
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        popup.dismissNow();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(dismissAnimation);
    }

    private View findAnchor() {
        Context ctx = context;
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return ((Activity) ctx).getWindow().getDecorView();
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    private final class InnerPopup extends PopupWindow {
        InnerPopup(View view) {
            super(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        /** The framework calls this for the back key and outside touches; route it through the owner. */
        @Override
        public void dismiss() {
            if (dismissing) {
                dismissNow();
            } else if (outSideTouchable) {
                BasePopupWindow.this.dismiss();
            } else {
                BasePopupWindow.this.onBackPressed();
            }
        }

        void dismissNow() {
            dismissing = false;
            super.dismiss();
        }
    }
}
