package app.service2

/**
 * Keeps a foreground service running while the signed-in user is a streamer; created at start.
 */
interface EmoKeepAliveService
