package login.usecase

/** The login use case's constants ([UseCaseConstants]). */
typealias LoginConstants = UseCaseConstants
