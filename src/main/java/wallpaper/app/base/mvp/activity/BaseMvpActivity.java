/*
 * Subclasses supply only the generic arguments and the hook bodies; onCreate wires everything up
 * before any hook runs, so getPresenter is non-null from initView on. A reflection failure becomes
 * an IllegalStateException, and the activity fails to start.
 */
package wallpaper.app.base.mvp.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.app.base.mvvm.viewmodel.BaseBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * An MVP screen: creates its view V (a constructor taking a LayoutInflater, and getRoot()) and its
 * presenter P (made with the application), then calls initView, bindView, initImmersionBar, initData.
 */
public abstract class BaseMvpActivity<V, P extends BaseBinding> extends FragmentActivity {
    private P presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the runtime class to extend this one directly with concrete class arguments,
        // index 0 the view and index 1 the presenter; anything else breaks the casts here or
        // below.
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        V view;
        try {
            // The presenter is built before the view, so a presenter failure stops before anything
            // is inflated.
            presenter = ((Class<P>) types[1]).getConstructor(android.app.Application.class).newInstance(getApplication());
            view = ((Class<V>) types[0]).getConstructor(LayoutInflater.class).newInstance(getLayoutInflater());
            setContentView((View) view.getClass().getMethod("getRoot").invoke(view));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initView(view, savedInstanceState);
        bindView(view, savedInstanceState);
        // A fresh ImmersionBar for this activity is handed over, but the default hook ignores it
        // unless a subclass overrides it.
        initImmersionBar(view, ImmersionBar.with(this));
        initData();
    }

    public P getPresenter() {
        return presenter;
    }

    public abstract void initView(V view, Bundle savedInstanceState);

    public abstract void bindView(@NonNull V view, @Nullable Bundle savedInstanceState);

    public void initImmersionBar(@NonNull V view, @NonNull ImmersionBar immersionBar) {
    }

    public abstract void initData();
}
