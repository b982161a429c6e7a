/*
 * Builds a collector that copies each emitted media type into the owner's state.
 */
package app.mediapicker

fun mediaTypeCollector(
    owner: StateCreateUseCaseImpl,
): suspend (MediaType) -> Unit = { mediaType ->
    owner.mediaTypeState.value = mediaType
}
