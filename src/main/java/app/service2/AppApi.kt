/*
 * Combines UserApi, VipProvider, MainApi, PayApi and AppDisableChecker into a single API type.
 */
package app.service2

interface AppApi : UserApi, VipProvider, MainApi, PayApi, AppDisableChecker
