package ads.model;

/**
 * The kind of one ad component (AdCreative.id): the renderers and ComponentTypeSwitchMap pick by it.
 */
public enum ComponentType
{
    Mraid,
    Video,
    Image,
    Label,
    Progress,
    Countdown
}
