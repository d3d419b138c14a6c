/*
 * Callback whose behaviour is chosen by constructor: the two-argument form sets type 0, the
 * one-argument form type 1. In type 0, invoke expects a ResultMessage and may rewrite its result;
 * in type 1 it expects a ConfigConsumer and calls apply with the stored settings.
 */
package app.config.model;

import app.media.ResultWrapper;

import player.ConfigConsumer;
import player.Config;

import mediautil.Callback;

public final class ConfigApplier implements Callback {
    public ConfigApplier(final AuctionConfig auctionConfig, final Config settings) {
        this.type = 0;
        this.settings = settings;
    }

    public ConfigApplier(final Config settings) {
        this.type = 1;
        this.settings = settings;
    }

    public final int type;

    public final Config settings;

    @Override
    public final void invoke(
            final Object obj) {
        switch (type) {
            case 0:
                ResultMessage msg = (ResultMessage) (Message2) obj;
                ResultWrapper result = msg.result;
                final Config targetConfig = this.settings;
                if (result != null) {
                    io.bidmachine.media3.common.com2_2 response = (io.bidmachine.media3.common.com2_2) result.payload;
                    // Only payloads whose catch_ is -1 are rebuilt, copying the settings' timeout
                    // and cap in and wrapping the result anew with code 9 while keeping status and
                    // res.
                    if (response.catch_ == -1) {
                        media.FormatBuilder builder = response.throws_();
                        builder.timeout = targetConfig.timeout;
                        builder.cap = targetConfig.cap;
                        io.bidmachine.media3.common.com2_2 updated = new io.bidmachine.media3.common.com2_2(builder);
                        msg.result = new ResultWrapper(result.status, (String) result.res, 9, updated);
                    }
                }
                int setTimeout = targetConfig.timeout;
                break;
            case 1:
                final Config settings = this.settings;
                final ConfigConsumer consumer = (ConfigConsumer) obj;
                consumer.apply(settings);
                break;
        }
    }
}
