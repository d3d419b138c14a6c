/*
 * Renders one ad creative element as one of four views chosen by viewType: an image, styled text,
 * a linear progress bar or, for any other value, a circular countdown. The view is built once at
 * construction. The lifecycle overrides then dispatch on viewType to handle the text background,
 * content binding and the circular timer, and fall back to AbstractAdRenderer for the rest. Images
 * load asynchronously through the repository's coroutine scope, and every binding path reports
 * onAdFormLoaded to the event sink. For the circular view, the timer and its pending callback are
 * halted on stop and destroy.
 */
package widget

import ads.model.AdCreative
import ads.model.AnimationContent
import ads.model.MediaSource
import ads.model.Content
import ads.model.BorderStyle
import ads.model.TextContent
import ads.model.UrlMediaSource
import ads.store.AdStore
import app.adapter3.MultiRoleAdapter
import app.adview.AbstractAdRenderer
import io.bidmachine.util.decodeUrlIfNeeded
import app.net.MainThreadDispatcher
import app.report.ErrorReporter
import app.view.CircularProgressView
import app.view.LinearProgressView
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.bidmachine.rendering.com4_2
import io.bidmachine.rendering.internal.lpt9_2
import io.bidmachine.rendering.internal.m_2
import io.bidmachine.rendering.internal.detector.brokencreative.com6_2
import io.bidmachine.rendering.internal.event.com3_2
import io.bidmachine.rendering.internal.repository.com8_2
import io.bidmachine.rendering.internal.repository.h_2
import io.bidmachine.util.nul
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContentRenderer(
    ctx: Context,
    owner: Any,
    options: com4_2,
    model: AdCreative,
    store: AdStore,
    sink: com3_2,
    eventDispatcher: com6_2,
    val viewType: Int // 用于区分图标 (1)、文本 (2)、线性进度 (3) 和默认环形进度 (0)
) : AbstractAdRenderer(ctx, owner, options, model, store, sink, eventDispatcher) {

    // 创建具体的 View 实例
    val view: View = when (viewType) {
        1 -> ImageView(ctx)
        2 -> TextView(ctx)
        3 -> LinearProgressView(ctx)
        else -> CircularProgressView(ctx).apply {
            // Only the circular view gets a MultiRoleAdapter listener (role 7), and onAfterDestroy
            // clears it again.
            setListener(MultiRoleAdapter(this@ContentRenderer, 7))
        }
    }

    /**
     * Returns the view built at construction, cast to the type that matches viewType 0 to 3.
     */
    override fun createView(): View {
        return when (viewType) {
            0 -> view as CircularProgressView
            1 -> view as ImageView
            2 -> view as TextView
            else -> view as LinearProgressView
        }
    }

    override fun applyBackground(target: View, binder: m_2?) {
        when (viewType) {
            // Text views only. The corner radius comes from settings and is 0 when absent. A
            // border is drawn in the text color only when hasOutline is true, a text color exists
            // and the converted outline width is above 0.
            2 -> {
                val textView = view as TextView
                val creativeStyle = settings
                val cornerRadius = creativeStyle.cornerRadius
                val radius = if (cornerRadius != null) nul.default_(cornerRadius, appContext) else 0
                val color = creativeStyle.textColor
                val borderStyle = if (creativeStyle.hasOutline == true && color != null) {
                    val width = creativeStyle.outlineWidth?.let { nul.default_(it, appContext) } ?: 0
                    if (width > 0) BorderStyle(width, color) else null
                } else null

                // A supplied binder applies the radius and border itself. Otherwise a local lpt9_2
                // drawable is built with the background color (0 when unset) as a single-color
                // state list.
                if (binder != null) {
                    binder.while_(owner, textView, radius, borderStyle)
                } else {
                    val drawable = lpt9_2()
                    val bgColor = creativeStyle.backgroundColor ?: 0
                    val state = drawable.throws_
                    val colorList = ColorStateList.valueOf(bgColor)
                    state.throw_ = null
                    state.finally_ = colorList
                    state.throws_()
                    drawable.finally_.setColor(bgColor)
                    drawable.invalidateSelf()
                    drawable.extends_(radius)
                    // With a border, horizontal padding equals the border width, top padding is
                    // that width minus nul.default_(2f), and bottom padding is nul.default_(2f)
                    // plus the width.
                    if (borderStyle != null) {
                        val bgWidth = borderStyle.width
                        lpt9_2.finally_(drawable, bgWidth, borderStyle.color)
                        val padding = bgWidth - nul.default_(2f, appContext)
                        textView.setPadding(bgWidth, padding, bgWidth, nul.default_(2f, appContext) + bgWidth)
                    }
                    textView.background = drawable
                }
            }
            else -> super.applyBackground(target, binder)
        }
    }

    override fun bindContent() {
        val creative = model
        when (viewType) {
            1 -> { // ImageView
                // The close label source loads first, then the style's content. TextContent needs
                // non-blank text, and any other content type is reported and yields null, which
                // loadSource ignores.
                loadSource(com.bumptech.glide.com4_2.public__2(creative.closeLabel))
                eventSink.onAdFormLoaded(this)
                (creative.style?.final_ as Content?)?.let { content ->
                    val source = when (content) {
                        is TextContent -> content.text.takeIf { !it.isNullOrBlank() }?.let { UrlMediaSource(it) }
                        is AnimationContent -> com.bumptech.glide.com4_2.return_(content.frames)
                        else -> {
                            ErrorReporter.report(creative.key, true, "Invalid resource type (${content.javaClass.simpleName}), it should be Base64ResourceSource or UrlResourceSource")
                            null
                        }
                    }
                    loadSource(source)
                } ?: run {
                    // Without style content, the title is tried in turn: first through
                    // com4_2.public__2, then decoded by decodeUrlIfNeeded and passed to
                    // com4_2.return_, and finally as a plain URL when it is non-blank.
                    val title = creative.title
                    val res = com.bumptech.glide.com4_2.public__2(title)
                        ?: title?.let { com.bumptech.glide.com4_2.return_(decodeUrlIfNeeded(it)) }
                        ?: title.takeIf { !it.isNullOrBlank() }?.let { UrlMediaSource(it) }
                    loadSource(res)
                }
            }
            2 -> { // TextView
                val textView = view as TextView
                textView.text = creative.label
                val s = settings
                s.textColor?.let { textView.setTextColor(it) }
                // Text size and max lines apply only when positive. Line spacing adds extra space
                // with a multiplier of 1.
                s.textSize?.takeIf { it > 0f }?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it) }
                s.fontStyle?.let { textView.typeface = Typeface.create(Typeface.DEFAULT, it.weight) }
                s.maxLines?.takeIf { it > 0 }?.let { textView.maxLines = it }
                s.lineSpacing?.let { textView.setLineSpacing(nul.default_(it, appContext).toFloat(), 1f) }
                // Vertical centering is always set and is combined with the alignment's code.
                textView.gravity = Gravity.CENTER_VERTICAL or s.alignment.code
                // The shadow radius and both offsets use nul.default_(1f), and the shadow color is
                // shadowColor converted to Int.
                s.shadowColor?.let { color ->
                    val off = nul.default_(1f, appContext).toFloat()
                    textView.setShadowLayer(nul.default_(1f, appContext).toFloat(), off, off, color.toInt())
                }
                textView.includeFontPadding = false
                eventSink.onAdFormLoaded(this)
            }
            else -> eventSink.onAdFormLoaded(this) // CircularProgress 或 LinearProgress
        }
    }

    override fun onStart() {
        when (viewType) {
            // The circular view schedules its tick and calls show() instead of the base start.
            0 -> { // CircularProgress
                (view as CircularProgressView).scheduleTick()
                show()
            }
            else -> super.onStart()
        }
    }

    override fun onStop() {
        when (viewType) {
            0 -> { // CircularProgress
                // The base stop runs first. Then the timer halts, and any queued tick callback is
                // removed from the dispatcher and cleared so no tick is left pending.
                super.onStop()
                val progress = view as CircularProgressView
                progress.timer.running = false
                progress.pendingTask?.let {
                    MainThreadDispatcher.removeCallback(it)
                    progress.pendingTask = null
                }
            }
            else -> super.onStop()
        }
    }

    override fun onAfterDestroy() {
        when (viewType) {
            // Same teardown as onStop but without the base call, plus dropping the listener set at
            // construction.
            0 -> { // CircularProgress
                val progress = view as CircularProgressView
                progress.timer.running = false
                progress.pendingTask?.let {
                    MainThreadDispatcher.removeCallback(it)
                    progress.pendingTask = null
                }
                progress.listener = null
            }
            else -> {}
        }
    }

    override fun startAt(value: String?) {
        when (viewType) {
            0 -> { // CircularProgress
                val progress = view as CircularProgressView
                // value must parse as an Int, and null, empty or non-numeric text is reported. For
                // example, "5000" sets the duration to 5000, clears the finished flag, and resets
                // elapsed time to 0 and the last tick to now before scheduling.
                val time = value?.takeIf { !TextUtils.isEmpty(it) }?.toIntOrNull()
                if (time == null) ErrorReporter.report(null, true, "Can't obtain time to start")
                else {
                    progress.setDuration(time.toLong())
                    progress.finished.set(false)
                    progress.timer.elapsedMs = 0L
                    progress.timer.lastTickMs = SystemClock.elapsedRealtime()
                    progress.scheduleTick()
                }
            }
            else -> {}
        }
    }

    override fun updateProgress(time: Long, duration: Long, percent: Float) {
        when (viewType) {
            // Only the linear bar reacts to progress updates, and the other view types ignore
            // them.
            3 -> (view as LinearProgressView).throws_(time, duration, percent) // LinearProgress
            else -> {}
        }
    }

    /**
     * Null sources are ignored. Otherwise a com8_2 block is launched on the repository's default_
     * scope with a role-13 MultiRoleAdapter callback, so loading finishes asynchronously after
     * this returns.
     */
    fun loadSource(descriptor: MediaSource?) {
        if (descriptor != null) {
            val callback = MultiRoleAdapter(this, 13)
            val repository = this.descriptor as h_2
            repository.default_.launch(block = com8_2(repository, descriptor, owner, callback, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
