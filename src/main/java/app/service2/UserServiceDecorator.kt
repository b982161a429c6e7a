package app.service2

/**
 * Wraps the AppApi registered before it; every call goes to that instance.
 */
class UserServiceDecorator(
    previous: AppApi,
) : AppApi by previous
