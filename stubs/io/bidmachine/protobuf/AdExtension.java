package io.bidmachine.protobuf;

import com.google.protobuf.Struct;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the BidMachine SDK's wire message: the SDK's extension of a bid's ad (event
 * reporting, caching, creative loading timeout, crid monitoring, control assets). No bid arrives
 * here, so only the empty message exists.
 */
public final class AdExtension {
    private static final AdExtension DEFAULT = new AdExtension();

    private AdExtension() {
    }

    public static AdExtension getDefaultInstance() {
        return DEFAULT;
    }

    public EventConfiguration getEventConfiguration() {
        return EventConfiguration.getDefaultInstance();
    }

    public AdCacheControl getAdCacheControl() {
        return AdCacheControl.AD_CACHE_CONTROL_UNSPECIFIED;
    }

    public int getCreativeLoadingTimeout() {
        return 0;
    }

    public boolean getCridMonitoringEnabled() {
        return false;
    }

    /** The bid's custom parameters, by name. */
    public Map<String, String> getCustomParamsMap() {
        return Collections.emptyMap();
    }

    /** Where and for which actions the SDK reports its events; the default reports none. */
    public static final class EventConfiguration {
        private static final EventConfiguration DEFAULT = new EventConfiguration("", Collections.<Integer>emptyList(), Struct.getDefaultInstance());

        private final String url;
        private final List<Integer> actions;
        private final Struct context;

        private EventConfiguration(String url, List<Integer> actions, Struct context) {
            this.url = url;
            this.actions = actions;
            this.context = context;
        }

        public static EventConfiguration getDefaultInstance() {
            return DEFAULT;
        }

        public String getUrl() {
            return url;
        }

        public List<Integer> getActionsList() {
            return actions;
        }

        public Struct getContext() {
            return context;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof EventConfiguration)) {
                return false;
            }
            EventConfiguration other = (EventConfiguration) o;
            return url.equals(other.url) && actions.equals(other.actions) && context.equals(other.context);
        }

        @Override
        public int hashCode() {
            return Objects.hash(url, actions, context);
        }
    }

    /** A control (close button, timer, label) drawn over the creative, with its look and place. */
    public static final class ControlAsset {
        private final String content;
        private final String x;
        private final String y;
        private final String margin;
        private final String padding;
        private final String fill;
        private final String stroke;
        private final String style;
        private final float width;
        private final float height;
        private final float opacity;
        private final float strokeWidth;
        private final int fontStyle;
        private final int hideafter;
        private final boolean outlined;
        private final boolean visible;

        public ControlAsset(String content, String x, String y, String margin, String padding, String fill, String stroke,
                            String style, float width, float height, float opacity, float strokeWidth, int fontStyle,
                            int hideafter, boolean outlined, boolean visible) {
            this.content = content;
            this.x = x;
            this.y = y;
            this.margin = margin;
            this.padding = padding;
            this.fill = fill;
            this.stroke = stroke;
            this.style = style;
            this.width = width;
            this.height = height;
            this.opacity = opacity;
            this.strokeWidth = strokeWidth;
            this.fontStyle = fontStyle;
            this.hideafter = hideafter;
            this.outlined = outlined;
            this.visible = visible;
        }

        public String getContent() { return content; }
        public String getX() { return x; }
        public String getY() { return y; }
        public String getMargin() { return margin; }
        public String getPadding() { return padding; }
        public String getFill() { return fill; }
        public String getStroke() { return stroke; }
        public String getStyle() { return style; }
        public float getWidth() { return width; }
        public float getHeight() { return height; }
        public float getOpacity() { return opacity; }
        public float getStrokeWidth() { return strokeWidth; }
        public int getFontStyle() { return fontStyle; }
        public int getHideafter() { return hideafter; }
        public boolean getOutlined() { return outlined; }
        public boolean getVisible() { return visible; }
    }
}
