package gender

import feedback.Gender

/** The user's gender ([Gender]) under the names the user detail card compares it with. */
object UserGender {
    val FEMALE: Gender = Gender.Female
    val MALE: Gender = Gender.Male
}
