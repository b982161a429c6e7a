// Stands in for the obfuscated androidx.lifecycle.HasDefaultViewModelProviderFactory (h_2).
package androidx.lifecycle

typealias h_2 = HasDefaultViewModelProviderFactory
