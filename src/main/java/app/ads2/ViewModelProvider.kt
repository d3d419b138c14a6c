/*
 * Builds a new DeviceIdentity from the repository's device info source and packet codec, casting
 * each held value to its concrete type, which throws on mismatch.
 */
package app.ads2

// Creates DeviceIdentity from DeviceInfoSource + PacketCodec.
internal class ViewModelProvider(private val components: VideoRepository) : () -> DeviceIdentity {
    override fun invoke(): DeviceIdentity {
        val deviceInfoSource = components.deviceInfoSource.value as DeviceInfoSource
        val packetCodec = components.resolverProvider.value as PacketCodec
        return DeviceIdentity(deviceInfoSource, packetCodec)
    }
}
