package semver

/**
 * A version number as major.minor.patch; equal when all three parts are equal.
 */
data class Version(val major: Int, val minor: Int, val patch: Int)
