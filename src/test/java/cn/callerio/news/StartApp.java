package cn.callerio.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The start command (README): runs the app from its manifest in Robolectric, MyApp first, then the
 * launcher activity, or the activity class or deep link named by -Dstart=..., with the server
 * stand-in (stubs/server) running on 127.0.0.1 and the app's server setting pointed at it; prints the showing
 * activity and the texts of its visible views (and of a showing dialog, answered by the button whose
 * text -Danswer=... names), follows the activities each one starts, and saves the screen to target/screen.png:
 * the activity's window with each showing dialog and popup window drawn over it.
 * Surefire leaves it out of the test run; -Dtest=StartApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        System.out.println("Server stand-in on " + ServerHost.start().baseUrl());
        String start = System.getProperty("start", "");
        Intent intent;
        if (start.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (start.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(start)).setPackage(app.getPackageName());
            intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        } else {
            intent = new Intent().setClassName(app, start);
        }
        System.out.println("MyApp started; opening " + intent.getComponent().getClassName());
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println(intent.getComponent().getClassName() + " is not in the build yet (left-out.txt)");
            return;
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        String answer = System.getProperty("answer", "");
        for (int hop = 0; hop < 5; hop++) {
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println(activity.getClass().getName() + " shows a dialog:");
                printTexts(dialog.getWindow().getDecorView(), "  | ");
                View button = answer.isEmpty() ? null : findText(dialog.getWindow().getDecorView(), answer);
                if (button != null) {
                    System.out.println("Answering: " + answer);
                    answer = "";
                    button.performClick();
                    ShadowLooper.idleMainLooper();
                }
            }
            Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println(activity.getClass().getName() + " shows:");
            printTexts(activity.getWindow().getDecorView(), "  ");
            System.out.println(activity.getClass().getName() + " started " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Showing: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The activity's window, then each showing dialog or popup window over it.
        drawWindows(canvas, activity.getWindow().getAttributes().token);
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getPath());
    }

    /** Draws the windows attached to token as the window manager stacks them: by type, then in the order they were
     * added, each followed by the popup windows attached to it; a window that dims dims what lies under it. */
    private static void drawWindows(Canvas canvas, IBinder token) {
        List<View> windows = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).token == token && view.getVisibility() == View.VISIBLE) {
                windows.add(view);
            }
        }
        windows.sort(Comparator.comparingInt(view -> ((WindowManager.LayoutParams) view.getLayoutParams()).type));
        for (View view : windows) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            view.measure(spec(params.width, 1080), spec(params.height, 1920));
            Rect frame = new Rect();
            Gravity.apply(params.gravity, view.getMeasuredWidth(), view.getMeasuredHeight(),
                    new Rect(0, 0, 1080, 1920), params.x, params.y, frame);
            view.layout(0, 0, frame.width(), frame.height());
            canvas.save();
            canvas.translate(frame.left, frame.top);
            view.draw(canvas);
            canvas.restore();
            drawWindows(canvas, view.getWindowToken());
        }
    }

    private static int spec(int size, int screen) {
        return size == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY)
                : size == ViewGroup.LayoutParams.WRAP_CONTENT
                ? View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
