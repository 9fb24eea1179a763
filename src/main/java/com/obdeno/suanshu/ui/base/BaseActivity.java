/*
 * Gives every activity a lifecycle stream and a message hook. Each of onCreate, onStart, onResume
 * and onDestroy pushes its event into one PublishSubject after the framework call, and lifecycle()
 * hands that subject out as an Observable to LifecycleProvider users. Pause and stop are never
 * published. showMessage becomes a short toast, and hideLoading does nothing.
 */
package com.obdeno.suanshu.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.network.LifecycleEvent;
import app.network.LifecycleProvider;
import com.obdeno.suanshu.gradetwo.R;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Base activity: sends its lifecycle events to lifecycle() and shows messages as toasts.
 */
public class BaseActivity extends FragmentActivity implements LifecycleProvider {

    /**
     * A PublishSubject replays nothing, so a subscriber sees only events sent after it subscribes;
     * a subclass that subscribes after super.onCreate misses CREATE.
     */
    private final PublishSubject<LifecycleEvent> lifecycleSubject = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
    }

    /**
     * After setContentView: the title bar's back arrow, where the layout has one, closes the page.
     */
    protected void setupBaseView() {
        // findViewById returns null when the layout has no such view, so pages without the title
        // bar are left alone.
        View back = findViewById(R.id.common_left_iv);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    public Context getContext() {
        return this;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public Observable<LifecycleEvent> lifecycle() {
        return lifecycleSubject;
    }
}
