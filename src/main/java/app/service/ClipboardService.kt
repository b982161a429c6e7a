/*
 * Declares one suspending call that copies text to the clipboard.
 */
package app.service

interface ClipboardService {
    suspend fun copyToClipboard(text: String)
}
