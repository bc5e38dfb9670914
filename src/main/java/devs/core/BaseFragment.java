/*
 * Base for fragments that inflate their layout through a supplied view-binding factory and expose
 * it as binding. onCreate sends an optional screen-view analytics event and attaches an observer
 * that logs each lifecycle event with the concrete class name. onViewCreated hooks back presses
 * into the activity dispatcher for the view's lifetime, then calls the subclass's onViewReady.
 * Back presses pop this fragment's child back stack first and hand off to the activity once it is
 * empty.
 */
package devs.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * binding is set in onCreateView and cleared in onDestroyView, so it is non-null only between those two calls.
 */
public abstract class BaseFragment<V extends ViewBinding> extends ScreenFragment {
    public final String tag = "BaseFragment";

    /**
     * Called on every onCreateView; it must return a non-null binding or onCreateView throws.
     */
    public final Function3<LayoutInflater, ViewGroup, Boolean, V> viewBindingFactory;

    public V binding;

    public BaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends V> viewBindingFactory) {
        super();
        // The unchecked cast only narrows the wildcard types; the same function object is kept.
        this.viewBindingFactory = (Function3<LayoutInflater, ViewGroup, Boolean, V>) (Function3) viewBindingFactory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String screenName = getScreenName();
        if (screenName != null) {
            // Runs only when getScreenName returns non-null; a screen name of home becomes the
            // event sc_home. Any exception, such as one from a null context, is logged instead of
            // failing onCreate.
            try { new AnalyticsScreenTask().run(); } catch (Exception e) { Log.e(tag, "screen event", e); }
        }
        // Each callback writes lines like onResume: followed by the subclass's simple name, under
        // the BaseFragment tag.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                Log.d(BaseFragment.this.tag,
                        new StringBuilder("onCreate: ").append(BaseFragment.this.getClass().getSimpleName()).toString());
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                Log.d(BaseFragment.this.tag,
                        new StringBuilder("onResume: ").append(BaseFragment.this.getClass().getSimpleName()).toString());
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                Log.d(BaseFragment.this.tag,
                        new StringBuilder("onPause: ").append(BaseFragment.this.getClass().getSimpleName()).toString());
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                Log.d(BaseFragment.this.tag,
                        new StringBuilder("onStart: ").append(BaseFragment.this.getClass().getSimpleName()).toString());
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                Log.d(BaseFragment.this.tag,
                        new StringBuilder("onStop: ").append(BaseFragment.this.getClass().getSimpleName()).toString());
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                Log.d(BaseFragment.this.tag,
                        new StringBuilder("onDestroy: ").append(BaseFragment.this.getClass().getSimpleName()).toString());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A new binding replaces the previous one each time the view is recreated.
        binding = viewBindingFactory.invoke(inflater, container, Boolean.FALSE);
        if (binding != null) {
            final View root = binding.getRoot();
            if (root != null) {
                // swallows clicks so they don't reach views underneath
                root.setOnClickListener(NoOpClickListener.instance);
            }
        }
        // Fails fast with an exception if the factory returned null.
        Intrinsics.checkNotNull(binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until onCreateView runs again, anything reading binding must handle null.
        binding = null;
    }

    /**
     * Re-reads getScreenName and requires a context, which makes it throw when the fragment is not
     * attached.
     */
    private final class AnalyticsScreenTask implements Runnable {
        @Override
        public void run() {
            final Context context = BaseFragment.this.getContext();
            Intrinsics.checkNotNull(context);
            final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
            instance.logEvent(new StringBuilder("sc_").append(BaseFragment.this.getScreenName()).toString(), new Bundle());
        }
    }

    /**
     * Created enabled, and the same instance is re-registered for every new view.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            handleBackPressed(this);
        }
    };

    public void handleBackPressed(OnBackPressedCallback callback) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // With child entries, for example two, one back press pops only the top entry, leaving
        // one.
        int backStackCount = childFragmentManager.getBackStackEntryCount();
        if (backStackCount > 0) {
            FragmentManager manager = getChildFragmentManager();
            manager.popBackStack();
        } else {
            // disabled while the activity handles the back press itself
            callback.setEnabled(false);
            // Without the disable, the dispatcher would pick this same enabled callback again and
            // recurse instead of reaching the activity.
            ComponentActivity activity = getActivity();
            if (activity != null) {
                OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
            }

            // Re-enabled so the next back press is routed here again.
            callback.setEnabled(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final ComponentActivity activity = getActivity();
        if(activity != null) {
            // Registering against the view lifecycle owner removes the callback automatically when
            // the view is destroyed.
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if(dispatcher != null)
                dispatcher.addCallback(getViewLifecycleOwner(), backPressedCallback);
        }
        // Called after the back callback is registered, at a point where binding is already set.
        onViewReady(savedInstanceState);
    }



    /**
     * Required in every subclass; savedInstanceState is passed through unchanged from
     * onViewCreated.
     */
    public abstract void onViewReady(Bundle savedInstanceState);
}
