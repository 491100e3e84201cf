// Stand-in for nucleus-support-v7 NucleusAppCompatActivity (on androidx): owns the presenter named by
// @RequiresPresenter; the activity is the presenter's view from onResume to onPause.
package nucleus.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nucleus.presenter.Presenter;

public abstract class NucleusAppCompatActivity<P extends Presenter> extends AppCompatActivity {

    private final PresenterLifecycleDelegate<P> delegate = new PresenterLifecycleDelegate<>(getClass());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        delegate.onRestore(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /** Created on first call (its onCreate runs then); null when the class has no @RequiresPresenter. */
    public P getPresenter() {
        return delegate.getPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.onSave(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.onDestroy();
    }
}
