package timing;

/**
 * The base that the ad framework's timing sources extend (app.ads2.TimingSource); its subclasses
 * supply every accessor themselves.
 */
public abstract class TimingBase {
}
