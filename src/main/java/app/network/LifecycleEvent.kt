/*
 * Lifecycle stages a LifecycleProvider emits; HttpRequest acts only on DESTROY.
 */
package app.network

enum class LifecycleEvent {
    CREATE, START, RESUME, DESTROY
}
