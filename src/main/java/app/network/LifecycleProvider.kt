/*
 * Screens implement it, so ApiSubscriber and HttpRequest can report to them and stop with them.
 */
package app.network

import rx.Observable

/**
 * A screen that requests run for: it sends its lifecycle events and shows their outcome.
 */
interface LifecycleProvider {
    fun showMessage(msg: String)
    fun hideLoading()
    fun lifecycle(): Observable<LifecycleEvent>
}
