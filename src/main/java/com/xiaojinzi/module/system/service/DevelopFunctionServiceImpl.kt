/*
 * Implements the developer function service, with no members of its own.
 */
package com.xiaojinzi.module.system.service

import develop.datetime.DevelopFunctionService

class DevelopFunctionServiceImpl : DevelopFunctionService
