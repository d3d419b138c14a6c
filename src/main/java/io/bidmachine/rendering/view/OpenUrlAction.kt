/*
 * Runs one dialog action item. A redirect opens the item's data as a URL from the dialog's
 * context, a copy puts the data on the clipboard as plain text, and any other type does nothing.
 */
package io.bidmachine.rendering.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import io.bidmachine.util.openUrl
import ads.model.ActionItem
import ads.model.ActionType

internal class OpenUrlAction(
    private val dialog: PrivacyInfoDialog,
    private val action: ActionItem,
) : () -> Unit {

    override fun invoke() {
        val data = action.data
        when (action.type) {
            // runCatching swallows every failure, such as an unopenable URL or a missing clipboard
            // service, so invoking the action never throws.
            ActionType.REDIRECT -> kotlin.runCatching {
                val context = dialog.context
                context.openUrl(data)
            }

            ActionType.COPY_TO_CLIPBOARD -> kotlin.runCatching {
                val context = dialog.context
                val clipboard = kotlin.runCatching {
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                }.getOrNull()
                clipboard?.setPrimaryClip(ClipData.newPlainText("", data))
            }

            else -> Unit
        }
    }

}
