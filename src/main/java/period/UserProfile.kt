package period

/** The user's body data that the step chart's settings carry: gender, height (cm), weight (kg), age (years). */
class UserProfile(val gender: String?, val height: Int?, val weight: Int?, val age: Int?)
