/*
 * Matches held parameter sets against a request and keeps a map from each parameter set to the
 * config value its key belongs to. select derives a key and a distance from the request, then
 * returns the first listed holder that matchesCandidate accepts. It falls back to the single
 * passed holder only when the list is empty. rebuildMap replaces candidateMap from either the
 * candidates list or the first, second and fallback holders, keeping earlier entries whose key is
 * absent from the new config value.
 */
package app.config.model;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import io.bidmachine.media3.exoplayer.lpt4;

import j$.util.Objects;

import media.source2.ParamsHolder;

import config.ConfigValue;
import config.ProbeConfig;
import config.Request;

import mediautil.BinarySearch;

public final class CandidateSelector {
    public ImmutableList candidates;
    public ImmutableMap candidateMap;
    public ParamsHolder fallbackCandidate;
    public ParamsHolder firstCandidate;
    public final ProbeConfig pool;
    public ParamsHolder secondCandidate;

    public CandidateSelector(ProbeConfig probeConfig) {
        this.pool = probeConfig;
        this.candidates = ImmutableList.of();
        this.candidateMap = ImmutableMap.of();
    }

    public static ParamsHolder select(Request request, ImmutableList immutableList, ParamsHolder paramsHolder, ProbeConfig probeConfig) {
        lpt4 requestImpl = (lpt4) request;
        ConfigValue configValue = requestImpl.private__2();
        requestImpl.f();
        int index = requestImpl.x.throws_.protected_() ? 0 : requestImpl.x.throws_.default_(requestImpl.x.default_.throws_);
        // An empty config value leaves the key null, and no holder's key equals null, so select
        // then returns null.
        Object obj = configValue.isEmpty() ? null : configValue.get(index);
        // This is -1 when synchronized_() is set or nothing is loaded; otherwise it is the
        // lookup's distance to msToUs of import_() minus the pool's offset.
        int distance = (requestImpl.synchronized_() || configValue.isEmpty()) ? -1 : configValue.lookup(index, probeConfig, false).distance(BinarySearch.msToUs(requestImpl.import_()) - probeConfig.offset);
        for (int i = 0; i < immutableList.size(); i++) {
            ParamsHolder paramsHolder2 = (ParamsHolder) immutableList.get(i);
            if (matchesCandidate(paramsHolder2, obj, requestImpl.synchronized_(), requestImpl.super_(), requestImpl.throw_(), distance)) {
                return paramsHolder2;
            }
        }
        // The passed holder is tried only when the list is empty; a non-empty list with no match
        // yields null.
        if (immutableList.isEmpty() && paramsHolder != null && matchesCandidate(paramsHolder, obj, requestImpl.synchronized_(), requestImpl.super_(), requestImpl.throw_(), distance)) {
            return paramsHolder;
        }
        return null;
    }

    public static boolean matchesCandidate(ParamsHolder paramsHolder, Object obj, boolean z, int i, int i2, int i3) {
        if (!paramsHolder.key.equals(obj)) {
            return false;
        }
        // A set flag matches on kind and index; a clear flag needs kind -1 and extra equal to the
        // distance, e.g. distance 3 matches kind -1 with extra 3.
        return (z && paramsHolder.kind == i && paramsHolder.index == i2) || (!z && paramsHolder.kind == -1 && paramsHolder.extra == i3);
    }

    public final void addEntry(ImmutableMap.Builder builder, ParamsHolder paramsHolder, ConfigValue configValue) {
        if (paramsHolder != null) {
            // A holder whose key is in the new value maps to it; otherwise its previous mapping,
            // if any, is carried over, and a holder with neither is dropped.
            if (configValue.indexOf(paramsHolder.key) != -1) {
                builder.put(paramsHolder, configValue);
                return;
            }
            ConfigValue configValue2 = (ConfigValue) this.candidateMap.get(paramsHolder);
            if (configValue2 != null) {
                builder.put(paramsHolder, configValue2);
            }
        }
    }

    public final void rebuildMap(ConfigValue configValue) {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        if (!this.candidates.isEmpty()) {
            int i = 0;
            while (i < this.candidates.size()) {
                addEntry(builder, (ParamsHolder) this.candidates.get(i), configValue);
                i++;
            }
            // The fallback is skipped if it is already listed, since buildOrThrow throws
            // IllegalArgumentException on a duplicate key; a null fallback is ignored by addEntry.
            if (!this.candidates.contains(this.fallbackCandidate)) {
                addEntry(builder, this.fallbackCandidate, configValue);
            }
        } else {
            addEntry(builder, this.firstCandidate, configValue);
            // The second and fallback holders are added only when they differ from those before
            // them, for the same duplicate-key reason.
            if (!Objects.equals(this.secondCandidate, this.firstCandidate)) {
                addEntry(builder, this.secondCandidate, configValue);
            }
            if (!Objects.equals(this.fallbackCandidate, this.firstCandidate) && !Objects.equals(this.fallbackCandidate, this.secondCandidate)) {
                addEntry(builder, this.fallbackCandidate, configValue);
            }
        }
        // The old map is replaced only after every entry is built, because addEntry reads it for
        // carried-over values.
        this.candidateMap = builder.buildOrThrow();
    }
}
