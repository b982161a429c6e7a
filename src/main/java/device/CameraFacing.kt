package device

//定义前置和后置摄像头的枚举
enum class CameraFacing {
    //前置摄像头
    CAMERA_FRONT,

    //后置摄像头
    CAMERA_BACK
}
