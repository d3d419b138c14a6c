/*
 * Assembles the parts for estimating a background colour: a background coroutine context,
 * MeanBackgroundConfig settings, a pixel reader, sampling objects and lazily built providers. The
 * constructor derives sampling parameters from the settings, using the upper end of
 * dimensionsRange as the maximum dimension. createSampler and createDetector build new objects on
 * each call from an Integer plus those settings. Each detector shares this module's background
 * context, sampling config and pixel reader.
 */
package io.bidmachine.rendering.internal.meanbackground;

import kotlin.LazyKt;

import androidx.paging.i2_2;

import ad.view.CallbackAdapter;

import app.common.DispatchHolder;


import holder.LazyValue;

import io.bidmachine.util.DispatcherHolder;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;

import support.CoroutineContexts;
import kotlinx.coroutines.SupervisorKt;

public final class MeanBackgroundModule {
    public final CoroutineContext backgroundDispatcher;
    public final LazyValue colorProvider;
    public final LazyValue detectorProvider;
    public final MeanBackgroundConfig settings;
    public final LazyValue offsetProvider;
    public final LazyValue sampleConfigProvider;
    public final LazyValue sizeProvider;
    public final LazyValue thresholdProvider;
    public final PixelReader pixelReader;
    public final CallbackAdapter samplerCallback;
    public final SamplingConfig samplingConfig;

    public MeanBackgroundModule() {
        CompletableJob dispatcherdefault = SupervisorKt.SupervisorJob(null);
        // Under the SupervisorJob, a failing child coroutine does not cancel the others that share
        // this context.
        CoroutineContext context = CoroutineContexts.combine(DispatcherHolder.shared.getDispatcher(), dispatcherdefault);

        this.backgroundDispatcher = context;
        this.settings = new MeanBackgroundConfig();
        // The providers given this module build their values lazily, so fields assigned further
        // down are already set at first access, provided nothing reads a provider during
        // construction.
        this.sampleConfigProvider = LazyKt.lazy(new CoroutineTaskFactory(this));
        this.sizeProvider = LazyKt.lazy(BackgroundHandlerFactory.INSTANCE);
        this.offsetProvider = LazyKt.lazy(ExecutorFactory.INSTANCE);
        this.colorProvider = LazyKt.lazy(new ProcessorProvider(this));
        this.thresholdProvider = LazyKt.lazy(ViewHelperFactory.INSTANCE);
        this.detectorProvider = LazyKt.lazy(new PipelineProvider(this));
        this.pixelReader = new PixelReader();
        int maxDimension = this.settings.dimensionsRange.last;
        // Two separate i2_2 objects are built with the same dimension, one for samplingParams and
        // one for samplingConfig.
        i2_2 samplingStrategy = new i2_2(maxDimension);
        SamplingParams samplingParams = new SamplingParams(this.settings.maxOffsetPx, this.settings.maxSampleSizePx, samplingStrategy);
        this.samplerCallback = new CallbackAdapter(samplingParams, 20);
        // The one-argument SamplingConfig leaves defaultColor and all three sizes at 0.
        this.samplingConfig = new SamplingConfig(new i2_2(maxDimension));
    }

    public final DispatchHolder createSampler(Integer num) {
        // num is unboxed here, so a null argument throws NullPointerException. The step bounds
        // come from both ends of sampleStepRange.
        return new DispatchHolder(new SamplingPlan(num.intValue(), this.settings.dimensionsRange.last, this.settings.sampleStepRange.first, this.settings.sampleStepRange.last), this.pixelReader);
    }

    public final EdgeColorSearcher createDetector(Integer num) {
        // Each detector gets its own ColorThresholdConfig built from num and the detector alpha,
        // tolerance and brightness settings, wrapped in a CallbackAdapter.
        return new EdgeColorSearcher(this.backgroundDispatcher, this.samplingConfig, new CallbackAdapter(new ColorThresholdConfig(num, this.settings.detectorAlphaThreshold, this.settings.detectorTolerance, this.settings.detectorBrightnessThreshold), 21), this.pixelReader);
    }
}
