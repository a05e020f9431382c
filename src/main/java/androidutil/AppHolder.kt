/*
 * Holds the Application in a lateinit field; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package androidutil

import android.app.Application

object AppHolder {
lateinit var application: Application
}
