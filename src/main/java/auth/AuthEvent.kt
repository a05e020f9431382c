/*
 * A closed set of two stateless singleton authentication events.
 */
package auth

sealed class AuthEvent {
    data object ForceOffline : AuthEvent()
    data object RefreshMessage : AuthEvent()
}
