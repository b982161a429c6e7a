/*
 * Declares an empty marker interface with no members.
 */
package app.service

public interface ServiceMarker {
}
