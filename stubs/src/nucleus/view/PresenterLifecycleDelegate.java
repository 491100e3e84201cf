// Stand-in for nucleus' PresenterLifecycleDelegate: the presenter's life, shared by
// NucleusAppCompatActivity and NucleusSupportFragment.
package nucleus.view;

import android.os.Bundle;

import nucleus.factory.ReflectionPresenterFactory;
import nucleus.presenter.Presenter;

class PresenterLifecycleDelegate<P extends Presenter> {

    private static final String PRESENTER_STATE_KEY = "presenter_state";

    private final Class<?> viewClass;
    private P presenter;
    private boolean presenterLookedUp;
    private Bundle presenterState;

    PresenterLifecycleDelegate(Class<?> viewClass) {
        this.viewClass = viewClass;
    }

    void onRestore(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            presenterState = savedInstanceState.getBundle(PRESENTER_STATE_KEY);
        }
    }

    /** Created on first call (its onCreate runs then); null when the view class has no @RequiresPresenter. */
    P getPresenter() {
        if (!presenterLookedUp) {
            presenterLookedUp = true;
            ReflectionPresenterFactory<P> factory = ReflectionPresenterFactory.fromViewClass(viewClass);
            if (factory != null) {
                presenter = factory.createPresenter();
                presenter.create(presenterState);
            }
        }
        return presenter;
    }

    @SuppressWarnings("unchecked")
    void onResume(Object view) {
        P p = getPresenter();
        if (p != null) {
            p.takeView(view);
        }
    }

    void onPause() {
        if (presenter != null) {
            presenter.dropView();
        }
    }

    void onSave(Bundle outState) {
        if (presenter != null) {
            // Only the presenter's own state goes into the bundle; the library also saves an id so
            // that it can find a still-live presenter after recreation.
            Bundle state = new Bundle();
            presenter.save(state);
            outState.putBundle(PRESENTER_STATE_KEY, state);
        }
    }

    /** The presenter is not kept across a configuration change here, so it always ends with its view. */
    void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
