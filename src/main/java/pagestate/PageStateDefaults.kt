/*
 * Returns the single shared instances held by StateComposableSingletons, so every caller gets the
 * same composable.
 */
package pagestate

/** The default placeholders of [StateCompose]. */
object PageStateDefaults {
    fun loadingComponent() = StateComposableSingletons.loadingContent

    fun emptyComponent() = StateComposableSingletons.emptyContent

    fun errorComponent() = StateComposableSingletons.errorContent
}
