/*
 * Function object returning a new ConsentStub on every call.
 */
package app.ads2

object DefaultHolderFactory : () -> ConsentStub {
    override fun invoke() = ConsentStub()
}
