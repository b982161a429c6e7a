package app.commonbase

/**
 * Example: a 100-character input is stored as its first 64.
 */
fun tipTextHandler(
    viewModel: CommonViewModel
): (String) -> Unit = {
    // Keeps at most the first 64 characters of the input
    viewModel.descInput.value = it
        .take(64)
}
