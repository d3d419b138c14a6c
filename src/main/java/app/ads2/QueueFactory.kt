package app.ads2

// Creates ForwardingInterceptor with the session of the provider holder.
internal class QueueFactory(private val source: Dependencies) : () -> ForwardingInterceptor {
    override fun invoke(): ForwardingInterceptor {
        // providerHolder must be a ProviderHolder; its session is read on every call.
        return ForwardingInterceptor((source.configSource as ProviderHolder).session)
    }
}
