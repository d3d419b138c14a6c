package appset;

/** Stand-in for the ad SDK's app set id holder: the id Play services reported (null until then). */
public class AppSetProvider {
    public volatile String appSetId;
}
