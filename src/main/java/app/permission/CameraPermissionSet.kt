/*
 * Declares an empty class that is both a BaseUseCase and a PermissionConfig.
 */
package app.permission

import app.mvvm.BaseUseCase

public class CameraPermissionSet : BaseUseCase(), PermissionConfig {}
