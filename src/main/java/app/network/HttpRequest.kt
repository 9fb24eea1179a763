/*
 * Every API call goes through request, which gives each one the same threading and lifecycle
 * binding.
 */
package app.network

import android.os.Handler
import android.os.Looper
import com.obdeno.suanshu.network.Response
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object HttpRequest {

    /**
     * Runs each task by posting it to a main-Looper Handler, so subscriber callbacks may touch
     * views.
     */
    private val mainThread = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    /**
     * Runs the call off the main thread after delayMs and hands its answer to the subscriber on the
     * main thread, until the subscriber's provider sends DESTROY.
     */
    @JvmStatic
    fun <T> request(observable: Observable<Response<T>>, subscriber: ApiSubscriber<T>, delayMs: Long): Subscription {
        // delaySubscription holds back the call itself; the returned Subscription can stop it
        // before DESTROY.
        return observable
            .delaySubscription(delayMs, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread)
            .takeUntil(subscriber.provider.lifecycle().filter { it == LifecycleEvent.DESTROY })
            .subscribe(subscriber)
    }
}
