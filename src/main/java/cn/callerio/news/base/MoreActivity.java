package cn.callerio.news.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import cn.callerio.news.R;
import cn.callerio.news.listener.OperatListener;
import cn.callerio.news.ui.littlevideo.LittleVideoTTFragment;
import cn.callerio.news.ui.littlevideo.LittleVideoTabFragment;
import cn.callerio.news.ui.usercenter.fragment.WithDrawFragment;
import cn.callerio.news.view.swipeback.app.SwipeBackActivity;

/**
 * A plain screen that hosts one page. The page is named by class in the "class" extra (the other
 * extras become its arguments), or handed over as an instance.
 */
public class MoreActivity extends SwipeBackActivity {

    /** Extra holding the hosted fragment's class name. */
    private static final String EXTRA_CLASS = "class";

    private static final String EXTRA_INSTANCE_KEY = "fragment_instance_key";
    private static final AtomicInteger INSTANCE_KEYS = new AtomicInteger();
    private static final Map<Integer, Fragment> PENDING_INSTANCES = new HashMap<>();

    private Fragment fragment;

    public static void toActivity(Context context, Class<? extends Fragment> fragmentClass) {
        toActivity(context, fragmentClass, null);
    }

    public static void toActivity(Context context, Class<? extends Fragment> fragmentClass, @Nullable Bundle bundle) {
        if (context == null || fragmentClass == null) {
            return;
        }
        Intent intent = new Intent(context, MoreActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(EXTRA_CLASS, fragmentClass.getName());
        start(context, intent);
    }

    /** Hosts an already built page (its own arguments are kept). */
    public static void toActivity(Context context, Fragment fragment) {
        if (context == null || fragment == null) {
            return;
        }
        int key = INSTANCE_KEYS.incrementAndGet();
        synchronized (PENDING_INSTANCES) {
            PENDING_INSTANCES.put(key, fragment);
        }
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra(EXTRA_INSTANCE_KEY, key);
        start(context, intent);
    }

    public static void toWithDraw(Activity activity, @Nullable Bundle bundle) {
        toActivity(activity, WithDrawFragment.class, bundle);
    }

    public static void toLittleVideo(Activity activity, @Nullable Bundle bundle) {
        toActivity(activity, LittleVideoTabFragment.class, bundle);
    }

    public static void toLittleVideoTTSdk(Context context) {
        toActivity(context, LittleVideoTTFragment.class, null);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (savedInstanceState != null) {
            // The fragment manager restores the page itself.
            fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return;
        }
        fragment = createFragment(getIntent());
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
    }

    @Nullable
    private Fragment createFragment(Intent intent) {
        if (intent == null) {
            return null;
        }
        if (intent.hasExtra(EXTRA_INSTANCE_KEY)) {
            synchronized (PENDING_INSTANCES) {
                return PENDING_INSTANCES.remove(intent.getIntExtra(EXTRA_INSTANCE_KEY, 0));
            }
        }
        String className = intent.getStringExtra(EXTRA_CLASS);
        if (className == null) {
            return null;
        }
        Fragment created = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
        Bundle arguments = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        arguments.remove(EXTRA_CLASS);
        created.setArguments(arguments);
        return created;
    }

    /** The daily-withdraw float ball counts watched videos, so it shows only over a video page. */
    public boolean isShowDailyWithdrawFloatView() {
        return fragment instanceof LittleVideoTabFragment || fragment instanceof LittleVideoTTFragment;
    }

    /**
     * Back goes to the page first as operation 5 when the page takes host operations (the web
     * pages walk their history back, then close). The video feed page uses operations only for
     * refreshing, so back closes it directly.
     */
    @Override
    public void onBackPressed() {
        if (fragment instanceof OperatListener && !(fragment instanceof LittleVideoTTFragment) && fragment.isAdded()) {
            ((OperatListener) fragment).onOperate(5, null);
        } else {
            super.onBackPressed();
        }
    }
}
