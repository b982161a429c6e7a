package develop.datetime

/**
 * The system module's developer functions, registered under the name "module-system".
 */
interface DevelopFunctionService
