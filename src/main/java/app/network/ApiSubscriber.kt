/*
 * Base for API callbacks: screens subclass it, override onNext and call super first, so the
 * loading state clears before the answer is handled.
 */
package app.network

import com.obdeno.suanshu.network.Response
import rx.Subscriber

/**
 * Receives one API answer for a LifecycleProvider: hides its loading state when the call ends
 * and, with showError, shows the failure's message.
 */
open class ApiSubscriber<T>(
    val provider: LifecycleProvider,
    private val hideLoading: Boolean,
    private val showError: Boolean
) : Subscriber<Response<T>>() {

    override fun onNext(t: Response<T>) {
        if (hideLoading) provider.hideLoading()
    }

    override fun onError(e: Throwable) {
        if (hideLoading) provider.hideLoading()
        if (showError) provider.showMessage(e.message ?: e.toString())
    }

    /**
     * Nothing to do here, since onNext or onError has already hidden the loading state.
     */
    override fun onCompleted() {
    }
}
