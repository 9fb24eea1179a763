/*
 * Gives fragments a lifecycle stream and helpers shared with the host activity. Each lifecycle
 * callback pushes a LifecycleEvent into the PublishSubject returned by lifecycle(), which delivers
 * only to current subscribers and replays nothing. DESTROY is sent from onDestroyView, onDestroy
 * and onDetach, so a subscriber can see it up to three times. showMessage and hideLoading forward
 * to the host, which must be a BaseActivity or the cast throws.
 */
package app.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.network.LifecycleEvent
import app.network.LifecycleProvider
import com.obdeno.suanshu.ui.base.BaseActivity
import rx.subjects.PublishSubject

open class BaseFragment : Fragment(), LifecycleProvider {

    val lifecycleSubject = PublishSubject.create<LifecycleEvent>()

    override fun onDestroy() {
        super.onDestroy()
        lifecycleSubject.onNext(LifecycleEvent.DESTROY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleSubject.onNext(LifecycleEvent.DESTROY)
        clearViews()
    }

    override fun onDetach() {
        super.onDetach()
        lifecycleSubject.onNext(LifecycleEvent.DESTROY)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(LifecycleEvent.RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(LifecycleEvent.START)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(LifecycleEvent.CREATE)
    }

    override fun showMessage(msg: String) {
        activity?.let {
            (it as BaseActivity).showMessage(msg)
        }
    }

    override fun hideLoading() {
        activity?.let { (it as BaseActivity).hideLoading() }
    }

    override fun lifecycle(): PublishSubject<LifecycleEvent> {
        return lifecycleSubject
    }

    /**
     * Does nothing while viewCache is null; subclasses may override it, and onDestroyView calls
     * the override.
     */
    open fun clearViews() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    fun launchActivity(tClass: Class<*>) {
        startActivity(Intent(activity, tClass))
    }

    var viewCache: HashMap<Int, View>? = null
}
