// Coil's request options (context, size, scale ...), under the name the app's cache keyers import.
package imageload

typealias Options = coil.request.Options
