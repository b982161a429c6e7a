package errors

import androidx.annotation.StringRes
import apierror.ApiException

/**
 * An error the app raises itself, shown like a server's error: by the string resource
 * [messageRsd] or else by [message] (showErrorToast).
 */
class AppException(
    @StringRes messageRsd: Int? = null,
    message: String? = null,
) : ApiException(msg = message, messageRsd = messageRsd)
