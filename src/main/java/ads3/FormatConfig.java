package ads3;

import io.bidmachine.AdsFormat;

import java.util.ArrayList;

/**
 * Конфигурация рекламного формата, используемая внутри кэш-менеджера.
 */
public final class FormatConfig {

    /**
     * Рекламный формат, для которого предназначена эта конфигурация
     * (например: баннер, интерстишл, реварда и тд).
     */
    public final AdsFormat format;

    /**
     * Максимальное количество загруженных рекламных объектов этого формата
     * (loadedAds в {@code GamAdCache}).
     * <p>
     * Используется при проверке перед началом новой загрузки (tryRequestLoad):
     * если количество загруженных объявлений >= limit,
     * новая загрузка не создаётся.
     */
    public final int limit;

    /**
     * CacheFillTask tries these in order after GamAdCache has sorted them in place; an empty list
     * leaves the format unsupported.
     */
    public final ArrayList<AdUnitConfig> candidates;

    /**
     * The list is kept by reference, so sorting it affects the caller.
     */
    public FormatConfig(AdsFormat format, ArrayList<AdUnitConfig> candidates, int limit) {
        this.format = format;
        this.limit = limit;
        this.candidates = candidates;
    }
}
