/*
 * Shared list of live use-case strings. `BaseUseCase` locks this object while it changes the list.
 */
package app.mvvm

/**
 * 单例注册表，用于追踪活跃的UseCase
 */
object UseCaseRegistry {

    val activeUseCases = mutableListOf<String>()

}
