/*
 * Builds a title bar in code on top of the divider layout: a 48dp square back button at the start,
 * a bold single-line title centred in the whole bar, and a row of text menus at the end. Callers
 * set the title and back listener and append menus, and the bar keeps references to these three
 * children for later changes. The back button draws its chevron with a private drawable, so it
 * needs no image resource.
 */
package cn.callerio.news.basic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A 48dp title bar built in code: back arrow on the left, centred title, text menus on the right,
 * and a divider along the bottom.
 */
public class TitleBar extends DivideRelativeLayout {

    private final ImageView backView;
    private final TextView titleView;
    private final LinearLayout menuContainer;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A minimum rather than a fixed height; each of the three children is 48dp tall, so the
        // content normally fills it.
        setMinimumHeight(dp(48));
        setBackgroundColor(Color.WHITE);

        backView = new ImageView(context);
        // A 10dp chevron with a 2dp stroke; CENTER scaling keeps it at its intrinsic size in the
        // middle of the 48dp touch area.
        backView.setImageDrawable(new BackArrowDrawable(dp(10), dp(2), Color.parseColor("#333333")));
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setContentDescription("back");
        LayoutParams backParams = new LayoutParams(dp(48), dp(48));
        backParams.addRule(CENTER_VERTICAL);
        backParams.addRule(ALIGN_PARENT_START);
        addView(backView, backParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        // Centred against the whole bar rather than the space between the back button and the
        // menus, so the title stays in the middle however many menus are added.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        menuContainer = new LinearLayout(context);
        menuContainer.setOrientation(LinearLayout.HORIZONTAL);
        menuContainer.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        menuParams.addRule(CENTER_VERTICAL);
        menuParams.addRule(ALIGN_PARENT_END);
        addView(menuContainer, menuParams);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, plus 0.5 gives 28.0,
        // truncated to 28.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getBackView() {
        return backView;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    public void setBackListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    /** Adds a text action at the right end with the given view id, text and text colour. */
    public TextView addTextMenu(int id, int textRes, int colorRes, OnClickListener listener) {
        TextView menu = new TextView(getContext());
        menu.setId(id);
        menu.setText(textRes);
        menu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        menu.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        menu.setGravity(Gravity.CENTER);
        menu.setPadding(dp(12), 0, dp(12), 0);
        menu.setOnClickListener(listener);
        // Full container height makes each menu's tap area 48dp tall, while the 12dp side paddings
        // widen it.
        menuContainer.addView(menu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return menu;
    }

    /** A left-pointing chevron of the given size and stroke. */
    private static final class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        BackArrowDrawable(int size, int stroke, int color) {
            this.size = size;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            // Draws from the canvas origin and ignores bounds, relying on ImageView's CENTER
            // matrix for the offset; for size 28 the stroke runs from (21, 0) to (7, 14) to (21,
            // 28).
            float half = size / 2f;
            Path path = new Path();
            path.moveTo(size * 0.75f, 0);
            path.lineTo(size * 0.25f, half);
            path.lineTo(size * 0.75f, size);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            // ImageView centres this intrinsic size, so it matches the chevron's square box.
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the stroke pixels are painted and the rest stays
            // see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
