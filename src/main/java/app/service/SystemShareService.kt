package app.service

/**
 * Sharing through the system's share sheet.
 */
interface SystemShareService
