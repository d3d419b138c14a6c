/*
 * Pairs one object, wrapped, with a boolean, active, and implements several unrelated interfaces
 * by casting wrapped to whatever type each method needs, so an instance supports only the methods
 * that fit the object it was built with. The roles shown are a CookieStore adapter that encodes
 * names and values with NameCodec, line and offset queries over a TextLayoutHolder's cached
 * layouts, a writer forwarding primitives to lpt7_2, menu callbacks on t_2, a bidirectional text
 * check, view animation states for an AdCreative, and recycling Resources directly or through a
 * Handler. active means something different in each role: case insensitivity, a re-entry guard, a
 * fallback direction, or a switch in layout and animation results.
 */
package app.engine;

import text.style.SleepRecord;
import text.style.TextLayoutHolder;
import text.style.CacheEntry;
import text.style.LineInfo;
import text.style.TextHolder;
import text.style.LayoutState;

import android.content.Context;
import android.os.Handler;
import android.text.Layout;
import android.view.View;

import androidx.appcompat.app.t_2;

import ads.model.Side;
import ads.model.AdCreative;
import ads.model.Decoration;
import ads.model.TransitionConfig;
import ads.model.Edge;
import ads.model.TransitionType;
import ads.model.Visibility;

import app.wrappers.CookieStore;
import app.wrappers.NameCodec;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import app.collections.ListUtils;
import app.util2.AppUtils;
import app.util3.ExceptionThrower;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import text.layout.ValidationResult;
import text.layout.LayoutConstants;
import text.layout.WatchFileType;

import text.direction.DeleteFileTask;
import text.direction.AnimationEndRunnable;

public class SharedStateWrapper implements CookieStore, MenuPresenter.Callback, com.moloco.sdk.internal.com3_2,
        io.bidmachine.rendering.internal.animation.com4_2, io.sentry.android.replay.util.com8_2 {
    public boolean active;
    public Object wrapped;

    public SharedStateWrapper(Object obj) {
        wrapped = obj;
    }

    public SharedStateWrapper(Object obj, boolean initialActive) {
        wrapped = obj;
        active = initialActive;
    }

    /**
     * The marker value is never read; this overload differs from the first only in starting with
     * active set.
     */
    public SharedStateWrapper(Object obj, byte marker) {
        wrapped = obj;
        active = true;
    }

    /**
     * getClass fails fast with a NullPointerException on a null store, and active copies the
     * store's own isCaseInsensitive value, which this wrapper's isCaseInsensitive then returns.
     */
    public SharedStateWrapper(CookieStore moPubCookieManager) {
        moPubCookieManager.getClass();
        wrapped = moPubCookieManager;
        active = moPubCookieManager.isCaseInsensitive();
    }

    public SharedStateWrapper(com.appodeal.ads.segments.com5_2 api) {
        wrapped = api;
        active = false;
    }

    /**
     * Whatever the one-argument constructor set, active is then overwritten; isRtlAt returns this
     * value when the text has no strong direction.
     */
    public SharedStateWrapper(DeleteFileTask task, boolean initialActive) {
        this(task);
        active = initialActive;
    }

    @Override
    public int abstract_(int offset) {
        TextLayoutHolder textLayoutHolder = (TextLayoutHolder) wrapped;
        LayoutState layoutState = textLayoutHolder.layoutState;
        layoutState.checkLineIndex(offset);
        ArrayList<CacheEntry> cacheEntries = layoutState.entries;
        CacheEntry cacheEntry = cacheEntries.get(
                SleepRecord.findByLine(offset, cacheEntries)
        );

        LineInfo lineInfo = cacheEntry.lineInfo;
        int lineOffset = offset - cacheEntry.startLine;

        return AppUtils.roundFloatToInt(
                lineInfo.layout.getLineBottom(lineOffset) + cacheEntry.top
        );
    }

    public void clearActive() {
        active = false;
    }

    /**
     * Byte, short and int values are widened to long and all go through the same writeLong call.
     */
    public void writeByte(byte b) {
        ((kotlinx.serialization.json.internal.lpt7_2) wrapped)
                .writeLong((long) b);
    }

    public void writeChar(char c) {
        ((kotlinx.serialization.json.internal.lpt7_2) wrapped)
                .default_(c);
    }

    public void writeInt(int i) {
        ((kotlinx.serialization.json.internal.lpt7_2) wrapped)
                .writeLong((long) i);
    }

    @Override
    public void clear() {
        ((CookieStore) wrapped).clear();
    }

    @Override
    public boolean contains(String s) {
        // getClass acts as a null check, throwing NullPointerException for a null name before
        // anything reaches the store.
        s.getClass();

        CookieStore store = (CookieStore) wrapped;
        // putValues stores names in encoded form, so lookups must encode the same way to match.
        String str = NameCodec.encode(s, false);

        return store.contains(str);
    }

    /**
     * Total line count across all cached entries; extends_ uses it to detect single-line text.
     */
    @Override
    public int continue_() {
        return ((TextLayoutHolder) wrapped).layoutState.lineCount;
    }

    @Override
    public int default_(int i) {
        return AppUtils.roundFloatToInt(
                ((TextLayoutHolder) wrapped).getLineTop(i));
    }

    @Override
    public Set entries() {
        return com.bumptech.glide.com3_2.instanceof_((CookieStore) wrapped).entries();
    }

    /**
     * Returns the horizontal position of character offset i2, measured in the layout of the entry
     * containing it; i is a line index used only for the single-line correction below.
     */
    @Override
    public float extends_(int i, int i2) {
        TextLayoutHolder textLayoutHolder = (TextLayoutHolder) wrapped;
        LayoutState layoutState = textLayoutHolder.layoutState;
        layoutState.checkOffset(i2);

        TextHolder textHolder = (TextHolder) layoutState.intrinsics.source;
        int length = textHolder.text.length();
        ArrayList<CacheEntry> cacheEntries = layoutState.entries;
        // An offset equal to the text length lies past the last character, so it maps to the last
        // entry instead of being searched for.
        CacheEntry cacheEntry = cacheEntries.get(
                (i2 == length)
                        ? ListUtils.lastIndex(cacheEntries)
                        : SleepRecord.findByOffset(i2, cacheEntries)
        );

        LineInfo lineInfo = cacheEntry.lineInfo;
        float horizontal = lineInfo.layout
                .getHorizontalPosition(cacheEntry.toLocalOffset(i2), false);
        // The position is returned as is when active is set or the text has anything other than
        // exactly one line; only single-line text is shifted to be measured from its line's left
        // edge.
        if (active
                || continue_() != 1) {
            return horizontal;
        }

        LayoutState layoutState2 = textLayoutHolder.layoutState;
        layoutState2.checkLineIndex(i);

        ArrayList<CacheEntry> cacheEntries2 = layoutState2.entries;
        CacheEntry cacheEntry2 = cacheEntries2.get(
                SleepRecord.findByLine(i, cacheEntries2)
        );

        LineInfo lineInfo2 = cacheEntry2.lineInfo;
        int lineOffset = i - cacheEntry2.startLine;
        ValidationResult layout = lineInfo2.layout;

        float extraWidthLeft = 0.0F;
        // The layout's last line also carries lastLineIndent, which is removed too; for example,
        // position 120, line left 20 and indent 5 give 95.
        if (lineOffset == layout.lineCount - 1) {
            extraWidthLeft = layout.lastLineIndent;
        }

        return horizontal - (extraWidthLeft
                + layout.layout.getLineLeft(lineOffset));
    }

    public void noop() {
    }

    public void writeLong2(long l) {
        //noinspection RedundantCast
        ((kotlinx.serialization.json.internal.lpt7_2) wrapped)
                .writeLong(l);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder con_) {
        t_2 b = (t_2) wrapped;
        b.default_.onMenuOpened(108, con_);

        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder con_,
                            boolean closeAll) {
        t_2 b = (t_2) wrapped;

        // active guards against re-entry: if dismissing popups or the panel-closed call leads back
        // into onCloseMenu, the nested call returns at once. The flag is cleared afterwards so the
        // next close is handled.
        if (active) {
            return;
        }

        active = true;
        b.throws_.toolbar.dismissPopupMenus();
        b.default_.onPanelClosed(108, con_);
        active = false;
    }

    public void writeShort(short s) {
        ((kotlinx.serialization.json.internal.lpt7_2) wrapped)
                .writeLong((long) s);
    }

    @Override
    public boolean isEmpty() {
        return ((CookieStore) wrapped).isEmpty();
    }

    @Override
    public Set names() {
        Iterable nameIterable = (Iterable) ((CookieStore) wrapped)
                .names();

        // collectionSizeOrDefault presizes the list to the iterable's size when it is a
        // Collection, or to 10 otherwise.
        ArrayList s = new ArrayList<>(
                kotlin.collections.CollectionsKt.collectionSizeOrDefault(nameIterable, 10)
        );

        Iterator nameIterator = nameIterable.iterator();
        while (nameIterator.hasNext()) {
            String name = (String) nameIterator.next();
            // Each stored name is decoded before being returned, undoing the encoding that
            // putValues applies.
            String value = NameCodec.decode(name, 0, 0, 15);
            s.add(value);
        }

        return kotlin.collections.lpt6.I0(s);
    }

    @Override
    public List getValues(String s) {
        s.getClass();

        CookieStore moPubCookieStore = (CookieStore) wrapped;
        String pn = NameCodec.encode(s, false);

        List storedValues = moPubCookieStore.getValues(pn);
        // A missing name yields null rather than an empty list; otherwise a new list of decoded
        // values is returned.
        if (storedValues == null) {
            return null;
        }
        Iterable valueIterable = (Iterable) storedValues;

        ArrayList acc = new ArrayList<>(
                kotlin.collections.CollectionsKt.collectionSizeOrDefault(valueIterable, 10)
        );

        Iterator valueIterator = valueIterable.iterator();
        while (valueIterator.hasNext()) {
            String value = (String) valueIterator.next();
            String value2 = NameCodec.decode(value, 0, 0, 11);
            acc.add(value2);
        }

        return acc;
    }

    @Override
    public void putValues(String s, Iterable values) {
        s.getClass();
        values.getClass();

        CookieStore store = (CookieStore) wrapped;
        String encodedName = NameCodec.encode(s, false);

        ArrayList encodedValues = new ArrayList(
                kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10)
        );

        Iterator valueIterator = values.iterator();
        while (valueIterator.hasNext()) {
            String value = (String) valueIterator.next();
            value.getClass();
            // Names and values are encoded with different flags. Every value is null-checked while
            // the encoded list is built, so a null element fails with NullPointerException before
            // the store is touched.
            String valueString = NameCodec.encode(value, true);
            encodedValues.add(valueString);
        }

        store.putValues(encodedName, encodedValues);
    }

    public boolean isRtlAt(int i, CharSequence charSequence) {
        // Rejects a null sequence, a negative count, or a count larger than the sequence length.
        if (charSequence == null
                || i < 0
                || charSequence.length() - i < 0) {
            ExceptionThrower.throwIllegalArgument();
            return false;
        }

        DeleteFileTask task = (DeleteFileTask) wrapped;
        // Without a wrapped task the scan is skipped and active decides the answer.
        if (task == null) {
            return this.isActive();
        }
        task.getClass();

        // The first strong directional character decides: 0 is right-to-left,
        // 1 is left-to-right, 2 means none was found yet.
        int direction = 2;
        // Scans only the first i characters and stops at the first strong one; weak or neutral
        // characters set direction back to 2, so the loop keeps going.
        for (int index = 0; index < i && direction == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            SharedStateWrapper heuristic = AnimationEndRunnable.DEFAULT;
            // The cases follow Character's directionality constants: 0, 14 and 15 are
            // left-to-right, LRE and LRO; 1, 2, 16 and 17 are right-to-left, Arabic letter, RLE
            // and RLO. Text starting with a Hebrew letter, for example, gives direction 0 and a
            // true result.
            switch (directionality) {
                case 0:
                case 14:
                case 15:
                    direction = 1;
                    break;
                case 1:
                case 2:
                case 16:
                case 17:
                    direction = 0;
                    break;
                default:
                    direction = 2;
                    break;
            }
        }

        boolean bool;

        switch (direction) {
            case 0:
                bool = true;
                break;
            case 1:
                bool = false;
                break;
            default:
                // With no strong character, including when i is 0, the result falls back to
                // active.
                return this.isActive();
        }
        return bool;
    }

    @Override
    public boolean isCaseInsensitive() {
        return active;
    }

    @Override
    public int strictfp_(int i) {
        return ((TextLayoutHolder) wrapped).getLineEnd(i, true);
    }

    @Override
    public int super_(int i) {
        return ((TextLayoutHolder) wrapped)
                .getLineStart(i);
    }

    @Override
    public int volatile_(int i) {
        LayoutState layoutState = ((TextLayoutHolder) wrapped).layoutState;
        layoutState.checkLineIndex(i);

        ArrayList<CacheEntry> cacheEntries = layoutState.entries;
        CacheEntry cacheEntry = cacheEntries.get(
                SleepRecord.findByLine(i, cacheEntries)
        );

        Layout layout = cacheEntry.lineInfo.layout.layout;
        WatchFileType layoutConstants = LayoutConstants.DEFAULT;

        // Converts the line to the entry's local line number and reports 1 when it has any
        // ellipsized characters, otherwise 0.
        boolean ellipsized = layout.getEllipsisCount(i - cacheEntry.startLine) > 0;

        return ellipsized ? 1 : 0;
    }

    public void emptyHook() {
    }

    public void resetActive() {
        active = false;
    }

    public void setActive() {
        active = true;
    }

    @Override
    public Integer throw_() {
        return null;
    }

    public boolean isActive() {
        return active;
    }

    public SharedStateWrapper() {
    }

    public io.bidmachine.rendering.internal.animation.com3_2 captureViewState(View view) {
        io.bidmachine.rendering.internal.animation.com3_2 state;

        // When active is set the captured state is fully transparent; translation is always kept
        // as it is.
        float alpha = active ? 0.0F : view.getAlpha();
        state = new io.bidmachine.rendering.internal.animation.com3_2(
                alpha, view.getTranslationX(), view.getTranslationY()
        );

        return state;
    }

    /**
     * Maps the transition through aux_2's table, with null as -1: value 1 gives alpha 0 at the
     * current translation, value 2 with an edge moves the view off that edge, and any other case
     * captures the current state.
     */
    public io.bidmachine.rendering.internal.animation.com3_2 computeAnimation(View view, Decoration decoration, TransitionType transition, Edge edge) {
        int i;
        if (transition == null) {
            i = -1;
        } else {
            i = io.bidmachine.rendering.internal.animation.aux_2.$SwitchMap$cf$lpt1[transition.ordinal()];
        }

        if (i == 1) {
            return new io.bidmachine.rendering.internal.animation.com3_2(0.0F, view.getTranslationX(), view.getTranslationY());
        } else if (i == 2) {
            if (edge != null) {
                Context context = view.getContext();
                context.getClass();

                // Sizes and margins are converted with the view's context through nul.default_
                // before use.
                decoration.getClass();
                androidx.paging.k_2 verticalGravity = decoration.verticalGravity;
                androidx.paging.k_2 verticalAnchor = decoration.verticalAnchor;
                androidx.paging.k_2 horizontalGravity = decoration.horizontalGravity;
                androidx.paging.k_2 horizontalAnchor = decoration.horizontalAnchor;
                float marginStart = io.bidmachine.util.nul.default_(decoration.marginStart, context);
                float marginEnd = io.bidmachine.util.nul.default_(decoration.marginEnd, context);
                float marginTop = io.bidmachine.util.nul.default_(decoration.marginTop, context);
                float marginBottom = io.bidmachine.util.nul.default_(decoration.marginBottom, context);
                float width = io.bidmachine.util.nul.default_(decoration.width, context);
                float height = io.bidmachine.util.nul.default_(decoration.height, context);
                int[] edgeMap = io.bidmachine.rendering.internal.animation.aux_2.$SwitchMap$cf$com6_2;

                float translationX;
                // Edge values 1 and 2 move the view horizontally and 3 and 4 vertically; each edge
                // has one value, so only one axis changes and the other keeps the view's current
                // translation.
                switch (edgeMap[edge.ordinal()]) {
                    case 1: {
                        Side horPosition;
                        // The anchor's side takes precedence over the gravity's; with neither, the
                        // side value is -1 and translation stays as it is.
                        if (horizontalAnchor != null) {
                            horPosition = (Side) horizontalAnchor.b;
                        } else {
                            horPosition = horizontalGravity != null ? (Side) horizontalGravity.b : null;
                        }
                        int i2;
                        if (horPosition == null) {
                            i2 = -1;
                        } else {
                            i2 = io.bidmachine.rendering.internal.animation.aux_2.$SwitchMap$cf$k0_2[horPosition.ordinal()];
                        }
                        // For example, width 100 and marginEnd 8 give -108 for side value 1 and 92
                        // for side value 2.
                        if (i2 == 1) {
                            translationX = -width - marginEnd;
                        } else if (i2 == 2) {
                            translationX = width - marginEnd;
                        } else {
                            translationX = view.getTranslationX();
                        }
                        break;
                    }
                    case 2: {
                        Side horPosition2;
                        if (horizontalAnchor != null) {
                            horPosition2 = (Side) horizontalAnchor.b;
                        } else {
                            horPosition2 = horizontalGravity != null ? (Side) horizontalGravity.b : null;
                        }
                        int i3;
                        if (horPosition2 == null) {
                            i3 = -1;
                        } else {
                            i3 = io.bidmachine.rendering.internal.animation.aux_2.$SwitchMap$cf$k0_2[horPosition2.ordinal()];
                        }
                        if (i3 == 1) {
                            translationX = -width - marginStart;
                        } else if (i3 == 2) {
                            translationX = width - marginStart;
                        } else {
                            translationX = view.getTranslationX();
                        }
                        break;
                    }
                    default:
                        translationX = view.getTranslationX();
                        break;
                }

                float translationY;
                switch (edgeMap[edge.ordinal()]) {
                    case 3: {
                        Side verPosition;
                        if (verticalAnchor != null) {
                            verPosition = (Side) verticalAnchor.b;
                        } else {
                            verPosition = verticalGravity != null ? (Side) verticalGravity.b : null;
                        }
                        int i4;
                        if (verPosition == null) {
                            i4 = -1;
                        } else {
                            i4 = io.bidmachine.rendering.internal.animation.aux_2.$SwitchMap$cf$k0_2[verPosition.ordinal()];
                        }
                        // Side values 3 and 4 both select the offset past the edge; for example,
                        // height 50 and marginBottom 10 give 40.
                        if (i4 != 3 && i4 != 4) {
                            translationY = view.getTranslationY();
                        } else {
                            translationY = height - marginBottom;
                        }
                        break;
                    }
                    case 4: {
                        Side verPosition2;
                        if (verticalAnchor != null) {
                            verPosition2 = (Side) verticalAnchor.b;
                        } else {
                            verPosition2 = verticalGravity != null ? (Side) verticalGravity.b : null;
                        }
                        int i5;
                        if (verPosition2 == null) {
                            i5 = -1;
                        } else {
                            i5 = io.bidmachine.rendering.internal.animation.aux_2.$SwitchMap$cf$k0_2[verPosition2.ordinal()];
                        }
                        if (i5 != 3 && i5 != 4) {
                            translationY = view.getTranslationY();
                        } else {
                            translationY = -height - marginTop;
                        }
                        break;
                    }
                    default:
                        translationY = view.getTranslationY();
                        break;
                }
                // Alpha comes from the view; an edge move changes only translation.
                return new io.bidmachine.rendering.internal.animation.com3_2(view.getAlpha(), translationX, translationY);
            } else {
                return captureViewState(view);
            }
        } else {
            return captureViewState(view);
        }
    }

    @Override
    public io.bidmachine.rendering.internal.animation.com3_2 package__2(View view, Visibility visibility) {
        view.getClass();
        visibility.getClass();
        AdCreative b = (AdCreative) wrapped;

        // Ordinal 0 builds the resting state from the creative: opacity, defaulting to 1.0, and
        // translations taken from its insets.
        Decoration decoration = b.insets;
        switch (visibility.ordinal()) {
            case 0:
                Float opacity = b.style.opacity;
                float val = opacity != null ? opacity.floatValue() : 1.0F;

                Context context = view.getContext();
                context.getClass();

                decoration.getClass();
                float translationX = io.bidmachine.util.nul.default_(decoration.translationX, context);
                float translationY = io.bidmachine.util.nul.default_(decoration.translationY, context);

                return new io.bidmachine.rendering.internal.animation.com3_2(val, translationX, translationY);
            case 1:
                // Ordinal 1 looks up the configured transition for this visibility; a configured
                // edge defaults to Left and is then flipped with opposite, while no configuration
                // leaves both transition and edge null.
                TransitionConfig config = (TransitionConfig) b.actions.get(visibility);
                TransitionType transitionType = null;
                if (config != null) {
                    transitionType = config.transition;
                }
                Edge translationFrom = null;
                if (config != null) {
                    translationFrom = config.edge;
                    if (translationFrom == null) {
                        translationFrom = Edge.Left;
                    }
                    if (translationFrom != null) {
                        translationFrom = translationFrom.opposite();
                    }
                }
                return computeAnimation(view, decoration, transitionType, translationFrom);
            default:
                ExceptionThrower.throwNoWhenBranch();
                return null;
        }
    }

    @Override
    public io.bidmachine.rendering.internal.animation.com3_2 private__2(View view, Visibility visibility) {
        AdCreative b = (AdCreative) wrapped;

        view.getClass();
        visibility.getClass();

        // Unlike package__2, Appear uses the configured edge as given, defaulting to Left, without
        // flipping it; Disappear just captures the view's current state.
        switch (visibility) {
            case Appear:
                TransitionConfig config = (TransitionConfig) b.actions.get(visibility);
                Decoration decoration = b.insets;
                TransitionType transitionType = null;
                if (config != null) {
                    transitionType = config.transition;
                }
                Edge translationFrom = null;
                if (config != null) {
                    translationFrom = config.edge;
                    if (translationFrom == null) {
                        translationFrom = Edge.Left;
                    }
                }
                return computeAnimation(view, decoration, transitionType, translationFrom);
            case Disappear:
                return captureViewState(view);
            default:
                ExceptionThrower.throwNoWhenBranch();
                return null;
        }
    }

    /**
     * Recycles on the caller's thread unless a recycle is already running or forcePost is set; in
     * those cases the resource is posted to the wrapped Handler as message what 1, which
     * RecycleMessageCallback recycles later.
     */
    public void recycleOrPost(Resource resource, boolean forcePost) {
        synchronized (this) {
            // The monitor is re-entrant, so active is seen true here only by the same thread, from
            // inside a resource's recycle; posting defers that nested recycle instead of
            // recursing.
            if (active || forcePost) {
                Handler handler = (Handler) wrapped;
                handler
                        .obtainMessage(1, resource)
                        .sendToTarget();
            } else {
                active = true;
                resource.recycle();
                active = false;
            }
        }
    }

    public void writeString(String string) {
        string.getClass();
        ((kotlinx.serialization.json.internal.lpt7_2) wrapped)
                .extends_(string);
    }

}
