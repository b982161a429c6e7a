package app.streamer

/** Routes the square tab opens. */
object UrlConst {

    /** The moment creation page (StateCreateAct). */
    const val USER_POST = "user/stateCreate"

}
