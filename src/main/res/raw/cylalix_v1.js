/* The measurement script this resource holds is not in the app's tree. */
