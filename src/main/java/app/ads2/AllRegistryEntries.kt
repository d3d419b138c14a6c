/*
 * Gathers every constant of eight enum types into one flat list, in a fixed order from TcService
 * through TcfLite, each type's constants kept in declaration order.
 */
package app.ads2

internal object AllRegistryEntries : Function0<List<Any?>> {
    override fun invoke(): List<Any?> {
        val tcService = TcService.entries.toTypedArray()
        val tcServiceData = TcServiceData.entries.toTypedArray()
        val aRecordsToCheck = ARecord.entries.toTypedArray()
        val tcStringService = TcStringService.entries.toTypedArray()
        val tcfBackendService = TcfBackendService.entries.toTypedArray()
        val tcfServicePersistent = TcfServicePersistent.entries.toTypedArray()
        val tcfStringService = TcfStringService.entries.toTypedArray()
        val tcfLite = TcfLite.entries.toTypedArray()

        val arrayOfResults = arrayOf(
            tcService,
            tcServiceData,
            aRecordsToCheck,
            tcStringService,
            tcfBackendService,
            tcfServicePersistent,
            tcfStringService,
            tcfLite
        )

        var totalEntries = 0
        // First pass sums the eight array sizes so the list is allocated once at its final
        // capacity. Both loops use 0..7, so adding a type means widening both ranges.
        for (i in 0..7) {
            totalEntries += arrayOfResults[i].size
        }

        val result = ArrayList<Any?>(totalEntries)
        for (j in 0..7) {
            result.addAll(arrayOfResults[j])
        }
        return result
    }
}
