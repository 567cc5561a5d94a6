package com.talnodor.martian.mvp;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * The framework's activity: owns a presenter and ends the requests bound to it when destroyed.
 */
public abstract class MartianActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P presenter;
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    protected abstract P createPresenter();

    public <T> ObservableTransformer<T, T> getLifecycleTransformer() {
        return upstream -> upstream.takeUntil(destroyed);
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(this);
        super.onDestroy();
    }
}
