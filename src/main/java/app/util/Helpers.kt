/*
 * Declares an empty singleton object with no members in app.util.
 */
package app.util

object Helpers
