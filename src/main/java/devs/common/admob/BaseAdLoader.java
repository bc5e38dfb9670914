package devs.common.admob;

import androidx.lifecycle.d_2;
import androidx.lifecycle.i;
import androidx.lifecycle.p;
import androidx.lifecycle.q_2;

import i8.m_2;

public abstract class BaseAdLoader implements d_2 {
    public final i lifecycle;


    /**
     * Registers itself while being constructed, so lifecycle must be non-null here.
     */
    public BaseAdLoader(i lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.a(this);
    }

    @Override
    public void c(p owner) {
        m_2.f(owner, "owner");
    }

    @Override
    public void e(p owner) {
        m_2.f(owner, "owner");
    }

    @Override
    public void g(p owner) {
        m_2.f(owner, "owner");
        resume();
    }

    @Override
    public void d(p owner) {
        m_2.f(owner, "owner");
        pause();
    }

    @Override
    public void f(p owner) {
        m_2.f(owner, "owner");
    }

    @Override
    public void a(p owner) {
        m_2.f(owner, "owner");
        // Releases the ad first, then unregisters; the cast below requires lifecycle to be a q_2.
        destroy();
        // unregisters this observer directly on the registry
        q_2 registry = (q_2) lifecycle;
        registry.d("removeObserver");
        registry.b.k(this);
    }

    /**
     * Empty defaults so subclasses override only the steps they need.
     */
    public void resume() {
    }

    public void pause() {
    }

    public abstract void destroy();

}
