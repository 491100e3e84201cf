// Stand-in for nucleus-support-v4 NucleusSupportFragment (on androidx): owns the presenter named by
// @RequiresPresenter; the fragment is the presenter's view from onResume to onPause.
package nucleus.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import nucleus.presenter.Presenter;

public abstract class NucleusSupportFragment<P extends Presenter> extends Fragment {

    private final PresenterLifecycleDelegate<P> delegate = new PresenterLifecycleDelegate<>(getClass());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        delegate.onRestore(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /** Created on first call (its onCreate runs then); null when the class has no @RequiresPresenter. */
    public P getPresenter() {
        return delegate.getPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.onSave(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        delegate.onDestroy();
    }
}
