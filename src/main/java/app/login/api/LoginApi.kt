/*
 * Login API contract that adds nothing beyond PagingStateUseCase.
 */
package app.login.api

import usecase.PagingStateUseCase

interface LoginApi : PagingStateUseCase
