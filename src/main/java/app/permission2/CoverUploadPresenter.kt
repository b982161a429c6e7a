/*
 * View model whose PermissionConfig members are delegated to a CameraPermissionSet instance.
 */
package app.permission2

import app.mvvm.BaseViewModel
import app.permission.CameraPermissionSet
import app.permission.PermissionConfig

class CoverUploadPresenter : BaseViewModel(), PermissionConfig by CameraPermissionSet() {

}
