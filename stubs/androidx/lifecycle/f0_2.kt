// Stands in for the obfuscated androidx.lifecycle.ViewModel (androidx.lifecycle.f0_2); the
// screens hand their view model around under this name.
package androidx.lifecycle

typealias f0_2 = ViewModel
