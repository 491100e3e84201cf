// Stand-in for nucleus ReflectionPresenterFactory: builds the presenter named by @RequiresPresenter.
package nucleus.factory;

import nucleus.presenter.Presenter;

public class ReflectionPresenterFactory<P extends Presenter> {

    private final Class<P> presenterClass;

    private ReflectionPresenterFactory(Class<P> presenterClass) {
        this.presenterClass = presenterClass;
    }

    /** Null when the view class (or a superclass) has no @RequiresPresenter. */
    @SuppressWarnings("unchecked")
    public static <P extends Presenter> ReflectionPresenterFactory<P> fromViewClass(Class<?> viewClass) {
        RequiresPresenter annotation = viewClass.getAnnotation(RequiresPresenter.class);
        if (annotation == null) {
            return null;
        }
        return new ReflectionPresenterFactory<>((Class<P>) annotation.value());
    }

    public P createPresenter() {
        try {
            java.lang.reflect.Constructor<P> ctor = presenterClass.getDeclaredConstructor();
            // Private constructors work here because of setAccessible; the library calls
            // Class.newInstance, which needs an accessible no-argument constructor.
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Cannot create presenter " + presenterClass.getName(), e);
        }
    }
}
