package com.talnodor.martian.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.LoadingDialog;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;

import app.widget.holder.ViewHelper;
import app.widget.holder.ViewHelperImpl;
import butterknife.ButterKnife;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * The framework's activity: creates its presenter, then calls the hooks in order (view, data,
 * listeners); after setContentView it binds the views, finds them by id through viewFinder and
 * applies @NavigationBarConfig; it ends the requests bound to it when destroyed.
 */
public abstract class MartianActivity<P extends BasePresenter> extends AppCompatActivity implements IView {

    protected P presenter;
    protected ViewHelper viewFinder;
    private LoadingDialog loadingDialog;
    /**
     * Emits once, in onDestroy, to end the streams that use getLifecycleTransformer.
     */
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before initBinding, so initView, initData and initListener can use
        // it.
        presenter = createPresenter();
        initBinding(savedInstanceState);
        initData();
        initListener();
    }

    /**
     * Sets the content; a binding screen inflates its binding here before initView.
     */
    protected void initBinding(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * Binds the views and applies @NavigationBarConfig, before the screen sets its own titles.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // viewFinder is set only through this override; it stays null before setContentView, or
        // when content is set another way.
        viewFinder = new ViewHelperImpl(getWindow().getDecorView());
        ButterKnife.bind(this);
        // Without @NavigationBarConfig the bar keeps its own back click.
        applyNavigationBarConfig(this, getWindow().getDecorView(), v -> finish());
    }

    /**
     * Styles the page's R.id.navigationBar (some layouts name it navigationbar) under root by its
     * @NavigationBarConfig.
     */
    public static void applyNavigationBarConfig(Object page, View root, View.OnClickListener onBack) {
        NavigationBarConfig config = page.getClass().getAnnotation(NavigationBarConfig.class);
        // Falls back to the lowercase id that some layouts use.
        View bar = root.findViewById(R.id.navigationBar);
        if (bar == null) {
            bar = root.findViewById(R.id.navigationbar);
        }
        // Without the annotation, or without a NavigationBar under root, nothing is styled.
        if (config != null && bar instanceof NavigationBar) {
            ((NavigationBar) bar).applyConfig(config, onBack);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Skips showing on a finishing activity, and skips showing twice.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dialogDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public <T> ObservableTransformer<T, T> getLifecycleTransformer() {
        // takeUntil completes the stream when destroyed emits; a stream subscribed after that
        // emission is not ended, since PublishSubject does not replay.
        return upstream -> upstream.takeUntil(destroyed);
    }

    @Override
    protected void onDestroy() {
        // Hides the dialog before the activity goes, then ends the bound streams.
        dialogDismiss();
        destroyed.onNext(this);
        super.onDestroy();
    }
}
