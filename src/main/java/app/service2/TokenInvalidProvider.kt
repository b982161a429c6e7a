package app.service2

import mq.w0_2

interface TokenInvalidProvider {

    /**
     * The element type is Unit?, so an emission carries no data beyond itself or a null.
     */
    val tokenInvalidObservableDTO: w0_2<Unit?>

}
