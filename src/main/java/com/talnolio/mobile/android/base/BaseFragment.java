package com.talnolio.mobile.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.mvp.IView;
import com.talnodor.martian.mvp.MartianActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The app's page inside a screen: inflates getRootLayoutRes(), binds its views, then calls
 * initViewsAndEvents and initData; the loading dialog is its activity's.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IView {

    /**
     * Each subclass gets its own simple class name here, not "BaseFragment".
     */
    protected String TAG = getClass().getSimpleName();
    protected FragmentActivity activity;
    protected P presenter;
    private Unbinder unbinder;

    protected abstract int getRootLayoutRes();

    protected abstract P createPresenter();

    protected abstract void initViewsAndEvents();

    protected abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws ClassCastException on attach.
        activity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getRootLayoutRes(), container, false);
        // Kept so onDestroyView can release these bindings when the view goes away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is null until the view exists and is created anew each time the view is
        // recreated.
        presenter = createPresenter();
        // Back on the navigation bar finishes the whole activity, not just this fragment.
        MartianActivity.applyNavigationBarConfig(this, view, v -> activity.finish());
        // Both registration and unregistration use the same isAutoRegister check, so every
        // register has a matching unregister.
        if (BaseActivity.isAutoRegister(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after the presenter exists, with views and events set up before data loading
        // starts.
        initViewsAndEvents();
        initData();
    }

    @Override
    public void showLoading() {
        // Does nothing when the host activity is not an IView.
        if (activity instanceof IView) {
            ((IView) activity).showLoading();
        }
    }

    @Override
    public void dialogDismiss() {
        if (activity instanceof IView) {
            ((IView) activity).dialogDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are unbound, so no event reaches an unbound view.
        if (BaseActivity.isAutoRegister(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Null when this class's onCreateView never bound the view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
