package ads.model;

/**
 * Marker interface for layout backgrounds; ShaderBackground and GradientBackground implement it.
 */
public interface Background
{
}
