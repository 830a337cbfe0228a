// Stand-in for Android-PickerView's WheelOptions (com.bigkoo.pickerview): up to three linked wheels.
package com.bigkoo.pickerview.view;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelOptions<T> {

    private final WheelView[] wheels = new WheelView[3];
    private final boolean isRestoreItem;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    /**
     * view: the container of the wheels. Wheels it already holds are used in order; missing ones
     * are added side by side with equal width.
     * isRestoreItem: when a linked wheel gets new items, go back to its first item.
     */
    public WheelOptions(View view, boolean isRestoreItem) {
        this.isRestoreItem = isRestoreItem;
        ViewGroup group = (ViewGroup) view;
        int found = 0;
        // Wheels are taken by their order among the container's direct children and extra ones are
        // created, where the library's WheelOptions looks them up by the ids options1, options2
        // and options3.
        for (int i = 0; i < group.getChildCount() && found < 3; i++) {
            if (group.getChildAt(i) instanceof WheelView) wheels[found++] = (WheelView) group.getChildAt(i);
        }
        for (; found < 3; found++) {
            WheelView wheel = new WheelView(view.getContext());
            group.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[found] = wheel;
        }
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        options2Items = options2;
        options3Items = options3;
        wheels[0].setItems(options1);
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        if (options2 != null) {
            wheels[0].setOnItemSelectedListener(i -> linkSecond(i, isRestoreItem ? 0 : wheels[1].getCurrentItem()));
            wheels[1].setOnItemSelectedListener(i -> linkThird(wheels[0].getCurrentItem(), i,
                    isRestoreItem ? 0 : wheels[2].getCurrentItem()));
            linkSecond(wheels[0].getCurrentItem(), 0);
        }
    }

    private void linkSecond(int opt1, int opt2) {
        wheels[1].setItems(itemAt(options2Items, opt1));
        wheels[1].setCurrentItem(opt2);
        linkThird(opt1, wheels[1].getCurrentItem(), isRestoreItem ? 0 : wheels[2].getCurrentItem());
    }

    private void linkThird(int opt1, int opt2, int opt3) {
        if (options3Items == null) return;
        wheels[2].setItems(itemAt(itemAt(options3Items, opt1), opt2));
        wheels[2].setCurrentItem(opt3);
    }

    private static <E> List<E> itemAt(List<? extends List<E>> lists, int index) {
        return lists != null && index >= 0 && index < lists.size() ? lists.get(index) : new ArrayList<>();
    }

    /** Indexes below 0 leave that wheel as it is. */
    public void setCurrentItems(int option1, int option2, int option3) {
        if (option1 >= 0) {
            wheels[0].setCurrentItem(option1);
            if (options2Items != null) linkSecond(wheels[0].getCurrentItem(), Math.max(option2, 0));
        }
        if (option2 >= 0 && options2Items == null) wheels[1].setCurrentItem(option2);
        if (option3 >= 0) {
            if (options3Items != null) linkThird(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), option3);
            else wheels[2].setCurrentItem(option3);
        }
    }

    /** The selected index of each wheel. */
    public int[] getCurrentItems() {
        return new int[]{wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem()};
    }

    /** Size in sp. */
    public void setTextSize(int size) {
        for (WheelView w : wheels) w.setTextSize(size);
    }

    public void setLabels(String label1, String label2, String label3) {
        wheels[0].setLabel(label1);
        wheels[1].setLabel(label2);
        wheels[2].setLabel(label3);
    }

    public void setTextXOffset(int x1, int x2, int x3) {
        wheels[0].setTextXOffset(x1);
        wheels[1].setTextXOffset(x2);
        wheels[2].setTextXOffset(x3);
    }

    public void setCyclic(boolean c1, boolean c2, boolean c3) {
        wheels[0].setCyclic(c1);
        wheels[1].setCyclic(c2);
        wheels[2].setCyclic(c3);
    }

    public void setTypeface(Typeface typeface) {
        for (WheelView w : wheels) w.setTypeface(typeface);
    }

    public void setDividerColor(int color) {
        for (WheelView w : wheels) w.setDividerColor(color);
    }

    public void setDividerType(WheelView.DividerType type) {
        for (WheelView w : wheels) w.setDividerType(type);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView w : wheels) w.setLineSpacingMultiplier(multiplier);
    }

    public void setTextColorOut(int color) {
        for (WheelView w : wheels) w.setTextColorOut(color);
    }

    public void setTextColorCenter(int color) {
        for (WheelView w : wheels) w.setTextColorCenter(color);
    }

    public void setCenterLabel(boolean centerLabel) {
        for (WheelView w : wheels) w.isCenterLabel(centerLabel);
    }
}
