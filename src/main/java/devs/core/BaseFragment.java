package devs.core;

import af.q_2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.b_2;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.o_2;
import androidx.lifecycle.p;

import app.util.j_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import i8.m_2;

import java.util.ArrayList;

import s2.a_2;

/**
 * binding is set in U and cleared in V, so it is non-null only between those two calls.
 */
public abstract class BaseFragment<V extends a_2> extends o_2 {
    public final String tag = "BaseFragment";

    public final q_2<LayoutInflater, ViewGroup, Boolean, V> viewBindingFactory;

    public V binding;

    public BaseFragment(q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends V> viewBindingFactory) {
        super();
        // The unchecked cast drops the wildcards; the factory is only called with a
        // LayoutInflater, a ViewGroup and Boolean.FALSE.
        this.viewBindingFactory = (q_2<LayoutInflater, ViewGroup, Boolean, V>) (q_2) viewBindingFactory;
    }

    /**
     * Return a non-null name to log one event per T call, for example "home" becomes "sc_home";
     * null logs nothing.
     */
    public String getScreenName() {
        return null;
    }

    @Override
    public void T(Bundle savedInstanceState) {
        super.T(savedInstanceState);

        final String screenName = getScreenName();
        if (screenName != null) {
            // The task calls getScreenName again when it runs rather than reusing screenName.
            m_2.q(new AnalyticsScreenTask());
        }
        // This observer only logs each lifecycle step with the subclass's simple name.
        i0.a(new androidx.lifecycle.d_2() {
            @Override
            public void c(p owner) {
                m_2.f(owner, "owner");
                Log.d(BaseFragment.this.tag,
                        b_2.d("onCreate: ").append(BaseFragment.this.getClass().getSimpleName()).toString());
            }

            @Override
            public void g(p owner) {
                m_2.f(owner, "owner");
                Log.d(BaseFragment.this.tag,
                        b_2.d("onResume: ").append(BaseFragment.this.getClass().getSimpleName()).toString());
            }

            @Override
            public void d(p owner) {
                m_2.f(owner, "owner");
                Log.d(BaseFragment.this.tag,
                        b_2.d("onPause: ").append(BaseFragment.this.getClass().getSimpleName()).toString());
            }

            @Override
            public void e(p owner) {
                m_2.f(owner, "owner");
                Log.d(BaseFragment.this.tag,
                        b_2.d("onStart: ").append(BaseFragment.this.getClass().getSimpleName()).toString());
            }

            @Override
            public void f(p owner) {
                m_2.f(owner, "owner");
                Log.d(BaseFragment.this.tag,
                        b_2.d("onStop: ").append(BaseFragment.this.getClass().getSimpleName()).toString());
            }

            @Override
            public void a(p owner) {
                m_2.f(owner, "owner");
                Log.d(BaseFragment.this.tag,
                        b_2.d("onDestroy: ").append(BaseFragment.this.getClass().getSimpleName()).toString());
            }
        });
    }

    @Override
    public View U(LayoutInflater inflaterp, ViewGroup container, Bundle savedInstanceState) {
        m_2.f(inflaterp, "inflaterp");
        binding = viewBindingFactory.f(inflaterp, container, Boolean.FALSE);
        // The click listener is set only when both binding and its root exist, but the return
        // below still requires a non-null binding.
        if (binding != null) {
            final View root = binding.c();
            if (root != null) {
                // swallows clicks so they don't reach views underneath
                root.setOnClickListener(NoOpClickListener.instance);
            }
        }
        m_2.d(binding);
        return binding.c();
    }

    @Override
    public void V() {
        // marks the fragment's lifecycle call as handled
        X = true;
        // From here until U runs again, anything reading binding must handle null.
        binding = null;
    }

    private final class AnalyticsScreenTask extends j_2 implements af.a_2 {
        @Override
        public Object d() {
            final Context context = BaseFragment.this.B();
            m_2.d(context);
            final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
            instance.logEvent(b_2.d("sc_").append(BaseFragment.this.getScreenName()).toString(), a1.e_2.e());
            return re.j_2.a;
        }

        AnalyticsScreenTask() {
            super(0);
        }
    }

    /**
     * Starts enabled; handleBackPressed turns it off only for the moment the activity handles a
     * press.
     */
    public final androidx.activity.e_2 backPressedCallback = new androidx.activity.e_2(true) {
        @Override
        public void a() {
            handleBackPressed(this);
        }
    };

    public void handleBackPressed(androidx.activity.e_2 callback) {
        d0_2 childFragmentManager = A();
        m_2.e(childFragmentManager, "childFragmentManager");
        ArrayList<androidx.fragment.app.a_2> backStack = childFragmentManager.d;
        int backStackCount = backStack != null ? backStack.size() : 0;
        // While child back stack entries exist, the press is handled through the child manager and
        // never reaches the activity.
        if (backStackCount > 0) {
            d0_2 manager = A();
            manager.y(manager.new m_2(null, -1, 0), false);
        } else {
            // disabled while the activity handles the back press itself
            callback.a = false;
            ComponentActivity activity = z();
            if (activity != null) {
                OnBackPressedDispatcher dispatcher = activity.C;
                if (dispatcher != null) {
                    dispatcher.b();
                }
            }

            // Turned back on so the next back press reaches this fragment again.
            callback.a = true;
        }
    }

    @Override
    public void g0(View view, Bundle savedInstanceState) {
        m_2.f(view, "view");
        // The callback is added only when both the activity and its dispatcher are present;
        // onViewReady runs either way.
        final ComponentActivity activity = z();
        if(activity != null) {
            OnBackPressedDispatcher dispatchers = activity.C;
            if(dispatchers != null)
                dispatchers.addCallback(L(), backPressedCallback);
        }
        // Runs after the back callback is registered, so subclasses may rely on it being in place.
        onViewReady(savedInstanceState);
    }



    public abstract void onViewReady(Bundle savedInstanceState);
}
