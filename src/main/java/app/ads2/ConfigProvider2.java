package app.ads2;

/**
 * The ad framework's session component (ProviderHolder): hands out the session that events go
 * through.
 */
public interface ConfigProvider2 {

    ValueTransformer getSession();
}
