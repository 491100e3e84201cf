// Stand-in for nucleus-support-v7 NucleusAppCompatActivity (on androidx): owns the presenter named by
// @RequiresPresenter; the activity is the presenter's view from onResume to onPause.
package nucleus.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nucleus.factory.ReflectionPresenterFactory;
import nucleus.presenter.Presenter;

public abstract class NucleusAppCompatActivity<P extends Presenter> extends AppCompatActivity {

    private static final String PRESENTER_STATE_KEY = "presenter_state";

    private P presenter;
    private boolean presenterLookedUp;
    private Bundle presenterState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            presenterState = savedInstanceState.getBundle(PRESENTER_STATE_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    /** Created on first call (its onCreate runs then); null when the class has no @RequiresPresenter. */
    public P getPresenter() {
        if (!presenterLookedUp) {
            presenterLookedUp = true;
            ReflectionPresenterFactory<P> factory = ReflectionPresenterFactory.fromViewClass(getClass());
            if (factory != null) {
                presenter = factory.createPresenter();
                presenter.create(presenterState);
            }
        }
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onResume() {
        super.onResume();
        P p = getPresenter();
        if (p != null) {
            p.takeView(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.dropView();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            Bundle state = new Bundle();
            presenter.save(state);
            outState.putBundle(PRESENTER_STATE_KEY, state);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is not kept across a configuration change here, so it always ends with the activity.
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
